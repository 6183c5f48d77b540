/*
 * Shows a bottom-sheet list of comments for the item whose id comes from the "dataId" argument,
 * with pull-to-refresh, paged loading, likes, deletion and posting. onCreateDialog builds the
 * window and adapter, then starts the first page load. getListData fetches whatever page the
 * shared page counter holds and appends the results, while onRefresh and onLoadMoreRequested reset
 * or advance that counter before calling it. Posting goes through commentDialogFragment, which is
 * given this object as its CommentDataCallback, so the text field and sendComment here serve it. A
 * successful post is inserted at the top locally and announced over EventBus, while goPrise and
 * goDelete send likes and deletes one item at a time.
 */
package com.branelix.yimengzhilian.utils.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.CommentAdapter;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.CommentBean;
import com.branelix.yimengzhilian.event.CommentEvent;
import com.branelix.yimengzhilian.interfaces.CommentDataCallback;
import com.branelix.yimengzhilian.utils.DateMethod;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListDialogFragment extends DialogFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, CommentDataCallback {

    /**
     * Item id read from the "dataId" argument; it is sent with the list, post, like and delete
     * requests, and stays null when no arguments were set.
     */
    private String dataID;
    private VaryViewHelper helper;
    private ImageView close_image;
    /**
     * 1-based number of the page to request next: onRefresh and the empty-view retry reset it to
     * 1, onLoadMoreRequested raises it, and an empty result lowers it again.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    private CommentAdapter madapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Assigned in onCreateDialog, so hideKeyboard relies on the dialog having been created first.
     */
    protected InputMethodManager manager;
    private Dialog mDialog;
    private LinearLayout ll_comment;
    private LinearLayout layout_helper;
    /**
     * Child dialog for writing a comment, created once per dialog creation and wired back to this
     * fragment through CommentDataCallback.
     */
    private CommentDialogFragment commentDialogFragment;
    private TextView editText;

    /**
     * Skips the hide when the activity window's soft input mode is SOFT_INPUT_STATE_HIDDEN or no
     * view has focus, because the window token comes from the focused view.
     */
    protected void hideKeyboard() {
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getActivity()
                                .getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Footer the adapter shows while paging; it maps the loading, failed and end states to the
     * matching child views of layout_load_more_data.
     */
    public LoadMoreView getLoadMoreView() {
        return new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_load_more_data;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.layout_load_more_data_loading;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.layout_load_more_data_failed;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.layout_load_more_data_end;
            }
        };
    }

    /**
     * Kept across calls so one Toast object is reused, receiving a freshly inflated view for each
     * message.
     */
    Toast toastStart = null;

    /**
     * Does nothing once the fragment has no activity. The toast is anchored to the top and pushed
     * down by half the screen height, so a 1920 px screen gives a 960 px offset and the message
     * sits near the middle.
     */
    public void showToast(String message) {
        if (getActivity() != null) {
            View toastRoot = LayoutInflater.from(getActivity()).inflate(R.layout.toast, null);

            TextView mTextView = toastRoot.findViewById(R.id.toast_tv);
            mTextView.setText(message);
            if (toastStart == null) {
                toastStart = new Toast(getActivity());
            }

            int height = UIUtils.getScreenHeight();
            toastStart.setGravity(Gravity.TOP, 0, height / 2);
            toastStart.setDuration(Toast.LENGTH_SHORT);
            toastStart.setView(toastRoot);
            toastStart.show();
        }
    }

    public CommentListDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments dataID stays null and requests go out with that null id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            dataID = bundle.getString("dataId");
        }
        manager = ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));

        // Bottom-anchored, full-width window with its own enter and exit animation; tapping
        // outside cancels it.
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_fragment_comment_list_layout);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.windowAnimations = R.style.AnimBottom;
        window.setAttributes(layoutParams);

        layout_helper = mDialog.findViewById(R.id.layout_helper);
        close_image = mDialog.findViewById(R.id.close_image);
        editText = mDialog.findViewById(R.id.editText);

        mSwipeRefreshLayout = mDialog.findViewById(R.id.dialog_Refresh);
        recyclerView = mDialog.findViewById(R.id.dialog_RecyclerView);
        ll_comment = mDialog.findViewById(R.id.ll_comment);

        helper = new VaryViewHelper(layout_helper);

        close_image.setOnClickListener(this);
        ll_comment.setOnClickListener(this);

        // Registering this fragment as the callback lets the child dialog read, fill and send the
        // text held in editText.
        commentDialogFragment = new CommentDialogFragment();
        commentDialogFragment.setDialogFragmentDataCallback(this);
        //设置刷新动画的颜色，可以设置4个
        mSwipeRefreshLayout.setColorSchemeResources(R.color.background_main);
        // Replaces the helper built on layout_helper, so every later loading, error, empty and
        // data switch acts on the refresh layout.
        helper = new VaryViewHelper(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swiping and load-more stay disabled until getListData's onError or onResponse
                // turns them back on, which keeps a second request from overlapping. madapter is
                // only read when a refresh fires, after it has been created below.
                mSwipeRefreshLayout.setEnabled(false);
                madapter.setEnableLoadMore(false);
                madapter.getData().clear();
                page = 1;
                madapter.notifyDataSetChanged();
                getListData(-2);
            }
        });

        // A fresh adapter wired for load-more on recyclerView; onLoadMoreRequested on this
        // fragment fires when the list scrolls to its end.
        madapter = new CommentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        madapter.setLoadMoreView(getLoadMoreView());
        madapter.setOnLoadMoreListener(this, recyclerView);
        madapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(madapter);

        madapter.getData().clear();
        madapter.notifyDataSetChanged();
        page = 1;
        // -1 marks the first load, the only case that shows the full loading view.
        getListData(-1);

        madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.prise_layout:
                        //赞
                        if (TextUtils.equals("1", madapter.getItem(position).getIsPraiseComment())) {
                            madapter.getItem(position).setIsPraiseComment("0");
                            int zambiaCount = Integer.parseInt(madapter.getItem(position).getZambiaCount());
                            madapter.getItem(position).setZambiaCount(String.valueOf(zambiaCount - 1));

                        } else {
                            madapter.getItem(position).setIsPraiseComment("1");
                            int zambiaCount = Integer.parseInt(madapter.getItem(position).getZambiaCount());
                            madapter.getItem(position).setZambiaCount(String.valueOf(zambiaCount + 1));
                            if (!TextUtils.isEmpty(madapter.getItem(position).getId())) {
                                goPrise(madapter.getItem(position).getId());
                            }
                        }
                        madapter.notifyItemChanged(position);
                        break;
                    case R.id.comment_delete:
                        // Asks for confirmation first; on ok the row view at that position is
                        // passed along so it can be animated out after the server agrees.
                        DialogUtil.showCustomDialog(getActivity(), getResources().getString(R.string.news_delete_comment) + "?", getResources().getString(R.string.sure), getResources().getString(R.string.my_call_cancel), new DialogUtil.MyCustomDialogListener() {
                            @Override
                            public void ok() {
                                goDelete(position, madapter.getItem(position).getId(), madapter.getViewByPosition(position, R.id.rootLayout));
                            }

                            @Override
                            public void no() {
                            }
                        });
                        break;
                }
            }
        });

        return mDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs before super so the activity still has its current focus when the keyboard is
        // hidden.
        hideKeyboard();
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        hideKeyboard();
        super.onCancel(dialog);
    }

    /**
     * Close dismisses this dialog; the comment bar opens the child writing dialog on the
     * activity's fragment manager.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_image:
                dismiss();
                break;
            case R.id.ll_comment:
                commentDialogFragment.show(getActivity().getSupportFragmentManager(), "CommentMyDialogFragment");
                break;
        }
    }

    /**
     * isFirst is -1 for the first load and -2 for refresh, retry and paging; only -1 shows the
     * loading view. Results are appended, so callers that want a fresh list clear the adapter and
     * set page to 1 first.
     */
    private void getListData(int isFirst) {

        if (-1 == isFirst)
            helper.showLoadingView();

        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("http://news.example/index.php?/newsList/selectNewsComment.do")
                .tag(this);
        builder.params(S_RequestParams.getNewsCommentData(dataID, String.valueOf(page)));
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The retry calls again with the current page unchanged, so a failed page 3
                // retries page 3.
                helper.showErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getListData(-2);
                    }
                });
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                madapter.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("====评论列表=====", response);
                helper.showDataView();
                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing "ecode" or "data" key makes getString throw, which is caught below
                    // without changing the list.
                    if (TextUtils.equals(obj.getString("ecode"), "200")) {
                        List<CommentBean> objList = FastJsonUtils.getObjectsList(obj.getString("data"), CommentBean.class);

                        if (objList != null && objList.size() > 0) {
                            helper.showDataView();
                            madapter.addData(objList);
                            madapter.loadMoreComplete();
                        } else {
                            // An empty page undoes the increment: an empty first page takes page
                            // from 1 to 0 and shows the empty view, while an empty page 3 goes
                            // back to 2 and marks the list as ended.
                            page--;
                            if (page == 0) {
                                helper.showEmptyView(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        page = 1;
                                        madapter.getData().clear();
                                        getListData(-1);
                                    }
                                });
                            } else {
                                madapter.loadMoreEnd(false);
                            }
                        }
                    } else {
                        // A non-200 ecode shows the server's "msg" and leaves the list as it was.
                        showToast(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try so the refresh and load-more controls are re-enabled even
                // when parsing fails.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                madapter.setEnableLoadMore(true);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

        // Fewer than 10 loaded items is taken to mean there is no further page, e.g. 7 items ends
        // paging without a request; otherwise the next page is fetched.
        if (madapter.getData().size() < 10) {
            madapter.loadMoreEnd(false);
        } else {
            page++;
            getListData(-2);
        }
    }

    /**
     * CommentDataCallback methods that let commentDialogFragment share the draft held in editText
     * and trigger sendComment.
     */
    @Override
    public String getCommentText() {
        return editText.getText().toString();
    }

    @Override
    public void setCommentText(String commentTextTemp) {
        editText.setText(commentTextTemp);
    }

    @Override
    public void sendComment(String commentTextTemp) {
        goComment(commentTextTemp);
    }


    /**
     * Posts the text for dataID. On ecode "200" the comment is added at the top locally rather
     * than reloading the list.
     */
    private void goComment(String str) {
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("https://api.example/index.php?controller=conpeopleapi&action=commentreplyadd")
                .tag(this);
        builder.params(S_RequestParams.goComment(dataID, str));
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog may be closed before the request fails; then no toast is shown.
                if (isAdded()) {
                    showToast(getResources().getString(R.string.net_request_time_out) + "!");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("====comment=====", response);

                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.optString("ecode"), "200")) {
                        // Built from the stored avatar and name and the device clock; its id is
                        // the server's "data" value, so it can later be liked or deleted.
                        CommentBean commentBean = new CommentBean();
                        commentBean.setHeadPhoto(MyApplication.getInstance().getBaseSharePreference().readAvatar());
                        commentBean.setNickName(MyApplication.getInstance().getBaseSharePreference().readRealname());
                        commentBean.setContent(str);
                        commentBean.setId(obj.optString("data"));
                        commentBean.setCreateTime(DateMethod.getSystemTime("yyyy-MM-dd HH:mm:ss"));
                        madapter.addData(0, commentBean);
                        recyclerView.scrollToPosition(0);
                        editText.setText("");

                        // Notifies other EventBus subscribers that the comment data has changed.
                        EventBus.getDefault().post(new CommentEvent("refresh"));
                    } else {
                        showToast(obj.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a like for comment id str under dataID; failures are ignored and the response is only
     * logged, so the local count changed by the caller stays as set.
     */
    private void goPrise(String str) {
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("http://api.example/index.php?controller=conpeopleapi&action=thumbup")
                .tag(this);
        builder.params(S_RequestParams.goPriseNews(dataID, str));
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                LogUtils.e("____________", response);
            }
        });
    }

    /**
     * Deletes comment id str and, on ecode "200", slides the row out before removing position from
     * the adapter. A non-200 reply shows the server's "msg".
     */
    private void goDelete(final int position, String str, final View view) {
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url("http://api.example/index.php?controller=conpeopleapi&action=delcomment")
                .tag(this);
        builder.params(S_RequestParams.goPriseNews(dataID, str));
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("ecode").equals("200")) {
                        // Moves the row 200 px right, then left off screen by its own width, over
                        // 500 ms.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, 200, -view.getWidth()).setDuration(500L);
                        animator.start();
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The translation is reset before removal because RecyclerView
                                // reuses row views, and a reused view would otherwise keep its
                                // shifted position.
                                view.setTranslationX(0);
                                madapter.remove(position);
                            }
                        });
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
