/*
 * Builds a four-tab detail area in which a ViewPager of child fragments and a MagicIndicator tab
 * strip share one list of titles. initView does nothing, so nothing appears until the caller
 * passes a TrdParticulars to showDetails after the view exists. showDetails finds the pager and
 * indicator in the layout and installs a pager adapter that maps each position to a child fragment
 * built from that TrdParticulars. It then builds a navigator whose tab clicks switch pages and
 * binds the navigator to the pager so swipes and tabs stay in step. The index of each title must
 * match the case that getItem uses for that position.
 */
package com.valvivo.itradeent.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.prinotor.itrade.ui.view.ColorFlipPagerTitleView;
import com.valvivo.itradeent.product2.PrdDocumentDetails;

import java.util.Arrays;
import java.util.List;

import prinotor.com.admini.ittade.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import tracking.ClickTracker;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@SuppressLint("ValidFragment")
public class PrdHouseDetailsFragment extends BaseFragment {


    private TrdParticulars details;

    /**
     * Order is significant: index 0 is the default branch of getItem, and indexes 1, 2 and 3 match
     * its explicit cases. Adding a title without a matching case would show the description page
     * at that position.
     */
    private String[] titles = {"图文详情", "交易流程", "问题解答","认购文件"};
    /**
     * A fixed-size list view over the titles array, used by the navigator, while the pager counts
     * titles.length. Both therefore report 4.
     */
    private List<String> titleList = Arrays.asList(titles);

    /**
     * Kept as a field so the tab click listeners created in showDetails can switch pages.
     */
    private ViewPager viewPager;

    @SuppressLint("ValidFragment")
    public static PrdHouseDetailsFragment newInstance() {
        return new PrdHouseDetailsFragment();
    }

    /**
     * Must run after the view is created, because findView looks up views in this fragment's
     * layout. Each call installs a new pager adapter and a new navigator.
     */
    public void showDetails(TrdParticulars details) {
        this.details = details;
        MagicIndicator magicIndicator = findView(R.id.magic_indicatorbt);
        viewPager = findView(R.id.view_pagerbt);
        // The child fragment manager nests the page fragments inside this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Position 0, and any position outside 1 to 3, falls through to the description
                // page. For example, position 2 returns the question fragment built from
                // getFinance_question_list().
                if(position == 1){
                    //交易流程
                    return PrdHouseDetFragment2.newInstance(details.getSales_process());
                }else if(position == 2){
                    //问题解答
                    return PrdDetailsMatterFragment.newInstance(details.getFinance_question_list());
                }else if(position == 3){
                    //认购文件
                    return PrdDocumentDetails.newInstance(details);
                }
                //图文详情
                return PrdHouseDetFragment1.newInstance(details.getFinance_estate_desc().getDescs());
            }
        });
        // With only four pages, a limit of 4 on each side keeps every page loaded once it is
        // created, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);//设置ViewPager的缓存数
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the four titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
       commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the underline uses the fixed 30dp width set below rather than
                // the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The two interpolators shape how the line's start and end edges move when the
                // page changes.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(getActivity(), R.color.mainBlue));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(titleList.get(position));
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.mainBlack));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.mainBlue));
                colorFlipPagerTitleView.setTextSize(16);

                colorFlipPagerTitleView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.trackClick(v);
                                // false jumps straight to the page without the scroll animation.
                                viewPager.setCurrentItem(position, false);
                            }
                        });

                return colorFlipPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and underline in step with pager swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Deliberately empty: all setup waits for showDetails, which needs the particulars.
     */
    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
    }


    @Override
    public int getLayout() {
        return R.layout.trdhousetwo;
    }
}
