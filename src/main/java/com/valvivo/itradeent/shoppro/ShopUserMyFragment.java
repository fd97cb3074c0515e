/*
 * Shows the user's card profile: a flow layout of tags and three tabbed pages for introduction,
 * work history and honours. initView first builds the pager, then calls updateCardViews, which
 * returns at once because nothing has loaded yet. It then requests the card. When the card arrives
 * it is stored in cardIndex and pushed into the tag area and the three child pages. Those pages
 * are fetched back through the pager adapter, so their types must match the order in getItem.
 */
package com.valvivo.itradeent.shoppro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dalmevan.base.fragment.BaseFragment;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.dalmevan.wieght.view.FlowLayout;
import com.valvivo.itradeent.bean.card.CardIndex;
import com.valvivo.itradeent.bean.card.CardTag;

import androidx.fragment.app.FragmentPagerAdapter;
import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class ShopUserMyFragment extends ToolbarFragment {
    @BindView(R.id.flowlayout)
    public FlowLayout flowLayout;
    @BindView(R.id.tv_tag_nodate)
    public TextView tv_tag_nodate;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager view_pager;

    public FragmentPagerAdapter pagerAdapter;
    /**
     * Null until loadCardIndex succeeds; updateCardViews and openCardEdit both do nothing while it
     * is null.
     */
    public CardIndex cardIndex = null;
    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        setupTabs();
        updateCardViews();
        loadCardIndex();
    }
    public void loadCardIndex() {
        showLoading("");
        String id = AppUtils.getCollectPrefs().getString("id", "");
        ApiService service = RetrofitClient.getService(ApiService.class);
        request(service.getCardIndex(id),
                new ToastCallback<CardIndex>() {
                    @Override
                    public void onResponse(CardIndex cardIndex1) {
                        super.onResponse(cardIndex1);
                        cardIndex = cardIndex1;
                        updateCardViews();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hideLoading();
                    }
                });
    }
    public void openCardEdit() {
        if (cardIndex != null) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", cardIndex.getAdvisor_id());
            // Opens the card editor for this advisor with request code 11000, but only once the
            // card has loaded.
            ActivityNavigator.startActivityWithRequest(ShopUserMyFragment.this.activity, CardEditActivity.class, bundle, 11000);
        }
    }

    private void updateCardViews() {
        // The tags are drawn before the pager check, so they still appear even if setupTabs has
        // not run.
        if (cardIndex == null) return;
        showTags(cardIndex.getCard_tag_list());

        if (pagerAdapter == null) return;
        // instantiateItem returns the page already held by the child FragmentManager, or creates
        // it through getItem. The casts rely on positions 0, 1 and 2 mapping to the introduction,
        // work and honour fragments.
        CardIntroduceFragment introduceFragment = (CardIntroduceFragment) pagerAdapter.instantiateItem(view_pager, 0);
        CardWorkFragment workFragment = (CardWorkFragment) pagerAdapter.instantiateItem(view_pager, 1);
        CardHonorFragment honorFragment = (CardHonorFragment) pagerAdapter.instantiateItem(view_pager, 2);
        introduceFragment.updateContent(cardIndex.getRemark());
        workFragment.setCardWorks(cardIndex.getCard_work_list());
        honorFragment.setHonors(cardIndex.getCard_honor_list());
    }

    public void showTags(ArrayList<CardTag> cardTags) {
        // A null or empty list hides the flow layout and shows the no-data text instead.
        if (cardTags == null || cardTags.size() == 0) {
            flowLayout.setVisibility(View.GONE);
            tv_tag_nodate.setVisibility(View.VISIBLE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            tv_tag_nodate.setVisibility(View.GONE);
            LayoutInflater mInflater = LayoutInflater.from(activity);
            // Clears the old tags first, so repeated loads do not stack duplicate tags.
            flowLayout.removeAllViews();
            CardTag cardTag;
            int color0 = getResources().getColor(R.color.color_33);
            int color1 = getResources().getColor(R.color.color_99);
            getResources().getColor(R.color.color_FF913E);
            for (int i = 0; i < cardTags.size(); i++) {
                View view = mInflater.inflate(R.layout.module_card_flowlayout, flowLayout, false);
                TextView tv_desc = view.findViewById(R.id.tv_desc);
                ImageView iv_praise = view.findViewById(R.id.iv_praise);
                TextView tv_desc_count = view.findViewById(R.id.tv_desc_count);
                LinearLayout ll_flow = view.findViewById(R.id.ll_flow);
                cardTag = cardTags.get(i);
                tv_desc.setTextColor(color0);
                ll_flow.setBackgroundResource(R.drawable.module_card_ll_flow_n);
                iv_praise.setImageResource(R.mipmap.module_card_ic_praise_n);

                tv_desc.setText(cardTag.getTag_name());
                tv_desc.setTextColor(color0);
                // The like count is written only when it is non-empty and not the string "0". For
                // example, "3" is shown, while "0" leaves the count view as the layout defines it.
                if (!TextUtils.isEmpty(cardTag.getLikes()) && !cardTag.getLikes().equals("0")) {
                    tv_desc_count.setText(cardTag.getLikes());
                }
                tv_desc_count.setTextColor(color1);
                flowLayout.addView(view);
            }
        }
    }

    public void setupTabs() {
        List<String> titles = new ArrayList<>();
        titles.add("个人简介");
        titles.add("工作经历");
        titles.add("个人荣誉");
        //tab的布局
        if (tabLayout != null) tabLayout.setupWithViewPager(view_pager);
        // A limit of 3 keeps the other two pages alive next to the visible one, so updateCardViews
        // can update all three at once.
        view_pager.setOffscreenPageLimit(3);
        pagerAdapter = new FragmentPagerAdapter(this.getChildFragmentManager()) {
            @Override
            @NonNull
            public BaseFragment instantiateItem(@NonNull ViewGroup container, int position) {
                return (BaseFragment) super.instantiateItem(container, position);
            }

            @Override
            public BaseFragment getItem(int position) {
                if (position == 0) return CardIntroduceFragment.newInstance(position);
                else if (position == 1) return CardWorkFragment.newInstance(position);
                else return CardHonorFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // Three titles give three pages; any position above 1 gets the honour fragment.
                return titles.size();
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the stable id that FragmentPagerAdapter uses to find an
                // existing page again.
                return position;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        view_pager.setAdapter(pagerAdapter);
    }

    public static ShopUserMyFragment newInstance() {
        Bundle args = new Bundle();
        ShopUserMyFragment fragment = new ShopUserMyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shop_my;
    }
}
