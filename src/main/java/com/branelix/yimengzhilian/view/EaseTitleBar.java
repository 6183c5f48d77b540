/*
 * Builds a fixed 48 dp title bar entirely in code: a left group holding a back arrow, a
 * single-line title centred on the bar, and a right group holding an image and a text that stay
 * hidden until set. The public setters change these child views afterwards. init must run before
 * any setter, which the constructor chain ensures because every constructor ends in the
 * three-argument one.
 */
package com.branelix.yimengzhilian.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;

/**
 * Title bar of the screens: a back icon on the left, the title in the middle and an icon or a
 * text on the right. The views are built here, so a layout only places the bar.
 */
public class EaseTitleBar extends RelativeLayout {

    /**
     * The left and right groups are the tappable areas; the images and texts inside them are what
     * the setters change.
     */
    private LinearLayout leftLayout;
    private ImageView leftImage;
    private TextView titleView;
    private LinearLayout rightLayout;
    private ImageView rightImage;
    private TextView rightText;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 48 dp is both the bar's minimum height and each child's height, so all three line up
        // vertically.
        int height = dp(48);
        setMinimumHeight(height);

        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER);
        leftLayout.setPadding(dp(12), 0, dp(12), 0);
        leftImage = new ImageView(context);
        leftImage.setImageResource(R.drawable.leftback);
        leftLayout.addView(leftImage, new LinearLayout.LayoutParams(dp(24), dp(24)));
        // The left group is pinned to the parent's left edge. The title is centred on the whole
        // bar rather than between the groups, so it stays centred whatever their widths.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftLayout, lp);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER);
        rightLayout.setPadding(dp(12), 0, dp(12), 0);
        rightImage = new ImageView(context);
        // Both right views start GONE, so the right group occupies only its padding until
        // setRightImageResource or setRightText shows one of them.
        rightImage.setVisibility(GONE);
        rightLayout.addView(rightImage, new LinearLayout.LayoutParams(dp(24), dp(24)));
        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setTextColor(Color.BLACK);
        rightText.setVisibility(GONE);
        rightLayout.addView(rightText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightLayout, lp);
    }

    private int dp(int v) {
        // Converts dp to pixels with the current display density and truncates: 48 dp at density 2
        // gives 96.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** The left icon closes the given screen. */
    public void leftBack(final Activity activity) {
        // Replaces any listener set by setLeftLayoutClickListener, and the reverse also holds,
        // because both set the same view's single click listener.
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        // Showing the image here means a caller needs no separate visibility call.
        rightImage.setVisibility(VISIBLE);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
    }

    /** colorResId: a color resource, e.g. R.color.white. */
    public void setRightTextColor(int colorResId) {
        // Resolves the resource to a colour value first, so the argument must be a resource id,
        // not a colour value.
        rightText.setTextColor(getResources().getColor(colorResId));
    }

    public void setRightTextClickListener(OnClickListener listener) {
        // Listens on the text only, not on the whole right group, so taps on the group's padding
        // do not reach this listener.
        rightText.setOnClickListener(listener);
    }

    public void setRightTextViewVisibility(int visibility) {
        rightText.setVisibility(visibility);
    }
}
