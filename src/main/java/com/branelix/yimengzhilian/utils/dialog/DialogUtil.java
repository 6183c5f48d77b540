/*
 * Static builders that create AlertDialogs, show them, and return them already showing. Button
 * clicks become calls on the listener interfaces declared here. AlertDialog closes itself after
 * one of its own buttons is pressed, so the listeners need not dismiss it. The input dialogs trim
 * what was typed before passing it on.
 */
package com.branelix.yimengzhilian.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.branelix.yimengzhilian.utils.UIUtils;

/**
 * The app's small dialogs: confirm, notice, one-line input and pay password.
 */
public class DialogUtil {

    /**
     * ok and no answer the confirm and cancel buttons of showTitleCustomDialog; no is reached only
     * when a cancel text was given.
     */
    public interface MyCustomDialogListener {
        void ok();

        void no();
    }

    public interface SingleEditDialogListener {
        void ok(String str);
    }

    public interface PayDialogListener {
        void ok(String password);
    }

    /**
     * getCode receives the pressed button along with the typed phone, so the listener can change
     * the button itself, for example by disabling it.
     */
    public interface MyPayDialogListener {
        void ok(String phone, String code, String password);

        void no();

        void getCode(Button button, String phone);
    }

    /**
     * A message with an OK button and, when cancelText is given, a cancel button.
     */
    public static AlertDialog showCustomDialog(Context context, String message, String okText, String cancelText, MyCustomDialogListener listener) {
        return showTitleCustomDialog(context, null, message, okText, cancelText, listener);
    }

    /**
     * An empty or null title or cancel text leaves that part out. A null listener still shows
     * buttons, which then only close the dialog.
     */
    public static AlertDialog showTitleCustomDialog(Context context, String title, String message, String okText, String cancelText, final MyCustomDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(okText, (dialog, which) -> {
            if (listener != null) {
                listener.ok();
            }
        });
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, (dialog, which) -> {
                if (listener != null) {
                    listener.no();
                }
            });
        }
        return builder.show();
    }

    /**
     * A notice that closes by itself after the given milliseconds.
     */
    public static AlertDialog showCustomTimeLimiteDialog(Context context, String message, String okText, String cancelText, long millis) {
        // With a null listener, both buttons only close the dialog. The timer dismisses only a
        // dialog that is still showing, so one the user already closed is skipped.
        final AlertDialog dialog = showCustomDialog(context, message, okText, cancelText, null);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, millis);
        return dialog;
    }

    /**
     * One input line; inputType "0" takes a number (amounts, counts), anything else text.
     */
    public static AlertDialog showSingleEditDialog(Context context, String title, String okText, String inputType, final SingleEditDialogListener listener) {
        final EditText editText = new EditText(context);
        // TextUtils.equals accepts null, so a null inputType falls into the text branch.
        if (TextUtils.equals(inputType, "0")) {
            // The decimal flag lets the number keyboard offer a dot, for amounts such as 12.50.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The OK button calls the listener without a null check, so a listener must be given here,
        // unlike in showTitleCustomDialog.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(okText, (dialog, which) -> listener.ok(editText.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Builds the same dialog as showSingleEditDialog under another name.
     */
    public static AlertDialog showMyEditDialog(Context context, String title, String okText, String inputType, SingleEditDialogListener listener) {
        return showSingleEditDialog(context, title, okText, inputType, listener);
    }

    /**
     * Shows the amount to pay and asks for the pay password.
     */
    public static AlertDialog showPayDialog(Context context, String money, final PayDialogListener listener) {
        final EditText editText = new EditText(context);
        // The password variation masks the digits as they are typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setHint("请输入支付密码");
        // money is put after the ¥ sign exactly as given; it is not reformatted here.
        return new AlertDialog.Builder(context)
                .setTitle("支付金额 ¥" + money)
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> listener.ok(editText.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Sets the pay password: phone, a code sent to it (getCode) and the new password.
     */
    public static AlertDialog showPayPasswordDialog(Context context, String okText, String cancelText, final MyPayDialogListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = UIUtils.dp2px(16);
        layout.setPadding(pad, pad, pad, 0);
        final EditText phone = new EditText(context);
        phone.setHint("手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        final EditText code = new EditText(context);
        code.setHint("验证码");
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        final Button getCode = new Button(context);
        getCode.setText("获取验证码");
        // This Button is part of the custom view, not one of the dialog's buttons, so pressing it
        // leaves the dialog open. The phone is read at the moment of pressing.
        getCode.setOnClickListener(v -> listener.getCode(getCode, phone.getText().toString().trim()));
        final EditText password = new EditText(context);
        password.setHint("支付密码");
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        layout.addView(phone);
        layout.addView(code);
        layout.addView(getCode);
        layout.addView(password);
        // OK passes the three trimmed fields in the order phone, code, password, with no checks on
        // them; cancel only calls no.
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(okText, (dialog, which) -> listener.ok(phone.getText().toString().trim(),
                        code.getText().toString().trim(), password.getText().toString().trim()))
                .setNegativeButton(cancelText, (dialog, which) -> listener.no())
                .show();
    }
}
