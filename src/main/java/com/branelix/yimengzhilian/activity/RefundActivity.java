/*
 * Builds a return/exchange request for one order and submits it to the shop backend. The goods
 * list, order ID and amount come from the launching Intent. The user picks a mode, gets a reason
 * from RefundRefundreasonActivity, and, in exchange mode only, attaches up to nine photos through
 * PictureSelector after a runtime permission request. On submit, the photos are uploaded one after
 * another, and each returned image path is collected in a shared buffer. The comma-joined paths,
 * the goods IDs, the reason, the order ID and the mode are then posted. Success broadcasts
 * RefreshEvent("order") and closes the screen.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.OrderRefundGoodsAdapter;
import com.branelix.yimengzhilian.adapter.release.GridImageAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.ShopOrderDetailBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.FullyGridLayoutManager;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;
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
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 申请退款  页面
 *RefundActivity
 */



public class RefundActivity extends BaseActivity {

	@BindView(R.id.title_bar)
	EaseTitleBar titleBar;
	@BindView(R.id.reason_layout)
	LinearLayout reasonLayout;
	@BindView(R.id.refund_text)
	TextView refundText;
	@BindView(R.id.refund_money)
	TextView refundMoney;
	@BindView(R.id.goods_refund)
	LinearLayout goodsRefund;
	@BindView(R.id.money_refund)
	LinearLayout moneyRefund;
	@BindView(R.id.listView)
	NoScrollListView listView;
	@BindView(R.id.most_money)
	TextView mostMoney;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	/**
	 * Adapter for the goods list; it is filled from the Parcelable list in onCreate.
	 */
	private OrderRefundGoodsAdapter mAdapter;
	private String orderId;
	private String goodsId;
	/**
	 * The amount string from the extras, shown as the maximum refund in "refunds" mode.
	 */
	private String money;
	private GridImageAdapter adapter;
	/**
	 * Holds the chosen photos; the grid adapter, the picker and the upload chain all read it. It
	 * is replaced wholesale on each picker result.
	 */
	private List<LocalMedia> selectList =new ArrayList<>();
	/**
	 * Collects the uploaded image paths as "path," pieces during one upload chain; uploadPicter(0)
	 * resets it.
	 */
	private StringBuffer buffer;
	/**
	 * Position of the photo currently being uploaded; it advances only after a successful
	 * response.
	 */
	private int index;
	private List<ShopOrderDetailBean.GoodsInfoBean> list;
	/**
	 * The mode sent with the request. It is "refunds" by default and switches between "refunds"
	 * and "exchange" in onViewClicked.
	 */
	private String type="refunds";
	@Override
	public int getLayoutId() {
		return R.layout.activity_refund;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		orderId = bundle.getString("orderId");
		money = bundle.getString("money");
		mAdapter = new OrderRefundGoodsAdapter();
		listView.setAdapter(mAdapter);
		titleBar.leftBack(this);
		titleBar.setTitle("退货/退款");
		titleBar.setRightText("提交");
		titleBar.setRightTextColor(R.color.red);
		titleBar.setRightTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A local buffer is used so that the field buffer, which holds upload results, is
				// left alone.
				StringBuffer buffer=new StringBuffer();
				buffer.setLength(0);
				// The IDs of items whose isSelect() is false are joined. For example, IDs 5 and 8
				// give "5,8," and then "5,8"; if no item qualifies, goodsId becomes "" and
				// submission stops.
				for (int i = 0; i <list.size(); i++) {
					if(!list.get(i).isSelect()){
						buffer.append(list.get(i).getId() +",");
					}
				}
				goodsId = buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1) : "";
				if(TextUtils.isEmpty(goodsId)){
					showToast("请选择需要退换的商品");
					return;
				}
				if(TextUtils.isEmpty(type)){
					showToast("请选择退货方式");
					return;
				}
				if(TextUtils.isEmpty(refundText.getText().toString())){
					showToast("请选择退款原因");
					return;
				}
				// The progress dialog is shown before either path, and the network callbacks hide
				// it. With no photos, the form is posted with an empty image string; otherwise the
				// sequential upload starts at position 0.
				if(selectList.size()==0){
					CustomProgress.show(RefundActivity.this,"上传中...",true,null);
					handleData("");
				}else{
					CustomProgress.show(RefundActivity.this,"上传中...",true,null);
					uploadPicter(0);
				}
			}
		});

		// The field buffer is created here, so uploadPicter needs onCreate to have run first.
		buffer = new StringBuffer();
		refundText.clearFocus();
		refundMoney.setText("¥ " + money + "元");
		mostMoney.setText("最多退  ¥ " + money + "元");
		// goodsId is first built from getGoods_id(); the submit listener later recomputes it from
		// getId().
		list = bundle.getParcelableArrayList("list");
		if (list != null) {
			StringBuffer buffer=new StringBuffer();
			buffer.setLength(0);
			for (int i = 0; i <list.size(); i++) {
				buffer.append(list.get(i).getGoods_id() +",");
			}
			goodsId = (buffer.substring(0, buffer.length() - 1));
			mAdapter.setData(list);
		}
		// 3 columns, vertical orientation
		FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, 1, false);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setNestedScrollingEnabled(false);
		// Tapping the add tile only asks for permissions; the gallery opens from the success
		// callback for request code 119.
		adapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
			@Override
			public void onAddPicClick() {
				PermissionGen.with(RefundActivity.this)
						.addRequestCode(119)
						.permissions(
								"android.permission.CAMERA",
								"android.permission.WRITE_EXTERNAL_STORAGE",
								"android.permission.READ_EXTERNAL_STORAGE")
						.request();
			}
		});
		adapter.setList(selectList);
		// This matches maxSelectNum(9) in the picker, so the grid and the picker agree on the
		// limit.
		adapter.setSelectMax(9);
		mRecyclerView.setAdapter(adapter);
		goodsRefund.setSelected(true);
		// The screen starts in "refunds" mode, so the photo module is hidden at first. The adapter
		// already exists at this point, so the clearing branch runs.
		imgupModuleShowHideByGotpackageState(0);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// PermissionGen routes the result to the method annotated for request code 119, either on
		// success or on failure.
		PermissionGen.onRequestPermissionsResult(RefundActivity.this, requestCode, permissions, grantResults);

	}

	@PermissionSuccess(requestCode = 119)
	public void doSomething() {
		// Request code CHOOSE_REQUEST is read in onActivityResult; selectionMedia passes the current photos
		// so they open already checked.
		PictureSelector.create(RefundActivity.this)
				.openGallery(PictureMimeType.ofImage())
				.maxSelectNum(9)
				.minSelectNum(1)
				.imageSpanCount(3)
				.selectionMode(PictureConfig.MULTIPLE)
				.previewImage(true)
				.enablePreviewAudio(false)
				.isCamera(true)
				.isZoomAnim(true)
				.enableCrop(false)
				.compress(true)
				.synOrAsy(true)
				.glideOverride(160, 160)
				.isGif(true)
				.selectionMedia(selectList)
				.minimumCompressSize(100)
				.forResult(PictureConfig.CHOOSE_REQUEST);
	}

	@PermissionFail(requestCode = 119)
	public void doFailSomething() {
		showToast("权限请务必恩准!");
	}

	@OnClick({R.id.reason_layout, R.id.goods_refund, R.id.money_refund})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.reason_layout:
				// Request code 666 is matched in onActivityResult; the reason screen must return
				// result code 1 with a "text" extra.
				Intent intent=new Intent(RefundActivity.this, RefundRefundreasonActivity.class);
				startActivityForResult(intent,666);
				overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
				break;
			case R.id.goods_refund:
				type="refunds";
				goodsRefund.setSelected(true);
				moneyRefund.setSelected(false);
				refundMoney.setText("¥ " + money + "元");
				mostMoney.setText("最多退  ¥ " + money + "元");
				imgupModuleShowHideByGotpackageState(0);
				break;
			case R.id.money_refund:
				type="exchange";
				moneyRefund.setSelected(true);
				goodsRefund.setSelected(false);
				// Exchange mode shows a zero amount and reveals the photo upload module.
				refundMoney.setText("¥ " + 0.0 + "元");
				mostMoney.setText("最多退  ¥ " + 0.0 + "元");
				imgupModuleShowHideByGotpackageState(1);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case PictureConfig.CHOOSE_REQUEST:
				if (resultCode == RESULT_OK) {
					// The picker was seeded with selectList, so the result is the full new
					// selection, not an addition to it.
					selectList=PictureSelector.obtainMultipleResult(data);
					adapter.setList(selectList);
					adapter.notifyDataSetChanged();
				}
				break;
			case 666:
				// The reason is applied only for result code 1; any other code, such as a back
				// press, keeps the previous reason.
				if(resultCode==1){
					refundText.setText(data.getStringExtra("text"));
				}
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Tagged requests are cancelled so that their callbacks do not update views or start the
		// next upload after the screen is gone.
		PictureFileUtils.deleteCacheDirFile(RefundActivity.this);
		OkHttpUtils.getInstance().cancelTag(this);
	}

	/**
	 * Uploads selectList[position]; the next upload starts only from inside the success callback,
	 * so the calls never overlap. A missing file, a network error, a non-success return_code or
	 * bad JSON stops the chain, hides the dialog and never reaches handleData.
	 */
	private void uploadPicter(final int position) {
		// Position 0 marks a new submission, so results left from an earlier chain that failed are
		// discarded.
		if (position == 0) {
			index = 0;
			buffer.setLength(0);
		}
		String filePath;
		// The compressed copy is preferred when the picker produced one, because compression is
		// enabled in doSomething.
		if (selectList.get(position).isCompressed()) {
			filePath = selectList.get(position).getCompressPath();
		} else {
			filePath = selectList.get(position).getPath();
		}
		final File file = new File(filePath);
		if (!file.exists()) {
			if (CustomProgress.dialogIshowing()) {
				CustomProgress.hideProgress();
			}
			showToast("图片文件上传失败");
			return;
		}
		String url = "http://test.shop.example/index.php?controller=ucenter&action=refunds_img_upload";

		OkHttpUtils.post()
				.url(url)
				.tag(this)
				.addFile("_imgList", filePath.substring(filePath.lastIndexOf("/") + 1), file)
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
						Log.e("======", response);
						try {
							JSONObject obj = new JSONObject(response);
							if (TextUtils.equals(obj.getString("return_code"), "success")) {
								// Two photos answered with "a.jpg" and "b.jpg" leave
								// "a.jpg,b.jpg,"; the else branch trims this to "a.jpg,b.jpg".
								buffer.append(obj.getJSONObject("data").getString("img") + ",");

								index++;
								if (index < selectList.size()) {
									uploadPicter(index);
								} else {
									String imgStr = buffer.toString();
									String urls = imgStr.substring(0, imgStr.length() - 1);
									handleData(urls);
								}
							} else {
								if (CustomProgress.dialogIshowing()) {
									CustomProgress.hideProgress();
								}
								showToast(obj.getString("return_msg"));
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
	 * Sends the final request. imgs is "" when no photos are attached. The progress dialog shown
	 * at submit is hidden on every response.
	 */
	private void handleData(String imgs) {
		String url = "http://test.shop.example/index.php?controller=theapi&action=refunds_update";
		OkHttpUtils.post()
				.url(url)
				.tag(this)
				.params(S_RequestParams.appealAfterSale(imgs,goodsId,refundText.getText().toString(),orderId,type))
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
							if (TextUtils.equals(obj.getString("return_code"), "success")) {
								showToast("您已成功申请,工作人员会在2-3个工作日与您联系");
								// Listeners for RefreshEvent("order") are told to reload before
								// the screen closes.
								EventBus.getDefault().post(new RefreshEvent("order"));
								finish();
							} else {
								showToast(obj.getString("return_message"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Posts the ID to the refunds_del action. Unlike handleData, it reads error_code and message,
	 * and it only shows a toast when error_code is not "0".
	 */
	private void cancleData(String id) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("id", id);
		CustomProgress.show(RefundActivity.this, "加载中...", true, null);
		String url = "http://test.shop.example/index.php?controller=theapi&action=refunds_del";
		OkHttpUtils.post()
				.url(url)
				.tag(this)
				.params(params)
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
							if (!TextUtils.equals(obj.getString("error_code"), "0")) {
								showToast(obj.getString("message"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Same request shape as cancleData, against the refunds_detail action; nothing from a
	 * successful response is used.
	 */
	private void RefundDetail(String id) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("id", id);
		CustomProgress.show(RefundActivity.this, "加载中...", true, null);
		String url = "http://test.shop.example/index.php?controller=theapi&action=refunds_detail";
		OkHttpUtils.post()
				.url(url)
				.tag(this)
				.params(params)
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
							if (!TextUtils.equals(obj.getString("error_code"), "0")) {
								showToast(obj.getString("message"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Same request shape again, against the refunds_list action, with the same toast-only error
	 * handling.
	 */
	private void RefundList(String id) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("id", id);
		CustomProgress.show(RefundActivity.this, "加载中...", true, null);
		String url = "http://test.shop.example/index.php?controller=theapi&action=refunds_list";
		OkHttpUtils.post()
				.url(url)
				.tag(this)
				.params(params)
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
							if (!TextUtils.equals(obj.getString("error_code"), "0")) {
								showToast(obj.getString("message"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}
	/**
	 * State 0 hides the photo module and empties the selection, so photos picked earlier are not
	 * uploaded with a "refunds" request. Any other state only makes the module visible again and
	 * leaves the selection as it is.
	 */
	private void imgupModuleShowHideByGotpackageState(int gotpackageState) {
		View ll_upimg_module = findViewById(R.id.ll_upimg_module);
		if (gotpackageState == 0) { // 未收货时，隐藏整个 图片 模块
			ll_upimg_module.setVisibility(View.GONE);

			//清除掉已经选择的图片
			if(null!=adapter){
				if(null==selectList){
					selectList=new ArrayList<LocalMedia>();
				}
				selectList.clear();
				adapter.setList(selectList);
				adapter.notifyDataSetChanged();
			}
		} else {
			ll_upimg_module.setVisibility(View.VISIBLE);
		}
	}
}
