/*
 * Scans QR codes with the camera through a ScannerView and routes the decoded text according to
 * the "type" extra read from the launching Intent. onCreate configures the scanner and installs a
 * completion listener that handles only type "scan": URLs carrying shopId open
 * ShopReceptionActivity, other URLs open through ACTION_VIEW, and plain text goes to
 * ScanResultActivity. onActivityResult decodes an image path returned with result code 23 through
 * QRDecode and routes it for types "addDevice" and "fragment". The camera preview follows the
 * activity lifecycle in onResume and onPause, and mLastResult holds the latest raw scan until it
 * is cleared on resume.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.jaeger.library.StatusBarUtil;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.decode.QRDecode;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.shop.ShopReceptionActivity;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;

/***
 * 描述： 二维码 模块
 */
public class ScanActivity extends BaseActivity {

    private ScannerView mScannerView;
    private TextView tv;
    /**
     * Torch state toggled by the tv button; false means the light is off, which matches the
     * field's default.
     */
    private boolean flag;
    /**
     * Latest raw camera result, set on each scan completion and reset to null by resetStatusView.
     */
    private Result mLastResult;
    private TextView photo;
    private ImageView left;
    /**
     * Routing key read once in onCreate; the camera listener acts only on "scan", and
     * onActivityResult only on "addDevice" and "fragment".
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.text_black_121212));
        type = getIntent().getStringExtra("type");
        left = (ImageView) findViewById(R.id.left_back_img);
        tv = (TextView) findViewById(R.id.toggle);
        mScannerView = (ScannerView) findViewById(R.id.scanner_view);
        photo = (TextView) findViewById(R.id.from_photo);
        // Scanner setup: beep on decode, hint text in white, QR codes only, no thumbnail, a framed
        // scan area 40dp from the top with the animated laser line.
        mScannerView.setMediaResId(R.raw.beep);
        mScannerView.setDrawText("将二维码放入框内", true);
        mScannerView.setDrawTextColor(Color.WHITE);
        mScannerView.setScanMode("QR_CODE");
        mScannerView.isShowResThumbnail(false);
        mScannerView.isScanFullScreen(false);
        mScannerView.isHideLaserFrame(false);
        mScannerView.setLaserLineResId(R.drawable.qrcode_scan_line);
        mScannerView.setLaserMoveSpeed(4);
        mScannerView.setLaserFrameTopMargin(UIUtils.dp2px(40));
        mScannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
                mLastResult = rawResult;
                // The restart is queued before any branching, so scanning resumes after 3000 ms
                // whatever the result is, including a null result or a type that is not "scan".
                mScannerView.restartPreviewAfterDelay(3000);
                if (rawResult == null) {
                    DialogUtil.showCustomDialog(ScanActivity.this, "未识别出二维码", "确认", null, null);
                    return;
                }
                if (type.equals("scan")) {
                    String s = rawResult.getText().toString().trim();
                    // This is a substring test, not a prefix check, so both http and https text
                    // counts as a URL.
                    if (s.contains("http")) {
                        if (s.contains("shopId")) {
                            Intent intent = new Intent(ScanActivity.this, ShopReceptionActivity.class);
                            // shopId may be the last query parameter, with no '&' after it
                            int end = s.indexOf("&", s.indexOf("shopId="));
                            if (end < 0) {
                                end = s.length();
                            }
                            String str = s.substring(s.indexOf("shopId=") + 7, end);
                            intent.putExtra("shopId", str);
                            startActivity(intent);
                            // Finishing after the hand-off keeps Back from returning to the
                            // scanner.
                            finish();
                        } else {
                            Uri uri = Uri.parse(s);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // No finish here, so returning from the viewer brings back the scanner
                            // with its preview restarted.
                            startActivity(intent);
                        }
                    } else {
                        // Any text that is not a URL is shown as it is on the result page.
                        Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                        intent.putExtra("jsonString", s);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // Each click flips the torch; flag is inverted after the branch so the next click reverses
        // it, and the selected state of tv mirrors the light.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flag) {
                    mScannerView.toggleLight(true);
                    tv.setSelected(true);
                } else {
                    mScannerView.toggleLight(false);
                    tv.setSelected(false);
                }
                flag = !flag;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 23 with data is handled; the picked image's path is read from the "uri"
        // extra.
        if (resultCode == 23 && data != null) {
            String path = data.getExtras().getString("uri");
            QRDecode.decodeQR(path, new OnScannerCompletionListener() {
                @Override
                public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
                    if (rawResult == null) {
                        DialogUtil.showCustomDialog(ScanActivity.this, "未识别出二维码", "确认", null, null);
                        return;
                    }
                    if (type.equals("addDevice")) {
                        String s = rawResult.getText().toString().trim();
                        // IMEI is checked before http, so a URL that contains IMEI is returned to
                        // the caller with result code 321 instead of being opened.
                        if (s.contains("IMEI")) {
                            Intent intent = new Intent();
                            intent.putExtra("result", s);
                            setResult(321, intent);
                            finish();
                        } else if (s.contains("http")) {
                            Uri uri = Uri.parse(s);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                            intent.putExtra("jsonString", s);
                            startActivity(intent);
                            finish();
                        }
                    } else if (type.equals("fragment")) {
                        String s = rawResult.getText().toString().trim();
                        // Text containing payeeId goes to MoneyPayActivity; like the other
                        // hand-offs, the scanner finishes afterwards.
                        if (s.contains("payeeId")) {
                            Intent intent = new Intent(ScanActivity.this, MoneyPayActivity.class);
                            intent.putExtra("jsonString", s);
                            startActivity(intent);
                            finish();
                        } else if (s.contains("http")) {
                            Uri uri = Uri.parse(s);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                            intent.putExtra("jsonString", s);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            });
        }
    }

    private String getString(String str) {
        String s = new StringBuffer(str).reverse().toString();
        int length = s.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length / 2; i++) {
            sb.append(s.charAt(i * 2));
        }
        return sb.toString().trim();
    }

    @Override
    public void onResume() {
        // The scanner is resumed and mLastResult cleared before super.onResume.
        mScannerView.onResume();
        resetStatusView();
        super.onResume();
    }

    @Override
    public void onPause() {
        // The camera is paused before super.onPause so the preview stops while the activity is
        // hidden.
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLastResult != null) {
            restartPreviewAfterDelay(0L);
        }
    }

    /**
     * Restarts the preview after the given delay and then clears mLastResult.
     */
    private void restartPreviewAfterDelay(long delayMS) {
        mScannerView.restartPreviewAfterDelay(delayMS);
        resetStatusView();
    }

    private void resetStatusView() {
        mLastResult = null;
    }

}
