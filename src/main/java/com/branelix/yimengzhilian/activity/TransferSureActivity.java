/*
 * Transfers account balance to a shop: the shop's userId, name and headPic arrive in intent
 * extras, the current balance is fetched when the screen opens, and the next button posts the
 * entered amount with userId. MyTextWatcher filters what can be typed into the amount field. The
 * balance request covers helperLayout with a loading view, which comes back on error or on any
 * reply code. The transfer request runs behind a progress dialog, and error_code "0" closes the
 * screen, while any other code toasts the server's message.
 */
package com.branelix.yimengzhilian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.BaseContent;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.bean.AccountMoneyBean;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.MyTextWatcher;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转账确认
 */
public class TransferSureActivity extends BaseActivity {

	@BindView(R.id.title_bar)
	EaseTitleBar titleBar;
	@BindView(R.id.image_account)
	ImageView imageAccount;
	@BindView(R.id.shop_name)
	TextView shopName;
	@BindView(R.id.money_edit)
	EditText moneyEdit;
	@BindView(R.id.money_account)
	TextView moneyAccount;
	@BindView(R.id.next_step)
	Button nextStep;
	@BindView(R.id.helper_layout)
	LinearLayout helperLayout;

	/**
	 * These three stay null when the activity starts without extras.
	 */
	private String userId;//转账店铺id
	private String name;//转账店铺名称
	private String headPic;//店铺头像
	private VaryViewHelper helper;

	@Override
	public int getLayoutId() {
		return R.layout.activity_transfer_sure;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		//限制输入金额格式
		moneyEdit.addTextChangedListener(new MyTextWatcher(moneyEdit));
		titleBar.leftBack(this);
		titleBar.setTitle("转账");

		// 帮助布局
		helper = new VaryViewHelper(helperLayout);
		// getExtras returns null when no extras were given, which leaves the fields null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			userId = bundle.getString("userId");
			name = bundle.getString("name");
			headPic = bundle.getString("headPic");
		}

		// getData is asynchronous; its callbacks write to views bound earlier in this method.
		getData();

		LogUtils.e("======headPic=====",headPic);
		Glide.with(this).load(BaseContent.getCompleteImageUrl(headPic)).apply(GlideUtils.optionsRound(this)).into(imageAccount);
		shopName.setText(name);

		nextStep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//防止金额问null题
				if (!TextUtils.isEmpty(moneyEdit.getText().toString())) {
					transferMoney();
				}else {
					showToast("请填写金额");
				}
			}
		});

	}

	private void transferMoney() {
		// The dialog is shown before the request, and both callbacks hide it only if it is still
		// showing.
		CustomProgress.show(TransferSureActivity.this, "加载中...", true, null);
		OkHttpUtils.post().url("https://pay.api.example/index.php?controller=memberapi&action=balanceTransferAccounts")
				.tag(this).params(S_RequestParams.TransferMoney(moneyEdit.getText().toString(), userId))
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (CustomProgress.dialogIshowing()) {
					CustomProgress.hideProgress();
				}
				LogUtils.e("=========", "访问超时");
				// An error callback does not tell whether the transfer took place, so the toast
				// says the result is unconfirmed and asks the user to check the balance later.
				showToast("网络异常，转账结果未确认，请稍后查看账户余额");
			}

			@Override
			public void onResponse(String response, int id) {
				if (CustomProgress.dialogIshowing()) {
					CustomProgress.hideProgress();
				}

				LogUtils.e("=========", response);
				try {
					JSONObject object = new JSONObject(response);
					// optString returns an empty string for a missing code, so that case is
					// treated as failure; success closes the screen without a toast.
					if (TextUtils.equals("0", object.optString("error_code"))) {
						finish();
					} else {
						// getString throws when message is absent, which lands in the catch and
						// leaves the screen open with no toast.
						showToast(object.getString("message"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					LogUtils.e("=========", "catch");
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hiding the keyboard on pause keeps it from staying open over whatever screen comes next.
		hideKeyboard();
	}

	private void getData() {
		// A failed request or any other code than "0" also shows the data view, with a toast.
		helper.showLoadingView();
		OkHttpUtils.post().url("https://test.api.example/index.php?controller=theapi&action=order_total").tag(this)
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				helper.showDataView();
				showToast("加载失败");
			}

			@Override
			public void onResponse(String response, int id) {
				LogUtils.e("=============", response);
				try {
					JSONObject object = new JSONObject(response);
					// A missing error_code becomes an empty string via optString and falls to the
					// else branch.
					if (object.optString("error_code").equals("0")) {
						helper.showDataView();
						// The data field is parsed into AccountMoneyBean and its balance is shown
						// after the label prefix.
						AccountMoneyBean bean = FastJsonUtils.parseObject(object.optString("data"), AccountMoneyBean.class);
						moneyAccount.setText("账户余额:　¥ "+bean.getBalance());
					} else {
						helper.showDataView();
						showToast("加载失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}


}
