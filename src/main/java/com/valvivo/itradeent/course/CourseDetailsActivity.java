/*
 * Shows one course's details screen with an embedded video player, a two-tab lesson list and
 * introduction pager, a price or play button, and a live chat teaser fed by a scrolling message
 * strip. onCreate reads the course id from the intent, then starts two independent requests:
 * getData loads the course and, once it arrives, setDateview fills the header, builds the pager
 * and picks the button state; initCharDates loads the chat group summary. The studyDetails,
 * pageAdapter and chatGroupListBean fields stay null until their responses arrive, so click
 * handlers guard on them. Lessons are played through playItem, which updates the header to
 * describe the chosen lesson. Rotation and back presses toggle between a portrait layout and a
 * landscape full-screen player.
 */
package com.valvivo.itradeent.course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.lanbemex.videoview.widgets.MmediaController;
import com.lanbemex.videoview.widgets.VideoView;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.chat.bean.ChatGroupListBean;
import com.dalmevan.itrade_bean.base.ChatRolInfo;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.prinotor.itrade.api.bean.jsonbean.JsonStudyDetails;
import com.prinotor.itrade.api.bean.jsonbean.Study_lesson;
import com.prinotor.itrade.ui.view.ColorFlipPagerTitleView;
import com.valvivo.itradeent.home.MultiDelegateAdapter;
import com.valvivo.itradeent.paymoney.PaySelectActivity;
import com.valvivo.itradeent.widget.ShareCourseDialog;
import com.xj.marqueeview.MarqueeView;

import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import chat.ChatGroupNavigator;

import app.adapter.PageAdapter;
import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.common.UrlBuilder;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.media.HomeDialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import app.chart.CenteredImageSpan;

import com.gyf.immersionbar.ImmersionBar;

import tracking.ClickTracker;

import com.xj.marqueeview.base.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Screen reachable by the router path below; it expects an "id" string extra and optionally an
 * "intent_type" boolean and an "intent_data" string that together override the title.
 */
@Route(path = "/app/CourseDetailsActivity")
public class CourseDetailsActivity extends ToolbarActivity {
    @BindView(R.id.videoView)
    public VideoView videoView;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.ll_detail)
    public LinearLayout ll_detail;
    @BindView(R.id.player_parent)
    public RelativeLayout player_parent;
    @BindView(R.id.iv_play_icon)
    public View iv_play_icon;
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;

    @BindView(R.id.act_ency_bottom)
    public View act_ency_bottom;

    /**
     * Built in onCreate after the bound views exist; drives cover, title bar and layout swaps
     * around videoView and handles the portrait/landscape switch.
     */
    public MmediaController mmediaController;


    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;

    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;


    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;

    @BindView(R.id.marqueeLin)
    public LinearLayout marqueeLin;

    @BindView(R.id.home_tv_im_info)
    public TextView home_tv_im_info;

    /**
     * Stays null until the chat summary response arrives; the chat entry click returns early while
     * it is null.
     */
    public ChatGroupListBean chatGroupListBean = null;

    @BindView(R.id.iv_open_vip)
    public ImageView iv_open_vip;

    @BindView(R.id.rl_money)
    public FrameLayout rl_money;

    @BindView(R.id.tv_sum_money)
    public TextView tv_sum_money;

    @BindView(R.id.tv_charge_type)
    public TextView tv_charge_type;

    @BindView(R.id.act_details_title)
    public TextView tv_details_title;

    @BindView(R.id.act_collect_count)
    public TextView tv_fav_num;

    @BindView(R.id.act_browse_count)
    public TextView tv_look_num;

    @BindView(R.id.tv_time)
    public TextView tv_time;

    /**
     * 喜欢
     */
    @BindView(R.id.act_details_enshrine)
    public ImageView iv_fav;


    @BindView(R.id.act_details_housing)
    public TextView tv_tag;


    @BindView(R.id.tv_speaker)
    public TextView tv_speaker;

    @BindView(R.id.tv_sum_hint)
    public TextView tv_sum_hint;


    /**
     * Portrait-only content block, hidden while the player is in landscape.
     */
    @BindView(R.id.rl_content)
    public View rl_content;

    /**
     * Read from the "intent_type" extra; when true and "intent_data" is non-empty, that extra
     * replaces the server title in the toolbar.
     */
    private boolean isFav;
    private String id;
    /**
     * Null until getData succeeds; setDateview, getFragments and playFirstCourse all read it.
     */
    private JsonStudyDetails studyDetails;
    /**
     * Tab titles; their order must match the fragment order in getFragments, where index 0 is the
     * lesson list fragment.
     */
    private String[] mTitles = {"课程列表", "课程介绍"};
    private List<String> mDataList = Arrays.asList(mTitles);
    /**
     * Null until setDateview runs, which is why playFirstCourse checks it before touching page 0.
     */
    public PageAdapter pageAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_coursedetails;
    }

    private void onPlayIconClicked(View view) {
        //play first course
        playFirstCourse();

    }

    private void getData(String id) {
        // The loading dialog is shown in onBefore and removed in onAfter, so it is dismissed
        // whether the request succeeds or fails.
        enqueueCall(RetrofitClient.getService(ApiService.class).getStudyDetail(id), new ToastCallback<JsonStudyDetails>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onResponse(JsonStudyDetails response) {
                super.onResponse(response);
                // Stored before setDateview because that method and the fragments it creates read
                // this field instead of taking a parameter.
                studyDetails = response;
                String intentData = getIntent().getStringExtra("intent_data");
                if (isFav && !TextUtils.isEmpty(intentData)) {
                    CourseDetailsActivity.this.setTitle(intentData);
                } else {
                    CourseDetailsActivity.this.setTitle(response.getTitle());
                }
                setDateview();
            }
        });
    }

    private List<BaseFragment> getFragments() {
        // Fragment2 is added first so that page 0 shows the lesson list under the first title;
        // playFirstCourse casts page 0 to CoutseDetailsFragment2 and would fail if this order
        // changed.
        List<BaseFragment> baseFragments = new ArrayList<>();
        BaseFragment coutseDetailsFragment1 = CoutseDetailsFragment1.newInstance(studyDetails);
        BaseFragment coutseDetailsFragment2 = CoutseDetailsFragment2.newInstance(studyDetails);
        baseFragments.add(coutseDetailsFragment2);
        baseFragments.add(coutseDetailsFragment1);
        return baseFragments;
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles evenly across the indicator width rather than letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.mainBlack));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.mainBlue));
                colorFlipPagerTitleView.setTextSize(16.0f);
                // Selecting a title jumps to that page without the swipe animation; the pager and
                // indicator stay in step through ViewPagerHelper.bind below.
                colorFlipPagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return colorFlipPagerTitleView;
            }

            private void selectPage(int index, View v) {
                mViewPager.setCurrentItem(index, false);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 30dp width set below instead of
                // stretching it to the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.mainBlue));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void playFirstCourse() {
        // Does nothing until the course and pager exist or when the course has no lessons, so an
        // early tap on the play icon is silently ignored.
        if (null == studyDetails || pageAdapter == null) return;
        List<Study_lesson> study_lesson_vo_list = studyDetails.getStudy_lesson_vo_list();
        if (null == study_lesson_vo_list || study_lesson_vo_list.size() == 0) return;
        // Page 0 is the lesson list fragment; purchaseOrPlay(0) asks it to handle its first
        // lesson, and the overlay play icon is hidden afterwards.
        CoutseDetailsFragment2 fragment2 = (CoutseDetailsFragment2) pageAdapter.getItem(0);
        fragment2.purchaseOrPlay(0);
        iv_play_icon.setVisibility(View.GONE);
    }

    private void setDateview() {
        // The tag view is only made visible here, never hidden, so a missing tag leaves it in
        // whatever state the layout gives it.
        if (!TextUtils.isEmpty(studyDetails.getTag_name())) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(studyDetails.getTag_name());
        }

        if (TextUtils.isEmpty(studyDetails.getCompere())) {
            tv_speaker.setVisibility(View.GONE);
        } else {
            tv_speaker.setText(studyDetails.getCompere());
            tv_speaker.setVisibility(View.VISIBLE);
        }

        Glide.with(activity).load(studyDetails.getCover_img()).apply(GlideOptions.placeholderOptions()).into(iv_cover);

        // The header title starts as the course title; playItem later replaces it with the
        // selected lesson's title.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(studyDetails.getTitle());
        setTitleText(spannableStringBuilder, studyDetails.getCharge_type());


        // An empty play count or favorite count from the server is shown as "0" rather than an
        // empty string.
        tv_look_num.setText("播放量" + (TextUtils.isEmpty(studyDetails.getTotla_play_number()) ? "0" : studyDetails.getTotla_play_number()));
        String favoriteNum = "0";
        if (!TextUtils.isEmpty(studyDetails.getFavorite_number())) {
            favoriteNum = studyDetails.getFavorite_number();
        }
        tv_fav_num.setText("收藏" + favoriteNum);
        tv_time.setText(studyDetails.getCreate_at());
        // The indicator and pager are built only after the response, because the fragments are
        // created from studyDetails.
        initMagicIndicator();

        pageAdapter = new PageAdapter(getSupportFragmentManager(), getFragments());
        mViewPager.setAdapter(pageAdapter);
        // A limit of 3 covers both pages, so neither fragment is destroyed while switching tabs.
        mViewPager.setOffscreenPageLimit(3);

        //判断付费类型
        if (studyDetails.isIs_show_open_vip_button()) {
            //您现在还不是vip会员 购买vip | 免费观看所有vip课程
            rl_money.setVisibility(View.VISIBLE);
            // Three mutually exclusive states are checked in order: the VIP offer takes precedence
            // over a paid course, and anything else is treated as free and playable.
            rl_money.setBackgroundResource(R.drawable.module_shape_live_vip_radio20);
            tv_sum_hint.setVisibility(View.GONE);
            // The price line uses the "vip_sum" value stored in shared preferences, falling back
            // to an empty string, so the label reads just the prefix when it was never saved.
            SpanTextBuilder.create()
                    .appendStyled("购买:" + AppUtils.getCollectPrefs().getString("vip_sum", ""), ScreenUtils2.dpToPx(14.0F), getResources().getColor(R.color.color_3d260b))
                    .appendStyled("\n免费观看所有VIP课程", ScreenUtils2.dpToPx(10.0F), getResources().getColor(R.color.color_3d260b))
                    .applyTo(tv_sum_money);
        }
        else if (studyDetails.isIf_need_buy()) {
            // Paid course: the hint is shown and the button is either a disabled "already bought"
            // state or an enabled buy button.
            tv_sum_hint.setVisibility(View.VISIBLE);
            rl_money.setVisibility(View.VISIBLE);

            if (studyDetails.isHas_bought_whole_project()) {
                tv_sum_money.setText("已购买");
                rl_money.setBackgroundResource(R.drawable.shape_99_corners_20);
                // Disabling the frame stops the purchase click from being delivered once the whole
                // course is owned.
                rl_money.setEnabled(false);
                //课程已购买
            } else {
                // When the sale price equals the list price a single line is shown; otherwise the
                // sale price is followed by the list price on a second line in grey with a
                // strike-through, e.g. "99" over a struck "199".
                if (studyDetails.getSell_price_str().equals(studyDetails.getPrice_str())) {
                    SpanTextBuilder.create().append(studyDetails.getSell_price_str()).applyTo(tv_sum_money);
                } else {
                    SpanTextBuilder.create().append(studyDetails.getSell_price_str())
                            .appendStrikeColored("\n" + studyDetails.getPrice_str(), getResources().getColor(R.color.color_99), true)
                            .applyTo(tv_sum_money);
                }

                rl_money.setBackgroundResource(R.drawable.module_shape_live_vip_radio20);
                rl_money.setEnabled(true);
                //购买
            }
        } else {
            // Free course: the button reads as a play button and, in onClick, falls through to
            // playFirstCourse.
            tv_sum_hint.setVisibility(View.GONE);
            rl_money.setVisibility(View.VISIBLE);
            tv_sum_money.setText("播放课程");
            rl_money.setBackgroundResource(R.drawable.shape_gradient_blue);
            //此课程是免费课程 播放
        }

    }

    //全屏
    public void fullScreen(boolean enable) {

        // Entering full screen sets FLAG_FULLSCREEN through the window attributes and lets the
        // layout extend past the screen insets; the else branch clears exactly the same two flags.
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    public void initCharDates() {
        // Fetches the chat group summary for this course id; it runs in parallel with getData and
        // does not depend on studyDetails.
        enqueueCall(RetrofitClient.getService(ApiService.class).getIMChatRol(id, "3"), new ToastCallback<ChatRolInfo>() {

            // Shared by every marquee item: the position and view are ignored and the same group
            // is opened, after the login and verification checks pass.
            private void openChatGroup(int position, View view) {
                if (AppUtils.ensureLoggedIn()) {
                    if (AppUtils.checkLegalize(activity)) {
                        ChatGroupNavigator.open(activity, chatGroupListBean);
                    }
                }
            }

            @Override
            public void onResponse(ChatRolInfo response) {
                super.onResponse(response);
                if (null == response) return;
                // An empty count from the server is shown as "0", followed by the fixed caption in
                // a smaller grey style.
                String count = "0";
                if (!TextUtils.isEmpty(response.getCount())) {
                    count = response.getCount();
                }
                SpanTextBuilder.create()
                        .appendStyled(count, ScreenUtils2.dpToPx(16.0F), Color.parseColor("#FFBF55"))
                        .appendStyled("人正在热聊", ScreenUtils2.dpToPx(12.0F), Color.parseColor("#555555"))
                        .applyTo(home_tv_im_info);
                // The group bean is filled before the message list check, so the chat entry still
                // works when there are no messages to scroll.
                chatGroupListBean = new ChatGroupListBean();
                chatGroupListBean.setId(response.getChat_group_id());
                chatGroupListBean.setChat_group_name(response.getChat_group_name());
                chatGroupListBean.setTopic(response.getTopic());

                ArrayList simple_msg_vo_list = response.getSimple_msg_vo_list();
                // With no messages the whole marquee row is hidden and no adapter is set.
                if (simple_msg_vo_list == null || simple_msg_vo_list.size() == 0) {
                    marqueeLin.setVisibility(View.GONE);
                    return;
                }
                marqueeLin.setVisibility(View.VISIBLE);
                MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<>(activity, simple_msg_vo_list);
                adapter.addItemViewDelegate(new MultiDelegateAdapter(activity));
                adapter.setOnItemClickListener((position, view) -> {
                    openChatGroup(position, view);
                });
                marqueeView.setAdapter(adapter);
            }
        });
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Gives the status bar a fixed light color on top of the base class setup.
        ImmersionBar.with(activity).statusBarColor(R.color.color_f6).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be read before getData, since its response handler consults isFav and
        // the request uses id.
        isFav = getIntent().getBooleanExtra("intent_type", false);
        id = getIntent().getStringExtra("id");
        getData(id);
        initCharDates();
        onStatistics("study_detail:init:visit", id);
        // The favorite icon stays hidden until a lesson is chosen in playItem, since favorites
        // belong to lessons rather than the course.
        iv_fav.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = player_parent.getLayoutParams();
        // The player box is sized to a 16:9 frame on the shorter screen side; on a 1080px side the
        // frame is 1080 * 9 / 16 = 607px (integer division) tall, the box gets 16dp extra, and the
        // details block starts 607px from the top.
        layoutParams.width = ScreenUtils2.getMinScreenSide();
        int height = layoutParams.width * 9 / 16;
        layoutParams.height = height + ScreenUtils2.dpToPx(16.0F);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_detail.getLayoutParams();
        params.topMargin = height;
        iv_play_icon.setOnClickListener(this::onPlayIconClicked);
        // The controller needs the toolbar, cover, player parent, video view and pager so it can
        // swap them when toggling orientation; it is built last because those views must already
        // be bound.
        mmediaController = new MmediaController(this)
                .setTitleBar(toolbar)
                .setCover(iv_cover)
                .setPlayerParent(player_parent)
                .setPlayer(videoView)
                .setContentView(mViewPager)
                .build();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait is decided from the requested orientation, not from newConfig, so any request
        // other than landscape, including unspecified, is treated as portrait.
        boolean isPortrait = getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        mmediaController.switchOrientation(isPortrait);

        // In landscape every view except the player is hidden so the video fills the screen.
        rl_content.setVisibility(isPortrait ? View.VISIBLE : View.GONE);
        act_ency_bottom.setVisibility(isPortrait ? View.VISIBLE : View.GONE);

        mViewPager.setVisibility(isPortrait ? View.VISIBLE : View.GONE);

        tv_title.setTextColor(getResources().getColor(isPortrait ? R.color.color_33 : prinotor.com.admini.ittade.R.color.white));
        toolbar.setBackgroundResource(isPortrait ? prinotor.com.admini.ittade.R.color.white : R.color.transparent);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (isPortrait) {
            // In portrait the app bar is pushed below the toolbar by its measured height; in
            // landscape it starts at the top so the player sits under the transparent toolbar.
            layoutParams.topMargin = toolbar.getMeasuredHeight();
        } else {
            layoutParams.topMargin = 0;
        }
        fullScreen(!isPortrait);
    }

    /**
     * Acquired in onResume and released in onPause so the screen stays bright only while this
     * screen is in the foreground.
     */
    public PowerManager.WakeLock wakeLock;

    @Override
    public void onPause() {
        super.onPause();
        if (null != wakeLock)
            wakeLock.release();
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onResume() {
        super.onResume();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // ON_AFTER_RELEASE keeps the screen on a little longer after release instead of dimming at
        // once; the tag is the class name.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                getClass().getSimpleName());
        wakeLock.acquire();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts playback only when the player reports state 4, complementing onStop, which
        // pauses a video that is playing when the screen leaves view.
        if (videoView.getCurrentState() == 4) {
            videoView.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape the back key first returns to portrait; only a back press in portrait
        // leaves the screen.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this screen, whatever the request code; the payment flow launched
        // from onClick uses code 11000.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @OnClick({R.id.act_details_sign, R.id.act_details_collect, R.id.rl_money, R.id.iv_open_vip, R.id.rlt_chitchat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_details_sign:
                // Sharing requires both loaded details and a logged-in user; content type "1" maps
                // to share kind 2 and every other type to 3.
                if (studyDetails == null) return;
                if (!AppUtils.ensureLoggedIn()) return;
                //分享
                Share_Info share_info = new Share_Info();
                share_info.setShare_title(studyDetails.getTitle());
                share_info.setShare_head_img(studyDetails.getShare_pic());

                ShareCourseDialog.Info info = new ShareCourseDialog.Info(studyDetails.getId(), share_info,
                        studyDetails.getContent_type().equals("1") ? 2 : 3,
                        studyDetails.getShare_poster(), studyDetails.getActivity_poster_type());

                ShareCourseDialog dialog = new ShareCourseDialog(activity, info);
                break;
            case R.id.act_details_collect:
                // This button opens customer service after the login check rather than toggling a
                // favorite.
                if (!AppUtils.ensureLoggedIn()) return;
                AppUtils.openCustomerService(activity);
                break;
            case R.id.iv_open_vip:
                if (AppUtils.ensureLoggedIn()) {
                    if (AppUtils.checkLegalize(activity)) {
                        ActivityNavigator.openWebNew(activity, "", UrlBuilder.buildVipOpenUrl());
                    }
                }
                break;
            case R.id.rl_money:
                //购买和播放第一个视频
                if (!AppUtils.ensureLoggedIn()) return;

                // The VIP and paid branches send the same event and open the payment selection
                // screen with the course details; a free course plays its first lesson instead.
                if (studyDetails.isIs_show_open_vip_button()) {
                    //需要开通vip
                    onStatistics("study_detail:pay_button:click", studyDetails.getId());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", studyDetails);
                    ActivityNavigator.startActivityWithRequest(activity, PaySelectActivity.class, bundle, 11000);

                } else if (studyDetails.isIf_need_buy()) {
                    //需要购买
                    onStatistics("study_detail:pay_button:click", studyDetails.getId());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", studyDetails);
                    ActivityNavigator.startActivityWithRequest(activity, PaySelectActivity.class, bundle, 11000);
                } else {
                    //播放第一门课程
                    playFirstCourse();
                }
                break;
            case R.id.rlt_chitchat:
                //进入聊天室
                if (AppUtils.ensureLoggedIn()) {
                    if (AppUtils.checkLegalize(activity)) {
                        // The chat group is opened only once the summary response has built the
                        // bean; before that the tap is ignored.
                        if (chatGroupListBean == null)
                            return;
                        ChatGroupNavigator.open(activity, chatGroupListBean);
                    }
                }
                break;
        }
    }


    /**
     * Returns false when the lesson cannot be played because login or verification was refused;
     * otherwise updates the player, the favorite icon and the header for this lesson and returns
     * true.
     */
    public boolean playItem(Study_lesson model) {
        //类型1无需登录
        if (model.getObject_advisor() != 1) {
            // Kind 1 needs no login, kind 3 also needs verification via checkLegalize, and every
            // other kind needs only login.
            if (!AppUtils.ensureLoggedIn()) {
                return false;
            } else {
                if (model.getObject_advisor() == 3) {
                    if (!AppUtils.checkLegalize(activity)) {
                        return false;
                    }
                }
            }
        }
        if (iv_play_icon.getVisibility() == View.VISIBLE) {
            iv_play_icon.setVisibility(View.GONE);
        }
        //判断是否是网页
        if (model.getContent_type().equals("3")) {
            videoView.stopPlayback();
            ActivityNavigator.openBrowserPage(activity, "", model.getContent());
        } else {
            String content = model.getContent();
            // The cover is hidden only for an mp4 link or content type "1"; for any other content
            // the cover stays in place while the path is still handed to the player.
            if (!TextUtils.isEmpty(content) && content.endsWith(".mp4")) {
                iv_cover.setVisibility(View.GONE);
            } else if (model.getContent_type().equals("1")) {
                iv_cover.setVisibility(View.GONE);
            }
            videoView.setVideoPath(model.getContent());
            mmediaController.startOnclick();
            mmediaController.showControllerView();
        }
        iv_fav.setVisibility(View.VISIBLE);
        // The icon's selected state mirrors the lesson's favorite flag, and the click handler
        // below reads that state to decide which request to send.
        if (model.getIf_favor()) {
            iv_fav.setSelected(true);
            iv_fav.setImageResource(R.mipmap.ico_hidden);
        } else {
            iv_fav.setSelected(false);
            iv_fav.setImageResource(R.mipmap.ico_no_hidden);
        }
        onStatistics("video_detail:study_lesson:click", model.getId());

        // Lessons of kind 2 and 3 get a colored rounded label in front of the title; other kinds
        // show the plain title.
        if (model.getObject_advisor() == 2) {
            Resources resources = getResources();
            SpannableStringBuilder spannableStringBuilder =
                    SpanTextBuilder.roundedTag(resources.getColor(R.color.color_ff675b), resources.getColor(R.color.color_ff675b), 2, "注册理财师", 10)
                            .append(" " + model.getTitle());
            setTitleText(spannableStringBuilder, model.getCharge_type());
        } else if (model.getObject_advisor() == 3) {
            Resources resources = getResources();
            SpannableStringBuilder spannableStringBuilder =
                    SpanTextBuilder.roundedTag(resources.getColor(R.color.color_fa8500), resources.getColor(R.color.color_fa8500), 2,
                            "认证理财师", 10)
                            .append(" " + model.getTitle());
            setTitleText(spannableStringBuilder, model.getCharge_type());
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(model.getTitle());
            setTitleText(spannableStringBuilder, model.getCharge_type());
        }

        // Lesson counts are shown as returned, with no empty-to-"0" fallback as used for the
        // course header.
        tv_look_num.setText("播放量:" + model.getPlay_number());
        tv_fav_num.setText("收藏:" + model.getFavor_number());
        tv_time.setText(model.getCreated_at());

        // A new listener replaces the previous lesson's listener each time, so favorite requests
        // always target the lesson most recently played.
        iv_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                HashMap<String, String> map = new HashMap<>();
                map.put("study_lession_id", model.getId());
                // A selected icon sends is_favor "false" and an unselected one sends "true"; the
                // icon changes only after a successful response, so a failed request leaves it as
                // it was.
                if (v.isSelected()) {
                    map.put("is_favor", "false");
                    enqueueCall(RetrofitClient.getService(ApiService.class).addStudyLessonFavor(map), new ToastCallback<Object>() {
                        @Override
                        public void onAfter() {
                            super.onAfter();
                            hide();
                        }

                        @Override
                        public void onBefore() {
                            super.onBefore();
                            showLoding("");
                        }

                        @Override
                        public void onResponse(Object response) {
                            super.onResponse(response);
                            iv_fav.setSelected(false);
                            iv_fav.setImageResource(R.mipmap.ico_no_hidden);
                        }
                    });

                } else {
                    map.put("is_favor", "true");
                    enqueueCall(RetrofitClient.getService(ApiService.class).addStudyLessonFavor(map), new ToastCallback<Object>() {
                        @Override
                        public void onAfter() {
                            super.onAfter();
                            hide();
                        }

                        @Override
                        public void onBefore() {
                            super.onBefore();
                            showLoding("");
                        }

                        @Override
                        public void onResponse(Object response) {
                            super.onResponse(response);
                            iv_fav.setSelected(true);
                            iv_fav.setImageResource(R.mipmap.ico_hidden);
                        }
                    });
                }
            }
        });
        return true;
    }

    /**
     * Shows the title text and lets HomeDialogHelper set the free or VIP marker in the separate
     * charge type view.
     */
    public void setTitleText(SpannableStringBuilder ssb, int charge_type) {
        tv_details_title.setText(ssb);
        HomeDialogHelper.setFreeVipTag(charge_type, tv_charge_type);
    }

    public void setTitleText2(SpannableStringBuilder ssb, int charge_type) {
        // Two leading spaces are added so the first one can be replaced by a tag image; charge
        // types 1, 2 and 3 pick the free, VIP and pay images, and any other value leaves two plain
        // spaces before the title.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("  ");
        spannableStringBuilder.append(ssb);
        if (charge_type == 1) {
            spannableStringBuilder.setSpan(new CenteredImageSpan(this, R.mipmap.ic_tag_free), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (charge_type == 2) {
            spannableStringBuilder.setSpan(new CenteredImageSpan(this, R.mipmap.ic_tag_vip), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (charge_type == 3) {
            spannableStringBuilder.setSpan(new CenteredImageSpan(this, R.mipmap.ic_tag_pay), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_details_title.setText(spannableStringBuilder);
    }
}
