/*
 * Extends the library options picker with a builder whose setters each pass their value to the
 * matching superclass setter, keep a copy in a field of their own, and return this subclass type.
 * Because of that return type, a chain of setters can end in build(ViewGroup), which hands the
 * builder and a caller-supplied container to the picker constructor. The superclass constructor
 * configures the picker from the superclass builder's state, and the container is kept in
 * rootView.
 */
package com.branelix.yimengzhilian.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.branelix.yimengzhilian.R;

/**
 * Keeps the generic item type T of the library picker and only adds the rootView field on top of
 * it.
 */
public class OptionsPickerViewV2<T> extends OptionsPickerView<T> {
    /**
     * Holds the container passed to Builder.build; it is public and is assigned only in the
     * constructor, so callers read it directly.
     */
    public ViewGroup rootView;

    /**
     * Java requires super(builder) to run first, and it configures the picker from the builder as
     * it stands, so every setter has to be called before build; decorView is stored as given, and
     * nothing here checks it for null.
     */
    public OptionsPickerViewV2(OptionsPickerView.Builder builder, ViewGroup decorView) {
        super(builder);
        this.rootView = decorView;
    }

    /**
     * Each override calls the superclass setter before saving its own copy, so the library builder
     * gets every option; dropping a super call would leave the library builder without that value
     * even though the field here had changed.
     */
    public static class Builder extends OptionsPickerView.Builder {

        private Context context;
        private OnOptionsSelectListener optionsSelectListener;

        /**
         * One looping flag per wheel level, all false until setCyclic writes the three of them
         * together.
         */
        private boolean cyclic1 = false;
        private boolean cyclic2 = false;
        private boolean cyclic3 = false;
        /**
         * Starts at the app's options layout; setLayoutRes replaces it together with
         * customListener.
         */
        private int layoutRes = R.layout.pickerview_options;

        private CustomListener customListener;

        private String label1, label2, label3;

        /**
         * Colours stay 0, Java's default for int fields, until their setter is called.
         */
        private int Color_Cancel, Color_Submit, Color_Background_Wheel, Color_Title, Color_Background_Title;
        private int option1, option2, option3;
        /**
         * Text sizes start at 17 for the buttons and 18 for title and content, and each setter
         * overwrites one of them.
         */
        private int Size_Submit_Cancel = 17;
        private int Size_Title = 18,Size_Content = 18;

        private String Str_Cancel, Str_Submit, Str_Title;

        private boolean isDialog;
        /**
         * These three flags start as true, unlike isDialog, which starts as false.
         */
        private boolean cancelable = true;
        private boolean linkage = true;
        private boolean isCenterLabel = true;

        private float lineSpacingMultiplier = 1.6f;
        private int dividerColor, textColorCenter, textColorOut;
        private WheelView.DividerType dividerType;

        private Typeface font;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context,listener);
        }

        /**
         * Returns Builder rather than the superclass type, so a chain such as new Builder(c,
         * l).setSubmitText(a).setTitleText(b).build(root) compiles.
         */
        public Builder setSubmitText(String textContentConfirm) {
            super.setSubmitText(textContentConfirm);
            this.Str_Submit = textContentConfirm;
            return this;
        }
        public Builder setCancelText(String textContentCancel) {
            super.setCancelText(textContentCancel);
            this.Str_Cancel = textContentCancel;
            return this;
        }
        public Builder setTitleText(String textContentTitle) {
            super.setTitleText(textContentTitle);
            this.Str_Title = textContentTitle;
            return this;
        }
        public Builder isDialog(boolean isDialog) {
            super.isDialog(isDialog);
            this.isDialog = isDialog;
            return this;
        }
        public Builder setSubmitColor(int textColorConfirm) {
            super.setSubmitColor(textColorConfirm);
            this.Color_Submit = textColorConfirm;
            return this;
        }
        public Builder setCancelColor(int textColorCancel) {
            super.setCancelColor(textColorCancel);
            this.Color_Cancel = textColorCancel;
            return this;
        }
        /**
         * Stores the layout and its listener as a pair, so passing a new layout with a null
         * listener also sets customListener to null here.
         */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            super.setLayoutRes(res, customListener);
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setBgColor(int bgColorWheel) {
            super.setBgColor(bgColorWheel);
            this.Color_Background_Wheel = bgColorWheel;
            return this;
        }
        public Builder setTitleBgColor(int titleBgColor) {
            super.setTitleBgColor(titleBgColor);
            this.Color_Background_Title = titleBgColor;
            return this;
        }
        public Builder setTitleColor(int textColorTitle) {
            super.setTitleColor(textColorTitle);
            this.Color_Title = textColorTitle;
            return this;
        }
        public Builder setSubCalSize(int textSizeSubmitCancel) {
            super.setSubCalSize(textSizeSubmitCancel);
            this.Size_Submit_Cancel = textSizeSubmitCancel;
            return this;
        }
        public Builder setTitleSize(int textSizeTitle) {
            super.setTitleSize(textSizeTitle);
            this.Size_Title = textSizeTitle;
            return this;
        }
        public Builder setContentTextSize(int textSizeContent) {
            super.setContentTextSize(textSizeContent);
            this.Size_Content = textSizeContent;
            return this;
        }
        public Builder setOutSideCancelable(boolean cancelable) {
            super.setOutSideCancelable(cancelable);
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置选项之间是否联动   已过期
         */
       @Deprecated
       public Builder setLinkage(boolean linkage) {
            super.setLinkage(linkage);
            this.linkage = linkage;
            return this;
        }

        /**
         * The three labels are always replaced together, so a single call cannot change one label
         * and keep the others; any of them may be null.
         */
        public Builder setLabels(String label1, String label2, String label3) {
            super.setLabels(label1, label2, label3);
            this.label1 = label1;
            this.label2 = label2;
            this.label3 = label3;
            return this;
        }

        /**
         * 设置文字之间的间隔
         *
         * @param lineSpacingMultiplier 每行高度的倍数 一般默认1.6f
         */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            super.setLineSpacingMultiplier(lineSpacingMultiplier);
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        /**
         * 设置分割线的颜色
         *
         * @param dividerColor
         */
        public Builder setDividerColor(int dividerColor) {
            super.setDividerColor(dividerColor);
            this.dividerColor = dividerColor;
            return this;
        }

        /**
         * 设置分割线的类型
         *
         * @param dividerType
         */
        public Builder setDividerType(WheelView.DividerType dividerType) {
            super.setDividerType(dividerType);
            this.dividerType = dividerType;
            return this;
        }

        /**
         * 设置分割线之间的文字的颜色
         *
         * @param textColorCenter
         */
        public Builder setTextColorCenter(int textColorCenter) {
            super.setTextColorCenter(textColorCenter);
            this.textColorCenter = textColorCenter;
            return this;
        }

        /**
         * 设置分割线以外文字的颜色
         *
         * @param textColorOut
         */
        public Builder setTextColorOut(int textColorOut) {
            super.setTextColorOut(textColorOut);
            this.textColorOut = textColorOut;
            return this;
        }

        /**
         * Set the font of the pickerview
         *
         * @param font the font you want to set.
         */
        public Builder setTypeface(Typeface font) {
            super.setTypeface(font);
            this.font = font;
            return this;
        }

        /**
         * 设置是否循环滚动
         *
         * @param cyclic1,cyclic2,cyclic3 分别对应三个级别是否循环 默认false
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            super.setCyclic(cyclic1, cyclic2, cyclic3);
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            this.cyclic3 = cyclic3;
            return this;
        }

        /**
         * 设置默认选中项
         *
         * @param option1 选项1选中第几项
         */
        public Builder setSelectOptions(int option1) {
            // Sets only the first index; option2 and option3 keep whatever an earlier call stored,
            // or 0 if there was none.
            super.setSelectOptions(option1);
            this.option1 = option1;
            return this;
        }

        /**
         * 设置默认选中项
         *
         * @param option1 选项1选中第几项
         * @param option2 选项2选中第几项
         */
        public Builder setSelectOptions(int option1, int option2) {
            // Sets the first two indexes, and option3 keeps its earlier value.
            super.setSelectOptions(option1, option2);
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        /**
         * 设置默认选中项
         *
         * @param option1 选项1选中第几项
         * @param option2 选项2选中第几项
         * @param option3 选项3选中第几项
         */
        public Builder setSelectOptions(int option1, int option2, int option3) {
            super.setSelectOptions(option1, option2, option3);
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            super.isCenterLabel(isCenterLabel);
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        /**
         * Creates a new picker on each call, so calling build twice gives two pickers that share
         * this builder's settings.
         */
        public OptionsPickerViewV2 build(ViewGroup rootView) {
            return new OptionsPickerViewV2(this, rootView);
        }
    }
}
