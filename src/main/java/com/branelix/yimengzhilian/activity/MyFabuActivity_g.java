/*
 * Shows one user's posts as a paged list with pull-to-refresh and load-more, and lets the viewer
 * like, share and delete posts, comment on them, reply to comments and delete comments. onCreate
 * works out whose feed to show from the intent extras, wires the views and the adapter, then calls
 * getData for the first page. The shared page counter is moved before each fetch and moved back
 * when that fetch fails or returns nothing. A comment is sent in two steps: a comment tap or a
 * reply tap stores the target row and the reply ids in fields, then the send button posts the
 * typed text using those fields. Each network callback changes the adapter item at the position
 * captured when the request started, then redraws that row.
 */
package com.branelix.yimengzhilian.activity;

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
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.MyFabuAdapter_g;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.event.DynamicEvent;
import com.branelix.yimengzhilian.interfaces.ListClickListener;
import com.branelix.yimengzhilian.interfaces.SoftKeyBoardListener;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.popwindow.PopupUtils;
import com.branelix.yimengzhilian.utils.popwindow.SharePopupWindow;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own load-more listener, share-platform listener, share-popup listener and
 * comment click listener for the adapter; the share callbacks and the popup ok/no callbacks below
 * are empty.
 */
public class MyFabuActivity_g extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, PlatformActionListener, SharePopupWindow.ShapePopupLisenter, ListClickListener {

    private Context context;

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.mSwipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private SharePopupWindow sharePopupWindow;

    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;

    private VaryViewHelper helper;

    private MyFabuAdapter_g mAdapter;
    /**
     * The 1-based page number of the fetch in flight or of the last fetch; callers set or advance
     * it before calling getData, and the callbacks in getData move it back on failure.
     */
    private int page = 1;

    /**
     * Shown in the title; when it is an 11-digit number, onCreate masks its middle before display.
     */
    private String userName;
    /**
     * The user whose posts are fetched; it is sent as a request parameter on every page.
     */
    private String userId;


    // 评论 输入框
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.the_edit)
    EditText theEdit;
    @BindView(R.id.sure)
    Button sure;
    /**
     * "0" means the next comment goes straight onto the post; itemClick replaces it with a
     * comment's id so the next send becomes a reply to that comment.
     */
    private String commentId = "0";
    /**
     * Set together with commentId: "0" for a comment on the post, or the author id of the comment
     * being replied to.
     */
    private String reUserId = "0";

    private InputMethodManager imm;

    /**
     * Adapter index of the post that the open input bar targets; the send button passes it to
     * goToComment.
     */
    private int parentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fabu_g;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before any @BindView field is used, and every line below uses them.
        ButterKnife.bind(this);
        context = this;

        helper = new VaryViewHelper(helperLayout);
        Intent intent = getIntent();
        userName = intent.getStringExtra("userName");
        userId = intent.getStringExtra("userId");
        // Without a name extra the title falls back to "我", the viewer's own feed.
        if (TextUtils.isEmpty(userName)) {
            userName = "我";
        }

        if (TextUtils.isEmpty(userId)) {
            // Without a user id extra the feed falls back to the logged-in user's stored id.
            userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        }
        if (userName.length() == 11 && isAllNum(userName)) {
            // Keeps the first 3 and last 4 characters, so "12345678901" becomes "123****8901".
            userName = userName.substring(0, 3) + "****" + userName.substring(7);
        }
        titleBar.setTitle(userName + "的动态");
        titleBar.leftBack(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more are both switched off so the two cannot overlap; both
                // getData callbacks switch them back on.
                mSwipeRefreshLayout.setEnabled(false);
                mAdapter.setEnableLoadMore(false);

                // The list is emptied and page reset to 1 before the fetch, so the response
                // replaces the old rows instead of adding to them. The -2 argument makes getData
                // show the progress dialog, not the full loading view.
                mAdapter.getData().clear();
                page = 1;
                mAdapter.notifyDataSetChanged();
                getData(-2);
            }
        });


        sharePopupWindow = new SharePopupWindow(this, this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MyFabuAdapter_g();
        mAdapter.setLoadMoreView(getLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListClickListener(this);

        page = 1;
        // The -1 argument makes getData show the full-screen loading view inside the helper layout
        // for the first load.
        getData(-1);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        new SoftKeyBoardListener(this);
        // When the keyboard shows, the comment bar is shown with it; when the keyboard hides, the
        // bar is hidden and the draft cleared.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                inputLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                // The send handler reads the text in the same click that hides the keyboard, so
                // the text is read before this delayed clear runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inputLayout.setVisibility(View.GONE);
                        theEdit.setText("");
                    }
                }, 50);

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps are routed by view id; a tap on any other child view does nothing.
                switch (view.getId()) {
                    case R.id.del_btn:// 删除动态
                        DialogUtil.showCustomDialog(context, "确定要删除此条动态么?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                            @Override
                            public void ok() {
                                // Deletion runs only after the user confirms, using the position
                                // captured when the row was tapped.
                                deleteData(position);
                            }

                            @Override
                            public void no() {
                            }
                        });
                        break;
                    case R.id.say_something:// 打开输入框
                        // Resetting both ids to "0" makes the next send a direct comment on this
                        // post, even if a reply was set up before.
                        parentPosition = position;
                        commentId = "0";
                        reUserId = "0";
                        theEdit.setHint("写评论");
                        inputLayout.setVisibility(View.VISIBLE);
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
                    case R.id.share_praise:// 分享功能
                        showShare(position, mAdapter.getData().get(position).getId());
                        break;
                    case R.id.praise_view:// 点赞
                        praiseData(mAdapter.getData().get(position).getId(), position);
                        break;
                }
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the text is checked, so even a blank send closes
                // it. Whitespace-only input sends nothing, and non-blank text is sent untrimmed.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                if (TextUtils.isEmpty(theEdit.getText().toString().trim()))
                    return;
                goToComment(parentPosition, theEdit.getText().toString());
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh stays off while a page loads; each branch below switches it back on, here
        // directly or later in a getData callback.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 10 loaded items is taken to mean the first page was not full, so load-more
        // ends without a request.
        if (mAdapter.getData().size() < 10) {
            mAdapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * isFirst picks the loading indicator: -1 uses the helper's full-screen loading view, and any
     * other value uses the modal progress dialog. Results are appended to the adapter, so callers
     * must clear it first when they want fresh data.
     */
    private void getData(final int isFirst) {
        if (-1 == isFirst) {
            helper.showLoadingView();
        } else {
            CustomProgress.show(context, "获取中", true, null);

        }

        // The request is tagged with this activity, and page and userId are read when the request
        // is built.
        OkHttpUtils
                .get()
                .url("http://test.api.example/index.php?controller=conpeopleapi&action=dynamicshow")
                .tag(this)
                .params(S_RequestParams.getDynamicData(String.valueOf(page), userId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        // A failed later page rolls page back so the next load-more asks for the
                        // same page again; a failed first page replaces the list with the error
                        // view.
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        } else {
                            helper.showErrorView(null);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("====动态列表====", response);
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        // The data view is shown on any response, replacing the loading view even
                        // when the body turns out to be an error or empty.
                        helper.showDataView();
                        try {
                            final JSONObject obj = new JSONObject(response);

                            // Only return_code "1" counts as success; any other code shows the
                            // server's return_message.
                            if (TextUtils.equals(obj.getString("return_code"), "1")) {
                                List<DynamicBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), DynamicBean.class);
                                if (objList != null && objList.size() > 0) {
                                    mAdapter.addData(objList);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    // An empty page undoes the advance. On the first page, page
                                    // drops from 1 to 0 and the empty view is shown. On a later
                                    // page, for example 3, page drops back to 2 and load-more is
                                    // marked finished.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                showToast(obj.getString("return_message"));
                                // The first page's number is not rolled back here, so page stays
                                // at 1.
                                if (page > 1) page--;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON rolls back a later page and marks the load-more as
                            // failed so it can be retried.
                            if (page > 1) page--;
                            mAdapter.loadMoreFail();
                            showToast("请求异常");
                        }
                        // Every parsed or unparsed response ends here, undoing the disabling done
                        // by refresh and load-more.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.setEnableLoadMore(true);

                    }
                });
    }


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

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
     * 赞
     *
     * @param item_id 被赞的动态ID
     */
    private void praiseData(String item_id, final int position) {
        // One endpoint toggles the like: return_code "1" means the post is now liked and "2" means
        // the like was removed. The item and its row are updated in place without fetching the
        // list again.
        OkHttpUtils.post()
                .url("http://test.api.example/index.php?controller=conpeopleapi&action=thumbup")
                .tag(this)
                .params(S_RequestParams.goPriseNews(item_id, ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        showToast("请求失败,请检查您的网络链接情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optString("return_code").equals("1")) {// 点赞成功
                                // Marks the post as liked, adds 1 to the count and puts the
                                // current user's avatar first in the liker list, so the row
                                // matches the server without a reload.
                                mAdapter.getData().get(position).setIsthumb(1);
                                mAdapter.getData().get(position).setThumbup(mAdapter.getData().get(position).getThumbup() + 1);

                                List<DynamicBean.ThumbimgsBean> thumbimgs = mAdapter.getData().get(position).getThumbimgs();
                                DynamicBean.ThumbimgsBean bean = new DynamicBean.ThumbimgsBean();
                                bean.setUser_id(MyApplication.getInstance().getBaseSharePreference().readUserId());
                                bean.setHeadimg(MyApplication.getInstance().getBaseSharePreference().readAvatar());
                                thumbimgs.add(0, bean);
                                mAdapter.getData().get(position).setThumbimgs(thumbimgs);

                                mAdapter.notifyItemChanged(position);
                            } else if (object.optString("return_code").equals("2")) {// 取消点赞成功
                                // Reverses the like: clears the flag, takes 1 off the count and
                                // takes the current user's entries out of the liker list, matched
                                // by stored user id.
                                mAdapter.getData().get(position).setIsthumb(0);
                                mAdapter.getData().get(position).setThumbup(mAdapter.getData().get(position).getThumbup() - 1);
                                for (int i = 0; i < mAdapter.getItem(position).getThumbimgs().size(); i++) {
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
     * 评论动态操作
     * 评论--直接评论动态时回复id为"0"，回复的是评论时有回复id
     *
     * @param position
     * @param content
     */
    private void goToComment(final int position, String content) {
        // The post id comes from the item at position, and the reply ids come from the fields that
        // the comment or reply tap set. A new comment is appended to the post's comment list,
        // which is created first if the item has none.
        CustomProgress.show(context, "请求中...", true, null);
        OkHttpUtils
                .post()
                .url("http://test.api.example/index.php?controller=conpeopleapi&action=commentreplyadd")
                .tag(this)
                .params(S_RequestParams.goToComment(mAdapter.getItem(position).getId(), commentId, reUserId, content))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        showToast("请求失败,请检查您的网络链接情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optString("return_code").equals("1")) {// 评论成功
                                // The server returns the stored comment, and that parsed object,
                                // not the typed text, is what the row shows.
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
                        }
                    }
                });
    }


    /**
     * On success the row is removed locally, and a DynamicEvent is posted on the event bus so its
     * subscribers learn that the feed changed. When the last row goes, the empty view is shown.
     */
    private void deleteData(final int position) {
        CustomProgress.show(context, "请求中...", true, null);
        OkHttpUtils
                .get()
                .url("http://test.api.example/index.php?controller=conpeopleapi&action=dynamicdel")
                .tag(this)
                .params(S_RequestParams.deleteDynamic(mAdapter.getItem(position).getId()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optString("return_code").equals("1")) {// 删除成功
                                mAdapter.remove(position);
                                mAdapter.notifyItemChanged(position);
                                // 删除成功后发送动态更新事件
                                EventBus.getDefault().post(new DynamicEvent(""));
                                if (mAdapter.getData().size() == 0) {
                                    helper.showEmptyView(null);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * The comment's id goes through the same parameter builder as post deletion. On success the
     * comment at index is removed from the post at position and that row is redrawn.
     */
    private void deleteComment(final int position, final int index) {
        CustomProgress.show(context, "请求中...", true, null);
        OkHttpUtils
                .post()
                .url("http://test.api.example/index.php?controller=conpeopleapi&action=delcomment")
                .tag(this)
                .params(S_RequestParams.deleteDynamic(mAdapter.getItem(position).getComment().get(index).getId()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optString("return_code").equals("1")) {// 删除成功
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
     * A tap on a comment sets up a reply: the hint names the comment's author, and commentId and
     * reUserId are taken from that comment, so the next send posts a reply instead of a direct
     * comment.
     */
    @Override
    public void itemClick(int position, int index) {
        parentPosition = position;
        theEdit.setHint("回复: " + mAdapter.getItem(position).getComment().get(index).getU_name());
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


    @Override
    public void itemLongClick(final int position, final int index) {

        // A long press on a comment asks for confirmation before deleteComment runs with the post
        // and comment indexes from the press.
        DialogUtil.showCustomDialog(context, "确定要删除此条评论么?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * An empty post id stops the share with a toast. Otherwise the id is put into the link
     * template in place of "xx", and the post's content is used as the share description.
     */
    private void showShare(final int position ,String id) {
        if (TextUtils.isEmpty(id)) {
            showToast("动态相关信息不存在无法分享");
            return;
        }

        String shareUrl = "http://test.api.example/conpeopleapi/index/id/xx/page/1/userid/";
        shareUrl = shareUrl.replace("xx", id);

        String imgurl = "";

        String title = "动态";
        String description = mAdapter.getData().get(position).getContent();

        sharePopupWindow.setShareData(shareUrl, title, description, BaseContent.getCompleteImageUrl(imgurl));
        // The popup is anchored to the title bar but placed at the bottom, centred horizontally.
        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(this, sharePopupWindow);
    }

    /**
     * Returns false for null or empty input; otherwise it parses each one-character substring as
     * an Integer and stops at the first one that fails, so "12a" returns false at "a".
     */
    private boolean isAllNum(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        boolean isNum = true;
        for (int i = 0; i < str.length(); i++) {
            String temp = str.substring(i, i + 1);
            try {
                Integer.valueOf(temp);
            } catch (Exception e) {
                isNum = false;
                break;
            }
        }
        return isNum;
    }
}
