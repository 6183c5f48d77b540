/*
 * Runs the settings screen where a signed-in user views and edits their profile, changes their
 * avatar, clears the cache, checks for an app update and logs out. On creation it binds views,
 * seeds the avatar preview from stored preferences, builds the birthday, sex and photo-source
 * pickers and fetches the profile with getUserInfo. Edits go to the server one field at a time
 * through updateUserInfo, or all together through saveData for the birthday. Child screens report
 * back through onActivityResult. The fields realName, sex and selectList are shared state that
 * every callback keeps in step with what the views show. Each onResume schedules a session check
 * that logs the user out when the server answers that a login is needed.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.base.StrCallback;
import com.branelix.yimengzhilian.bean.LoginBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.interfaces.ChooseDialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.CacheTools;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.VersionUpdate.VersionUpdateUtil;
import com.branelix.yimengzhilian.utils.dialog.ChooseDialogFragment;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function:设置
 */
public class PersonCenterActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.activity_personal_info_textView_name)
    TextView activityPersonalInfoTextViewName;
    @BindView(R.id.activity_personal_info_linearLayout_number)
    LinearLayout activityPersonalInfoLinearLayoutNumber;
    @BindView(R.id.activity_personal_info_textView_number)
    TextView activityPersonalInfoTextViewNumber;
    @BindView(R.id.activity_personal_info_textView_birthday)
    TextView activityPersonalInfoTextViewBirthday;
    @BindView(R.id.out_login)
    TextView outLogin;
    @BindView(R.id.layout_account)
    LinearLayout layoutAccount;
    @BindView(R.id.account_text)
    TextView accountText;
    @BindView(R.id.layout_birthday)
    LinearLayout layoutBirthday;
    @BindView(R.id.layout_bank)
    LinearLayout layoutBank;
    @BindView(R.id.bank_text)
    TextView bankText;
    @BindView(R.id.layout_home)
    LinearLayout layoutHome;
    @BindView(R.id.home_text)
    TextView homeText;
    @BindView(R.id.layout_ids)
    LinearLayout layoutIds;
    @BindView(R.id.textView_ids)
    TextView textViewIds;
    @BindView(R.id.layout_update_pwd)
    LinearLayout layoutUpdatePwd;
    @BindView(R.id.layout_set_paypwd)
    LinearLayout layout_set_paypwd;
    @BindView(R.id.layout_clear)
    LinearLayout layoutClear;
    @BindView(R.id.layout_sex)
    LinearLayout layoutSex;
    @BindView(R.id.textView_sex)
    TextView textViewSex;
    @BindView(R.id.my_text1)
    TextView myText1;
    @BindView(R.id.my_text2)
    TextView myText2;
    @BindView(R.id.my_text3)
    TextView myText3;
    @BindView(R.id.my_text4)
    TextView myText4;
    @BindView(R.id.my_text5)
    TextView myText5;
    @BindView(R.id.my_text6)
    TextView myText6;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.layout_portrait)
    LinearLayout layoutPortrait;

    /**
     * Swaps helperLayout between loading, error and data views; getData drives it, and its error
     * view re-runs getData(-1) as a retry.
     */
    private VaryViewHelper helper;

    /**
     * Sex code as the server sends it: "1" is shown as male and "2" as female. It is set by
     * getUserInfo and by a successful sex edit, and saveData sends it back unchanged.
     */
    private String sex;
    /**
     * Set only by the birthday picker, in yyyy-MM-dd form; until then saveData sends it as null.
     */
    private String birthday;
    /**
     * Current real name. saveData sends it along with sex and birthday, so it must already hold
     * the loaded name or a birthday save would send a stale or null name.
     */
    private String realName;
    private TimePickerView pvTime;
    private OptionsPickerView optionsPickerView;
    /**
     * The order matters: the picker index plus one becomes the sex code, so index 0 ("男") gives
     * "1" and index 1 ("女") gives "2".
     */
    private List<String> list;
    /**
     * Holds at most one LocalMedia, the avatar shown by the full-screen preview. Every writer
     * clears it before adding, so index 0 is always the newest avatar.
     */
    private List<LocalMedia> selectList;
    /**
     * Offers camera or album. It is shown only from the PermissionGen success callback, after the
     * camera and storage permissions are granted.
     */
    private ChooseDialogFragment chooseDialogFragment;

    @BindView(R.id.ll_accountnum_security)
    View ll_accountnum_security;
    @BindView(R.id.ll_about)
    View ll_about;
    @BindView(R.id.tv_about)
    TextView tv_about;

    @Override
    public int getLayoutId() {
        return R.layout.layout_person_center;
    }

    /**
     * Matched in onActivityResult's non-OK branch. The child screen must finish with resultCode 1,
     * not RESULT_OK, for these codes to be handled.
     */
    private final int updateTelPageRequestCode=1;
    private final int updatePwdPageRequestCode=2;
    private final int updateUsernamePageRequestCode=3;
    /**
     * Runs on the main thread. Message 1 comes from the cache-clear runnable; it shows the success
     * toast and hides the progress dialog opened in the clear-cache ok() handler.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
               showToast(getResources().getString(R.string.set_clear_cache_success));
                CustomProgress.hideProgress();
            }
        }
    };
    /**
     * Epoch milliseconds of the last portrait tap that was let through;
     * isHeadiconUpdateClickContinuousPoint reads and updates it.
     */
    private long headiconUpdateClickTime=0;//相当于flag,0代表未点击头像

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any view field is used; titleBar just below would otherwise be null.
        ButterKnife.bind(this);
        titleBar.setTitle("设置");
        titleBar.leftBack(this);
        selectList = new ArrayList<>();
        // Seeds the preview from the stored avatar so tapping the image works before the network
        // reply arrives. getCompleteImageUrl turns the stored value into a full URL.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readAvatar())) {
            selectList.clear();
            LocalMedia media = new LocalMedia();
            media.setPath(BaseContent.getCompleteImageUrl(MyApplication.getInstance().getBaseSharePreference().readAvatar()));
            selectList.add(media);
        }
        helper = new VaryViewHelper(helperLayout);
        helper.setContext(this);
        // Calendar months are zero-based, so set(1949, 9, 1) is 1 October 1949. Together with
        // today as the upper bound, this limits which birthdays can be chosen.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1949, 9, 1);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the date, for example 3 May 1990 becomes "1990-05-03". It shows the
                // value at once, then saveData posts it together with the current sex and
                // realName.
                String str = DateMethod.DateGetTime(date, "yyyy-MM-dd");
                activityPersonalInfoTextViewBirthday.setText(str);
                birthday = str;
                saveData();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setRangDate(startDate, Calendar.getInstance()).setSubmitColor(Color.parseColor("#1B82D2")).setCancelColor(Color.parseColor("#1B82D2")).isDialog(false).build();
        // Opens the picker on today's date rather than on a previously saved birthday.
        pvTime.setDate(Calendar.getInstance());
        list = new ArrayList<>();
        list.add("男");
        list.add("女");
        optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the zero-based index into list, so choosing "女" (index 1) sends sex
                // = "2". The label and the sex field change only after the server confirms the
                // edit.
                updateUserInfo("sex", (options1 + 1) + "");
            }
        }).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).isDialog(false).build();
        optionsPickerView.setPicker(list);
        // The profile shown on this screen comes from getUserInfo. Its reply overwrites name, sex,
        // mobile and, when the reply has one, the avatar seeded above.
        getUserInfo();
        chooseDialogFragment = new ChooseDialogFragment();
        // Position 0 is the camera and position 1 the album. Both ask PictureSelector for one
        // cropped and compressed image under CHOOSE_REQUEST, which onActivityResult handles.
        chooseDialogFragment.setDataCallback(new String[]{getResources().getString(R.string.personal_take_photo), getResources().getString(R.string.personal_from_album)}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int position) {
                switch (position) {
                    case 0:
                        //拍照
                        PictureSelector.create(PersonCenterActivity.this).openCamera(PictureMimeType.ofImage()).maxSelectNum(1).selectionMode(PictureConfig.SINGLE).enableCrop(true).compress(true).circleDimmedLayer(false).showCropFrame(true).showCropGrid(true).forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case 1:
                        //本地相册
                        PictureSelector.create(PersonCenterActivity.this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).selectionMode(PictureConfig.SINGLE).enableCrop(true).compress(true).isCamera(false).circleDimmedLayer(false).showCropFrame(true).showCropGrid(true).forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
            }
        });
        // Fills the "about" label with the installed version name.
        versionNumberUiCreate();
        ll_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap on the about row starts a fresh version check against the server.
                versionUpdate_before(PersonCenterActivity.this, "http://app-api.example/android/android_code.php");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the @PermissionSuccess or @PermissionFail
        // method whose requestCode matches, here 105.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Reached only when all permissions asked for under code 105 are granted.
     */
    @PermissionSuccess(requestCode = 105)
    public void doSomething() {
        chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
    }

    @PermissionFail(requestCode = 105)
    public void doFailSomething() {
        showToast(getResources().getString(R.string.no_photo_permission));
    }

    @OnClick({R.id.layout_sex, R.id.circleImageView, R.id.layout_ids, R.id.layout_portrait, R.id.layout_set_paypwd, R.id.layout_birthday, R.id.layout_name, R.id.layout_clear, R.id.layout_update_pwd, R.id.out_login, R.id.activity_personal_info_linearLayout_number, R.id.ll_accountnum_security})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_sex:
                optionsPickerView.show();
                break;
            // Every case below only opens a picker, a dialog or another screen. Server writes
            // happen later, in the picker callbacks, dialog handlers or onActivityResult.
            case R.id.layout_name:
                /**
                 * 修改姓名，跳到指定页面
                 */
                Intent intent=new Intent(PersonCenterActivity.this, MyUpdateUsernameActivity.class);
                // The name screen reports back under request code 3 with resultCode 1 and the new
                // name in the "str" extra, which onActivityResult passes to updateUserInfo.
                startActivityForResult(intent,updateUsernamePageRequestCode);
                PersonCenterActivity.this.overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.layout_ids:
                startActivity(MyAddressActivity.class);
                break;
            case R.id.layout_clear:
                DialogUtil.showCustomDialog(this, getResources().getString(R.string.set_whether_cache), getResources().getString(R.string.sure), getResources().getString(R.string.my_call_cancel), new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        CustomProgress.show(PersonCenterActivity.this, getResources().getString(R.string.clearing), true, null);
                        // A Handler built here is tied to the main looper, so the cache clear runs
                        // on the UI thread about 500 ms after the progress dialog appears. The
                        // dialog therefore gets a chance to show before the work starts.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //清理缓存
                                CacheTools.clearAppCache(PersonCenterActivity.this);
                                // Routes completion through the field handler, which hides the
                                // progress dialog and shows the toast.
                                handler.sendEmptyMessage(1);
                            }
                        }, 500);
                    }

                    @Override
                    public void no() {

                    }
                });
                break;
            case R.id.layout_birthday:
                pvTime.show();
                break;
            case R.id.layout_update_pwd:
                Intent intent_mobile=new Intent(this,LiveUpdatePwdActivity.class);
                startActivity(intent_mobile);
                break;
            case R.id.layout_set_paypwd:
                Intent intent_uppwd = new Intent(this, MyUpdatePwdActivity.class);
                // Passes pageType 1 to the password screen, the same screen used here for the
                // pay-password row.
                intent_uppwd.putExtra("pageType",1);
                startActivity(intent_uppwd);
                PersonCenterActivity.this.overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.layout_portrait:
                // Drops repeat taps within two seconds so permission requests and choosers do not
                // stack up.
                if(isHeadiconUpdateClickContinuousPoint()){
                    return;
                }
                // Request code 105 must match the @PermissionSuccess and @PermissionFail
                // annotations above, or neither callback fires.
                PermissionGen.with(PersonCenterActivity.this).addRequestCode(105).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request();
                break;
            case R.id.circleImageView:
                // Previews selectList from index 0, which holds the stored avatar from onCreate or
                // a later server or upload result.
                PictureSelector.create(PersonCenterActivity.this).themeStyle(R.style.picture_black_style).openExternalPreview(0, selectList);
                break;
            case R.id.out_login:
                // outLogin runs only when the user confirms in the dialog.
                DialogUtil.showCustomDialog(this, getResources().getString(R.string.set_whether_outLogin), getResources().getString(R.string.sure), getResources().getString(R.string.my_call_cancel), new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        outLogin();
                    }

                    @Override
                    public void no() {
                    }
                });
                break;
            case R.id.activity_personal_info_linearLayout_number:
                Intent intent_tel = new Intent(this, LiveUpdateTelActivity.class);
                startActivity(intent_tel);
                break;
            case R.id.ll_accountnum_security:
                Intent intent_accvous = new Intent(this, LiveAccountnumSecurityActivity.class);
                startActivity(intent_accvous);
                break;
        }
    }

    /**
     * Passing -1 shows the loading view first, which is how the retry buttons call it. Any other
     * value fetches without changing the view until the reply arrives.
     */
    private void getData(int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        OkHttpUtils.post().url("http://member-api.example/index.php?controller=memberapi&action=getUserInfo").tag(this).params(S_RequestParams.SingleUserId()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData(-1);
                    }
                });
            }

            @Override
            public void onResponse(String response, int id) {
                // Success needs error_code "0". A JSON parse failure is only printed, leaving
                // whichever helper view was already showing.
                LogUtils.e("=====response=====", response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optString("error_code").equals("0")) {
                        helper.showDataView();
                        // The parsed bean may be null; then the data view is shown but nothing is
                        // filled in.
                        LoginBean bean = FastJsonUtils.parseObject(object.optString("data"), LoginBean.class);
                        if (bean != null) {
                            activityPersonalInfoTextViewNumber.setText(bean.getMobile());
                            // Replaces the preview only when the reply has an avatar; otherwise
                            // the earlier entry stays.
                            if (!TextUtils.isEmpty(bean.getHead_ico())) {
                                selectList.clear();
                                LocalMedia media = new LocalMedia();
                                media.setPath(bean.getHead_ico());
                                selectList.add(media);
                            }
                            Glide.with(getApplicationContext()).load(bean.getHead_ico()).into(circleImageView);
                            if (!TextUtils.isEmpty(bean.getTrue_name())) {
                                realName = bean.getTrue_name();
                                activityPersonalInfoTextViewName.setText(realName);
                            }
                            if (!TextUtils.isEmpty(bean.getBirthday())) {
                                activityPersonalInfoTextViewBirthday.setText(bean.getBirthday());
                            }
                            // Here any sex other than "1" shows as female, unlike getUserInfo,
                            // which leaves the label blank for codes other than "1" and "2".
                            textViewSex.setText(TextUtils.equals(bean.getSex(), "1") ? getResources().getString(R.string.personal_boy) : getResources().getString(R.string.personal_girl));
                            if (!TextUtils.isEmpty(bean.getRand_id())) {
                                textViewIds.setText(bean.getRand_id());
                            }
                        }
                    } else {
                        helper.showErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(-1);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends no parameters. It needs return_code "success", and reads head_ico, true_name, sex and
     * mobile from the data object.
     */
    private void getUserInfo(){
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.get().url("http://app-api.example/index.php?controller=theapi&action=userinfo").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast; the fields keep their previous values.
                showToast("获取个人信息异常");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("PersonCenterActivity","getUserInfo.response="+response);
                try {
                    JSONObject obj=new JSONObject(response);
                    if(TextUtils.equals(obj.getString("return_code"),"success")){
                        String head_ico=obj.getJSONObject("data").optString("head_ico");
                        String true_name=obj.getJSONObject("data").optString("true_name");
                        String sex=obj.getJSONObject("data").optString("sex");
                        String mobile=obj.getJSONObject("data").optString("mobile");
                        // Any empty value is turned into "", so the setText and sex.equals calls
                        // below never receive null.
                        if(TextUtils.isEmpty(head_ico)){
                            head_ico="";
                        }
                        if(TextUtils.isEmpty(true_name)){
                            true_name="";
                        }
                        if(TextUtils.isEmpty(sex)){
                            sex="";
                        }
                        if(TextUtils.isEmpty(mobile)){
                            mobile="";
                        }
                        // An empty avatar leaves selectList and the image as they were, so the
                        // avatar seeded in onCreate survives.
                        if(!TextUtils.isEmpty(head_ico)){
                            selectList.clear();
                            LocalMedia media = new LocalMedia();
                            media.setPath(head_ico);
                            selectList.add(media);
                            Glide.with(getApplicationContext()).load(head_ico).into(circleImageView);
                        }
                        activityPersonalInfoTextViewName.setText(true_name);
                        // Maps "1" to male and "2" to female; any other code, including "", shows
                        // an empty label.
                        textViewSex.setText(TextUtils.equals(sex,"1")?getResources().getString(R.string.personal_boy):(sex.equals("2")?getResources().getString(R.string.personal_girl):""));
                        activityPersonalInfoTextViewNumber.setText(mobile);
                        realName = true_name;
                        // The qualified name is needed because the local variable sex hides the
                        // field; a plain assignment would not update the shared state.
                        PersonCenterActivity.this.sex = sex;
                    }else{
                        showToast("获取个人信息失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("获取个人信息异常");
                }
            }
        });
    }

    /**
     * 保存
     */
    private void saveData() {
        // Posts sex, birthday and realName in one request. On error_code "0" it stores the name in
        // preferences and posts RefreshEvent("realName") so other EventBus subscribers can
        // refresh.
        OkHttpUtils.post().url("http://member-api.example/index.php?controller=memberapi&action=modifyUserInfo").tag(this).params(S_RequestParams.ChangePersonMessage(sex, birthday, realName)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(getResources().getString(R.string.net_request_time_out));
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optString("error_code").equals("0")) {
                        showToast(getResources().getString(R.string.personal_save_success));
                        MyApplication.getInstance().getBaseSharePreference().saveRealname(realName);
                        EventBus.getDefault().post(new RefreshEvent("realName"));
                    } else {
                        showToast(getResources().getString(R.string.personal_save_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends one key and value as GET parameters. The label and the cached field change only after
     * the server confirms, so a rejected edit leaves the screen showing the old value.
     */
    private void updateUserInfo(String key,String value) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(key,value);
        OkHttpUtils.get().url("http://app-api.example/index.php?controller=theapi&action=edit_uinfo").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("修改异常");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("PersonCenterActivity","updateUserInfo.response="+response);
                try {
                    JSONObject obj=new JSONObject(response);
                    // Success needs both return_code "success" and a data value that is a JSON
                    // object.
                    if(TextUtils.equals(obj.getString("return_code"),"success")){
                        try{
                            // data 不是对象时表示失败，转到 catch 显示其内容
                            obj.getJSONObject("data");
                            showToast("修改成功");
                            // Only the keys "true_name", "sex" and "mobile" update the view. For
                            // example, key "sex" with value "2" sets the label to "女" and the sex
                            // field to "2".
                            if(key.equals("true_name")){
                                activityPersonalInfoTextViewName.setText(value);
                                MyApplication.getInstance().getBaseSharePreference().saveRealname(value);
                                realName = value;
                            }else if(key.equals("sex")){
                                textViewSex.setText(value.equals("1") ? "男" : "女");
                                sex = value;
                            }else if(key.equals("mobile")){
                                activityPersonalInfoTextViewNumber.setText(value);
                            }
                        }catch (Exception e){
                            // Any exception in the success path ends up here, including one thrown
                            // after the success toast. An empty data value falls back to the
                            // generic failure text.
                            String data=obj.getString("data");
                            if(TextUtils.isEmpty(data)){
                                data="修改失败";
                            }
                            showToast(data);
                        }
                    }else{
                        showToast("修改失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("修改异常");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1, so the custom resultCode 1 used by the child screens always takes the
        // else branch below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                /**
                 * 上传头像
                 */
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Single-selection mode means the result list is expected to hold exactly one
                    // item; an empty list would throw here.
                    LocalMedia media = images.get(0);
                    String uri = "";
                    // Picks the file to upload: the cropped path if it was only cropped, the
                    // compressed path if it was compressed at all, and otherwise the original
                    // path.
                    if (media.isCut() && !media.isCompressed()) {
                        uri = media.getCutPath();
                    } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                        uri = media.getCompressPath();
                    } else {
                        // Handles an original path that begins with the server prefix. If the
                        // prefix occurs again later, everything before that last occurrence is
                        // kept; for example prefix+"a/"+prefix+"b.jpg" becomes prefix+"a/".
                        // Otherwise the whole path is used.
                        if(media.getPath().startsWith("http://member-api.example/")){
                            int index=media.getPath().lastIndexOf("http://member-api.example/");
                            if(index!=0){
                                uri=media.getPath().substring(0,media.getPath().lastIndexOf("http://member-api.example/"));
                            }else{
                                uri = media.getPath();
                            }
                        }else{
                            uri = media.getPath();
                        }
                    }
                    // An empty path skips the upload. userHeadiconUp also returns early if no file
                    // exists at that path.
                    if(!TextUtils.isEmpty(uri)){
                        userHeadiconUp(uri);
                    }
                    break;
            }
        }else {
            if(requestCode==updateTelPageRequestCode && resultCode==1){
                // The child must attach an Intent, because data is read without a null check. A
                // missing "tel" extra becomes "", and that is still sent as the new mobile.
                String mtel=data.getStringExtra("tel");
                if(TextUtils.isEmpty(mtel)){
                    mtel="";
                }
                LogUtils.e("PersonCenterActivity","onActivityResult.requestCode==1,tel="+mtel);
                updateUserInfo("mobile",mtel);
            }else if(requestCode==updatePwdPageRequestCode && resultCode==1){
                // A finished password change logs the user out, sending them back to the login
                // screen.
                outLogin();
            }else if(requestCode==updateUsernamePageRequestCode && resultCode==1){
                // The new name comes from the "str" extra; updateUserInfo updates the label,
                // preferences and realName only after the server accepts it.
                updateUserInfo("true_name",data.getStringExtra("str"));
            }
        }
    }

    /**
     * 上传头像
     */
    public void toService(String uri) {
        final File f = new File(uri);
        if (!f.exists()) {
            return;
        }
        // This progress dialog is hidden in onError or, after a successful upload, by
        // savePortrait's callbacks.
        CustomProgress.show(this, getResources().getString(R.string.personal_upload), true, null);
        OkHttpUtils.post().url("http://member-api.example/index.php?controller=memberapi&action=uploadImgs").addParams("upload_dir", "user_ico").addFile("file", uri.substring(uri.lastIndexOf("/") + 1), f).build().execute(new StringCallback() {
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
                    if (TextUtils.equals("0", obj.optString("error_code"))) {
                        // Shows the local file right away; savePortrait then records the server's
                        // imgurl as the account avatar.
                        Glide.with(PersonCenterActivity.this).load(uri).apply(GlideUtils.options2()).into(circleImageView);
                        String image = obj.getJSONObject("data").getString("imgurl");
                        if (!TextUtils.isEmpty(image)) {
                            savePortrait(image);
                        }
                    } else {
                        showToast(obj.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Registers the uploaded image URL as the avatar. On error_code "0" it stores the full URL,
     * rebuilds the preview from the stored value and posts RefreshEvent("image").
     */
    private void savePortrait(final String url) {
        OkHttpUtils.post().url("http://member-api.example/index.php?controller=memberapi&action=modifyUserAvatar").tag(this).params(S_RequestParams.ChangeUserHeadPortrait(url)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The progress dialog is hidden before parsing, so a parse failure cannot leave it
                // on screen.
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        MyApplication.getInstance().getBaseSharePreference().saveAvatar(BaseContent.getCompleteImageUrl(url));
                        selectList.clear();
                        LocalMedia media = new LocalMedia();
                        media.setPath(BaseContent.getCompleteImageUrl(MyApplication.getInstance().getBaseSharePreference().readAvatar()));
                        selectList.add(media);
                        showToast("修改成功");
                        EventBus.getDefault().post(new RefreshEvent("image"));
                    } else {
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 用户头像更改
     */
    private void userHeadiconUp(final String uri) {
        final File f = new File(uri);
        if (!f.exists()) {
            return;
        }
        CustomProgress.show(this, getResources().getString(R.string.personal_upload), true, null);
        OkHttpUtils.post().url("http://app-api.example/index.php?controller=theapi&action=user_ico_upload").addFile("userIcoFile", uri.substring(uri.lastIndexOf("/") + 1), f).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("头像上传异常");
            }

            @Override
            public void onResponse(String response, int id) {
                // Hides the progress dialog first, so every reply, good or bad, closes it.
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals("success", obj.optString("return_code"))) {
                        String image = obj.getJSONObject("data").getString("fileSrc");
                        if (!TextUtils.isEmpty(image)) {
                            // Loads from the local file so the new avatar appears without a second
                            // download.
                            Glide.with(PersonCenterActivity.this).load(uri).into(circleImageView);//从本地文件加载
                            // Stores fileSrc exactly as returned. The preview gets the same value,
                            // while onCreate passes the stored avatar through getCompleteImageUrl.
                            MyApplication.getInstance().getBaseSharePreference().saveAvatar(image);
                            selectList.clear();
                            LocalMedia media = new LocalMedia();
                            media.setPath(image);
                            selectList.add(media);
                            showToast("修改成功");
                        } else {
                            showToast("头像上传失败");
                        }
                    } else {
                        showToast("头像上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("头像上传异常");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes PictureSelector's cache files, so crop and compress paths from this screen
        // should not be used after it closes.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * The logout request is not waited for; its reply is only logged. Local logout happens at once
     * whatever the server answers.
     */
    private void outLogin() {
        OkHttpUtils.get().url("http://app-api.example/index.php?controller=theapi&action=logout").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("PersonCenterActivity","outLogin.response="+response);
            }
        });
        // Must stay before removeUserAllinfomation, because exitOnline reads the user id from
        // preferences while building its parameters.
        exitOnline();

        MyApplication.getInstance().removeUserAllinfomation();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to screens from
        // the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
    /**
     * Sends zx_status "0" for the current user id, with the reply only logged.
     */
    private void exitOnline() {
        OkHttpUtils.get().url("http://app-api.example/theapi/edit_uinfo").addParams("user_id",MyApplication.getInstance().getBaseSharePreference().readUserId()).addParams("zx_status","0").build().execute(new StrCallback() {
            @Override
            public void onResponse(String response, int id) {
                com.blankj.utilcode.util.LogUtils.e(response);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including a return from a child screen, re-checks the session after about
        // one second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isEffectiveLoginCookie();
            }
        },1000);
    }

    /**
     * 判断cookie是否过期
     */
    private void isEffectiveLoginCookie(){
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.get().url("http://app-api.example/index.php?controller=theapi&action=userinfo").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("PersonCenterActivity","isEffectiveLoginCookie.response="+response);
                try {
                    JSONObject obj=new JSONObject(response);
                    if(!TextUtils.equals(obj.getString("return_code"),"success")){
                        String data=obj.getString("data");
                        if(TextUtils.isEmpty(data)){
                            data="获取个人信息失败";
                        }
                        // Only the exact data text "请登录" forces a logout. The one-second delay
                        // gives the toast time to show before the login screen replaces this one.
                        if(data.equals("请登录")){
                            showToast("登录失效请重新登录");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    outLogin();
                                }
                            },1000);
                        }
                    }
                } catch (JSONException e) {
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Returns true when the tap comes within 2000 ms of the last tap let through. Example: taps at
     * 10000, 11500 and 12500 ms give false, true, false; the rejected tap does not reset the
     * timer, so 12500 is measured from 10000.
     */
    private boolean isHeadiconUpdateClickContinuousPoint(){
        long currentClickTime=new Date().getTime();
        Log.e("debug666",currentClickTime+" "+headiconUpdateClickTime+" "+(currentClickTime-headiconUpdateClickTime));
        // Zero marks "no tap yet", so the first tap is always let through and its time recorded.
        if(headiconUpdateClickTime==0){
            headiconUpdateClickTime=currentClickTime;
            return false;
        }
        if((currentClickTime-headiconUpdateClickTime)<=2000){
            return true;
        }
        headiconUpdateClickTime=currentClickTime;
        return false;
    }

    /**
     * Sets the label to "关于 " plus the version name, for example "关于 1.2.0". If the package lookup
     * fails, the exception is swallowed and the layout's text stays.
     */
    private void versionNumberUiCreate(){
        try {
            String pkName = this.getPackageName();
            String versionName = this.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            tv_about.setText("关于 "+versionName);
        } catch (Exception e) {
        }
    }

    /**
     * Created with the activity on the main thread, so Runnables posted to it from OkHttp's
     * background callbacks run on the UI thread, where toasts can be shown.
     */
    Handler handler_versionUpdate_before = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 每一次检测更新
     */
    private void versionUpdate_before(Context context, String versionUpdatePhpUrl) {
        OkHttpClient client;
        Request request;
        String httpurl=versionUpdatePhpUrl;
        client = new OkHttpClient();
        request = new Request.Builder().get().url(httpurl).build();
        final Context finalContext = context;
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e("PersonCenterActivity","versionUpdate_before.onFailure_err:"+e.toString());
                handler_versionUpdate_before.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast("版本检测失败,请检查您的网络情况");
                    }
                },0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it; the failure branch below closes
                    // the response itself instead.
                    String jsonStr = response.body().string();
                    try {
                        String pkName = finalContext.getPackageName();
                        final int versionCode = finalContext.getPackageManager()
                                .getPackageInfo(pkName, 0).versionCode;
                        JSONObject obj = new JSONObject(jsonStr);
                        // A missing or non-numeric versionCode throws, and the catch shows
                        // "版本检测异常".
                        final int versionCode_server = Integer.parseInt(obj.get("versionCode").toString());
                        handler_versionUpdate_before.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Only a strictly higher server code starts the update. Server 12
                                // against installed 11 starts it; 11 against 11 shows "已是最新版本".
                                if(versionCode_server>versionCode){//服务器版本比本地版本高
                                    VersionUpdateUtil.getInstance().versionUpdate(1000,1,PersonCenterActivity.this,"http://app-api.example/android/android_code.php",PersonCenterActivity.this);
                                }else {//本地版本已是最新版本
                                    showToast("已是最新版本");
                                }
                            }
                        },0);
                    } catch (Exception e) {
                        Log.e("PersonCenterActivity","versionUpdate_before.onResponse_err:"+e.toString());
                        handler_versionUpdate_before.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showToast("版本检测异常");
                            }
                        },0);
                    }
                } else {
                    // An HTTP error status leaves the body unread, so the response is closed here
                    // before the failure toast.
                    response.close();
                    handler_versionUpdate_before.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showToast("版本检测异常");
                        }
                    },0);
                }
            }
        });
    }
}
