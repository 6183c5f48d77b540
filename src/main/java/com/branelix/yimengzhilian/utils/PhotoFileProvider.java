package com.branelix.yimengzhilian.utils;

import androidx.core.content.FileProvider;

/** The FileProvider of the second authority (CostFillActivity, PhotoUtil): a provider takes one authority, and two need two classes. */
public class PhotoFileProvider extends FileProvider {
}
