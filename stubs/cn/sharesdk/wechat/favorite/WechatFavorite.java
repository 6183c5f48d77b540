// Stand-in for ShareSDK (cn.sharesdk): the WechatFavorite platform (see Platform: the app is not installed here).
package cn.sharesdk.wechat.favorite;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {
    public static final String NAME = "WechatFavorite";

    public WechatFavorite() {
        super(NAME);
    }
}
