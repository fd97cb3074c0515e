/*
 * Builds the product detail screen as a four-tab ViewPager with a MagicIndicator tab strip.
 * newInstance packs the TrdParticulars into arguments through ParticularsCache, and initView
 * restores it. Only if that succeeds does initPager create one child fragment per tab from parts
 * of the particulars, after which initNavigator attaches the tab titles and the indicator line.
 * Tab order is fixed by the titles array and by the position checks in getItem, which must stay in
 * step.
 */
package com.valvivo.itradeent.product;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.prinotor.itrade.ui.view.ColorFlipPagerTitleView;
import com.valvivo.itradeent.product2.PrdDocumentDetails;

import java.util.Arrays;
import java.util.List;

import app.media.ParticularsCache;

import prinotor.com.admini.ittade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import androidx.fragment.app.FragmentPagerAdapter;

import tracking.ClickTracker;

/**
 * 产品详情页
 */

public class PrdDetailsSumFragment extends BaseFragment {
	@BindView(R.id.id_par_magic_indicator)
	public MagicIndicator magicIndicator;
	@BindView(R.id.id_view_pager)
	public ViewPager viewPager;
	private TrdParticulars particulars;
	/**
	 * Titles at index 0 to 3 correspond to the pages getItem returns for the same positions; the
	 * page count comes from this array and the strip's count from the list backed by it.
	 */
	private String[] titles = { "产品要素", "交易流程", "问题解答", "相关文件" };
	private List<String> titleList = Arrays.asList(titles);

	public static PrdDetailsSumFragment newInstance(TrdParticulars particulars) {
		PrdDetailsSumFragment fragment = new PrdDetailsSumFragment();
		fragment.setArguments(ParticularsCache.getInstance().toBundle(particulars));
		return fragment;
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_td_particulars;
	}

	@Override
	public void initView(Bundle savedInstanceState, View view) {
		// Restores the particulars from the arguments via ParticularsCache; if that yields null,
		// the pager is left without an adapter and no tabs are shown.
		if ((particulars = ParticularsCache.getInstance().getParticularsFromBundle(activity, getArguments())) == null)
			return;
		initPager();

	}

	private void initPager() {
		viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

			@Override
			public int getCount() {
				return titles.length;
			}

			@Override
			public Fragment getItem(int position) {
				// Position 1 shows the sales process, 2 the question list and 3 the documents; 0
				// and any other value fall through to the product element page.
				if (position == 1) {
					return PrdHouseDetFragment2.newInstance(particulars.getSales_process());
				} else if (position == 2) {
					return PrdDetailsMatterFragment.newInstance(particulars.getFinance_question_list());
				} else if (position == 3) {
					return PrdDocumentDetails.newInstance(particulars);
				}
				return PrdDetailsElementFragment.newInstance(particulars);
			}
		});
		// A limit of 4 exceeds the three neighbours any page can have, so all four child fragments
		// stay alive once created.
		viewPager.setOffscreenPageLimit(4);
		initNavigator();
	}

	private void initNavigator() {
		CommonNavigator navigator = new CommonNavigator(getActivity());
		// With adjust mode on, the four titles are spread to fill the strip width; the pivot only
		// matters when the strip scrolls.
		navigator.setScrollPivotX(0.65f);
		navigator.setAdjustMode(true); // 自适应模式
		navigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return titleList == null ? 0 : titleList.size();
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				// The line is a fixed 30dp wide by 2dp high with 3dp rounded corners, converted to
				// pixels for the current density; MODE_EXACTLY keeps that width regardless of the
				// title width.
				indicator.setLineHeight(UIUtil.dip2px(context, 2));
				indicator.setLineWidth(UIUtil.dip2px(context, 30));
				indicator.setRoundRadius(UIUtil.dip2px(context, 3));
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
				indicator.setColors(ContextCompat.getColor(getActivity(), R.color.mainBlue));
				return indicator;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
				colorFlipPagerTitleView.setText(titleList.get(index));
				colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.mainBlack));
				colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.mainBlue));
				colorFlipPagerTitleView.setTextSize(16);
				colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ClickTracker.trackClick(v);
						viewPager.setCurrentItem(index, false);
					}
				});
				return colorFlipPagerTitleView;
			}
		});
		magicIndicator.setNavigator(navigator);
		// Binding keeps the indicator and pager in step, so swiping the pager moves the underline
		// and the selected title colour.
		ViewPagerHelper.bind(magicIndicator, viewPager);
	}

}
