/*
 * Shows a paged list of one user's posts and lets the viewer like, comment on, reply to, share and
 * delete posts, and delete comments. onCreate resolves whose posts to show from the intent, wires
 * the list, refresh, keyboard and click listeners, then calls getData(-1) for page 1. The page
 * field is shared by pull-to-refresh, onLoadMoreRequested and the getData callbacks, which step it
 * back whenever a fetch fails or returns nothing. Taps on a post or comment store the target in
 * parentPosition, commentId and reUserId, and the send button later reads them in goToComment.
 * Each network action edits the adapter's item in place and refreshes only that row.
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
import com.branelix.yimengzhilian.adapter.MyFabuAdapter;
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
 * Serves as the adapter's load-more listener, the share platform and share popup listener, and the
 * comment click listener; the platform and popup callbacks have empty bodies.
 */
public class MyFabuActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, PlatformActionListener, SharePopupWindow.ShapePopupLisenter, ListClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.mSwipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.the_edit)
    EditText theEdit;
    @BindView(R.id.sure)
    Button sure;

    private MyFabuAdapter mAdapter;
    /**
     * 1-based page number of the last page requested; it can drop to 0 after an empty first page
     * until a refresh resets it.
     */
    private int page = 1;
    private Context context;
    private VaryViewHelper helper;
    private InputMethodManager imm;
    /**
     * Adapter index of the post that the next submitted comment or reply is attached to.
     */
    private int parentPosition;
    /**
     * "0" marks a top-level comment; itemClick sets it to the tapped comment's id so the
     * submission becomes a reply.
     */
    private String commentId = "0";
    /**
     * User being replied to; "0" for a top-level comment. It is set together with commentId.
     */
    private String reUserId = "0";
    private SharePopupWindow sharePopupWindow;
    /**
     * Display name for the title and the user whose posts are fetched. Both fall back to defaults
     * in onCreate when the intent leaves them empty.
     */
    private String userName, userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fabu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. Every view used below depends on this having run.
        ButterKnife.bind(this);

        context = this;
        helper = new VaryViewHelper(helperLayout);


        Intent intent = getIntent();
        userName = intent.getStringExtra("userName");
        userId = intent.getStringExtra("userId");

        if (TextUtils.isEmpty(userName))
            userName = "我";
        // With no userId extra, the stored id of the signed-in user is used, so the list shows the
        // viewer's own posts.
        if (TextUtils.isEmpty(userId))
            userId = MyApplication.getInstance().getBaseSharePreference().readUserId();

        // An 11-character all-digit name is masked by keeping the first three and last four
        // characters, e.g. "12345678901" becomes "123****8901".
        if (userName.length() == 11 && isAllNum(userName)) {
            userName = userName.substring(0, 3) + "****" + userName.substring(7);
        }

        titleBar.setTitle(userName + "的动态");
        titleBar.leftBack(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);//设置滑动图标颜色
        // Refresh clears the list and restarts at page 1. Swipe and load-more stay disabled until
        // the getData callback turns them back on, so a second request cannot overlap.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setEnabled(false);
                mAdapter.setEnableLoadMore(false);
                mAdapter.getData().clear();
                page = 1;
                mAdapter.notifyDataSetChanged();
                // -2 shows the progress dialog instead of the full-screen loading view, because
                // the list area is already showing.
                getData(-2);
            }
        });
        sharePopupWindow = new SharePopupWindow(MyFabuActivity.this, MyFabuActivity.this, MyFabuActivity.this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MyFabuAdapter();
        mAdapter.setLoadMoreView(getLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListClickListener(this);

        // Sets page 1 for the first request, whatever value the field held before.
        page = 1;

        // -1 shows the helper's loading view in place of the list for the first fetch.
        getData(-1);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
//动态监听软键盘显示与隐藏
        new SoftKeyBoardListener(this);
        // The edit row is shown whenever the keyboard opens and hidden once it closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                inputLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void keyBoardHide(int height) {
                // The Handler posts to the thread running this callback. After 50 ms the runnable
                // hides the edit row and clears any unsent text, so a closed keyboard discards the
                // draft.
                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        inputLayout.setVisibility(View.GONE);
                        theEdit.setText("");
                    }
                };

                handler.postDelayed(runnable, 50);

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    // Builds the share link from this post's id; showShare returns early when the
                    // id is empty.
                    case R.id.share_praise:
                        showShare(position, mAdapter.getData().get(position).getId());
                        break;
                    // Sends the like request. The server's answer decides whether the row shows as
                    // liked or unliked.
                    case R.id.praise_view://点赞
                        praiseData(mAdapter.getData().get(position).getId(), position);

                        break;

                    case R.id.say_something://发表评论
                        // Resets commentId and reUserId to "0", so whatever is sent next is a
                        // top-level comment on this post rather than a reply.
                        parentPosition = position;
                        commentId = "0";
                        reUserId = "0";
                        theEdit.setHint("写评论");
                        inputLayout.setVisibility(View.VISIBLE);

                        // Gives the EditText focus before asking the input method to show, then
                        // forces the keyboard open. Opening the keyboard also triggers
                        // keyBoardShow.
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

                    // The delete request goes out only after the user confirms in the dialog;
                    // cancelling does nothing.
                    case R.id.del_btn://删除动态
                        DialogUtil.showCustomDialog(context, "确定要删除此条动态么?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                            @Override
                            public void ok() {
                                deleteData(position);
                            }

                            @Override
                            public void no() {

                            }
                        });
                        break;
                }
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first. The text is still read right away, before the hide
                // listener's delayed clear runs 50 ms later.
                if (imm != null)
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                // Blank or whitespace-only input is not sent, but the keyboard has already been
                // hidden.
                if (TextUtils.isEmpty(theEdit.getText().toString().trim()))
                    return;
                // The untrimmed text is sent, with the target set by the last say_something or
                // itemClick tap.
                goToComment(parentPosition, theEdit.getText().toString());
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        if (mAdapter.getData().size() < 10) {//每页最多加载10条
            mAdapter.loadMoreEnd(false);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            page++;
            getData(-2);
        }
    }

    /**
     * 获取数据
     * isFirst = -1 首次加载，显示加载页
     * 其他 显示进度框
     */
    private void getData(final int isFirst) {
        // Any value other than -1 shows the progress dialog instead of the loading view.
        if (-1 == isFirst)
            helper.showLoadingView();
        else
            CustomProgress.show(context, "获取中", true, null);
        OkHttpUtils
                .get()
                .url("http://test.api.example/index.php?controller=conpeopleapi&action=dynamicshow")
                .tag(this)
                .params(S_RequestParams.getDynamicData(String.valueOf(page), userId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure, a later page is stepped back so retrying requests it
                        // again, and the load-more footer shows a failure. A failed first page
                        // replaces the list with the error view.
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        if (page > 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        } else {
                            helper.showErrorView(null);
                        }
                        // Every exit from this callback re-enables refresh and load-more. They
                        // were disabled by onRefresh and onLoadMoreRequested.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("====动态列表====", response);
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        helper.showDataView();

                        try {
                            JSONObject obj = new JSONObject(response);
                            // A return_code of "1" means success. Any other code only shows the
                            // server's message and steps a later page back.
                            if (TextUtils.equals(obj.getString("return_code"), "1")) {

                                List<DynamicBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), DynamicBean.class);

                                if (objList != null && objList.size() > 0) {
                                    mAdapter.addData(objList);
                                    mAdapter.loadMoreComplete();//加载更多结束完成
                                } else {
                                    // An empty result undoes the increment. From page 1 it reaches
                                    // 0 and shows the empty view; from page 3 it reaches 2, and
                                    // the footer reports that nothing more is left.
                                    page--;
                                    if (page == 0) {
                                        helper.showEmptyView(null);
                                    } else {
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }
                            } else {
                                showToast(obj.getString("return_message"));
                                if (page > 1) {
                                    page--;
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unparseable JSON steps back and fails the footer only for later
                            // pages; on page 1 just the toast appears.
                            if (page > 1) {
                                page--;
                                mAdapter.loadMoreFail();
                            }
                            showToast("请求异常");
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.setEnableLoadMore(true);
                    }
                });
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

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

    /**
     * 点赞请求
     *
     * @param dynamicId
     * @param position
     */
    private void praiseData(String dynamicId, final int position) {
        // One endpoint toggles the like. The return code tells which way it went: "1" means now
        // liked, "2" means now unliked.
        OkHttpUtils.post()
                .url("http://test.api.example/index.php?controller=conpeopleapi&action=thumbup")
                .tag(this)
                .params(S_RequestParams.goPriseNews(dynamicId, ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        showToast("请求失败,请检查您的网络链接情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optString("return_code").equals("1")) {
                                // Marks the post liked, increments its count, and puts the current
                                // user's avatar first in the liker list.
                                mAdapter.getData().get(position).setIsthumb(1);
                                mAdapter.getData().get(position).setThumbup(mAdapter.getData().get(position).getThumbup() + 1);

                                List<DynamicBean.ThumbimgsBean> thumbimgs = mAdapter.getData().get(position).getThumbimgs();

                                DynamicBean.ThumbimgsBean bean = new DynamicBean.ThumbimgsBean();
                                bean.setUser_id(MyApplication.getInstance().getBaseSharePreference().readUserId());
                                bean.setHeadimg(MyApplication.getInstance().getBaseSharePreference().readAvatar());
                                thumbimgs.add(0, bean);

                                mAdapter.getData().get(position).setThumbimgs(thumbimgs);

                                mAdapter.notifyItemChanged(position);
                            } else if (object.optString("return_code").equals("2")) {
                                // Reverses the like: clears the flag, decrements the count, and
                                // drops the current user's entries from the liker list.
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
     * 发表评论
     *
     * @param position
     * @param content
     */
    private void goToComment(final int position, String content) {
        // The dialog stays up until either callback hides it.
        CustomProgress.show(context, "请求中...", true, null);
        OkHttpUtils.post()
                .url("http://test.api.example/index.php?controller=conpeopleapi&action=commentreplyadd")
                .tag(this)
                .params(S_RequestParams.goToComment(mAdapter.getItem(position).getId(), commentId, reUserId, content))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        showToast("请求失败,请检查您的网络链接情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        try {
                            JSONObject object = new JSONObject(response);
                            // On success the server returns the new comment, which is appended to
                            // the end of the post's comment list. Any other return code leaves the
                            // list unchanged and shows nothing.
                            if (object.optString("return_code").equals("1")) {
                                DynamicBean.CommentBean data = FastJsonUtils.parseObject(object.getString("data"), DynamicBean.CommentBean.class);

                                List<DynamicBean.CommentBean> list = mAdapter.getItem(position).getComment();
                                // A post with no comments may have a null list, so a new one is
                                // created before the add.
                                if (list == null)
                                    list = new ArrayList<>();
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
     * 删除动态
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
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optString("return_code").equals("1")) {
                                // Removes the post from the adapter, then posts a DynamicEvent so
                                // EventBus subscribers elsewhere know a post was deleted.
                                mAdapter.remove(position);
                                mAdapter.notifyItemChanged(position);

                                EventBus.getDefault().post(new DynamicEvent(""));

                                // Deleting the last loaded post switches to the empty view.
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
     * 删除动态评论
     *
     * @param position
     * @param index
     */
    private void deleteComment(final int position, final int index) {
        CustomProgress.show(context, "请求中...", true, null);
        OkHttpUtils.post()
                .url("http://test.api.example/index.php?controller=conpeopleapi&action=delcomment")
                .tag(this)
                .params(S_RequestParams.deleteDynamic(mAdapter.getItem(position).getComment().get(index).getId()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optString("return_code").equals("1")) {
                                // Removes the comment at its captured index and redraws only that
                                // post's row.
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

        // commentId and reUserId stay set until say_something resets them, so later sends from
        // this row remain replies.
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
        //弹窗提示，是否删除评论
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

    private void showShare(int position, String id) {
        // Sharing needs the post id for the link, so a post without one only gets a toast.
        if (TextUtils.isEmpty(id)) {
            showToast("动态相关信息不存在无法分享");
            return;
        }
        // The id replaces the "xx" placeholder in the share link template.
        String shareUrl = "http://test.api.example/conpeopleapi/index/id/xx/page/1/userid/".replace("xx", id);
        String imgurl = "";
        String title = "动态";
        // The post's text is used as the share description, with a fixed title and an image URL
        // built from an empty path.
        String description = mAdapter.getData().get(position).getContent();

        sharePopupWindow.setShareData(shareUrl, title, description, BaseContent.getCompleteImageUrl(imgurl));
        // Opens the popup at the bottom centre of the window, anchored to the title bar.
        // popBackground is applied after the popup is shown.
        sharePopupWindow.showAtLocation(titleBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        PopupUtils.popBackground(MyFabuActivity.this, sharePopupWindow);
    }

    /**
     * Returns false for null or empty input, and true only when each single character parses as a
     * base-10 integer on its own; the first failure stops the loop.
     */
    private boolean isAllNum(String str) {
        if (TextUtils.isEmpty(str))
            return false;

        boolean b = true;
        for (int i = 0; i < str.length(); ++i) {
            String substring = str.substring(i, i + 1);// 逐个取出字符
            try {
                // A single "+" or "-" throws here, so signs count as non-digits.
                Integer.valueOf(substring);
            } catch (Exception e) {
                b = false;
                break;
            }
        }
        return b;
    }
}
