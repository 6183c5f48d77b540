/*
 * Shows the details of one recharge record passed in through the launching Intent's extras. Coded
 * extras (payment type, industry, state) are turned into fixed labels; the state also picks the
 * status text and the amount's color. The remaining extras are copied straight into their views.
 * The view fields are bound in onCreate before initData fills them.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.NumberUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class RecordDetailsActivity extends BaseActivity {

	@BindView(R.id.title_bar)
	EaseTitleBar titleBar;
	@BindView(R.id.the_company)
	TextView theCompany;
	@BindView(R.id.deal_money)
	TextView dealMoney;
	@BindView(R.id.pay_time)
	TextView payTime;
	@BindView(R.id.deal_status)
	TextView dealStatus;
	@BindView(R.id.order_number)
	TextView orderNumber;
	@BindView(R.id.pay_device)
	TextView payDevice;
	@BindView(R.id.pay_type)
	TextView payType;
	@BindView(R.id.text_type)
	TextView textType;

	/**
	 * Supplies the layout that BaseActivity inflates; the bound view IDs must exist in it.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.activity_recode_details;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding has to happen before initData, because initData writes to the bound views.
		ButterKnife.bind(this);
		initData();
	}

	/**
	 * Assumes the launching Intent carries a non-null extras Bundle.
	 */
	protected void initData() {
		titleBar.setTitle("详情");
		titleBar.leftBack(this);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();

		// The payType codes "0" to "3" each select a fixed label. Any other value, including a
		// missing extra, leaves the pay_type view showing its layout text.
		if(TextUtils.equals("0",bundle.getString("payType"))) {
			payType.setText("余额充值");
		}else  if(TextUtils.equals("1",bundle.getString("payType"))) {
			payType.setText("支付宝充值");
		}else  if(TextUtils.equals("2",bundle.getString("payType"))) {
			payType.setText("微信充值");
		}else  if(TextUtils.equals("3",bundle.getString("payType"))) {
			payType.setText("银行卡充值");
		}

		// The industry codes "1" to "4" map to four fee labels in the same way; an unmatched code
		// leaves text_type untouched.
		String industryId = bundle.getString("industryId");
		if(TextUtils.equals("1",industryId)){
			textType.setText("电费");
		}else 	if(TextUtils.equals("2",industryId)){
			textType.setText("水费");
		}else if(TextUtils.equals("3",industryId)){
			textType.setText("燃气费");
		}else if(TextUtils.equals("4",industryId)){
			textType.setText("暖气费");
		}
		//00-待充值，01-充值中，02-充值成功，other充值失败
		if (bundle.getString("state").equals("00")) {
			dealStatus.setText("[待充值]");
			dealMoney.setTextColor(Color.parseColor("#333333"));
			// The money extra is parsed, formatted by NumberUtils, parsed again and formatted
			// again. A non-numeric value throws NumberFormatException.
			dealMoney.setText(NumberUtils.formatNumber(Double.parseDouble(NumberUtils.formatNumber(Double.parseDouble(bundle.getString("money"))))));
		} else if (bundle.getString("state").equals("01")) {
			dealStatus.setText("[充值中]");
			dealMoney.setTextColor(Color.parseColor("#666666"));
			dealMoney.setText(NumberUtils.formatNumber(Double.parseDouble(NumberUtils.formatNumber(Double.parseDouble(bundle.getString("money"))))));
		}
		else if(bundle.getString("state").equals("02")) {
			dealStatus.setText("[充值成功]");
			dealMoney.setTextColor(Color.parseColor("#38A1D7"));
			dealMoney.setText(NumberUtils.formatNumber(Double.parseDouble(NumberUtils.formatNumber(Double.parseDouble(bundle.getString("money"))))));
		}
		else {
			dealMoney.setTextColor(Color.parseColor("#F44336"));
			dealMoney.setText(NumberUtils.formatNumber(Double.parseDouble(NumberUtils.formatNumber(Double.parseDouble(bundle.getString("money"))))));
			dealStatus.setText("[充值失败]");
		}
		// These lines run after the state branch, so the amount keeps the branch's color but ends
		// with the raw money extra as its text.
		theCompany.setText(bundle.getString("company"));
		dealMoney.setText(bundle.getString("money"));
		payTime.setText(bundle.getString("time"));
		orderNumber.setText(bundle.getString("sn"));
		payDevice.setText(bundle.getString("deviceId"));
	}
}
