package com.valvivo.itradeent.start;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.MxBaseApp;
import com.dalmevan.app.home.HomeFragment;
import com.dalmevan.base.AppHiedChangeValue;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.VersionUpdate;
import com.prinotor.itrade.api.bean.jsonbean.HomeIndex;
import com.prinotor.itrade.api.bean.jsonbean.NotificationBean;
import com.prinotor.itrade.api.bean.postbody.Notice_Id;
import com.prinotor.itrade.ui.activity.my.MyFragment;
import com.prinotor.itrade.utils.MyApplication;
import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.clues.ClientHomeFragment;
import com.valvivo.itradeent.message.MessageFragment;
import com.valvivo.itradeent.shoppro.ShopHomeFragment;
import com.valvivo.itradeent.wxarticle.WxArticleEditActivity;
import com.valvivo.itradeent.wxarticle.WxArticleHomeShopActivity;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import androidx.core.app.NotificationManagerCompat;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.advisor.viewmodel.AdvisorViewModel;
import app.api.ApiService;
import floatwindow.FloatWindowManager;
import app.common.DateUtils;
import app.util.DeviceInfo;
import app.common.ActivityNavigator;
import common.NotificationSettingsOpener;
import app.common.PopupMenuUtil;
import app.util.ValueHolder;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.media.HomeDialogHelper;
import vb.ProductApi;
import push.PushReceiverRegistry;
import app.links.AppUtils;
import app.dialog2.VersionUpdateDialog;

import prinotor.com.admini.ittade.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.ThreadMode;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabMainActivity extends BaseActivity implements PushReceiverRegistry.PushReceiver {
	/**
	 * Index order must match pos in checkoutTab and showFragment and the order of mTabText built
	 * in initView.
	 */
	private static String[] FRAGMENT_TAG = new String[]{"HomeFragment",
			"ClientHomeFragment",
			"ShopHomeFragment",
			"MessageFragment",
			"MyFragment"};

	public Fragment curFragment;

	@BindView(R.id.tv_tab_home)
	public TextView tv_tab_home;
	@BindView(R.id.tv_tab_clues)
	public TextView tv_tab_clues;
	@BindView(R.id.tv_tab_clues_red)
	public TextView tv_tab_clues_red;
	@BindView(R.id.tv_tab_product)
	public TextView tv_tab_product;
	@BindView(R.id.tv_tab_msg)
	public TextView tv_tab_msg;

	@BindView(R.id.tv_tab_msg_red)
	public TextView tv_tab_msg_red;
	@BindView(R.id.tv_tab_my)
	public TextView tv_tab_my;
	@BindView(R.id.fl_layout)
	public FrameLayout fl_layout;
	@BindView(R.id.imgbut_service)
	public ImageView imgbut_service;

	private ArrayList<TextView> mTabText = new ArrayList<TextView>();

	public Intent intent;

	public AdvisorViewModel advisorLoginModel;

	/**
	 * The home tab opens without login; every other tab and the service button need ensureLoggedIn
	 * to return true.
	 */
	@OnClick({R.id.fl_tab_home, R.id.fl_tab_clues, R.id.fl_tab_product, R.id.fl_tab_msg, R.id.fl_tab_my,R.id.imgbut_service})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.fl_tab_home:
				if (!view.isSelected()) {
					checkoutTab(0);
				}
				break;
			case R.id.fl_tab_clues:
				if (!AppUtils.ensureLoggedIn()) {
					return;
				} else {
					if (!view.isSelected()) {
						checkoutTab(1);
					}
				}
				break;
			case R.id.fl_tab_product:
				if (!AppUtils.ensureLoggedIn()) {
					return;
				} else {
					if (!view.isSelected()) {
						checkoutTab(2);
					}
				}
				break;
			case R.id.fl_tab_msg:
				if (!AppUtils.ensureLoggedIn()) {
					return;
				} else {
					if (!view.isSelected()) {
						checkoutTab(3);
					}
				}
				break;
			case R.id.fl_tab_my:
				if (!AppUtils.ensureLoggedIn()) {
					return;
				} else {
					if (!view.isSelected()) {
						checkoutTab(4);
					}
				}
				break;
			case R.id.imgbut_service:
				if (!AppUtils.ensureLoggedIn()) {
					return;
				} else {
					AppUtils.openCustomerService(this);
				}
				break;
		}
	}


	/**
	 * pos must be 0 to 4, or FRAGMENT_TAG[pos] in showFragment is out of bounds.
	 */
	private void checkoutTab(int pos) {

		for (int i = 0; i < mTabText.size(); i++) {

			mTabText.get(i).setSelected(i == pos);
		}
		showFragment(pos);

		// The customer service button is shown only on tab 4.
		switch (pos) {
			case 0:
				imgbut_service.setVisibility(View.GONE);
				break;
			case 1:
				imgbut_service.setVisibility(View.GONE);
				// The unread request is sent only when the badge was showing, so opening the tab
				// with nothing unread sends nothing.
				if (tv_tab_clues_red != null) {
					if (tv_tab_clues_red.getVisibility() == View.VISIBLE) {
						tv_tab_clues_red.setVisibility(View.GONE);
						cleanCluesUnRead();
					}
				}
				break;
			case 4:
				imgbut_service.setVisibility(View.VISIBLE);
				break;
			default:
				imgbut_service.setVisibility(View.GONE);
				break;
		}


	}

	/*
	 *  清除招商线索未读数量
	 * */
	private void cleanCluesUnRead() {
		// No callback, so the result and any failure are ignored.
		enqueueCall(RetrofitClient.getService(ProductApi.class).clearVisitorUnread(), null);

	}

	/*
	 * 浏览过的推送清除红点
	 * */
	private void getNOctionRed(String id) {
		Notice_Id notice_id = new Notice_Id();
		notice_id.setNotice_id(id);
		enqueueCall(RetrofitClient.getService(ApiService.class).readNotice(notice_id), null);
	}

	/*
	 * 获取接口未读消息数量
	 * */
	private void getNoticeCount() {
		enqueueCall(RetrofitClient.getService(ApiService.class).getUnreadNum(), new ToastCallback<HomeIndex>() {
			@Override
			public void onResponse(HomeIndex data) {
				super.onResponse(data);
				if (tv_tab_clues_red != null) {
					String un_see_visitor_num = data.getUn_see_visitor_num();

					// An empty or "0" count hides the badge; any other string is shown as it is.
					if (TextUtils.isEmpty(un_see_visitor_num) || un_see_visitor_num.equals("0")) {
						tv_tab_clues_red.setVisibility(View.GONE);
					} else {
						tv_tab_clues_red.setVisibility(View.VISIBLE);
						tv_tab_clues_red.setText(un_see_visitor_num);
					}
				}
				if (tv_tab_msg_red != null) {
					String un_read_notice_num = data.getUn_read_notice_num();
					if (TextUtils.isEmpty(un_read_notice_num) || un_read_notice_num.equals("0")) {
						tv_tab_msg_red.setVisibility(View.GONE);
					} else {
						tv_tab_msg_red.setVisibility(View.VISIBLE);
						tv_tab_msg_red.setText(un_read_notice_num);
					}
				}


			}
		});
	}

	/**
	 * Needs the bound views plus intent and advisorLoginModel, which onCreate sets before calling
	 * this.
	 */
	private void initView() {
		mTabText.add(tv_tab_home);
		mTabText.add(tv_tab_clues);
		mTabText.add(tv_tab_product);
		mTabText.add(tv_tab_msg);
		mTabText.add(tv_tab_my);

		tv_tab_home.setSelected(true);
		imgbut_service.setVisibility(View.GONE);
		// logo_shape 1 comes from the skip path of NewLoginSucceedActivity and opens the clues tab
		// instead of home.
		int logoShape = intent.getIntExtra("logo_shape", 0);
		if (logoShape == 1) {
			advisorLoginModel.fetchLogin();
			checkoutTab(1);
		} else {
			checkoutTab(0);
		}

	}

	private Dialog dialog;

	/**
	 * Offers the copied text once per distinct value: the listed screens, logged-out or
	 * unlegalized users, empty text and the last stored text all skip it.
	 */
	public void showWxArticleDialog(AppHiedChangeValue value) {
		if (value.getActClassSimpleName().equals(LoginActivity.class.getSimpleName()))
			return;
		if (value.getActClassSimpleName().equals(WxArticleHomeShopActivity.class.getSimpleName()))
			return;
		if (value.getActClassSimpleName().equals(WxArticleEditActivity.class.getSimpleName()))
			return;
		if (value.getActClassSimpleName().equals(MainActivity.class.getSimpleName()))
			return;
		if (!AppUtils.isLoggedIn())
			return;
		if (!AppUtils.isLegalized())
			return;
		String copyText = value.getCopyText();

		if (TextUtils.isEmpty(copyText))
			return;
		SharedPreferences preferences = AppUtils.getCollectPrefs();
		if (copyText.equals(preferences.getString("wx_article_link", "")))
			return;
		// The text is stored before the dialog shows, so the same text is not offered again even
		// if the dialog is closed.
		preferences.edit().putString("wx_article_link", copyText).apply();

		// The dialog is built once and reused; the edit listener is set again on every call so it
		// uses the current copyText.
		if (dialog == null) {
			//init
			dialog = new Dialog(activity, R.style.dialog);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(R.layout.layout_dialog_wx_article);
			dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tracking.ClickTracker.trackClick(v);
					dialog.dismiss();
				}
			});
		}

		dialog.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tracking.ClickTracker.trackClick(v);
				Bundle bundle = new Bundle();
				bundle.putString("intent_data", copyText);
				ActivityNavigator.launchActivity(activity, WxArticleEditActivity.class, bundle);
				dialog.dismiss();
			}
		});

		((TextView) dialog.findViewById(R.id.tv_content)).setText(copyText);
		if (!dialog.isShowing()) dialog.show();
	}

	private void updateVersions() {
		enqueueCall(RetrofitClient.getService(ApiService.class).checkVersion("android", "iTrade", (DeviceInfo.getVersionCode(TabMainActivity.this))), new ToastCallback<VersionUpdate>() {
			@Override
			public void onResponse(VersionUpdate data) {
				super.onResponse(data);
				// With an update time stored, the dialog waits until formatTimeEight passes; with
				// none stored it shows at once.
				if (data != null && data.getIs_has_new_version()) {
					SharedPreferences domainPrefs = AppUtils.getDomainPrefs();
					String appUpdateTime = domainPrefs.getString("app_update_time", "");
					if (!TextUtils.isEmpty(appUpdateTime)) {
						if (formatTimeEight(appUpdateTime)) {
							new VersionUpdateDialog(activity, data).show();
						}
					} else {
						new VersionUpdateDialog(activity, data).show();
					}

				}
			}
		});
	}

	@Override
	public int getLayout() {
		return R.layout.tabmain_activity;
	}

	/**
	 * 25, 17, 32 and 22 switch to tabs 0, 1, 2 and 4; 16 fetches login again (also when a sign-in
	 * posted it sticky before this registered; it is then removed); 19 is handled only if this is
	 * registered; other values are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void Event(ValueHolder valueHolder) {
		if (valueHolder.getValue() == 25) {
			checkoutTab(0);
		} else if (valueHolder.getValue() == 17) {
			checkoutTab(1);
		} else if (valueHolder.getValue() == 32) {
			checkoutTab(2);
		} else if (valueHolder.getValue() == 16) {
			EventBus.getDefault().removeStickyEvent(valueHolder);
			advisorLoginModel.fetchLogin();
		} else if (valueHolder.getValue() == 19) {
			if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);

		} else if (valueHolder.getValue() == 22) {
			checkoutTab(4);
		}
	}

	/**
	 * time is epoch milliseconds as a string; Long.valueOf throws on non-numeric text. Adds 6
	 * hours and returns true once now has reached that point, e.g. 1,000,000 becomes 22,600,000.
	 */
	public boolean formatTimeEight(String time) {
		Calendar c = DateUtils.getChineseCalendar();
		c.setTimeInMillis(Long.valueOf(time));
		c.add(Calendar.HOUR, 8 - 2);
		Date rTime = c.getTime();
		long now = DateUtils.getChineseCalendar().getTimeInMillis();
		Log.e("rightTime", rTime.getTime() + "  " + now);

		if (rTime.getTime() <= now) return true;
		else return false;
	}

	public void getSubmitData(String push_id) {
		enqueueCall(RetrofitClient.getService(ApiService.class).registerPushId(push_id), new ToastCallback<Object>(false) {
			@Override
			public void onResponse(Object data) {
				super.onResponse(data);
			}

			@Override
			public void onFailure(int code, String msg) {
				super.onFailure(code, msg);

			}
		});
	}

	@Override
	public void initImmersionBar() {
		super.initImmersionBar();
		com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).init();
	}


	/**
	 * <p>App进入前后台事件处理</p>
	 */
	public Observer<AppHiedChangeValue> appHideChangeObserver = new Observer<AppHiedChangeValue>() {
		// Coming to the foreground shows the chat float and may show the article dialog; going to
		// the background hides the float.
		@Override
		public void onChanged(AppHiedChangeValue d) {
			if (d.isShow()) {
				showChatFlow(d);
				showWxArticleDialog(d);
			} else {
				FloatWindowManager.getInstance().hide();
			}

		}
	};

	public void onAppHiddenChanged() {
		// The same observer field is passed again in onDestroy, so keep both calls on this one
		// instance.
		MxBaseApp.getInstance().getAppHiedChangeValue().observeForever(appHideChangeObserver);
	}

	//显示聊天返回浮标
	private void showChatFlow(AppHiedChangeValue value) {
		// The chat float is never shown over the login screen.
		if (value.getActClassSimpleName().equals(LoginActivity.class.getSimpleName())) return;

		FloatWindowManager.getInstance().show();
	}




	/**
	 * Fragments are looked up by tag before creation, so each tab keeps a single instance under
	 * its tag.
	 */
	private void showFragment(int pos) {
		FragmentManager supportFragmentManager = getSupportFragmentManager();

		// After recreation curFragment is null while the manager may still hold the visible tab
		// fragment.
		if (curFragment == null) {
			for (String tag : FRAGMENT_TAG) {
				Fragment fragment = supportFragmentManager.findFragmentByTag(tag);
				if (fragment != null && !fragment.isHidden()) {
					curFragment = fragment;
					break;
				}
			}
		}

		FragmentTransaction ft = supportFragmentManager.beginTransaction();

		Fragment newFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG[pos]);
		if (newFragment == null) {
			switch (pos) {
				case 0:
					newFragment = HomeFragment.newInstance();
					break;
				case 1:
					newFragment = ClientHomeFragment.newInstance();
					break;
				case 2:
					newFragment = ShopHomeFragment.newInstance();
					break;
				case 3:
					newFragment = MessageFragment.newInstance();
					break;
				default:
					newFragment = MyFragment.newInstance();
					break;
			}
		}
		if (newFragment.isAdded()) {
			if (curFragment != null) {
				ft.hide(curFragment);
			}
			ft.show(newFragment);
			ft.commitAllowingStateLoss();
			curFragment = newFragment;
		} else {
			ft.add(R.id.fl_layout, newFragment, FRAGMENT_TAG[pos]);
			if (curFragment != null) {
				ft.hide(curFragment);
			}
			ft.commitAllowingStateLoss();
			curFragment = newFragment;
		}
	}

	private SharedPreferences sp;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sp = getSharedPreferences("guide", MODE_PRIVATE);
		intent = getIntent();
		// Opens notification settings on every create while notifications are off, unless
		// "notification" in the guide prefs is false; it defaults to true.
		if (sp.getBoolean("notification", true)) {

			if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
				NotificationSettingsOpener.openNotificationSettings(this);
			}
		}



		// The push token is saved locally and then sent to the server; a registration failure is
		// ignored.
		XGPushManager.registerPush(this, new XGIOperateCallback() {
			@Override
			public void onSuccess(Object data, int flag) {
				// The cast assumes the success data is a String.
				String push_id = (String) data;

				AppUtils.getDomainPrefs().edit().putString("tc_push_token", push_id).apply();

				getSubmitData(push_id);

			}

			@Override
			public void onFail(Object data, int errCode, String msg) {

			}
		});


		onAppHiddenChanged();

		ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.getInstance());
		advisorLoginModel = new ViewModelProvider(this, factory).get(AdvisorViewModel.class);
		// Registered once advisorLoginModel is set: a sign-in's sticky 16 is handed over here.
		EventBus.getDefault().register(this);

		updateVersions();
		// Runs last because it reads intent and may call advisorLoginModel.fetchLogin, both set
		// above.
		initView();

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		PushReceiverRegistry.unregister(this);
		MxBaseApp.getInstance().getAppHiedChangeValue().removeObserver(appHideChangeObserver);
	}


	// 再按一次退出程序
	private long mkeyTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key closes an open popup menu and is consumed.
		if (PopupMenuUtil.getInstance().isPopupShowing()) {
			PopupMenuUtil.getInstance().closeMenu();
			return true;
		}
		// mkeyTime starts at 0, so the first back press always shows the toast; a second within
		// 2000 ms exits, later than that shows it again.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// 如果两次按键时间间隔大于2秒，则不退出
			if ((System.currentTimeMillis() - mkeyTime) > 2000) {
				// 更新 mkeyTime
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
						.show();
				mkeyTime = System.currentTimeMillis();
				return true;

			} else { // 如果两次按键时间间隔小于2秒，则退出
				MyApplication.getInstance().exit();
			}
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onResume() {
		super.onResume();
		getNoticeCount();
		// Registered on every resume; onStop unregisters only when BaseActivity.isActive() is
		// false, and onDestroy always does.
		PushReceiverRegistry.register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if(!BaseActivity.isActive()){
			PushReceiverRegistry.unregister(this);
		}
	}

	/**
	 * Null data is ignored; stats are sent only for a known event name, and the notice is marked
	 * read only when it has a message id.
	 */
	@Override
	public void onReceive(NotificationBean data) {

		if (data == null)
			return;

		//统计
		String eventName = HomeDialogHelper.getNoticeEventName(data);
		if (!TextUtils.isEmpty(eventName)) {
			onStatistics(eventName, data.getNoticeId(), data.getSubType());
		}

		if (!TextUtils.isEmpty(data.getMessageId())) {
			getNOctionRed(data.getMessageId());
		}
		Intent intent = HomeDialogHelper.buildNoticeIntent(this, data);

		// No screen is opened when no intent can be built for the notice.
		if (intent != null)
			startActivity(intent);
	}
}
