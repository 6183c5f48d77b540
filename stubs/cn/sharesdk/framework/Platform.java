// Stand-in for ShareSDK (cn.sharesdk): a sign-in / share platform. The platform apps are not
// installed here: isClientValid is false and share() / showUser() report an error to the listener on the
// main thread. Written from this project's calls.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_SHARE = 9;
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isClientValid() {
        return false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, ACTION_SHARE, new IllegalStateException(name + " client is not installed"));
            }
        });
    }

    /** Asks the platform for the user's profile (account = null: the signed-in user); with no client the listener gets an error. */
    public void showUser(String account) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, ACTION_USER_INFOR, new IllegalStateException(name + " client is not installed"));
            }
        });
    }

    public static class ShareParams {
        private String title, titleUrl, text, imagePath, imageUrl, url, site, siteUrl;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) { this.title = title; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setText(String text) { this.text = text; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public void setUrl(String url) { this.url = url; }
        public void setSite(String site) { this.site = site; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }
}
