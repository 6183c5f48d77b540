/*
 * Decides by platform name whether a ShareSDK Platform can supply third-party user info. A null
 * platform gives false, Wechat gives false when its client is not valid, and a fixed set of
 * share-only names gives false.
 */
package com.branelix.yimengzhilian.utils.thirdlogin;

import cn.sharesdk.framework.Platform;

public class Tool {

    /**
     * 该平台是否能取到用户信息
     */
    public static boolean canGetUserInfo(Platform plat) {
        //平台不存在
        if (plat == null) {
            return false;
        }

        String platName = plat.getName();

        //微信未安装
        if ("Wechat".equals(platName)) {
            if (!plat.isClientValid()) {
                return false;
            }
        }

        //下面这些平台不能获取用户信息
        boolean flag = "WechatMoments".equals(platName)
                || "WechatFavorite".equals(platName)
                || "ShortMessage".equals(platName)
                || "Email".equals(platName)
                || "Pinterest".equals(platName)
                || "Yixin".equals(platName)
                || "YixinMoments".equals(platName)
                || "Line".equals(platName)
                || "Bluetooth".equals(platName)
                || "WhatsApp".equals(platName)
                || "Pocket".equals(platName)
                || "BaiduTieba".equals(platName)
                || "Laiwang".equals(platName)
                || "LaiwangMoments".equals(platName)
                || "Alipay".equals(platName);
        //微信平台能取到用户信息

        return !flag;
    }
}
