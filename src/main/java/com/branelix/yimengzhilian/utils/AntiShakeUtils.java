package com.branelix.yimengzhilian.utils;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.branelix.yimengzhilian.R;

/**
 * 防抖方法
 */
public class AntiShakeUtils {
    // 防抖间隔
    private static final long INTERNAL_TIME = 1000L;

    /**
     * 是否无效点击（两次点击间隔小于 INTERNAL_TIME）
     *
     * @param target 目标 View
     * @return true 该次点击无效，false 该次点击有效
     */
    public static boolean isInvalidClick(@NonNull View target) {
        return isInvalidClick(target, INTERNAL_TIME);
    }

    /**
     * 是否无效点击（两次点击间隔小于传入的时间间隔）
     *
     * @param target       目标 View
     * @param internalTime 点击间隔
     * @return true 该次点击无效，false 该次点击有效
     */
    public static boolean isInvalidClick(@NonNull View target, @IntRange(from = 0) long internalTime) {
        boolean isInvalid = false;

        // 当前点击事件的时间戳
        long curTimeStamp = System.currentTimeMillis();

        Object time = target.getTag(R.id.last_click_time);

        // 如果是第一次进入，tag 为 null
        if (time == null) {
            target.setTag(R.id.last_click_time, curTimeStamp);

        } else {
            // 上次点击的时间戳
            long lastClickTimeStamp = (long) time;

            // 以当前点击事件的时间戳 - 上次点击的时间戳 < 间隔时间，说明上次点击有效，本次点击无效
            isInvalid = curTimeStamp - lastClickTimeStamp < internalTime;

            if (!isInvalid) {
                target.setTag(R.id.last_click_time, curTimeStamp);
            }
        }

        return isInvalid;
    }
}
