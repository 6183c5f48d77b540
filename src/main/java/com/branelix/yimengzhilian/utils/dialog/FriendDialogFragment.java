/*
 * Shows a bottom-sheet menu of nine options and reports the tapped one to a
 * DialogFragmentDataCallback as a string code, "0" to "7" or "55", then dismisses. Three flags
 * passed through setFlag decide which of the mutually exclusive pairs are visible. They are also
 * written in onSaveInstanceState and read back in onCreateDialog, so a recreated dialog keeps the
 * same layout. The callback is the one set explicitly, or else the parent fragment or activity if
 * either implements the interface.
 */
package com.branelix.yimengzhilian.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.interfaces.DialogFragmentDataCallback;

public class FriendDialogFragment extends DialogFragment implements View.OnClickListener {

    private Dialog mDialog;
    /**
     * When true, tv0, tv2 and tv3 are all hidden.
     */
    private boolean status;
    /**
     * When status is false, true shows tv3 and false shows tv2.
     */
    private boolean flag;
    /**
     * Chooses tv55 over tv5, whatever the value of status.
     */
    private boolean isBlack;
    /**
     * Not saved with the instance state; onClick falls back to the parent fragment or activity
     * when it is null.
     */
    private DialogFragmentDataCallback dataCallback;

    public void setDataCallback(DialogFragmentDataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * Must be called before the dialog is created to affect the layout, since the flags are only
     * read in onCreateDialog.
     */
    public void setFlag(boolean status, boolean flag, boolean isBlack) {
        this.status = status;
        this.flag = flag;
        this.isBlack = isBlack;
    }

    public FriendDialogFragment() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Saved values take precedence over those from setFlag when the fragment is recreated.
        if (savedInstanceState != null) {
            status = savedInstanceState.getBoolean("status");
            flag = savedInstanceState.getBoolean("flag");
            isBlack = savedInstanceState.getBoolean("isBlack");
        }
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_fragment_friend_layout);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.windowAnimations = R.style.AnimBottom;
        window.setAttributes(layoutParams);

        TextView tv0 = mDialog.findViewById(R.id.drawableText0);
        TextView tv1 = mDialog.findViewById(R.id.drawableText1);
        TextView tv2 = mDialog.findViewById(R.id.drawableText2);
        TextView tv3 = mDialog.findViewById(R.id.drawableText3);
        TextView tv4 = mDialog.findViewById(R.id.drawableText4);
        TextView tv5 = mDialog.findViewById(R.id.drawableText5);
        TextView tv55 = mDialog.findViewById(R.id.drawableText55);
        TextView tv6 = mDialog.findViewById(R.id.drawableText6);
        TextView tv7 = mDialog.findViewById(R.id.drawableText7);

        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv55.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);

        // tv1, tv4, tv6 and tv7 are never changed here, so their visibility comes from the layout.
        // Example: status false, flag true, isBlack false shows tv0, tv3 and tv5 and hides tv2 and
        // tv55.
        if (!status) {
            if (flag) {
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.VISIBLE);
            } else {
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
            }

            tv0.setVisibility(View.VISIBLE);
            if (isBlack) {
                tv5.setVisibility(View.GONE);
                tv55.setVisibility(View.VISIBLE);
            } else {
                tv5.setVisibility(View.VISIBLE);
                tv55.setVisibility(View.GONE);
            }

        } else {
            tv0.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            if (isBlack) {
                tv5.setVisibility(View.GONE);
                tv55.setVisibility(View.VISIBLE);
            } else {
                tv5.setVisibility(View.VISIBLE);
                tv55.setVisibility(View.GONE);
            }

        }

        return mDialog;
    }

    @Override
    public void onClick(View v) {
        // The parent fragment is checked before the activity; the first match is stored so later
        // clicks reuse it.
        if (dataCallback == null && getParentFragment() instanceof DialogFragmentDataCallback) {
            dataCallback = (DialogFragmentDataCallback) getParentFragment();
        } else if (dataCallback == null && getActivity() instanceof DialogFragmentDataCallback) {
            dataCallback = (DialogFragmentDataCallback) getActivity();
        }
        // With no receiver at all the tap is dropped and the menu simply closes.
        if (dataCallback == null) {
            mDialog.dismiss();
            return;
        }
        switch (v.getId()) {
            case R.id.drawableText0:
                dataCallback.onClickOptions("0");
                break;
            case R.id.drawableText1:
                dataCallback.onClickOptions("1");
                break;
            case R.id.drawableText2:
                dataCallback.onClickOptions("2");
                break;
            case R.id.drawableText3:
                dataCallback.onClickOptions("3");
                break;
            case R.id.drawableText4:
                dataCallback.onClickOptions("4");
                break;
            case R.id.drawableText5:
                dataCallback.onClickOptions("5");
                break;
            case R.id.drawableText55:
                dataCallback.onClickOptions("55");
                break;
            case R.id.drawableText6:
                dataCallback.onClickOptions("6");
                break;
            case R.id.drawableText7:
                dataCallback.onClickOptions("7");
                break;
        }
        // Reached after any tap, including an id matching no case, so the menu closes once an
        // option has been reported.
        mDialog.dismiss();
    }

    /**
     * Keys must match those read in onCreateDialog.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("status", status);
        outState.putBoolean("flag", flag);
        outState.putBoolean("isBlack", isBlack);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }
}
