/*
 * Shows a followed user's profile (avatar, name, account, remark, sex) and lets the viewer change
 * that relationship. The profile comes from a CareCommonBean in the intent extras, or is built
 * from separate extras. Taps on the page and choices from the "更多" FriendDialogFragment, which
 * reports back through onClickOptions, are turned into string type codes. Codes 0, 2, 3, 5 and 55
 * post an op_type/op_value pair through handleFriend, code 1 leads through editNote to changeNote,
 * and the other codes open other activities. On success, handleFriend writes the new value into
 * the shared bean and relabels the buttons, so later toggles and the dialog's flags read current
 * state; a SearchEvent is also posted so the friend list reloads.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.shop.ShopReceptionActivity;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.CareCommonBean;
import com.branelix.yimengzhilian.event.SearchEvent;
import com.branelix.yimengzhilian.interfaces.DialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.dialog.FriendDialogFragment;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *         描述:好友详情
 */
public class FriendDetailsActivity extends BaseActivity implements DialogFragmentDataCallback {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.circleImageView)
    ImageView circleImageView;
    @BindView(R.id.user_nike)
    TextView userNike;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.care_handle)
    Button careHandle;
    @BindView(R.id.black_handle)
    Button blackHandle;

    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.layout_note)
    LinearLayout layoutNote;
    @BindView(R.id.chat_with)
    Button chatWith;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.black_remind)
    TextView blackRemind;

    //是否是自己的好友
    private boolean flag;
    /**
     * Holds the relationship state that this screen reads and handleFriend rewrites: is_deleted
     * "0" means followed, is_black "1" means blacklisted, is_special "1" means special follow.
     */
    private CareCommonBean bean;
    /**
     * Holds the full avatar URL as a LocalMedia, so the preview can open it at index 0; setData
     * appends to it and is called only once, from onCreate.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Created once in onCreate and reused on every open; its flags are reset just before each
     * show.
     */
    private FriendDialogFragment dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("好友资料");

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Defaults to false when the extra is missing. It picks which remark field setData
            // shows and gates level editing in case "6".
            flag = bundle.getBoolean("flag", false);
            bean = bundle.getParcelable("bean");
            if (bean == null) {
                // SearchFriendActivity passes the friend as "phone", "name", "headPic" and "userId".
                bean = new CareCommonBean();
                bean.setMobile(bundle.getString("phone"));
                bean.setTrue_name(bundle.getString("name"));
                bean.setHead_ico(bundle.getString("headPic"));
                bean.setUser_id(bundle.getString("userId"));
                bean.setId(bundle.getString("userId"));     // handleFriend's follow_id
            }
            // Only runs when extras exist, because it reads bean for every label.
            setData();
        }

        titleBar.setRightText("更多");
        dialog = new FriendDialogFragment();
        dialog.setDataCallback(this);
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are read from bean at tap time, not at creation, so the menu reflects any
                // change handleFriend has made since it was last opened.
                dialog.setFlag(flag, TextUtils.equals("1", bean.getIs_special()), TextUtils.equals("1", bean.getIs_black()));
                dialog.show(getSupportFragmentManager(), "FriendDialogFragment");
            }
        });
    }

    /**
     * Fills the views from bean. Example: is_deleted "0" labels the follow button "取消关注"; is_black
     * "1" labels the blacklist button "移除黑名单" and hides infoLayout.
     */
    private void setData() {
        Glide.with(this.getApplicationContext())
                .load(BaseContent.getCompleteImageUrl(bean.getHead_ico()))
                .into(circleImageView);
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(BaseContent.getCompleteImageUrl(bean.getHead_ico()));
        selectList.add(localMedia);

        userNike.setText(bean.getTrue_name());
        userPhone.setText("账号：" + bean.getMobile());

        if (TextUtils.equals("0", bean.getIs_deleted())) {
            careHandle.setText("取消关注");
        } else {
            careHandle.setText("关注ta");
        }
        if (TextUtils.equals("1", bean.getIs_black())) {
            blackHandle.setText("移除黑名单");
            infoLayout.setVisibility(View.GONE);
        } else {
            blackHandle.setText("加入黑名单");
            infoLayout.setVisibility(View.VISIBLE);
        }
        // Any sex value other than "1", including null, shows 女; an empty or null remark shows 无.
        if (flag) {
            //是自己的关注人
            userName.setText("备注：" + (TextUtils.isEmpty(bean.getSet_remark()) ? "无" : bean.getSet_remark()) + "　　性别：" + (TextUtils.equals("1", bean.getSex()) ? "男" : "女"));
        } else {
            userName.setText("备注：" + (TextUtils.isEmpty(bean.getSet_remark2()) ? "无" : bean.getSet_remark2()) + "　　性别：" + (TextUtils.equals("1", bean.getSex()) ? "男" : "女"));
        }
    }

    /**
     * Sends one relationship change to the server: key is both the op_type and the bean field that
     * is updated on success, and value is "0" or "1". The progress dialog opened here is closed in
     * both callbacks.
     */
    private void handleFriend(final String key, final String value) {
        CustomProgress.show(this, "加载中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("follow_id", bean.getId());
        params.put("op_type", key);//操作类型
        params.put("op_value", value);
        PostFormBuilder builder = OkHttpUtils.post().url("http://api.example/index.php?controller=memberapi&action=setFollowOtherItems")
                .tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络请求超时");
                if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString gives "" for a missing error_code, so a reply without one is
                    // handled as a failure and its message is shown.
                    if (TextUtils.equals("0", jsonObject.optString("error_code"))) {
                        // Example: value "1" sets is_deleted to "1", relabels to "关注ta", toasts
                        // and closes the screen; value "0" keeps the page open with "取消关注".
                        if (key.equals("is_deleted")) {
                            //  0:未取消 1:已取消
                            bean.setIs_deleted(value);
                            careHandle.setText(TextUtils.equals("0", value) ? "取消关注" : "关注ta");
                            if (TextUtils.equals("1", value)) {
                                showToast(TextUtils.equals("1", value) ? "已取消关注" : "已关注");
                                finish();
                            }
                        } else if (key.equals("is_black")) {
                            //  1:黑名单 0:非黑名单
                            showToast(TextUtils.equals("1", value) ? "已加入黑名单" : "已移除黑名单");
                            bean.setIs_black(value);
                            blackHandle.setText(TextUtils.equals("1", value) ? "移除黑名单" : "加入黑名单");
                            infoLayout.setVisibility(TextUtils.equals("1", value) ? View.GONE : View.VISIBLE);
                        } else if (key.equals("is_special")) {
                            //  "1：设置为特殊关注 0：取消"
                            if (TextUtils.equals("1", value)) {
                                showToast("已设置特别关注");
                                bean.setIs_special("1");
                            } else {
                                showToast("已取消");
                                bean.setIs_special("0");
                            }
                        }
                        // Posted after every successful operation, whichever key it was, so the
                        // list can reload.
                        EventBus.getDefault().post(new SearchEvent("", 1));//刷新好友列表
                    } else {
                        showToast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Button taps are routed into onClickOptions with the same codes the dialog uses, so both
     * paths share one handler.
     */
    @OnClick({R.id.care_handle, R.id.layout_shop, R.id.chat_with, R.id.black_handle, R.id.layout_note, R.id.circleImageView,  R.id.black_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.circleImageView:
                // Opens the avatar in an external preview, starting at the single entry added by
                // setData.
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_black_style)
                        .openExternalPreview(0, selectList);
                break;
            case R.id.layout_shop:
                //查看店铺
                if (FastClickUtil.isSlowClick()) {
                    // The shop lookup is keyed by user_id, not id; the call only happens when
                    // isSlowClick returns true.
                    isExitData(bean.getUser_id());
                }
                break;
            case R.id.care_handle:
                onClickOptions("0");
                break;
            case R.id.black_handle:
                // Chooses the code from the current state: "55" removes an existing blacklist
                // entry and "5" adds one.
                onClickOptions(TextUtils.equals("1", bean.getIs_black()) ? "55" : "5");
                break;
            case R.id.layout_note:
                onClickOptions("1");
                break;
            case R.id.chat_with:
                // The chat screen gets the user_id, the full avatar URL and the name, which it
                // uses as its title.
                Intent chat = new Intent(this, LiveChatActivity.class);
                chat.putExtra("targetUserId", bean.getUser_id());
                chat.putExtra("targetUserHeadicon", BaseContent.getCompleteImageUrl(bean.getHead_ico()));
                chat.putExtra("pageTitle", bean.getTrue_name());
                startActivity(chat);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server whether this user has a shop and, if it has one that has not expired, opens
     * it for reception.
     */
    private void isExitData(String shopId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", shopId);
        GetBuilder builder = OkHttpUtils.get().url("http://api.example/index.php?controller=shopapi&action=getShopExistStatus").tag(this);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString and getJSONObject throw JSONException when error_code or data is
                    // missing; that exception is caught below and only printed.
                    if (TextUtils.equals(jsonObject.getString("error_code"), "0")) {
                        String exist = jsonObject.getJSONObject("data").optString("exist_status");
                        String is_testshop = jsonObject.getJSONObject("data").optString("is_testshop");
                        String is_expires = jsonObject.getJSONObject("data").optString("is_expires");
                        //判断是否存在店铺
                        if (TextUtils.equals("1", exist)) {
                            //   判断店铺是否已过期
                            if (TextUtils.equals("no", is_expires)) {
                                //去接待店铺
                                Intent intent = new Intent(FriendDetailsActivity.this, ShopReceptionActivity.class);
                                // ShopReceptionActivity gets the seller_id from the response, not
                                // the user_id that was sent.
                                intent.putExtra("shopId", jsonObject.getJSONObject("data").optString("seller_id"));
                                startActivity(intent);
                            } else {
                                showToast("当前用户店铺已过期!");
                            }
                        } else {
                            showToast("当前用户暂无店铺!");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Receives codes both from FriendDialogFragment and from onViewClicked. "0" toggles follow,
     * "1" edits the remark, "2"/"3" set/clear special follow, "4" opens permissions, "5"/"55"
     * add/remove blacklist, "6" changes level, "7" opens trade records. Unknown codes do nothing.
     */
    @Override
    public void onClickOptions(String type) {
        switch (type) {
            case "0":
                //编辑关注人
                if (FastClickUtil.isSlowClick()) {
                    // Sends the opposite of the current state. Example: is_deleted "0" (followed)
                    // sends "1" to unfollow.
                    if (TextUtils.equals("0", bean.getIs_deleted())) {
                        handleFriend("is_deleted", "1");
                    } else {
                        handleFriend("is_deleted", "0");
                    }
                }
                break;
            case "1":
                //修改备注
                if (FastClickUtil.isSlowClick()) {
                    editNote();
                }
                break;
            case "2":
                //设为特别关注
                handleFriend("is_special", "1");
                break;
            case "3":
                //取消特别关注
                handleFriend("is_special", "0");
                break;
            case "4":
                //权限设置
                Intent intent = new Intent(this, PermissionSettingActivity.class);
                intent.putExtra("userId", bean.getId());
                intent.putExtra("no_look", bean.getNo_look());
                intent.putExtra("no_allow", bean.getNo_allow());
                intent.putExtra("is_goods_sysc", bean.getIs_goods_sysc());
                startActivity(intent);
                break;
            case "5":
                //加入黑名单
                handleFriend("is_black", "1");
                break;
            case "55":
                //移除黑名单
                handleFriend("is_black", "0");
                break;
            case "6":
                //修改等级
                if (flag) {
                    Intent intent4 = new Intent(this, ChangeLevelActivity.class);
                    intent4.putExtra("userId", bean.getId());
                    intent4.putExtra("level", bean.getLevel());
                    startActivity(intent4);
                } else {
                    showToast("暂无修改关注人等级权限!");
                }

                break;
            case "7":
                //交易记录
                Intent intent3 = new Intent(this, GoodsDealRecodeActivity.class);
                intent3.putExtra("userId", bean.getUser_id());
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a single-line edit dialog and sends the confirmed text to changeNote.
     */
    private void editNote() {
        DialogUtil.showMyEditDialog(FriendDetailsActivity.this, "修改备注", "确定", "1", new DialogUtil.SingleEditDialogListener() {
            @Override
            public void ok(String content) {
                changeNote(content);
            }
        });
    }

    /**
     * Posts the new remark for this follow record using parameters built by
     * S_RequestParams.setCareNote. The progress dialog is closed in both callbacks before anything
     * else runs.
     */
    private void changeNote(final String note) {
        CustomProgress.show(this, "修改中...", true, null);
        PostFormBuilder builder = OkHttpUtils.post().url("http://api.example/index.php?controller=memberapi&action=setFollowerRemark").tag(this);
        Map<String, String> params = S_RequestParams.setCareNote(bean.getId(), note);
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                LogUtils.e("=====response=====", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (TextUtils.equals(jsonObject.getString("error_code"), "0")) {
                        // The label is rebuilt from the submitted note, not from bean's remark
                        // fields, which this method does not change.
                        userName.setText("备注：" + note + "　　性别：" + (TextUtils.equals("1", bean.getSex()) ? "男" : "女"));
                        EventBus.getDefault().post(new SearchEvent("", 1));//刷新好友列表
                    } else {
                        showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
