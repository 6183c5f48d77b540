/*
 * Edit screen for a shop's profile, working in one of two modes chosen by the "flag" extra. In
 * create mode (isSet true), a picked logo is only kept locally. Pressing the button then validates
 * the form and uploads the logo through toService; saveData posts the new shop, and isExitData
 * stores the shop status, id and expiry in preferences before finishing. In edit mode, a picked
 * logo is uploaded at once and saved through savePortrait, while the button sends only the text
 * fields through changeData. The region picker is built once from a bundled area.json and writes
 * the three region id fields that both save requests read.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.RegionsBean.CityModel;
import com.branelix.yimengzhilian.bean.RegionsBean.DistrictModel;
import com.branelix.yimengzhilian.bean.RegionsBean.ProvinceModel;
import com.branelix.yimengzhilian.bean.ShopMessageBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.interfaces.ChooseDialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.GetJsonDataUtil;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.ChooseDialogFragment;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the logo row, the location row and the submit button, which
 * onCreate registers.
 */
public class ShopDataEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.shop_logo)
    CircleImageView shopLogo;
    @BindView(R.id.shop_logo_layout)
    RelativeLayout shopLogoLayout;
    @BindView(R.id.shop_name)
    EditText shopName;
    @BindView(R.id.shop_location)
    EditText shopLocation;
    @BindView(R.id.shop_wx)
    EditText shopWx;
    @BindView(R.id.shop_qq)
    EditText shopQq;
    @BindView(R.id.shop_introduce)
    EditText shopIntroduce;
    @BindView(R.id.shop_weizhi)
    TextView shopWeizhi;
    @BindView(R.id.layout_location)
    LinearLayout layoutLocation;
    @BindView(R.id.add_button)
    Button addButton;

    /**
     * Shop record passed in the "data" extra; when present, its values prefill the form, and it is
     * read only in onCreate.
     */
    private ShopMessageBean data;
    /**
     * Filled from the incoming record or from the picker's getSort values; region1Id is the one
     * the submit check requires, and the picker stores an empty string for levels the chosen place
     * lacks.
     */
    private String region1Id;//省份地区id 必传
    private String region2Id;//市id   选传
    private String region3Id;//区域id   选传

    /**
     * Three-level picker built in initJsonData; onClick shows it, so initJsonData must run in
     * onCreate before any click.
     */
    private OptionsPickerView areaOptions;

    /**
     * Parsed provinces, kept so the picker callback can map the selected indexes back to region
     * ids.
     */
    private ArrayList<ProvinceModel> list = new ArrayList<>();
    /**
     * Three parallel lists fed to the picker: options1Items[i] is province i's name,
     * options2Items[i][c] is city c of that province, and options3Items[i][c][d] is district d of
     * that city.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Local path of the cropped, compressed logo from the picture selector; create mode requires
     * it before submitting.
     */
    private String imgPath;
    /**
     * Dialog offering camera or album; it is shown only from the permission success callback.
     */
    private ChooseDialogFragment chooseDialogFragment;

    /**
     * True when the "flag" extra is set, selecting create mode: the logo upload waits until submit
     * and is followed by the addShop request.
     */
    private boolean isSet;
    private boolean status;//保存后是否返回主页
    /**
     * Server URL of the uploaded logo, set by toService and sent by saveData.
     */
    private String logo;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_edit_data;
    }

    /**
     * Hands the result to PermissionGen, which calls whichever annotated method below matches the
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs when the camera and storage permissions requested with code 105 in onClick are granted.
     */
    @PermissionSuccess(requestCode = 105)
    public void doSomething() {
        chooseDialogFragment.show(getSupportFragmentManager(),"ChooseDialogFragment");
    }

    @PermissionFail(requestCode = 105)
    public void doFailSomething(){
        showToast(getResources().getString(R.string.no_photo_permission));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        titleBar.setTitle("店铺信息");
        titleBar.leftBack(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle != null) {
            data = bundle.getParcelable("data");
            if(data != null){
                setData(data);
            }
        }

        // Read after setData; it decides only whether isExitData reopens MainActivity after a
        // successful create.
        status = intent.getBooleanExtra("status",false);

        isSet = intent.getBooleanExtra("flag",false);

        addButton.setOnClickListener(this);
        layoutLocation.setOnClickListener(this);
        shopLogoLayout.setOnClickListener(this);

        // Builds the region lists and the picker synchronously from the asset file during
        // onCreate.
        initJsonData();

        chooseDialogFragment = new ChooseDialogFragment();
        // Option 0 opens the camera and option 1 the gallery; both ask for one image, cropped with
        // a circular overlay and compressed, and return through onActivityResult with
        // PictureConfig.CHOOSE_REQUEST.
        chooseDialogFragment.setDataCallback(new String[]{getResources().getString(R.string.personal_take_photo), getResources().getString(R.string.personal_from_album)}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int position) {
                switch (position) {
                    case 0:
                        PictureSelector.create(ShopDataEditActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .enableCrop(true)
                                .compress(true)
                                .circleDimmedLayer(true)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case 1:
                        PictureSelector.create(ShopDataEditActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .enableCrop(true)
                                .compress(true)
                                .isCamera(false)
                                .circleDimmedLayer(true)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
            }
        });


    }

    /**
     * Copies the record into the form. Region ids come from the record, so an unchanged location
     * still passes the region check in onClick without reopening the picker. The logo is only
     * displayed, so imgPath stays unset until a new image is picked.
     */
    private void setData(ShopMessageBean data) {
        region1Id = data.getProvince();
        region2Id = data.getCity();
        region3Id = data.getArea();
        Glide.with(getApplicationContext()).load(data.getLogo()).apply(GlideUtils.options2()).into(shopLogo);
        shopName.setText(data.getTrue_name());
        shopQq.setText(data.getServer_num());
        shopWx.setText(data.getWechat_num());
        shopIntroduce.setText(data.getShop_desc());
        shopWeizhi.setText(data.getAreaword());
        shopLocation.setText(data.getAddress());
    }

    /**
     * Parses area.json into provinces, builds the three parallel name lists the picker needs, then
     * creates the picker, whose callback turns the selected indexes into display text and region
     * ids. A JSONException is only printed and leaves the lists empty.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this,"area.json");//获取json文件数据

        list.clear();
        try {
            JSONObject jsonObject = new JSONObject(JsonData);
            // The province array sits under the top-level "data" key and is mapped to
            // ProvinceModel objects by FastJsonUtils.
            List<ProvinceModel> objectsList = FastJsonUtils.getObjectsList(jsonObject.getString("data"), ProvinceModel.class);
            //添加省份数据
            list.addAll(objectsList);

            for (int i = 0;i < list.size();i++){//遍历省份
                options1Items.add(list.get(i).getArea_name());

                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                for (int c = 0;c < list.get(i).getCitys().size();c++){//遍历该省份的所有城市
                    String CityName = list.get(i).getCitys().get(c).getArea_name();
                    CityList.add(CityName);//添加城市

                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (list.get(i).getCitys().get(c).getAreas() == null
                            || list.get(i).getCitys().get(c).getAreas().size() == 0){
                        City_AreaList.add("");
                    }else {

                        for (int d = 0;d < list.get(i).getCitys().get(c).getAreas().size();d++){
                            String AreaName = list.get(i).getCitys().get(c).getAreas().get(d).getArea_name();
                            City_AreaList.add(AreaName);//添加该城市所有地区数据
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据

                }

                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        areaOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address;
                // Province without cities: only its name is shown, and the city and district ids
                // are cleared to empty strings.
                if (list.get(options1).getCitys() ==null || list.get(options1).getCitys().size() <=0){
                    address = options1Items.get(options1);
                    // Ids come from getSort on the models, not from the displayed names.
                    region1Id = list.get(options1).getSort();
                    region2Id = "";
                    region3Id = "";
                }else {
                    // Example: indexes (1, 0, 2) give options1Items[1] + " " + options2Items[1][0]
                    // + " " + options3Items[1][0][2]; for a city holding only the "" placeholder,
                    // the text ends in a trailing space.
                    address = options1Items.get(options1) +" "+ options2Items.get(options1).get(option2)+" "+options3Items.get(options1).get(option2).get(options3);
                    region1Id = list.get(options1).getSort();
                    region2Id = list.get(options1).getCitys().get(option2).getSort();
                    // The district id is read only when real districts exist; with the placeholder
                    // row there is no district object to index, so region3Id becomes empty.
                    if (list.get(options1).getCitys().get(option2).getAreas() != null && list.get(options1).getCitys().get(option2).getAreas().size() > 0) {
                        region3Id = list.get(options1).getCitys().get(option2).getAreas().get(options3).getSort();
                    } else {
                        region3Id = "";
                    }
                }


                shopWeizhi.setText(address);
            }
        })
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setCancelColor(Color.parseColor("#41C060"))
                .setSubmitColor(Color.parseColor("#41C060"))
                .setContentTextSize(15)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();

        areaOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only picture-selector results; only the first returned item is used, and only
        // when it was both cropped and compressed.
        if(resultCode == RESULT_OK ) {
            if(requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                if (media != null && media.isCut() && media.isCompressed()) {
                    // The compressed file path is what gets uploaded, either right here in edit
                    // mode or later from onClick in create mode.
                    imgPath = media.getCompressPath();
                    Glide.with(getApplicationContext()).load(imgPath).apply(GlideUtils.options2()).into(shopLogo);
                    //上传logo到服务器
                    if(!isSet){
                        toService(imgPath);
                    }
                }
            }
        }
    }

    /**
     * Uploads the file as multipart under "file" with upload_dir "seller", named by the text after
     * the last '/', so "/a/b/c.jpg" is sent as "c.jpg". A missing file returns before the progress
     * dialog appears. On success the returned URL goes to saveData or savePortrait, which close
     * the still-open dialog; each failure branch closes it here and shows a toast.
     */
    public void toService(String uri) {
        File f = new File(uri);
        if(!f.exists()) return;
        CustomProgress.show(this,getResources().getString(R.string.personal_upload),true,null);
        OkHttpUtils.post().url("http://server.example/index.php?controller=memberapi&action=uploadImgs")
                .addParams("upload_dir", "seller")
                .addFile("file", uri.substring(uri.lastIndexOf("/") + 1), f).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(CustomProgress.dialogIshowing()){
                    CustomProgress.hideProgress();
                }
                showToast("图片文件上传失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // error_code is compared as the string "0"; a missing key gives "" through
                    // optString and counts as failure.
                    if(TextUtils.equals("0",obj.optString("error_code"))){
                        String image = obj.getJSONObject("data").getString("imgurl");
                        if(!TextUtils.isEmpty(image)){
                            logo = image;
                            if(isSet){//保存店铺资料
                                saveData();
                            }else{//只更换logo
                                savePortrait(image);
                            }
                        }else{
                            if(CustomProgress.dialogIshowing()){
                                CustomProgress.hideProgress();
                            }
                            showToast("图片文件上传失败");
                        }
                    }else{
                        if(CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                        showToast(obj.getString("message"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(CustomProgress.dialogIshowing()){
                        CustomProgress.hideProgress();
                    }
                    showToast("图片文件上传失败");
                }
            }
        });
    }

    /**
     * Saves only the new logo URL for an existing shop; on success it posts a RefreshEvent with
     * "vip" so listeners reload. Both callbacks close the progress dialog opened in toService.
     */
    private void savePortrait(String url){
        Map<String,String> params = new LinkedHashMap<>();
        params.put("logo",url);
        OkHttpUtils.post()
                .url("http://server.example/index.php?controller=shopapi&action=modifyShopLogo")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("error_code"),"0")){
                                showToast("修改成功");
                                EventBus.getDefault().post(new RefreshEvent("vip"));
                            }else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Creates the shop from the trimmed text fields, the region ids and the uploaded logo URL,
     * passing null as the second argument. On success it posts the refresh event and then calls
     * isExitData, which finishes the screen.
     */
    private void saveData() {
        OkHttpUtils.post()
                .url("http://server.example/index.php?controller=shopapi&action=addShop")
                .tag(this)
                .params(S_RequestParams.saveShopData(shopName.getText().toString().trim(),null,
                        region1Id,region2Id,region3Id,
                        shopLocation.getText().toString().trim(),shopQq.getText().toString().trim(),shopWx.getText().toString().trim(),
                        shopIntroduce.getText().toString().trim(),logo))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("error_code"),"0")){
                                EventBus.getDefault().post(new RefreshEvent("vip"));
                                isExitData();
                            }else{
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reads the shop status after creation and stores exist_status, seller_id and is_expires in
     * shared preferences; seller_id and is_expires use optString, so a missing key stores "". The
     * screen finishes only when error_code is "0".
     */
    private void isExitData() {
        OkHttpUtils.get().url("http://server.example/index.php?controller=shopapi&action=getShopExistStatus").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("===response===",response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if(TextUtils.equals(obj.getString("error_code"),"0")){
                        String str = obj.getJSONObject("data").getString("exist_status");
                        MyApplication.getInstance().getBaseSharePreference().saveHasShop(str);
                        //店铺id
                        MyApplication.getInstance().getBaseSharePreference()
                                .saveShopId(obj.getJSONObject("data").optString("seller_id"));
                        //是否过期
                        MyApplication.getInstance().getBaseSharePreference()
                                .saveIsOutTime(obj.getJSONObject("data").optString("is_expires"));
                        showToast("保存成功");
                        // When status is set, MainActivity is started with flags asking to clear
                        // the existing task and back stack before this screen finishes.
                        if(status){
                            Intent intent = new Intent(ShopDataEditActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                        ShopDataEditActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Edit-mode save: sends the same fields as saveData but with a null logo, since logo changes
     * go separately through savePortrait. The progress dialog is opened here because no upload
     * precedes this request.
     */
    private void changeData() {
        CustomProgress.show(this,"保存中...",true,null);
        OkHttpUtils.post()
                .url("http://server.example/index.php?controller=shopapi&action=modifyShopInfo")
                .tag(this)
                .params(S_RequestParams.saveShopData(shopName.getText().toString().trim(),null,
                        region1Id,region2Id,region3Id,
                        shopLocation.getText().toString().trim(),shopQq.getText().toString().trim(),shopWx.getText().toString().trim(),
                        shopIntroduce.getText().toString().trim(),null))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(CustomProgress.dialogIshowing()){
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("error_code"),"0")){
                                showToast("修改成功");
                                EventBus.getDefault().post(new RefreshEvent("vip"));
                                ShopDataEditActivity.this.finish();
                            }else{
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The logo row asks for camera and storage permissions with code 105; the choice dialog
        // opens only from the success callback.
        switch (v.getId()) {
            case R.id.shop_logo_layout:
                PermissionGen.with(this)
                        .addRequestCode(105)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();

                break;
            case R.id.layout_location:
                // Hides the keyboard first so it does not cover the picker.
                hideKeyboard();
                areaOptions.show();
                break;
            // Checks run in order: name, region1Id, detailed address, then the picked logo in
            // create mode; the first failing check shows a toast and stops.
            case R.id.add_button:
                if(TextUtils.isEmpty(shopName.getText().toString().trim())){
                    showToast("请填写店铺名称");
                    return;
                }
                if(TextUtils.isEmpty(region1Id)){
                    showToast("请选择所在地区");
                    return;
                }
                if(TextUtils.isEmpty(shopLocation.getText().toString().trim())){
                    showToast("请填写详细地址");
                    return;
                }
                if(isSet){//提交信息
                    if(TextUtils.isEmpty(imgPath)){
                        showToast("请上传店铺logo");
                        return;
                    }
                    // Create mode starts with the logo upload; saveData runs only after the upload
                    // returns a URL.
                    toService(imgPath);
                }else{//修改资料
                    changeData();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture selector's cache files when the screen is destroyed, so a stored
        // imgPath is not relied on afterward.
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
