// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with one to three linked
// wheels of options; OK reports the selected indices. Written from this project's calls.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
    }

    /**
     * The picker is shown as a plain AlertDialog holding NumberPicker-based wheels with the system
     * Cancel and OK buttons, unlike the library, which shows its own picker panel with a title bar
     * and submit and cancel buttons.
     */
    public void show() {
        Context context = builder.context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final WheelView w1 = wheel(layout, items1);
        final WheelView w2 = items2 == null ? null : wheel(layout, null);
        final WheelView w3 = items3 == null ? null : wheel(layout, null);
        if (w2 != null) {
            w1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    fill2(w2, w3, index);
                }
            });
            if (w3 != null) {
                w2.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        fill3(w3, w1.getCurrentItem(), index);
                    }
                });
            }
        }
        int first = builder.option1 >= 0 && items1 != null && builder.option1 < items1.size() ? builder.option1 : 0;
        w1.setCurrentItem(first);
        if (w2 != null) fill2(w2, w3, first);
        new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(builder.cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (builder.listener != null) {
                            builder.listener.onOptionsSelect(w1.getCurrentItem(),
                                    w2 == null ? 0 : w2.getCurrentItem(),
                                    w3 == null ? 0 : w3.getCurrentItem(), null);
                        }
                    }
                })
                .show();
    }

    private void fill2(WheelView w2, WheelView w3, int index1) {
        w2.setAdapter(new ArrayWheelAdapter<>(index1 < items2.size() ? items2.get(index1) : new ArrayList<T>()));
        if (w3 != null) fill3(w3, index1, 0);
    }

    private void fill3(WheelView w3, int index1, int index2) {
        List<T> list = new ArrayList<>();
        if (index1 < items3.size() && items3.get(index1) != null && index2 < items3.get(index1).size()) {
            list = items3.get(index1).get(index2);
        }
        w3.setAdapter(new ArrayWheelAdapter<>(list));
    }

    private static <T> WheelView wheel(LinearLayout layout, List<T> items) {
        WheelView w = new WheelView(layout.getContext());
        if (items != null) w.setAdapter(new ArrayWheelAdapter<>(items));
        layout.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return w;
    }

    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        boolean cancelable = true;
        int option1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * These styling and text setters, up to setTitleBgColor, store nothing and only return the
         * builder, while the library applies each of them to the picker.
         */
        public Builder isDialog(boolean isDialog) { return this; }
        public Builder setSubmitText(String text) { return this; }
        public Builder setCancelText(String text) { return this; }
        public Builder setTitleText(String text) { return this; }
        /**
         * The custom layout is never inflated here and the CustomListener is never called, while
         * the library inflates the given layout and hands its view to customLayout.
         */
        public Builder setLayoutRes(int res, CustomListener listener) { return this; }
        public Builder setBgColor(int color) { return this; }
        public Builder setTitleColor(int color) { return this; }
        public Builder setTitleSize(int size) { return this; }
        public Builder setLinkage(boolean linkage) { return this; }
        public Builder setLabels(String label1, String label2, String label3) { return this; }
        public Builder setLineSpacingMultiplier(float multiplier) { return this; }
        public Builder setDividerType(WheelView.DividerType type) { return this; }
        public Builder setTextColorOut(int color) { return this; }
        public Builder setTypeface(Typeface font) { return this; }
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) { return this; }
        public Builder isCenterLabel(boolean isCenterLabel) { return this; }
        public Builder setCancelColor(int color) { return this; }
        public Builder setSubmitColor(int color) { return this; }
        public Builder setContentTextSize(int size) { return this; }
        public Builder setDividerColor(int color) { return this; }
        public Builder setSubCalSize(int size) { return this; }
        public Builder setTextColorCenter(int color) { return this; }
        public Builder setTitleBgColor(int color) { return this; }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        /**
         * Only option1 is kept, so the second and third wheels always start at index 0, unlike the
         * library, which also preselects option2 and option3.
         */
        public Builder setSelectOptions(int option1, int option2) {
            return setSelectOptions(option1);
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            return setSelectOptions(option1);
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
