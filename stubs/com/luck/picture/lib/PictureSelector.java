// Stand-in for PictureSelector (com.luck.picture.lib), a camera / gallery picker UI. There is no
// picker here: the option chain exists, forResult starts nothing (no picture is returned) and the
// previews show nothing. obtainMultipleResult reads what a result Intent carries.
// Written from this project's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** Preview of already picked pictures: there is no preview screen, nothing is shown. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        openExternalPreview(position, medias);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Serializable s = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (s instanceof List) return (List<LocalMedia>) s;
        }
        return new ArrayList<>();
    }
}
