/*
 * Shows the shopping cart as a list of entries grouped by seller under sticky headers. Each entry
 * carries its own checked flag and a flag for its seller, and the activity recomputes the selected
 * quantity and total after every selection or quantity change. The adapter reports item, seller,
 * plus, minus and quantity clicks back through CartListClickListener. The handlers change the
 * shared list and then pass it to the adapter again with setList. Server calls load the cart,
 * change a quantity, delete the checked entries or submit a checkout, and a RefreshEvent whose
 * message is "cart" clears the list and reloads it.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.ShoppingCartAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.ShoppingCartBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.interfaces.CartListClickListener;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.NumberUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.MyDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 购物车
 */

public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener, CartListClickListener {


    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.discount_money)
    TextView discountMoney;
    @BindView(R.id.layout_all)
    LinearLayout selectAll;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.practical_money)
    TextView practicalMoney;
    @BindView(R.id.goto_delete)
    Button gotoDelete;
    @BindView(R.id.goto_pay)
    Button gotoPay;
    @BindView(R.id.cart_list)
    StickyListHeadersListView listview;

    /**
     * Created once in initData; every change to the cart entries reaches it through setList with
     * the same list reference.
     */
    private ShoppingCartAdapter mAdapter;
    /**
     * Flat list of entries from all seller groups. goodsStatus marks the entry as checked, and
     * parentStatus marks its seller as checked, a value kept equal on every entry of the same
     * seller.
     */
    private List<ShoppingCartBean.CartListBean> list;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    /**
     * Kept as a field so the text watcher, the confirm button and the delayed keyboard runnable
     * all reach the box of the dialog shown most recently.
     */
    EditText editText;
    /**
     * Shared builder for the comma-joined id strings sent to the server; every use first clears it
     * with setLength(0).
     */
    private StringBuffer buffer;
    /**
     * True while the title bar is in delete mode; the right-text listener reads the old value
     * before flipping it.
     */
    private boolean isEdited;
    /**
     * Mirrors the select-all control. The layout_all click flips it, and setAllStatus and
     * deleteData also set it.
     */
    boolean flag;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    /**
     * Switches helperLayout between its loading, error and data views during getData.
     */
    private VaryViewHelper helper;

    /**
     * Total price of the checked entries, rebuilt from zero by setAccount.
     */
    double money;
    /**
     * number is an entry's count taken before a plus or minus request and read again in its
     * callback. account is the summed quantity of checked entries. count is the quantity being
     * edited in the dialog. The rest are scratch counters for the selection loops.
     */
    int number, account, count, size, goodsSize, goodsSelected;
    private int page = 1;
    /**
     * These are fields, so their values carry over from one selection click to the next; only the
     * loops in goodsStatusClick and setAllStatus assign them.
     */
    boolean flagChild = true, flagParent = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view is used; the helper, title bar and listeners below all
        // depend on it.
        ButterKnife.bind(this);
        helper = new VaryViewHelper(helperLayout);
        buffer = new StringBuffer();
        titleBar.setTitle("购物车");
        titleBar.leftBack(this);
        titleBar.setRightText("编辑");
        // Toggles edit mode. Delete mode shows the delete button and hides pay. The price row is
        // made INVISIBLE rather than GONE, so it keeps its space in the layout.
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdited) {
                    titleBar.setRightText("编辑");
                    gotoDelete.setVisibility(View.GONE);
                    gotoPay.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.VISIBLE);
                } else {
                    titleBar.setRightText("完成");
                    gotoDelete.setVisibility(View.VISIBLE);
                    gotoPay.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.INVISIBLE);
                }
                isEdited = !isEdited;
            }
        });

        gotoDelete.setOnClickListener(this);
        gotoPay.setOnClickListener(this);
        selectAll.setOnClickListener(this);
        // initData creates the list and starts the first load; initRefresh only switches the swipe
        // gesture off.
        initData();
        initRefresh();

    }


    private void initData() {
        list = new ArrayList<>();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Headers stay pinned at the top, and list rows are drawn under them as they scroll.
        listview.setDrawingListUnderStickyHeader(true);
        listview.setAreHeadersSticky(true);
        mAdapter = new ShoppingCartAdapter(ShoppingCartActivity.this);
        mAdapter.setCartListClickListener(this);
        // The adapter starts empty; getData hands it the list once the server responds.
        listview.setAdapter(mAdapter);

        getData();
    }

    private void initRefresh() {
        //  页面无下啦刷新
        mSwipeRefreshLayout.setEnabled(false);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goto_delete:
                //  删除
                if (account <= 0) {
                    showToast("请选择需要删除的商品");
                    return;
                }
                DialogUtil.showCustomDialog(ShoppingCartActivity.this, "确定要删除么?", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        buffer.setLength(0);
                        // Walks from the end and appends "id_type," for each checked entry. For
                        // example, with id 5 at position 0 and id 8 at position 1, both checked
                        // and both of type t, this gives "8_t,5_t,".
                        for (int a = list.size() - 1; a >= 0; a--) {
                            if (list.get(a).isGoodsStatus()) {
                                buffer.append(list.get(a).getId() + "_" + list.get(a).getType() + ",");
                            }
                        }
                        String s = buffer.toString();
                        // The substring drops the trailing comma, so the example above is sent as
                        // "8_t,5_t".
                        deleteData(s.substring(0, s.length() - 1));
                    }

                    @Override
                    public void no() {

                    }
                });
                break;
            case R.id.goto_pay:
                //  去结算
                if (account <= 0) {
                    showToast("请选择至少一件商品");
                    return;
                }
                buffer.setLength(0);
                // Joins goods_id and id for each entry whose goods status is false. For example,
                // goods 3 with cart id 10 gives "3_10,".
                for (int a = 0; a < list.size(); a++) {
                    if (!list.get(a).isGoodsStatus())
                        buffer.append(list.get(a).getGoods_id() + "_" + list.get(a).getId() + ",");
                }
                String s = buffer.toString();
                // A string longer than one character has its trailing comma cut; otherwise an
                // empty data value is posted.
                if (s.length() > 1)
                    getSubmitGoods(s.substring(0, s.length() - 1));
                else
                    getSubmitGoods("");
                break;
            case R.id.layout_all:
                //全选
                selectAll.setSelected(!flag);
                for (int a = 0; a < list.size(); a++) {
                    list.get(a).setParentStatus(!flag);
                    list.get(a).setGoodsStatus(!flag);
                }
                flag = !flag;
                setAccount();
                // Selection changes redraw with false; loading and deleting pass true.
                mAdapter.setList(list, false);
                break;
        }
    }

    @Override
    public void goodsAddClick(int position) {
        // Saves the count before the request because the list is changed only in the success
        // callback, which adds one to or subtracts one from this saved number.
        number = list.get(position).getCount();
        addReduceCart(position, list.get(position).getId(), 1, null);
    }

    @Override
    public void goodsReduceClick(int position) {
        number = list.get(position).getCount();
        addReduceCart(position, String.valueOf(list.get(position).getId()), -1, null);
    }

    @Override
    public void goodsStatusClick(int position) {
        // Toggles the clicked entry, then works out whether its whole seller group is now checked.
        list.get(position).setGoodsStatus(!list.get(position).isGoodsStatus());
        goodsSize = 0;
        goodsSelected = 0;
        // Counts entries of the same seller and stops at the first unchecked one. With three
        // entries all checked, goodsSize and goodsSelected both reach 3; if the second is
        // unchecked, the loop breaks with 2 and 1 and flagChild is set false.
        for (int a = 0; a < list.size(); a++) {
            if (list.get(position).getSeller_id() == list.get(a).getSeller_id()) {
                goodsSize++;
                if (!list.get(a).isGoodsStatus()) {
                    flagChild = false;
                    break;
                } else {
                    goodsSelected++;
                }
            }
        }
        // The two counts are equal only when the loop ran to the end without finding an unchecked
        // entry of that seller.
        if (goodsSize == goodsSelected) {
            flagChild = true;
        }

        // Copies the seller's result onto every entry of that seller, so the header checkbox
        // matches its items.
        for (int a = 0; a < list.size(); a++) {
            if (list.get(position).getSeller_id() == list.get(a).getSeller_id()) {
                if (flagChild) {
                    list.get(a).setParentStatus(true);
                } else {
                    list.get(a).setParentStatus(false);
                }
            }
        }

        // setAllStatus reads the parent flags just set, setAccount then rebuilds the totals, and
        // finally the adapter redraws.
        setAllStatus();
        setAccount();
        mAdapter.setList(list, false);
    }

    @Override
    public void storeStatusClick(int position) {
        // Toggles the seller flag on the clicked entry, then gives every entry with the same
        // seller_id that new value for both its item and seller flags, so checking a seller checks
        // all of its items.
        list.get(position).setParentStatus(!list.get(position).isParentStatus());
        if (list.get(position).isParentStatus()) {
            for (int a = 0; a < list.size(); a++) {
                if (list.get(a).getSeller_id() == list.get(position).getSeller_id()) {
                    list.get(a).setGoodsStatus(true);
                    list.get(a).setParentStatus(true);
                }
            }
        } else {
            for (int a = 0; a < list.size(); a++) {
                if (list.get(a).getSeller_id() == list.get(position).getSeller_id()) {
                    list.get(a).setGoodsStatus(false);
                    list.get(a).setParentStatus(false);
                }
            }
        }
        setAllStatus();
        setAccount();
        mAdapter.setList(list, false);
    }

    @Override
    public void goodsNumberClick(final int position) {
        // The dialog returns the chosen count as text. The difference from the old count is sent
        // as the quantity, and the text is passed on as the new absolute count. For example,
        // changing 3 to 7 sends 4.
        final int oldCount = list.get(position).getCount();
        showGoodsNumberEditDialog(ShoppingCartActivity.this, oldCount, new DialogUtil.SingleEditDialogListener() {
            @Override
            public void ok(String text) {
                int count = Integer.parseInt(text) - oldCount;
                addReduceCart(position, list.get(position).getId(), count, text);
            }
        });
    }

    /**
     * Marks select-all only when every entry's seller flag is true; the first false one clears
     * flag and the control and ends the loop. On an empty list, size stays 0, equals list.size(),
     * and select-all is marked.
     */
    private void setAllStatus() {
        size = 0;
        for (int a = 0; a < list.size(); a++) {
            if (!list.get(a).isParentStatus()) {
                flagParent = false;
                flag = false;
                selectAll.setSelected(false);
                break;
            } else {
                size++;
            }
        }
        if (size == list.size())
            flagParent = true;
        if (flagParent) {
            flag = true;
            selectAll.setSelected(true);
        }
    }

    private void setAccount() {
        // Sums count times sell_price over the checked entries. For example, 2 at "12.50" plus 1
        // at "3" gives money 28.0 and account 3.
        account = 0;
        money = 0.0;
        for (int a = 0; a < list.size(); a++) {
            if (list.get(a).isGoodsStatus()) {
                money = money + (list.get(a).getCount() *
                        Double.parseDouble(list.get(a).getInfo().getSell_price()));
                account = account + list.get(a).getCount();
            }
        }
        practicalMoney.setText("合计：¥" + NumberUtils.formatNumber(money));
        // The pay button label shows the summed quantity, not the number of distinct entries.
        gotoPay.setText("去结算(" + account + ")");
    }


    /**
     * 设置购买数量弹出框
     */
    public void showGoodsNumberEditDialog(Context context, int number, final DialogUtil.SingleEditDialogListener editListener) {
        // A new dialog and view are made on each call, so the listeners below close over this
        // call's buttons.
        final MyDialog dialog = new MyDialog(context, R.style.Translucent_NoTitle);

        final View view = LayoutInflater.from(context).inflate(R.layout.mycustom_goods_number_dialog_layout, null);
        //点击空白处消失
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        editText = (EditText) view.findViewById(R.id.dialog_edit_number);
        final ImageView reduce = (ImageView) view.findViewById(R.id.num_reduce);
        final ImageView add = (ImageView) view.findViewById(R.id.num_add);
        Button button = (Button) view.findViewById(R.id.sure_change);
        Button cancel = (Button) view.findViewById(R.id.cancel_change);
        editText.setText(String.valueOf(number));
        editText.setSelection(String.valueOf(number).length());
        // count is the working quantity, kept between 1 and 99. The starting enabled and selected
        // states of the buttons are set from it.
        count = number;
        if (count == 1) {
            reduce.setSelected(false);
            add.setSelected(true);
            reduce.setEnabled(false);
            add.setEnabled(true);
        } else if (count == 99) {
            add.setSelected(false);
            reduce.setSelected(true);
            add.setEnabled(false);
            reduce.setEnabled(true);
        } else {
            add.setEnabled(true);
            reduce.setEnabled(true);
            add.setSelected(true);
            reduce.setSelected(true);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrements count, and at 1 or below disables the minus button. Setting the text
                // then fires afterTextChanged, which clamps the value again and resets both
                // buttons.
                count = count - 1;
                if (count > 1) {
                    reduce.setSelected(true);
                    add.setSelected(true);
                    reduce.setEnabled(true);
                } else {
                    reduce.setEnabled(false);
                    reduce.setSelected(false);
                }
                editText.setText(String.valueOf(count));
                editText.setSelection(String.valueOf(count).length());
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increments count; the setText below fires the watcher, which clamps count at 99
                // and disables the plus button.
                count = count + 1;
                if (count < 99) {
                    reduce.setSelected(true);
                    add.setSelected(true);
                    add.setEnabled(true);
                } else {
                    add.setSelected(false);
                    add.setSelected(false);

                }
                editText.setText(String.valueOf(count));
                editText.setSelection(String.valueOf(count).length());
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parses the typed value into count and clamps it to 1..99 without rewriting the
                // box. Typing 150 leaves 150 on screen while count becomes 99. Empty text leaves
                // count unchanged.
                if (!TextUtils.isEmpty(s)) {
                    editText.setSelection(String.valueOf(s).length());
                    count = Integer.parseInt(s.toString());
                    if (count <= 1) {
                        count = 1;
                        reduce.setSelected(false);
                        add.setSelected(true);
                        reduce.setEnabled(false);
                        add.setEnabled(true);
                    } else if (count >= 99) {
                        count = 99;
                        add.setSelected(false);
                        reduce.setSelected(true);
                        add.setEnabled(false);
                        reduce.setEnabled(true);
                    } else {
                        add.setEnabled(true);
                        reduce.setEnabled(true);
                        add.setSelected(true);
                        reduce.setSelected(true);
                    }
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming needs non-empty text other than "0". It hides the keyboard, closes
                // the dialog and hands over count, the clamped value, rather than the raw text.
                if (!TextUtils.isEmpty(editText.getText().toString()) &&
                        !editText.getText().toString().equals("0")) {
                    InputMethodManager inputManagers = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManagers.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    dialog.dismiss();
                    if (editListener != null) {
                        editListener.ok(String.valueOf(count));
                    }
                }
            }
        });

        //填充对话框的内容
        dialog.setCanceledOnTouchOutside(true); //点击周围可关闭
        // Back press and outside touch both close the dialog without calling the listener.
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view is added at full window size, which is what makes the dismiss-on-tap root cover
        // the screen.
        dialog.getWindow().addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();


        //自动弹出键盘
        Handler handler = new Handler();
        // Waits 300 ms after show before focusing the box and asking for the soft keyboard.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);

            }
        }, 300);

    }

    /**
     * 删除购物车商品
     */
    private void deleteData(String strId) {
        // A progress dialog stays up until either callback hides it. The ids go in the data query
        // parameter of a GET request.
        CustomProgress.show(ShoppingCartActivity.this, "删除中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("data", strId);
        OkHttpUtils.get()
                .url("http://test.shop.example/index.php?controller=theapi&action=removeCart")
                .params(params)
                .tag(this)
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
                        LogUtils.e("-----内容----", response);
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // An error_code of "0" means the server accepted the request; any
                            // other value shows the server's message instead.
                            if (TextUtils.equals(obj.getString("error_code"), "0")) {
                                //  商品删除成功
                                for (int a = list.size() - 1; a >= 0; a--) {
                                    // Removing from the end keeps the indices of entries still to
                                    // be checked valid as later entries shift down.
                                    if (list.get(a).isGoodsStatus()) {
                                        list.remove(a);
                                    }
                                }
                                // Passes true after a structural change to the list, then
                                // recomputes totals. An emptied cart also clears select-all.
                                mAdapter.setList(list, true);
                                setAccount();
                                if (list.size() == 0) {
                                    flag = false;
                                    selectAll.setSelected(false);
                                }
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
     * 获取购物车商品
     */
    private void getData() {
        // Shows the loading view, then posts for the cart. The response's cart_list is a list of
        // seller groups, each holding its own cart_list of entries.
        helper.showLoadingView();
        OkHttpUtils.post()
                .url("http://api.shop.example/index.php?controller=goodsapi&action=getCartlist")
                .tag(this)
                .build().execute(new StringCallback() {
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
                        helper.showDataView();
                        JSONObject object = obj.getJSONObject("data");
                        List<ShoppingCartBean> goodsList = FastJsonUtils.getObjectsList(object.getString
                                ("cart_list"), ShoppingCartBean.class);
                        // Entries are appended to list, so any caller reloading must clear it
                        // first. With a null or empty result, the data view is shown but the
                        // adapter and totals are left unchanged.
                        if (goodsList != null && goodsList.size() > 0) {
                            for (int a = 0; a < goodsList.size(); a++) {
                                for (int b = 0; b < goodsList.get(a).getCart_list().size(); b++) {
                                    list.add(goodsList.get(a).getCart_list().get(b));
                                }
                            }
                            for (int a = 0; a < list.size(); a++) {
                                // Entries with a count from 2 to 99 get the minus button enabled;
                                // other entries keep the flag the bean already has.
                                if (list.get(a).getCount() > 1 && list.get(a).getCount() < 100) {
                                    list.get(a).setReduceEnable(true);
                                }
                            }
                            mAdapter.setList(list, true);
                            setAccount();
                        }
                    } else {
                        helper.showErrorView(null);
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    helper.showErrorView(null);
                }
            }
        });

    }

    /**
     * 提交订单
     */
    private void getSubmitGoods(String str) {
        // Posts the joined string as data. On success it opens ConfirmOrderActivity with the fixed
        // extras goodId "0" and number 1, so the chosen entries reach that screen only through the
        // server.
        CustomProgress.show(ShoppingCartActivity.this, "请求中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("data", str);
        OkHttpUtils.post()
                .url("http://test.shop.example/index.php?controller=theapi&action" +
                                "=exceptCartGoodsAjax")
                .params(params)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
            }

            // The progress dialog is closed before parsing. A JSON error is only printed, and the
            // user stays on the cart.
            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("-----提交订单----", response);
                if (CustomProgress.dialogIshowing()) {
                    CustomProgress.hideProgress();
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        //商品提交成功
                        Intent intent = new Intent(ShoppingCartActivity.this, ConfirmOrderActivity.class);
                        intent.putExtra("goodId", "0");
                        intent.putExtra("number", 1);
                        startActivity(intent);
                    } else {
                        showToast(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //    如果一个EventBus有注册者，在注销时一定要取消。
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the message "cart" triggers a reload. The list is cleared first because getData
        // appends to it.
        if (event.getMsg().equals("cart")) {
            list.clear();
            getData();
        }
    }

    /**
     * 加入购物车
     */
    private void addReduceCart(final int position, String skuId, final int quantity, final String text) {
        // Posts the entry id as goods_id, the change as goods_num and the fixed type "product". A
        // quantity of -1 or 1 is treated as a minus or plus step; any other value takes its new
        // count from text.
        CustomProgress.show(ShoppingCartActivity.this, "请求中...", true, null);
        Map<String, String> params = new LinkedHashMap<>();
        LogUtils.e("=====加入购物车id====", skuId);
        params.put("goods_id", skuId);
        params.put("goods_num", String.valueOf(quantity));
        params.put("type", "product");
        OkHttpUtils.post()
                .url("http://api.shop.example/index.php?controller=goodsapi&action=joinCart")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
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
                LogUtils.e("=====购物车====", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Local state changes only after the server returns error_code "0". Any other
                    // code shows a fixed stock warning rather than the server message.
                    if (TextUtils.equals(obj.getString("error_code"), "0")) {
                        //购物车添加成功
                        if (quantity == -1) {
                            //  -
                            list.get(position).setAddEnable(true);
                            // Minus step: plus is enabled again, and number drops by one while
                            // above 1. For example, 2 becomes 1 and the minus button is disabled.
                            if (number > 1) {
                                number = number - 1;
                                if (number == 1) {
                                    list.get(position).setReduceEnable(false);
                                } else {
                                    list.get(position).setReduceEnable(true);
                                }

                            } else {
                                list.get(position).setReduceEnable(false);
                            }
                            list.get(position).setCount(number);
                            setAccount();
                            mAdapter.setList(list, false);
                        } else if (quantity == 1) {
                            //  +
                            list.get(position).setReduceEnable(true);
                            // Plus step: minus is enabled, and number rises by one while below 99.
                            // For example, 98 becomes 99 and the plus button is disabled.
                            if (number < 99) {
                                number = number + 1;

                                if (number == 99) {
                                    list.get(position).setAddEnable(false);
                                } else {
                                    list.get(position).setAddEnable(true);
                                }
                            } else {
                                list.get(position).setAddEnable(false);
                            }
                            list.get(position).setCount(number);
                            setAccount();
                            mAdapter.setList(list, false);
                        } else {
                            //  数量编辑框
                            list.get(position).setCount(Integer.parseInt(text));
                            setAccount();
                            if (Integer.parseInt(text) == 1) {
                                list.get(position).setAddEnable(true);
                                list.get(position).setReduceEnable(false);
                            } else if (Integer.parseInt(text) == 99) {
                                list.get(position).setReduceEnable(true);
                                list.get(position).setAddEnable(false);
                            } else {
                                list.get(position).setReduceEnable(true);
                                list.get(position).setAddEnable(true);
                            }
                            mAdapter.setList(list, false);
                        }
                    } else {
                        showToast("该商品库存数量可能不足");
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON is only printed. The progress dialog was
                    // already closed above, and the list is left as it was.
                    e.printStackTrace();
                }
            }
        });
    }
}
