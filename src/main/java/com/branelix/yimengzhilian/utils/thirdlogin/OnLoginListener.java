package com.branelix.yimengzhilian.utils.thirdlogin;

import java.util.HashMap;

/**
 * 第三方登陆回调
 *
 */
public interface OnLoginListener {

    /**
     * 登录成功
     *
     * @param openId   openId
     * @param userInfo 用户信息
     */
    public boolean onLogin(String openId, HashMap<String, Object> userInfo);

    /**
     * 第三方登陆操作失败
     */
    public boolean onFailed();

    /**
     * 第三方登陆取消
     */
    public boolean onCancel();

}
