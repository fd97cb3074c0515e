/*
 * Shows a two-pane category browser: a fixed-width left list of top-level product types, and a
 * right list with the second-level entries of the selected type. initView sets up both lists and
 * then requests all product types. The response fills the left adapter and picks a starting type:
 * the one matching the ReqProList passed through newInstance, or else the first. Tapping a left
 * item changes the left adapter's shared selectedType and replaces the right adapter's data with
 * that type's second_list. setupLeftMenu reads paramBase from the arguments before the request is
 * sent, so the response can always compare against it.
 */
package com.dalmevan.app.home.pro

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmevan.app.home.index.HomePrdCategoytAdapter
import com.dalmevan.app.home.pro.adapter.LeftMenuAdapter
import com.dalmevan.base.fragment.ToolbarListFragment
import com.dalmevan.itrade_bean.base.ListBean
import com.dalmevan.itrade_bean.home.BeanProType
import com.dalmevan.itrade_bean.req.ReqProList
import app.net.RetrofitClient
import app.net.ToastCallback
import app.util.ScreenUtils2
import prinotor.com.admini.ittade.R
import home.HomeServiceApi

/**
 * 商品二级分类列表Fragment
 */
class ProductSubCategoryFragment : ToolbarListFragment() {

    /**
     * Set from the "intent_data" argument in setupLeftMenu. It stays null when no argument was
     * given, and loadProductTypes then falls back to the first type.
     */
    var paramBase: ReqProList? = null
    /**
     * Assigned in setupLeftMenu. Its selectedType decides which left row is highlighted and whose
     * second_list the right list shows.
     */
    lateinit var leftMenuAdapter: LeftMenuAdapter
    lateinit var contentAdapter: HomePrdCategoytAdapter

    companion object {
        /**
         * 创建新的Fragment实例
         * @param paramBase 请求参数
         */
        @JvmStatic
        fun newInstance(paramBase: ReqProList): ProductSubCategoryFragment {
            val fragment = ProductSubCategoryFragment()
            val bundle = Bundle()
            // The key must match the one setupLeftMenu reads back. Fragment arguments are kept
            // when the fragment is recreated, which a constructor argument would not be.
            bundle.putSerializable("intent_data", paramBase)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getHeadLayout(): Int {
        return R.layout.base_layout_recycle
    }

    override fun getLayout(): Int {
        return R.layout.base_toolbar_content_fit_false
    }

    override fun usesLazyLoad(): Boolean = true

    override fun initView(savedInstanceState: Bundle?, rootView: View?) {
        super.initView(savedInstanceState, rootView)
        // 设置标题
        setTitle2("全部分类")
        // 初始化左侧分类菜单
        setupLeftMenu()
        // 初始化右侧内容列表
        setupContentList()
        // 加载商品分类数据
        loadProductTypes()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // 在TabMainActivity中隐藏返回按钮
        backButton.visibility = if (activity.javaClass.simpleName == "TabMainActivity") {
            View.GONE
        } else {
            View.VISIBLE
        }
        // 设置状态栏
        com.gyf.immersionbar.ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * 设置左侧分类菜单
     */
    private fun setupLeftMenu() {
        // 设置返回按钮
        backButton.visibility = if (activity.javaClass.simpleName == "TabMainActivity") {
            View.GONE
        } else {
            View.VISIBLE
        }
        backButton.setOnClickListener {
            // Finishes the whole host activity, not just this fragment.
            activity.finish()
        }
        // 获取传入的参数
        val serializable = arguments?.getSerializable("intent_data")
        if (serializable != null) {
            // Any non-null value stored under "intent_data" must be a ReqProList, otherwise this
            // cast throws.
            paramBase = serializable as ReqProList
        }
        // 设置左侧菜单列表
        val menuRecyclerView = findView(R.id.recyclerview_base) as RecyclerView
        // The cast requires the menu list's parent to be a FrameLayout. The 88dp width must equal
        // the left margin set in setupContentList so the two lists sit side by side without
        // overlapping.
        val layoutParams = menuRecyclerView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ScreenUtils2.dpToPx(88f)
        layoutParams.gravity = Gravity.LEFT
        menuRecyclerView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, R.color.color_f7f8f9))
        menuRecyclerView.layoutManager = LinearLayoutManager(activity)
        leftMenuAdapter = LeftMenuAdapter(activity)
        menuRecyclerView.adapter = leftMenuAdapter
        // 设置左侧菜单点击事件
        leftMenuAdapter.setOnItemClickListener { adapter, view, position ->
            val selectedType = leftMenuAdapter.getItem(position)
            // 如果点击的是当前已选中的项，则不处理
            if (selectedType == leftMenuAdapter.selectedType) {
                // Tapping the row that is already highlighted skips the redraw and leaves the
                // right list as it is.
                return@setOnItemClickListener
            }
            leftMenuAdapter.selectedType = selectedType
            // A full refresh is used so the previously highlighted row is also redrawn as
            // unselected.
            leftMenuAdapter.notifyDataSetChanged()
            // 显示对应的二级分类列表
            contentAdapter.setNewData(selectedType?.second_list)
        }
    }

    /**
     * 设置右侧内容列表
     */
    private fun setupContentList() {
        // 调整刷新布局的左边距
        val layoutParams = refreshLayout.layoutParams as FrameLayout.LayoutParams
        // Shifts the right list by exactly the 88dp width of the left menu from setupLeftMenu.
        layoutParams.leftMargin = ScreenUtils2.dpToPx(88f)
        // 设置右侧列表
        recyclerView.layoutManager = LinearLayoutManager(activity)
        contentAdapter = HomePrdCategoytAdapter(activity)
        recyclerView.adapter = contentAdapter
    }

    /**
     * 加载商品分类数据
     */
    private fun loadProductTypes() {
        // Paired with hideLoading in onAfter.
        showLoading("")
        val api = RetrofitClient.getService(HomeServiceApi::class.java)
        request(api.getProductTypes(), object : ToastCallback<ListBean<BeanProType>>() {
            override fun onResponse(response: ListBean<BeanProType>) {
                super.onResponse(response)
                // A null or empty list leaves both adapters unchanged and no type selected.
                if (response.list != null && response.list.size > 0) {
                    // 设置左侧分类列表
                    leftMenuAdapter.setNewData(response.list)
                    var isSelected = false
                    // 根据传入的参数，查找对应的分类
                    if (paramBase != null) {
                        for (beanProType in response.list) {
                            // The first match wins. For example, a paramBase type of 3 with types
                            // [1, 3, 5] selects the second entry. A type of 7 matches nothing and
                            // falls through to the first entry below.
                            if (beanProType.app_product_type == paramBase!!.app_product_type) {
                                leftMenuAdapter.selectedType = beanProType
                                leftMenuAdapter.notifyDataSetChanged()
                                // 设置右侧二级分类列表
                                contentAdapter.setNewData(beanProType.second_list)
                                isSelected = true
                                break
                            }
                        }
                    }
                    // 如果没有找到对应的分类，则默认选择第一个
                    if (!isSelected) {
                        // The list is known to be non-empty here, so index 0 exists. If its
                        // second_list is null, the right list is given null.
                        leftMenuAdapter.selectedType = response.list[0]
                        leftMenuAdapter.notifyDataSetChanged()
                        contentAdapter.setNewData(response.list[0].second_list)
                    }
                }
            }

            // Closes the loading indicator opened by showLoading at the start of the request.
            override fun onAfter() {
                super.onAfter()
                hideLoading()
            }
        })
    }
}
