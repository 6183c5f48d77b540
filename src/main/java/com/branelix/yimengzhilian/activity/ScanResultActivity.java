/*
 * Shows the scanned text received in the "jsonString" extra under a titled bar, with a button that
 * copies the text to the clipboard.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/***
 * 描述： 扫码成功后跳转的界面
 */
public class ScanResultActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.cope_text)
    Button copeText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("扫描结果");
        // The text is displayed exactly as the scanner passed it, after trimming.
        resultText.setText(getIntent().getStringExtra("jsonString"));
        copeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the android.text ClipboardManager and copies whatever the TextView
                // currently shows.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(resultText.getText().toString());
                showToast("已复制到剪切板！");
            }
        });
    }
}
