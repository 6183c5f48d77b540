/*
 * Builds and publishes a shop good: the form collects a name, description, freight, an optional
 * video, required goods images (selectList1), optional content images (selectList2), a category, a
 * markup template and a list of model rows. Publishing runs as a strict chain: onViewClicked
 * validates the form, then uploadVideo (only if a local video was picked), then uploadPicter steps
 * through selectList1, then uploadOtherPicter steps through selectList2 when it is non-empty, and
 * finally saveData posts every field. Each upload step starts the next one only from its success
 * callback, and the chain shares the index, buffer and builder fields, so they are reset before
 * each pass. When a goodId extra is present, getData loads the good and initDataView prefills the
 * name, the video URL and the goods images. A PutDataEvent carries the chosen markup template,
 * whose four rates and type are copied into the fields and into every model row.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.VideoDetailActivity;
import com.branelix.yimengzhilian.adapter.GridGoodsImageAdapter;
import com.branelix.yimengzhilian.adapter.ListGoodsImageAdapter;
import com.branelix.yimengzhilian.adapter.shop.ShopGoodsFaBuModelRvAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.ShopGoodsDetailsBean;
import com.branelix.yimengzhilian.bean.shop.ShopAgentSystemTemplateListBean;
import com.branelix.yimengzhilian.bean.shop.ShopGoodsFaBuModelListBean;
import com.branelix.yimengzhilian.event.PutDataEvent;
import com.branelix.yimengzhilian.event.SearchEvent;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.FullyGridLayoutManager;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.CustomScrollView;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the model adapter's click listener so that taps on a model row's text fields open
 * edit dialogs, which write their values back into that row.
 */
public class ShopGoodsFaBuActivity extends BaseActivity implements ShopGoodsFaBuModelRvAdapter.OnItemClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.goods_name)
    EditText goodsName;
    @BindView(R.id.goods_detail_text)
    EditText goodsDetailText;
    @BindView(R.id.upload_video)
    LinearLayout uploadVideo;
    @BindView(R.id.upload_img)
    LinearLayout uploadImg;
    @BindView(R.id.upload_goods)
    LinearLayout uploadGoods;
    @BindView(R.id.video_show)
    ImageView videoShow;
    @BindView(R.id.video_show_layout)
    RelativeLayout videoShowLayout;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.recyclerView_layout)
    RelativeLayout recyclerViewLayout;
    @BindView(R.id.layout_type)
    RelativeLayout layoutType;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.proxy_layout)
    RelativeLayout proxyLayout;
    @BindView(R.id.text_proxy)
    TextView textProxy;
    @BindView(R.id.price_freight)
    EditText priceFreight;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.syn_goods_layout)
    RelativeLayout synGoodsLayout;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.describe_text)
    EditText describeText;
    @BindView(R.id.ll_addModel)
    LinearLayout llAddModel;
    @BindView(R.id.rv_model)
    RecyclerView rvModel;
    /**
     * Shows selectList2 (content images) in a vertical list that does not scroll by itself.
     */
    private ListGoodsImageAdapter mAdapter;
    /**
     * Shows selectList1 (goods images) in a three-column grid.
     */
    private GridGoodsImageAdapter iAdapter;
    private ShopGoodsFaBuModelRvAdapter shopGoodsFaBuModelRvAdapter;
    /**
     * Goods images picked or prefilled; publishing requires at least one, and the first uploaded
     * URL becomes the main "img".
     */
    private List<LocalMedia> selectList1 = new ArrayList<>();
    /**
     * Content images; optional, and uploaded only after every goods image has an URL.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Position in whichever list is being uploaded; both upload chains share it, so each chain
     * sets it to 0 before its first step.
     */
    private int index = 0;
    /**
     * Collects goods image URLs, each followed by a comma; it is cleared before every publish
     * attempt.
     */
    private StringBuffer buffer = new StringBuffer();
    /**
     * Collects content image URLs, each followed by a comma; it is cleared before the content
     * chain starts.
     */
    private StringBuilder builder = new StringBuilder();
    /**
     * Server URL of the video, set by uploadVideo or by initDataView from the loaded details;
     * saveData sends it only when it is non-empty.
     */
    private String uploadVideoPath;
    /**
     * Comma-joined content image URLs, sent as "content".
     */
    private String picStrings;
    /**
     * Comma-joined goods image URLs, sent as "_imgList"; imgString holds only the first one and is
     * sent as "img".
     */
    private String imgStrings;
    private String imgString;
    /**
     * Category id, from preferences in initView or from the category picker result; publishing
     * requires it.
     */
    private String goodTypeId;
    /**
     * Markup template id; publishing requires it, and adding a model row copies prices into the
     * rows only when it is set.
     */
    private String templateId;
    /**
     * Template rates and type from the last PutDataEvent, copied into each model row.
     */
    private String price1;
    private String price2;
    private String price3;
    private String price4;
    private String priceType;
    /**
     * Id of the good being edited; when it is set, details are loaded on start and saveData sends
     * it as "id".
     */
    private String goodId;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_goods_fabu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing extra leaves goodId null, which means a new good with no detail load.
        goodId = getIntent().getStringExtra("goodId");
        helper = new VaryViewHelper(scrollView);
        titleBar.leftBack(this);
        titleBar.setTitle("商品发布");
        // Unless the stored flag is exactly "no" (a null or empty value counts as not "no"), the
        // sync switch is forced off and disabled, and its row shows a toast instead, so saveData
        // sends "sync_social_circles" as "0".
        if (!TextUtils.equals("no", MyApplication.getInstance().getBaseSharePreference().readIsOutTime())) {//店铺已过期时不可同步
            switchButton.setChecked(false);
            switchButton.setEnabled(false);
            synGoodsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("当前用户店铺已过期,暂无法同步!");
                }
            });
        } else {
            switchButton.setEnabled(true);
        }

        initView();
        // Details are loaded only when editing an existing good.
        if (!TextUtils.isEmpty(goodId)) {
            getData();
        }
    }

    //获取价格模板
    @Subscribe
    public void onEventMainThread(PutDataEvent event) {
        ShopAgentSystemTemplateListBean bean = event.getBean();
        if (bean != null) {
            price1 = bean.getPrice_rate_one();
            price2 = bean.getPrice_rate_two();
            price3 = bean.getPrice_rate_three();
            price4 = bean.getPrice_rate_four();
            priceType = bean.getTemp_type();
            templateId = bean.getId();
            textProxy.setText(bean.getName());
            //给recycler列表增加价格
            for (int i = 0; i < shopGoodsFaBuModelRvAdapter.getData().size(); i++) {
                shopGoodsFaBuModelRvAdapter.getData().get(i).setMoney1(price1);
                shopGoodsFaBuModelRvAdapter.getData().get(i).setMoney2(price2);
                shopGoodsFaBuModelRvAdapter.getData().get(i).setMoney3(price3);
                shopGoodsFaBuModelRvAdapter.getData().get(i).setMoney4(price4);
                shopGoodsFaBuModelRvAdapter.getData().get(i).setType(priceType);
            }
            // Passes the same list back to the adapter so that every row redraws with the new
            // prices.
            shopGoodsFaBuModelRvAdapter.setData(shopGoodsFaBuModelRvAdapter.getData());
        }
    }

    /**
     * Both nested lists use layout managers with scrolling turned off, so the outer scroll view
     * handles the scrolling. The model list starts with one empty row, and the validation in
     * onViewClicked requires every row to be completed before publishing.
     */
    private void initView() {
        NoScrollLinearLayoutManager noScrollLinearLayoutManager = new NoScrollLinearLayoutManager(this);
        noScrollLinearLayoutManager.setScrollEnabled(false);
        recyclerViewGoods.setLayoutManager(noScrollLinearLayoutManager);
        NoScrollLinearLayoutManager nlm = new NoScrollLinearLayoutManager(this);
        nlm.setScrollEnabled(false);
        rvModel.setLayoutManager(nlm);
        ShopGoodsFaBuModelListBean dataBean = new ShopGoodsFaBuModelListBean();
        List<ShopGoodsFaBuModelListBean> dataBeans = new ArrayList<>();
        dataBeans.add(dataBean);
        shopGoodsFaBuModelRvAdapter = new ShopGoodsFaBuModelRvAdapter(this, true, true);
        rvModel.setAdapter(shopGoodsFaBuModelRvAdapter);
        shopGoodsFaBuModelRvAdapter.setData(dataBeans);
        shopGoodsFaBuModelRvAdapter.setItemClickListener(this);
        // The grid manager sizes the image grid to its content at three columns, and turning off
        // nested scrolling lets the outer scroll view drive it.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewImg.setLayoutManager(manager);
        recyclerViewImg.setNestedScrollingEnabled(false);
        iAdapter = new GridGoodsImageAdapter();
        recyclerViewImg.setAdapter(iAdapter);

        mAdapter = new ListGoodsImageAdapter();
        recyclerViewGoods.setAdapter(mAdapter);
        // initData attaches click listeners, so it must run after both image adapters are created.
        initData();
        //商城商品类型选择
        if (!TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readCompanyName())) {
            String str = MyApplication.getInstance().getBaseSharePreference().readCompanyName();
            // The stored value must have the form "id,name". For example, "12,Shoes" splits into
            // goodTypeId "12" and the label "Shoes". A value without a comma gives a one-element
            // array, and index 1 then fails.
            goodTypeId = str.split(",")[0];
            textType.setText(str.split(",")[1]);
        }
        // Restores the template in the same "id,name" form. This sets only templateId and the
        // label, not price1 to price4, so rows keep their prices empty until a PutDataEvent
        // arrives.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readCompanyId())) {
            String str = MyApplication.getInstance().getBaseSharePreference().readCompanyId();
            templateId = str.split(",")[0];
            textProxy.setText(str.split(",")[1]);
        }

    }

    private void initData() {
        // A tap on an item opens the picker's preview on the backing list at that position, so the
        // adapter and the list must stay in the same order.
        iAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureSelector.create(ShopGoodsFaBuActivity.this).externalPicturePreview(position, selectList1);
            }
        });
        // A click on a child view removes that item from the adapter's data.
        iAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click from a view that is no longer bound reports -1
                // (RecyclerView.NO_POSITION); without this check, remove would be given an invalid
                // index.
                if (position != -1) {
                    iAdapter.remove(position);
                    iAdapter.notifyItemRemoved(position);
                    // Rebinds the rows after the removed one so their stored positions stay
                    // current for later clicks.
                    iAdapter.notifyItemRangeChanged(position, iAdapter.getData().size());
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureSelector.create(ShopGoodsFaBuActivity.this).externalPicturePreview(position, selectList2);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position != -1) {
                    mAdapter.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyItemRangeChanged(position, mAdapter.getData().size());
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which then calls the method annotated with the
        // matching request code 119, either the success one or the fail one.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 119)
    public void doSomething() {
        if (FastClickUtil.isSlowClick()) {
            if (type == 0) {//视频
                // Picks exactly one video, or records one. No current selection is passed, so
                // every pick replaces the previous video.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)    // 最大选择数量
                        .minSelectNum(1)    // 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)
                        .previewVideo(true)// 是否可预览视频
                        .isCamera(true)    // 是否显示拍照按钮
                        .isZoomAnim(true) // 列表点击缩放效果
                        .compress(true)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小列表越流畅，但会影响列表浏览的清晰度
                        .videoMaxSecond(65)//显示多少秒以内的视频
                        .videoQuality(1)//视频录制质量 0 or 1
                        .recordVideoSecond(15)//视频录制秒数
                        .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
            } else if (type == 1) {//轮播图  这个最多9张
                // Up to nine goods images. Passing selectList1 as the current selection pre-checks
                // what is already chosen, so the result is the complete new set and
                // onActivityResult replaces the list with it.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(9)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)
                        .selectionMedia(selectList1)
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮 ture or false
                        .isZoomAnim(true)// 图片列表点击缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
            } else if (type == 2) {//商品图片
                // Same setup for content images, using selectList2 as the current selection.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(9)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMedia(selectList2) // 当前已选中的图片 可以不传
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮 ture or false
                        .isZoomAnim(true)// 图片列表点击缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
            }
        }
    }

    @PermissionFail(requestCode = 119)
    public void doFailSomething() {
        showToast("权限请务必恩准!");
    }

    /**
     * Which picker was opened last: 0 is the video, 1 is goods images, 2 is content images. It is
     * set before the permission request and read again in onActivityResult to route the result.
     */
    private int type;

    @OnClick({R.id.layout_type, R.id.publish_goods, R.id.upload_video, R.id.upload_img, R.id.upload_goods, R.id.proxy_layout, R.id.video_show_layout, R.id.ll_addModel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_type:
                // Opens the category picker. Only a return with request code 123 and result code
                // 321 is treated as a category choice.
                Intent intent = new Intent(this, ShopClassChoiceActivity.class);
                startActivityForResult(intent, 123);
                break;
            case R.id.upload_video:
                type = 0;
                PermissionGen.with(this)
                        .addRequestCode(119)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.upload_img:
                type = 1;
                PermissionGen.with(this)
                        .addRequestCode(119)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.upload_goods:
                type = 2;
                PermissionGen.with(this)
                        .addRequestCode(119)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.proxy_layout:
                // Opens template selection without asking for a result; this screen's template
                // fields change only through onEventMainThread.
                Intent intent1 = new Intent(this, ShopAgentSystemActivity.class);
                intent1.putExtra("default", 1);
                startActivity(intent1);
                break;
            case R.id.video_show_layout:
                Intent intent2 = new Intent(this, VideoDetailActivity.class);
                // Passes the local path of the picked video, which stays null when editing a good
                // that only has a server video URL.
                intent2.putExtra("videoUrl", videoPath);
                startActivity(intent2);
                break;
            case R.id.ll_addModel:
                // Appends an empty model row. When a template is already chosen, its rates are
                // written to every row, so the new row gets the same prices as the rest.
                ShopGoodsFaBuModelListBean dataBean = new ShopGoodsFaBuModelListBean();
                shopGoodsFaBuModelRvAdapter.getData().add(dataBean);
                if (!TextUtils.isEmpty(templateId)) {
                    //给recycler列表增加价格
                    for (int i = 0; i < shopGoodsFaBuModelRvAdapter.getData().size(); i++) {
                        shopGoodsFaBuModelRvAdapter.getData().get(i).setMoney1(price1);
                        shopGoodsFaBuModelRvAdapter.getData().get(i).setMoney2(price2);
                        shopGoodsFaBuModelRvAdapter.getData().get(i).setMoney3(price3);
                        shopGoodsFaBuModelRvAdapter.getData().get(i).setMoney4(price4);
                        shopGoodsFaBuModelRvAdapter.getData().get(i).setType(priceType);
                    }
                }
                shopGoodsFaBuModelRvAdapter.setData(shopGoodsFaBuModelRvAdapter.getData());
                break;
            case R.id.publish_goods:
                // Checks run in this order: name, goods images, description, template, model rows,
                // category. The first failure shows a toast and returns before any upload starts.
                if (TextUtils.isEmpty(goodsName.getText().toString())) {
                    showToast("请填写商品名称");
                    return;
                }
                if (selectList1.size() == 0) {
                    showToast("请上传商品图片");
                    return;
                }
                if (TextUtils.isEmpty(describeText.getText().toString())) {
                    showToast("请对商品简单描述");
                    return;
                }
                if (TextUtils.isEmpty(templateId)) {
                    showToast("请选择加价模板");
                    return;
                }
                // isCompletion ends true when any row is missing a specification, cost or stock
                // value, and the loop stops at the first such row.
                for (int i = 0; i < shopGoodsFaBuModelRvAdapter.getData().size(); i++) {
                    //判断加价商品型号是否完善
                    if (TextUtils.isEmpty(shopGoodsFaBuModelRvAdapter.getData().get(i).getSpecifications())
                            || TextUtils.isEmpty(shopGoodsFaBuModelRvAdapter.getData().get(i).getCost())
                            || TextUtils.isEmpty(shopGoodsFaBuModelRvAdapter.getData().get(i).getStore_number())) {
                        isCompletion = true;
                        break;
                    } else {
                        isCompletion = false;
                    }
                }
                if (isCompletion) {
                    showToast("请完善商品型号信息");
                    return;
                }
                if (TextUtils.isEmpty(goodTypeId)) {
                    showToast("请选择商品分类");
                    return;
                }
                // With no local video, the goods image chain starts directly after clearing buffer
                // and index. Otherwise the video uploads first, and its success callback does the
                // same reset before the images. An edited good with a prefilled server video takes
                // the first path and keeps its existing uploadVideoPath.
                if (TextUtils.isEmpty(videoPath)) {
                    buffer.setLength(0);
                    index = 0;
                    uploadPicter(index);
                } else {
                    uploadVideo(videoPath);
                }
                break;
        }
    }

    /**
     * Result of the model-row check in onViewClicked, kept as a field between clicks.
     */
    private boolean isCompletion;

    /**
     * 商品分类选择及图片/视频选择的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The category picker must return data with "id" and "name" extras on this code pair.
        if (requestCode == 123 && resultCode == 321) {//商品分类
            goodTypeId = data.getStringExtra("id");
            textType.setText(data.getStringExtra("name"));
            // Saved in "id,name" form so that initView can restore the category on the next visit.
            MyApplication.getInstance().getBaseSharePreference().saveCompanyName(data.getStringExtra("id") + "," + data.getStringExtra("name"));
        }

        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // For type 0 only the first item is used. Its compressed path is preferred when the
            // picker compressed it, and videoPath is what makes publishing start with a video
            // upload.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (type == 0) {
                LocalMedia media = selectList.get(0);
                if (media.isCompressed()) {
                    videoPath = media.getCompressPath();
                    Glide.with(this).load(videoPath).apply(GlideUtils.options2()).into(videoShow);
                } else {
                    videoPath = media.getPath();
                    Glide.with(this).load(media.getPath()).apply(GlideUtils.options2()).into(videoShow);
                }
                videoShowLayout.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                // The list is replaced rather than appended to, because the picker was opened with
                // the current list pre-selected and returns the full set.
                selectList1.clear();
                selectList1.addAll(selectList);
                iAdapter.setNewData(selectList1);
                iAdapter.notifyDataSetChanged();
            } else if (type == 2) {
                selectList2.clear();
                selectList2.addAll(selectList);
                mAdapter.setNewData(selectList2);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Uploads content image i to the "goodscontent" directory and appends its URL to builder. Each
     * success moves index forward and calls this method again. After the last image, the trailing
     * comma is removed into picStrings and saveData posts the form. For example, two images give
     * "u1,u2," and then "u1,u2".
     */
    private void uploadOtherPicter(int i) {
        // Callers start this chain only when selectList2 is non-empty.
        if (selectList2.size() == 0) return;
        // Prefers the compressed file and falls back to the original path when no compressed path
        // is set.
        String picPath = selectList2.get(i).getCompressPath();
        if (TextUtils.isEmpty(picPath)) {
            picPath = selectList2.get(i).getPath();
        }
        // A path that already starts with "http" is a remote image, such as a prefilled one, and
        // is appended without uploading. The step then advances exactly as an upload success
        // would.
        if (picPath.startsWith("http")) {//网络图片不需要上传
            builder.append(picPath + ",");
            index++;
            if (index < selectList2.size()) {
                uploadOtherPicter(index);
            } else {
                String str = builder.toString();
                picStrings = str.substring(0, str.length() - 1);
                saveData();
            }
            return;
        }

        // A missing local file stops the chain: progress is hidden, a toast is shown, and nothing
        // is published.
        final File file = new File(picPath);
        if (!file.exists()) {
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            showToast("图片文件上传失败");
            return;
        }

        // Multipart upload whose file name is the part of the path after the last "/".
        OkHttpUtils.post()
                .url("http://upload.example/index.php?controller=theapi&action=dynamic_upload")
                .tag(this)
                .addParams("upload_dir", "goodscontent")
                .addFile("file", picPath.substring(picPath.lastIndexOf("/") + 1), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("图片文件上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only an "error_code" of "0" counts as success. Any other value shows
                            // "return_message" and stops the chain, and a body that is not JSON is
                            // reported as an upload failure.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                builder.append(obj.getJSONObject("data").getString("imgurl") + ",");
                                index++;
                                if (index < selectList2.size()) {
                                    uploadOtherPicter(index);
                                } else {
                                    String str = builder.toString();
                                    picStrings = str.substring(0, str.length() - 1);
                                    saveData();
                                }
                            } else {
                                if (CustomProgress.dialogIshowing()) {
                                    CustomProgress.hideProgress();
                                }
                                showToast(obj.getString("return_message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            showToast("图片文件上传失败");
                        }
                    }
                });
    }

    /**
     * 多个文件批量上传
     */
    private void uploadPicter(int i) {
        // When a video was uploaded first, its progress dialog is already showing, so this does
        // not open a second one.
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(this, "发布中...", true, null);
        }
        if (selectList1.size() == 0) return;
        String picPath = selectList1.get(i).getCompressPath();
        if (TextUtils.isEmpty(picPath)) {
            picPath = selectList1.get(i).getPath();
        }
        if (picPath.startsWith("http")) {//网络图片不需要上传
            // The image at index 0 becomes imgString, the main image sent as "img".
            if (index == 0) {
                imgString = picPath;
            }
            buffer.append(picPath + ",");
            index++;
            if (index < selectList1.size()) {
                uploadPicter(index);
            } else {
                String str = buffer.toString();
                imgStrings = str.substring(0, str.length() - 1);
                // Moves to the content chain only when content images exist, resetting index and
                // builder so that chain starts at its own first item.
                if (selectList2.size() > 0) {//如果有商品内容图片则继续，没有则执行下一步
                    index = 0;
                    builder.setLength(0);
                    uploadOtherPicter(index);
                } else {
                    saveData();
                }
            }
            return;
        }

        final File file = new File(picPath);
        if (!file.exists()) {
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            showToast("图片文件上传失败");
            return;
        }

        // The same upload endpoint as the other uploads, but with the "goods" directory.
        OkHttpUtils.post()
                .url("http://upload.example/index.php?controller=theapi&action=dynamic_upload")
                .tag(this)
                .addParams("upload_dir", "goods")
                .addFile("file", picPath.substring(picPath.lastIndexOf("/") + 1), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("图片文件上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                // index is still 0 here for the first image, because it is
                                // advanced only after this check.
                                if (index == 0) {
                                    imgString = obj.getJSONObject("data").getString("imgurl");
                                }
                                buffer.append(obj.getJSONObject("data").getString("imgurl") + ",");
                                index++;
                                if (index < selectList1.size()) {
                                    uploadPicter(index);
                                } else {
                                    String str = buffer.toString();
                                    imgStrings = str.substring(0, str.length() - 1);
                                    if (selectList2.size() > 0) {//如果有商品内容图片则继续，没有则执行下一步
                                        index = 0;
                                        builder.setLength(0);
                                        uploadOtherPicter(index);
                                    } else {
                                        saveData();
                                    }

                                }
                            } else {
                                if (CustomProgress.dialogIshowing()) {
                                    CustomProgress.hideProgress();
                                }
                                showToast(obj.getString("return_message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            showToast("图片文件上传失败");
                        }
                    }
                });
    }

    /**
     * Local path of the picked video; a non-empty value makes publishing upload it before any
     * image.
     */
    private String videoPath;

    /**
     * 上传单个文件
     */
    private void uploadVideo(String videoPath) {
        final File file = new File(videoPath);
        if (!file.exists()) return;

        CustomProgress.show(this, "发布中...", true, null);
        OkHttpUtils.post()
                .url("http://upload.example/index.php?controller=theapi&action=dynamic_upload")
                .tag(this)
                .addParams("upload_dir", "video")
                .addFile("file", videoPath.substring(videoPath.lastIndexOf("/") + 1), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("视频文件上传失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                // The upload response returns the video's URL under the same
                                // "imgurl" key used for images.
                                uploadVideoPath = obj.getJSONObject("data").getString("imgurl");
                                //视频上传成功调用图片上传
                                buffer.setLength(0);
                                index = 0;
                                uploadPicter(index);
                            } else {
                                if (CustomProgress.dialogIshowing()) {
                                    CustomProgress.hideProgress();
                                }
                                showToast(obj.getString("return_message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }
                            showToast("视频文件上传失败!");
                        }
                    }
                });
    }

    /**
     * Builds the form in insertion order and posts it. Each model row i adds keys with an "[i]"
     * suffix, and the category id is repeated for every row; for example, two rows give
     * "_sell_price[0]" and "_sell_price[1]". Freight defaults to "0", while the video URL and
     * content are added only when present.
     */
    private void saveData() {
        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(goodId)) {
            params.put("id", goodId);
        }
        params.put("name", goodsName.getText().toString());
        if (!TextUtils.isEmpty(uploadVideoPath)) {
            params.put("video_url", uploadVideoPath);
        }
        params.put("_imgList", imgStrings);
        // The first goods image URL, alongside the full comma-joined list in "_imgList".
        params.put("img", imgString);
        params.put("pricetemplate_id", templateId);
        params.put("description", describeText.getText().toString());
        params.put("sync_social_circles", switchButton.isChecked() ? "1" : "0");
        if (TextUtils.isEmpty(priceFreight.getText().toString())) {
            params.put("goods_freight", "0");
        } else {
            params.put("goods_freight", priceFreight.getText().toString());
        }
        if (!TextUtils.isEmpty(picStrings)) {
            params.put("content", picStrings);
        }
        //多商品型号数据处理
        for (int i = 0; i < shopGoodsFaBuModelRvAdapter.getData().size(); i++) {
            params.put("_goods_category_seller[" + i + "]", goodTypeId);
            params.put("_new_spec_array[" + i + "]", shopGoodsFaBuModelRvAdapter.getData().get(i).getSpecifications());
            params.put("_store_nums[" + i + "]", shopGoodsFaBuModelRvAdapter.getData().get(i).getStore_number());
            params.put("_sell_price[" + i + "]", shopGoodsFaBuModelRvAdapter.getData().get(i).getCost());
            params.put("_level_price_one[" + i + "]", shopGoodsFaBuModelRvAdapter.getData().get(i).getPrice1());
            params.put("_level_price_two[" + i + "]", shopGoodsFaBuModelRvAdapter.getData().get(i).getPrice2());
            params.put("_level_price_three[" + i + "]", shopGoodsFaBuModelRvAdapter.getData().get(i).getPrice3());
            params.put("_level_price_four[" + i + "]", shopGoodsFaBuModelRvAdapter.getData().get(i).getPrice4());
        }
        LogUtils.e("======商品发布params======", params.toString());
        OkHttpUtils.post()
                .url("http://shop.example/index.php?controller=shopapi&action=addOrModifyGoods")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        showToast("商品发布失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Progress is hidden before parsing, so every outcome dismisses it,
                        // including a body that fails to parse.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("========", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                showToast("商品发布成功");
                                // Posts a SearchEvent with an empty string and 2 before finishing,
                                // so subscribers elsewhere can react to the publish.
                                EventBus.getDefault().post(new SearchEvent("", 2));
                                finish();
                            } else {
                                // A non-zero code keeps the screen open with the server message,
                                // so the user can try again; that restarts the whole upload chain.
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a JSON form of the publish fields and only writes it to the log. The eight per-model
     * lists are created empty in this method, so each array serializes as []. A single image URL
     * (no comma) goes to "img", and several go to "_imgList".
     */
    private void saveParamsData() {
        try {
            JSONObject params = new JSONObject();
            //商品分类
            List<String> list1 = new ArrayList<>();
            //商品型号
            List<String> list2 = new ArrayList<>();
            //商品库存
            List<String> list3 = new ArrayList<>();
            //商品成本价
            List<String> list4 = new ArrayList<>();
            List<String> list5 = new ArrayList<>();
            List<String> list6 = new ArrayList<>();
            List<String> list7 = new ArrayList<>();
            List<String> list8 = new ArrayList<>();
            JSONArray arr1 = new JSONArray();
            for (String tag : list1) {
                arr1.put(tag);
            }
            params.put("_goods_category_seller", arr1);
            JSONArray arr2 = new JSONArray();
            for (String tag : list2) {
                arr2.put(tag);
            }
            params.put("_new_spec_array", arr2);
            JSONArray arr3 = new JSONArray();
            for (String tag : list3) {
                arr3.put(tag);
            }
            params.put("_store_nums", arr3);
            JSONArray arr4 = new JSONArray();
            for (String tag : list4) {
                arr4.put(tag);
            }
            params.put("_sell_price", arr4);
            JSONArray arr5 = new JSONArray();
            for (String tag : list5) {
                arr5.put(tag);
            }
            params.put("_level_price_one", arr5);
            JSONArray arr6 = new JSONArray();
            for (String tag : list6) {
                arr6.put(tag);
            }
            params.put("_level_price_two", arr6);
            JSONArray arr7 = new JSONArray();
            for (String tag : list7) {
                arr7.put(tag);
            }
            params.put("_level_price_three", arr7);
            JSONArray arr8 = new JSONArray();
            for (String tag : list8) {
                arr8.put(tag);
            }
            params.put("_level_price_four", arr8);
            if (!TextUtils.isEmpty(goodId)) {
                params.put("id", goodId);
            }
            params.put("name", goodsName.getText().toString());
            params.put("video_url", uploadVideoPath);
            if (!TextUtils.isEmpty(imgStrings)) {
                if (imgStrings.contains(",")) {
                    params.put("_imgList", imgStrings);
                } else {
                    params.put("img", imgStrings);
                }
            }
            params.put("pricetemplate_id", templateId);
            params.put("description", describeText.getText().toString());
            params.put("sync_social_circles", switchButton.isChecked() ? "1" : "0");
            if (TextUtils.isEmpty(priceFreight.getText().toString())) {
                params.put("goods_freight", "0");
            } else {
                params.put("goods_freight", priceFreight.getText().toString());
            }
            if (!TextUtils.isEmpty(picStrings)) {
                params.put("content", picStrings);
            }
            String data = params.toString();
            LogUtils.e("-----params----", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the picker's cache directory, so any compressed local paths from this screen are
        // gone afterwards.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * Swaps the scroll view between the loading, error and data views while the good's details
     * load.
     */
    private VaryViewHelper helper;

    /**
     * 获取商品详情
     */
    private void getData() {
        helper.showLoadingView();
        OkHttpUtils.post()
                .url("http://shop.example/index.php?controller=shopapi&action=getGoodsInfo")
                .tag(this)
                .params(S_RequestParams.getGoodsDetails(goodId))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        helper.showErrorView(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----数据----", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                // FastJson maps the "data" object onto ShopGoodsDetailsBean.
                                ShopGoodsDetailsBean bean = FastJsonUtils.parseObject(obj.getString("data"), ShopGoodsDetailsBean.class);
                                //解析json
                                initDataView(bean);
                                helper.showDataView();
                            } else {
                                showToast(obj.getString("message"));
                                helper.showErrorView(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            helper.showErrorView(null);
                        }
                    }
                });
    }

    /**
     * Restores only the name, the server video URL and the goods images; the description,
     * category, template, model rows and content images keep their defaults. Because videoPath
     * stays null, publishing does not re-upload the video and sends this URL as it is.
     */
    private void initDataView(ShopGoodsDetailsBean bean) {
        goodsName.setText(bean.getForm().getName());//商品名称
        uploadVideoPath = bean.getForm().getVideo_url();//视频
        //商品图片
        selectList1.clear();
        for (int i = 0; i < bean.getGoods_photo().size(); i++) {
            LocalMedia media = new LocalMedia();
            // The server URL is stored as the compressed path, which uploadPicter reads first.
            // Since it starts with "http", the URL is passed through without a new upload.
            media.setCompressPath(bean.getGoods_photo().get(i).getImg());
            selectList1.add(media);
        }
        iAdapter.setNewData(selectList1);
    }

    /**
     * 商品规格（颜色/大小）
     */
    @Override
    public void onItemText1Click(int position) {
        DialogUtil.showSingleEditDialog(this, "请填写商品规格", "确定", "1", new DialogUtil.SingleEditDialogListener() {
            @Override
            public void ok(String str) {
                shopGoodsFaBuModelRvAdapter.getData().get(position).setSpecifications(str);
                shopGoodsFaBuModelRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 商品库存
     */
    @Override
    public void onItemText2Click(int position) {
        DialogUtil.showSingleEditDialog(this, "请填写商品库存", "确定", "0", new DialogUtil.SingleEditDialogListener() {
            @Override
            public void ok(String str) {
                shopGoodsFaBuModelRvAdapter.getData().get(position).setStore_number(str);
                shopGoodsFaBuModelRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 商品成本价格
     */
    @Override
    public void onItemText3Click(int position) {
        DialogUtil.showSingleEditDialog(this, "请填写成本价格", "确定", "0", new DialogUtil.SingleEditDialogListener() {
            @Override
            public void ok(String str) {
                shopGoodsFaBuModelRvAdapter.getData().get(position).setCost(str);
                shopGoodsFaBuModelRvAdapter.notifyDataSetChanged();
            }
        });
    }
}
