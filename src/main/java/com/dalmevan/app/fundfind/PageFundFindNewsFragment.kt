/*
 * Shows a tabbed pager of fund news whose tabs come from the server. initView moves the pager
 * below the tab header, styles the selected tab, then calls loadTabLabels. The response fills
 * tabLabels and only then calls setupViewPager. The PageFragment base reads that same list through
 * getPageItems, getTitle and createPage, so it drives every page and title.
 */
package com.dalmevan.app.fundfind

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.net.RetrofitClient
import app.net.ToastCallback
import app.util.ScreenUtils2
import com.google.android.material.tabs.TabLayout
import com.dalmevan.base.fragment.BaseFragment
import com.dalmevan.base.fragment.PageFragment
import com.dalmevan.itrade_bean.base.ListBean
import com.prinotor.itrade.api.bean.jsonbean.BasicNameValue
import androidx.core.content.ContextCompat
import prinotor.com.admini.ittade.R
import vb.ProductApi

/**
 * 基金发现的资讯分页，标签从接口加载后再建立分页
 */
class PageFundFindNewsFragment : PageFragment<BasicNameValue>() {

    /**
     * Holds the tabs in server order and stays empty until the request returns; page positions
     * index straight into it.
     */
    val tabLabels = mutableListOf<BasicNameValue>()

    companion object {
        @JvmStatic
        fun create() = PageFundFindNewsFragment()
    }

    override fun getTitle(position: Int): String = tabLabels[position].value


    override fun getPageItems(): MutableList<BasicNameValue> = tabLabels

    override fun createPage(position: Int, item: BasicNameValue): BaseFragment = FundFindNewsItemFragment.newInstance(item)

    override fun getHeadLayout() = R.layout.home_layout_tablayout_fundfind

    override fun getFootLayout() = 0

    override fun initView(savedInstanceState: Bundle?, rootView: View?) {
        super.initView(savedInstanceState, rootView)
        (viewPager.layoutParams as FrameLayout.LayoutParams).topMargin = ScreenUtils2.dpToPx(37f)
        tabLayout = findView(R.id.tabLayout) as TabLayout
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tvItem = TextView(activity)
                // applyDimension with a pixel unit returns its input unchanged, so 14 goes in, 14
                // comes out, and the text ends up 14 sp.
                tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14f, resources.displayMetrics))
                tvItem.setTextColor(ContextCompat.getColor(activity, R.color.color_1472ff))
                tvItem.getPaint().setFakeBoldText(true)
                tvItem.text = tab!!.text
                // The selected tab gets bold blue text; onTabUnselected removes the custom view so
                // the tab returns to its default look.
                tab.customView = tvItem
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab!!.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        loadTabLabels()
    }

    fun loadTabLabels() {
        val service = RetrofitClient.getService(ProductApi::class.java)
        request(service.getNewsTabs(), object : ToastCallback<ListBean<BasicNameValue>>() {
            override fun onResponse(response: ListBean<BasicNameValue>) {
                super.onResponse(response)
                // Clearing first makes a repeated load replace the tabs instead of appending
                // duplicates.
                tabLabels.clear()
                tabLabels.addAll(response.list)
                setupViewPager()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
