/*
 * Runs an expense claim form where the user picks the staff member, a fee type, a usage entry, a
 * date, an amount, a list of approvers and a cropped receipt photo. A receipt goes from the camera
 * through Luban compression into a crop screen whose output path is kept in mFilePath, and
 * onActivityResult routes each returned screen by its request code. On submit the form text is
 * copied into fields and the receipt at mFilePath is uploaded. Only after the upload answers with
 * ecode "200" does addCost post the claim with the returned "data" value as the image URL and the
 * approver list. A successful claim broadcasts a RefreshEvent and closes the screen.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.CostPeopleGridAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.OaBean.ApproverBean;
import com.branelix.yimengzhilian.bean.PopWindowBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.interfaces.ChooseDialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FileUtil;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.dialog.ChooseDialogFragment;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollGridView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most views are bound by ButterKnife in onCreate, so they may be used only after ButterKnife.bind
 * has run.
 */
public class CostFillActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.select_people)
    LinearLayout selectPeople;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.left_select)
    ImageView leftSelect;
    @BindView(R.id.text_photo)
    TextView textPhoto;
    @BindView(R.id.text_use)
    TextView textUse;
    @BindView(R.id.photo_layout)
    LinearLayout photoLayout;
    @BindView(R.id.photo_ticket)
    ImageView photo;
    @BindView(R.id.cardLayout1)
    LinearLayout cardLayout1;
    @BindView(R.id.cardLayout2)
    LinearLayout cardLayout2;
    @BindView(R.id.cardLayout3)
    LinearLayout cardLayout3;
    @BindView(R.id.cardLayout4)
    RelativeLayout cardLayout4;
    @BindView(R.id.cardLayout5)
    LinearLayout cardLayout5;
    @BindView(R.id.cardLayout6)
    LinearLayout cardLayout6;

    /**
     * Built once in initDatePicker; its callback writes the chosen day into textTime.
     */
    private TimePickerView pvTime;
    /**
     * Shared by the fee type and usage cards; which list it shows, and how its callback reads the
     * chosen index, is set through flag.
     */
    private OptionsPickerView pvOptions;
    /**
     * staffId and staffName start as the signed-in user and are replaced when a staff member is
     * chosen through request 123; typeid is set only by the fee type picker.
     */
    private String staffId, staffName, typeid;
    /**
     * Copied from the form's text views at submit time, after each has passed its emptiness check,
     * and then sent by addCost.
     */
    private String createTime, money, feeDesc;
    /**
     * Approvers in the order they were added; each entry carries its order number as a string in
     * declaredOrder.
     */
    private List<ApproverBean> abList;
    private CostPeopleGridAdapter adapter;
    /**
     * isReplace tells the request 1 result whether to overwrite the approver at location or to
     * append a new one.
     */
    private boolean isReplace, isSelect;
    private int location;
    /**
     * list2 holds the beans and list22 only their display names in the same order, so an index
     * chosen in the picker is valid for both; list3 and list33 pair up the same way.
     */
    private List<PopWindowBean> list2 = new ArrayList<>();
    private List<PopWindowBean> list3 = new ArrayList<>();
    private List<String> list22 = new ArrayList<>();
    private List<String> list33 = new ArrayList<>();
    private LinearLayout.LayoutParams params;
    /**
     * photoPath is the file the camera writes to; mFilePath is the cropped output that gets shown
     * and uploaded.
     */
    private String photoPath, mFilePath;
    private ChooseDialogFragment chooseDialogFragment;
    /**
     * Day-only format; the text it yields in textTime becomes createTime on submit.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 3 means the picker shows fee types, 2 means it shows usages, and -1 means no picker has been
     * opened yet.
     */
    private int flag = -1;
    /**
     * Request code for the camera intent, matched in the switch at the end of onActivityResult.
     */
    public static final int TAKE_PICTURE = 1;
    /**
     * Request code whose result is handled as an album pick, which arrives with result code 23 and
     * a "uri" extra.
     */
    public static final int PHOTO_ZOOM = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cost_fill;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("费用信息填报");
        titleBar.leftBack(this);

        // Must run before any picker card is tapped, because it fills the option lists and builds
        // pvOptions.
        getScreenCondition();
        initDatePicker();
        abList = new ArrayList<ApproverBean>();
        adapter = new CostPeopleGridAdapter(this);
        gridView.setAdapter(adapter);
        // Tapping an existing approver opens the staff list in replace mode, remembering the
        // tapped index so the result overwrites that entry.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isReplace = true;
                location = position;

                Intent intent = new Intent(CostFillActivity.this, StaffListActivity.class);
                intent.putExtra("type", "select");
                startActivityForResult(intent, 1);
            }
        });

        // The claimant defaults to the signed-in user from shared preferences.
        staffId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        textName.setText(MyApplication.getInstance().getBaseSharePreference().readRealname());
        staffName = MyApplication.getInstance().getBaseSharePreference().readRealname();

        getDefaultApprover();
        getCostType();

        //对ImageView改变样式
        initPhotoDialog();
        // Sizes the receipt preview to full screen width and 7/12 of it in height, the same 12:7
        // shape as the 240:140 crop ratio.
        params = (LinearLayout.LayoutParams) photo.getLayoutParams();
        params.width = UIUtils.getScreenWidth();
        // Multiplying before dividing keeps integer precision: a width of 1080 gives 1080 * 7 =
        // 7560, and 7560 / 12 = 630.
        params.height = params.width * 7 / 12;
        photo.setLayoutParams(params);
        photo.requestLayout();
    }

    /**
     * Counts appended approvers and supplies each new entry's order number: the first gets "1",
     * the second "2". Replacing an entry does not change it.
     */
    int position;

    /**
     * PermissionGen calls this when every permission of request 105 is granted; the slow-click
     * check keeps a double tap from showing the dialog twice.
     */
    @PermissionSuccess(requestCode = 105)
    public void doSomething() {
        if (FastClickUtil.isSlowClick()) {
            chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
        }
    }

    /**
     * Called instead of doSomething when any permission of request 105 is refused.
     */
    @PermissionFail(requestCode = 105)
    public void doFailSomething() {
        showToast(getResources().getString(R.string.no_photo_permission));
    }

    /**
     * Hands the system's answer to PermissionGen so that it can call the annotated success or
     * failure method for the request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    // 初始化拍照选择dialog
    private void initPhotoDialog() {
        chooseDialogFragment = new ChooseDialogFragment();
        // Only option 0, taking a photo, is acted on in this callback.
        chooseDialogFragment.setDataCallback(
                new String[]{getResources().getString(R.string.personal_take_photo),
                        getResources().getString(R.string.personal_from_album)},
                new ChooseDialogFragmentDataCallback() {
                    @Override
                    public void onClickOptions(int position) {
                        if (position == 0) {
                            // 拍照
                            photoPath = FileUtil.PIC;
                            // The directory is created first because the camera app cannot write
                            // into a folder that does not exist.
                            File myFile = new File(photoPath);
                            if (!myFile.exists()) {
                                myFile.mkdirs();
                            }
                            // Each capture gets a new name, FileUtil.PIC + "/" + current millis +
                            // ".jpg", so earlier captures are not overwritten.
                            photoPath = photoPath + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                            File file = new File(photoPath);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            Uri uri;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                uri = Uri.fromFile(file);
                            } else {
                                uri = FileProvider.getUriForFile(CostFillActivity.this,
                                        "com.zhongwuhe.community.fileProvider", file);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, TAKE_PICTURE);
                        }
                    }
                });
    }

    private void initCustomOptionPicker() {
        // 初始化选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is read against the list that flag says is showing. For fee types, the
                // name comes from list33 and the id from list3 at the same index, which line up
                // because list33 is built from list3 in order.
                if (flag == 2) {
                    textUse.setText(list2.get(options1).getUsername());
                } else if (flag == 3) {
                    textType.setText(list33.get(options1));
                    typeid = list3.get(options1).getUserid();
                }
            }
        }).setTitleBgColor(0xff1b82d2).setContentTextSize(18).setSubmitColor(0xffffffff)
                .setCancelColor(0xffffffff).setTextColorCenter(0xff000000).setOutSideCancelable(false)
                .build();
    }

    /**
     * Builds the picker data from the fixed arrays in BaseContent, giving each entry a 1-based
     * string id, then builds pvOptions at the end so the picker exists once the lists are ready.
     */
    private void getScreenCondition() {
        list2.clear();
        for (int a = 0; a < BaseContent.strings.length; a++) {
            PopWindowBean bean = new PopWindowBean();
            bean.setUsername(BaseContent.strings[a]);
            // The expression is read left to right, so the integer sum comes first: a = 0 gives
            // "1", not "01".
            bean.setUserid(a + 1 + "");
            list2.add(bean);
        }
        for (int a = 0; a < list2.size(); a++) {
            list22.add(list2.get(a).getUsername());
        }
        list3.clear();
        for (int a = 0; a < BaseContent.strs.length; a++) {
            PopWindowBean bean = new PopWindowBean();
            bean.setUsername(BaseContent.strs[a]);
            bean.setUserid(a + 1 + "");
            list3.add(bean);
        }
        for (int a = 0; a < list3.size(); a++) {
            list33.add(list3.get(a).getUsername());
        }
        initCustomOptionPicker();
    }

    // 初始化日期选择器
    private void initDatePicker() {
        // The picker opens on today, allows days from the start of 2016 up to now, and so rules
        // out future days; the month argument 0 means January because Calendar months start at
        // zero.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 1);
        Calendar endDate = Calendar.getInstance();

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String str = df.format(date);
                textTime.setText(str);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setCancelText("取消").setSubmitText("确认")
                .setContentSize(18).setOutSideCancelable(true).isCyclic(false).setSubmitColor(0xffffffff)
                .setCancelColor(0xffffffff).setTitleBgColor(0xff1b82d2).setBgColor(0xffffffff) // 滚轮背景颜色
                .setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒").isDialog(false)
                .build();
    }

    private void addCost(String imgUrl, List<ApproverBean> abList) {
        // Sends the claimant, fee type id, date, amount, usage text, uploaded image URL and
        // approvers. Only a response with ecode "200" changes anything; other codes and
        // unparseable bodies show no message.
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("http://api.example/index.php?/FeeDeclared/insertFeeDeclaredInfo.do").tag(this)
                .params(S_RequestParams.addCost(staffId, staffName, typeid, createTime, money, feeDesc, imgUrl,
                        abList))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络请求错误");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("=======添加票据=======", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals("200", obj.getString("ecode"))) {
                        showToast("您的申请已提交,请耐心等待审核!");
                        // The event is posted before finish so that screens listening for
                        // "costFill" can refresh while this one closes.
                        EventBus.getDefault().post(new RefreshEvent("costFill"));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 默认审批人
    private void getDefaultApprover() {
        // Sends the current user id, the company id and a fixed "1"; the response is only logged
        // and leaves abList unchanged.
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("http://api.example/index.php?/ApprovePerson/getStaffDeclaredPersonInfo.do").tag(this)
                .params(S_RequestParams.getDefaultApprover(MyApplication.getInstance().getBaseSharePreference().readUserId(), MyApplication.getInstance().getBaseSharePreference().readCompanyId(), "1"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络请求错误");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("=======默认审批人======", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals("200", obj.getString("ecode"))) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 获取报销类型
    private void getCostType() {
        PostFormBuilder builder = OkHttpUtils.post();
        // Asks for the company's fee types; the response is only logged, while the fee type picker
        // keeps showing the names from BaseContent.strs.
        builder.url("http://api.example/index.php?/FeeDeclaredType/getFeeTypeInfo.do").tag(this)
                .params(S_RequestParams.getCostType(MyApplication.getInstance().getBaseSharePreference().readCompanyId()))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络请求错误");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("====报销类型====", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals("200", obj.getString("ecode"))) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * First step of submitting. It returns with a toast when no receipt exists at the given path,
     * so a claim cannot be sent without a cropped photo on disk. On success it chains into
     * addCost.
     */
    public void toService(String uri) {
        if (TextUtils.isEmpty(uri) || !new File(uri).exists()) {
            showToast("报销凭证不能为空!");
            return;
        }
        File f = new File(uri);

        CustomProgress.show(this, getResources().getString(R.string.personal_upload), true, null);
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("http://upload.example/index.php?controller=theapi&action=dynamic_upload")
                .params(S_RequestParams.uploadFile(true))
                .addFile("multipartFile", uri.substring(uri.lastIndexOf("/") + 1), f)
                .addParams("token", MyApplication.getInstance().getBaseSharePreference().readLiveToken()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The progress dialog is hidden on both outcomes so a failed upload does
                        // not leave the screen blocked.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("======文件上传=====", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // optString returns "" for a missing key instead of throwing, so a
                            // body without "ecode" takes the else branch and shows its "msg".
                            if (TextUtils.equals("200", obj.optString("ecode"))) {
                                addCost(obj.optString("data"), abList);
                            } else {
                                showToast(obj.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup is tied to teardown rather than to a successful submit, so it runs whether or
        // not a claim was sent.
        FileUtil.deleteAllDir();
    }

    /**
     * Set by the duplicate scan in onActivityResult: true on the first approver whose id matches,
     * false when the last entry checked differs.
     */
    boolean isExist;

@OnClick({R.id.select_people, R.id.cardLayout1, R.id.cardLayout2, R.id.cardLayout3, R.id.cardLayout4,
            R.id.cardLayout6, R.id.cardLayout5, R.id.photo_layout, R.id.text_submit})
    public void onViewClicked(View view) {
        // Most cards ignore taps that come too quickly after the previous one; the amount card and
        // the checkbox toggle have no such guard.
        switch (view.getId()) {
            case R.id.select_people:
                if (FastClickUtil.isSlowClick()) {
                    // Append mode: the picked staff member is added to the end of the approver
                    // list, not swapped in.
                    isReplace = false;

                    Intent intent = new Intent(CostFillActivity.this, StaffListActivity.class);
                    intent.putExtra("type", "select");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.cardLayout1:
                // 所属员工
                if (FastClickUtil.isSlowClick()) {
                    Intent it = new Intent(this, StaffListActivity.class);
                    // The "choose" extra and request code 123 separate this pick of the claimant
                    // from the approver picks, which use "select" and code 1.
                    it.putExtra("type", "choose");
                    startActivityForResult(it, 123);
                }
                break;
            case R.id.cardLayout2:
                if(FastClickUtil.isSlowClick()) {
                    // flag is set before the picker opens so that its select callback reads the
                    // index against list3 and list33.
                    flag = 3;
                    pvOptions.setPicker(list33);
                    pvOptions.show();
                }
                break;
            case R.id.cardLayout3:
                // 选择日期
                if (FastClickUtil.isSlowClick()) {
                    pvTime.show();
                }
                break;
            case R.id.cardLayout4:
                // 填写金额
                DialogUtil.showSingleEditDialog(this, "填写金额", "确定", "0", new DialogUtil
                        .SingleEditDialogListener() {
                    @Override
                    public void ok(String str) {
                        textMoney.setText(str);
                    }
                });
                break;
            case R.id.cardLayout5:
                if (FastClickUtil.isSlowClick()) {
                    flag = 2;
                    pvOptions.setPicker(list22);
                    pvOptions.show();
                }
                break;
            case R.id.cardLayout6:
                // The view takes the negation of the old value, and the field is then flipped to
                // match, so a false state becomes a selected view and true.
                leftSelect.setSelected(!isSelect);
                isSelect = !isSelect;
                break;
            case R.id.photo_layout:
                // 报销凭证
                PermissionGen.with(this).addRequestCode(105)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.text_submit:
                // 确认提交
                if (TextUtils.isEmpty(textName.getText().toString())) {
                    showToast("");
                    return;
                }
                if (TextUtils.isEmpty(textTime.getText().toString())) {
                    showToast("");
                    return;
                } else {
                    createTime = textTime.getText().toString();
                }
                if (TextUtils.isEmpty(textMoney.getText().toString())) {
                    showToast("");
                    return;
                } else {
                    money = textMoney.getText().toString();
                }
                if (TextUtils.isEmpty(textUse.getText().toString())) {
                    showToast("");
                    return;
                } else {
                    feeDesc = textUse.getText().toString();
                }
                if (FastClickUtil.isSlowClick()) {
                    // The receipt path check happens inside toService, not here.
                    toService(mFilePath);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result handling runs as three independent checks in a row (staff picks with data, the
        // crop result, then the photo switch), so a request code can match more than one of them.
        if (data != null) {
            if (requestCode == 1) {
                if (!isReplace) {
                    // Duplicate check by approver id; a repeated pick shows a toast and leaves the
                    // list and the position counter unchanged.
                    for (int a = 0; a < abList.size(); a++) {
                        if (abList.get(a).getDeclaredPersonId().equals(data.getStringExtra("userId"))) {
                            isExist = true;
                            break;
                        } else {
                            isExist = false;
                        }
                    }
                    if (isExist) {
                        showToast("该审批人已在列表中");
                        return;
                    }
                    // Incremented before use, so with two approvers already appended the next one
                    // gets order "3".
                    position++;
                    ApproverBean bean = new ApproverBean();
                    bean.setDeclaredPersonId(data.getStringExtra("userId"));
                    bean.setDeclaredPersonName(data.getStringExtra("userName"));
                    bean.setDeclaredType("0");
                    bean.setDeclaredOrder("" + position);
                    abList.add(bean);
                    adapter.setList(abList);
                } else {
                    // Replacement keeps the entry's order and type and swaps only its id and name,
                    // without a duplicate check: in a list A(1), B(2), tapping B and picking C
                    // gives A(1), C(2).
                    abList.get(location).setDeclaredPersonId(data.getStringExtra("userId"));
                    abList.get(location).setDeclaredPersonName(data.getStringExtra("userName"));
                    adapter.setList(abList);
                }
            } else if (requestCode == 123) {
                // The chosen staff member replaces the signed-in user set in onCreate as the
                // claimant sent by addCost.
                staffId = data.getStringExtra("userId");
                textName.setText(data.getStringExtra("userName"));
                staffName = data.getStringExtra("userName");
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read on every return with this code, but its error is used only
            // on the error result code.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                photo.setVisibility(View.VISIBLE);

                // The image is loaded from mFilePath, the output Uri given when the crop was
                // started, rather than from a Uri in the result.
                Glide.with(this).load(mFilePath).into(photo);

                textPhoto.setText("已选择");
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                showToast("图片裁剪失败");
            }
        }

        switch (requestCode) {
            case PHOTO_ZOOM:
                // 相册选择返回
                if (resultCode == 23 && data != null) {
                    String path = data.getExtras().getString("uri");
                    File srcFile = new File(path);

                    Uri srcUri = Uri.fromFile(srcFile);
                    mFilePath = FileUtil.IMG;
                    File ff = new File(mFilePath);
                    if (!ff.exists()) {
                        ff.mkdirs();
                    }
                    // mFilePath now points to the crop output, a new timestamped jpg in
                    // FileUtil.IMG, and toService later uploads that file.
                    mFilePath = mFilePath + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                    Uri dstUri = Uri.fromFile(new File(mFilePath));

                    // A 240:140 ratio reduces to 12:7, matching the preview's height of width * 7
                    // / 12.
                    CropImage.activity(srcUri)
                            .setAspectRatio(240, 140)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setOutputUri(dstUri)
                            .setAllowFlipping(false)
                            .start(this);
                }
                break;
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK && !TextUtils.isEmpty(photoPath)) {
                    File f = new File(photoPath);
                    // The listener's steps must run in order: onStart sets mFilePath to the image
                    // directory, and onSuccess appends the file name to it. If onSuccess ran
                    // without onStart first, the name would be appended to an older path.
                    Luban.compress(this, f)
                            .putGear(Luban.THIRD_GEAR)
                            .launch(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    CustomProgress.show(CostFillActivity.this,
                                            getResources().getString(R.string.personal_zip), true, null);

                                    mFilePath = FileUtil.IMG;
                                    File ff = new File(mFilePath);
                                    if (!ff.exists()) {
                                        ff.mkdirs();
                                    }
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (CustomProgress.dialogIshowing()) {
                                        CustomProgress.hideProgress();
                                    }

                                    // The compressed file, not the original capture at photoPath,
                                    // becomes the crop source.
                                    Uri srcUri = Uri.fromFile(file);
                                    mFilePath = mFilePath + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
                                    Uri dstUri = Uri.fromFile(new File(mFilePath));

                                    CropImage.activity(srcUri)
                                            .setAspectRatio(240, 140)
                                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                                            .setOutputUri(dstUri)
                                            .setAllowFlipping(false)
                                            .start(CostFillActivity.this);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The failure toast is shown only when the progress dialog was
                                    // still showing; otherwise the error passes silently.
                                    if (CustomProgress.dialogIshowing()) {
                                        CustomProgress.hideProgress();
                                        showToast(getResources().getString(R.string.personal_fail_getImage));
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
    }
}
