/*
 * Runs the screen that creates or edits a shop product. The form holds a name, a description,
 * display and detail images, an optional video, a category, a price template, freight, and a list
 * of model rows (spec, stock, cost). When the intent carries a product id, getData loads that
 * product and initDataView fills the form. Publishing first validates the form, then chains the
 * uploads: the video if one was picked, then each display image in turn, then each detail image,
 * and finally saveData posts everything. The upload stages share the index counter and the
 * buffer/builder accumulators, so each stage resets them before it starts. A tap sets type before
 * permissions are requested, and the permission and picker callbacks read type to decide which
 * list to fill.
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
 * Implements the model adapter's click listener, so taps on a row's spec, stock and cost cells
 * open the edit dialogs defined at the end of this class.
 */
public class ShopGoodsEditActivity extends BaseActivity implements ShopGoodsFaBuModelRvAdapter.OnItemClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.goods_name)
    EditText goodsName;
    @BindView(R.id.upload_video)
    LinearLayout uploadVideo;
    @BindView(R.id.layout_type)
    RelativeLayout layoutType;
    @BindView(R.id.upload_img)
    LinearLayout uploadImg;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.video_show)
    ImageView videoShow;
    @BindView(R.id.describe_text)
    EditText describeText;
    @BindView(R.id.rv_model)
    RecyclerView rvModel;
    @BindView(R.id.ll_addModel)
    LinearLayout llAddModel;
    /**
     * Its checked state is sent as sync_social_circles "1" or "0". onCreate turns it off and
     * disables it when the shop expiry flag is not "no".
     */
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    /**
     * When this field is left empty, publishing sends freight as "0" instead of an empty string.
     */
    @BindView(R.id.price_freight)
    EditText priceFreight;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.text_proxy)
    TextView textProxy;
    @BindView(R.id.goods_detail_text)
    EditText goodsDetailText;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.upload_goods)
    LinearLayout uploadGoods;
    @BindView(R.id.video_show_layout)
    RelativeLayout videoShowLayout;
    @BindView(R.id.proxy_layout)
    RelativeLayout proxyLayout;
    @BindView(R.id.syn_goods_layout)
    RelativeLayout synGoodsLayout;
    @BindView(R.id.recyclerView_layout)
    RelativeLayout recyclerViewLayout;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;

    /**
     * Display images. Entries whose path starts with "http" are already on the server, so the
     * upload chain reuses their URL and does not upload them again.
     */
    private List<LocalMedia> selectList1 = new ArrayList<>();
    /**
     * Detail images. They are uploaded only after every display image has finished, and they end
     * up joined in picStrings.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Null or empty means a new product. Otherwise the product is loaded on start and its id is
     * sent back as "id" when publishing.
     */
    private String goodId;
    /**
     * Local path of the picked video. When it is non-empty, publishing uploads the video before
     * any image.
     */
    private String videoPath;//视频地址
    /**
     * Server URL of the video, either returned by uploadVideo or loaded from an existing product.
     * It is sent as video_url only when non-empty.
     */
    private String uploadVideoPath;
    private String goodTypeId;//商品类型ID
    /**
     * Written only while index is 0, so it always holds the first display image's URL. It is sent
     * as "img".
     */
    private String imgString;//首张商品图片地址
    private String imgStrings;//商品图片地址串
    private String picStrings;//商品详情图地址串
    private int type;//0：商品视频,1: 商品图片 ,2：商品详情图
    /**
     * Position of the image currently being uploaded in whichever chain is running. Both chains
     * and uploadVideo set it back to 0 before starting.
     */
    private int index = 0;
    /**
     * Collects display image URLs, each followed by a comma. The trailing comma is cut off when
     * the result is copied into imgStrings.
     */
    private StringBuffer buffer = new StringBuffer();
    /**
     * Collects detail image URLs in the same "url," form. It is trimmed into picStrings.
     */
    private StringBuilder builder = new StringBuilder();
    private ShopGoodsFaBuModelRvAdapter shopGoodsFaBuModelRvAdapter;
    private GridGoodsImageAdapter iAdapter;
    private ListGoodsImageAdapter mAdapter;
    /**
     * Switches the scroll view between the loading, error and data states while an existing
     * product is being fetched.
     */
    private VaryViewHelper helper;
    /**
     * Publishing requires it. It is set either from a PutDataEvent or from the loaded product.
     */
    private String templateId;
    /**
     * Rates and type of the chosen template. They are copied into every model row when a template
     * arrives or a row is added.
     */
    private String price1, price2, price3, price4, priceType;
    /**
     * Set to true during publish validation as soon as one model row is missing its spec, cost or
     * stock.
     */
    private boolean isCompletion;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_goods_fabu;
    }

    /**
     * The order matters: views must be bound before any of them is used, and initView must create
     * the adapters before getData, whose response writes into those adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        goodId = getIntent().getStringExtra("goodId");
        helper = new VaryViewHelper(scrollView);
        titleBar.leftBack(this);
        titleBar.setTitle("商品发布");

        // Any stored value other than "no", including null, counts as an expired shop. The sync
        // switch is then forced off and locked, and tapping its row only shows a toast.
        if (!TextUtils.equals("no", MyApplication.getInstance().getBaseSharePreference().readIsOutTime())) {
            //当前用户店铺已过期,暂无法同步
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
        if (!TextUtils.isEmpty(goodId)) {
            getData();
        }
    }

    //订阅方法，当接收到事件的时候，会调用该方法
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
            // Example: with two rows and rates r1..r4, both rows end up with money1..money4 equal
            // to r1..r4 and with type set to priceType.
            for (int a = 0; a < shopGoodsFaBuModelRvAdapter.getData().size(); a++) {
                shopGoodsFaBuModelRvAdapter.getData().get(a).setMoney1(price1);
                shopGoodsFaBuModelRvAdapter.getData().get(a).setMoney2(price2);
                shopGoodsFaBuModelRvAdapter.getData().get(a).setMoney3(price3);
                shopGoodsFaBuModelRvAdapter.getData().get(a).setMoney4(price4);
                shopGoodsFaBuModelRvAdapter.getData().get(a).setType(priceType);
            }
            shopGoodsFaBuModelRvAdapter.setData(shopGoodsFaBuModelRvAdapter.getData());
        }
    }

    /**
     * Both vertical lists get a layout manager with scrolling turned off. The model list starts
     * with one blank row, so at least one row is always shown to fill in. Display images use a
     * three-column grid with nested scrolling disabled.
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
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewImg.setLayoutManager(manager);
        recyclerViewImg.setNestedScrollingEnabled(false);
        iAdapter = new GridGoodsImageAdapter();
        recyclerViewImg.setAdapter(iAdapter);
        mAdapter = new ListGoodsImageAdapter();
        recyclerViewGoods.setAdapter(mAdapter);
        initData();
    }

    /**
     * For each image list, a tap previews the images from that position, and a child-view tap
     * removes the image at that position.
     */
    private void initData() {
        iAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureSelector.create(ShopGoodsEditActivity.this)
                        .externalPicturePreview(position, selectList1);
            }
        });

        iAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A position of -1 means the view is no longer bound to an item, so nothing is
                // removed.
                if (position != -1) {
                    iAdapter.remove(position);
                    iAdapter.notifyItemRemoved(position);
                    // Refreshes the items from the removed position onward so their bound
                    // positions shift down by one.
                    iAdapter.notifyItemRangeChanged(position, iAdapter.getData().size());
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureSelector.create(ShopGoodsEditActivity.this)
                        .externalPicturePreview(position, selectList2);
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

    /**
     * Hands the result to PermissionGen, which calls doSomething or doFailSomething for request
     * code 119.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(ShopGoodsEditActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * Runs after camera and storage access is granted. The fast-click guard drops a repeated call,
     * and type then selects the picker: 0 is one video (up to 60 s from the gallery, 15 s when
     * recording), 1 is display images and 2 is detail images. Every picker returns with
     * CHOOSE_REQUEST to onActivityResult.
     */
    @PermissionSuccess(requestCode = 119)
    public void doSomething() {
        if (!FastClickUtil.isSlowClick()) {
            return;
        }
        if (type == 0) {
            // 进入相册选择视频
            PictureSelector.create(ShopGoodsEditActivity.this)
                    .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewVideo(true)// 是否可预览视频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .videoMaxSecond(60)
                    .recordVideoSecond(15)//录制视频秒数
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else if (type == 1) {
            // 商品图片选择
            PictureSelector.create(ShopGoodsEditActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .selectionMedia(selectList1)// 是否传入已选图片
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else if (type == 2) {
            // Same settings as the display image picker, but seeded with selectList2 and sent to
            // the detail list.
            PictureSelector.create(ShopGoodsEditActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMedia(selectList2)// 是否传入已选图片
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    }

    /**
     * Shown when any of the three permissions is refused. type stays as the tap set it.
     */
    @PermissionFail(requestCode = 119)
    public void doFailSomething() {
        showToast("权限请务必恩准!");
    }

    @OnClick({R.id.upload_video, R.id.layout_type, R.id.upload_img, R.id.publish_goods, R.id.proxy_layout, R.id.ll_addModel, R.id.upload_goods, R.id.video_show_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_video://上传视频
                // type must be set before the request, because the permission callback reads it
                // asynchronously to choose the picker.
                type = 0;
                PermissionGen.with(ShopGoodsEditActivity.this)
                        .addRequestCode(119)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .request();

                break;
            case R.id.upload_goods://上传商品详情图
                type = 2;
                PermissionGen.with(ShopGoodsEditActivity.this)
                        .addRequestCode(119)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .request();

                break;
            case R.id.upload_img://上传商品展示图
                type = 1;
                PermissionGen.with(ShopGoodsEditActivity.this)
                        .addRequestCode(119)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .request();
                break;
            case R.id.layout_type://商品分类选择
                // The category picker is started with request code 123. onActivityResult accepts
                // its answer only when the result code is 321.
                Intent intent2 = new Intent(this, ShopClassChoiceActivity.class);
                startActivityForResult(intent2, 123);
                break;
            case R.id.proxy_layout://代理系统
                // Started without a result. A chosen template is applied in onEventMainThread when
                // a PutDataEvent arrives.
                Intent intent = new Intent(this, ShopAgentSystemActivity.class);
                intent.putExtra("default", 1);
                startActivity(intent);
                break;
            case R.id.publish_goods://商品发布
                // Checks run in this order: name, display images, description, template, model
                // rows, category. The first failure shows a toast and stops publishing.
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
                // Reset before scanning. A row counts as incomplete if its spec, cost or stock is
                // empty; its price fields are not checked.
                isCompletion = false;
                for (int a = 0; a < shopGoodsFaBuModelRvAdapter.getData().size(); a++) {
                    if (TextUtils.isEmpty(shopGoodsFaBuModelRvAdapter.getData().get(a).getSpecifications()) ||
                            TextUtils.isEmpty(shopGoodsFaBuModelRvAdapter.getData().get(a).getCost()) ||
                            TextUtils.isEmpty(shopGoodsFaBuModelRvAdapter.getData().get(a).getStore_number())) {
                        isCompletion = true;
                        break;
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
                // Without a newly picked video, the image chain starts directly from index 0 with
                // a cleared buffer. In edit mode any loaded uploadVideoPath is kept and sent as it
                // is. With a video, uploadVideo resets these only after the upload succeeds.
                if (TextUtils.isEmpty(videoPath)) {
                    buffer.setLength(0);
                    index = 0;
                    uploadPicter(index);
                } else {
                    uploadVideo(videoPath);
                }


                break;
            case R.id.ll_addModel://增加型号
                // Adds a blank row. If a template is already chosen, its prices are written again
                // into all rows, the new one included, so every row matches the template.
                ShopGoodsFaBuModelListBean dataBean = new ShopGoodsFaBuModelListBean();
                shopGoodsFaBuModelRvAdapter.getData().add(dataBean);
                if (!TextUtils.isEmpty(templateId)) {
                    for (int a = 0; a < shopGoodsFaBuModelRvAdapter.getData().size(); a++) {
                        shopGoodsFaBuModelRvAdapter.getData().get(a).setMoney1(price1);
                        shopGoodsFaBuModelRvAdapter.getData().get(a).setMoney2(price2);
                        shopGoodsFaBuModelRvAdapter.getData().get(a).setMoney3(price3);
                        shopGoodsFaBuModelRvAdapter.getData().get(a).setMoney4(price4);
                        shopGoodsFaBuModelRvAdapter.getData().get(a).setType(priceType);
                    }
                }
                shopGoodsFaBuModelRvAdapter.setData((shopGoodsFaBuModelRvAdapter.getData()));
                break;
            case R.id.video_show_layout://视频播放
                // Hands the local video path to the player screen.
                Intent intent1 = new Intent(this, VideoDetailActivity.class);
                intent1.putExtra("videoUrl", videoPath);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Category result: keeps the id for publishing and shows the name.
        if (requestCode == 123 && resultCode == 321) {
            goodTypeId = data.getStringExtra("id");
            textType.setText(data.getStringExtra("name"));
        }
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Picker results are routed by type, which still holds the value set by the last
            // upload tap.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (type == 0) {
                // The video picker allows one item, so only the first entry is used. The
                // compressed path is preferred when compression ran, and the same path is drawn as
                // the thumbnail.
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
                // Replaces the whole list rather than appending, because the picker was seeded
                // with the current selection.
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

    private void uploadOtherPicter(int position) {
        if (selectList2.size() == 0) {
            return;
        }

        // The compressed path is tried first. Items loaded from the server only have compressPath
        // set, and it holds their URL.
        String uri = selectList2.get(position).getCompressPath();
        if (TextUtils.isEmpty(uri)) {
            uri = selectList2.get(position).getPath();
        }
        // The image is already remote, so it is recorded and the chain moves on without a request.
        if (uri.startsWith("http")) {
            builder.append(uri + ",");
            index++;
            if (index < selectList2.size()) {
                uploadOtherPicter(index);
            } else {
                String str = builder.toString();
                // At least one "url," entry exists here, so cutting the last character removes
                // only the trailing comma.
                picStrings = str.substring(0, str.length() - 1);

                saveData();
            }
            return;
        }

        // A local file that has disappeared stops the chain with a toast. Nothing after this image
        // is uploaded.
        File file = new File(uri);
        if (!file.exists()) {
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            showToast("图片文件上传失败");
            return;
        }

        // Sent with upload_dir "goodscontent". The file part is named after the text following the
        // last '/'; with no '/', lastIndexOf gives -1 and the whole path is used.
        OkHttpUtils.post()
                .url("http://upload.example/index.php?controller=theapi&action=dynamic_upload")//图片上传地址
                .tag(this)
                .addParams("upload_dir", "goodscontent")
                .addFile("file", uri.substring(uri.lastIndexOf("/") + 1), file)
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
                            // An error_code of "0" means success, and the URL is read from
                            // data.imgurl. Any other code shows the server's return_message and
                            // stops the chain.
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
     * Same chain as uploadOtherPicter, but for display images, with upload_dir "goods" and buffer.
     * The first URL also becomes imgString. After the last image, the detail chain starts if
     * detail images exist; otherwise saveData runs directly.
     */
    private void uploadPicter(int position) {
        // The dialog may already be up from uploadVideo or from an earlier step of this chain, so
        // it is only shown when it is not.
        if (!CustomProgress.dialogIshowing()) {
            CustomProgress.show(this, "发布中...", true, null);
        }
        // Publishing has already rejected an empty display list, so this return is not reached
        // from the publish button.
        if (selectList1.size() == 0) {
            return;
        }

        String uri = selectList1.get(position).getCompressPath();
        if (TextUtils.isEmpty(uri)) {
            uri = selectList1.get(position).getPath();
        }
        if (uri.startsWith("http")) {
            // Only the item at index 0 sets imgString, which keeps the first display image as the
            // cover.
            if (index == 0) {
                imgString = uri;
            }
            buffer.append(uri + ",");
            index++;
            if (index < selectList1.size()) {
                uploadPicter(index);
            } else {
                String str = buffer.toString();
                imgStrings = str.substring(0, str.length() - 1);
                // The detail chain must start with index 0 and an empty builder. Otherwise the
                // display chain's final index would skip detail images.
                if (selectList2.size() > 0) {
                    index = 0;
                    builder.setLength(0);
                    uploadOtherPicter(index);
                } else {
                    saveData();
                }
            }
            return;
        }

        File file = new File(uri);
        if (!file.exists()) {
            if (CustomProgress.dialogIshowing()) {
                CustomProgress.hideProgress();
            }
            showToast("图片文件上传失败");
            return;
        }

        OkHttpUtils.post()
                .url("http://upload.example/index.php?controller=theapi&action=dynamic_upload")//图片上传地址
                .tag(this)
                .addParams("upload_dir", "goods")
                .addFile("file", uri.substring(uri.lastIndexOf("/") + 1), file)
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
                                // index still refers to the image that was just uploaded, because
                                // it is only advanced after this check.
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
                                    if (selectList2.size() > 0) {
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
     * Uploads the picked video with upload_dir "video" and keeps the returned data.imgurl as
     * uploadVideoPath. It then starts the display image chain with a cleared buffer and index 0. A
     * failed request, a non-zero error_code or unparsable JSON hides the progress dialog and shows
     * a toast.
     */
    private void uploadVideo(String uri) {
        File file = new File(uri);
        if (!file.exists()) {
            return;
        }
        // Shown here so the whole publish sequence runs under a single dialog. uploadPicter checks
        // that it is showing and does not open a second one.
        CustomProgress.show(this, "发布中...", true, null);
        OkHttpUtils.post()
                .url("http://upload.example/index.php?controller=theapi&action=dynamic_upload")//文件上传地址
                .tag(this)
                .addParams("upload_dir", "video")
                .addFile("file", uri.substring(uri.lastIndexOf("/") + 1), file)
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
                                uploadVideoPath = obj.getJSONObject("data").getString("imgurl");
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
     * 进行发布
     */
    private void saveData() {
        // Builds the form fields in insertion order. "id" is included only in edit mode, video_url
        // and content only when present. "_imgList" gets the comma-joined display URLs and "img"
        // the first of them.
        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(goodId)) {
            params.put("id", goodId);
        }
        params.put("name", goodsName.getText().toString());
        if (!TextUtils.isEmpty(uploadVideoPath)) {
            params.put("video_url", uploadVideoPath);
        }
        params.put("_imgList", imgStrings);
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
        // Each model row adds indexed keys, and the category id is repeated for every row.
        // Example: two rows produce "_new_spec_array[0]" and "_new_spec_array[1]",
        // "_goods_category_seller[0]" and "[1]", and so on for stock, cost and the four level
        // prices.
        for (int a = 0; a < shopGoodsFaBuModelRvAdapter.getData().size(); a++) {
            params.put("_goods_category_seller[" + a + "]", goodTypeId);
            params.put("_new_spec_array[" + a + "]", shopGoodsFaBuModelRvAdapter.getData().get(a).getSpecifications());
            params.put("_store_nums[" + a + "]", shopGoodsFaBuModelRvAdapter.getData().get(a).getStore_number());
            params.put("_sell_price[" + a + "]", shopGoodsFaBuModelRvAdapter.getData().get(a).getCost());
            params.put("_level_price_one[" + a + "]", shopGoodsFaBuModelRvAdapter.getData().get(a).getPrice1());
            params.put("_level_price_two[" + a + "]", shopGoodsFaBuModelRvAdapter.getData().get(a).getPrice2());
            params.put("_level_price_three[" + a + "]", shopGoodsFaBuModelRvAdapter.getData().get(a).getPrice3());
            params.put("_level_price_four[" + a + "]", shopGoodsFaBuModelRvAdapter.getData().get(a).getPrice4());

        }

        LogUtils.e("======商品发布params======", params.toString());

        OkHttpUtils.post()
                .url("http://shop.example/index.php?controller=shopapi&action=addOrModifyGoods")//发布商品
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
                        // The dialog is hidden before the response is parsed, so it closes for
                        // success, for server errors and for unparsable replies alike.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        LogUtils.e("========", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // On success, posts SearchEvent("", 2) and closes the screen. Other
                            // codes show the server's "message" field and leave the form open for
                            // another try.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                showToast("商品发布成功");
                                EventBus.getDefault().post(new SearchEvent("", 2));
                                finish();
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 全部数据
     */
    private void saveParamsData() {
        try {
            JSONObject params = new JSONObject();
            List<String> list1 = new ArrayList<>();
            List<String> list2 = new ArrayList<>();
            List<String> list3 = new ArrayList<>();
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
                    params.put("_imgList", imgStrings);//商品图片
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

    /**
     * Unregisters from EventBus and clears the image picker's cache directory when the screen
     * closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * Loads the product for goodId. A network error, a non-zero error_code or bad JSON shows the
     * error view. On success the "data" object is parsed into the bean, the form is filled, and
     * the content view is shown.
     */
    private void getData() {
        helper.showLoadingView();
        OkHttpUtils.post()
                .url("http://shop.example/index.php?controller=shopapi&action=getGoodsInfo")//商品详情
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
                                ShopGoodsDetailsBean bean = FastJsonUtils.parseObject(obj.getString("data"), ShopGoodsDetailsBean.class);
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
     * Fills the form from a loaded product. Each server photo becomes a LocalMedia whose
     * compressPath is its URL, so the upload chain sees the "http" prefix and reuses it. Model
     * rows are rebuilt with spec, stock and sell price only; template prices reach them only when
     * a template event arrives or a row is added.
     */
    private void initDataView(ShopGoodsDetailsBean bean) {
        goodsName.setText(bean.getForm().getName());
        uploadVideoPath = bean.getForm().getVideo_url();
        selectList1.clear();
        for (int a = 0; a < bean.getGoods_photo().size(); a++) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath(bean.getGoods_photo().get(a).getImg());
            selectList1.add(media);
        }
        // Keeps the cover URL in step with the first loaded photo, so republishing without changes
        // still sends an "img" value.
        if (!selectList1.isEmpty()) {
            imgString = selectList1.get(0).getCompressPath();
        }
        iAdapter.setNewData(selectList1);
        templateId = bean.getForm().getPricetemplate_id();
        describeText.setText(bean.getForm().getDescription());
        switchButton.setChecked(TextUtils.equals("1", bean.getForm().getSync_social_circles()));
        priceFreight.setText(bean.getForm().getGoods_freight());
        // The category id comes from the product's model_id, which passes the category check on
        // publish without reopening the picker.
        goodTypeId = bean.getForm().getModel_id();
        List<ShopGoodsFaBuModelListBean> dataBeans = new ArrayList<>();
        for (int a = 0; a < bean.getProduct().size(); a++) {
            ShopGoodsFaBuModelListBean dataBean = new ShopGoodsFaBuModelListBean();
            dataBean.setSpecifications(bean.getProduct().get(a).getNew_spec_array());
            dataBean.setStore_number(bean.getProduct().get(a).getStore_nums());
            dataBean.setCost(bean.getProduct().get(a).getSell_price());
            dataBeans.add(dataBean);
        }
        shopGoodsFaBuModelRvAdapter.setData(dataBeans);

    }


    /**
     * Opens a single-field dialog. The entered text becomes the spec of the row at position, and
     * the whole list is redrawn.
     */
    @Override
    public void onItemText1Click(final int position) {
        DialogUtil.showSingleEditDialog(this, "请填写商品规格", "确定", "1", new DialogUtil.SingleEditDialogListener() {
            @Override
            public void ok(String str) {
                shopGoodsFaBuModelRvAdapter.getData().get(position).setSpecifications(str);
                shopGoodsFaBuModelRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same dialog flow as the spec editor, but the entered text is stored as the row's stock.
     */
    @Override
    public void onItemText2Click(final int position) {
        DialogUtil.showSingleEditDialog(this, "请填写商品库存", "确定", "0", new DialogUtil.SingleEditDialogListener() {
            @Override
            public void ok(String str) {
                shopGoodsFaBuModelRvAdapter.getData().get(position).setStore_number(str);
                shopGoodsFaBuModelRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same dialog flow, but the entered text is stored as the row's cost, which is sent as the
     * sell price.
     */
    @Override
    public void onItemText3Click(final int position) {
        DialogUtil.showSingleEditDialog(this, "请填写成本价格", "确定", "0", new DialogUtil.SingleEditDialogListener() {
            @Override
            public void ok(String str) {
                shopGoodsFaBuModelRvAdapter.getData().get(position).setCost(str);
                shopGoodsFaBuModelRvAdapter.notifyDataSetChanged();
            }
        });
    }
}
