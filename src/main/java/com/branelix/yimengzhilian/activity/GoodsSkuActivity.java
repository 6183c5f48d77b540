/*
 * Shows one goods item's purchase options and lets the user add it to the cart or buy it now. The
 * details request fills in price, original price, stock and image, and setGoodsSKU turns the
 * item's spec_array into an ordered list of spec groups. Each tap on a spec calls
 * getHuoPinIdAndHuoPinPrice, which asks the server for the product id of the chosen combination
 * and updates price and stock, or clears every selection if the lookup fails. The fields
 * spec_array, huoPinId and userId decide whether the add and buy buttons act, ask for a spec, or
 * open the login screen. Callbacks from the plain OkHttp client are posted to handler_getHuoPinId
 * before any view is touched.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.GoodsSkuRvAdapter;
import com.branelix.yimengzhilian.bean.GoodsDetailsBean;
import com.branelix.yimengzhilian.bean.GoodsGetHuoPinIdBean;
import com.branelix.yimengzhilian.bean.GoodsSkuListBean;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSkuActivity extends Activity implements View.OnClickListener {
    private TextView tv_goodsNumber;
    private ImageView iv_goodsImg_guige;
    private TextView tv_sellprice2;
    private TextView tv_yuanJia2;
    /**
     * Its text also serves as a state check: addcar and buy treat empty text as still loading and
     * "0" as out of stock.
     */
    private TextView tv_kucun;
    private RecyclerView rv_guige;
    private View relative_close;
    private Context context;
    /**
     * Goods id from the intent extra "id", replaced by "" when absent. It is sent as gid and as
     * goods_id in the product lookup, and it is the cart or order id when the item has no specs.
     */
    private String id;
    /**
     * Has three states: null until the details response has been parsed, "" when the item has no
     * specs, and otherwise the JSON object text of the spec groups. onClick branches on these
     * states.
     */
    private String spec_array = null;
    /**
     * Product id resolved for the current spec choice; "" means the server has not yet confirmed a
     * full choice. guigeListCheckStateInit resets it.
     */
    private String huoPinId = "";
    /**
     * Empty means not logged in, in which case add and buy open LoginActivity instead of acting.
     */
    private String userId = "";
    private final String logKeyName = "GoodsSkuActivity";
    /**
     * Optional extra. When present, the add-to-cart button is hidden and the value is forwarded to
     * the order screen.
     */
    private String groupId;
    /**
     * 用来显示所有规格
     */
    List<GoodsSkuListBean.DataBean> goodsSpecificationList = new ArrayList<>();


    /**
     * initData must run before initView, because initView returns early, binding no views and
     * starting no request, when id is empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_sku);
        context = this;
        initData();
        initView();
    }

    /**
     * With no goods id it shows a toast and leaves id as "", and initView then skips all setup, so
     * no click listeners are registered.
     */
    private void initData() {
        groupId = getIntent().getStringExtra("groupId");
        id = getIntent().getStringExtra("id");
        Log.e("=====商品id=====", String.valueOf(id));
        if (TextUtils.isEmpty(id)) {
            id = "";
        }
        if (TextUtils.isEmpty(id)) {
            showToast("商品相关信息不存在无法获取商品信息");
            return;
        }
    }

    /**
     * Binds views and listeners, then starts the details request. The request is started only
     * after every view that its callback writes to has been looked up.
     */
    private void initView() {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        tv_yuanJia2 = findViewById(R.id.tv_yuanJia2);
        // ORs the strike-through flag into the existing paint flags, so the original price is
        // drawn crossed out while the other flags are kept.
        tv_yuanJia2.getPaint().setFlags(tv_yuanJia2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        relative_close = findViewById(R.id.relative_close);
        relative_close.setOnClickListener(this);
        TextView tv_addCar = findViewById(R.id.tv_addCar);
        // A group id means only buying is offered; buy passes the id on to the order screen.
        if (!TextUtils.isEmpty(groupId)) {
            tv_addCar.setVisibility(View.GONE);
        } else {
            tv_addCar.setVisibility(View.VISIBLE);
        }
        TextView tv_buy = findViewById(R.id.tv_buy);
        tv_addCar.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        findViewById(R.id.iv_goodsNumber_jian).setOnClickListener(this);
        findViewById(R.id.iv_goodsNumber_jia).setOnClickListener(this);
        tv_goodsNumber = findViewById(R.id.tv_goodsNumber);
        iv_goodsImg_guige = findViewById(R.id.iv_goodsImg_guige);
        tv_sellprice2 = findViewById(R.id.tv_sellprice2);
        tv_kucun = findViewById(R.id.tv_kucun);
        rv_guige = findViewById(R.id.rv_guige);

        NoScrollLinearLayoutManager linearLayoutManager = new NoScrollLinearLayoutManager(context);
        rv_guige.setLayoutManager(linearLayoutManager);
        getGoodsDetailsData();

        // Tapping the outer container closes the screen through onClick.
        findViewById(R.id.linear_all).setOnClickListener(this);
        // Registering a listener makes this view clickable so it takes its own taps. onClick has
        // no case for its id, so those taps do nothing.
        findViewById(R.id.linear_goodsInfoModule).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so returning from LoginActivity picks up a new
        // login before the next add or buy tap.
        userId = MyApplication.getInstance().getBaseSharePreference().readUserId();
    }


    /**
     * Requests the goods details by gid and fills the header views. Any return_code other than
     * "success" shows an "unavailable" toast, and an unparsable body shows an error toast.
     */
    private void getGoodsDetailsData() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("gid", id);
        OkHttpUtils
                .get()
                .url("http://api.shop.example/index.php?controller=theapi&action=goods")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // Inside these callbacks the int parameter named id hides the goods id field.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("商品信息获取异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                GoodsDetailsBean goodsDetailsBean = new Gson().fromJson(response, GoodsDetailsBean.class);
                                GoodsDetailsBean.DataBean dataBean = goodsDetailsBean.getData();
                                if (dataBean == null) {
                                    showToast("商品信息不存在");
                                    return;
                                }
                                // Missing values become "", so a view shows just "¥" instead of
                                // "¥null".
                                String sell_price = dataBean.getSell_price();   //显示的价格
                                String market_price = dataBean.getMarket_price();
                                String img = dataBean.getImg();
                                String store_nums = dataBean.getStore_nums();
                                if (TextUtils.isEmpty(sell_price)) {
                                    sell_price = "";
                                }
                                if (TextUtils.isEmpty(market_price)) {
                                    market_price = "";
                                }
                                if (TextUtils.isEmpty(img)) {
                                    img = "";
                                }
                                if (TextUtils.isEmpty(store_nums)) {
                                    store_nums = "";
                                }
                                tv_sellprice2.setText("¥" + sell_price);
                                tv_yuanJia2.setText("¥" + market_price);

                                // setGoodsSKU parses the raw response text again to read
                                // data.spec_array; until it runs, spec_array stays null and both
                                // buttons answer "loading".
                                setGoodsSKU(response);
                                if (!TextUtils.isEmpty(img)) {
                                    Glide.with(context).load(img).into(iv_goodsImg_guige);
                                }

                                tv_kucun.setText(store_nums);
                            } else {
                                showToast("这件商品不存在或已下架");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("商品信息获取异常");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Handles every registered view: close, add to cart, buy now, and the minus and plus
        // quantity buttons.
        switch (v.getId()) {
            case R.id.linear_all:
            case R.id.relative_close:
                finish();
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            case R.id.tv_addCar:
                // null means the details have not been parsed yet, "" means a spec-less item that
                // can be added at once, and anything else needs a resolved huoPinId.
                if (spec_array == null) {
                    showToast("数据加载中");
                } else if (spec_array.equals("")) {
                    /**
                     * 商品无规格直接加车
                     */
                    if (TextUtils.isEmpty(userId)) {
                        startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // Type 0 sends the goods id itself with type "goods"; type 1 sends huoPinId
                    // with type "product".
                    addcar(0);
                } else {
                    /**
                     * 商品有规格判断是否选择了规格
                     */
                    if (TextUtils.isEmpty(huoPinId)) {
                        showToast("请选择商品规格");
                        return;
                    }
                    if (TextUtils.isEmpty(userId)) {
                        startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    addcar(1);
                }
                break;
            case R.id.tv_buy:
                if (spec_array == null) {
                    showToast("数据加载中");
                } else if (spec_array.equals("")) {
                    /**
                     * 商品无规格直接购买
                     */
                    if (TextUtils.isEmpty(userId)) {
                        startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // Same type rule as addcar: 0 orders the goods id, 1 orders the resolved
                    // product id.
                    buy(0);
                } else {
                    /**
                     * 商品有规格判断是否选择了规格
                     */
                    if (TextUtils.isEmpty(huoPinId)) {
                        showToast("请选择商品规格");
                        return;
                    }
                    if (TextUtils.isEmpty(userId)) {
                        startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    buy(1);
                }
                break;
            case R.id.iv_goodsNumber_jian:
                // Type 0 decrements and type 1 increments the quantity text in place.
                goodsNumberJiaJian(tv_goodsNumber, 0, context);
                break;
            case R.id.iv_goodsNumber_jia:
                goodsNumberJiaJian(tv_goodsNumber, 1, context);
                break;
        }
    }

    /**
     * @param goodsdetails_jsonstr 商品详情json
     */
    private void setGoodsSKU(String goodsdetails_jsonstr) {
        try {
            // getString returns the text "null" for a JSON null and the JSON text for a nested
            // object. A missing key throws, leaving spec_array as it was, which is null on first
            // load and then becomes "" below.
            spec_array = new JSONObject(goodsdetails_jsonstr).getJSONObject("data").getString("spec_array");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(spec_array) || spec_array.equals("null")) { //商品无规格
            spec_array = "";
            LogUtils.e(logKeyName, "该商品无规格");
            return;
        }
        // Each call replaces the list rather than appending to the old one.
        goodsSpecificationList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(spec_array);
            // Each key of the spec object is one spec group whose value holds id, type, name and a
            // value array.
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String sKey = keys.next().toString();
                JSONObject value = json.optJSONObject(sKey);

                GoodsSkuListBean.DataBean skuDataBean = new GoodsSkuListBean.DataBean();
                skuDataBean.setId(value.getString("id")); //规格组的属性id
                skuDataBean.setType(value.getString("type"));  //规格组属性的type
                skuDataBean.setName(value.getString("name")); //规格组的属性name

                JSONArray valueJsonArray = value.getJSONArray("value"); //规格组所有具体属性集合

                List<GoodsSkuListBean.DataBean.ParamsBean> paramsBeanList = new ArrayList<>();
                //遍历value 目的为list当中添加所有规格属性及属性id
                for (int i = 0; i < valueJsonArray.length(); i++) {
                    GoodsSkuListBean.DataBean.ParamsBean paramsBean = new GoodsSkuListBean.DataBean.ParamsBean();
                    JSONObject json2 = valueJsonArray.optJSONObject(i);
                    Iterator<String> keys2 = json2.keys();
                    while (keys2.hasNext()) {
                        String sKey2 = keys2.next().toString(); //对应value里面的key
                        String value2 = json2.optString(sKey2); //对应的value的值

                        paramsBean.setId("" + sKey2); //规格属性名的id
                        paramsBean.setParam("" + value2); //规格属性名字
                        paramsBeanList.add(paramsBean);
                    }
                }
                skuDataBean.setParams(paramsBeanList);
               /*
                按规格组id从小到大插入
                 */
                boolean addBeanFlag = false;
                int addBeanIndex = 0;
                for (int i = 0; i < goodsSpecificationList.size(); i++) {
                    if (Integer.parseInt(skuDataBean.getId()) < Integer.parseInt(goodsSpecificationList.get(i).getId())) {
                        addBeanIndex = i;
                        addBeanFlag = true;
                        break;
                    }
                }
                if (addBeanFlag) {
                    goodsSpecificationList.add(addBeanIndex, skuDataBean);
                } else {
                    goodsSpecificationList.add(skuDataBean);
                }
            }
            // The list is shown only after every group has been parsed; a JSON error in any group
            // skips the display entirely.
            createGuiGeListUi();
        } catch (JSONException e) {
            LogUtils.e(logKeyName, "规格info: json err:" + e.toString());
        }
    }

    /**
     * Builds a fresh adapter over goodsSpecificationList every time; it is called again after each
     * lookup and reset to redraw the selection state.
     */
    private void createGuiGeListUi() {
        GoodsSkuRvAdapter adapter = new GoodsSkuRvAdapter(context, goodsSpecificationList);
        rv_guige.setAdapter(adapter);
        adapter.setItemClickListener(new GoodsSkuRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // Every item click triggers a product lookup, which does nothing beyond redrawing
                // until every group has a choice.
                getHuoPinIdAndHuoPinPrice();
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * OkHttp callbacks run on the main thread, where views may be changed.
     */
    Handler handler_getHuoPinId = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 用户选择规格 获取货品id
     * 并更新库存
     */
    private void getHuoPinIdAndHuoPinPrice() {
        String httpurl = "http://api.shop.example/index.php?controller=theapi&action=getProduct";
        String userCheckGuigeText = "";
        /**
         * 存在还没有选择的规格组
         */
        boolean is_exist_notchooseAnyGuige_guigegroup = false;
        // A group counts as chosen only when is_exist_checkguige is "1"; null or empty is treated
        // as "0".
        for (int i = 0; i < goodsSpecificationList.size(); i++) {
            GoodsSkuListBean.DataBean goodsSkuListBean = goodsSpecificationList.get(i);
            /**
             * 为当前规格组用户是否选择了某一个规格
             */
            String is_exist_checkguige = goodsSkuListBean.getIs_exist_checkguige();
            if (TextUtils.isEmpty(is_exist_checkguige)) {
                is_exist_checkguige = "0";
            }
            if (is_exist_checkguige.equals("1")) {

                List<GoodsSkuListBean.DataBean.ParamsBean> paramsBeans = goodsSpecificationList.get(i).getParams();
                // Stays -1 when no spec in the group has is_check "1".
                int checkGuigeIndex = -1;      //当前规格组选择的规格组下标
                for (int j = 0; j < paramsBeans.size(); j++) {
                    /**
                     * ischeck为该规格选择的状态
                     */
                    String is_check = paramsBeans.get(j).getIs_check();
                    if (TextUtils.isEmpty(is_check)) {
                        is_check = "0";
                    }
                    if (is_check.equals("1")) {
                        checkGuigeIndex = j;
                        /**
                         * 确定此规格组所选择的规格下标
                         */
                        break;
                    }
                }
                // Each chosen group adds five indexed query parameters, with values
                // percent-encoded by Uri.encode. Example: group 0 with id 3, type 1, name Color,
                // and chosen spec tip 7, value Red, adds
                // &specJSON[0][id]=3&specJSON[0][type]=1&specJSON[0][value]=Red&specJSON[0][name]=Color&specJSON[0][tip]=7.
                httpurl = httpurl +
                        "&specJSON[" + i + "][id]=" + Uri.encode(goodsSkuListBean.getId()) +      //i:规格组索引 规格组id
                        "&specJSON[" + i + "][type]=" + Uri.encode(goodsSkuListBean.getType()) +
                        "&specJSON[" + i + "][value]=" + Uri.encode(goodsSkuListBean.getParams().get(checkGuigeIndex).getParam()) +  //规格名
                        "&specJSON[" + i + "][name]=" + Uri.encode(goodsSkuListBean.getName()) +  //规格组名
                        "&specJSON[" + i + "][tip]=" + Uri.encode(goodsSkuListBean.getParams().get(checkGuigeIndex).getId());       //规格id
                // A request is sent only when every group is chosen, group 0 included, so goods_id
                // appears exactly once in any URL that is actually sent.
                if (i == 0) {
                    /**
                     * 只在集合下标为0时加上goods_id
                     */
                    httpurl = httpurl + "&goods_id=" + id;
                }
                userCheckGuigeText = userCheckGuigeText + goodsSkuListBean.getName() + ":" + goodsSkuListBean.getParams().get(checkGuigeIndex).getParam() + " ";
            } else {
                is_exist_notchooseAnyGuige_guigegroup = true;
            }
        }
        // With any group still open, no request is made and huoPinId is left as it is; the list is
        // only redrawn.
        if (is_exist_notchooseAnyGuige_guigegroup) {
            //用户选择规格时存在没选任何规格的规格组
            LogUtils.e(logKeyName, "用户选择规格时存在没选任何规格的规格组");
            createGuiGeListUi();
            return;
        }
        /**
         * 请求货品id
         */
        OkHttpClient client = new OkHttpClient();
        LogUtils.e(logKeyName, "用户选择规格获取货品id url=" + httpurl);
        Request request = new Request.Builder().get().url(httpurl).build();
        // enqueue runs these callbacks on an OkHttp thread, so every UI change below goes through
        // handler_getHuoPinId.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(logKeyName, "用户选择规格获取货品id异常");
                // A network failure shows a retry toast and clears all selections, so the user
                // must choose again.
                handler_getHuoPinId.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast("规格选取失败,请重新选择");
                        guigeListCheckStateInit();
                    }
                }, 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read here on the OkHttp thread; only the resulting string is
                    // handed to the main thread.
                    String jsonStr = response.body().string();
                    LogUtils.e(logKeyName, "用户选择规格获取货品id" + jsonStr);
                    handler_getHuoPinId.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // isSuccess becomes true only when the body parses and return_code
                            // equals "success"; any exception leaves it false and leads to the
                            // reset path.
                            boolean isSuccess = false;
                            try {
                                JSONObject obj = new JSONObject(jsonStr);
                                if (obj.getString("return_code").equals("success")) {
                                    isSuccess = true;
                                }
                            } catch (JSONException e) {
                                //json异常
                            } catch (Exception e) {
                            }
                            if (isSuccess) {
                                GoodsGetHuoPinIdBean getHuoPinIdBean = new Gson().fromJson(jsonStr, GoodsGetHuoPinIdBean.class);
                                GoodsGetHuoPinIdBean.DataBean getHuoPinIdBeanDataBean = getHuoPinIdBean.getData();
                                if (getHuoPinIdBeanDataBean != null) {
                                    huoPinId = getHuoPinIdBeanDataBean.getId(); //货品id
                                } else {
                                    huoPinId = "";
                                }
                                // An absent data object or an empty id both count as failure: all
                                // selections are cleared and huoPinId stays "".
                                if (TextUtils.isEmpty(huoPinId)) {
                                    huoPinId = "";
                                }
                                if (TextUtils.isEmpty(huoPinId)) {
                                    showToast("规格选取失败,请重新选择");
                                    guigeListCheckStateInit();
                                    LogUtils.e(logKeyName, "用户选择规格获取货品id异常,huoPinId is null or \"\"");
                                } else {
                                    /**
                                     * 更新库存和价格
                                     */
                                    String store_nums = getHuoPinIdBeanDataBean.getStore_nums();
                                    String market_price = getHuoPinIdBeanDataBean.getMarket_price();
                                    String sell_price = getHuoPinIdBeanDataBean.getSell_price();
                                    if (TextUtils.isEmpty(store_nums)) {
                                        store_nums = "";
                                    }
                                    if (TextUtils.isEmpty(market_price)) {
                                        market_price = "";
                                    }
                                    if (TextUtils.isEmpty(sell_price)) {
                                        sell_price = "";
                                    }
                                    tv_kucun.setText(store_nums);
                                    tv_sellprice2.setText("¥" + sell_price);
                                    tv_yuanJia2.setText("¥" + market_price);

                                    /**
                                     * 重新构建规格列表
                                     */
                                    LogUtils.e(logKeyName, "选中规格获取货品id时对商品价格..重新构建");
                                    // The list is redrawn after a successful lookup as well.
                                    createGuiGeListUi();
                                }
                            } else {
                                showToast("规格选取失败,请重新选择");
                                guigeListCheckStateInit();
                                LogUtils.e(logKeyName, "用户选择规格获取货品id异常,return_code not success");
                            }
                        }
                    }, 0);

                } else {
                    // A non-2xx status closes the response without reading it and resets the
                    // selection like a failure.
                    response.close();
                    handler_getHuoPinId.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showToast("规格选取失败,请重新选择");
                            guigeListCheckStateInit();
                        }
                    }, 0);
                }
            }
        });

    }

    /**
     * 当选择规格错误时会对其进行初始化
     */
    private void guigeListCheckStateInit() {
        LogUtils.e(logKeyName, "规格列表选中状态初始化");
        for (int i = 0; i < goodsSpecificationList.size(); i++) {
            goodsSpecificationList.get(i).setIs_exist_checkguige("0");
            List<GoodsSkuListBean.DataBean.ParamsBean> paramsBeans = goodsSpecificationList.get(i).getParams();
            if (paramsBeans == null) {
                paramsBeans = new ArrayList<>();
            }
            for (int j = 0; j < paramsBeans.size(); j++) {
                paramsBeans.get(j).setIs_check("0");
            }
        }
        createGuiGeListUi();
        huoPinId = "";
    }

    /**
     * Checks the stock text, then posts goods_id, goods_num and type to the cart endpoint. On
     * success it closes the screen; otherwise it shows the server's message.
     */
    private void addcar(int type) {
        // tv_kucun is "" before details load or when the server sent no stock, and both cases
        // block adding. Only the exact text "0" counts as out of stock.
        String kecun = tv_kucun.getText().toString().trim();
        if (kecun.equals("")) {
            showToast("数据加载中");
            return;
        }
        if (kecun.equals("0")) {
            showToast("此商品暂无库存");
            return;
        }
        LogUtils.e(logKeyName, "加车type=" + type);
        Map<String, String> mm_map = new LinkedHashMap<>();
        mm_map.put("goods_id", type == 0 ? id : huoPinId);
        // The quantity is sent as the raw text of the counter, which goodsNumberJiaJian keeps at 1
        // or more.
        mm_map.put("goods_num", tv_goodsNumber.getText().toString());
        mm_map.put("type", type == 0 ? "goods" : "product");
        OkHttpUtils
                .get()
                .url("http://api.shop.example/index.php?controller=theapi&action=joinCart")
                .tag(this)
                .params(mm_map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("添加异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                LogUtils.e(logKeyName, "加车=" + response);
                                showToast("添加成功");
                                GoodsSkuActivity.this.finish();
                                GoodsSkuActivity.this.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                            } else {
                                // A failed add shows the server's data text when present, else a
                                // generic failure toast.
                                String str = obj.optString("data");
                                if (TextUtils.isEmpty(str)) {
                                    str = "添加失败";
                                }
                                showToast(str);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("添加异常");
                        }
                    }
                });
    }

    /**
     * Applies the same stock checks as addcar, then opens OrderSureActivity with the id, its type
     * and the quantity, and closes this screen.
     */
    private void buy(int type) {
        String kecun = tv_kucun.getText().toString().trim();
        if (kecun.equals("")) {
            showToast("数据加载中");
            return;
        }
        if (kecun.equals("0")) {
            showToast("此商品暂无库存");
            return;
        }
        LogUtils.e(logKeyName, "立即购买 type=" + type);
        String goodId = type == 0 ? id : huoPinId;
        String typeStr = type == 0 ? "goods" : "product";
        // Integer.parseInt accepts only the digits the counter writes, so the quantity is passed
        // as an int.
        int number = Integer.parseInt(tv_goodsNumber.getText().toString());
        Intent intent1 = new Intent(context, OrderSureActivity.class);
        intent1.putExtra("goodId", goodId);
        intent1.putExtra("type", typeStr);
        intent1.putExtra("number", number);
        // The group id is added only when present, so a normal purchase does not carry the extra.
        if(!TextUtils.isEmpty(groupId)){
            intent1.putExtra("groupId", groupId);
        }
        startActivity(intent1);
        this.finish();
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .url("")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                String str = obj.getJSONObject("data").optString("xx");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Inflates a custom toast layout and shows it for a short time. The top gravity with a y
     * offset of half the screen height places the toast's top edge at the middle of the screen.
     */
    public void showToast(String message) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        int height = UIUtils.getScreenHeight();
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    /**
     * Parses the counter text, changes it by one, writes it back and returns it. Example: "3" with
     * type 0 becomes 2, and "1" with type 0 drops to 0, is raised back to 1 and shows the minimum
     * toast. Increments have no upper limit here.
     */
    private int goodsNumberJiaJian(TextView t, int type, Context context) {
        String numberStr = t.getText().toString();
        String s = numberStr.trim();
        try {
            int number = Integer.valueOf(s);
            if (type == 0) {
                number--;
                if (number <= 0) {
                    number = 1;
                    showToast("数量最少为1");
                }
                t.setText(number + "");
                return number;
            } else {
                number++;
                t.setText(number + "");
                return number;
            }
        } catch (Exception e) {
            t.setText("1");
            showToast("数量异常无法执行加减,数量初始化为1");
            return 1;
        }
    }

}
