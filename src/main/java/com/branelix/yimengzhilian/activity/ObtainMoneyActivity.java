/*
 * Shows a payment QR code and can save it as an image poster. The code encodes a JSON payload
 * holding the user's phone number and, once a sum has been chosen, that sum as well. initData
 * builds the phone-only payload and draws the code. A result reaching onActivityResult adds the
 * money and redraws, and the set button later reverts to the phone-only payload. The save button
 * asks for storage permission, and only on success does doSomething render the off-screen qr_view
 * layout to a PNG. Window brightness is forced to full on create and set back on detach to the
 * system value read at attach time.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.QrCodeBean;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;


/**
 * 收款二维码设置
 */
public class ObtainMoneyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.harvest_qrcode)
    ImageView harvestQrcode;
    @BindView(R.id.harvest_set)
    TextView harvestSet;
    @BindView(R.id.harvest_save)
    TextView harvestSave;
    @BindView(R.id.the_set_money)
    TextView theSetMoney;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    /**
     * 判断是否已设置好金额
     */
    private int type = 0;
    /**
     * Last sum received in onActivityResult; the saved poster shows it while a sum is active.
     */
    private String money;
    private Bitmap logo, bitmap;
    /**
     * defaultString holds the phone-only JSON. codeUrl is the text currently encoded, either
     * defaultString or the JSON that also carries the money.
     */
    private String defaultString, codeUrl;
    private QrCodeBean bean;
    /**
     * System brightness on the 0-255 scale, read in onAttachedToWindow and reapplied on detach; it
     * stays 255 until the read happens.
     */
    private int brightness = 255;
    /**
     * Off-screen poster layout and its parts. They are inflated once in onCreate and filled only
     * when saving.
     */
    private View view;
    private ImageView iv;
    private TextView tv;
    private TextView moneyText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which reads the bound views.
        ButterKnife.bind(this);
        // 255 becomes a window brightness of 255 / 255f = 1.0, i.e. full.
        changeAppBrightness(ObtainMoneyActivity.this, 255);
        titleBar.leftBack(this);
        titleBar.setTitle(getResources().getString(R.string.money_collect));
        initData();
        view = LayoutInflater.from(this).inflate(R.layout.qr_view, null);
        iv = view.findViewById(R.id.qrcode_image);
        tv = view.findViewById(R.id.real_name);
        moneyText = view.findViewById(R.id.qr_money);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_obtain_money;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        brightness = getBrightness();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.harvest_set:
                // Acts only while a sum is active (type 1): it restores the phone-only payload and
                // redraws. With type 0 the tap does nothing.
                if (!(type == 0)) {
                    codeUrl = defaultString;
                    theSetMoney.setVisibility(View.GONE);
                    theSetMoney.setText("");
                    type = 0;
                    harvestSet.setText(getResources().getString(R.string.QR_money));
                    setQRcode();
                }
                break;
            case R.id.harvest_save:
                // The answer returns through onRequestPermissionsResult, and PermissionGen routes
                // code 101 to doSomething or doFailSomething.
                PermissionGen.with(this).addRequestCode(101).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        changeAppBrightness(ObtainMoneyActivity.this, brightness);
    }

    protected void initData() {
        harvestSet.setOnClickListener(this);
        harvestSave.setOnClickListener(this);

        // The bean is kept in a field so that onActivityResult can add money to the same phone
        // number.
        bean = new QrCodeBean();
        bean.setTel(MyApplication.getInstance().getBaseSharePreference().readUserPhone());
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        defaultString = json;
        codeUrl = defaultString;
        theSetMoney.setVisibility(View.GONE);
        theSetMoney.setText("");
        harvestSet.setText(getResources().getString(R.string.QR_money));
        setQRcode();
    }

    /**
     * 设置二维码
     */
    private void setQRcode() {
        //带Logo
        logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        //创建二维码，并带有金额
        bitmap = new QREncode.Builder(this)
                .setColor(getResources().getColor(R.color.black))
                .setParsedResultType(ParsedResultType.TEXT)
                .setContents(codeUrl)
                .setLogoBitmap(logo)
                .setMargin(0)
                .build()
                .encodeAsBitmap();
        // The bitmap also stays in its field because doSomething places the last encoded code on
        // the poster.
        harvestQrcode.setImageBitmap(bitmap);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Marks a sum as set (type 1) and re-serialises the stored bean with the money, so the
        // redrawn code carries both phone and sum.
        type = 1;
        money = data.getStringExtra("money");//所设置的金额
        bean.setMoney(money);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        codeUrl = json;
        theSetMoney.setVisibility(View.VISIBLE);
        theSetMoney.setText("¥ " + money);
        harvestSet.setText(getResources().getString(R.string.QR_money_clear));
        setQRcode();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated for request 101.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 101)
    public void doSomething() {
        // The directory is created on first use so the file can be opened below.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The millisecond timestamp keeps successive saves from sharing a file name.
        path = path + String.valueOf(System.currentTimeMillis()) + ".png";
        iv.setImageBitmap(bitmap);
        tv.setText(MyApplication.getInstance().getBaseSharePreference().readRealname());
        // The button shows the clear label only while a sum is active, so its text decides whether
        // the poster shows the sum.
        if (!(harvestSet.getText().toString().equals(getResources().getString(R.string.QR_money_clear)))) {
            moneyText.setText("");
            moneyText.setVisibility(View.GONE);
        } else {
            moneyText.setVisibility(View.VISIBLE);
            moneyText.setText("¥ " + money);
        }
        // The poster view is never attached to a window, so it must be measured and laid out by
        // hand before its drawing cache has content.
        layoutView(view, UIUtils.getScreenWidth(), UIUtils.getScreenHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap1 = Bitmap.createBitmap(view.getDrawingCache());

        // try-with-resources closes the stream on both paths; an IOException while opening or
        // writing ends in the failure toast.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, out);
            //保存成功
            showToast(getResources().getString(R.string.QR_haven_saved));
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
            //通知更新相册
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        } catch (IOException e) {
            showToast(getResources().getString(R.string.personal_save_fail));
            e.printStackTrace();
        }
    }

    @PermissionFail(requestCode = 101)
    public void doFailSomething() {
        showToast(getResources().getString(R.string.Qr_save_failed));
    }

    /**
     * 获取当前屏幕的亮度
     */
    public int getBrightness() {
        // Returned as is when the system setting cannot be read.
        int value = 1;
        try {
            value = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 改变当前屏幕的亮度
     */
    public void changeAppBrightness(Context context, int brightness) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 hands control back to the system brightness. Any other value is scaled from 0-255 to
        // 0-1, with 0 or less raised to 1 first: 255 gives 1.0, and 0 gives 1/255 ≈ 0.004.
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            if (brightness <= 0) {
                brightness = 1;
            }
            lp.screenBrightness = (brightness) / 255f;
        }
        window.setAttributes(lp);
    }

    private void layoutView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        // Width is fixed at the given width, while height may grow up to 10000 pixels, so the
        // poster takes its natural height. The second layout call then applies the measured size.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
