/*
 * A bottom-sheet dialog for picking one product variant from a row of tags and a purchase
 * quantity, then handing the variant, the count and the logo image view to a Callback. The caller
 * runs setData before the user interacts: it stores the variant list, selects the first variant,
 * builds the tags and fills the price and stock labels. The selected variant in bean is shared
 * state. Tag clicks replace it and call updateSkuData, which clamps the quantity field to that
 * variant's store_nums. The minus and plus buttons, the keyboard Done action and the submit button
 * all parse the quantity text and check it against store_nums, and updateQuantityOperator enables
 * or disables the step buttons to match.
 */
package com.branelix.yimengzhilian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.bean.GoodsDetailBean;
import com.branelix.yimengzhilian.utils.TitleBarUtil;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.tagView.SingleTagView;
import com.branelix.yimengzhilian.view.tagView.Tag;
import com.branelix.yimengzhilian.view.tagView.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格
 */
public class GoodsSkuDialog extends Dialog {

    /**
     * Full-size area around the panel; a click on it closes the dialog, as the close button does.
     */
    private View transView;
    private Context context;
    /**
     * Both format strings are loaded in setData and used by String.format in updateSkuData, so
     * they must be loaded before that method first runs.
     */
    private String priceFormat;
    private String stockQuantityFormat;
    ImageButton ibSkuClose;
    TextView tvSkuInfo;
    TextView tvSkuSellingPrice;
    TextView tvSkuSellingPriceUnit;
    LinearLayout llSkuPrice;
    TextView tvSkuQuantityLabel;
    TextView tvSkuQuantity;
    TextView btnSkuQuantityMinus;
    EditText etSkuQuantityInput;
    TextView btnSkuQuantityPlus;
    Button btnSubmit;
    /**
     * Variants of the goods; index i here matches position i of the tag built for it in
     * setSkuData.
     */
    private List<GoodsDetailBean.ProductBean> product;
    /**
     * Currently selected variant; null until setData picks product.get(0), and every quantity
     * check reads its store_nums.
     */
    private GoodsDetailBean.ProductBean bean;

    SingleTagView singleTagView;
    /**
     * One Tag per variant, rebuilt by setSkuData and restyled on each tag click.
     */
    private List<Tag> listTag;
    private GoodsDetailBean goodsDetailBean;
    ImageView ivSkuLogo;
    private Callback callback;

    public GoodsSkuDialog(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    public GoodsSkuDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout, binds the views and registers the listeners; the listeners read bean
     * and listTag, which exist only after setData.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_sku, null, false);
        setContentView(view);
        transView = view.findViewById(R.id.trans_view);
        ibSkuClose = (ImageButton) view.findViewById(R.id.ib_sku_close);
        tvSkuInfo = (TextView) view.findViewById(R.id.tv_sku_info);
        tvSkuSellingPrice = (TextView) view.findViewById(R.id.tv_sku_selling_price);
        tvSkuSellingPriceUnit = (TextView) view.findViewById(R.id.tv_sku_selling_price_unit);
        llSkuPrice = (LinearLayout) view.findViewById(R.id.ll_sku_price);
        singleTagView = (SingleTagView) view.findViewById(R.id.tagView);
        tvSkuQuantityLabel = (TextView) view.findViewById(R.id.tv_sku_quantity_label);
        tvSkuQuantity = (TextView) view.findViewById(R.id.tv_sku_quantity);
        btnSkuQuantityMinus = (TextView) view.findViewById(R.id.btn_sku_quantity_minus);
        etSkuQuantityInput = (EditText) view.findViewById(R.id.et_sku_quantity_input);
        btnSkuQuantityPlus = (TextView) view.findViewById(R.id.btn_sku_quantity_plus);
        btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        ivSkuLogo = view.findViewById(R.id.iv_sku_logo);


        transView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ibSkuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Steps the quantity down by one but not below 1, e.g. 3 becomes 2 while 1 stays 1; an
        // empty field is ignored.
        btnSkuQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantity = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantity)) return;
                int quantityInt = Integer.parseInt(quantity);
                if (quantityInt > 1) {
                    String newQuantity = String.valueOf(quantityInt - 1);
                    etSkuQuantityInput.setText(newQuantity);
                    // setText moves the cursor, so it is put back at the end of the new digits.
                    etSkuQuantityInput.setSelection(newQuantity.length());
                    updateQuantityOperator(quantityInt - 1);
                }
            }
        });
        // Steps the quantity up by one but not past store_nums, e.g. with stock 5 a value of 4
        // becomes 5 and 5 stays 5.
        btnSkuQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantity = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantity)) return;
                int quantityInt = Integer.parseInt(quantity);
                int store = Integer.parseInt(bean.getStore_nums());
                if (quantityInt < store) {
                    String newQuantity = String.valueOf(quantityInt + 1);
                    etSkuQuantityInput.setText(newQuantity);
                    etSkuQuantityInput.setSelection(newQuantity.length());
                    updateQuantityOperator(quantityInt + 1);
                }
            }
        });

        // On the Done key, clamps the typed value into 1..store_nums, e.g. 0 becomes 1, and 12
        // with stock 8 becomes 8; other editor actions and an empty field pass through untouched.
        // Returning false leaves the event unconsumed.
        etSkuQuantityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                String quantity = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantity)) return false;
                int quantityInt = Integer.parseInt(quantity);
                int store = Integer.parseInt(bean.getStore_nums());
                // The lower bound is tested first, so a value of 1 or less always becomes 1
                // whatever the stock.
                if (quantityInt <= 1) {
                    etSkuQuantityInput.setText("1");
                    etSkuQuantityInput.setSelection(1);
                    updateQuantityOperator(1);
                } else if (quantityInt >= store) {
                    String newQuantity = bean.getStore_nums();
                    etSkuQuantityInput.setText(newQuantity);
                    etSkuQuantityInput.setSelection(newQuantity.length());
                    updateQuantityOperator(store);
                } else {
                    etSkuQuantityInput.setSelection(quantity.length());
                    updateQuantityOperator(quantityInt);
                }
                return false;
            }
        });

        // Single selection by hand: the clicked tag's position is used as the index into product,
        // that tag gets the selected style, all others get the gray style, and setTags redraws the
        // row.
        singleTagView.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag, boolean isSinggle) {
                for (int i = 0; i < listTag.size(); i++) {
                    if (i == tag.getPosition()) {
                        // bean is replaced before updateSkuData so the labels and the quantity
                        // clamp use the newly chosen variant.
                        bean = product.get(i);
                        tag.setBackgroundResId(R.drawable.shape_tag_main);//Tag的背景选择器.
                        tag.setTextResId(R.color.white);//TagTextView选中颜色
                        updateSkuData();
                    } else {
                        listTag.get(i).setBackgroundResId(R.drawable.shape_tag_gray);//未选中
                        listTag.get(i).setTextResId(R.color.app_color);//TagTextView颜色
                    }
                }
                singleTagView.setTags(listTag);
            }
        });

        // Accepts only 1..store_nums. A value outside that range shows a toast and keeps the
        // dialog open. Otherwise the variant, the quantity and ivSkuLogo go to the callback, and
        // then the dialog closes.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantity = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantity)) return;
                int quantityInt = Integer.parseInt(quantity);
                int store = Integer.parseInt(bean.getStore_nums());
                if (quantityInt <= 0 || quantityInt > store) {
                    Toast.makeText(getContext(), "商品数量超出库存，请修改数量", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    callback.onAdded(bean,quantityInt,ivSkuLogo);
                    dismiss();
                }
            }
        });
    }

    /**
     * Order matters here: the format strings and bean must be set before updateSkuData reads them.
     * product.get(0) requires at least one variant. Quantity controls start as if the count were
     * 1.
     */
    public void setData(GoodsDetailBean goodsDetailBean, Callback callback) {
        this.product = goodsDetailBean.getProduct();
        this.callback = callback;
        this.goodsDetailBean = goodsDetailBean;
        priceFormat = context.getString(R.string.comm_price_format);
        stockQuantityFormat = context.getString(R.string.product_detail_sku_stock);
        this.bean=product.get(0);
        setSkuData();
        updateSkuData();
        updateQuantityOperator(1);
    }

    /**
     * Builds one tag per variant, labelled with its new_spec_array, with the first tag styled as
     * selected to match bean. It then loads the goods image into ivSkuLogo through Glide.
     */
    private void setSkuData() {
        if (goodsDetailBean == null) return;
        listTag = new ArrayList<>();
        listTag.clear();
        for (int i = 0; i < product.size(); i++) {
            Tag tag = new Tag();
            tag.setPosition(i);
            tag.setText(product.get(i).getNew_spec_array());
            singleTagView.setIsSingle(false);
            singleTagView.setTagViewTextColorRes(R.color.white);
            singleTagView.setTagViewBackgroundRes(R.drawable.shape_tag_main);

            if (i == 0) {
                tag.setBackgroundResId(R.drawable.shape_tag_main);//Tag的背景选择器.
                tag.setTextResId(R.color.white);//TagTextView颜色
            } else {
                tag.setBackgroundResId(R.drawable.shape_tag_gray);//未选中
                tag.setTextResId(R.color.app_color);//TagTextView颜色
            }
            tag.setTextSize(13);
            listTag.add(tag);
        }
        singleTagView.setTags(listTag);
        Glide.with(context)
                .load((BaseContent.getCompleteImageUrl(goodsDetailBean.getImg())))
                .apply(GlideUtils.options2())
                .into(ivSkuLogo);
    }

    /**
     * Refreshes the labels for bean and enables submit only when its stock is above zero. The unit
     * falls back to 件 when the goods has none. The current quantity is then clamped to the new
     * stock, e.g. 10 with a variant stocking 4 becomes 4, leaving plus disabled.
     */
    private void updateSkuData() {
        if (Integer.parseInt(bean.getStore_nums()) > 0) {
            btnSubmit.setEnabled(true);
            tvSkuInfo.setText("已选：" + bean.getNew_spec_array());
        } else {
            btnSubmit.setEnabled(false);
            tvSkuInfo.setText("请选择：产品规格");
        }
        tvSkuSellingPrice.setText(String.format(priceFormat, bean.getSell_price()));
        tvSkuSellingPriceUnit.setText("/" + (TextUtils.isEmpty(goodsDetailBean.getUnit()) ? "件" : goodsDetailBean.getUnit()));
        tvSkuQuantity.setText(String.format(stockQuantityFormat, bean.getStore_nums()));
        String quantity = etSkuQuantityInput.getText().toString();
        String skuNums = bean.getStore_nums();
        // With an empty quantity field, the labels still update but the field and the step buttons
        // keep their state.
        if (TextUtils.isEmpty(quantity)) {
            return;
        }
        int quantityInt = Integer.parseInt(quantity);
        int skuInt = Integer.parseInt(skuNums);
        // The field is rewritten in both branches so the cursor ends after the digits and the
        // button state is recomputed.
        if (quantityInt >= skuInt) {
            etSkuQuantityInput.setText(skuNums);
            etSkuQuantityInput.setSelection(skuNums.length());
            updateQuantityOperator(skuInt);
        } else {
            etSkuQuantityInput.setText(quantity);
            etSkuQuantityInput.setSelection(quantity.length());
            updateQuantityOperator(quantityInt);
        }
    }

    /**
     * Sets the step buttons for a quantity. At 1 or below, minus is off. At or above store_nums,
     * plus is off. Otherwise both are on. Example with stock 5: 1 gives minus off, 5 gives plus
     * off, 3 gives both on. The first test wins, so stock 1 with quantity 1 leaves plus enabled,
     * while the plus handler still refuses to pass the stock.
     */
    private void updateQuantityOperator(int newQuantity) {
        if (bean == null) {
            btnSkuQuantityMinus.setEnabled(false);
            btnSkuQuantityPlus.setEnabled(false);
            etSkuQuantityInput.setEnabled(false);
        } else {
            if (newQuantity <= 1) {
                btnSkuQuantityMinus.setEnabled(false);
                btnSkuQuantityPlus.setEnabled(true);
            } else if (newQuantity >= Integer.parseInt(bean.getStore_nums())) {
                btnSkuQuantityMinus.setEnabled(true);
                btnSkuQuantityPlus.setEnabled(false);
            } else {
                btnSkuQuantityMinus.setEnabled(true);
                btnSkuQuantityPlus.setEnabled(true);
            }
            etSkuQuantityInput.setEnabled(true);
        }
    }


    /**
     * Makes the window fill the screen from the bottom with no decor padding, so the layout and
     * its surrounding close area reach the edges. Adjust-pan shifts the content when the keyboard
     * opens over the quantity field.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//输入框弹起时，alertdialog自适应平移
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        TitleBarUtil.transparencyBar(getWindow());
    }

    /**
     * Receives the chosen variant, the validated quantity and the dialog's logo view.
     */
    public interface Callback {
        void onAdded(GoodsDetailBean.ProductBean sku, int quantity,ImageView imageView);
    }
}
