// Stand-in for ShareSDK (cn.sharesdk): the QQ platform (see Platform: the app is not installed here).
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }

    public QQ(Context context) {
        super(NAME);
    }
}
