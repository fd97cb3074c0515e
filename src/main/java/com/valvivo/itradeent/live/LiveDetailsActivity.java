/*
 * Shows the detail page for one live activity. onCreate reads the id, sets up the tab/scroll
 * linkage and starts the chat-group request. Every onResume calls getDataAct, which stores
 * actDetailsBean, refreshes the options menu and renders through initSetDateView, which in turn
 * calls liveState. The click handlers branch on the same button_type string that liveState used
 * for the labels, and screens opened for a result trigger a reload when they return RESULT_OK.
 * View tags serve as shared flags: Booleans on the two action buttons and tabLayout, and a target
 * scroll Y on mNestedScrollView.
 */
package com.valvivo.itradeent.live;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.chat.bean.ChatGroupListBean;
import com.dalmevan.itrade_bean.base.ChatRolInfo;
import com.prinotor.itrade.api.bean.jsonbean.ActDetailsBean;
import com.valvivo.itradeent.act.JoinActActivity;
import com.valvivo.itradeent.act.JoinActSuccessActivity;
import com.valvivo.itradeent.home.MultiTextAdapter;
import com.valvivo.itradeent.paymoney.PayTouGuTongActivity;
import com.valvivo.itradeent.widget.ShareCourseDialog;
import com.valvivo.itradeent.widget.ShareDialog2;
import com.tencent.live.ActLiveAddActivity;
import com.xj.marqueeview.MarqueeView;

import androidx.annotation.Nullable;

import chat.ChatGroupNavigator;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.ui.callback.ItemClickListener;
import app.common.DateUtils;
import app.common.HtmlImageUtil;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.common.UrlBuilder;
import dialog.DialogHelper;
import app.media.HomeDialogHelper;
import app.glide.GlideOptions;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare2;
import app.links.AppUtils;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

import wendu.dsbridge.DWebView;

/**
 * 描述：直播详情页面
 */
@Route(path = "/app/LiveDetailsActivity")
public class LiveDetailsActivity extends ToolbarActivity {
    @BindView(R.id.act_details_enshrine)
    public TextView act_details_enshrine;
    @BindView(R.id.act_details_img)
    public ImageView act_details_img;
    @BindView(R.id.act_details_time)
    public TextView act_details_time;
    @BindView(R.id.act_details_live)
    public TextView act_details_live;
    @BindView(R.id.act_details_state)
    public TextView act_details_state;
    @BindView(R.id.tv_live_time)
    public TextView tv_live_time;
    @BindView(R.id.tv_browse)
    public TextView tv_browse;
    @BindView(R.id.tv_article_title)
    public TextView tv_article_title;
    @BindView(R.id.tv_share_number)
    public TextView tv_share_number;
    @BindView(R.id.tv_sign_up)
    public TextView tv_sign_up;
    @BindView(R.id.tv_speaker)
    public TextView tv_speaker;
    @BindView(R.id.iv_authentication)
    public ImageView iv_authentication;
    @BindView(R.id.act_details_html)
    public DWebView act_details_html;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.mNestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_info_title)
    public View tv_info_title;
    /**
     * Taken from the "intent_id" extra in onCreate; every detail reload, sign record and chat
     * request uses it.
     */
    public String mActivityId;
    @BindView(R.id.ll_banner_top)
    public LinearLayout ll_banner_top;
    @BindView(R.id.ll_item_tags)
    public LinearLayout ll_item_tags;
    /**
     * Latest detail response; stays null until the first getDataAct succeeds, so every user entry
     * point checks it before reading fields.
     */
    private ActDetailsBean actDetailsBean;
    /**
     * At most one live timer: initSetDateView cancels the previous one before creating another,
     * and onDestroy cancels the last.
     */
    public CountDownTimer countDownTimer;
    @BindView(R.id.tv_share)
    public TextView tv_share;

    @BindView(R.id.home_tv_im_info)
    public TextView home_tv_im_info;
    @BindView(R.id.marqueeLin)
    public LinearLayout marqueeLin;
    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;

    /**
     * Recomputed from isIs_live_by_me on each load and read by onCreateOptionsMenu after
     * invalidateOptionsMenu rebuilds the menu.
     */
    public boolean isShowMenu = false;

    /**
     * Adapter for the NestedScrollView listener used below API 23; it drops the view and X values
     * and forwards only the new and old Y.
     */
    private void handleLegacyScrollChange(NestedScrollView v, int scrollX, int positionY, int oldScrollX, int oldScrollY) {
        scrollChange(mNestedScrollView, positionY, oldScrollY);
    }


    private void handleScrollChange(View view, int scrollX, int positionY, int oldScrollX, int oldScrollY) {
        scrollChange(mNestedScrollView, positionY, oldScrollY);
    }

    /**
     * Shared handler for five bound views. A tap before the details have loaded only shows a toast
     * and refetches, so none of the branches below runs with a null bean.
     */
    @OnClick({R.id.trdiong_kefu, R.id.act_details_collect, R.id.act_details_live, R.id.act_details_state, R.id.rlt_chitchat})
    public void OnClick(View view) {
        if (actDetailsBean == null) {
            AppUtils.showToast("详情未加载成功");
            getDataAct(mActivityId);
            return;
        }
        String button_type = actDetailsBean.getButton_type();
        switch (view.getId()) {
            case R.id.rlt_chitchat: //投顾群聊聊相关

                // The chat opens only if the login check and checkLegalize both pass and
                // initCharDates has already built chatGroupListBean; otherwise the tap does
                // nothing.
                if (AppUtils.ensureLoggedIn()) {
                    if (AppUtils.checkLegalize(activity)) { //检查合法性
                        if(chatGroupListBean==null){
                            return;
                        }
                        ChatGroupNavigator.openChat(activity,chatGroupListBean);
                    }
                }

                break;
            case R.id.act_details_collect:
                if (!AppUtils.ensureLoggedIn()) return;
                ActivityNavigator.openCustomerService(activity);
                break;
            case R.id.act_details_live: //直播
                // Records sign type "1", then opens the web page, passing 1634 and a map with
                // sourceId and type "1".
                if (button_type.equals("8")) { //线下直播-观看直播
                    recordASign("1");
                    HashMap map = new HashMap<>();
                    map.put("sourceId", actDetailsBean.getId());
                    map.put("type", "1");
                    ActivityNavigator.openWebPage(activity, 1634, "观看直播", actDetailsBean.getDetail_url(), map);
                } else if (button_type.equals("7")) { //报名线下活动（用户未报名需要直接报名）
                    if (AppUtils.ensureLoggedIn()) {
                        // The tag is reset to false by every getDataAct and switched to true by
                        // the countdown near the start time; true opens the watch page directly,
                        // false performs a fast registration first.
                        if ((Boolean) view.getTag()) {//已可进入直播间则直接观看，否则快速报名
                            fastApplyAct(true);
                        } else {
                            fastApplyAct(false);
                        }
                    }
                } else if (button_type.equals("10")) {//生成回放

                    // Only the right-hand button calls updateActStatue; the cancel callback does
                    // nothing, so dismissing changes no state.
                    app.common.DialogHelper.SimpleDialogBuilder.create(activity).setTitle("提示").setMessage("点击生成回放后，此直播活动将正式结束，不能重新发起，并且生成回放所需时间大约10分钟，确定生成回放么？")
                            .setLeftText("暂不生成").setRightText("立即生成").setCallback(new app.common.DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirmDismiss() {
                            updateActStatue();//请求生成回放的接口
                        }

                        @Override
                        public void onCancelDismiss() {

                        }
                    }).show();
                } else if (button_type.equals("12")) {
                    // The payment screen needs the playback price string, so an empty value is
                    // treated as "not loaded" and triggers a reload instead.
                    if (TextUtils.isEmpty(actDetailsBean.getPlayback_price_string())) {
                        AppUtils.showToast("详情未加载成功");
                        getDataAct(mActivityId);
                        return;
                    }
                    //去支付回放费用
                    Bundle args = new Bundle();
                    args.putString("intent_extra", actDetailsBean.getPlayback_price_string());
                    args.putInt("intent_type", 98);
                    args.putString("intent_id", actDetailsBean.getId());
                    // Request code 11001 makes onActivityResult reload the details and show the
                    // post-payment dialog on RESULT_OK.
                    ActivityNavigator.startActivityWithRequest(activity, PayTouGuTongActivity.class, args, 11001);
                }
                break;
            case R.id.act_details_state://发起直播
                String stateButtonType = actDetailsBean.getButton_type();

                // liveState labels these two codes as ended states, so taps on them are ignored
                // before any login checks run.
                if (stateButtonType.equals("2") || stateButtonType.equals("6")) {
                    return;
                }


                // The login and real-name checks apply only when the activity requires them; each
                // shows its own dialog and aborts the click on failure.
                if (actDetailsBean.getIs_need_legalized()) {//活动需要账号实名认证
                    if (!AppUtils.ensureLoggedInWithDialog(activity)) return;
                    if (!AppUtils.ensureLegalizedWithDialog(activity)) return;
                }
                // "9" and "10" both show launch options; for "10", liveState also shows the second
                // button used for replay generation.
                if (stateButtonType.equals("9") || stateButtonType.equals("10")) {//1点击发起直播，开始直播
                    ActivityNavigator.showLiveOptions(activity, actDetailsBean.getId());
                } else if (stateButtonType.equals("4")) {//观看直播
                    recordASign("1");//1 点击观看直播，观看直播
                    ActivityNavigator.openWebNew(activity, "观看直播", actDetailsBean.getDetail_url());
                } else if (stateButtonType.equals("5")) {//直播回看，回看视频
                    lookBack();
                } else if (stateButtonType.equals("1") || stateButtonType.equals("7") || stateButtonType.equals("8")) {
                    Bundle args = new Bundle();
                    args.putInt("intent_type", 2);
                    args.putSerializable("intent_data", actDetailsBean.getSimpBean());
                    ActivityNavigator.startActivityWithRequest(activity, JoinActActivity.class, args, 11000);
                } else if (stateButtonType.equals("3")) {
                    // Same flow as the "7" branch, but this reads the tag of act_details_state,
                    // the button this case is bound to.
                    if (AppUtils.ensureLoggedIn()) {
                        if ((Boolean) view.getTag()) {//已可进入直播间则直接观看，否则快速报名
                            fastApplyAct(true);
                        } else {
                            fastApplyAct(false);
                        }
                    }
                } else if (stateButtonType.equals("12")) {//去开通投顾通vip
                    if (AppUtils.checkLegalize(activity)) {
                        ActivityNavigator.openWebNew(activity, "", UrlBuilder.buildVipOpenUrl());
                    }
                } else if (stateButtonType.equals("13")) {//观看回放
                    lookBack();
                }
                break;
            // Share branch: live items use ShareDialog2, and other items offer a choice only when
            // isCan_share_to_investor is true.
            case R.id.trdiong_kefu://分享
                if (actDetailsBean == null) {
                    AppUtils.showToast("详情未加载成功");
                    getDataAct(mActivityId);
                    return;
                }
                if (!AppUtils.ensureLoggedIn()) return;
                if (actDetailsBean.is_live()) {
                    ShareDialog2 shareDialog = new ShareDialog2(activity, new ShareDialog2.Info(actDetailsBean.getId(), actDetailsBean.getCompere(), actDetailsBean.getLogo(), actDetailsBean.getPoster_date_time(), actDetailsBean.getSource(), actDetailsBean.getLive_tag_id(), actDetailsBean.getShare_info()));
                } else {
                    //可分享给投资者时，让用户选择发送客户或发送理财师
                    if (actDetailsBean.isCan_share_to_investor()) {
                        DialogHelper.init(this);
                        ArrayList entries = new ArrayList<>();
                        entries.add("发送客户");
                        entries.add("发送理财师");
                        DialogHelper.createListDialog(entries, new ItemClickListener() {
                            @Override
                            public void onItemClick(CharSequence item, int position) {
                                // Position 1 is the second entry and opens the course share
                                // dialog; position 0 logs a statistics event and then shares the
                                // share_info page with the "only" argument.
                                if (position == 1) {//发送理财师
                                    new ShareCourseDialog(activity, new ShareCourseDialog.Info(actDetailsBean.getId(), actDetailsBean.getShare_info(), 1, actDetailsBean.getShare_poster(), actDetailsBean.getActivity_poster_type()));
                                } else {
                                    onStatistics("activity_detail:send_to_investor:click", actDetailsBean.getId());
                                    WeChatShare2.shareWebpage(actDetailsBean.getShare_info(), "only");
                                }
                            }
                        }).setCancelable(true, true).show();
                    } else {
                        new ShareCourseDialog(activity, new ShareCourseDialog.Info(actDetailsBean.getId(), actDetailsBean.getShare_info(), 1, actDetailsBean.getShare_poster(), actDetailsBean.getActivity_poster_type()));
                    }
                }
                break;
        }
    }

    /**
     * Asks for confirmation and sends the delete request from the handler's onStop callback;
     * onStart is left empty.
     */
    private void deleteLive() {
        DialogHelper.init(activity);
        DialogHelper.confirm("确认删除此直播？", new ActionHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                HashMap<String, String> params = new HashMap<>();
                params.put("activity_id", actDetailsBean.getId());
                enqueueCall(RetrofitClient.getService(ApiService.class).deleteOwnerActivity(params), new ToastCallback<String>() {

                    @Override
                    public void onResponse(String s) {
                        super.onResponse(s);
                        // The finish override sets RESULT_OK, so the screen that opened this page
                        // gets a result after a deletion.
                        finish();
                    }
                });
            }
        }).setCancelText("取消").setConfirmText("确认").setTitle("").show();
    }


    /**
     * 快速报名
     *
     * @param isSkip true 时不再报名，直接观看直播
     */
    private void fastApplyAct(boolean isSkip) {
        // With isSkip true, no request is made; the watch page opens on detail_url directly.
        if (isSkip) {//观看线上直播
            ActivityNavigator.openWebNew(activity, "观看直播", actDetailsBean.getDetail_url());
        } else {
            // Fast registration payload: activity_id plus apply_source 2 and apply_type 1, sent as
            // integers.
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("activity_id", actDetailsBean.getId());
            maps.put("apply_source", 2);
            maps.put("apply_type", 1);
            showLoding("");
            RetrofitClient.enqueue(RetrofitClient.getService(ApiService.class).addFastApply(maps), new ToastCallback<Object>() {
                @Override
                public void onResponse(Object o) {
                    super.onResponse(o);
                    Bundle args = new Bundle();
                    args.putInt("intent_type", 1);
                    args.putSerializable("intent_data", actDetailsBean.getSimpBean());
                    // On success, opens the success screen and then reloads so the buttons reflect
                    // the registration; the loading indicator is hidden in onAfter whatever the
                    // outcome.
                    ActivityNavigator.launchActivity(activity, JoinActSuccessActivity.class, args);
                    getDataAct(mActivityId);//刷新直播状态
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    hide();
                }
            });
        }
    }

    //获取活动详情
    private void getDataAct(String mActivityId) {
        // Loads the details by id, showing the loading indicator in onBefore and hiding it in
        // onAfter.
        enqueueCall(RetrofitClient.getService(ApiService.class).getActivityDetail(mActivityId), new ToastCallback<ActDetailsBean>() {
            @Override
            public void onResponse(ActDetailsBean actDetailsBean) {
                super.onResponse(actDetailsBean);
                LiveDetailsActivity.this.actDetailsBean = actDetailsBean;
                // invalidateOptionsMenu makes onCreateOptionsMenu run again with the new
                // isShowMenu, so the edit/delete entry follows the latest data.
                isShowMenu = LiveDetailsActivity.this.actDetailsBean.isIs_live_by_me();//是否展示编辑键 显示删除（我的直播才会有）
                invalidateOptionsMenu();
                initSetDateView();
                // Both tags are reset after rendering. CountDownTimer ticks arrive as later
                // main-thread messages, so the first onTick already sees false here, and the
                // "enter room" state is recomputed from scratch on each load.
                LiveDetailsActivity.this.act_details_live.setTag(false);
                LiveDetailsActivity.this.act_details_state.setTag(false);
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

    private void initSetDateView() {
        if (actDetailsBean == null) {
            return;
        }
        // time_stamp holds the seconds until the start. If it fails to parse, the value stays 0
        // and the countdown is hidden rather than the page failing.
        long time = 0;//时间戳（秒）
        try {
            time = Long.valueOf(actDetailsBean.getTime_stamp());
        } catch (Exception e) {
        }
        //判断显示时间
        if (time > 0) {//大于0才显示(时间戳单位是秒)
            // For example, a time_stamp of "3600" creates a 3,600,000 ms timer that ticks every
            // 1000 ms and shows the remaining duration on each tick.
            act_details_time.setVisibility(View.VISIBLE);
            // setAlpha works on a 0–255 scale, so 150 makes the countdown background partly
            // transparent.
            act_details_time.getBackground().setAlpha(150);//设置背景透明
            act_details_time.setText("直播还剩" + DateUtils.formatDuration(time * 1000) + "即将开始");
            // Cancelling before replacing keeps repeated reloads from leaving several timers
            // running and writing to the same views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(time * 1000, 1000) {
                public void onTick(long millisUntil) {
                    // count_down_time is in seconds. With 300, a tick at 299,000 ms is below
                    // 300,000, so the matching button switches to the "enter room" label; the tag
                    // check makes the switch happen once.
                    if (actDetailsBean.getCount_down_time() > 0 && millisUntil < actDetailsBean.getCount_down_time() * 1000) {//临近开播，显示进入直播间
                        if (actDetailsBean.getButton_type().equals("7") && !(boolean) act_details_live.getTag()) {
                            act_details_live.setTag(true);
                            act_details_live.setText("进入直播间");
                        }
                        if (actDetailsBean.getButton_type().equals("3") && !(boolean) act_details_live.getTag()) {
                            act_details_state.setTag(true);
                            act_details_state.setText("进入直播间");
                        }
                    }
                    act_details_time.setText("直播还剩" + DateUtils.formatDuration(millisUntil) + "即将开始");
                }

                // When the countdown ends, the banner is hidden and the details are reloaded so
                // the server's new button_type drives the buttons.
                public void onFinish() {
                    act_details_time.setVisibility(View.GONE);
                    getDataAct(mActivityId);
                }

            }.start();
        } else {
            act_details_time.setVisibility(View.GONE);
        }
        Glide.with(activity).load(actDetailsBean.getLogo()).apply(GlideOptions.placeholderOptions()).into(act_details_img);
        tv_article_title.setText(actDetailsBean.getName());
        tv_browse.setText("浏览量:" + actDetailsBean.getBrowse_number());//浏览量
        tv_share_number.setText("转发：" + actDetailsBean.getForward_number());//转发量
        tv_sign_up.setText("报名量:" + actDetailsBean.getEnroll_number());//报名量
        tv_live_time.setText(actDetailsBean.getDate_time());//直播时间
        tv_speaker.setText(actDetailsBean.getCompere());//主讲人
        iv_authentication.setVisibility(actDetailsBean.getIs_need_legalized() ? View.VISIBLE : View.GONE);//是否身份认证
        //活动详情内容多个富文本，控制图片自适应屏幕
        act_details_html.loadDataWithBaseURL(null, HtmlImageUtil.scaleImages(actDetailsBean.getDescription_html()), "text/html", "utf-8", null);
        liveState(actDetailsBean.getButton_type());//按钮状态
        // Clearing first keeps reloads from duplicating tags. Empty entries are skipped, and each
        // chip gets 10dp text, 8/2 dp padding and a 6dp right margin before setProductTypeStyle
        // styles it by its text.
        ll_item_tags.removeAllViews();
        for (String tad : actDetailsBean.getActivity_tag_list()) {//标签
            if (TextUtils.isEmpty(tad)) continue;
            TextView textView = new TextView(activity);
            textView.setText(tad);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);//设置大小text
            textView.setPadding(ScreenUtils2.dpToPx(8), ScreenUtils2.dpToPx(2), ScreenUtils2.dpToPx(8), ScreenUtils2.dpToPx(2));
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ScreenUtils2.dpToPx(6);
            textView.setLayoutParams(layoutParams);
            ll_item_tags.addView(textView);
            HomeDialogHelper.setProductTypeStyle(tad, textView);
        }
    }

    /**
     * Sizes the banner and wires the two tabs to the scroll position; onCreate must call it before
     * data arrives.
     */
    private void initView() {
        //设置宽高
        ViewGroup.LayoutParams layoutParams = act_details_img.getLayoutParams();
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) ll_banner_top.getLayoutParams();
        // The image height is 8/15 of the shorter screen side: 1080 px gives 576 px, and the
        // overlay then starts at 576 px minus 10 dp, overlapping the image bottom.
        layoutParams.height = ScreenUtils2.getMinScreenSide() * 8 / 15;
        layoutParams1.topMargin = layoutParams.height - ScreenUtils2.dpToPx(10);
        /*TabLayout*/
        tabLayout.setTag(false);//点击tabLayout滑动NestedScrollView是不需要回调
        tabLayout.addTab(tabLayout.newTab().setText("活动").setTag("0"), 0);
        tabLayout.addTab(tabLayout.newTab().setText("详情").setTag("1"), 1);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ((boolean) tabLayout.getTag()) {//通过NestedScrollView滑动改变tabLayout不需要回调滑动
                    tabLayout.setTag(false);
                    return;
                }
                if (tab.getTag().equals("0")) {
                    // The scroll view's tag stores the target Y; while it is non-null,
                    // scrollChange leaves the tabs alone until the smooth scroll lands on that
                    // value.
                    mNestedScrollView.setTag(0);
                    mNestedScrollView.smoothScrollTo(0, 0);
                } else {
                    int[] locations1 = new int[2];
                    tabLayout.getLocationInWindow(locations1);
                    int[] locations2 = new int[2];
                    tv_info_title.getLocationInWindow(locations2);
                    // sY is how far the info title sits below the tab bar's bottom in window
                    // coordinates. With the title at 1500, the tab bar top at 200 and its height
                    // 100, sY is 1200, and the target becomes the current scrollY plus 1200.
                    int sY = locations2[1] - (locations1[1] + tabLayout.getHeight());//偏移量
                    mNestedScrollView.setTag(mNestedScrollView.getScrollY() + sY);//滑动的Y轴坐标点
                    mNestedScrollView.smoothScrollTo(0, mNestedScrollView.getScrollY() + sY);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so older devices use
        // NestedScrollView's own listener type; both forward to scrollChange.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, positionY, oldScrollX, oldScrollY) -> handleScrollChange(v, scrollX, positionY, oldScrollX, oldScrollY));
        } else {//低版本使用NestedScrollView自身的监听
            mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, positionY, oldScrollX, oldScrollY) -> handleLegacyScrollChange(v, scrollX, positionY, oldScrollX, oldScrollY));
        }
    }

    //记录观看直播或者回看
    private void recordASign(String type) {
        // Fire-and-forget request with no callback; callers pass "1" when watching live and "3"
        // for replay.
        enqueueCall(RetrofitClient.getService(ApiService.class).frontSign(mActivityId, type), null);
    }

    /**
     * After a user scroll (tag null), selects tab 0 while the info title is at or below the
     * toolbar bottom, and tab 1 otherwise. The early returns matter: reselecting the current tab
     * fires onTabReselected, not onTabSelected, so the true tag would never be cleared and would
     * swallow the next real tab tap.
     */
    private void scrollChange(NestedScrollView v, int positionY, int oldPositionY) {
        if (mNestedScrollView.getTag() == null) {
            int[] locations1 = new int[2];
            toolbar.getLocationInWindow(locations1);
            int pointY1 = locations1[1] + toolbar.getHeight();
            int[] locations2 = new int[2];
            tv_info_title.getLocationInWindow(locations2);
            int currentSelectedPosition = tabLayout.getSelectedTabPosition();
            if (locations2[1] >= pointY1) {
                if (currentSelectedPosition == 0) return;
                tabLayout.setTag(true);//防止tabLayout点击多次回调滑动回调监听
                tabLayout.getTabAt(0).select();
            } else {
                if (currentSelectedPosition == 1) return;
                tabLayout.setTag(true);//防止tabLayout点击多次回调滑动回调监听
                tabLayout.getTabAt(1).select();
            }
        } else {
            // Once a tab-driven scroll reaches the stored target, the tag is cleared so
            // scroll-to-tab syncing resumes.
            if (positionY == (int) mNestedScrollView.getTag()) {
                v.setTag(null);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.module_activity_live_details;
    }

    //更改状态
    private void updateActStatue() {
        // The loading indicator is hidden separately in the error, failure and success paths; only
        // success reloads the details.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).
                updatePlayStatus(actDetailsBean.getId()), new ToastCallback<Object>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hide();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                hide();
            }

            @Override
            public void onResponse(Object data) {
                super.onResponse(data);
                hide();
                getDataAct(mActivityId);
            }

        });
    }

    //设置按钮状态显示
    public void liveState(String state) {
        act_details_live.setVisibility(View.GONE);
        act_details_state.setVisibility(View.VISIBLE);
        switch (state) {
            case "1":
                act_details_state.setText("立即报名");
                act_details_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_blue_radio20);
                break;
            case "2":
                act_details_state.setText("活动已结束");
                act_details_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_gary_radio20);
                break;
            case "3":
                act_details_state.setText("开播提醒");
                act_details_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_blue_radio20);
                break;
            case "4":
                act_details_state.setText("观看直播");//跳转到观看页面
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_blue_radio20);
                break;
            case "5":
                act_details_state.setText("直播回看");
                act_details_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_blue_radio20);
                break;
            case "6":
                act_details_state.setText("直播已结束");
                act_details_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_gary_radio20);
                break;
            case "7":
                act_details_state.setText("报名线下活动");
                act_details_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_blue_radio20);
                act_details_live.setVisibility(View.VISIBLE);
                act_details_live.setText("开播提醒");
                act_details_live.setWidth(ScreenUtils2.dpToPx(88));
                act_details_live.setBackgroundResource(R.drawable.module_shape_d0e3ff_radio20);
                break;
            case "8":
                act_details_state.setText("报名线下活动");
                act_details_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_blue_radio20);
                act_details_live.setVisibility(View.VISIBLE);
                act_details_live.setText("观看直播");
                act_details_live.setWidth(ScreenUtils2.dpToPx(88));
                act_details_live.setBackgroundResource(R.drawable.module_shape_d0e3ff_radio20);
                break;
            case "9":
                act_details_state.setText("发起直播");//跳转到发起页面
                act_details_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_blue_radio20);
                break;
            case "10":
                act_details_live.setVisibility(View.VISIBLE);
                act_details_live.setText("生成回放");
                act_details_live.setBackgroundResource(R.drawable.module_shape_d0e3ff_radio20);
                act_details_state.setText("发起直播");
                act_details_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_blue_radio20);
                break;
            case "11":
                act_details_state.setText("发起直播");
                act_details_state.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_gary_radio20);
                break;
            case "12":     //付费回放：回看价格与开通会员
                // Two-line label on the live button: the playback price at 14dp and "回看直播" at
                // 10dp, in a fixed 76dp width.
                SpanTextBuilder.create()
                        .appendStyled(actDetailsBean.getPlayback_price_string(), ScreenUtils2.dpToPx(14), getResources().getColor(prinotor.com.admini.ittade.R.color.white))
                        .appendStyled("\n回看直播", ScreenUtils2.dpToPx(10), getResources().getColor(prinotor.com.admini.ittade.R.color.white))
                        .applyTo(act_details_live);
                act_details_live.setBackgroundResource(R.drawable.module_shape_live_blue_radio20);
                act_details_live.setVisibility(View.VISIBLE);
                act_details_live.setWidth(ScreenUtils2.dpToPx(76));
                act_details_live.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                // vip_sum comes from the collect preferences and defaults to an empty string, in
                // which case only the "/年" text appears before the member line.
                SpanTextBuilder.create()
                        .appendStyled(AppUtils.getCollectPrefs().getString("vip_sum", ""), ScreenUtils2.dpToPx(14), getResources().getColor(R.color.color_3d260b))// 字体颜色文字大小
                        .appendStyled("/年 开通会员\n投顾通会员全场直播免费看", ScreenUtils2.dpToPx(10), getResources().getColor(R.color.color_3d260b))// 字体颜色文字大小
                        .applyTo(act_details_state);
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_vip_radio20);
                act_details_state.setWidth(ScreenUtils2.dpToPx(152));
                break;
            case "13": //vip状态
                act_details_live.setVisibility(View.GONE);

                // The VIP state shows free viewing followed by the original playback price, struck
                // through.
                SpanTextBuilder.create()
                        .appendStyled("投顾通会员免费看", ScreenUtils2.dpToPx(16), getResources().getColor(R.color.color_3d260b))
                        .appendStyledStrike("原价" + actDetailsBean.getPlayback_price_string(), true, ScreenUtils2.dpToPx(12), getResources().getColor(R.color.color_3d260b))
                        .applyTo(act_details_state);
                act_details_state.setBackgroundResource(R.drawable.module_shape_live_vip_radio20);
                break;
            default:
                act_details_state.setVisibility(View.GONE);
                act_details_live.setVisibility(View.GONE);
                break;
        }
    }

    //直播回看
    public void lookBack() {
        recordASign("3");//3 直播回看
        HashMap map = new HashMap<>();
        map.put("sourceId", actDetailsBean.getId());
        map.put("type", "3");
        ActivityNavigator.openWebPage(activity, 1634, "观看回播", actDetailsBean.getDetail_url(), map);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflated only for the owner's live item; otherwise the toolbar shows no settings entry.
        if (isShowMenu) {
            getMenuInflater().inflate(R.menu.meun_activity_seek, menu);
            menu.findItem(R.id.menu_activity_title).setIcon(R.mipmap.module_pro_house_setting1);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns matter: 11000 is the registration flow and 11001 the playback
        // payment, which also shows the confirmation dialog.
        if (RESULT_OK == resultCode) {
            if (requestCode == 11000) {
                getDataAct(mActivityId);
            } else if (requestCode == 11001) {
                //回放支付完成，刷新详情并弹框
                getDataAct(mActivityId);
                liveDetDialogPay(activity);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "intent_track" extra is filled with this page's id and visit event before the
        // statistics call, so downstream screens find a parent.
        Bundle args = getIntent().getExtras();
        mActivityId = args.getString("intent_id", null);
        if (!args.containsKey("intent_track")) {
            HashMap<String, String> trackMap = new HashMap<>();
            trackMap.put("parent_id", mActivityId);
            trackMap.put("parent_event", "activity_detail:init:visit");
            getIntent().putExtra("intent_track", trackMap);
        }
        onStatistics("activity_detail:init:visit", mActivityId);

        // With no id, the page stops before initView and initCharDates, but onResume still calls
        // getDataAct.
        if (TextUtils.isEmpty(mActivityId)) {
            AppUtils.showToast("初始化数据失败");
            return;
        }
        initView();
        initCharDates();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so states changed elsewhere are refetched; in
        // the first pass it runs after onCreate has set up the views.
        getDataAct(mActivityId);//执行时间 在initView之后
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from triggering a reload after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void finish() {
        // Every exit, including back navigation, reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // "编辑" is listed only when isIs_update_live is true, and "删除" is always the last entry.
        // The last index therefore deletes, and index 0 with editing allowed opens
        // ActLiveAddActivity with the id as "intent_data".
        if (actDetailsBean == null) return false;

        DialogHelper.init(activity);
        ArrayList charSequenceList = new ArrayList<>();
        if (actDetailsBean.isIs_update_live()) {
            charSequenceList.add("编辑");
        }
        charSequenceList.add("删除");
        DialogHelper.createListDialog(charSequenceList, new ItemClickListener() {
            @Override
            public void onItemClick(CharSequence item, int position) {
                if (position == charSequenceList.size() - 1) { //删除
                    deleteLive();
                } else if (position == 0) {
                    if (actDetailsBean.isIs_update_live()) {
                        Bundle args = new Bundle();
                        args.putString("intent_data", actDetailsBean.getId());
                        ActivityNavigator.launchActivity(activity, ActLiveAddActivity.class, args);
                    } else {
                        deleteLive();
                    }
                }
            }
        }).setCancelable(true, true).show();

        return true;
    }

    //回放支付成功后的弹框
    public void liveDetDialogPay(BaseActivity activity) {
        // The layout is set after show() and the views are looked up on the dialog; with
        // cancel-on-touch-outside and back both disabled, only the two buttons close it.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        dialog.show();
        dialog.setContentView(R.layout.module_dialog_live_details_pay);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        View tv_cancel = dialog.findViewById(R.id.tv_cancel);
        View tv_confirm = dialog.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm logs the click, opens the replay through lookBack and closes the dialog;
                // cancel only logs and closes.
                ClickTracker.trackViewOnClick(v);
                lookBack();
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                dialog.dismiss();
            }
        });

    }

    //获取直播群聊信息
    public ChatGroupListBean chatGroupListBean = null;

    public void initCharDates() {
        // Requests chat-room info for this activity with the type argument "2".
        enqueueCall(RetrofitClient.getService(ApiService.class).getIMChatRol(mActivityId, "2"), new ToastCallback<ChatRolInfo>() {
            private void onMarqueeItemClick(int position, View view) {
                if (AppUtils.ensureLoggedIn() && AppUtils.checkLegalize(activity)) {//检查合法性
                    ChatGroupNavigator.openChat(activity, chatGroupListBean);
                }
            }

            @Override
            public void onResponse(ChatRolInfo chatRolInfo) {
                super.onResponse(chatRolInfo);
                if (chatRolInfo == null) {
                    return;
                }
                // An empty count is shown as "0" instead of leaving a blank in the label.
                String count = "0";
                if (!TextUtils.isEmpty(chatRolInfo.getCount())) {
                    count = chatRolInfo.getCount();
                }
                home_tv_im_info.setText(count + "人正在热聊：");
                chatGroupListBean = new ChatGroupListBean();
                chatGroupListBean.setId(chatRolInfo.getChat_group_id());
                chatGroupListBean.setChat_group_name(chatRolInfo.getChat_group_name());
                chatGroupListBean.setTopic(chatRolInfo.getTopic());

                ArrayList list = chatRolInfo.getSimple_msg_vo_list();
                // With no messages the marquee row is hidden, but chatGroupListBean is already
                // set, so the chat entry still works.
                if (list == null || list.size() == 0) {
                    marqueeLin.setVisibility(View.GONE);
                    return;
                }
                marqueeLin.setVisibility(View.VISIBLE);

                MultiItemTypeAdapter marqueeAdapter = new MultiItemTypeAdapter<>(activity, list);
                marqueeAdapter.addItemViewDelegate(new MultiTextAdapter(activity));
                // Any marquee item opens the same group after the login and legality checks; the
                // position is not used.
                marqueeAdapter.setOnItemClickListener((position, view) -> onMarqueeItemClick(position, view));
                marqueeView.setAdapter(marqueeAdapter);
            }
        });
    }
}
