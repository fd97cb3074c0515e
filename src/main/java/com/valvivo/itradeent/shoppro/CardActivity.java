/*
 * Shows an advisor's business card: onCreate reads the advisor id from shared preferences, shows
 * the empty-tag placeholder, builds a three-tab pager, then requests the card data. The response
 * is stored in cardIndex and pushed into the header views, the tag flow layout and the three tab
 * fragments. initTab must run before the response arrives, because initViewDate reaches the
 * fragments through fragmentPagerAdapter and skips them while it is null. A returning activity
 * that reports RESULT_OK triggers a reload, and finish always reports RESULT_OK to this screen's
 * own caller.
 */
package com.valvivo.itradeent.shoppro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.wieght.view.FlowLayout;
import com.valvivo.itradeent.bean.card.CardIndex;
import com.valvivo.itradeent.bean.card.CardTag;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.api.ApiService;
import app.common.SafeClickListener;
import app.media.HomeDialogHelper;
import app.glide.GlideOptions;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import com.gyf.immersionbar.ImmersionBar;
import app.links.AppUtils;
import app.util.ScreenUtils2;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class CardActivity extends ToolbarActivity {

    /**
     * Filled from the preferences key "id", defaulting to an empty string, and sent with every
     * getCardIndex request.
     */
    public String advisor_id = "";
    /**
     * Last loaded card; null until the first successful response, and the icon's dialog receives
     * whatever it holds at click time.
     */
    public CardIndex cardIndex = null;


    @BindView(R.id.rl_card_info)
    public RelativeLayout rl_card_info;
    @BindView(R.id.iv_card_head)
    public ImageView iv_card_head;
    @BindView(R.id.tv_card_name)
    public TextView tv_card_name;
    @BindView(R.id.tv_card_position)
    public TextView tv_card_position;
    @BindView(R.id.tv_card_company)
    public TextView tv_card_company;
    @BindView(R.id.tv_card_phone)
    public TextView tv_card_phone;
    @BindView(R.id.tv_card_email)
    public TextView tv_card_email;
    @BindView(R.id.tv_card_address)
    public TextView tv_card_address;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager view_pager;
    @BindView(R.id.flowlayout)
    public FlowLayout flowLayout;
    @BindView(R.id.tv_tag_nodate)
    public TextView tv_tag_nodate;


    /**
     * Shows a loading indicator and enqueues getCardIndex; a successful response is stored and
     * rendered, and onAfter hides the indicator. Called from onCreate and again from
     * onActivityResult.
     */
    private void getDate() {
        showLoding("");

        ApiService apiService = RetrofitClient.getService(ApiService.class);
        enqueueCall(apiService.getCardIndex(advisor_id), new ToastCallback<CardIndex>() {
            @Override
            public void onResponse(CardIndex objects) {
                super.onResponse(objects);
                cardIndex = objects;
                initViewDate();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });


    }

    private void initView() {
        // Opens the business-card dialog with the current cardIndex and the card info container,
        // so a tap before the data arrives passes null.
        findViewById(R.id.iv_ico).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                HomeDialogHelper.getInstance().showBusinessCard(activity, view, true, cardIndex, rl_card_info);
            }
        });
    }


    /**
     * 填充数据
     */
    private void initViewDate() {
        // Nothing is rendered until a card has been loaded.
        if (cardIndex == null) return;

        // The avatar is cropped with 32dp rounded corners and uses the default head image as
        // placeholder.
        Glide.with(activity).load(cardIndex.getAvatar()).apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(32.0F), R.mipmap.module_card_iv_head))
                .into(iv_card_head);

        // Unlike phone, email and address, an empty name is not cleared, so the previous text
        // stays.
        if (!TextUtils.isEmpty(cardIndex.getName())) {
            tv_card_name.setText(cardIndex.getName());
        }

        // When both flags are set, the helper fills both views. Otherwise the position view is
        // emptied and the company view shows the one allowed field, with company taking
        // precedence. For example, show_company false and show_position true puts the position
        // text into tv_card_company.
        if (cardIndex.isIs_show_company() && cardIndex.isIs_show_position()) {
            HomeDialogHelper.setJoinedText(tv_card_company, tv_card_position, cardIndex.getCompany(), cardIndex.getPosition());
        } else {
            tv_card_position.setText("");
            if (cardIndex.isIs_show_company())
                tv_card_company.setText(cardIndex.getCompany());
            else if (cardIndex.isIs_show_position())
                tv_card_company.setText(cardIndex.getPosition());
            else
                tv_card_company.setText("");
        }

        if (!TextUtils.isEmpty(cardIndex.getPhone())) {
            // Area code and phone are joined with a space, e.g. area code "+1" and phone "5550100"
            // give "+1 5550100".
            tv_card_phone.setText(cardIndex.getArea_code() + " " + cardIndex.getPhone());
        } else {
            tv_card_phone.setText("");
        }

        if (!TextUtils.isEmpty(cardIndex.getEmail())) {
            tv_card_email.setText(cardIndex.getEmail());
        } else {
            tv_card_email.setText("");
        }

        if (!TextUtils.isEmpty(cardIndex.getAddress())) {
            tv_card_address.setText(cardIndex.getAddress());
        } else {
            tv_card_address.setText("");
        }

        // Visibility is set apart from the text, so a hidden field still receives its value.
        tv_card_email.setVisibility(cardIndex.isIs_show_email() ? View.VISIBLE : View.GONE);
        tv_card_phone.setVisibility(cardIndex.isIs_show_phone() ? View.VISIBLE : View.GONE);
        tv_card_address.setVisibility(cardIndex.isIs_show_address() ? View.VISIBLE : View.GONE);

        initFlowData(cardIndex.getCard_tag_list());

        // instantiateItem returns the pager's existing fragment for a position or creates it; the
        // casts rely on getItem's order of introduction, work, honor.
        if (fragmentPagerAdapter == null) return;
        CardIntroduceFragment introduceFragment = (CardIntroduceFragment) fragmentPagerAdapter.instantiateItem(view_pager, 0);
        CardWorkFragment cardWorkFragment = (CardWorkFragment) fragmentPagerAdapter.instantiateItem(view_pager, 1);
        CardHonorFragment honorFragment = (CardHonorFragment) fragmentPagerAdapter.instantiateItem(view_pager, 2);
        introduceFragment.updateContent(cardIndex.getRemark());
        cardWorkFragment.setCardWorks(cardIndex.getCard_work_list());
        honorFragment.setHonors(cardIndex.getCard_honor_list());


    }


    @Override
    public int getLayout() {
        return R.layout.module_activity_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empty when the key is missing, and that empty id is still sent to the server.
        advisor_id = AppUtils.getCollectPrefs().getString("id", "");
        setTitle("展业名片");
        initView();
        // Shows the "no tags" placeholder until the response replaces it.
        initFlowData(new ArrayList<>());
        initTab();
        getDate();
    }


    @Override
    public void finish() {
        // Reporting RESULT_OK on every exit lets the caller refresh whether or not anything
        // changed.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * 数据填充TAG
     *
     * @param cardTags
     */
    public void initFlowData(ArrayList<CardTag> cardTags) {
        // A null or empty list hides the flow layout and shows the no-data text instead.
        if (cardTags == null || cardTags.size() == 0) {
            flowLayout.setVisibility(View.GONE);
            tv_tag_nodate.setVisibility(View.VISIBLE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        tv_tag_nodate.setVisibility(View.GONE);

        LayoutInflater mInflater = LayoutInflater.from(activity);
        // Clearing first keeps a reload from adding a second set of tags.
        flowLayout.removeAllViews();


        int collor33 = getResources().getColor(R.color.color_33);
        int collor99 = getResources().getColor(R.color.color_99);
        int orange = getResources().getColor(R.color.color_FF913E);


        for (int i = 0; i < cardTags.size(); i++) {

            // Inflated without attaching, so it gets layout params from flowLayout and is added
            // explicitly at the end of the loop.
            View view = mInflater.inflate(R.layout.module_card_flowlayout, flowLayout, false);

            TextView tv_desc = view.findViewById(R.id.tv_desc);
            ImageView iv_praise = view.findViewById(R.id.iv_praise);
            TextView tv_desc_count = view.findViewById(R.id.tv_desc_count);
            LinearLayout ll_flow = view.findViewById(R.id.ll_flow);


            CardTag cardTag = cardTags.get(i);
            //设置Item内容
            tv_desc.setTextColor(collor33);
            ll_flow.setBackgroundResource(R.drawable.module_card_ll_flow_n);
            iv_praise.setImageResource(R.mipmap.module_card_ic_praise_n);


            tv_desc.setText(cardTag.getTag_name());
            tv_desc.setTextColor(collor33);
            // The like count is only written when it is non-empty and not "0", so zero likes
            // leaves the layout's default text.
            if (!TextUtils.isEmpty(cardTag.getLikes()) && !cardTag.getLikes().equals("0"))
                tv_desc_count.setText(cardTag.getLikes());

            tv_desc_count.setTextColor(collor99);

            flowLayout.addView(view);
        }
    }


    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_fa)
                .init();

    }


    /**
     * Null until initTab runs; initViewDate uses it to reach the tab fragments.
     */
    public FragmentPagerAdapter fragmentPagerAdapter = null;

    public void initTab() {

        ArrayList<String> tabNames = new ArrayList<>();

        tabNames.add("个人简介");
        tabNames.add("工作经历");
        tabNames.add("个人荣誉");

        // A limit of 3 keeps all three pages alive, so updates from initViewDate reach fragments
        // that are not on screen.
        view_pager.setOffscreenPageLimit(3);
        // TabLayout takes its tab titles from getPageTitle once the adapter is set below.
        if (tabLayout != null)
            tabLayout.setupWithViewPager(view_pager);

        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public BaseFragment getItem(int position) {
                // Positions 0 and 1 map to introduction and work; every other position gets the
                // honor fragment.
                if (position == 0) {
                    return CardIntroduceFragment.newInstance(position);
                } else if (position == 1) {
                    return CardWorkFragment.newInstance(position);
                } else {
                    return CardHonorFragment.newInstance(position);
                }
            }

            @NonNull
            @Override
            public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
                // Narrows the return type so callers can cast the existing page fragment directly.
                return (BaseFragment) super.instantiateItem(container, position);
            }


            @Override
            public int getCount() {
                // Three pages, one per tab name.
                return tabNames.size();
            }


            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the item id that FragmentPagerAdapter uses to find
                // existing fragments.
                return position;
            }

        };

        view_pager.setAdapter(fragmentPagerAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code reloads the card, but only when the returning activity reported
        // RESULT_OK.
        if (resultCode != RESULT_OK) return;
        getDate();


    }
}
