package com.branelix.yimengzhilian.utils;

/**
 * Video helpers of the goods page; the page keeps one, and no member of it is used yet.
 */
public class VideoUtils {
}
