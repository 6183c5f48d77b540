/*
 * Shows a feed of dynamic posts in a RecyclerView, either as a paged list filtered by five tabs
 * or, when built with arguments, as a single post in detail mode. initView wires the views,
 * adapter and keyboard listeners, then starts either fullData or getData. getData reads the shared
 * page and tabCheckItemIndex fields and appends each returned page to the adapter. Follow, like,
 * comment, share and comment-delete actions each call the server and then patch the affected item
 * in place by adapter position. The comment bar shares parentPosition, commentId and reUserId
 * between the click that opens it and the send button, and a message-count header is refreshed on
 * onStart and on pull-to-refresh.
 */
package com.branelix.yimengzhilian.fragment.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.CareListActivity;
import com.branelix.yimengzhilian.activity.LiveReleasedynamicTypeActivity;
import com.branelix.yimengzhilian.activity.MsgActivity;
import com.branelix.yimengzhilian.adapter.DynamicAdapter;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.event.DynamicEvent;
import com.branelix.yimengzhilian.event.ReadMsgSuccEvent;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.interfaces.ListClickListener;
import com.branelix.yimengzhilian.interfaces.SoftKeyBoardListener;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's load-more listener, the share platform's result listener, the share
 * popup's ok/no listener and the adapter's comment click and long-click listener.
 */
public class DynamicFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        PlatformActionListener, SharePopupWindow.ShapePopupLisenter, ListClickListener {
    /**
     * Stays null when the host is not MainActivity, so each tab-visibility call checks it first.
     */
    private MainActivity activity;
    /**
     * Header that shows the unread message count and avatar, filled by getMsgCount and hidden on
     * ReadMsgSuccEvent.
     */
    @BindView(R.id.vHeadView)
    ConstraintLayout msgCountView;
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.mSwipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Comment input bar; shown by a comment click or when the keyboard opens, and hidden 50 ms
     * after the keyboard closes.
     */
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.the_edit)
    EditText theEdit;
    @BindView(R.id.sure)
    Button sure;
    private SharePopupWindow sharePopupWindow;

    private DynamicAdapter mAdapter;
    /**
     * One-based page sent to the server. Every reload resets it to 1, load-more increments it, and
     * getData decrements it again when a page comes back empty.
     */
    private int page = 1;
    private VaryViewHelper helper;
    private InputMethodManager imm;
    /**
     * commentId and reUserId of "0" send a top-level comment on the post; itemClick replaces them
     * with a comment's id and author to send a reply instead.
     */
    private String commentId = "0";
    private String reUserId = "0";
    /**
     * Adapter index of the post being shared, read by showShare for the description and by
     * onComplete to report the share.
     */
    private int sharePosition;
    /**
     * Adapter index of the post that the next comment from the input bar is attached to.
     */
    private int parentPosition;
    private boolean isShowDetail;//是否显示动态详情
    /**
     * Post passed in through the arguments; fullData uses it only in detail mode.
     */
    private DynamicBean bean;

    /**
     * With no arguments, isShowDetail stays false, so the fragment opens in list mode.
     */
    public static DynamicFragment newInstance() {
        DynamicFragment instance = new DynamicFragment();
        return instance;
    }

    /**
     * The bundle keys written here must match the ones initView reads back.
     */
    public static DynamicFragment newInstance(boolean isShowDetail, DynamicBean bean) {
        DynamicFragment instance = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowDetail", isShowDetail);
        bundle.putSerializable("dynamicBean", bean);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments, isShowDetail stays false and bean stays null.
        if (getArguments() != null) {
            isShowDetail = getArguments().getBoolean("isShowDetail", false);
            bean = (DynamicBean) getArguments().getSerializable("dynamicBean");
        }
        titleBar.setTitle("全部动态");
        titleBar.setRightText("我的关注");
        // The helper switches helperLayout between loading, error, empty and data states.
        helper = new VaryViewHelper(helperLayout);
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CareListActivity.class);
            }
        });
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        }

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        // Refresh turns off both swipe and load-more before clearing, so no second request starts
        // mid-reload; getData's onResponse turns both back on.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setEnabled(false);
                mAdapter.setEnableLoadMore(false);
                // The list is cleared and page reset before the call, so the new page-1 results
                // replace the old list rather than being appended to it.
                mAdapter.getData().clear();
                page = 1;
                mAdapter.notifyDataSetChanged();
                getData(-1);
                getMsgCount();
            }
        });
        sharePopupWindow = new SharePopupWindow(getActivity(), this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new DynamicAdapter();
        mAdapter.setLoadMoreView(getLoadMoreView());
        // Binding to mRecyclerView makes the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListClickListener(this);

        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard listener reveals the input bar and hides the host's tabs while the keyboard
        // is open.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(getActivity());
        softKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                inputLayout.setVisibility(View.VISIBLE);
                if (activity != null){
                    activity.setTabVisible(false);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                //延迟恢复activity的tab并隐藏输入栏
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null) {
                            activity.setTabVisible(true);
                        }
                        inputLayout.setVisibility(View.GONE);
                        // Clearing the text on hide drops any unsent draft. If the comment request
                        // then fails, goToComment's onError puts the content back.
                        theEdit.setText("");
                    }
                }, 50);
            }
        });
        // Position indexes mAdapter.getData(), and each case acts on the post at that index.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.care_btn:
                        careData(mAdapter.getData().get(position).getUser_id(), position);
                        break;
                    case R.id.share_praise:
                        sharePosition = position;
                        showShare(mAdapter.getData().get(position).getId());
                        break;
                    case R.id.praise_view:
                        praiseData(mAdapter.getData().get(position).getId(), position);
                        break;
                    // A top-level comment resets commentId and reUserId to "0", so a reply target
                    // left over from an earlier itemClick is not reused.
                    case R.id.say_something:
                        parentPosition = position;
                        commentId = "0";
                        reUserId = "0";
                        theEdit.setHint("写评论");
                        inputLayout.setVisibility(View.VISIBLE);
                        // Focus is made possible and requested before showSoftInput, which acts on
                        // the focused view; the InterruptedException from sleep is only logged.
                        try {
                            theEdit.setFocusable(true);
                            theEdit.setFocusableInTouchMode(true);
                            theEdit.requestFocus();
                            Thread.sleep(50);
                            imm.showSoftInput(theEdit, InputMethodManager.SHOW_FORCED);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        // The keyboard is hidden before validation. The check uses trimmed text, but the untrimmed
        // text is what gets sent.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);//隐藏软键盘
                }
                // Text of only spaces trims to empty, so the user gets a toast and no request is
                // made.
                if (TextUtils.isEmpty(theEdit.getText().toString().trim())) {
                    showToast("评论内容不能为空");
                    return;
                }
                goToComment(parentPosition, theEdit.getText().toString());
            }
        });


        // Detail mode shows only the passed-in bean with pull-to-refresh disabled; list mode loads
        // page 1 behind the full loading view.
        if (isShowDetail) {
            titleBar.setTitle("动态详情");
            mSwipeRefreshLayout.setEnabled(false);
            fullData();
        } else {
            page = 1;
            getData(-1);
        }
        // Location is fetched only when the GPS check passes on API 23 or later, but the release
        // screen opens in every case.
        btn_releaseDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开启定位功能
                if (Method.gpsIsOpen(getActivity(), 0, false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Method.getLocation(getActivity());
                }
                startActivity(LiveReleasedynamicTypeActivity.class);
            }
        });

        // The global-layout keyboard listener added here is removed again in onDestroy through
        // onDestroy_keyboardShowhideListen.
        tabSetClickListener();
        onCreate_keyboardShowhideListen();
    }

    //详情模式下只显示传入的动态
    private void fullData() {
        // Marking load-more complete lets the adapter settle. A later load-more request ends at
        // once, because one item is fewer than 10.
        mAdapter.addData(bean);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onStart() {
        // The message count is fetched again every time the fragment starts.
        super.onStart();
        getMsgCount();
    }

    @Subscribe
    public void subscribeEvent(ReadMsgSuccEvent event) {
        // The null check covers an event that arrives when no view is bound.
        if (msgCountView != null) {
            msgCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Re-attaches the header click listener on each call, then requests the count with the stored
     * user id and cookie. A return_code of "0" hides the header; any other code fills in the count
     * and avatar.
     */
    private void getMsgCount() {
        msgCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MsgActivity.class);
            }
        });
        // The child views are looked up before the request, so the callback uses these captured
        // references.
        TextView vMsgCount = msgCountView.findViewById(R.id.vMsgCount);
        ImageView vIcon = msgCountView.findViewById(R.id.vIcon);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?controller=conpeopleapi&action=rmation_count")
                .tag(this)
                .addHeader("Cookie", MyApplication.getInstance().getBaseSharePreference().readCookie())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("msgCount =============", response);
                        JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                        String return_code = jsonObject.get("return_code").getAsString();
                        if (return_code != null && return_code.equals("0")) {//失败
                            if (msgCountView != null) {
                                msgCountView.setVisibility(View.GONE);
                            }
                        } else {
                            // If the fragment is detached, the view is unbound, or "data" is
                            // missing or not an object, the header is left as it was.
                            if (getContext() == null || msgCountView == null || !jsonObject.has("data") || !jsonObject.get("data").isJsonObject()) return;
                            int count = jsonObject.getAsJsonObject("data").get("count").getAsInt();
                            String icon = jsonObject.getAsJsonObject("data").getAsJsonObject("mmber").get("head_ico").getAsString();
                            // For example, a count of 3 is shown as "3条新消息".
                            vMsgCount.setText(count + "条新消息");
                            Glide.with(getContext()).load(icon).apply(GlideUtils.options2()).into(vIcon);
                            msgCountView.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * Builds the share link by putting the post id in place of the "xx" placeholder and appending
     * the user id. For example, id 42 and user 7 give segments id/42 and, at the end, userid/7.
     */
    private void showShare(String id) {
        if (TextUtils.isEmpty(id)) {
            showToast("动态相关信息不存在无法分享");
            return;
        }
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        String shareUrl = "http://api.example/conpeopleapi/index/id/xx/page/1/userid/".replace("xx", id) + userId;
        String imgurl = "";
        String title = "动态";
        // The description comes from sharePosition, which the share click sets before calling this
        // method.
        String description = mAdapter.getData().get(sharePosition).getContent();
        sharePopupWindow.setShareData(shareUrl, title, description, BaseContent.getCompleteImageUrl(imgurl));
        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(getActivity(), sharePopupWindow);

    }

    /**
     * Load-more is decided from the total number of items. With 8 items it ends without a request;
     * with 10 or more it moves to the next page, for example page 1 to page 2.
     */
    @Override
    public void onLoadMoreRequested() {
        // Swipe stays off during load-more. It is turned back on in the short-list branch below,
        // or in getData's response.
        mSwipeRefreshLayout.setEnabled(false);
        if (mAdapter.getData().size() < 10) {
            mAdapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * An isFirst of -1 shows the full loading view; -2 reloads without it.
     */
    private void getData(int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        // Tab indexes 2, 3 and 4 send the types hot, group and love; indexes 0 and 1 send no type,
        // so both get the same request.
        Map<String, String> params = S_RequestParams.getDynamicData(String.valueOf(page), null);
        String type = "";
        if (tabCheckItemIndex == 2) {
            type = "hot";
        } else if (tabCheckItemIndex == 3) {
            type = "group";
        } else if (tabCheckItemIndex == 4) {
            type = "love";
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        OkHttpUtils.get().url("http://api.example/index.php?controller=conpeopleapi&action=dynamicshow").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Retry from the error view reloads page 1 without the loading view.
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSwipeRefreshLayout.setEnabled(false);
                        mAdapter.setEnableLoadMore(false);
                        mAdapter.getData().clear();
                        page = 1;
                        mAdapter.notifyDataSetChanged();
                        getData(-2);
                    }
                });
            }

            @Override
            public void onResponse(final String response, final int id) {
                LogUtils.e("====动态列表====", response);
                // The data view is shown before parsing, even when the code is not "1".
                helper.showDataView();
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response);
                    // A return_code of "1" is success. "data" is parsed as a list of DynamicBean
                    // and appended to what is already shown.
                    if (TextUtils.equals(obj.getString("return_code"), "1")) {
                        List<DynamicBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), DynamicBean.class);
                        if (objList != null && objList.size() > 0) {
                            mAdapter.addData(objList);
                            mAdapter.loadMoreComplete();
                        } else {
                            // An empty page undoes the increment. For example, an empty page 3
                            // sets page back to 2 and ends load-more, while an empty page 1 drops
                            // it to 0 and shows the empty view.
                            page--;
                            if (page == 0) {
                                helper.showEmptyView(null);
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                        }
                    } else {
                        // Any other code shows the server's return_message as a toast.
                        String message = obj.getString("return_message");
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (mSwipeRefreshLayout != null) {//加载数据后，false可保持点击
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                }
                // Load-more is turned back on after every response, including failure codes and
                // JSON errors.
                mAdapter.setEnableLoadMore(true);
            }
        });
    }


    /**
     * A completed share reports the post at sharePosition to the server.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        shareGetCode(sharePosition);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int action) {

    }

    @Override
    public void ok() {

    }

    @Override
    public void no() {

    }


    /**
     * Reloads page 1 without the loading view. The null checks cover an event that arrives before
     * initView has run.
     */
    @Subscribe
    public void onEventMainThread(DynamicEvent event) {
        if (mSwipeRefreshLayout != null && mAdapter != null) {
            mSwipeRefreshLayout.setEnabled(false);
            mAdapter.setEnableLoadMore(false);
            mAdapter.getData().clear();
            page = 1;
            mAdapter.notifyDataSetChanged();
            getData(-2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both removals need getActivity() to be non-null, because the keyboard listener is
        // removed from the activity's decor view.
        EventBus.getDefault().unregister(this);
        onDestroy_keyboardShowhideListen();
    }

    /**
     * Toggles following of the post's author. Code "1" sets favorite to 1, code "2" sets it to 0,
     * and any other code shows the server message. Only the item at the captured position is
     * redrawn.
     */
    private void careData(String userId, final int position) {
        // The progress dialog shown here is hidden in both callbacks.
        CustomProgress.show(getActivity(), "请求中...", true, null);
        OkHttpUtils.post().url("http://api.example/index.php?controller=conpeopleapi&action=favorite").tag(this).params(S_RequestParams.careUserShop(userId, "")).build().execute(new StringCallback() {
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
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    if (object.optString("return_code").equals("1")) {//关注成功
                        mAdapter.getData().get(position).setFavorite(1);
                        mAdapter.notifyItemChanged(position);
                    } else if (object.optString("return_code").equals("2")) {//取消关注成功
                        mAdapter.getData().get(position).setFavorite(0);
                        mAdapter.notifyItemChanged(position);
                    } else {
                        showToast(object.optString("return_message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Toggles the like on the post at position; no progress dialog is shown here, but both
     * callbacks close one if it is open. Code "1" sets isthumb to 1, adds 1 to the count and puts
     * the current user's avatar first. Code "2" reverses those steps.
     */
    private void praiseData(String dynamicId, final int position) {
        OkHttpUtils.post().url("http://api.example/index.php?controller=conpeopleapi&action=thumbup").tag(this).params(S_RequestParams.goPriseNews(dynamicId, "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("请求失败,请检查您的网络链接情况");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    if (object.optString("return_code").equals("1")) {//点赞成功
                        mAdapter.getData().get(position).setIsthumb(1);
                        mAdapter.getData().get(position).setThumbup(mAdapter.getData().get(position).getThumbup() + 1);
                        // The thumb list is changed in place and then set back on the same item.
                        List<DynamicBean.ThumbimgsBean> thumbimgs = mAdapter.getData().get(position).getThumbimgs();
                        DynamicBean.ThumbimgsBean bean = new DynamicBean.ThumbimgsBean();
                        bean.setUser_id(MyApplication.getInstance().getBaseSharePreference().readUserId());
                        bean.setHeadimg(MyApplication.getInstance().getBaseSharePreference().readAvatar());
                        thumbimgs.add(0, bean);
                        mAdapter.getData().get(position).setThumbimgs(thumbimgs);
                        mAdapter.notifyItemChanged(position);
                    } else if (object.optString("return_code").equals("2")) {//取消点赞成功
                        mAdapter.getData().get(position).setIsthumb(0);
                        mAdapter.getData().get(position).setThumbup(mAdapter.getData().get(position).getThumbup() - 1);
                        // The loop runs backwards so a removal does not shift the entries still to
                        // be checked. For example, [me, a, me] loses index 2, keeps index 1, then
                        // loses index 0, leaving [a].
                        for (int i = mAdapter.getItem(position).getThumbimgs().size() - 1; i >= 0; i--) {
                            if (TextUtils.equals(mAdapter.getItem(position).getThumbimgs().get(i).getUser_id(), MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                                mAdapter.getItem(position).getThumbimgs().remove(i);
                            }
                        }
                        mAdapter.notifyItemChanged(position);
                    } else {
                        showToast(object.optString("return_message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("请求异常");
                }
            }
        });
    }

    /**
     * Sends the post id, commentId, reUserId and content. On code "1" the returned comment is
     * appended to the post's list, which is created if null; other codes change nothing.
     */
    private void goToComment(final int position, String content) {
        CustomProgress.show(getActivity(), "请求中...", true, null);
        OkHttpUtils.post().url("http://api.example/index.php?controller=conpeopleapi&action=commentreplyadd").tag(this)
                .params(S_RequestParams.goToComment(mAdapter.getItem(position).getId(), commentId, reUserId, content))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                // The content is restored into the input so the user can send it again.
                theEdit.setText(content);
                showToast("评论失败,请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                LogUtils.e("======评论======", response);
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    if (object.optString("return_code").equals("1")) {
                        // "data" is parsed as a single comment, not a list.
                        DynamicBean.CommentBean data = FastJsonUtils.parseObject(object.getString("data"), DynamicBean.CommentBean.class);
                        List<DynamicBean.CommentBean> list = mAdapter.getItem(position).getComment();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(data);
                        mAdapter.getItem(position).setComment(list);
                        mAdapter.notifyItemChanged(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("评论失败,请稍后重试");
                }
            }
        });
    }

    /**
     * Reports a share for the post at position; both callbacks are empty, so nothing is done with
     * the result.
     */
    private void shareGetCode(final int position) {
        OkHttpUtils.get().url("http://api.example/index.php?controller=conpeopleapi&action=shareinte").tag(this).params(S_RequestParams.shareGetCode(mAdapter.getItem(position).getId())).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    /**
     * Deletes the post at position behind a progress dialog, and removes it from the adapter only
     * when the code is "1".
     */
    private void deleteData(final int position) {
        CustomProgress.show(getActivity(), "请求中...", true, null);
        OkHttpUtils.get().url("http://api.example/index.php?controller=conpeopleapi&action=dynamicdel").tag(this)
                .params(S_RequestParams.deleteDynamic(mAdapter.getItem(position).getId())).build().execute(new StringCallback() {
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
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    if (object.optString("return_code").equals("1")) {//删除成功
                        mAdapter.remove(position);
                        mAdapter.notifyItemChanged(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the comment's id through the same deleteDynamic parameter builder used for posts. On
     * code "1" it removes that comment from the post's list and redraws the post.
     */
    private void deleteComment(final int position, final int index) {
        CustomProgress.show(getActivity(), "请求中...", true, null);
        OkHttpUtils.post().url("http://api.example/index.php?controller=conpeopleapi&action=delcomment").tag(this)
                .params(S_RequestParams.deleteDynamic(mAdapter.getItem(position).getComment().get(index).getId())).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                showToast("删除失败,请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    if (object.optString("return_code").equals("1")) {//评论删除成功
                        mAdapter.getItem(position).getComment().remove(index);
                        mAdapter.notifyItemChanged(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets up a reply to one comment: the hint shows the commenter's name, and commentId and
     * reUserId come from that comment, so goToComment posts a reply instead of a top-level
     * comment.
     */
    @Override
    public void itemClick(int position, int index) {
        parentPosition = position;
        theEdit.setHint("回复: " + (mAdapter.getItem(position).getComment().get(index).getU_name()));
        inputLayout.setVisibility(View.VISIBLE);
        commentId = mAdapter.getItem(position).getComment().get(index).getComment_id();
        reUserId = mAdapter.getItem(position).getComment().get(index).getUser_id();
        try {
            theEdit.setFocusable(true);
            theEdit.setFocusableInTouchMode(true);
            theEdit.requestFocus();
            Thread.sleep(50);
            imm.showSoftInput(theEdit, InputMethodManager.SHOW_FORCED);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation first; only "确定" leads to deleteComment, and "取消" does nothing.
     */
    @Override
    public void itemLongClick(final int position, final int index) {
        DialogUtil.showCustomDialog(getActivity(), "确定要删除此条评论么?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
            @Override
            public void ok() {
                deleteComment(position, index);
            }

            @Override
            public void no() {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Selected tab, from 0 to 4, which getData reads to choose the type parameter.
     */
    private int tabCheckItemIndex = 0;

    /**
     * Marks the chosen tab black at size 22 and the others grey at size 15, and shows only its
     * underline. It then reloads page 1 behind the loading view, the same way a refresh does.
     */
    private void tabClickHandle(int index) {
        tabCheckItemIndex = index;
        int checkTvColor = Color.parseColor("#000000");
        int checknoTvColor = Color.parseColor("#666666");
        float checkTvSize = 22;
        float checknoTvSize = 15;

        tv_tab1.setTextColor(index == 0 ? checkTvColor : checknoTvColor);
        tv_tab2.setTextColor(index == 1 ? checkTvColor : checknoTvColor);
        tv_tab3.setTextColor(index == 2 ? checkTvColor : checknoTvColor);
        tv_tab4.setTextColor(index == 3 ? checkTvColor : checknoTvColor);
        tv_tab5.setTextColor(index == 4 ? checkTvColor : checknoTvColor);

        tv_tab1.setTextSize(index == 0 ? checkTvSize : checknoTvSize);
        tv_tab2.setTextSize(index == 1 ? checkTvSize : checknoTvSize);
        tv_tab3.setTextSize(index == 2 ? checkTvSize : checknoTvSize);
        tv_tab4.setTextSize(index == 3 ? checkTvSize : checknoTvSize);
        tv_tab5.setTextSize(index == 4 ? checkTvSize : checknoTvSize);

        v_tab1.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        v_tab2.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        v_tab3.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        v_tab4.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        v_tab5.setVisibility(index == 4 ? View.VISIBLE : View.GONE);

        mSwipeRefreshLayout.setEnabled(false);
        mAdapter.setEnableLoadMore(false);
        mAdapter.getData().clear();
        page = 1;
        mAdapter.notifyDataSetChanged();
        getData(-1);
    }

    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.tv_tab4)
    TextView tv_tab4;
    @BindView(R.id.tv_tab5)
    TextView tv_tab5;

    @BindView(R.id.v_tab1)
    View v_tab1;
    @BindView(R.id.v_tab2)
    View v_tab2;
    @BindView(R.id.v_tab3)
    View v_tab3;
    @BindView(R.id.v_tab4)
    View v_tab4;
    @BindView(R.id.v_tab5)
    View v_tab5;

    /**
     * Each tab text view passes its own index, 0 to 4 in order, to tabClickHandle.
     */
    private void tabSetClickListener() {
        tv_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabClickHandle(0);
            }
        });
        tv_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabClickHandle(1);
            }
        });
        tv_tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabClickHandle(2);
            }
        });
        tv_tab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabClickHandle(3);
            }
        });
        tv_tab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabClickHandle(4);
            }
        });
    }


    /**
     * Release button, lifted while the keyboard is showing so it stays above it.
     */
    @BindView(R.id.btn_releaseDynamic)
    View btn_releaseDynamic;
    /**
     * Keyboard state seen on the last layout pass, so the button is moved only when that state
     * changes.
     */
    private boolean isKeyboardShowing_ksl_record = false;
    private ViewTreeObserver.OnGlobalLayoutListener layoutChangeListener_ksl;

    /**
     * Treats the keyboard as showing when the visible window frame is shorter than the screen by
     * more than a fifth. For example, on a 2000 px screen a 1100 px frame leaves 900 > 400
     * (showing), and a 1900 px frame leaves 100 (hidden).
     */
    protected void onCreate_keyboardShowhideListen() {
        layoutChangeListener_ksl = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                final Rect r = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                boolean isKeyboardShowing_ksl_pri;
                int heightDifference = Method.getScreenHeight(getActivity()) - (r.bottom - r.top);
                if (heightDifference > Method.getScreenHeight(getActivity()) / 5) {
                    isKeyboardShowing_ksl_pri = true;
                } else {
                    isKeyboardShowing_ksl_pri = false;
                }
                // The animation runs only on a change of state and has a duration of 0, so the
                // button jumps up 50 px when the keyboard shows and back to 0 when it hides.
                if (isKeyboardShowing_ksl_record != isKeyboardShowing_ksl_pri) {

                    ObjectAnimator animator;
                    if (isKeyboardShowing_ksl_pri) {
                        animator = ObjectAnimator.ofFloat(btn_releaseDynamic, "translationY", 0f, -50f);
                    } else {
                        animator = ObjectAnimator.ofFloat(btn_releaseDynamic, "translationY", -50f, 0f);
                    }
                    animator.setDuration(0);
                    animator.start();
                }

                // Recorded on every layout pass, whether or not the state changed.
                isKeyboardShowing_ksl_record = isKeyboardShowing_ksl_pri;
            }
        };
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutChangeListener_ksl);
    }

    protected void onDestroy_keyboardShowhideListen() {
        // removeOnGlobalLayoutListener exists from API 16; older versions only offer
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutChangeListener_ksl);
        } else {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(layoutChangeListener_ksl);
        }
    }
}
