/*
 * Shows an HTML string passed through newInstance in a DWebView, with embedded images rewritten by
 * HtmlImageUtil before loading.
 */
package com.valvivo.itradeent.product;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dalmevan.base.fragment.ToolbarFragment;

import app.common.HtmlImageUtil;

import prinotor.com.admini.ittade.R;

import wendu.dsbridge.DWebView;

@SuppressLint("ValidFragment")
public class PrdHouseDetFragment1 extends ToolbarFragment {

	@BindView(R.id.id_trdmessagefg_html)
	public DWebView id_trdmessagefg_html;
	private String content;

	public static PrdHouseDetFragment1 newInstance(String htmlContent) {
		PrdHouseDetFragment1 fragment = new PrdHouseDetFragment1();
		Bundle bundle = new Bundle();
		bundle.putString("intent_data", htmlContent);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	public int getLayout() {
		return R.layout.fg_trdmessagefga;
	}

	@Override
	public void initView(Bundle savedInstanceState, View view) {
		// If no argument is stored under the key, nothing is loaded.
		if ((content = this.getArguments().getString("intent_data")) == null) {
			return;
		}
		// setNestedScrollingEnabled exists on View only from API 21, hence the version check;
		// disabling it leaves scrolling to an enclosing scroll container.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			id_trdmessagefg_html.setNestedScrollingEnabled(false);
		}
		// An empty string is skipped; otherwise the HTML is loaded as data with no base URL and no
		// history URL, so relative links have nothing to resolve against.
		if(!TextUtils.isEmpty(content)){
			id_trdmessagefg_html.loadDataWithBaseURL(null, HtmlImageUtil.scaleImages(content), "text/html", "utf-8", null);
		}

	}
}
