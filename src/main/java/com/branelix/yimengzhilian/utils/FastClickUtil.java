/*
 * Rejects clicks arriving under 500 ms after the previous call, tracked globally.
 */
package com.branelix.yimengzhilian.utils;

public class FastClickUtil {
        private static long lastClickTime;
        private final static int MIN_CLICK_DELAY_TIME = 500;

    /**
     * 判断2次点击事件时间
     */
    @SuppressWarnings("ALL")
    public static boolean isSlowClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated even on rejected clicks, so steady rapid clicking stays rejected until a 500 ms
        // pause.
        lastClickTime = curClickTime;
        return flag;
    }

}
