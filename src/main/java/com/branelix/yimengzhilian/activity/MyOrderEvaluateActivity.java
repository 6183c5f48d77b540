/*
 * Lets the user rate and review an order with a star score, a required text and up to nine photos.
 * Submitting shows a progress dialog and uploads the chosen photos one at a time. It then joins
 * the returned image paths with commas and posts the review once per goods item, calling
 * handleData with increasing positions, each of which sends the order id plus that position. The
 * photo list selectList is shared by the picker result, the grid adapter and the upload chain,
 * while buffer and index carry state between upload callbacks and are reset on each submit. Adding
 * photos first goes through a runtime permission request, whose success callback opens the picker.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.release.GridImageAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.FullyGridLayoutManager;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单评价页面
 */
public class MyOrderEvaluateActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.rb_score)
    RatingBar rb_score;
    @BindView(R.id.evaluate_text)
    EditText evaluateText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Order id from the intent. An absent or empty extra becomes the empty string, which makes
     * initView close the page. handleData parses it with Integer.valueOf, so it must be numeric.
     */
    private String id;//订单id
    /**
     * How many review posts the handleData chain sends. Defaults to 1 when the extra is missing.
     */
    private int goods_number;//商品数量
    /**
     * Position of the next photo to upload. It is advanced in each successful upload response and
     * reset to 0 on each submit.
     */
    private int index;//下标
    /**
     * Collects uploaded image paths, each followed by a comma. It is rebuilt empty on each submit,
     * so a second attempt does not carry over paths from the first.
     */
    private StringBuffer buffer;//图片集合


    private GridImageAdapter adapter;
    /**
     * Photos picked so far. This list object is handed to the adapter, so the same list drives
     * both the grid and the upload order.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because initView checks the id that initData reads.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        if (TextUtils.isEmpty(id))
            id = "";
        goods_number = intent.getIntExtra("goods_number", 1);
        LogUtils.e("MyOrderEvaluate", "initData id=" + id + " goods_number=" + goods_number);
    }

    private void initView() {
        // Fills the @BindView fields before any of them are used below.
        ButterKnife.bind(this);

        // An empty id here means the intent carried no usable order id. The page shows a message
        // and closes before the title bar or grid are set up.
        if (TextUtils.isEmpty(id)) {
            showToast("订单相关信息不存在,无法评价商品");
            MyOrderEvaluateActivity.this.finish();
            return;
        }

        titleBar.leftBack(this);
        titleBar.setTitle("发表评价");
        titleBar.setRightText("提交");
        titleBar.setRightTextColor(R.color.red);
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the upload state so each tap starts from the first photo with an empty
                // path list, even after a failed attempt.
                buffer = new StringBuffer("");
                index = 0;
                //拼接字符串上传,评价
                //提交评价输入框内容
                String content = evaluateText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("评价内容不能为空");
                    return;
                }

                // The dialog stays up across the whole upload and post chain. Each path below that
                // ends the chain hides it.
                CustomProgress.show(MyOrderEvaluateActivity.this, "请求中,请勿执行其他操作...", true, null);
                // With no photos, the upload step is skipped and the review is posted with an
                // empty image list.
                if (selectList.size() == 0) {
                    handleData("", 0);
                } else {
                    uploadPicter(0);
                }
            }
        });
        // Gives buffer a value before any submit. The click handler replaces it anyway.
        buffer = new StringBuffer();
        //防止弹出键盘
        evaluateText.clearFocus();
        // Three-column vertical grid for the photo thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Tapping the add tile asks for camera and storage permissions under request code 119.
        // PermissionGen then calls doSomething or doFailSomething, which carry the same code.
        adapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                //点击添加照片
                PermissionGen.with(MyOrderEvaluateActivity.this).addRequestCode(119).permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
            }
        });
        adapter.setList(selectList);
        // Caps the grid at nine, the same limit as maxSelectNum in the picker.
        adapter.setSelectMax(9);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to PermissionGen, which dispatches to the @PermissionSuccess or
        // @PermissionFail method for code 119. Without this call neither callback runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 119)
    public void doSomething(){
        // selectionMedia opens the picker with the current images already checked. The result
        // replaces the whole list instead of adding to it. Code CHOOSE_REQUEST is matched in
        // onActivityResult.
        PictureSelector.create(MyOrderEvaluateActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)  //图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true) // 是否压缩
                .synOrAsy(true) //同步true或异步false 压缩
                .glideOverride(160, 160)//x,y轴输出图片大小 单位像素
                .isGif(true) //是否显示gif图片
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100) //小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @PermissionFail(requestCode = 119)
    public void doFailSomething(){
        showToast("权限请务必恩准!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Cancelling the picker leaves the earlier selection unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    //照片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the picker's cache files and cancels the requests started with .tag(this) in
        // both the upload and submit steps.
        PictureFileUtils.deleteCacheDirFile(this);
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * 上传图片
     */
    private void uploadPicter(int position) {
        // Uploads the compressed copy when the picker made one, otherwise the original file.
        String uri;
        if (selectList.get(position).isCompressed()) {
            uri = selectList.get(position).getCompressPath();
        } else {
            uri = selectList.get(position).getPath();
        }
        final File file = new File(uri);
        // A missing file ends the whole chain here: the dialog is hidden and no review is posted.
        if (!file.exists()) {
            if (CustomProgress.dialogIshowing())
                CustomProgress.hideProgress();
            showToast("图片文件上传失败");
            return;
        }

        // Sends the file as the _goodsFile part, named by the text after the last slash of its
        // path. For example, a path ending in /pics/a.jpg is sent with the name a.jpg.
        OkHttpUtils.post()
                .url("http://test.example/index.php?controller=ucenter&action=comment_img_upload")
                .tag(this)
                .addFile("_goodsFile", uri.substring(uri.lastIndexOf("/") + 1), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        showToast("图片文件上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("MyOrderEvaluate", "uploadPicter.onResponse.response=" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // A response without a data object or an img key throws JSONException
                            // and ends in the catch below.
                            JSONObject data = object.getJSONObject("data");
                            String img = data.getString("img");
                            if (TextUtils.isEmpty(img)) {
                                if (CustomProgress.dialogIshowing())
                                    CustomProgress.hideProgress();
                                showToast("图片文件上传失败");
                                return;
                            }
                            // Example with three photos that return the paths p1, p2 and p3:
                            // buffer grows to "p1,p2,p3," and index reaches 3, which equals the
                            // list size, so the else branch runs.
                            buffer.append(img + ",");
                            index++;
                            //依次上传下一张图片
                            if (index < selectList.size()) {
                                // Uploads are chained, not parallel. The next one starts only from
                                // this response, so the paths keep the order of selectList.
                                uploadPicter(index);
                            } else {
                                //如果最后剩余一个逗号,则截取
                                String str = buffer.toString();
                                // Drops the trailing comma, turning "p1,p2,p3," into "p1,p2,p3".
                                // At least one non-empty path has been appended by now, so the
                                // string is never shorter than two characters.
                                String urls = str.substring(0, str.length() - 1);
                                handleData(urls, 0);
                            }
                        } catch (JSONException e) {
                            if (CustomProgress.dialogIshowing())
                                CustomProgress.hideProgress();
                            e.printStackTrace();
                            showToast("图片文件上传失败");
                        }
                    }
                });
    }

    /**
     * 评价提交方法
     *
     * @param str      拼接字符串
     * @param position 下标
     */
    private void handleData(final String str, final int position) {
        //提交评价输入框内容
        String content = evaluateText.getText().toString().trim();
        //获取评价数值
        String score = (int) rb_score.getRating() + "";

        // The score above drops any fraction of the rating, so 3.5 stars is sent as "3".
        HashMap<String, String> hashMap = new HashMap<>();
        // Example: with id "100" and goods_number 2, the chain posts ids 100 then 101, each with
        // the same text, score and image list.
        hashMap.put("id", (Integer.valueOf(id) + position) + "");
        hashMap.put("contents", content);
        hashMap.put("_imgList", str);
        hashMap.put("point", score);
        LogUtils.e("MyOrderEvaluateActivtiy", "handleData.param=" + new Gson().toJson(hashMap));
        OkHttpUtils.post()
                .url("http://test.example/index.php?controller=theapi&action=comment_add")
                .tag(this)
                .params(hashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error on the first post ends the chain with an error message.
                        // On later posts the chain continues past the error: it moves to the next
                        // position, or reports success at the last one.
                        if (position == 0) {
                            if (CustomProgress.dialogIshowing())
                                CustomProgress.hideProgress();
                            showToast("提交异常");
                        } else if (position >= goods_number - 1) {
                            if (CustomProgress.dialogIshowing())
                                CustomProgress.hideProgress();
                            showToast("提交成功");
                            finish();
                        } else {
                            handleData(str, position + 1);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----内容----", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // A non-success return_code is reported only when position is 0, and
                            // there the chain stops. At later positions execution falls through to
                            // the continue-or-finish step below.
                            if (!TextUtils.equals(object.getString("return_code"), "success")) {
                                if (position == 0) {
                                    if (CustomProgress.dialogIshowing())
                                        CustomProgress.hideProgress();
                                    // getString throws if return_message is absent, which lands in
                                    // the catch below with the generic message.
                                    String message = object.getString("return_message");
                                    if (TextUtils.isEmpty(message))
                                        message = "提交失败";
                                    showToast(message);
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            if (position == 0) {
                                if (CustomProgress.dialogIshowing())
                                    CustomProgress.hideProgress();
                                showToast("提交异常");
                                return;
                            }
                        }
                        // Reached after a success response, or after any failure at a position
                        // above 0. With goods_number 1, a successful first post finishes here at
                        // once.
                        if (position >= goods_number - 1) {
                            if (CustomProgress.dialogIshowing())
                                CustomProgress.hideProgress();
                            showToast("提交成功");
                            finish();
                        } else {
                            // Posts run one after another, each started from the previous
                            // response, and all reuse the same image string.
                            handleData(str, position + 1);
                        }
                    }
                });
    }
}
