/*
 * Shows the coin-priced gift catalogue for a target user and opens the give screen for the gift
 * the user picks. After the avatar is set, the gift list is requested; on success the parsed list
 * is cut into pages of eight, each page a GridView bound through a SimpleAdapter and placed in a
 * ViewPager. One empty page is appended after the last real page; swiping onto it jumps back to
 * page 0. A row of dots, one per real page, highlights currentPosition_giftList. Tapping a gift
 * maps its page and position back into giftListData and starts LiveGiftGiveActivity with the
 * gift's price, id and name and the target user id.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveLiveGiftListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 礼物列表界面
 */
public class LiveGiftListActivity extends Activity implements View.OnClickListener {

	private Context context;
	private ImageView iv_userAvatar;
	private String userAvatar, targetUserId;
	/**
	 * Set only in the gift-list response callback; it is null until then and is replaced by an
	 * empty list when the response has no data.
	 */
	private List<LiveLiveGiftListBean.DataBean> giftListData;

	private ViewPager mViewPager_giftList;
	private GridView banner_9gongge_pointGv;
	/**
	 * Holds the real pages plus one trailing empty page, so size() - 1 is the number of real pages
	 * and of dots.
	 */
	private List<View> viewList_giftList;
	private DisplayMetrics dm_giftList;
	/**
	 * One slot per dot; PointAdapter.getView refills the slots each time the dots are redrawn.
	 */
	private ImageView[] imageViews_giftList;
	private PointAdapter pointAdapter;

	/**
	 * Index of the highlighted dot; it is reset to 0 when the trailing empty page is reached.
	 */
	private int currentPosition_giftList = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_activity_giftlist);
		Method.fullScreen(this);

		context = this;

		initData();
		initView();

	}

	private void initData() {
		userAvatar = getIntent().getStringExtra("userAvatar");
		targetUserId = getIntent().getStringExtra("targetUserId");
	}

	private void initView() {


		iv_userAvatar = (ImageView) findViewById(R.id.iv_userAvatar);

		// The request is asynchronous, so the avatar loads right away and the pages are built
		// later, inside the response callback.
		getGiftListData();

		// Glide is skipped when no avatar URL was passed.
		if (!TextUtils.isEmpty(userAvatar)) {
			Glide.with(context).load(userAvatar).into(iv_userAvatar);
		}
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
							String return_code = obj.getString("return_code");
							if (TextUtils.equals(return_code, "success")) {

								JSONObject data = obj.getJSONObject("data");
								String xx = data.optString("xx");

							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

	}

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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	public void all_click(View view) {
		finish();
	}

	public void card_click(View view) {

	}


	/**
	 * 初始化礼物分页及底部圆点
	 */
	public void initViews_giftList(int checkPageIndex) {
		// Called from the response callback once giftListData is set; checkPageIndex only sets the
		// page shown first.
		mViewPager_giftList = (ViewPager) findViewById(R.id.search_viewpager);

		LayoutInflater lf = getLayoutInflater().from(this);
		viewList_giftList = new ArrayList<View>();// 将要分页显示的View装入数组中
		LinearLayout ll = null;


		int count = 0;
		//礼物列表是绑定在一个GRIDVIEW上,因此要数组转成String数组
		for (int i = 0; i < giftListData.size(); i += 8) {

			//分页
			count++;

			ll = (LinearLayout) lf.inflate(R.layout.live_live_giftgiftlist_ninebox, null);
			GridView view = (GridView) ll.findViewById(R.id.myGridView);
			viewList_giftList.add(ll);

			final List<String> itemNameList = new ArrayList<String>();
			final List<String> imageResList = new ArrayList<String>();
			final List<Integer> itemIsCheckResList = new ArrayList<Integer>();
			final List<String> itemMoneyList = new ArrayList<String>();


			//每页最多8个礼物
			for (int j = i; j < i + 8 && j <= giftListData.size() - 1; j++) {
				//根据j索引
				itemNameList.add(giftListData.get(j).getTitle());
				imageResList.add(giftListData.get(j).getImg());
				// Stored as an Integer so the view binder shows the ll_all view only when the
				// value equals 1.
				itemIsCheckResList.add(Integer.valueOf(giftListData.get(j).getIsCheck()));
				itemMoneyList.add(giftListData.get(j).getMoney());
			}

			// The four arrays stay index-aligned, with one entry per gift on this page.
			String[] itemNameArray = itemNameList.toArray(new String[itemNameList.size()]);
			String[] imageResArray = imageResList.toArray(new String[imageResList.size()]);
			Integer[] itemIsCheckArray = itemIsCheckResList.toArray(new Integer[itemIsCheckResList.size()]);
			String[] itemMoneyArray = itemMoneyList.toArray(new String[itemMoneyList.size()]);

			//SET数组
			setGridViewAdapter_giftList(view, itemNameArray, imageResArray, itemIsCheckArray, itemMoneyArray, count);

		}

		// The trailing page is left empty; landing on it triggers the jump back to page 0 in the
		// page listener.
		LinearLayout ll_outreach = (LinearLayout) lf.inflate(R.layout.live_live_giftgiftlist_ninebox, null);
		viewList_giftList.add(ll_outreach);
		mViewPager_giftList.setAdapter(new MyPagerAdapter_giftList(viewList_giftList));
		mViewPager_giftList.setOnPageChangeListener(new myOnPageChangeListener_giftList());

		try {
			mViewPager_giftList.setCurrentItem(checkPageIndex);
		} catch (Exception e) {

		}

		// Sized to the number of real pages, which matches the dot count PointAdapter reports.
		imageViews_giftList = new ImageView[viewList_giftList.size() - 1];

		banner_9gongge_pointGv = (GridView) findViewById(R.id.banner_9gongge_pointGv);


		dm_giftList = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm_giftList);

		//圆点GridView宽度
		int gridViewWidth = (int) ((viewList_giftList.size() - 1) * (20 + 4) * dm_giftList.density);

		//Item 的宽度
		int gridItemHeight = (int) (20 * dm_giftList.density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridViewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);


		banner_9gongge_pointGv.setLayoutParams(params);
		banner_9gongge_pointGv.setColumnWidth(gridItemHeight);
		banner_9gongge_pointGv.setHorizontalSpacing(0);
		banner_9gongge_pointGv.setStretchMode(GridView.NO_STRETCH);
		// One column per real page keeps all dots on a single row.
		banner_9gongge_pointGv.setNumColumns(viewList_giftList.size() - 1);//根据页数来
		banner_9gongge_pointGv.setNumColumns(viewList_giftList.size() - 1);//根据页数来

		//适配器
		pointAdapter = new PointAdapter();
		banner_9gongge_pointGv.setAdapter(pointAdapter);
	}

	//9宫格的绑定适配器
	//需要传入GridView,itemName,imageRes,itemIsCheck itemIsCheck标记是否需要默认选中bg_biankuang 这个背景
	private void setGridViewAdapter_giftList(GridView mGridView, String itemName[], String[] imageRes, Integer[] itemIsCheck, String[] itemMoney, int page) {
		// Each map's keys must match the from array below, in the same order as the target view
		// ids.
		List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		for (int iNum = 0; iNum < itemName.length; iNum++) {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("ItemImageView", imageRes[iNum]);//图片地址
			map.put("ItemTextView", itemName[iNum]);//按钮文字
			map.put("ItemTextView2", itemMoney[iNum] + "金币");//按钮文字
			map.put("ll_all", itemIsCheck[iNum]);//是否选中

			//*** * 思路是这样的，因为 Adapter 进行装饰的时候并不会识别出这个 View 是因该是 ImageView 或是 TextView，需要明确的setViewValue方法来帮助它做出判断。
			data.add(map);
		}

		SimpleAdapter simpleAdapter = new SimpleAdapter(this, data, R.layout.live_giftgiftlist_ninebox_item,
				new String[]{"ItemImageView", "ItemTextView", "ItemTextView2", "ll_all"},//与下面数组元素要一一对应
				new int[]{R.id.ItemImageView, R.id.itemTextView, R.id.itemTextView2, R.id.ll_all});
		mGridView.setAdapter(simpleAdapter);

		//图片用Glide加载
		simpleAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {
			// A String bound to an ImageView is treated as a URL and loaded with Glide. An Integer
			// (the ll_all flag) shows the view when it is 1 and hides it otherwise. Returning
			// false leaves the remaining Strings to SimpleAdapter's default text binding.
			@Override
			public boolean setViewValue(View view, Object data,
			                            String textRepresentation) {

				//判断是否为我们要处理的对象,返回true则代表已经处理完成
				if ((view instanceof ImageView) && (data instanceof String)) {
					Glide.with(LiveGiftListActivity.this).load(data).into((ImageView) view);
					return true;
				} else if ((view instanceof View) && (data instanceof Integer)) {
					if ((int) data == 1) {
						view.setVisibility(View.VISIBLE);
					} else {
						view.setVisibility(View.GONE);
					}
					return true;
				} else {
					return false;
				}
			}
		});


		//GRIDVIEW点击跳转到赠送界面
		//设置监听器
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			//第i个Item 以及目前在第几页
			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
			                        int position, long arg3) {

				// page is the 1-based count captured when the page was built; for example, page 2,
				// position 3 maps to (2 - 1) × 8 + 3 = 11.
				int giftListDataIndex = (page - 1) * 8 + position;
				Intent intent = new Intent(context, LiveGiftGiveActivity.class);
				String giftMoney = giftListData.get(giftListDataIndex).getMoney();
				String gift_id = giftListData.get(giftListDataIndex).getId();
				String giftName = giftListData.get(giftListDataIndex).getTitle();

				// Price and id are required before leaving this screen; a missing name is sent as
				// an empty string instead.
				if (TextUtils.isEmpty(giftMoney)) {
					showToast("礼物价格不存在无法赠送");
					return;
				}

				if (TextUtils.isEmpty(gift_id)) {
					showToast("礼物相关信息不存在无法赠送");
					return;
				}

				if (TextUtils.isEmpty(giftName)) {
					giftName = "";
				}


				intent.putExtra("giftMoney", giftMoney);
				intent.putExtra("gift_id", gift_id);
				intent.putExtra("targetUserId", targetUserId);
				intent.putExtra("giftName", giftName);
				startActivity(intent);
			}
		});
	}


	private void getGiftListData() {

		final HashMap<String, String> params = new HashMap<>();

		// The params map is otherwise empty, so the request carries only what
		// Method.mapAddLiveToken puts in.
		Method.mapAddLiveToken(params);

		OkHttpUtils

				.get()

				.url("http://api.example/index.php?controller=live&action=gift")

				.tag(this)

				.params(params)

				.build()

				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						showToast("礼物列表数据获取失败");
					}

					@Override
					public void onResponse(String response, int id) {

						LogUtils.e("LiveGiftActivity", "getGiftListData.onResponse=" + response);

						try {
							JSONObject obj = new JSONObject(response);
							String return_code = obj.getString("return_code");

							if (TextUtils.equals(return_code, "success")) {

								//解析数据
								Gson gson = new Gson();
								// return_code is checked with JSONObject first; only then is the
								// whole body mapped onto the bean with Gson.
								LiveLiveGiftListBean liveLiveGiftListBean = gson.fromJson(response, LiveLiveGiftListBean.class);
								giftListData = liveLiveGiftListBean.getData();

								if (giftListData == null) {
									giftListData = new ArrayList<>();
								}

								//初始化礼物列表
								initViews_giftList(0);

							} else {

								showToast("礼物列表数据获取异常");

							}

						} catch (JSONException e) {
							e.printStackTrace();
							showToast("礼物列表数据获取异常");
						}
					}
				});
	}


	//------------------------------------------分页---------------------------------------------------------------------------------------//
	class MyPagerAdapter_giftList extends PagerAdapter {

		/**
		 * Shares the same list instance as the activity field, so both see the same pages.
		 */
		List<View> viewList_giftList;

		public MyPagerAdapter_giftList(List<View> viewList_giftList) {
			super();
			this.viewList_giftList = viewList_giftList;
		}

		@Override
		public int getCount() {
			return viewList_giftList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself, so a page's key is the view it shows.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(viewList_giftList.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(viewList_giftList.get(position));
			return viewList_giftList.get(position);
		}

	}

	// ViewPager 委托监听器
	class myOnPageChangeListener_giftList implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// The last index is the empty trailing page; jumping to 0 makes swiping past the last
			// real page wrap around, and it returns before the debug log.
			if (position == viewList_giftList.size() - 1) {
				//滑到末尾的空白页时跳回第零页
				mViewPager_giftList.setCurrentItem(0);
				currentPosition_giftList = 0;
				pointAdapter.notifyDataSetChanged();
				return;
			}
			// 改变数值
			Log.e("debug", "ViewPager--当前是第几页:" + position);
			currentPosition_giftList = position;
			pointAdapter.notifyDataSetChanged();

		}
	}

	// 底部自定义小圆点滑动ViewPager适配器
	private class PointAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			//末尾的空白页不计入圆点,所以长度要-1
			return viewList_giftList.size() - 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new view is inflated on every call without reusing convertView; each call also
			// records its ImageView, and only the dot at currentPosition_giftList is enabled.
			View view = View.inflate(LiveGiftListActivity.this,
					R.layout.live_giftgiftlist_point_item, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.iv);
			imageViews_giftList[position] = imageView;
			if (currentPosition_giftList == position) {
				imageViews_giftList[currentPosition_giftList].setEnabled(true);
			} else {
				imageViews_giftList[position].setEnabled(false);
			}
			return view;
		}

	}

}
