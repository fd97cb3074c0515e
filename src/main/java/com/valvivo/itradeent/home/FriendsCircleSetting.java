/*
 * Shows a switch for the setting that shares articles with the phone number. It loads the current
 * value from the server on create and sends each later toggle back. Both requests run through
 * enqueueCall and show a loading indicator in onBefore and hide it in onAfter.
 */
package com.valvivo.itradeent.home;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.ArticleShare;

import java.util.HashMap;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class FriendsCircleSetting extends ToolbarActivity {

	@BindView(R.id.switch2)
	public Switch switch2;
	@Override
	public int getLayout() {
		return R.layout.module_activity_friendscircle;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setTitle("分享设置");

		// The initial switch state comes only from this response. Until it arrives, the switch
		// shows its layout default.
		enqueueCall(RetrofitClient.getService(ApiService.class)
				.getArticleShareSetInfo(), new ToastCallback<ArticleShare>(){
			@Override
			public void onResponse(ArticleShare data) {
				super.onResponse(data);
				// The server's boolean is applied directly as the checked state.
				switch2.setChecked(data.isShareArticleWithPhone());

			}
			@Override
			public void onBefore() {
				super.onBefore();
				showLoding("");
			}
			@Override
			public void onAfter() {
				super.onAfter();
				hide();
			}

		});
		// The listener is registered after the load request is queued, and it sends one update for
		// each change of checked state.
		switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				ClickTracker.trackCheckedChange(buttonView,isChecked);
				// A new map is built per toggle, holding one key whose value is the text "true" or
				// "false", not a boolean.
				HashMap<String, String> map = new HashMap<>();
				if (isChecked){
					map.put("is_share_article_with_phone","true");
				}else{
					map.put("is_share_article_with_phone","false");

				}
				enqueueCall(RetrofitClient.getService(ApiService.class)
						.updateArticleShareSetInfo(map), new ToastCallback<String>(){
					@Override
					public void onResponse(String data) {
						super.onResponse(data);

					}
					@Override
					public void onBefore() {
						super.onBefore();
						showLoding("");
					}
					@Override
					public void onAfter() {
						super.onAfter();
						hide();
					}

				});

			}
		});

	}
}
