/*
 * Shows a two-page screen whose toolbar title, tab labels and bottom button text depend on the
 * integer intent extra "id". A MagicIndicator tab strip is bound to a ViewPager that holds an
 * existing-client fragment and a new-client fragment. onCreate calls initView, which fills
 * mDataList before it builds the indicator, because the navigator adapter reads mDataList for its
 * tab count and labels. The single bottom button does not submit anything itself; it finds the
 * fragment on the current page and calls that fragment's own submit method.
 */
package com.valvivo.itradeent.product;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.adapter.PageAdapter;

import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.ui.view.ColorFlipPagerTitleView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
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

import tracking.ClickTracker;

public class PrdClientAppointmentActivity extends ToolbarActivity {
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    public PageAdapter adapter;

    /**
     * Builds the pages in a fixed order: position 0 is PrdAlreadyClientFragment and position 1 is
     * PrdNewClientFragment, and the casts in the button handler rely on this order.
     */
    private List<BaseFragment> getFragments() {
        List<BaseFragment> baseFragmentList = new ArrayList<>();
        baseFragmentList.add(PrdAlreadyClientFragment.newInstance());
        baseFragmentList.add(PrdNewClientFragment.newInstance());
        return baseFragmentList;
    }

    private void initMagicIndicator() {
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll; the
        // scroll pivot only matters when the tabs scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // When id is neither 1 nor 2, mDataList is empty and no tabs are drawn, even
                // though the pager still holds two fragments.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below, not at the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // These interpolators control how the two ends of the line move while a swipe is
                // in progress.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getApplicationContext(), R.color.mainBlue));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                // index is always below getCount, so mDataList is not empty when this runs.
                titleView.setText(mDataList.get(index));
                titleView.setNormalColor(ContextCompat.getColor(getApplicationContext(), R.color.mainGrayC6));
                titleView.setSelectedColor(ContextCompat.getColor(getApplicationContext(), R.color.mainBlue));
                titleView.setTextSize(16);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(v);
                        // Passing false switches the page without the smooth scroll; the indicator
                        // follows through the ViewPagerHelper binding.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab tracks swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        adapter = new PageAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps the hidden page's fragment alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        // The screen opens on position 1, the new-client page, rather than on the first tab.
        viewPager.setCurrentItem(1);
    }

    private String mTitles[];
    private List<String> mDataList;
    private Button id_trdorder_buts;

    private void initView() {
        // Defaults to 0 when the extra is absent. Any value other than 1 or 2 leaves mTitles null,
        // and the title and button text are not set here.
        int id = getIntent().getIntExtra("id", 0);
        id_trdorder_buts = findViewById(R.id.id_trdorder_buts);
        if (id == 1) {
            setTitle("产品预约");
            mTitles = new String[]{"已有客户预约", "新客户预约"};
            id_trdorder_buts.setText("立即预约");
        }
        else if (id == 2) {
            setTitle("产品认购");
            mTitles = new String[]{"已有客户认购", "新客户认购"};
            id_trdorder_buts.setText("开始生成合同");
        }
        // The empty fallback keeps getCount at 0 instead of failing on a null array.
        mDataList = mTitles == null ? new ArrayList<String>() : Arrays.asList(mTitles);
        initMagicIndicator();
        id_trdorder_buts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if(adapter!=null){
                    // Dispatches by position: page 0 calls submit and page 1 calls checkAndSubmit,
                    // on the fragment that instantiateItem returns for that position; the cast
                    // fails if getFragments changes its order.
                    if(viewPager.getCurrentItem()==0){
                        ((PrdAlreadyClientFragment)adapter.instantiateItem(viewPager,0)).submit();
                    }else if(viewPager.getCurrentItem()==1){
                        ((PrdNewClientFragment)adapter.instantiateItem(viewPager,1)).checkAndSubmit();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getLayout() {
        // This layout must contain magic_indicator, view_pager and id_trdorder_buts, because
        // initView and initMagicIndicator look them up by id.
        return R.layout.activity_trdorder;
    }


}
