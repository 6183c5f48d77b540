package com.branelix.yimengzhilian.utils.popwindow;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.branelix.yimengzhilian.utils.UIUtils;

/**
 * A full-width popup that, dropped below an anchor, fills the screen down from it (its content
 * can close it with a tap on the dimmed part).
 */
public class BasePopWindow extends PopupWindow {

    public BasePopWindow() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        setHeight(UIUtils.getScreenHeight() - rect.bottom);
        super.showAsDropDown(anchor);
    }
}
