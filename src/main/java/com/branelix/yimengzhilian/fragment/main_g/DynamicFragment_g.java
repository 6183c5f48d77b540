/*
 * Shows a paged feed of posts in a RecyclerView, or a single post when created with detail
 * arguments, and lets the user follow an author, like, share and comment on or reply to a post.
 * initView binds the views, pull-to-refresh, load-more, the soft-keyboard listener and the click
 * handlers, then either fills the list from the passed bean or requests page 1. Every network call
 * goes through OkHttpUtils tagged with this fragment, and its callback edits the adapter's data
 * list in place before notifying the affected row. The fields page, sharePosition, parentPosition,
 * commentId and reUserId are shared state: click handlers set them and later callbacks, such as
 * the comment send and the share completion, read them. A new-message banner is refreshed on every
 * onStart and on each pull-to-refresh, and is hidden when a ReadMsgSuccEvent arrives.
 */
package com.branelix.yimengzhilian.fragment.main_g;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.CareListActivity;
import com.branelix.yimengzhilian.activity.MsgActivity_g;
import com.branelix.yimengzhilian.adapter.DynamicAdapter_g;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.event.DynamicEvent;
import com.branelix.yimengzhilian.event.ReadMsgSuccEvent;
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
 * Acts as the adapter's load-more listener, the ShareSDK result listener, the share popup's
 * listener and the ListClickListener for taps and long-presses on individual comments inside a
 * post row.
 */
public class DynamicFragment_g extends BaseFragment
        implements BaseQuickAdapter.RequestLoadMoreListener,
        PlatformActionListener, SharePopupWindow.ShapePopupLisenter, ListClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    /**
     * Switches helperLayout between its loading, error, empty and data views; getData decides
     * which one is shown.
     */
    private VaryViewHelper helper;
    /**
     * Set only when the host activity is a MainActivity_g, so every tab-bar call checks it for
     * null first.
     */
    private MainActivity_g activity;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.the_edit)
    EditText theEdit;
    @BindView(R.id.sure)
    Button sure;
    private SharePopupWindow sharePopupWindow;
    private DynamicAdapter_g mAdapter;
    /**
     * Number of the last page requested: refresh sets it to 1, load-more raises it before
     * requesting, and an empty reply lowers it again so the next load-more asks for the same page.
     */
    private int page = 1;
    /**
     * Read from the arguments in initView; when true, the list holds only bean and the feed is
     * never requested.
     */
    private boolean isShowDetail;
    private DynamicBean bean;
    /**
     * Row of the post being shared; showShare reads its content as the description, and onComplete
     * uses it for the share report.
     */
    private int sharePosition;
    /**
     * Row that the next sent comment belongs to, set either by the comment button or by tapping an
     * existing comment.
     */
    private int parentPosition;
    /**
     * Together with reUserId, "0" means a top-level comment; itemClick replaces both with the
     * tapped comment's id and author so the next send becomes a reply.
     */
    private String commentId = "0";
    private String reUserId = "0";
    private InputMethodManager imm;
    /**
     * New-message banner; its child views vMsgCount and vIcon are filled by getMsgCount.
     */
    @BindView(R.id.vHeadView)
    ConstraintLayout msgCountView;

    /**
     * Passes no arguments, so initView keeps isShowDetail false and loads the first page of the
     * feed.
     */
    public static DynamicFragment_g newInstance() {
        DynamicFragment_g instance = new DynamicFragment_g();
        return instance;
    }

    /**
     * Detail mode: the bean travels as a Serializable argument, and initView shows only it with
     * pull-to-refresh disabled.
     */
    public static DynamicFragment_g newInstance(boolean isShowDetail, DynamicBean bean) {
        DynamicFragment_g instance = new DynamicFragment_g();
        Bundle args = new Bundle();
        args.putBoolean("isShowDetail", isShowDetail);
        args.putSerializable("dynamicBean", bean);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dynamic_g;
    }

    @Override
    protected void initView() {
        super.initView();
        // Arguments exist only when the two-argument factory was used; otherwise the fields keep
        // their defaults.
        if (getArguments() != null) {
            isShowDetail = getArguments().getBoolean("isShowDetail", false);
            bean = (DynamicBean) getArguments().getSerializable("dynamicBean");
        }
        titleBar.setTitle("全部动态");
        titleBar.setRightText("我的关注");
        helper = new VaryViewHelper(helperLayout);
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CareListActivity.class);
            }
        });
        // Any other host leaves activity null, and the keyboard callbacks then only toggle the
        // input bar.
        if (getActivity() instanceof MainActivity_g) {
            activity = (MainActivity_g) getActivity();
        }

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swiping and load-more are both disabled while the list is rebuilt; getData's
                // onResponse turns them back on once page 1 arrives.
                mSwipeRefreshLayout.setEnabled(false);
                mAdapter.setEnableLoadMore(false);
                mAdapter.getData().clear();
                page = 1;
                mAdapter.notifyDataSetChanged();
                // -1 makes getData show the loading view before the request, unlike the -2 used
                // for the silent reloads.
                getData(-1);
                getMsgCount();
            }
        });

        // This fragment is passed as both the popup's listener and its ShareSDK
        // PlatformActionListener, so share results reach onComplete below.
        sharePopupWindow = new SharePopupWindow(getActivity(), this, this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new DynamicAdapter_g();
        mAdapter.setLoadMoreView(getLoadMoreView());
        // Binding to mRecyclerView lets the adapter call onLoadMoreRequested when the footer
        // scrolls into view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListClickListener(this);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        new SoftKeyBoardListener(getActivity());
        // Showing the keyboard reveals the input bar and hides the host's tab bar so the bar sits
        // above the keyboard.
        SoftKeyBoardListener.setListener(getActivity(),
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        inputLayout.setVisibility(View.VISIBLE);
                        if (activity != null) {
                            activity.setTabVisible(false);
                        }
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        // After a 50 ms delay the tab bar returns and the input bar is hidden and
                        // cleared, so any unsent text is dropped whenever the keyboard closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activity != null) {
                                    activity.setTabVisible(true);
                                }
                                inputLayout.setVisibility(View.GONE);
                                theEdit.setText("");
                            }
                        }, 50);
                    }
                });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch looks up the post by the clicked row position in the adapter's data
                // list.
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
                    case R.id.say_something:
                        // A plain comment on the post resets both reply targets to "0" and
                        // restores the plain hint, undoing any earlier itemClick.
                        parentPosition = position;
                        commentId = "0";
                        reUserId = "0";
                        theEdit.setHint("写评论");
                        inputLayout.setVisibility(View.VISIBLE);
                        // The edit box is made focusable and focused, then after a 50 ms pause the
                        // keyboard is requested, which in turn fires keyBoardShow.
                        try {
                            theEdit.setFocusable(true);
                            theEdit.setFocusableInTouchMode(true);
                            theEdit.requestFocus();
                            Thread.sleep(50);
                            imm.showSoftInput(theEdit, 2);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imm != null) {
                    // Hiding the keyboard starts the delayed clear in keyBoardHide, but the text
                    // is read below before that runs, so the comment still carries it.
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                // Only whitespace counts as empty; the text actually sent is the untrimmed
                // original.
                if (TextUtils.isEmpty(theEdit.getText().toString().trim())) {
                    showToast("评论内容不能为空");
                    return;
                }
                goToComment(parentPosition, theEdit.getText().toString());
            }
        });

        // Detail mode needs no request because the bean came from the arguments; feed mode
        // requests page 1 with the loading view.
        if (isShowDetail) {
            titleBar.setTitle("动态详情");
            mSwipeRefreshLayout.setEnabled(false);
            fullData();
        } else {
            page = 1;
            getData(-1);
        }
    }

    /**
     * Puts the single bean in the list; with one item, any later load-more request hits the
     * under-10 check and ends at once.
     */
    private void fullData() {
        mAdapter.addData(bean);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner is re-fetched every time the fragment starts, so it reflects messages read
        // elsewhere.
        getMsgCount();
    }

    @Subscribe
    public void subscribeEvent(ReadMsgSuccEvent event) {
        // The null check covers an event that arrives while the views are not bound.
        if (msgCountView != null)
            msgCountView.setVisibility(View.GONE);
    }

    private void getMsgCount() {
        // The click listener is set again on every call; it only opens the message list.
        msgCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MsgActivity_g.class);
            }
        });
        TextView vMsgCount = msgCountView.findViewById(R.id.vMsgCount);
        ImageView vIcon = msgCountView.findViewById(R.id.vIcon);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        OkHttpUtils.get()
                .url("http://test.app.example/index.php?controller=conpeopleapi&action=rmation_count")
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
                        // A return_code of "0" is taken as no new messages and hides the banner.
                        if (return_code != null && return_code.equals("0")) {
                            if (msgCountView != null)
                                msgCountView.setVisibility(View.GONE);
                        } else {
                            // Returns early if the fragment has been detached or data is missing
                            // or not an object, leaving the banner as it was.
                            if (getContext() == null || msgCountView == null || !jsonObject.has("data") || !jsonObject.get("data").isJsonObject()) return;
                            // The count and the avatar come from data.count and
                            // data.mmber.head_ico; a count of 3 shows as "3" followed by the
                            // new-message suffix.
                            int count = jsonObject.getAsJsonObject("data").get("count").getAsInt();
                            String icon = jsonObject.getAsJsonObject("data").getAsJsonObject("mmber").get("head_ico").getAsString();
                            vMsgCount.setText(count + "条新消息");
                            Glide.with(getContext()).load(icon).apply(GlideUtils.options2()).into(vIcon);
                            msgCountView.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    private void showShare(String id) {
        // A post without an id cannot be shared, so the popup is never opened.
        if (TextUtils.isEmpty(id)) {
            showToast("动态相关信息不存在无法分享");
            return;
        }
        String userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // The post id replaces the "xx" placeholder and the current user id is appended at the
        // end, so id "42" and user "7" give a link ending in id/42/page/1/userid/7.
        String shareUrl = "http://test.app.example/conpeopleapi/index/id/xx/page/1/userid/"
                .replace("xx", id) + userId;
        String imgurl = "";
        String title = "动态";
        String description = mAdapter.getData().get(sharePosition).getContent();
        // No image is shared: the empty path is passed through getCompleteImageUrl as it is.
        sharePopupWindow.setShareData(shareUrl, title, description, BaseContent.getCompleteImageUrl(imgurl));
        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(getActivity(), sharePopupWindow);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // With fewer than 10 items the list is treated as complete and no request is sent; for
        // example, 7 items end loading at once, while 20 items raise page from 2 to 3 and fetch
        // it.
        if (mAdapter.getData().size() < 10) {
            mAdapter.loadMoreEnd(false);
            // Only this branch re-enables swiping itself; the other relies on getData's onResponse
            // to do it.
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    // isFirst == -1 shows the loading view before requesting
    private void getData(final int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        }
        OkHttpUtils.get()
                .url("http://test.app.example/index.php?controller=conpeopleapi&action=dynamicshow")
                .tag(DynamicFragment_g.this)
                .params(S_RequestParams.getDynamicData(String.valueOf(page), null))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                    public void onResponse(String response, int id) {
                        LogUtils.e("====动态列表====", response);
                        // The data view is shown before parsing, even when return_code is not "1"
                        // and only a toast follows.
                        helper.showDataView();
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "1")) {
                                List<DynamicBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), DynamicBean.class);
                                if (objList != null && objList.size() > 0) {
                                    mAdapter.addData(objList);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    // An empty page undoes the increment: if the first page is
                                    // empty page drops from 1 to 0 and the empty view is shown,
                                    // but an empty page 3 drops page to 2 and just ends load-more.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                showToast(obj.getString("return_message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Whatever the result, refresh stops and swiping and load-more are turned
                        // back on; the null check covers a response that arrives after the views
                        // are unbound.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setEnabled(true);
                        }
                        mAdapter.setEnableLoadMore(true);
                    }
                });
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        shareGetCode(sharePosition);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    public void ok() {

    }

    @Override
    public void no() {

    }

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
        // Stops EventBus delivery of DynamicEvent and ReadMsgSuccEvent once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Toggles following of the post's author; return_code "1" marks the row followed and "2" marks
     * it unfollowed, any other code shows the server message, and the progress dialog closes on
     * both success and error.
     */
    private void careData(String shopUserId, final int position) {
        CustomProgress.show(getActivity(), "请求中...", true, null);
        OkHttpUtils.post()
                .url("http://test.app.example/index.php?controller=conpeopleapi&action=favorite")
                .tag(this)
                .params(S_RequestParams.careUserShop(shopUserId, ""))
                .build()
                .execute(new StringCallback() {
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
                            if (object.optString("return_code").equals("1")) {
                                // Only the row at the position captured at tap time is updated, so
                                // the list must not have shifted since the tap.
                                mAdapter.getData().get(position).setFavorite(1);
                                mAdapter.notifyItemChanged(position);
                            } else if (object.optString("return_code").equals("2")) {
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
     * Toggles a like on the post: "1" sets isthumb, adds one to the count and puts the current
     * user's avatar first in the likers list, "2" reverses all three, so a count of 5 becomes 6 or
     * 4.
     */
    private void praiseData(String newDynamicId, final int position) {
        CustomProgress.show(getActivity(), "请求中...", true, null);
        OkHttpUtils.post()
                .url("http://test.app.example/index.php?controller=conpeopleapi&action=thumbup")
                .tag(this)
                .params(S_RequestParams.goPriseNews(newDynamicId, ""))
                .build()
                .execute(new StringCallback() {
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
                            if (object.optString("return_code").equals("1")) {
                                mAdapter.getData().get(position).setIsthumb(1);
                                mAdapter.getData().get(position).setThumbup(mAdapter.getData().get(position).getThumbup() + 1);
                                // The row's likers list is used directly and must be non-null for
                                // the add below.
                                List<DynamicBean.ThumbimgsBean> thumbimgs = mAdapter.getData().get(position).getThumbimgs();
                                DynamicBean.ThumbimgsBean bean = new DynamicBean.ThumbimgsBean();
                                bean.setUser_id(MyApplication.getInstance().getBaseSharePreference().readUserId());
                                bean.setHeadimg(MyApplication.getInstance().getBaseSharePreference().readAvatar());
                                thumbimgs.add(0, bean);
                                mAdapter.getData().get(position).setThumbimgs(thumbimgs);
                                mAdapter.notifyItemChanged(position);
                            } else if (object.optString("return_code").equals("2")) {
                                mAdapter.getData().get(position).setIsthumb(0);
                                mAdapter.getData().get(position).setThumbup(mAdapter.getData().get(position).getThumbup() - 1);
                                // The loop walks backwards so that removing an entry does not
                                // shift the indices still to be checked, and every entry with the
                                // current user id is removed.
                                for (int i = mAdapter.getItem(position).getThumbimgs().size() - 1; i >= 0; i--) {
                                    if (TextUtils.equals(mAdapter.getItem(position).getThumbimgs().get(i).getUser_id(),
                                            MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                                        mAdapter.getItem(position).getThumbimgs().remove(i);
                                    }
                                }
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
     * Sends the comment with the post id and the current commentId and reUserId, so the same call
     * covers both a top-level comment and a reply.
     */
    private void goToComment(final int position, String comment) {
        CustomProgress.show(getActivity(), "请求中...", true, null);
        OkHttpUtils.post()
                .url("http://test.app.example/index.php?controller=conpeopleapi&action=commentreplyadd")
                .tag(this)
                .params(S_RequestParams.goToComment(mAdapter.getItem(position).getId(), commentId, reUserId, comment))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        // The keyboard-hide callback cleared the edit box, so on a network error
                        // the text is put back for another try.
                        theEdit.setText(comment);
                        showToast("评论失败,请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("======评论======", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // On success the server's comment object is appended to the row's
                            // comment list, which is created first if the post had none; other
                            // return codes show nothing.
                            if (object.optString("return_code").equals("1")) {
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
     * Reports a completed share of the post at position; both the reply and any error are ignored.
     */
    private void shareGetCode(final int position) {
        OkHttpUtils.get().url("http://test.app.example/index.php?controller=conpeopleapi&action=shareinte")
                .tag(this)
                .params(S_RequestParams.shareGetCode(mAdapter.getItem(position).getId()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    /**
     * Deletes a whole post; the row is removed locally only after the server returns "1".
     */
    private void deleteData(final int position) {
        CustomProgress.show(getActivity(), "请求中...", true, null);
        OkHttpUtils.get().url("http://test.app.example/index.php?controller=conpeopleapi&action=dynamicdel")
                .tag(this)
                .params(S_RequestParams.deleteDynamic(mAdapter.getItem(position).getId()))
                .build()
                .execute(new StringCallback() {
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
                            if (object.optString("return_code").equals("1")) {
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
     * Deletes the comment at index inside the post at position, building its parameters with the
     * same deleteDynamic helper from the comment's id; the list entry is removed only when the
     * server returns "1".
     */
    private void deleteComment(final int position, final int index) {
        CustomProgress.show(getActivity(), "请求中...", true, null);
        OkHttpUtils.post().url("http://test.app.example/index.php?controller=conpeopleapi&action=delcomment")
                .tag(this)
                .params(S_RequestParams.deleteDynamic(mAdapter.getItem(position).getComment().get(index).getId()))
                .build()
                .execute(new StringCallback() {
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
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optString("return_code").equals("1")) {
                                mAdapter.getItem(position).getComment().remove(index);
                                mAdapter.notifyItemChanged(position);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void itemClick(int position, int index) {
        parentPosition = position;
        theEdit.setHint("回复: " + mAdapter.getItem(position).getComment().get(index).getU_name());
        inputLayout.setVisibility(View.VISIBLE);
        commentId = mAdapter.getItem(position).getComment().get(index).getComment_id();
        reUserId = mAdapter.getItem(position).getComment().get(index).getUser_id();
        // Same focus, 50 ms pause and keyboard request as the comment button.
        try {
            theEdit.setFocusable(true);
            theEdit.setFocusableInTouchMode(true);
            theEdit.requestFocus();
            Thread.sleep(50);
            imm.showSoftInput(theEdit, 2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void itemLongClick(final int position, final int index) {
        // A long-press asks for confirmation first, and only ok goes on to delete, using the
        // position and index captured when the dialog opened.
        DialogUtil.showCustomDialog(getActivity(), "确定要删除此条评论么?", "确定", "取消",
                new DialogUtil.MyCustomDialogListener() {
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
}
