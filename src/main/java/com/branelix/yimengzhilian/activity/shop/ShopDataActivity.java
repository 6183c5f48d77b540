/*
 * Shows a shop's profile and reloads it from the server each time the screen resumes. Butter Knife
 * binds the views in onCreate, which also reads the seller id from the intent. onResume then calls
 * getData, and its reply is parsed into the data field and drawn by setData. setData also keeps
 * the QR image path and logo path that a tap on the QR image passes to ShopQRCodeActivity, while
 * the title bar's right text sends the data field to ShopDataEditActivity. Because the load
 * repeats in onResume, returning from the edit screen shows fresh values.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.ShopMessageBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private Activity context;
    /**
     * Read from the "sellId" extra. It may be null, in which case the request carries no
     * seller_id.
     */
    private String sellId;
    private String shopQrUrl;
    private String logo;
    private VaryViewHelper helper;
    /**
     * The last parsed profile. It is null until the first successful load and is replaced on every
     * reload.
     */
    private ShopMessageBean data;

    @BindView(R.id.shop_logo)
    CircleImageView shopLogo;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_qr)
    ImageView shopQr;
    @BindView(R.id.shop_level)
    TextView shopLevel;
    @BindView(R.id.shop_id)
    TextView shopId;
    @BindView(R.id.shop_location)
    TextView shopLocation;
    @BindView(R.id.shop_wx)
    TextView shopWx;
    @BindView(R.id.shop_qq)
    TextView shopQq;
    @BindView(R.id.shop_intro)
    TextView shopIntro;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the views are used below. It assigns every @BindView field
        // through ShopDataActivity_ViewBinding.
        ButterKnife.bind(this);
        context = this;
        sellId = getIntent().getStringExtra("sellId");

        titleBar.leftBack(this);
        titleBar.setTitle("店铺资料");
        titleBar.setRightText("修改");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopDataActivity.this, ShopDataEditActivity.class);
                Bundle bundle = new Bundle();
                // Passes the current profile as a Parcelable. If the user taps before any load
                // finishes, the bundle holds null.
                bundle.putParcelable("data", data);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        helper = new VaryViewHelper(scrollView);

        shopQr.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the first display and every later return,
        // such as from the edit screen, fetch fresh data.
        getData(sellId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_data;
    }

    /**
     * Hands the QR screen the stored image paths plus the name, id and intro exactly as the text
     * views show them now, so before a load these are whatever the layout holds.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_qr:
                Intent intent = new Intent(context, ShopQRCodeActivity.class);
                intent.putExtra("shopIcon", logo);
                intent.putExtra("shopQrUrl", shopQrUrl);
                intent.putExtra("shopName", shopName.getText().toString());
                intent.putExtra("shopId", shopId.getText().toString());
                intent.putExtra("shopDes", shopIntro.getText().toString());
                startActivity(intent);
                break;
            default:
        }
    }

    private void getData(String seller_id) {
        helper.showLoadingView();
        Map<String, String> params = new LinkedHashMap<>();

        // A null or empty id leaves the map empty, and the request goes out with no parameters.
        if (!TextUtils.isEmpty(seller_id)) {
            params.put("seller_id", seller_id);
        }

        OkHttpUtils
                .post()
                .url("http://api.example/index.php?controller=shopapi&action=getShopInfo")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----数据----", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString throws when error_code is missing. The catch below logs
                            // it and shows the error view.
                            String errorCode = obj.getString("error_code");
                            if (TextUtils.equals(errorCode, "0")) {
                                helper.showDataView();
                                // FastJsonUtils maps the "data" JSON onto ShopMessageBean. Only a
                                // non-null result reaches setData, so a null result leaves the
                                // previous screen contents in place.
                                data = FastJsonUtils.parseObject(obj.getString("data"), ShopMessageBean.class);
                                if (data != null) {
                                    setData(data);
                                }
                            } else {
                                // A non-zero code shows the error view along with the server
                                // message.
                                helper.showErrorView(null);
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.showErrorView(null);
                        }
                    }
                });
    }

    private void setQRcode(Bitmap logo) {
        String codeUrl = "欢迎您关注" + data.getTrue_name();
        Bitmap bitmap =
                new QREncode.Builder(this)
                        .setColor(getResources().getColor(R.color.black)) //二维码颜色
                        .setParsedResultType(ParsedResultType.TEXT)       //二维码扫描类型
                        .setContents(codeUrl)                                 //二维码内容
                        .setMargin(0)                                     //边框
                        .build().encodeAsBitmap();

        shopQr.setImageBitmap(bitmap);
    }

    /**
     * Fills every profile field from one bean. The level text maps shop_auth_type "0" to 认证店铺 and
     * "1" to 个人认证, and any other value, null included, falls through to 企业认证. The location is the
     * area words followed directly by the address, with no separator.
     */
    private void setData(ShopMessageBean data) {
        // Both paths are kept for the QR click handler and are also loaded here;
        // getCompleteImageUrl turns each stored path into the URL that Glide loads.
        shopQrUrl = data.getShop_qrcode();
        logo = data.getLogo();
        Glide.with(getApplicationContext()).load(BaseContent.getCompleteImageUrl(shopQrUrl)).apply(GlideUtils.defaultOption()).into(shopQr);
        Glide.with(getApplicationContext()).load(BaseContent.getCompleteImageUrl(logo)).apply(GlideUtils.options2()).into(shopLogo);

        shopName.setText(data.getTrue_name());
        shopId.setText(data.getRand_id());
        shopQq.setText(data.getServer_num());
        // The level comes from shop_auth_type, read as the shop home and backstage read it.
        shopLevel.setText(TextUtils.equals(data.getShop_auth_type(), "0") ? "认证店铺" : TextUtils.equals(data.getShop_auth_type(), "1") ? "个人认证" : "企业认证");
        shopWx.setText(data.getWechat_num());
        shopIntro.setText(data.getShop_desc());
        shopLocation.setText(data.getAreaword() + data.getAddress());
    }

}
