// Stand-in for ShareSDK (cn.sharesdk): the Wechat platform (see Platform: the app is not installed here).
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }

    public Wechat(Context context) {
        super(NAME);
    }
}
