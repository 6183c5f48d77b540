// Stand-in for PictureSelector (com.luck.picture.lib): request code, selection modes and the
// result extra key. Written from this project's calls (forResult(188) is read back as CHOOSE_REQUEST,
// selectionMode(2) is used as MULTIPLE).
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
