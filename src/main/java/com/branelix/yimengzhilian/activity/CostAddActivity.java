/*
 * Collects one or more expense rows in a RecyclerView and turns them into comma-joined field
 * strings for submission. Tapping a row's card sets myPosition, and the shared date and option
 * pickers write their choice into that row. The flag field tells the single options picker which
 * of two label lists it is showing. getScreenCondition must fill those lists before it builds the
 * options picker, because the picker's callback indexes them by the chosen position. Submit first
 * checks every row for empty fields, then joins each field across rows. Three helpers post form
 * parameters with OkHttpUtils and read a code from the JSON reply.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.CostAddAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.CostListBean;
import com.branelix.yimengzhilian.bean.OaBean.ApproverBean;
import com.branelix.yimengzhilian.bean.PopWindowBean;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CostAddActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.text_add)
    TextView textAdd;
    /**
     * Holds only the single starting row that onCreate hands to the adapter; later rows are added
     * straight to the adapter's data.
     */
    private List<CostListBean> list = new ArrayList<>();
    private CostAddAdapter MyAdapter;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;

    private String typeid;
    private String createTime;
    private String money;
    private String username;
    private String purpose;
    private String purposestatus;

    /**
     * One builder per submitted field; onClick recreates them on each submit, and each collects
     * that field from every row, followed by a comma.
     */
    private StringBuilder builder1;
    private StringBuilder builder2;
    private StringBuilder builder3;
    private StringBuilder builder4;
    private StringBuilder builder5;
    private StringBuilder builder6;

    /**
     * Label–id pairs from BaseContent.strings (list2) and BaseContent.strs (list3); list22 and
     * list33 hold the same labels in the same order, so a picker index points at the matching
     * pair.
     */
    private List<PopWindowBean> list2 = new ArrayList<>();
    private List<PopWindowBean> list3 = new ArrayList<>();
    private List<String> list22 = new ArrayList<>();
    private List<String> list33 = new ArrayList<>();
    /**
     * Set to 2 or 3 just before pvOptions is shown, so the shared select callback knows which list
     * produced the index; it starts at -1, which matches neither branch.
     */
    private int flag = -1;
    /**
     * Row last tapped in the adapter; the date and options picker callbacks write to this row, so
     * it must be set before either picker is shown.
     */
    private int myPosition;
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    private String companyId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cost_add;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("费用信息填报");
        titleBar.leftBack(this);
        // Must run before any tap on cardLayout2 or cardLayout5, because it builds pvOptions and
        // fills the lists that the picker shows.
        getScreenCondition();
        initDatePicker();
        MyAdapter = new CostAddAdapter();
        mRecyclerView.setAdapter(MyAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //RecyclerView动画
        MyAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        MyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored for the picker callbacks, which fire later and have no position of their
                // own.
                myPosition = position;
                switch (view.getId()) {
                    case R.id.cancel_button:
                        // Removal only happens when FastClickUtil.isSlowClick() returns true, so
                        // quick repeated taps are ignored.
                        if (FastClickUtil.isSlowClick()) {
                            MyAdapter.remove(position);
                        }
                        break;
                    case R.id.cardLayout6:
                        // Toggles between "1" and "0"; any other value, including null on a new
                        // row, becomes "1".
                        if (TextUtils.equals("1", MyAdapter.getItem(position).getPurposestatus())) {
                            MyAdapter.getItem(position).setPurposestatus("0");
                        } else {
                            MyAdapter.getItem(position).setPurposestatus("1");
                        }
                        MyAdapter.notifyDataSetChanged();
                        break;
                    case R.id.cardLayout5:
                        if (FastClickUtil.isSlowClick()) {
                            flag = 2;
                            pvOptions.setPicker(list22);
                            pvOptions.show();
                        }
                        break;
                    case R.id.cardLayout4:
                        // The dialog callback writes to the captured position rather than
                        // myPosition.
                        DialogUtil.showSingleEditDialog(CostAddActivity.this, "填写金额", "确定", "0",
                                new DialogUtil.SingleEditDialogListener() {
                            @Override
                            public void ok(String s) {
                                hideKeyboard();
                                MyAdapter.getData().get(position).setMoney(s);
                                MyAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.cardLayout3:
                        if (FastClickUtil.isSlowClick()) {
                            pvTime.show();
                        }
                        break;
                    case R.id.cardLayout2:
                        if (FastClickUtil.isSlowClick()) {
                            flag = 3;
                            pvOptions.setPicker(list33);
                            pvOptions.show();
                        }
                        break;
                    case R.id.cardLayout1:
                        DialogUtil.showSingleEditDialog(CostAddActivity.this, "填写当事人", "确定", "1",
                                new DialogUtil.SingleEditDialogListener() {
                            @Override
                            public void ok(String s) {
                                MyAdapter.getData().get(position).setUsername(s);
                                MyAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });
        // Starts the form with exactly one row, the only one marked visible; rows added later keep
        // the bean's default.
        list.clear();
        CostListBean costListBean = new CostListBean();
        costListBean.setVisible(true);
        list.add(costListBean);
        MyAdapter.addData(list);
        textAdd.setOnClickListener(this);
        textSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_add:
                CostListBean bean = new CostListBean();
                // Appends to the adapter's own data list, then refreshes and scrolls so the new
                // last row is on screen.
                MyAdapter.getData().add(bean);
                MyAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(MyAdapter.getData().size() - 1);
                break;
            case R.id.text_submit:
                // The first row with any empty required field shows a dialog and returns, so
                // nothing is joined unless every row is complete; both dialog callbacks are empty,
                // so the dialog only informs.
                for (int i = 0; i < MyAdapter.getData().size(); i++) {
                    if (TextUtils.isEmpty(MyAdapter.getData().get(i).getCreateTime())
                            || TextUtils.isEmpty(MyAdapter.getData().get(i).getTypeid())
                            || TextUtils.isEmpty(MyAdapter.getData().get(i).getMoney())
                            || TextUtils.isEmpty(MyAdapter.getData().get(i).getUsername())
                            || TextUtils.isEmpty(MyAdapter.getData().get(i).getPurpose())
                            || TextUtils.isEmpty(MyAdapter.getData().get(i).getPurposestatus())) {
                        DialogUtil.showCustomDialog(this, "信息填写不完整", "确定", null,
                                new DialogUtil.MyCustomDialogListener() {
                            @Override
                            public void ok() {

                            }

                            @Override
                            public void no() {

                            }
                        });
                        return;
                    }
                }
                builder1 = new StringBuilder();
                builder2 = new StringBuilder();
                builder3 = new StringBuilder();
                builder4 = new StringBuilder();
                builder5 = new StringBuilder();
                builder6 = new StringBuilder();
                // Walks the rows in adapter order, so the nth value in each joined string belongs
                // to the same row.
                for (int i = 0; i < MyAdapter.getData().size(); i++) {
                    builder1.append(MyAdapter.getData().get(i).getTypeid() + ",");
                    builder2.append(MyAdapter.getData().get(i).getCreateTime() + ",");
                    builder3.append(MyAdapter.getData().get(i).getMoney() + ",");
                    builder4.append(MyAdapter.getData().get(i).getUsername() + ",");
                    builder5.append(MyAdapter.getData().get(i).getPurpose() + ",");
                    builder6.append(MyAdapter.getData().get(i).getPurposestatus() + ",");
                }
                // Each builder ends with a comma, and dropping the last character leaves only
                // separators; for example, two rows with type ids "1" and "3" give "1,3," and then
                // "1,3".
                typeid = builder1.substring(0, builder1.length() - 1);
                createTime = builder2.substring(0, builder2.length() - 1);
                money = builder3.substring(0, builder3.length() - 1);
                username = builder4.substring(0, builder4.length() - 1);
                purpose = builder5.substring(0, builder5.length() - 1);
                purposestatus = builder6.substring(0, builder6.length() - 1);
                break;
        }
    }

    private void initCustomOptionPicker() {// 根据需求自定义控件
        // The picker returns an index into whatever list was passed to setPicker; flag decides
        // whether that index is read from list22 or list33.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (flag == 2) {
                    // Maps the chosen label back to its id by comparing text; the loop does not
                    // break, so with duplicate labels the last match's id is kept.
                    for (int i = 0; i < list2.size(); i++) {
                        if (list22.get(options1).equals(list2.get(i).getUsername())) {
                            MyAdapter.getData().get(myPosition)
                                    .setPurpose(list2.get(i).getUserid());
                        }
                    }
                } else if (flag == 3) {
                    // Stores the display name as well as the id, because the row shows the name
                    // while submit sends the id.
                    MyAdapter.getData().get(myPosition)
                            .setTypeName(list33.get(options1));
                    for (int i = 0; i < list3.size(); i++) {
                        if (list33.get(options1).equals(list3.get(i).getUsername())) {
                            MyAdapter.getData().get(myPosition)
                                    .setTypeid(list3.get(i).getUserid());
                        }
                    }
                }
                // Runs for every selection, even when flag matched neither branch.
                MyAdapter.notifyDataSetChanged();
            }
        })
                .setTitleBgColor(0xFF1B82D2)//设置标题栏背景色
                .setContentTextSize(18)//滚轮文字大小
                .setSubmitColor(0xFFFFFFFF)//其他按钮文字颜色
                .setCancelColor(0xFFFFFFFF)
                .setTextColorCenter(0xFF000000)//设置选中项文字颜色
                .setOutSideCancelable(false)//点击外部dismiss default true
                .build();
    }

    private void getScreenCondition() {
        String[] resName = BaseContent.strings;
        list2.clear();
        for (int i = 0; i < resName.length; i++) {
            PopWindowBean bean = new PopWindowBean();
            bean.setUsername(resName[i]);
            // Ids are one-based positions in the source array, so the first label gets "1" and the
            // third gets "3".
            bean.setUserid(i + 1 + "");
            list2.add(bean);
        }
        for (int i = 0; i < list2.size(); i++) {
            // list22 and list33 are appended to without being cleared, unlike list2 and list3.
            list22.add(list2.get(i).getUsername());
        }
        String[] resName3 = BaseContent.strs;
        list3.clear();
        for (int i = 0; i < resName3.length; i++) {
            PopWindowBean bean = new PopWindowBean();
            bean.setUsername(resName3[i]);
            bean.setUserid(i + 1 + "");
            list3.add(bean);
        }
        for (int i = 0; i < list3.size(); i++) {
            list33.add(list3.get(i).getUsername());
        }
        // Built here, after both lists exist, since the select callback depends on them.
        initCustomOptionPicker();
    }

    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; the range runs from this fixed day to
        // the current moment captured in endDate.
        startDate.set(2016, 0, 1);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                String format = df.format(date);
                // Only year, month and day are chosen, so the stored time is the yyyy-MM-dd text
                // plus a constant " 00:00".
                MyAdapter.getData().get(myPosition).setCreateTime(format + " 00:00");
                MyAdapter.notifyDataSetChanged();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//默认全部显示
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentSize(18)//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(0xFFFFFFFF)//确定按钮文字颜色
                .setCancelColor(0xFFFFFFFF)//取消按钮文字颜色
                .setTitleBgColor(0xFF1B82D2)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * 添加费用
     */
    private void addCost(String imgUrl, List<ApproverBean> abList) {
        // Tags the request with this activity so it can be cancelled by tag; it sends the joined
        // typeid, createTime and money fields with the image URL and approver list, and passes
        // empty strings for the other parameters.
        OkHttpUtils
                .post()
                .url("http://api.example/index.php?/FeeDeclared/insertFeeDeclaredInfo.do")
                .tag(this)
                .params(S_RequestParams.addCost("", typeid, "", createTime, money, "", imgUrl, abList))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络请求错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A body that is not JSON or lacks ecode throws JSONException, which
                            // is caught and printed, so the user gets no message in that case.
                            JSONObject object = new JSONObject(response);
                            if (TextUtils.equals("200", object.getString("ecode"))) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取默认审批人
     */
    private void getDefaultApprover() {
        // Sends the stored user id, companyId and the literal "1"; the reply is read in the same
        // way as in getCostType.
        OkHttpUtils
                .post()
                .url("http://api.example/index.php?/FeeDeclared/insertFeeDeclaredInfo.do")
                .tag(this)
                .params(S_RequestParams.getDefaultApprover(MyApplication.getInstance().getBaseSharePreference().readUserId(), companyId, "1"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络请求错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only the exact string "success" in code counts; on success the
                            // activity shows a toast and closes itself.
                            if (TextUtils.equals("success", object.getString("code"))) {
                                showToast("提交成功");
                                finish();
                            } else {
                                showToast("提交失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取费用类型
     */
    private void getCostType() {
        // Asks for fee types for companyId; onError covers transport failures, while a reply that
        // cannot be parsed falls into the JSONException catch below.
        OkHttpUtils
                .post()
                .url("http://api.example/index.php?/FeeDeclaredType/getFeeTypeInfo.do")
                .tag(this)
                .params(S_RequestParams.getCostType(companyId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络请求错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // The same "success" check as in getDefaultApprover: a match shows a
                            // toast and finishes the activity, and anything else shows the failure
                            // toast.
                            if (TextUtils.equals("success", object.getString("code"))) {
                                showToast("提交成功");
                                finish();
                            } else {
                                showToast("提交失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
