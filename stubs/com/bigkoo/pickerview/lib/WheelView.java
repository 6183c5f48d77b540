// Stand-in for Android-PickerView (com.bigkoo.pickerview): a wheel of items, here a NumberPicker
// showing the adapter's items. Written from this project's calls.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {
    public enum DividerType {FILL, WRAP}

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // This fires on every value change of the NumberPicker, while the library's wheel reports
        // an index only once scrolling has settled.
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) listener.onItemSelected(newVal);
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int n = adapter == null ? 0 : adapter.getItemsCount();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, n - 1));
        if (n > 0) {
            String[] labels = new String[n];
            for (int i = 0; i < n; i++) labels[i] = String.valueOf(adapter.getItem(i));
            setDisplayedValues(labels);
        }
        setValue(0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
