/*
 * Shows the HTML content of one study-details object in a DWebView as a page of a
 * WrapContentHeightViewPager. The details arrive through newInstance's arguments. setViewPager
 * must be called before initView for the page's root view to be handed to the pager.
 */
package com.valvivo.itradeent.course;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.JsonStudyDetails;
import com.prinotor.itrade.ui.view.WrapContentHeightViewPager;

import app.common.HtmlImageUtil;

import prinotor.com.admini.ittade.R;

import wendu.dsbridge.DWebView;

public class CoutseDetailsFragment1 extends BaseFragment {

    @BindView(R.id.act_details_html)
    public DWebView act_details_html;

    private JsonStudyDetails details;
    public WrapContentHeightViewPager viewPager;
    /**
     * Index of this page in the pager; it stays 0 until setViewPager sets it.
     */
    public int position = 0;

    public static CoutseDetailsFragment1 newInstance(JsonStudyDetails title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", title);
        CoutseDetailsFragment1 fragment = new CoutseDetailsFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.coutse_details_fragment1;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        details = (JsonStudyDetails) getArguments().getSerializable("intent_data");
        // Registers the root view with the pager before the null check, so the page is handed over
        // even when there is no content.
        if (viewPager != null)
            viewPager.putPageView(view, position);

        if(details == null){
            return;
        }
        // Nested scrolling is switched off on API 21 and above, where setNestedScrollingEnabled
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            act_details_html.setNestedScrollingEnabled(false);
        }
        // The content is passed through HtmlImageUtil.scaleImages and loaded as UTF-8 text/html
        // with no base URL or history URL.
        act_details_html.loadDataWithBaseURL(null, HtmlImageUtil.scaleImages(details.getContent()), "text/html", "utf-8", null);

    }

    public void setViewPager(WrapContentHeightViewPager viewPager, int position) {
        this.viewPager = viewPager;
        this.position = position;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
