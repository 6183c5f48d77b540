// Stand-in for PictureSelector (com.luck.picture.lib): the option chain of a pick request.
// The options are kept; forResult starts nothing, as there is no picker UI here.
// Written from this project's calls.
package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    final Activity activity;
    final int mimeType;
    final boolean camera;
    int maxSelectNum = 9;
    int minSelectNum;
    int selectionMode = 2;
    boolean enableCrop;
    boolean compress;
    List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    public PictureSelectionModel minSelectNum(int n) { minSelectNum = n; return this; }
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    public PictureSelectionModel enableCrop(boolean b) { enableCrop = b; return this; }
    public PictureSelectionModel compress(boolean b) { compress = b; return this; }
    public PictureSelectionModel selectionMedia(List<LocalMedia> list) { if (list != null) selectionMedia = list; return this; }
    /**
     * This and the setters below it ignore their argument here; the library stores each option in
     * its selection config.
     */
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel previewVideo(boolean b) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel synOrAsy(boolean b) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel isGif(boolean b) { return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }
    public PictureSelectionModel showCropFrame(boolean b) { return this; }
    public PictureSelectionModel showCropGrid(boolean b) { return this; }
    public PictureSelectionModel videoMaxSecond(int s) { return this; }
    public PictureSelectionModel videoQuality(int q) { return this; }
    public PictureSelectionModel recordVideoSecond(int s) { return this; }

    /** There is no picker screen to start: no picture is picked and no result arrives. */
    public void forResult(int requestCode) {
    }
}
