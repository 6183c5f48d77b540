/*
 * Debounces view clicks by keeping each view's last click time and minimum gap in its tags, so a
 * handler runs only when enough time has passed. These are member extensions, so they can be
 * called only inside a ViewUtils scope.
 */
package com.branelix.component.common.utils

import android.view.View

class ViewUtils {

    fun <T : View> T.withTrigger(delay: Long = 800): T{
        triggerDelay = delay
        return this
    }

    /**
     * No delay is set here, so an unset triggerDelay reads as -1 and every click passes.
     */
    fun <T : View> T.click(block: (T) -> Unit){
        setOnClickListener {
            if (clickEnable()){
                block(it as T)
            }
        }
    }

    fun <T : View> T.clickWithTrigger(time: Long = 800, block: (T) -> Unit){
        triggerDelay = time
        setOnClickListener {
            if (clickEnable()){
                block(it as T)
            }
        }
    }

    private var <T : View> T.triggerLastTime: Long
        get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
        set(value) { setTag(1123460103, value) }

    private var <T : View> T.triggerDelay: Long
        get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1
        set(value) { setTag(1123461123, value ) }

    /**
     * Gives true when at least triggerDelay ms have passed, but records every call's time, even
     * rejected ones. With 800 ms, taps at 1000 and 1500 drop the second, and the next accepted tap
     * must come at 2300 or later.
     */
    private fun <T : View> T.clickEnable() : Boolean {
        var flag = false
        val currentClickTime = System.currentTimeMillis()
        if ((currentClickTime - triggerLastTime) >= triggerDelay) {
            flag = true
        }
        triggerLastTime = currentClickTime
        return flag
    }
}
