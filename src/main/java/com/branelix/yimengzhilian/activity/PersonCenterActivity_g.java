/*
 * Shows and edits the user's profile: avatar, name, sex, birthday and bound phone number, with
 * shortcuts to password screens, the address screen, cache clearing and logout. onCreate binds the
 * views, seeds the avatar preview list from the stored avatar, builds the birthday and sex pickers
 * and the camera/album chooser, then loads the profile from the userinfo action. Edits come back
 * either from pickers (sex through updateUserInfo, birthday through saveData) or from child
 * screens through onActivityResult, which sends names, phone numbers and cropped images to the
 * matching request. The selectList field and the realName, sex and birthday fields are shared
 * state that these network callbacks rewrite. Each resume re-checks the login after one second and
 * logs out when the server asks for a login.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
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
import com.branelix.yimengzhilian.bean.LoginBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.interfaces.ChooseDialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.CacheTools;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.ChooseDialogFragment;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的中心
 */
public class PersonCenterActivity_g extends BaseActivity {


    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so no code
     * may touch them earlier.
     */
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.layout_portrait)
    LinearLayout layoutPortrait;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.layout_sex)
    LinearLayout layoutSex;
    @BindView(R.id.layout_birthday)
    LinearLayout layoutBirthday;
    @BindView(R.id.layout_ids)
    LinearLayout layoutIds;
    @BindView(R.id.layout_home)
    LinearLayout layoutHome;
    @BindView(R.id.layout_bank)
    LinearLayout layoutBank;
    @BindView(R.id.layout_account)
    LinearLayout layoutAccount;
    @BindView(R.id.out_login)
    TextView outLogin;
    @BindView(R.id.textView_sex)
    TextView textViewSex;
    @BindView(R.id.textView_ids)
    TextView textViewIds;
    @BindView(R.id.home_text)
    TextView homeText;
    @BindView(R.id.bank_text)
    TextView bankText;
    @BindView(R.id.account_text)
    TextView accountText;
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
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.layout_set_paypwd)//设置支付密码
            LinearLayout layout_set_paypwd;
    @BindView(R.id.layout_update_pwd)
    LinearLayout layoutUpdatePwd;
    @BindView(R.id.activity_personal_info_textView_name)
    TextView activityPersonalInfoTextViewName;
    @BindView(R.id.activity_personal_info_linearLayout_number)
    LinearLayout activityPersonalInfoLinearLayoutNumber;
    @BindView(R.id.activity_personal_info_textView_number)
    TextView activityPersonalInfoTextViewNumber;
    @BindView(R.id.activity_personal_info_textView_birthday)
    TextView activityPersonalInfoTextViewBirthday;

    @BindView(R.id.layout_clear)
    LinearLayout layoutClear;


    /**
     * Camera/album chooser built in onCreate and shown only from doSomething, that is, after
     * PermissionGen grants request code 105.
     */
    private ChooseDialogFragment chooseDialogFragment;

    /**
     * Switches helperLayout between the loading, error and data views; only getData drives it.
     */
    private VaryViewHelper helper;
    /**
     * Its selected index is turned into the server's sex code by adding one in onOptionsSelect.
     */
    private OptionsPickerView optionsPickerView;//性别
    /**
     * Picker entries in index order: index 0 is "男" and index 1 is "女"; the plus-one mapping in
     * onOptionsSelect depends on this order.
     */
    private List<String> list;
    private TimePickerView pvTime;
    /**
     * realName, sex and birthday are the last known profile values. saveData sends all three at
     * once, so each must hold the current value when the birthday changes; realName and sex are
     * filled by getUserInfo and updateUserInfo, birthday only by the time picker.
     */
    private String realName;
    private String sex;
    private String birthday;


    @Override
    public int getLayoutId() {
        return R.layout.layout_person_center_g;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind has to run right after super.onCreate, because the title bar calls
        // below use injected views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle(getResources().getString(R.string.personal_data));
        titleBar.leftBack(this);

        // Created before getUserInfo and the avatar preview use it; every writer clears it before
        // adding, so it holds at most one entry, the current avatar.
        selectList = new ArrayList<>();

        // Seeds the preview with the stored avatar, so tapping the image works before the network
        // answer arrives; an empty preference leaves the list empty.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readAvatar())) {
            selectList.clear();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(BaseContent.getCompleteImageUrl(MyApplication.getInstance().getBaseSharePreference().readAvatar()));
            selectList.add(localMedia);
        }

        helper = new VaryViewHelper(helperLayout);
        helper.setContext(this);


        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument 9 is the tenth month; this is the
        // earliest birthday the picker allows.
        startDate.set(1949, 9, 1);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The chosen date is formatted as year-month-day with dashes, shown at once,
                // stored in birthday and then sent by saveData together with the current name and
                // sex.
                String time = DateMethod.DateGetTime(date, "yyyy-MM-dd");
                activityPersonalInfoTextViewBirthday.setText(time);
                birthday = time;
                saveData();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//设置时间格式
                .setRangDate(startDate, Calendar.getInstance())
                .setSubmitColor(Color.parseColor("#1B82D2"))
                .setCancelColor(Color.parseColor("#1B82D2"))
                .isDialog(false)
                .build();
        // Opens with today preselected; with the upper range bound set to now, no future birthday
        // can be chosen.
        pvTime.setDate(Calendar.getInstance());

        list = new ArrayList<>();
        list.add("男");
        list.add("女");
        optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Index 0 becomes "1" and index 1 becomes "2"; for example picking "女" (options1 =
                // 1) sends sex=2. The label changes only after the server confirms in
                // updateUserInfo.
                updateUserInfo("sex", "" + (options1 + 1));
            }
        })
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .isDialog(false)
                .build();
        optionsPickerView.setPicker(list);
        // Started after selectList exists, because its response callback rewrites that list.
        getUserInfo();

        chooseDialogFragment = new ChooseDialogFragment();
        // Option positions match the switch below: 0 opens the camera and 1 opens the album.
        chooseDialogFragment.setDataCallback(new String[]{getResources().getString(R.string.personal_take_photo),
                getResources().getString(R.string.personal_from_album)
        }, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int position) {
                switch (position) {
                    case 0:
                        // Both branches return through onActivityResult with
                        // PictureConfig.CHOOSE_REQUEST; since crop and compress are on, the result
                        // may carry a cut or a compressed path, and onActivityResult picks between
                        // them.
                        PictureSelector.create(PersonCenterActivity_g.this)
                                .openCamera(PictureMimeType.ofImage())
                                .maxSelectNum(1)// 最大图片选择数量
                                .selectionMode(PictureConfig.SINGLE)// 单选
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .circleDimmedLayer(false)// 是否圆形裁剪
                                .showCropFrame(true)// 是否显示裁剪矩形边框
                                .showCropGrid(true)// 是否显示裁剪矩形网格
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                        break;
                    case 1:
                        PictureSelector.create(PersonCenterActivity_g.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)// 最大图片选择数量
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .isCamera(false)// 是否显示拍照按钮
                                .circleDimmedLayer(false)// 是否圆形裁剪
                                .showCropFrame(true)// 是否显示裁剪矩形边框
                                .showCropGrid(true)// 是否显示裁剪矩形网格
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
            }
        });
    }


    /**
     * Request codes for child screens; onActivityResult matches each one together with result code
     * 1.
     */
    private final int updateTelPageRequestCode = 1;
    private final int updatePwdPageRequestCode = 2;
    private final int updateUsernamePageRequestCode = 3;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This forwarding is required: PermissionGen reaches the PermissionSuccess and
        // PermissionFail methods for code 105 only from here.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs when the camera and storage permissions for request 105 are granted; only then does the
     * chooser open.
     */
    @PermissionSuccess(requestCode = 105)
    public void doSomething() {
        chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
    }

    /**
     * Runs when request 105 is refused; the chooser stays closed and only a toast appears.
     */
    @PermissionFail(requestCode = 105)
    public void doFailSomething() {
        showToast(getResources().getString(R.string.no_photo_permission));
    }

    @OnClick({R.id.layout_portrait, R.id.layout_birthday, R.id.layout_sex, R.id.layout_ids, R.id.out_login, R.id.circleImageView, R.id.layout_update_pwd,
            R.id.layout_set_paypwd, R.id.layout_name, R.id.layout_clear, R.id.activity_personal_info_linearLayout_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_clear://清除缓存
                DialogUtil.showCustomDialog(this, getResources().getString(R.string.set_whether_cache), getResources().getString(R.string.sure), getResources().getString(R.string.my_call_cancel), new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        // The progress dialog goes up first; the cache is cleared half a second
                        // later on this thread, and message 1 to handler then hides the dialog and
                        // shows the success toast.
                        CustomProgress.show(PersonCenterActivity_g.this, getResources().getString(R.string.clearing), true, null);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                CacheTools.clearAppCache(PersonCenterActivity_g.this);
                                handler.sendEmptyMessage(1);
                            }
                        }, 500);
                    }

                    @Override
                    public void no() {

                    }
                });
                break;
            case R.id.activity_personal_info_linearLayout_number://修改绑定号码
                Intent updateTelIntent = new Intent(this, MyUpdateTelActivity.class);
                // A result code of 1 from this screen carries a tel extra that onActivityResult
                // sends as the new mobile value.
                startActivityForResult(updateTelIntent, updateTelPageRequestCode);
                this.overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.layout_name://填写姓名
                Intent updateUsernameIntent = new Intent(this, MyUpdateUsernameActivity.class);
                // A result code of 1 carries a str extra that onActivityResult sends to the server
                // as true_name.
                startActivityForResult(updateUsernameIntent, updateUsernamePageRequestCode);
                this.overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);

                break;

            case R.id.layout_portrait:

                // Debounce: a tap within two seconds of the last accepted tap returns here without
                // asking for permissions.
                if (isHeadiconUpdateClickContinuousPoint()) {
                    return;
                }
                // Camera and storage access is requested under code 105; the outcome comes back
                // through onRequestPermissionsResult to doSomething or doFailSomething.
                PermissionGen.with(this)
                        .addRequestCode(105)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .request();

                break;

            case R.id.layout_sex:
                optionsPickerView.show();
                break;
            case R.id.layout_birthday:
                pvTime.show();
                break;


            case R.id.circleImageView:
                // Previews position 0 of selectList, the single avatar entry kept by the network
                // callbacks.
                PictureSelector.create(PersonCenterActivity_g.this)
                        .themeStyle(R.style.picture_black_style)
                        .openExternalPreview(0, selectList);
                break;
            case R.id.out_login://退出
                DialogUtil.showCustomDialog(PersonCenterActivity_g.this, getResources().getString(R.string.set_whether_outLogin), getResources().getString(R.string.sure), getResources().getString(R.string.my_call_cancel), new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        // A confirmed logout runs outLogin at once, without waiting for the
                        // server.
                        outLogin();
                    }

                    @Override
                    public void no() {

                    }
                });
                break;
            case R.id.layout_set_paypwd://设置支付密码
                Intent setPayPwdIntent = new Intent(this, MyUpdatePwdActivity.class);
                // pageType 1 opens the same screen in pay-password mode and expects no result;
                // pageType 0 below is the login-password mode, whose result can end the session.
                setPayPwdIntent.putExtra("pageType", 1);
                startActivity(setPayPwdIntent);
                this.overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.layout_update_pwd:
                Intent updatePwdIntent = new Intent(this, MyUpdatePwdActivity.class);
                updatePwdIntent.putExtra("pageType", 0);
                // A result code of 1 from this request makes onActivityResult call outLogin.
                startActivityForResult(updatePwdIntent, updatePwdPageRequestCode);
                this.overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                break;
            case R.id.layout_ids:
                startActivity(MyAddressActivity.class);
                break;
        }
    }

    /**
     * Avatar preview list; onActivityResult declares a local list of the same name, which leaves
     * this field untouched.
     */
    private List<LocalMedia> selectList;


    /**
     * Built on the main thread with the no-argument constructor, so messages run on that thread's
     * looper; only what == 1, sent by the cache-clear task, is acted on.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showToast(getResources().getString(R.string.set_clear_cache_success));
                    CustomProgress.hideProgress();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A flag of -1 marks a visible load and shows the loading view first; any other value reloads
     * silently. Retries from the error view always pass -1.
     */
    private void getData(final int flag) {
        if (-1 == flag) {
            helper.showLoadingView();
        }
        // Posts the single user-id parameters to the first host's getUserInfo action, tagged with
        // this activity.
        PostFormBuilder pf = OkHttpUtils
                .post()
                .url("http://api-one.example/index.php?controller=memberapi&action=getUserInfo")
                .tag(this);
        pf.params(S_RequestParams.SingleUserId()).build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData(-1);
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=====response=====", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // optString gives an empty string for a missing key, so the equals
                            // check cannot hit null; only the text "0" counts as success.
                            String errorCode = object.optString("error_code");
                            if (errorCode.equals("0")) {
                                helper.showDataView();

                                // A null bean leaves the fields unchanged, although the data view
                                // is already shown.
                                LoginBean loginBean = FastJsonUtils.parseObject(object.optString("data"), LoginBean.class);
                                if (null != loginBean) {
                                    activityPersonalInfoTextViewNumber.setText(loginBean.getMobile());
                                    if (!TextUtils.isEmpty(loginBean.getHead_ico())) {
                                        selectList.clear();
                                        LocalMedia localMedia = new LocalMedia();
                                        localMedia.setPath(loginBean.getHead_ico());
                                        selectList.add(localMedia);
                                    }
                                    Glide.with(getApplicationContext())
                                            .load(loginBean.getHead_ico())
                                            .into(circleImageView);
                                    if (!TextUtils.isEmpty(loginBean.getTrue_name())) {
                                        realName = loginBean.getTrue_name();
                                        activityPersonalInfoTextViewName.setText(realName);
                                    }
                                    if (!TextUtils.isEmpty(loginBean.getBirthday())) {
                                        activityPersonalInfoTextViewBirthday.setText(loginBean.getBirthday());
                                    }

                                    // Only "1" shows the boy label; any other value, empty
                                    // included, shows the girl label, unlike getUserInfo, where
                                    // only "2" does.
                                    textViewSex.setText(TextUtils.equals(loginBean.getSex(), "1") ? getResources().getString(R.string.personal_boy) : getResources().getString(R.string.personal_girl));
                                    if (!TextUtils.isEmpty(loginBean.getRand_id())) {
                                        textViewIds.setText(loginBean.getRand_id());
                                    }
                                }
                            } else {
                                helper.showErrorView(
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                getData(-1);
                                            }
                                        });
                            }

                        } catch (JSONException e) {
                            // A malformed body is only printed; the helper keeps whatever view it
                            // had.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The map stays empty, so the request sends no explicit parameters.
        Map<String, String> params = new LinkedHashMap<>();

        OkHttpUtils.get()
                .url("http://api-two.example/index.php?controller=theapi&action=userinfo")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("获取个人信息异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("PersonCenterActivity_g", "getUserInfo.response=" + response);
                        try {

                            JSONObject obj = new JSONObject(response);
                            // getString throws when return_code is missing; that lands in the
                            // catch and shows the exception toast, not the failure toast.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                String head_ico = obj.getJSONObject("data").optString("head_ico");
                                String true_name = obj.getJSONObject("data").optString("true_name");
                                String sex = obj.getJSONObject("data").optString("sex");
                                String mobile = obj.getJSONObject("data").optString("mobile");
                                // Each field is turned into an empty string when empty or missing,
                                // so the setText and equals calls below always get a non-null
                                // value.
                                if (TextUtils.isEmpty(head_ico)) {
                                    head_ico = "";
                                }
                                if (TextUtils.isEmpty(true_name)) {
                                    true_name = "";
                                }
                                if (TextUtils.isEmpty(sex)) {
                                    sex = "";
                                }
                                if (TextUtils.isEmpty(mobile)) {
                                    mobile = "";
                                }
                                // An empty head_ico keeps the preference-seeded entry in
                                // selectList and leaves the image view as it was.
                                if (!TextUtils.isEmpty(head_ico)) {
                                    selectList.clear();
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(head_ico);
                                    selectList.add(localMedia);
                                    Glide.with(getApplicationContext())
                                            .load(head_ico)
                                            .into(circleImageView);
                                }
                                activityPersonalInfoTextViewName.setText(true_name);
                                realName = true_name;
                                // Qualified to reach the field, because the local sex shadows it;
                                // saveData later sends this value.
                                PersonCenterActivity_g.this.sex = sex;
                                // "1" shows the boy label, "2" the girl label and anything else a
                                // blank; for example sex "0" shows nothing.
                                textViewSex.setText(TextUtils.equals(sex, "1") ? getResources().getString(R.string.personal_boy) : sex.equals("2") ? getResources().getString(R.string.personal_girl) : "");
                                activityPersonalInfoTextViewNumber.setText(mobile);
                            } else {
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
     * 保存个人信息
     */
    private void saveData() {

        PostFormBuilder pf = OkHttpUtils
                .post()
                .url("http://api-one.example/index.php?controller=memberapi&action=modifyUserInfo")
                .tag(this);
        // Sends sex, birthday and realName together to the modifyUserInfo action; an error_code of
        // "0" in the reply counts as success.
        pf.params(S_RequestParams.ChangePersonMessage(sex, birthday, realName)).build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(getResources().getString(R.string.net_request_time_out));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String errorCode = object.optString("error_code");
                            if (errorCode.equals("0")) {
                                showToast(getResources().getString(R.string.personal_save_success));
                                // On success the name is cached in preferences and a RefreshEvent
                                // tagged realName is posted on the default EventBus for other
                                // subscribers.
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
     * 更新个人信息
     */
    private void updateUserInfo(final String key, final String value) {
        // The single key and value become the GET parameters; the shown callers use true_name, sex
        // and mobile.
        Map<String, String> params = new LinkedHashMap<>();
        params.put(key, value);

        OkHttpUtils.get()
                .url("http://api-two.example/index.php?controller=theapi&action=edit_uinfo")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("修改异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("PersonCenterActivity_g", "updateUserInfo.response=" + response);
                        try {

                            JSONObject obj = new JSONObject(response);
                            // Success first needs return_code "success"; the getJSONObject call
                            // below then decides between updating local state and the message
                            // branch.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                try {
                                    obj.getJSONObject("data");
                                    showToast("修改成功");
                                    // Only these three keys change local state; any other key
                                    // shows the success toast and changes nothing.
                                    if (key.equals("true_name")) {
                                        activityPersonalInfoTextViewName.setText(value);
                                        realName = value;
                                        MyApplication.getInstance().getBaseSharePreference().saveRealname(value);
                                    } else if (key.equals("sex")) {
                                        // Any value other than "1" shows "女" here.
                                        textViewSex.setText(value.equals("1") ? "男" : "女");
                                        sex = value;
                                    } else if (key.equals("mobile")) {
                                        activityPersonalInfoTextViewNumber.setText(value);
                                    }
                                } catch (Exception e) {
                                    // "data" is not an object here: it carries the failure message
                                    String data = obj.getString("data");
                                    // getString can throw here if data is absent; that
                                    // JSONException reaches the outer catch and shows the
                                    // exception toast.
                                    if (TextUtils.isEmpty(data)) {
                                        data = "修改失败";
                                    }
                                    showToast(data);
                                }
                            } else {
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
        // RESULT_OK is -1, so the child-screen results that use code 1 are handled in the else
        // branch.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Only the first entry is read, since the selector was limited to one image.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String cutImageUrl = "";
                // Three cases: cropped but not compressed uses the cut path; neither cropped nor
                // compressed uses the original path, because once the first test fails with no
                // compression the second reduces to "not cropped"; any compressed result uses the
                // compress path.
                if (selectList.get(0).isCut() && !selectList.get(0).isCompressed()) {//裁剪
                    cutImageUrl = selectList.get(0).getCutPath();
                } else if (!selectList.get(0).isCompressed() && (!selectList.get(0).isCut() || !selectList.get(0).isCompressed())) {
                    // A path that starts with the first host prefix and holds that prefix again
                    // later is cut before its last occurrence; for example prefix + a.jpg + prefix
                    // + a.jpg becomes prefix + a.jpg. A path with only the leading prefix is kept
                    // as is.
                    if (selectList.get(0).getPath().startsWith("http://api-one.example/")) {
                        if (selectList.get(0).getPath().lastIndexOf("http://api-one.example/") != 0) {
                            cutImageUrl = selectList.get(0).getPath().substring(0, selectList.get(0).getPath().lastIndexOf("http://api-one.example/"));
                        } else {
                            cutImageUrl = selectList.get(0).getPath();
                        }
                    } else {
                        cutImageUrl = selectList.get(0).getPath();
                    }

                } else {
                    cutImageUrl = selectList.get(0).getCompressPath();
                }
                // Only a non-empty path is passed on; userHeadiconUp then returns without a
                // request when no file exists at that path.
                if (!TextUtils.isEmpty(cutImageUrl)) {
                    userHeadiconUp(cutImageUrl);
                }
            }
        } else {
            // Result code 1 equals Activity.RESULT_FIRST_USER. The tel falls back to an empty
            // string, so a missing extra sends an empty mobile value.
            if (requestCode == updateTelPageRequestCode && resultCode == 1) {
                String tel = data.getStringExtra("tel");
                if (TextUtils.isEmpty(tel)) {
                    tel = "";
                }
                LogUtils.e("PersonCenterActivity_g", "onActivityResult.requestCode==" + updateTelPageRequestCode + ",tel=" + tel);
                updateUserInfo("mobile", tel);
            } else if (requestCode == updatePwdPageRequestCode && resultCode == 1) {
                // A changed login password ends the session through outLogin.
                outLogin();
            } else if (requestCode == updateUsernamePageRequestCode && resultCode == 1) {
                String str = data.getStringExtra("str");
                updateUserInfo("true_name", str);
            }
        }
    }


    /**
     * Uploads a local image to the first host's uploadImgs action under the user_ico folder; on
     * success it shows the local file and hands the returned imgurl to savePortrait, which hides
     * the progress dialog.
     */
    public void toService(final String uri) {
        File f = new File(uri);
        // A missing file returns before the dialog is shown, so nothing is displayed or sent.
        if (!f.exists()) {
            return;
        }
        CustomProgress.show(this, getResources().getString(R.string.personal_upload), true, null);
        // The multipart file name is the text after the last slash; for example /sdcard/x/a.jpg
        // gives a.jpg, and a path with no slash gives the whole string, since lastIndexOf returns
        // -1 and the substring starts at 0.
        OkHttpUtils.post()
                .url("http://api-one.example/index.php?controller=memberapi&action=uploadImgs")
                .addParams("upload_dir", "user_ico")
                .addFile("file", uri.substring(uri.lastIndexOf("/") + 1), f)
                .build().execute(new StringCallback() {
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
                        // The local file is shown at once; the server copy is registered
                        // afterwards through savePortrait.
                        Glide.with(PersonCenterActivity_g.this)
                                .load(uri)
                                .apply(GlideUtils.options2())
                                .into(circleImageView);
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
     * 保存个人头像
     */
    private void savePortrait(final String imageUrl) {

        PostFormBuilder pf = OkHttpUtils
                .post()
                .url("http://api-one.example/index.php?controller=memberapi&action=modifyUserAvatar")
                .tag(this);
        // Both callbacks hide the progress dialog that toService opened.
        pf.params(S_RequestParams.ChangeUserHeadPortrait(imageUrl)).build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            String errorCode = object.getString("error_code");
                            if (TextUtils.equals(errorCode, "0")) {
                                // Stores the completed URL, then rebuilds the preview entry from
                                // the stored value, so selectList follows the preference.
                                MyApplication.getInstance().getBaseSharePreference().saveAvatar(BaseContent.getCompleteImageUrl(imageUrl));
                                selectList.clear();
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(BaseContent.getCompleteImageUrl(MyApplication.getInstance().getBaseSharePreference().readAvatar()));
                                selectList.add(localMedia);
                                showToast("修改成功");
                                // Posts a RefreshEvent tagged image so that subscribers can reload
                                // the avatar.
                                EventBus.getDefault().post(new RefreshEvent("image"));
                            } else {
                                showToast(object.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 用户头像上传
     */
    private void userHeadiconUp(final String uri) {
        // No request is made and no dialog is shown when the file does not exist, so the
        // dialog-hiding callbacks stay paired with the show call below.
        File f = new File(uri);
        if (!f.exists()) {
            return;
        }
        CustomProgress.show(this, getResources().getString(R.string.personal_upload), true, null);
        // Sent as the multipart field userIcoFile to the second host's upload action; the file
        // name comes from the same last-slash rule as in toService.
        OkHttpUtils.post()
                .url("http://api-two.example/index.php?controller=theapi&action=user_ico_upload")
                .addFile("userIcoFile", uri.substring(uri.lastIndexOf("/") + 1), f)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }

                showToast("头像上传异常");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    // Success needs return_code "success" and a non-empty data.fileSrc; a missing
                    // data object throws and lands in the catch with the exception toast.
                    if (TextUtils.equals("success", obj.optString("return_code"))) {
                        String image = obj.getJSONObject("data").getString("fileSrc");
                        if (!TextUtils.isEmpty(image)) {
                            // The view shows the local file, while the stored avatar and the
                            // preview entry use fileSrc exactly as returned, without going through
                            // getCompleteImageUrl.
                            Glide.with(PersonCenterActivity_g.this)
                                    .load(uri)
                                    .into(circleImageView);
                            MyApplication.getInstance().getBaseSharePreference().saveAvatar(image);
                            selectList.clear();
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(image);
                            selectList.add(localMedia);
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
        // Clears the picture selector's cached files when the screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
    }


    private void outLogin() {
        // The logout request ignores its outcome: local user data is removed and the login screen
        // opened right away, whatever the server answers.
        OkHttpUtils.get().url("http://api-two.example/index.php?controller=theapi&action=logout").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("PersonCenterActivity_g", "outLogin.response=" + response);
            }
        });
        MyApplication.getInstance().removeUserAllinfomation();
        Intent intent = new Intent(PersonCenterActivity_g.this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so Back cannot return to
        // this screen or to those behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        PersonCenterActivity_g.this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume schedules a login check one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isEffectiveLoginCookie();
            }
        }, 1000);
    }

    /**
     * 检查登录是否失效，失效则退出登录
     */
    private void isEffectiveLoginCookie() {
        Map<String, String> params = new LinkedHashMap<>();


        // Calls the same userinfo action as getUserInfo, but only looks at failures.
        OkHttpUtils.get()
                .url("http://api-two.example/index.php?controller=theapi&action=userinfo")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("PersonCenterActivity_g", "isEffectiveLoginCookie.response=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only a failure whose data text is exactly "请登录" logs out; other
                            // failures, network errors and parse errors are ignored.
                            if (!TextUtils.equals(obj.getString("return_code"), "success")) {
                                String data = obj.getString("data");
                                if (TextUtils.isEmpty(data)) {
                                    data = "获取个人信息失败";
                                }
                                if (data.equals("请登录")) {
                                    showToast("登录失效请重新登录");
                                    // outLogin runs one second after the toast appears.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            outLogin();
                                        }
                                    }, 1000);
                                }
                            }
                        } catch (JSONException e) {
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /*时间戳区域开始*/
    private long headiconUpdateClickTime = 0;

    /**
     * 防止多次连续点击
     */
    private boolean isHeadiconUpdateClickContinuousPoint() {
        // Returns true for a tap within 2000 ms of the last accepted tap, and a stored time of
        // zero means no tap yet. Example: the first tap at t stores t and returns false; t+1500
        // returns true and keeps t; t+2500 returns false and stores t+2500.
        long thisClickTime = new Date().getTime();
        Log.e("debug666", thisClickTime + " " + headiconUpdateClickTime + " " + (thisClickTime - headiconUpdateClickTime));
        if (headiconUpdateClickTime == 0) {
            headiconUpdateClickTime = thisClickTime;
            return false;
        }
        // A blocked tap does not move the stored time, so the window always counts from the last
        // accepted tap.
        if ((thisClickTime - headiconUpdateClickTime) <= 2 * 1000) {
            return true;
        } else {
            headiconUpdateClickTime = thisClickTime;
            return false;
        }
    }
/*时间戳区域结束*/
}
