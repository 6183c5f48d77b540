/*
 * Search page that lists hot keywords fetched over HTTP and recent searches kept in shared
 * preferences as JSON. A search from the Enter key, the cancel button or a tapped recent row
 * passes the keyword to doSomething, which moves it to the top of the recent list, then opens
 * SearchGoodsListActivity with a "keyword" extra and finishes. Tapping a hot keyword searches
 * without recording it. The recent adapter's list is the working copy of the history:
 * getRecentData loads it and onPause writes it back, so additions and deletions persist only
 * through that save.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.SearchAdapter;
import com.branelix.yimengzhilian.adapter.SearchRecentAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.SearchContentBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 描述： 搜索页 - 历史搜索和热门搜索
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_search_et)
    EditText et_search;
    @BindView(R.id.activity_search_tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.activity_search_sv)
    ScrollView mScrollView;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.activity_search_ll_title)
    LinearLayout ll_title;
    //recent list
    @BindView(R.id.activity_search_rv_recent)
    RecyclerView recentRecyclerView;
    //hot list
    @BindView(R.id.activity_search_rv_hot)
    RecyclerView hotRecyclerView;

    SearchAdapter hotAdapter;
    /**
     * Holds the in-memory history; onPause serializes its data to preferences.
     */
    private SearchRecentAdapter recentAdapter;
    private String shopId;
    /**
     * Switches the ScrollView between the loading state and the content while hot keywords load.
     */
    private VaryViewHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        helper = new VaryViewHelper(mScrollView);
        helper.setContext(this);
        shopId = getIntent().getStringExtra("shopId");
        // Chips layout wraps keywords into left-aligned rows; scrolling is disabled so the
        // enclosing ScrollView handles it.
        ChipsLayoutManager hotLayoutManager = ChipsLayoutManager.newBuilder(this)
                //set vertical gravity for all items in a row
                .setChildGravity(Gravity.TOP)
                //whether RecyclerView can scroll
                .setScrollingEnabled(false)
                //set maximum views count in a particular row
                .setMaxViewsInRow(100)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.LEFT;
                    }
                })
                .setOrientation(1)
                .setRowStrategy(1)
                .withLastRow(true)
                .build();
        // Nested scrolling is off for both lists so they scroll together with the ScrollView.
        hotRecyclerView.setNestedScrollingEnabled(false);
        hotRecyclerView.setLayoutManager(hotLayoutManager);
        hotAdapter = new SearchAdapter();
        hotRecyclerView.setAdapter(hotAdapter);
        // Hot keywords bypass doSomething, so they are never added to the recent history.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this, SearchGoodsListActivity.class);
                intent.putExtra("keyword", hotAdapter.getData().get(position).getKeyword());
                startActivity(intent);
                finish();
            }
        });

        recentRecyclerView.setNestedScrollingEnabled(false);
        recentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recentAdapter = new SearchRecentAdapter();

        recentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this, SearchGoodsListActivity.class);
                intent.putExtra("keyword", recentAdapter.getData().get(position).getName());
                startActivity(intent);
                // Moves the tapped name to the front; onPause, triggered by the finish, then saves
                // the reordered list.
                doSomething(recentAdapter.getData().get(position).getName());
                finish();
            }
        });
        recentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's delete icon removes an entry; the history section hides once the
                // last entry is gone.
                if (view.getId() == R.id.item_search_recent_iv) {
                    recentAdapter.remove(position);
                    recentAdapter.notifyDataSetChanged();
                    if (recentAdapter.getData().size() > 0) {
                        historyLayout.setVisibility(View.VISIBLE);
                    } else {
                        historyLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        recentRecyclerView.setAdapter(recentAdapter);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of Enter searches, so one press searches once. The empty check
                // uses trimmed text, so whitespace-only input is rejected, while the untrimmed
                // text is sent as the keyword.
                if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //进行事件处理
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        doSomething(et_search.getText().toString().trim());
                        SearchActivity context = SearchActivity.this;
                        Intent intent = new Intent(SearchActivity.this, SearchGoodsListActivity.class);
                        intent.putExtra("keyword", et_search.getText().toString());
                        startActivity(intent);
                        finish();
                    } else {
                        showToast("搜索内容不能为空");
                    }
                    // Enter key-down is reported as handled; every other key event returns false
                    // and falls through to default handling.
                    return true;
                }
                return false;
            }
        });
        // Hot keywords load asynchronously, while recent searches are read synchronously from
        // preferences.
        getHotData();
        getRecentData();
    }

    @OnClick({R.id.activity_search_iv_clear, R.id.activity_search_tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_search_iv_clear:
                // On confirm, an empty string is saved, the adapter list is cleared, and
                // getRecentData re-reads storage to refresh the list and the section's visibility.
                DialogUtil.showCustomDialog(SearchActivity.this, "是否清空搜索历史记录", "确定", "取消", new DialogUtil.MyCustomDialogListener() {
                    @Override
                    public void ok() {
                        String str = "";
                        MyApplication.getInstance().getBaseSharePreference().saveRecentSearch(str);
                        recentAdapter.getData().clear();
                        getRecentData();
                    }

                    @Override
                    public void no() {

                    }
                });
                break;
            case R.id.activity_search_tv_cancel:
                // The cancel button doubles as a search submit when the field has text, following
                // the same path as the Enter key.
                if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    doSomething(et_search.getText().toString().trim());
                    Intent intent = new Intent(SearchActivity.this, SearchGoodsListActivity.class);
                    intent.putExtra("keyword", et_search.getText().toString());
                    startActivity(intent);
                    finish();
                } else {
                    showToast("搜索内容不能为空");
                }
                break;
        }
    }

    private void getHotData() {
        helper.showLoadingView();
        // The request is tagged with this activity; the data view is shown on both success and
        // error.
        OkHttpUtils.get().url("http://test.example/index.php?controller=theapi&action=hotKeyword").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the list falls back to three fixed keywords; the size check always
                // passes for this list.
                helper.showDataView();
                SearchContentBean bean1 = new SearchContentBean();
                bean1.setKeyword("梦之蓝");
                SearchContentBean bean2 = new SearchContentBean();
                bean2.setKeyword("剑南春");
                SearchContentBean bean3 = new SearchContentBean();
                bean3.setKeyword("泸州老窖");
                List<SearchContentBean> ll = new ArrayList<>();
                ll.add(bean1);
                ll.add(bean2);
                ll.add(bean3);
                if (ll.size() > 0) {
                    hotAdapter.setNewData(ll);
                }
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtils.e("======热门搜索", s);
                helper.showDataView();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    // The "data" field is parsed into beans, and the adapter is replaced only when
                    // the list is non-empty, so an empty response keeps the current contents.
                    List<SearchContentBean> ll = FastJsonUtils.getObjectsList(jsonObject.optString("data"), SearchContentBean.class);
                    if (ll != null && ll.size() > 0) hotAdapter.setNewData(ll);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getRecentData() {
        // When the stored list is null or empty the history section is hidden and the adapter is
        // left untouched.
        List<SearchContentBean> ll = FastJsonUtils.getObjectsList(MyApplication.getInstance().getBaseSharePreference().readRecentSearch(), SearchContentBean.class);
        if (ll != null && ll.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            recentAdapter.setNewData(ll);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    //保存最近搜索记录
    @Override
    protected void onPause() {
        // Saves on every pause, including the one caused by finish after a search, so the keyword
        // just added is persisted.
        hideKeyboard();
        String str = FastJsonUtils.toJSONString(recentAdapter.getData());
        MyApplication.getInstance().getBaseSharePreference().saveRecentSearch(str);
        super.onPause();
    }


    /**
     * Move-to-front with removal of duplicates: the first exact, case-sensitive match is removed,
     * then the keyword is inserted at index 0. With [a, b, c], searching "b" gives [a, c] and then
     * [b, a, c]. Empty strings are ignored, and nothing here limits the list's size.
     */
    private void doSomething(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (recentAdapter.getData() != null && recentAdapter.getData().size() > 0) {
                for (int i = 0; i < recentAdapter.getData().size(); i++) {
                    if (TextUtils.equals(recentAdapter.getData().get(i).getName(), str)) {
                        recentAdapter.remove(i);
                        break;
                    }
                }
            }
            SearchContentBean bean = new SearchContentBean();
            bean.setName(str);
            recentAdapter.addData(0, bean);
            recentAdapter.notifyDataSetChanged();
        }
    }
}
