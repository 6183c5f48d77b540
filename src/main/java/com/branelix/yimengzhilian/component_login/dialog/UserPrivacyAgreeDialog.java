/*
 * Shows a title-less dialog whose body is an HTML user agreement fetched from the server, with two
 * buttons that forward clicks to listeners the caller attaches. The caller chains
 * noOnClickListener and yesOnClickListener, which return the same instance, before showing the
 * dialog. onViewCreated wires the buttons and then starts the request, and the request's callback
 * renders the content field of the response's data object into the text view. Neither button
 * dismisses the dialog itself; that is left to the supplied listeners.
 */
package com.branelix.yimengzhilian.component_login.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.StrCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class UserPrivacyAgreeDialog extends DialogFragment {
    private HtmlTextView htmlTextView;
    private View.OnClickListener yesClick;
    private View.OnClickListener noClick;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog window is built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment_user_privacy_agree, container, false);
        return view;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView vNo = view.findViewById(R.id.vNo);
        TextView vAgree = view.findViewById(R.id.vAgree);
        htmlTextView = view.findViewById(R.id.vContent);
        // Listeners are read when the click happens, so listeners set after the view exists still
        // take effect. A missing listener makes the tap do nothing.
        vNo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (noClick != null) noClick.onClick(v);
            }
        });
        vAgree.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (yesClick != null) yesClick.onClick(v);
            }
        });

        // The request starts only after htmlTextView is assigned, because the response callback
        // writes into it.
        getAgree();
    }

    public UserPrivacyAgreeDialog noOnClickListener(View.OnClickListener onClickListener) {
        this.noClick = onClickListener;
        return this;
    }

    public UserPrivacyAgreeDialog yesOnClickListener(View.OnClickListener onClickListener) {
        this.yesClick = onClickListener;
        return this;
    }

    /**
     * Expects a JSON body shaped as data.content and passes the content string to the HTML view as
     * markup.
     */
    private void getAgree() {
        OkHttpUtils.get()
                .url("http://app.example/index.php?controller=newapi&action=user_agreement")
                .build().execute(new StrCallback() {
            @Override public void onResponse(String response, int id) {
                String string = JSONObject.parseObject(response).getJSONObject("data").getString("content");
                htmlTextView.setHtml(string);
            }
        });
    }
}
