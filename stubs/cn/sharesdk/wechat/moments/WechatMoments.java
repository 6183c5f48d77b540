// Stand-in for ShareSDK (cn.sharesdk): the WechatMoments platform (see Platform: the app is not installed here).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
