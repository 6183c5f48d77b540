/*
 * Runs the shopping cart screen: it loads the cart from the server, lets the user select rows,
 * change quantities and delete selected rows, and submits the unselected rows as the exclusion
 * list for checkout. Every quantity change sends a signed delta to the join-cart endpoint, and the
 * row's local count changes only after the server answers success; setAccount then rebuilds the
 * totals from all selected rows. Selection state lives in both the beans and the counters flag and
 * selectCount, and setAllStatus keeps the select-all control in line with them. After a successful
 * load, a chained pair of requests fetches spec arrays and attaches them to rows by position. A
 * "cart" RefreshEvent clears the list and reloads it.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.CartAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.MyCartBean;
import com.branelix.yimengzhilian.bean.OrderSureBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.NumberUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.MyDialog;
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
 * 购物车
 */
public class CartActivity extends BaseActivity  {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null until that call has
     * run.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.manager_text)
    TextView managerText;
    @BindView(R.id.layout_all)
    LinearLayout layoutAll;
    @BindView(R.id.practical_money)
    TextView practicalMoney;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.discount_money)
    TextView discountMoney;
    @BindView(R.id.goto_pay)
    Button gotoPay;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.goto_delete)
    Button gotoDelete;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * helperLayout and emptyLayout are always toggled in opposite ways: helperLayout shows when
     * the cart has rows, emptyLayout when the cart is empty or the load fails.
     */
    @BindView(R.id.helper_layout)
    RelativeLayout helperLayout;

    /**
     * The adapter's data list is the single copy of the cart rows; every method reads and changes
     * rows through getData() by position.
     */
    private CartAdapter mAdapter;
    /**
     * Select-all state, mirrored onto layoutAll's selected flag; onViewClicked flips it, and
     * setAllStatus and deleteData overwrite it.
     */
    boolean flag;
    /**
     * True while manage mode is on, in which the delete button replaces the pay button and the
     * price block.
     */
    private boolean isEdited;
    /**
     * Number of rows whose goodsStatus is true. A row toggle changes it by one, select-all sets it
     * to the list size or 0, and a successful delete resets it to 0.
     */
    private int selectCount;
    /**
     * Price total of the selected rows, rebuilt from zero on every setAccount call.
     */
    private double money;
    /**
     * Total quantity (not the row count) of the selected rows: for example, 2 of one item and 3 of
     * another gives 5. Delete and pay both refuse to run while it is 0 or less.
     */
    private int account;

    /**
     * Shared builder for the id lists sent to the server; each user clears it with setLength(0)
     * before appending.
     */
    private StringBuffer buffer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view is touched below.
        ButterKnife.bind(this);


        // Uses dark status bar icons and paints the status bar in the main background colour.
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.background_main),0);

        mRecyclerView.setLayoutManager( new LinearLayoutManager(this));
        mAdapter = new CartAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        buffer = new StringBuffer();

        mRecyclerView.setAdapter(mAdapter);
        // Row buttons are told apart by view id; the position comes from the adapter at click
        // time.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.goods_select:
                        // Flips the row's selection, then moves selectCount by one in the matching
                        // direction so it keeps matching the flags.
                        mAdapter.getData().get(position).setGoodsStatus(!mAdapter.getData().get(position).isGoodsStatus());
                        if (mAdapter.getData().get(position).isGoodsStatus()) {
                            selectCount++;
                        } else {
                            selectCount--;
                        }
                        // Re-derives select-all from the new count before the totals are
                        // recomputed.
                        setAllStatus();
                        setAccount();
                        mAdapter.notifyDataChanged(true);
                        break;
                    case R.id.num_reduce: //减
                         // The field number must hold the count from before the request, because
                         // the success callback steps from this captured value rather than from
                         // the bean.
                         number = mAdapter.getData().get(position).getCount();
                         // A delta of -1 with a null quantity string selects the decrement branch
                         // in the callback.
                         addReduceCart(mAdapter.getData().get(position).getId()+"",position,-1,null);
                        break;
                    case R.id.num_add: //加
                         number = mAdapter.getData().get(position).getCount();
                          addReduceCart(mAdapter.getData().get(position).getId()+"",position,1,null);

                        break;
                    case R.id.goods_number:  //销售数量编辑
                        // Captured as final so the dialog callback can compute the difference
                        // against the count at the moment the dialog opened.
                        final int goodsCount = mAdapter.getData().get(position).getCount();
                        showGoodsNumberEditDialog(CartActivity.this, goodsCount, new DialogUtil.SingleEditDialogListener() {
                            @Override
                            public void ok(String note) {
                                // The server takes a delta, not an absolute count: from 3,
                                // entering 7 sends 4, and entering 2 sends -1. Because note is
                                // non-null, the callback uses the edit branch even when the delta
                                // is ±1.
                                int diff = Integer.parseInt(note) - goodsCount; //差额
                                addReduceCart(mAdapter.getData().get(position).getId() + "", position, diff,note);
                            }

                        });
                        break;

                }
            }
        });

        // First load of the cart; it also triggers the SKU lookup chain on success.
        getData();


    }

    /**
     * Fetches the cart list with GET; the response nests the items as a JSON string under
     * data.data, which is parsed into MyCartBean rows.
     */
    private void getData() {
        OkHttpUtils.get()
                .url("http://test.shop.example/index.php?controller=theapi&action=cart_list")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load shows the empty view only when no rows are listed yet, so
                        // rows already on screen stay visible.
                        showToast("加载失败");
                        if (mAdapter.getData().isEmpty()) {
                            helperLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("=============", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any return_code other than "success" is treated like an empty cart.
                            if (jsonObject.optString("return_code").equals("success")){

                               List<MyCartBean> list = FastJsonUtils.getObjectsList(jsonObject.getJSONObject("data").optString("data"),MyCartBean.class);

                                 if (list!=null && list.size()>0){
                                     helperLayout.setVisibility(View.VISIBLE);
                                     emptyLayout.setVisibility(View.GONE);
                                     for (int i=0; i<list.size();i++){
                                         // The reduce button is enabled only for counts 2 to 99. A
                                         // count of 1 keeps whatever reduce state the bean already
                                         // holds.
                                         if (list.get(i).getCount()>1 && list.get(i).getCount()<100){
                                             list.get(i).setReduceEnable(true);
                                         }
                                     }
                                     // Replaces all rows. The totals are recomputed from the new
                                     // beans, and the SKU chain then starts, because it writes
                                     // into these rows by index.
                                     mAdapter.setNewData(list);
                                     setAccount();
                                     skuCreateEntrance();

                                 }else {
                                     helperLayout.setVisibility(View.GONE);
                                     emptyLayout.setVisibility(View.VISIBLE);
                                 }

                            }else {
                                helperLayout.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            // A malformed response is only printed; the views keep their previous
                            // state.
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * The dialog's working quantity, changed by its buttons and its text watcher and handed to the
     * listener on confirm. The count parameter of addReduceCart hides it.
     */
    private int count ;   //记录销售数量
    /**
     * The row quantity captured just before a +/- request; the callback steps it by one and writes
     * it back.
     */
    private int number;//记录加减之前的值

    /**
     * Sends goods_id, the signed delta in goods_num and the row type. On success it updates the
     * row by branch: f == -1 with null count decrements, f == 1 with null count increments, and
     * any non-null count sets the typed quantity. On rejection it shows return_message and leaves
     * the row unchanged.
     */
    private void addReduceCart(String id, int position,int f,String  count) {     //加   减
         // Skips showing the progress dialog when one is already up, so back-to-back taps don't
         // stack dialogs.
         if (!CustomProgress.dialogIshowing()){
             CustomProgress.show(this,"加载中",true,null);
         }

        Map<String,String> map = new HashMap<>();
        map.put("goods_id",id);
        map.put("goods_num",String.valueOf(f));
        // The row type is read at call time from the row at position.
        map.put("type",mAdapter.getData().get(position).getType());
        OkHttpUtils.get().url("http://test.shop.example/index.php?controller=theapi&action=joinCart").tag(this).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (CustomProgress.dialogIshowing())
                    CustomProgress.hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                // The progress dialog is hidden before parsing, so it closes even when the JSON is
                // malformed.
                if (CustomProgress.dialogIshowing())
                    CustomProgress.hideProgress();

                LogUtils.e("=======加入购物车======",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                       if (jsonObject.optString("return_code").equals("success")){

                           // Decrement: add is always re-enabled, because the count drops below
                           // the 99 cap. From 2 the count becomes 1 and reduce is disabled; from 5
                           // it becomes 4 and reduce stays enabled; at 1 it stays 1 and reduce is
                           // disabled.
                           if (f==-1 && count==null){           // 减
                               mAdapter.getData().get(position).setAddEnable(true);
                               if (number>1){
                                 number -= 1;
                                   if (number==1){
                                       mAdapter.getData().get(position).setReduceEnable(false);
                                   }else {
                                       mAdapter.getData().get(position).setReduceEnable(true);
                                   }

                               }else {
                                   mAdapter.getData().get(position).setReduceEnable(false);
                               }

                               // Writes the new count back before setAccount, because the totals
                               // are read from the beans.
                               mAdapter.getData().get(position).setCount(number);
                               setAccount();
                               mAdapter.notifyDataChanged(true);

                           }else if (f==1 && count==null) { //加

                               // Increment with a cap of 99: from 98 the count becomes 99 and add
                               // is disabled; at 99 it stays 99; anything lower steps up by one
                               // and leaves add enabled.
                               mAdapter.getData().get(position).setReduceEnable(true);
                               if (number<99){
                                   number+=1;
                                   if (number==99){
                                       mAdapter.getData().get(position).setAddEnable(false);
                                   }else {
                                       mAdapter.getData().get(position).setAddEnable(true);
                                   }

                               }else {
                                   mAdapter.getData().get(position).setAddEnable(false);
                               }
                               //更新销售数量

                               mAdapter.getData().get(position).setCount(number);
                               setAccount();
                               mAdapter.notifyDataChanged(true);


                           }else {  //编辑数量
                               // Edit branch: sets the typed quantity, then applies the same 1 and
                               // 99 limits as the buttons, where 1 disables reduce and 99 disables
                               // add.
                               mAdapter.getData().get(position).setCount(Integer.parseInt(count));
                               setAccount();
                               if (Integer.parseInt(count)==1){
                                   mAdapter.getData().get(position).setAddEnable(true);
                                   mAdapter.getData().get(position).setReduceEnable(false);
                               }else if (Integer.parseInt(count)==99){
                                   mAdapter.getData().get(position).setReduceEnable(true);
                                   mAdapter.getData().get(position).setAddEnable(false);
                               }else {
                                   mAdapter.getData().get(position).setReduceEnable(true);
                                   mAdapter.getData().get(position).setAddEnable(true);
                               }
                               mAdapter.notifyDataChanged(true);
                           }


                       }else {
                           // Server refusal leaves the local count as it was, so screen and server
                           // stay in step.
                           showToast(jsonObject.optString("return_message"));
                       }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }


    /**
     * Click routing for the bottom bar and header. mRecyclerView is registered here but has no
     * case in the switch.
     */
    @OnClick({R.id.goto_delete, R.id.layout_all, R.id.goto_pay, R.id.manager_text,R.id.mRecyclerView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_all:
                // Flips flag and pushes it into every row. Setting selectCount to the full size or
                // 0 keeps it consistent with the per-row toggles and with setAllStatus.
                layoutAll.setSelected(flag = !flag);
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setGoodsStatus(flag);
                }
                selectCount = flag ? mAdapter.getData().size() : 0;

                setAccount();
                mAdapter.notifyDataChanged(true);
                break;
            case R.id.manager_text:  //编辑状态
                // Toggles manage mode. The price layout becomes INVISIBLE rather than GONE, so it
                // keeps its space and the bar layout doesn't shift.
                if (isEdited){
                    managerText.setText("管理");
                    gotoDelete.setVisibility(View.GONE);
                    gotoPay.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.VISIBLE);
                }else {
                    managerText.setText("完成");
                    gotoDelete.setVisibility(View.VISIBLE);
                    gotoPay.setVisibility(View.GONE);
                    priceLayout.setVisibility(View.INVISIBLE);
                }
                isEdited = !isEdited;

                break;
            case R.id.goto_delete: //删除
                // account sums the quantities of the selected rows, so 0 means nothing usable is
                // selected.
                if (account<=0){
                    showToast("请选择需要删除的商品");
                    return;
                }
               DialogUtil.showCustomDialog(this, "确定要删除么?","确定", "取消", new DialogUtil.MyCustomDialogListener() {
                   @Override
                   public void ok() {
                       // Builds "id_type" entries for the selected rows, walking from the end; for
                       // example, selected rows with ids 5 and 8 of type goods, with 8 last, give
                       // "8_goods,5_goods" after the trailing comma is cut. account > 0 ensures at
                       // least one entry, so the substring is never cut from an empty string.
                       buffer.setLength(0);
                       for (int i=mAdapter.getData().size()-1;i>=0;i--){
                           if (mAdapter.getData().get(i).isGoodsStatus()){
                               buffer.append(mAdapter.getData().get(i).getId()+"_"+mAdapter.getData().get(i).getType()+",");
                           }
                       }

                       String goodsId = buffer.toString();
                       deleteData(goodsId.substring(0,goodsId.length()-1));

                   }

                   @Override
                   public void no() {

                   }
               });

                break;
            case R.id.goto_pay:
                if (account <= 0) {
                    showToast("请选择至少一件商品");
                } else {
                    // Checkout sends the unselected rows, meaning those to leave out. Type "goods"
                    // is encoded as goods_id_0 and other types as goods_id_id; for example,
                    // "12_0,3_40".
                    buffer.setLength(0);
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (!mAdapter.getData().get(i).isGoodsStatus()){//未选中的商品



                            if (mAdapter.getData().get(i).getType().equals("goods")){
                                buffer.append(mAdapter.getData().get(i).getGoods_id()+"_"+0+",");
                            }else {
                                buffer.append(mAdapter.getData().get(i).getGoods_id()+"_"+mAdapter.getData().get(i).getId()+",");
                            }
                        }
                    }
                    String s= buffer.toString();

                    // When every row is selected the buffer is empty, so an empty string is sent;
                    // otherwise the trailing comma is dropped.
                    if (s.length()>1){
                        getSubmitGoods(s.substring(0,s.length()-1));
                    }else {
                        getSubmitGoods("");
                    }


                }
                break;
        }
    }








    /**
     * Recomputes both totals from scratch over the selected rows, parsing sell_price as a decimal
     * string. For example, 2 × "9.50" plus 1 × "3" gives money 22.0 and account 3.
     */
    private void setAccount() {
        account = 0;
        money = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isGoodsStatus()) {
                money = money + (mAdapter.getData().get(i).getCount() * Double.parseDouble(mAdapter.getData().get(i).getSell_price()));
                account = account + mAdapter.getData().get(i).getCount();
            }
        }
        practicalMoney.setText("合计：\u00a5" + NumberUtils.formatNumber(money));
        gotoPay.setText("去结算(" + account + ")");
    }

    /**
     * The select-all control is on exactly when selectCount equals the number of rows.
     */
    private void setAllStatus() {
        if (selectCount == mAdapter.getData().size()) {
            flag = true;
            layoutAll.setSelected(true);
        } else {
            flag = false;
            layoutAll.setSelected(false);
        }
    }


    ///编辑销售数量
    private EditText editText;
    /**
     * Builds the quantity dialog. count starts from number, the buttons step it, the watcher
     * clamps typed values to 1..99, and confirm passes count as a string to editListener. The
     * parameter number hides the field of the same name.
     */
    public void showGoodsNumberEditDialog(Context context, int number, DialogUtil.SingleEditDialogListener editListener) {
        final MyDialog dialog = new MyDialog(context, R.style.Translucent_NoTitle);
        View view = LayoutInflater.from(context).inflate(R.layout.mycustom_goods_number_dialog_layout, null);
        // Tapping the dialog's root view closes it. The root fills the whole window (see
        // addContentView below), so this acts as an outside tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        editText = (EditText) view.findViewById(R.id.dialog_edit_number);
        final ImageView reduce = (ImageView) view.findViewById(R.id.num_reduce);
        final ImageView add = (ImageView) view.findViewById(R.id.num_add);
        Button button = (Button) view.findViewById(R.id.sure_change);
        Button cancel = (Button) view.findViewById(R.id.cancel_change);
        editText.setText(String.valueOf(number));  //编辑框加入默认数据
        // Places the cursor after the seeded digits.
        editText.setSelection(String.valueOf(number).length());
        count = number;    //默认销售数量
        // Initial button states: 1 disables reduce, 99 disables add, and anything between enables
        // both.
        if (count==1){
            reduce.setSelected(false);
            add.setSelected(true);
            reduce.setEnabled(false);
            add.setEnabled(true);
        }else if (count==99){
            add.setSelected(false);
            reduce.setSelected(true);
            add.setEnabled(false);
            reduce.setEnabled(true);
        }else {
            add.setEnabled(true);
            reduce.setEnabled(true);
            add.setSelected(true);
            reduce.setSelected(true);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //减 加
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the quantity down. setText below also fires afterTextChanged, which clamps
                // the value and sets the final button states; for example, 2 becomes 1 and reduce
                // is disabled.
                count--;
                if (count>1){
                    reduce.setSelected(true);
                    add.setSelected(true);
                    reduce.setEnabled(true);

                }else {
                    reduce.setEnabled(false);
                    reduce.setSelected(false);
                }
               editText.setText(String.valueOf(count));
               editText.setSelection(String.valueOf(count).length());

            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the quantity up; the watcher fired by setText clamps it at 99 and disables
                // add.
                count++;
               if (count<99){
                   reduce.setSelected(true);
                   add.setSelected(true);
                   add.setEnabled(true);
               }else {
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
                    // Empty text is ignored, so count keeps its last value. Typed values of 1 or
                    // less become 1 and values of 99 or more become 99 in count only; the text is
                    // not rewritten, so typing 150 leaves "150" shown while count is 99.
                    if (!TextUtils.isEmpty(s)){
                        editText.setSelection(String.valueOf(s).length());
                        count = Integer.parseInt(s.toString());
                        if (count<=1){
                            count=1;
                            reduce.setSelected(false);
                            add.setSelected(true);
                            reduce.setEnabled(false);
                            add.setEnabled(true);
                        }else if (count>=99){
                            count=99;
                            add.setSelected(false);
                            reduce.setSelected(true);
                            add.setEnabled(false);
                            reduce.setEnabled(true);
                        }else {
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
            public void onClick(View v) {

                // Confirm does nothing on empty text or a literal "0". Otherwise it sends count,
                // the clamped value, rather than the raw text.
                if (!TextUtils.isEmpty(editText.getText().toString())
                        && !editText.getText().toString().equals("0")) {// 判断输入是否为空及是否为0

                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before the dialog closes.
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    dialog.dismiss();

                    if (editListener != null) {
                        editListener.ok(String.valueOf(count));   //点击确定了
                    }
                }
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content is added at MATCH_PARENT, so the root view covers the window and receives
        // taps outside the inner panel.
        dialog.getWindow().addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();

        // 显示软键盘
        Handler handler = new Handler();
        // Waits 300 ms after show so the dialog window exists before the edit box takes focus and
        // the keyboard is shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 300);
    }



    /**
     * Posts the comma list as "regoods". On success it removes every selected row, walking from
     * the end so that each removal doesn't shift indices not yet visited.
     */
    private void deleteData(String goodsIds) {  //删除购物车

        CustomProgress.show(this,"删除中...",true,null);
        Map<String, String> map = new LinkedHashMap<>();
        map.put("regoods", goodsIds);

        OkHttpUtils.get().url("http://test.shop.example/index.php?controller=theapi&action=removeCart")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----内容----",response);
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        try {
                            JSONObject obj= new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"),"success")){
                                //从列表中移除选中的商品
                                for (int i = mAdapter.getData().size()-1; i >= 0; i--) {
                                    if (mAdapter.getData().get(i).isGoodsStatus()) {
                                        mAdapter.getData().remove(i);
                                    }
                                }
                                // The totals drop to zero because no selected rows remain, and
                                // selectCount is reset to match.
                                mAdapter.notifyDataSetChanged();
                                setAccount();
                                selectCount = 0;
                                // 全部删除时,全选状态置为false
                                if (mAdapter.getData().size() == 0) {
                                    // When the list is emptied, select-all is cleared and the
                                    // empty view replaces the list.
                                    flag = false;
                                    layoutAll.setSelected(false);
                                    helperLayout.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }

                            }else {
                                showToast(obj.getString("return_message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    //提交订单
    private void getSubmitGoods(String s) {
        // Posts the exclusion list built by onViewClicked as "data". On success it opens
        // OrderSureActivity with the fixed extras goodId "0" and number 1.
        LogUtils.e("=========",s);
        CustomProgress.show(this,"请求中...",true,null);
        Map<String, String> map = new LinkedHashMap<>();

        map.put("data",s);

        OkHttpUtils.post().url("http://test.shop.example/index.php?controller=theapi&action=exceptCartGoodsAjax")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request only the progress dialog is closed; no message is
                        // shown.
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("-----提交订单----",response);
                        if (CustomProgress.dialogIshowing())
                            CustomProgress.hideProgress();
                        try {
                            JSONObject obj= new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"),"success")){

                                Intent intent = new Intent(CartActivity.this,OrderSureActivity.class);
                                intent.putExtra("goodId","0");
                                intent.putExtra("number",1);
                                startActivity(intent);



                            }else {
                                showToast(obj.getString("return_message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });



    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * A RefreshEvent with message "cart" clears the rows and reloads them; other messages are
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
          if (event.getMsg().equals("cart")){
              mAdapter.getData().clear();
              getData();

          }

    }






    /**
     * 全屏的代码(状态栏的代码)
     * @param activity
     */
    private void fullScreen(Activity activity) {
        // On API 21 and above, the content is laid out behind a transparent status bar; on API
        // 19–20, the translucent status flag is added to the existing window flags.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }



    /**
     * Entry point of the SKU chain, called after each successful cart load; it only delegates.
     */
    private void skuCreateEntrance() {      //sku
            skuGetSubmitGoods();

    }

    /**
     * Posts an empty exclusion list to the checkout endpoint and, on success, asks cart2 for gid
     * "0" and num 1. Errors and malformed JSON are ignored without any message.
     */
    private void skuGetSubmitGoods() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("data","");
        OkHttpUtils.post().url("http://test.shop.example/index.php?controller=theapi&action=exceptCartGoodsAjax")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(String response, int id) {


                        try {
                            JSONObject obj= new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"),"success")){

                                skuBuyRightNow("0",1);

                            }

                        } catch (JSONException e) {

                        }
                    }
                });

    }


    /**
     * Posts gid, num and typenum "0", parses the OrderSureBean response and copies each goods
     * entry's spec_array onto the cart row at the same index. The pairing depends on the server
     * listing goods in cart order.
     */
    private void skuBuyRightNow(String id,int num){
        Map<String, String> map = new LinkedHashMap<>();
        map.put("gid",id);
        map.put("num",String.valueOf(num));
        map.put("typenum","0");
        OkHttpUtils.post().url("http://test.shop.example/index.php?controller=theapi&action=cart2")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(String response, int id) {


                        try {
                            JSONObject obj= new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"),"success")){

                                OrderSureBean data = FastJsonUtils.parseObject(obj.getString("data"),OrderSureBean.class);

                                List<OrderSureBean.GoodsBean.GoodsListBean> goodsList = data.getGoods().getGoodsList();
                                // A missing goods list is treated as empty, so no row changes.
                                if (goodsList==null) goodsList = new ArrayList<>();

                                List<MyCartBean> cartData = mAdapter.getData();
                                if (cartData==null) cartData = new ArrayList<>();

                                for (int i=0; i<goodsList.size(); i++){   //前面请求skuGetSubmitGoods()
                                    // Row i takes the spec array of entry i, with no matching by
                                    // id.
                                    cartData.get(i).setSku(goodsList.get(i).getSpec_array());
                                }

                                // Full refresh so every row redraws with its new SKU.
                                mAdapter.notifyDataSetChanged();

                            }

                        } catch (JSONException e) {

                        }
                    }
                });

    }


}
