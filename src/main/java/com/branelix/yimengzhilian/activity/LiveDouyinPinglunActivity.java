/*
 * Shows a full-screen comment panel for one post, a DynamicBean passed in the intent under
 * "oneData". Its comments are listed in a RecyclerView. Tapping "say something" starts a new
 * comment, and tapping someone else's comment starts a reply to it. Long-pressing your own comment
 * asks for confirmation and then deletes it. Each change is POSTed to the server, written into
 * oneData's comment list, and shown by rebuilding the list with rvCreate. The commentId and
 * reUserId fields carry the reply target from the tap handlers to goToComment. On close, the final
 * comment list is handed to a static PageCloseListener so the caller can update its own copy.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.DynamicCommentAdapter;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.DynamicBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.interfaces.SoftKeyBoardListener;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveDouyinPinglunActivity extends Activity implements View.OnClickListener {

    private Context context;

    private RecyclerView recyclerView1;
    //评论区
    private TextView say_something;
    private EditText theEdit;
    private Button sure;
    private LinearLayout inputLayout;
    private InputMethodManager imm;

    private DynamicBean oneData;
    /**
     * This is static so a caller can register it before starting the activity without holding an
     * instance. pageClose nulls it after one call, so each registration is reported to at most
     * once.
     */
    private static PageCloseListener pageCloseListener;

    /**
     * Must be called before this screen closes. Otherwise pageClose finds null and reports
     * nothing.
     */
    public static void setPageCloseListener(PageCloseListener pageCloseListener) {
        LiveDouyinPinglunActivity.pageCloseListener = pageCloseListener;
    }

    /**
     * The say_something handler resets commentId and reUserId together, and itemClick sets them
     * together. goToComment sends whichever pair is current, so a reply target persists until one
     * of those handlers runs again.
     */
    private String commentId = "0";//传0:新的评论 其他:回复谁的评论(被回复的评论id)
    private String reUserId = "0";//传0:新的评论 其他:回复谁的评论(被回复的用户id)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_doupin_pinglun);
        Method.fullScreen(this);
        context = this;
        // initData must run before initView, because initView ends in rvCreate, which reads
        // oneData's comments.
        initData();
        initView();
    }


    private void initData() {
        // The caller must put a DynamicBean under "oneData". Every later step dereferences oneData
        // without a null check.
        oneData = (DynamicBean) getIntent().getSerializableExtra("oneData");
    }

    private void initView() {
        recyclerView1 = findViewById(R.id.recyclerView_comment);
        //评论区
        say_something = (TextView) findViewById(R.id.say_something);
        theEdit = (EditText) findViewById(R.id.the_edit);
        sure = (Button) findViewById(R.id.sure);
        inputLayout = (LinearLayout) findViewById(R.id.input_layout);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        new SoftKeyBoardListener((Activity) context);
        // The input bar follows the keyboard: it appears when the keyboard shows and hides when
        // the keyboard hides.
        SoftKeyBoardListener.setListener((Activity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                inputLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                // The hide and text clear are posted 50 ms later rather than done at once. Because
                // of that, the sure handler can still read theEdit's text right after asking the
                // keyboard to close.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inputLayout.setVisibility(View.GONE);
                        theEdit.setText("");
                    }
                }, 50);
            }
        });
        say_something.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh top-level comment sends "0" for both reply fields, as the field comments
                // describe.
                commentId = "0";
                reUserId = "0";
                theEdit.setHint("写评论");
                inputLayout.setVisibility(View.VISIBLE);
                try {
                    theEdit.setFocusable(true);
                    theEdit.setFocusableInTouchMode(true);
                    theEdit.requestFocus();
                    Thread.sleep(50);
                    //显示键盘
                    imm.showSoftInput(theEdit, 2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imm != null) {
                    imm.hideSoftInputFromWindow(
                            getWindow().getDecorView().getWindowToken(), 0);
                }
                // Text that is empty or only whitespace is rejected with a toast. Otherwise the
                // untrimmed text is sent as typed.
                if (TextUtils.isEmpty(theEdit.getText().toString().trim())) {
                    showToast("评论内容不能为空");
                    return;
                }
                goToComment(theEdit.getText().toString());
            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager1.setOrientation(OrientationHelper.VERTICAL);
        recyclerView1.setLayoutManager(layoutManager1);
        rvCreate();
    }

    /**
     * Each call builds a new adapter and new click handlers from oneData's current list.
     * goToComment and deleteComment call it after changing that list, so it also serves as the
     * refresh. When the list is null, an empty list is shown but not stored back into oneData.
     */
    private void rvCreate() {
        DynamicCommentAdapter dcAdapter = new DynamicCommentAdapter();
        recyclerView1.setAdapter(dcAdapter);

        List<DynamicBean.CommentBean> commentBeans = oneData.getComment();
        if (commentBeans == null) {
            commentBeans = new ArrayList<>();
        }
        dcAdapter.setNewData(commentBeans);
        List<DynamicBean.CommentBean> finalCommentBeans = commentBeans;

        dcAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap starts a reply only for comments written by someone other than the
                // logged-in user. Tapping your own comment does nothing.
                if (!finalCommentBeans.get(position).getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    itemClick(position);
                }
            }
        });

        dcAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only your own comments can be deleted. A long press on another user's comment is
                // ignored.
                if (finalCommentBeans.get(position).getUser_id().equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
                    itemLongClick(position);
                }
                // Returning true consumes every long press, including ignored ones, so releasing
                // the finger does not also trigger the tap handler.
                return true;
            }
        });
    }

    /**
     * Shows the message in the custom toast layout. Gravity is TOP with a y offset of half the
     * screen height, which puts it near the vertical middle. For example, a 1920-pixel screen
     * gives an offset of 960 from the top.
     */
    public void showToast(String message) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        int height = UIUtils.getScreenHeight();
        //设置显示的位置
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        //设置显示的时长
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    @Override
    public void onClick(View v) {
    }

    public void card_click(View view) {

    }

    /**
     * Closes the panel the same way the back key does, so the listener is reported to either way.
     */
    public void all_click(View view) {
        pageClose();
    }

    /**
     * i is an adapter position. The adapter was given oneData's own list, so i indexes
     * oneData.getComment() directly. The hint names the comment's author. The reply target uses
     * that comment's comment_id and user_id.
     */
    public void itemClick(final int i) {
        theEdit.setHint("回复: " + oneData.getComment().get(i).getU_name());
        inputLayout.setVisibility(View.VISIBLE);
        commentId = oneData.getComment().get(i).getComment_id();
        reUserId = oneData.getComment().get(i).getUser_id();
        try {
            theEdit.setFocusable(true);
            theEdit.setFocusableInTouchMode(true);
            theEdit.requestFocus();
            Thread.sleep(50);
            //显示键盘
            imm.showSoftInput(theEdit, 2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletion happens only after the user confirms in the dialog. Choosing cancel leaves
     * everything unchanged.
     */
    public void itemLongClick(final int i) {
        DialogUtil.showCustomDialog(context, "确定要删除此条评论么?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
            @Override
            public void ok() {
                deleteComment(i);
            }

            @Override
            public void no() {

            }
        });
    }

    /**
     * The progress dialog is shown first, so every exit path (missing post id, network error, any
     * response) hides it again. The request carries the post id, the current commentId/reUserId
     * pair and the content.
     */
    private void goToComment(String content) {
        CustomProgress.show(context, "请求中...", true, null);
        String dyncmicId = oneData.getId();
        if (TextUtils.isEmpty(dyncmicId)) {
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            showToast("该视频动态相关信息不存在,无法评论");
            return;
        }
        String baseurl = "http://api.example/index.php?controller=conpeopleapi&action=commentreplyadd";
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(baseurl).tag(this);
        postFormBuilder.params(S_RequestParams.goToComment(dyncmicId, commentId, reUserId, content)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                // The keyboard-hide handler has already cleared the box, so the sent text is put
                // back and the user can retry without retyping.
                theEdit.setText(content);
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
                    // optString yields "" when return_code is absent, so a missing code just skips
                    // the update instead of throwing.
                    String return_code = object.optString("return_code");
                    if (return_code.equals("1")) {
                        String data = object.getString("data");
                        // The server's data field is parsed as the new CommentBean and appended to
                        // the end of the list.
                        DynamicBean.CommentBean commentBean = FastJsonUtils.parseObject(data, DynamicBean.CommentBean.class);

                        List<DynamicBean.CommentBean> commentBeans = LiveDouyinPinglunActivity.this.oneData.getComment();
                        if (commentBeans == null) {
                            commentBeans = new ArrayList<>();
                        }
                        commentBeans.add(commentBean);

                        // setComment matters when the list was just created because oneData had
                        // none. Otherwise it stores back the same list object.
                        LiveDouyinPinglunActivity.this.oneData.setComment(commentBeans);
                        rvCreate();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only JSON parsing failures show this toast. A well-formed reply whose
                    // return_code is not "1" closes the dialog silently.
                    showToast("评论失败,请稍后重试");
                }
            }
        });
    }

    private void deleteComment(final int i) {
        CustomProgress.show(context, "请求中...", true, null);
        // Deletion uses the comment's id field, whereas replies use comment_id.
        final String pinglunId = oneData.getComment().get(i).getId();
        if (TextUtils.isEmpty(pinglunId)) {
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            showToast("该评论相关信息不存在,无法删除");
            return;
        }
        String baseurl = "http://api.example/index.php?controller=conpeopleapi&action=delcomment";
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(baseurl).tag(this);
        postFormBuilder.params(S_RequestParams.deleteDynamic(pinglunId)).build().execute(new StringCallback() {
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
                    String return_code = object.optString("return_code");
                    if (return_code.equals("1")) {
                        // Removes by the index captured when the long press happened, then
                        // rebuilds the list from oneData.
                        LiveDouyinPinglunActivity.this.oneData.getComment().remove(i);
                        rvCreate();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null comment list is reported as an empty list, so the listener never receives null. The
     * static listener is cleared before finish so it is not called again and does not keep a
     * reference to the caller.
     */
    private void pageClose() {
        List<DynamicBean.CommentBean> commentBeans = oneData.getComment();
        if (commentBeans == null) {
            commentBeans = new ArrayList<>();
        }
        if (pageCloseListener != null) {
            pageCloseListener.pageCloseListen(commentBeans);
        }
        pageCloseListener = null;
        finish();
    }

    /**
     * The caller receives the comment list as it stands when this screen closes, including
     * additions and deletions made here.
     */
    public interface PageCloseListener {
        void pageCloseListen(List<DynamicBean.CommentBean> commentBeans);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through pageClose, so it reports the comment list before finishing,
        // just like all_click.
        pageClose();
    }
}
