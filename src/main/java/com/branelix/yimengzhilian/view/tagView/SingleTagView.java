/*
 * Lays out TagView children in rows that wrap at the available width. setTags rebuilds every
 * child, applying colour defaults as they stand at that moment, so setTagViewTextColorRes and
 * setTagViewBackgroundRes only affect later setTags calls. The click listener and the single flag
 * are read when a click happens, so they may be set at any time. onMeasure and onLayout walk the
 * children with the same wrapping rule, the first to total the height and the second to place each
 * child, and they must stay in step.
 */
package com.branelix.yimengzhilian.view.tagView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Tags laid out in rows that wrap. setTags() builds one TagView per Tag; a tag's own background
 * and text colour win over the defaults set with setTagViewBackgroundRes / setTagViewTextColorRes.
 * A click on a tag goes to the OnTagClickListener with the single-choice flag.
 */
public class SingleTagView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag, boolean isSinggle);
    }

    private OnTagClickListener onTagClickListener;
    private boolean isSingle;
    private int tagViewTextColorRes;
    private int tagViewBackgroundRes;
    /**
     * 8 dp in pixels. It is used between tags, between rows, and as the base of each tag's
     * padding; at density 2 it is 16.
     */
    private final int gap;

    public SingleTagView(Context context) {
        this(context, null);
    }

    public SingleTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setIsSingle(boolean isSingle) {
        this.isSingle = isSingle;
    }

    public void setTagViewTextColorRes(int tagViewTextColorRes) {
        this.tagViewTextColorRes = tagViewTextColorRes;
    }

    public void setTagViewBackgroundRes(int tagViewBackgroundRes) {
        this.tagViewBackgroundRes = tagViewBackgroundRes;
    }

    public void setTags(List<Tag> tags) {
        // Every call replaces all tags. An empty list leaves the view empty, and a null list
        // throws at the loop.
        removeAllViews();
        for (final Tag tag : tags) {
            final TagView tagView = new TagView(getContext());
            tagView.setText(tag.getText());
            tagView.setGravity(Gravity.CENTER);
            // At a gap of 16 this gives 24 px on the left and right and 8 px on the top and
            // bottom.
            tagView.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
            if (tag.getTextSize() > 0) {
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.getTextSize());
            }
            // A value of 0 means unset. The tag's own colour wins, then the default. When both are
            // 0 the TextView keeps its own colour.
            int textColorRes = tag.getTextResId() != 0 ? tag.getTextResId() : tagViewTextColorRes;
            if (textColorRes != 0) {
                tagView.setTextColor(getResources().getColor(textColorRes));
            }
            int backgroundRes = tag.getBackgroundResId() != 0 ? tag.getBackgroundResId() : tagViewBackgroundRes;
            if (backgroundRes != 0) {
                tagView.setBackgroundResource(backgroundRes);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, tag, isSingle);
                    }
                }
            });
            addView(tagView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 guard puts a tag wider than the row on a row of its own. Example with
            // maxWidth 300, gap 16 and three tags 120 wide: the first ends at x 136, the second
            // fits (256 ≤ 300) and moves x to 272, and the third wraps because 392 > 300.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the rows plus the vertical padding, and resolveSize keeps it within the
        // parent's limit. The width always takes the spec size.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x here starts at the left padding and the limit is the right edge inside the padding.
        // That is the same available width onMeasure used, so rows break at the same tags.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
