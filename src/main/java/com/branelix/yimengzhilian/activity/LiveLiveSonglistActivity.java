/*
 * Shows a searchable list of songs fetched from the live server and lets the user tick songs,
 * collecting their playback URLs in musics. initView sets up the RecyclerView and loads the list
 * once, and each search click reloads it with the current search text. Each load builds a fresh
 * adapter whose item clicks toggle a song and add or remove its URL. The complete button hands
 * musics to the listener registered through the static setter, then closes the screen after a
 * short delay, so setListItemClickListener has to be called before the user taps it.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveLiveSongAdapter;
import com.branelix.yimengzhilian.bean.LiveLiveSongListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class LiveLiveSonglistActivity extends Activity implements View.OnClickListener{
	private EditText et_search;
	private TextView tv_search;
	private TextView tv_complete;
	private Context context;
	private RecyclerView rv;
	/**
	 * Selected playback URLs in the order they were ticked, with no duplicates added; it is not
	 * cleared on reload, so URLs picked before a new search stay selected.
	 */
	private ArrayList<String> musics = new ArrayList<>();
	/**
	 * Static, so it is shared by every instance of this screen and holds whatever the last setter
	 * call stored.
	 */
	private static ListItemClickListener listItemClickListener;
	
	public static void setListItemClickListener(ListItemClickListener listItemClickListener) {
		LiveLiveSonglistActivity.listItemClickListener = listItemClickListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_activity_live_songlist);
		Method.fullScreen(this);
		context = this;

		initView();
	}

	private void initView() {
		rv = (RecyclerView) findViewById(R.id.rv);
		et_search = (EditText) findViewById(R.id.et_search);
		tv_search = (TextView) findViewById(R.id.tv_search);//搜索
		tv_complete = (TextView) findViewById(R.id.tv_complete);//完成

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		rv.setLayoutManager(linearLayoutManager);

		getSongListData();

		tv_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击搜索
				getSongListData();
			}
		});
		tv_complete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击完成，回传已选歌曲并延时关闭界面
				listItemClickListener.listItemsClickListen(musics);
				// finish runs 500 ms later through a Handler on the current thread's looper, after
				// the listener has already received the list.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						finish();
					}
				}, 500);
			}
		});
	}

	private void getSongListData() {
		Map<String,String> params = new LinkedHashMap<>();
		// An empty search box sends an empty title, which is also what the first load sends.
		params.put("title",et_search.getText().toString());//模糊搜索关键字
		params.put("page","1");//页码
		// Only page 1 with up to 100 songs is requested, and results beyond that are not loaded.
		params.put("pagesize","100");//每页数量
		Method.mapAddLiveToken(params);
		//请求歌曲列表
		OkHttpUtils.get()
				.url("https://live.example/index.php?controller=msiuse&action=querymsiuse")
				.tag(this)
				.params(params)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						showToast("歌曲列表获取失败,请检查您的网络情况");
					}

					@Override
					public void onResponse(String response, int id) {
						try {
							JSONObject obj = new JSONObject(response);
							if(TextUtils.equals("success",obj.getString("return_code"))){//数据获取成功
								LiveLiveSongListBean bean = new Gson().fromJson(response,LiveLiveSongListBean.class);
								List<LiveLiveSongListBean.DataBean> dataBeanList = bean.getData();
								// A missing data array becomes an empty list, so the adapter is
								// still built and the list shows empty instead of failing.
								if(dataBeanList==null){
									dataBeanList = new ArrayList<>();
								}
								// A new adapter replaces any earlier one on every successful load,
								// so item state from the previous list is dropped while musics is
								// kept.
								final LiveLiveSongAdapter adapter = new LiveLiveSongAdapter(context,dataBeanList);

								rv.setAdapter(adapter);
								adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
									@Override
									public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
										String url = adapter.getItem(i).getUrl();//歌曲播放url
										// The check state is toggled before the URL test, and
										// isCheck below reads the new state: an unticked song
										// becomes ticked and its URL is added, and a ticked one
										// becomes unticked and its URL is removed.
										adapter.getItem(i).changeCheck();//切换歌曲选中状态
										if(TextUtils.isEmpty(url)){
											showToast("该歌曲相关不存在,播放失败");
										}else{//更新已选歌曲列表和ui
											if(adapter.getItem(i).isCheck()){//歌曲选中
												if(!musics.contains(url)){
													musics.add(url);//加入播放列表
												}
												adapter.notifyItemChanged(i);//刷新
											}else{//歌曲取消选中
												musics.remove(url);//从播放列表移除
												adapter.notifyItemChanged(i);//刷新
											}
										}
									}
								});
							}else{
								showToast("歌曲列表获取异常");
							}
						}catch (Exception e){
							e.printStackTrace();
							showToast("歌曲列表获取异常,数据解析异常");
						}
					}
				});
	}
	
	/**
	 * 自定义toast
	 * @param msg
	 */
	public void showToast(String msg){
		//自定义toast控件
		LayoutInflater inflater = LayoutInflater.from(this);
		View toastRoot = inflater.inflate(R.layout.toast, null);
		TextView mTextView = (TextView)toastRoot.findViewById(R.id.toast_tv);
		mTextView.setText(msg);
		Toast toastStart=new Toast(this);
		//设置toast显示的位置
		int halfScreenHeight = UIUtils.getScreenHeight()/2;
		toastStart.setGravity(Gravity.TOP,0,halfScreenHeight);
		//设置显示时间
		toastStart.setDuration(Toast.LENGTH_SHORT);
		toastStart.setView(toastRoot);
		//显示toast
		toastStart.show();
	}

	@Override
	public void onClick(View v) {

	}

	public void all_click(View v) {
		finish();
	}
	public void card_click(View v) {
		
	}

	/**
	 * Only listItemsClickListen is invoked in this screen, and it receives the musics list itself
	 * rather than a copy.
	 */
	public interface ListItemClickListener{
		void listItemsClickListen(ArrayList<String> musics);//集合
		void listItemClickListen(String musicUrl);//单个
	}
}
