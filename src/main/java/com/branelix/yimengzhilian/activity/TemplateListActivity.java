/*
 * Shows a paged list in a RecyclerView inside a SwipeRefreshLayout, fetching 10 items per GET and
 * appending them to the adapter. Pull-to-refresh clears the adapter and resets page to 1, while
 * load-more bumps page; both go through getData, whose argument chooses a full-screen loading view
 * (-1) or a quiet load (-2). The page counter is shared by both paths, and an empty reply rolls it
 * back. Every callback of getData turns refresh and load-more back on, which refresh or load-more
 * turned off before asking.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.ShopmallHomeGuessloveAdapter_g;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.ShopmallHomeGuessloveListBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表模板
 * 下拉刷新、上拉加载
 */
public class TemplateListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

	@BindView(R.id.title_bar)
	EaseTitleBar titleBar;
	@BindView(R.id.rv)
	RecyclerView mRecyclerView;
	@BindView(R.id.srl)
	SwipeRefreshLayout mSwipeRefreshLayout;

	private ShopmallHomeGuessloveAdapter_g adapter;
	private VaryViewHelper helper;
	/**
	 * One-based page number sent as the "page" parameter; it drops to 0 only when page 1 comes
	 * back empty.
	 */
	private int page = 1;// 第一页页码
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		context = this;
		initData();
		initView();
	}

	private void initView() {
		titleBar.setTitle("列表模板");
		titleBar.leftBack(this);

		mSwipeRefreshLayout.setColorSchemeResources(R.color.background_blue);
		// The helper swaps loading, error, empty and data views over the refresh layout.
		helper = new VaryViewHelper(mSwipeRefreshLayout);
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh and load-more are both switched off so neither can start another request
				// while the cleared list reloads page 1.
				mSwipeRefreshLayout.setEnabled(false);
				adapter.setEnableLoadMore(false);
				// The data list is cleared in place and notifyDataSetChanged redraws it empty
				// before the first page arrives.
				adapter.getData().clear();
				page = 1;
				adapter.notifyDataSetChanged();
				getData(-2);
			}
		});

		// recyclerview
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ShopmallHomeGuessloveAdapter_g();
		adapter.setLoadMoreView(getLoadMoreView());
		adapter.setOnLoadMoreListener(this, mRecyclerView);
		adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
		mRecyclerView.setAdapter(adapter);

		initHeadView();

		// The first load passes -1 so the full-screen loading view is shown until the reply.
		page = 1;
		getData(-1);
	}

	private void initHeadView() {
	}

	private void initData() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_template_list;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}


	@Override
	public void onLoadMoreRequested() {
		mSwipeRefreshLayout.setEnabled(false);
		// The check uses the total item count: with 7 items the first page was short, so load-more
		// ends without a request; with 10 or more, the next page is fetched.
		if (adapter.getData().size() < 10) {
			adapter.loadMoreEnd(false);
			mSwipeRefreshLayout.setEnabled(true);
		} else {
			// page is raised before the request; onResponse lowers it again if that page turns out
			// empty.
			page++;
			getData(-2);
		}
	}



	private void getData(int isFirst) {
		// Only -1 shows the loading view; -2 loads behind the visible list.
		if (-1 == isFirst) {
			helper.showLoadingView();
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("page", page + "");
		// pagesize 10 matches the 10-item threshold in onLoadMoreRequested.
		map.put("pagesize", "10");
		OkHttpUtils.get().url("https://test.api.example/index.php?controller=theapi&action=like_goods_list").tag(this)
				.params(map).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// Retry calls getData(-1) with the current page, so it reshows the loading
						// view and asks for the same page again.
						helper.showErrorView(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								getData(-1);// 重新加载的时候用到的监听
							}
						});
						mSwipeRefreshLayout.setRefreshing(false);
						mSwipeRefreshLayout.setEnabled(true);
						adapter.setEnableLoadMore(true);
					}

					@Override
					public void onResponse(String response, int id) {
						// The data view is shown before parsing, so a failure code or parse error
						// leaves the list visible with a toast.
						helper.showDataView();
						try {
							JSONObject obj = new JSONObject(response);
							if (TextUtils.equals(obj.getString("return_code"), "success")) {
								List<ShopmallHomeGuessloveListBean> objectsList = FastJsonUtils.getObjectsList(obj.getString("data")
										, ShopmallHomeGuessloveListBean.class);
								// A non-empty page is appended and the load-more footer is reset
								// for the next scroll.
								if (objectsList != null && objectsList.size() > 0) {
									adapter.addData(objectsList);
									adapter.loadMoreComplete();
								} else {
									// An empty page undoes the increment: on page 1 it becomes 0
									// and the empty view shows; on page 3 it becomes 2 and
									// load-more is ended.
									page--;
									if (page == 0) {
										helper.showEmptyView(null);
									} else {
										adapter.loadMoreEnd(false);
									}
								}

							} else {
								showToast("请求失败");
							}
						} catch (JSONException e) {
							showToast("请求异常");
							e.printStackTrace();
						}
						// These three lines run after success, failure code and JSON errors alike,
						// restoring both gestures.
						mSwipeRefreshLayout.setRefreshing(false);
						mSwipeRefreshLayout.setEnabled(true);
						adapter.setEnableLoadMore(true);
					}
				});
	}
}
