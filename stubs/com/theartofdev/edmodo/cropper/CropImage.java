// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): start(activity) opens
// CropImageActivity, which crops the source image to the aspect ratio (centred) into the output
// Uri; getActivityResult reads its answer. Written from this project's calls.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "crop_source";
    static final String EXTRA_OUTPUT = "crop_output";
    static final String EXTRA_ASPECT_X = "crop_aspect_x";
    static final String EXTRA_ASPECT_Y = "crop_aspect_y";
    static final String EXTRA_RESULT_URI = "crop_result_uri";
    static final String EXTRA_ERROR = "crop_error";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * Builds the result from two plain extras under this stub's keys, while the library reads a
     * parcelable ActivityResult from its own result extra.
     */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        String error = data.getStringExtra(EXTRA_ERROR);
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT_URI), error == null ? null : new Exception(error));
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private Uri output;
        private int aspectX;
        private int aspectY;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            this.aspectX = x;
            this.aspectY = y;
            return this;
        }

        /** Only a rectangle is used, which is how the image is cut. */
        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            return this;
        }

        public ActivityBuilder setOutputUri(Uri output) {
            this.output = output;
            return this;
        }

        /** There is no crop screen to flip in. */
        public ActivityBuilder setAllowFlipping(boolean allow) {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_OUTPUT, output)
                    .putExtra(EXTRA_ASPECT_X, aspectX)
                    .putExtra(EXTRA_ASPECT_Y, aspectY);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
