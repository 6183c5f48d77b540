/*
 * Collects shop verification details in one of two modes, personal (index 0) or business (any
 * other index), switched by the two tabs, and sends them to the server. The photo pickers return
 * local file paths through onActivityResult. Submit checks the visible text fields, then toService
 * uploads each file in turn and stores the image URL the server returns. The last step, saveData,
 * posts the collected URLs and text fields, shows the outcome, posts a RefreshEvent on success and
 * closes the screen. tabCheckItemIndex is the shared state that decides both which fields are
 * checked and where the upload chain ends.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.AddGuaranteePhotoActivity;
import com.branelix.yimengzhilian.activity.AddPersonalIdActivity;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopAuthenticationActivity extends BaseActivity implements View.OnClickListener {
    private View rl_name_tab1;      //真实姓名
    private View rl_iDNumber_tab1;  //身份证号码
    private View rl_businessName_tab2;  //企业名
    private View rl_legalPersonName_tab2;  //法人信息
    private View rl_businessLicenseNumber_tab2;  //营业执照号码
    private View rl_businessLicense_tab2;      //营业执照上传

    private  EditText et_name_tab1;
    private EditText et_iDNumber_tab1;
    private EditText et_businessName_tab2;
    private EditText et_legalPersonName_tab2;
    private EditText et_BusinessLicenseNumber_tab2;

    private TextView sure_submit;     //认证按钮
    private TextView tv_prompt1;      //提示
    private TextView tv_frontOfIDCard;     //身份证正面图片
    private TextView tv_backOfIDCard;      //身份证反面图片
    private TextView tv_businessLicense_tab2;  //企业认证-营业执照
    private View v_tab1Underline;     //下划线view1
    private View v_tab2Underline;     //下划线view2

    /**
     * Selected tab. It starts at 0 and is changed only by createPageUiAndTabData. onClick and
     * toService treat 0 as personal and every other value as business.
     */
    private int tabCheckItemIndex = 0;
    /**
     * Local file paths, set only in onActivityResult. They stay null until the matching picker
     * returns its success code, and a null or empty path makes toService stop with a toast.
     */
    private String idCardImg1;    //身份证正面
    private String idCardImg2;    //身份证反面
    private String licenseImg;    //营业执照

    /**
     * Image URLs returned by the upload endpoint. The callback in toService fills them one at a
     * time and saveData reads them. They are never reset, so a value from an earlier submit is
     * kept if a later chain stops partway.
     */
    private String uploadImg1;    //上传身份证正面
    private String uploadImg2;    //上传身份证反面
    private String uploadLicense; //上传营业执照
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before any click is handled, because onClick and
        // createPageUiAndTabData use the views it looks up.
        super.onCreate(savedInstanceState);
        EaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.leftBack(this);
        titleBar.setTitle("店铺认证");
        initData();
        initView();
    }

    /**
     * Looks up every view this screen later reads or toggles. Clicks on both tabs, the three photo
     * labels and the submit button are routed to onClick. createPageUiAndTabData is not called
     * here, so which tab rows show at first is left to the layout.
     */
    private void initView() {
        //tab
        View tab1 = findViewById(R.id.tv_tab1);            //个人认证
        v_tab1Underline = findViewById(R.id.v_tab1Underline);
        View tab2 = findViewById(R.id.tv_tab2);            //企业认证
        v_tab2Underline = findViewById(R.id.v_tab2Underline);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);

        tv_prompt1 = (TextView) findViewById(R.id.tv_prompt1);

        rl_name_tab1 = findViewById(R.id.rl_name_tab1);
        rl_iDNumber_tab1 = findViewById(R.id.rl_iDNumber_tab1);
        rl_businessName_tab2 = findViewById(R.id.rl_businessName_tab2);
        rl_legalPersonName_tab2 = findViewById(R.id.rl_legalPersonName_tab2);
        rl_businessLicenseNumber_tab2 = findViewById(R.id.rl_BusinessLicenseNumber_tab2);
        rl_businessLicense_tab2 = findViewById(R.id.rl_businessLicense_tab2);

        //edittext
        et_name_tab1 = (EditText) findViewById(R.id.et_name_tab1);
        et_iDNumber_tab1 = (EditText) findViewById(R.id.et_iDNumber_tab1);
        et_businessName_tab2 = (EditText) findViewById(R.id.et_businessName_tab2);
        et_legalPersonName_tab2 = (EditText) findViewById(R.id.et_legalPersonName_tab2);
        tv_frontOfIDCard = (TextView) findViewById(R.id.tv_frontOfIDCard);
        tv_backOfIDCard = (TextView) findViewById(R.id.tv_backOfIDCard);
        et_BusinessLicenseNumber_tab2 = (EditText) findViewById(R.id.et_BusinessLicenseNumber_tab2);
        tv_businessLicense_tab2 = (TextView) findViewById(R.id.tv_businessLicense_tab2);

        sure_submit = (TextView) findViewById(R.id.sure_submit);

        tv_frontOfIDCard.setOnClickListener(this);
        tv_backOfIDCard.setOnClickListener(this);
        tv_businessLicense_tab2.setOnClickListener(this);
        sure_submit.setOnClickListener(this);
    }

    private void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_authentication;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The submit case checks only the current tab's text fields, and
        // each empty field stops with its own toast before any network call.
        switch (v.getId()) {
            case R.id.sure_submit:
                //服务器交互提交认证信息
                if (tabCheckItemIndex == 0) {
                    if (TextUtils.isEmpty(et_name_tab1.getText().toString())) {
                        showToast("请填写真实姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(et_iDNumber_tab1.getText().toString())) {
                        showToast("请填写身份证号");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(et_businessName_tab2.getText().toString())) {
                        showToast("请填写企业名称");
                        return;
                    }
                    if (TextUtils.isEmpty(et_legalPersonName_tab2.getText().toString())) {
                        showToast("请填写法人信息");
                        return;
                    }
                    if (TextUtils.isEmpty(et_BusinessLicenseNumber_tab2.getText().toString())) {
                        showToast("请填写营业执照号");
                        return;
                    }
                }
                // The dialog is hidden by toService or the upload or save callbacks. The chain always
                // starts with the front ID image, and each success starts the next upload: front,
                // back, then the license for the business tab only, then saveData.
                CustomProgress.show(ShopAuthenticationActivity.this, getResources().getString(R.string.personal_upload), true, null);
                toService(idCardImg1);
                break;
            case R.id.tv_backOfIDCard:
            // Both ID card labels open the same picker with both current paths. Request code 123
            // is matched against result 321 in onActivityResult.
            case R.id.tv_frontOfIDCard:
                //跳身份证上传界面
                Intent intent = new Intent(this, AddPersonalIdActivity.class);
                intent.putExtra("img1", idCardImg1);
                intent.putExtra("img2", idCardImg2);
                startActivityForResult(intent, 123);
                break;
            case R.id.tv_businessLicense_tab2: //营业执照图片
                // Request code 666 pairs with result code 999 in onActivityResult.
                Intent intent_licenseImg = new Intent(this, AddGuaranteePhotoActivity.class);
                intent_licenseImg.putExtra("licenseImg", licenseImg);
                startActivityForResult(intent_licenseImg, 666);
                break;
            case R.id.tv_tab1:
                createPageUiAndTabData(0);
                break;
            case R.id.tv_tab2:
                createPageUiAndTabData(1);
                break;
        }
    }

    /**
     * Stores the index, then shows that tab's underline, prompt and input rows and hides the other
     * tab's. Underlines use INVISIBLE and keep their space, while rows use GONE. Text typed into
     * hidden fields is kept, and saveData still reads fields from both tabs.
     */
    private void createPageUiAndTabData(int index) {
        tabCheckItemIndex = index;

        if (index == 0) {
            //切换成个人认证状态
            //1.下划线显示状态切换
            v_tab1Underline.setVisibility(View.VISIBLE);
            v_tab2Underline.setVisibility(View.INVISIBLE);
            //2.页面提示状态切换
            tv_prompt1.setText("填写个人身份信息");
            rl_name_tab1.setVisibility(View.VISIBLE);
            rl_iDNumber_tab1.setVisibility(View.VISIBLE);
            rl_businessName_tab2.setVisibility(View.GONE);
            rl_legalPersonName_tab2.setVisibility(View.GONE);
            rl_businessLicenseNumber_tab2.setVisibility(View.GONE);
            rl_businessLicense_tab2.setVisibility(View.GONE);
        } else {
            //切换成企业认证状态
            //1.下划线显示状态切换
            v_tab1Underline.setVisibility(View.INVISIBLE);
            v_tab2Underline.setVisibility(View.VISIBLE);
            //2.页面提示状态切换
            tv_prompt1.setText("填写企业认证信息");
            rl_name_tab1.setVisibility(View.GONE);
            rl_iDNumber_tab1.setVisibility(View.GONE);
            rl_businessName_tab2.setVisibility(View.VISIBLE);
            rl_legalPersonName_tab2.setVisibility(View.VISIBLE);
            rl_businessLicenseNumber_tab2.setVisibility(View.VISIBLE);
            rl_businessLicense_tab2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the exact pairs 123/321 and 666/999 change state, so any other result, such as a
        // cancel, leaves the stored paths and labels as they were. Both ID labels are marked
        // uploaded together, without checking either returned value.
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 123) && (resultCode == 321)) {
            //AddPersonalIdActivity-上传身份证照片
            idCardImg1 = data.getStringExtra("img1");
            idCardImg2 = data.getStringExtra("img2");
            tv_backOfIDCard.setText("已上传");
            tv_frontOfIDCard.setText("已上传");
        }
        if ((requestCode == 666) && (resultCode == 999)) {
            //AddGuaranteePhotoActivity-营业执照上传
            licenseImg = data.getStringExtra("licenseImg");
            tv_businessLicense_tab2.setText("已上传");
        }
    }

    /**
     * Uploads one local file, then moves to the next step by matching uri against the stored
     * paths. An empty path or a file that does not exist hides the dialog, shows a toast and
     * returns.
     */
    public void  toService(String uri){
        //未选择图片时不上传
        if (TextUtils.isEmpty(uri)) {
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            showToast("请上传图片");
            return;
        }
        File file = new File(uri);
        if (!file.exists()) {
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            showToast("请上传图片");
            return;
        }
        // The file part's name is the text after the last slash, e.g. "/sdcard/a/front.jpg" sends
        // "front.jpg". With no slash, lastIndexOf gives -1, so substring(0) sends the whole path.
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://shop.example/index.php?controller=memberapi&action=uploadImgs")
                .addParams("upload_dir", "shop_auth")
                .addFile("file", uri.substring(uri.lastIndexOf("/")+1), file);

        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }

                showToast("图片文件上传失败");

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Success needs error_code to be the string "0". A missing code reads as ""
                    // from optString and goes to the else branch. If "message" is also missing
                    // there, getString throws and the catch shows the generic failure toast.
                    if (TextUtils.equals("0",obj.optString("error_code"))) {
                        JSONObject data = obj.getJSONObject("data");
                        String image = data.getString("imgurl");
                        if (!TextUtils.isEmpty(image)) {
                            // The step is chosen by testing the finished path against the stored
                            // paths in order, front first. With front "a.jpg" and back "b.jpg",
                            // finishing "a.jpg" stores uploadImg1 and then uploads "b.jpg".
                            if (uri.equals(idCardImg1)) {
                                //身份正面图片
                                uploadImg1 = image;
                                toService(idCardImg2);
                            }else if (uri.equals(idCardImg2)) {
                                //身份证反面图片
                                uploadImg2 = image;
                                // After the back image, the personal tab saves with type "0". The
                                // business tab still needs the license upload and saves with type
                                // "1" after it.
                                if (tabCheckItemIndex == 0) {
                                    //个人认证
                                    saveData("0");
                                }else {
                                    //企业认证
                                    toService(licenseImg);
                                }
                            }else if (uri.equals(licenseImg)) {
                                 //营业执照照片
                                 uploadLicense = image;
                                saveData("1");
                            }
                        }

                    } else {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast(obj.getString("message"));
                    }
                } catch (Exception e) {
                    // Also catches a missing "data" object or "imgurl" key, and hides the dialog
                    // so it does not stay on screen after the chain stops.
                    e.printStackTrace();
                    if (CustomProgress.dialogIshowing()) {
                        CustomProgress.hideProgress();
                    }
                    showToast("图片文件上传失败");

                }

            }

        });
    }

    /**
     * Posts the verification form with type str ("0" personal, "1" business) and the three
     * uploaded URLs. For type "0", uploadLicense is whatever it last held, or null if no license
     * was ever uploaded.
     */
    private void saveData(String str) {
        String certificationtype = str;

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://shop.example/index.php?controller=memberapi&action=shopAuth").tag(this);

       // The name argument is the real-name field for type "0" and the business-name field
       // otherwise. The legal person, ID number and license number fields are sent whatever the
       // type, so text in the hidden tab is sent as well.
       Map<String, String> st= S_RequestParams.goAuthentication(certificationtype,uploadImg1,uploadImg2,uploadLicense,(TextUtils.equals("0",certificationtype) ? et_name_tab1.getText().toString() : et_businessName_tab2.getText().toString()),et_legalPersonName_tab2.getText().toString(),et_iDNumber_tab1.getText().toString(),et_BusinessLicenseNumber_tab2.getText().toString());
        postFormBuilder.params(st).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                //提交失败
                showToast(getResources().getString(R.string.net_request_time_out));
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is hidden before parsing, so it closes on every response, even one
                // that fails to parse.
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);

                    if (obj.optString("error_code").equals("0")) {
                        showToast(getResources().getString(R.string.personal_save_success));

                        // The "realName" RefreshEvent is posted only when error_code is "0".
                        EventBus.getDefault().post(new RefreshEvent("realName"));
                    } else {
                        showToast(getResources().getString(R.string.personal_save_fail));
                    }

                    // The screen closes after any response that parses, success or not; only a
                    // JSONException leaves it open.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the soft keyboard when the screen goes away, including after finish() in
        // saveData.
        hideKeyboard();
    }
}
