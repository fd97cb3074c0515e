/*
 * Builds the home index screen. initView sets up three button lists, the recommendation banner, a
 * child article-list fragment and the listeners, then fetches home data through
 * ProductApi.homeIndex and fills each section from the response, hiding sections whose lists are
 * null or empty. Pull-to-refresh repeats the fetch and asks the article fragment to reload its
 * tags. An AppBarLayout offset listener compares window positions to move the tab-bar row between
 * this fragment's own container and a container in the parent fragment, recolouring the tabs. It
 * records the light or dark state in tabLayout2's tag, which onTabSelected reads when styling the
 * selected tab.
 */
package com.dalmevan.app.home

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import app.banner.ImageBannerAdapter
import com.dalmevan.app.home.articel.PageNewsFragment
import com.dalmevan.app.home.index.HomeBtnActionAdapter
import app.links.AppUtils
import app.links.Navigator
import app.net.RetrofitClient
import app.net.ToastCallback
import app.util.ScreenUtils2
import com.dalmevan.base.adapter.BaseAdapter
import com.dalmevan.base.fragment.BaseFragment
import com.dalmevan.base.fragment.ToolbarFragment
import com.dalmevan.itrade_bean.base.BeanAction
import com.dalmevan.itrade_bean.home.BeanHomeIndex
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.BaseIndicator
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnBannerListener
import tracking.ClickTracker
import vb.ProductApi
import app.glide.GlideOptions
import prinotor.com.admini.ittade.R

/**
 * Must be hosted as a child of a BaseFragment, because bindAppBarOffsetListener casts the parent
 * fragment to that type and throws if there is no parent or it has another type.
 */
class HomeIndexFragment : ToolbarFragment(){

    /**
     * Grid fed from button_list. It is assigned in initActionRecycler during initView, and reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var recycleHomeAdapter:BaseAdapter<BeanAction>
    /**
     * Horizontal list fed from management_list, assigned in initCompanyRecycler.
     */
    lateinit var companyAdapter:HomeBtnActionAdapter
    /**
     * Five-column grid fed from top_button_list, assigned in initTopActionRecycler.
     */
    lateinit var recycleHomeTopAdapter:BaseAdapter<BeanAction>
    /**
     * Created and attached in initPageNewsFragment. The refresh listener calls loadTags on it, so
     * it has to exist before a refresh can fire.
     */
    lateinit var pageNewsFragment:PageNewsFragment

    override fun getLayout(): Int=R.layout.fragment_home_index

    /**
     * 是否监听滚动条
     */
    var canListenerScroll:Boolean=true

    companion object{
        /**
         * Takes no arguments and puts nothing in the fragment's bundle.
         */
        fun create(): HomeIndexFragment {
            val fragment= HomeIndexFragment()
            return fragment
        }
    }

    /**
     * The order matters. The adapters must be assigned before initData, because its response
     * callback calls setNewData on these lateinit fields. pageNewsFragment is assigned before the
     * refresh listener that uses it is installed.
     */
    override fun initView(savedInstanceState: Bundle?, rootView: View?) {
        super.initView(savedInstanceState, rootView)
        initTopActionRecycler()
        initActionRecycler()
        setupCommendBanner()
        initCompanyRecycler()
        initData()
        initPageNewsFragment()
        bindAppBarOffsetListener()
        requireView().findViewById<TextView>(R.id.tv_add_article).setOnClickListener(AddArticleClickListener())
        requireView().findViewById<ImageView>(R.id.iv_search_friend).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View ) {
                ClickTracker.track(view);

                // The target route receives intent_type 1. The company "more" link uses the same
                // key and value for a different route.
                val bundle = Bundle()
                bundle.putInt("intent_type",1);
                Navigator.navigateWithBundle(activity,"/app/HomeArticleActivity",bundle)
            }
        })


        // Only a ClassicsHeader gets the white accent colour. Any other header type keeps its own
        // styling.
        if(requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).refreshHeader is ClassicsHeader){
            (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).refreshHeader as ClassicsHeader).setAccentColor(ContextCompat.getColor(activity,R.color.white))
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object :OnRefreshListener{
            // A refresh reloads both the home sections and the tabs of the article fragment. The
            // refresh animation is stopped in initData's onAfter, not here.
            override fun onRefresh(refreshlayout: RefreshLayout) {
                initData()

                //更新页签
                pageNewsFragment.loadTags()

            }
        })

        val tabLayout2 = requireView().findViewById<TabLayout>(R.id.tabLayout2)
        // false means the row sits inside this fragment with dark text. updateTabLayoutOnScroll
        // sets true when it moves the row into the parent's container.
        tabLayout2.setTag(false)
        tabLayout2.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //设置被选中时的字体为加粗
                val textView= TextView(activity);
                // applyDimension with COMPLEX_UNIT_PX returns 14 unchanged, so the label ends up
                // at 14sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14f, resources.displayMetrics))
                //根据tag判断当前的tablayout颜色

                if(tabLayout2.getTag() == true){
                    textView.setTextColor(ContextCompat.getColor(activity,R.color.white));
                }else{
                    textView.setTextColor(ContextCompat.getColor(activity,R.color.color_33));
                }
                val paint =  textView.getPaint()
                paint.setFakeBoldText(true);//TextView的加粗方法
                // tab!! throws if the callback passes a null tab. The text is copied so the custom
                // view shows the same title.
                textView?.setText(tab!!.text)
                tab?.setCustomView(textView)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Removing the custom view lets the unselected tab fall back to the TabLayout's
                // own text colours, which updateTabLayoutOnScroll switches between themes.
                tab!!.setCustomView(null)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }


    /**
     * Also runs on every pull-to-refresh. Each response replaces the data of all sections, so
     * repeated calls do not pile up items.
     */
    fun initData() {
        val service = RetrofitClient.getService(ProductApi::class.java)
        request(service.homeIndex, object : ToastCallback<BeanHomeIndex>(){
            override fun onResponse(response: BeanHomeIndex) {
                super.onResponse(response);
                // If the fragment's view is gone by the time the response arrives, this returns
                // early. The bind methods below call requireView, which would throw without a
                // view.
                if (this@HomeIndexFragment.view?.findViewById<Banner<*, *>>(R.id.banner_home_index) == null) {
                    return
                }
                bindTopButtons(response);
                bindButtonList(response)
                bindMainCommendBanner(response)

                // A null list hides only the container. A non-null list of any size, including
                // empty, goes to bindCommendSection, which decides visibility by count.
                if(response.commend_list!=null){
                    //热销推荐模块
                    bindCommendSection(response.commend_list_title,response.commend_list)
                }else{
                    requireView().findViewById<RelativeLayout>(R.id.fl_home_commend).setVisibility(View.GONE)
                }

                bindCompanySection(response)
            }

            override fun onAfter() {
                super.onAfter()
                // The safe call passes null when the view has already been destroyed.
                AppUtils.stopRefreshOrLoad(this@HomeIndexFragment.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout));
            }
        })
    }
    /**
     * A null or empty top_button_list hides the grid. Otherwise the adapter's data is replaced
     * with the new list.
     */
    private fun bindTopButtons(page: BeanHomeIndex) {
        if(page.top_button_list!=null&&page.top_button_list.size>0){
            requireView().findViewById<RecyclerView>(R.id.recycle_home_index_action_top).setVisibility(View.VISIBLE)
            recycleHomeTopAdapter.setNewData(page.top_button_list)

        }else{
            requireView().findViewById<RecyclerView>(R.id.recycle_home_index_action_top).setVisibility(View.GONE)
        }


    }
    //初始化精选资讯
    fun initPageNewsFragment(){
        // Uses the child fragment manager, so the article list lives and dies with this fragment.
        // commit schedules the add rather than running it at once.
        pageNewsFragment = PageNewsFragment.newInstance(0)
        val mfragmentManager = this.getChildFragmentManager()
        //开启事务
        val mFragmentTransaction = mfragmentManager.beginTransaction()
        mFragmentTransaction.add(R.id.fl_article_content,pageNewsFragment).commit()
    }
    /**
     * The listener is called on every app bar offset change and logs the raw offset. The parent is
     * resolved once here and reused by each callback.
     */
    fun bindAppBarOffsetListener(){
        val parent=this.getParentFragment() as BaseFragment
        requireView().findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object :AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                Log.d("onOffsetChanged",verticalOffset.toString())
                if(canListenerScroll){
                    updateTabLayoutOnScroll(parent)
                }

            }
        })
    }
    /**
     * Five columns per row. The same adapter class is used for all three lists, told apart only by
     * item layout and decoration.
     */
    private fun initTopActionRecycler(){
        //顶部快捷按钮列表
        requireView().findViewById<RecyclerView>(R.id.recycle_home_index_action_top).setLayoutManager(
            GridLayoutManager(this.getActivity(),5));
        recycleHomeTopAdapter=HomeBtnActionAdapter(activity, R.layout.home_layout_action_item_40);
        requireView().findViewById<RecyclerView>(R.id.recycle_home_index_action_top).addItemDecoration(TopActionItemDecoration());
        requireView().findViewById<RecyclerView>(R.id.recycle_home_index_action_top).setAdapter(recycleHomeTopAdapter);
    }
    //初始化按钮列表
    private fun initActionRecycler(){
        // Also five columns, with its own decoration and a different item layout from the top
        // grid.
        requireView().findViewById<RecyclerView>(R.id.recycle_home_index_action).setLayoutManager(
            GridLayoutManager(this.getActivity(),5));
        recycleHomeAdapter=HomeBtnActionAdapter(activity, R.layout.home_layout_action_item_home_43);
        requireView().findViewById<RecyclerView>(R.id.recycle_home_index_action).addItemDecoration(ActionItemDecoration());
        requireView().findViewById<RecyclerView>(R.id.recycle_home_index_action).setAdapter(recycleHomeAdapter);
    }
    //初始化公司专栏列表
    private fun initCompanyRecycler(){
        //公司专栏
        requireView().findViewById<RecyclerView>(R.id.recycle_home_index_company).setLayoutManager(LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        requireView().findViewById<RecyclerView>(R.id.recycle_home_index_company).addItemDecoration(CompanyItemDecoration());
        companyAdapter=HomeBtnActionAdapter(activity, R.layout.home_layout_action_item_company);
        requireView().findViewById<RecyclerView>(R.id.recycle_home_index_company).setAdapter(companyAdapter);
    }
    /**
     * Each tile first reports the click to ClickTracker, then hands its BeanAction to
     * Navigator.handleAction, which decides where it leads.
     */
    private fun bindActionClick(iv:ImageView,action:BeanAction){
        iv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View ) {
                ClickTracker.track(view);
                Navigator.handleAction(activity,action)
            }
        })
    }
    /**
     * Same rule as bindTopButtons: a null or empty list hides the grid, anything else replaces the
     * adapter data.
     */
    private fun bindButtonList(page:BeanHomeIndex){
        if(page.button_list!=null&&page.button_list.size>0){
            requireView().findViewById<RecyclerView>(R.id.recycle_home_index_action).setVisibility(View.VISIBLE)
            recycleHomeAdapter.setNewData(page.button_list)

        }else{
            requireView().findViewById<RecyclerView>(R.id.recycle_home_index_action).setVisibility(View.GONE)
        }
    }
    //旧的图片轮播
    private fun bindCarouselBanner(page:BeanHomeIndex){
        // Shows carousel_list in banner_home_index. A click casts the item to BeanAction, which
        // throws if the banner reports a null item.
        if(page.carousel_list!=null&&page.carousel_list.size>0){
            val adapter = ImageBannerAdapter(this.getActivity(),page.carousel_list)
            requireView().findViewById<Banner<BeanAction, ImageBannerAdapter>>(R.id.banner_home_index).setAdapter(adapter)
            requireView().findViewById<Banner<*, *>>(R.id.banner_home_index).setVisibility(View.VISIBLE)
            requireView().findViewById<Banner<BeanAction, ImageBannerAdapter>>(R.id.banner_home_index).setOnBannerListener(object :
                OnBannerListener<BeanAction> {
                override fun OnBannerClick(data: BeanAction?, position: Int) {
                    Navigator.handleAction(activity,data as BeanAction)
                }
            })


        }else{
            requireView().findViewById<Banner<*, *>>(R.id.banner_home_index).setVisibility(View.GONE)
        }
    }

    /**
     * Sizes banner_home_index to the smaller screen side minus 32dp, at a height-to-width ratio of
     * 171/323. For example, 1080px at density 3 gives width 1080-96=984 and height
     * 984*171/323=520, because the division is integer. The banner loops every 3000ms with an
     * 800ms slide.
     */
    fun setupCarouselBanner(){
        val clientWidth=(ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(32.0f)).toInt()
        val clientHeight=clientWidth*171/323
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_index).getLayoutParams().height=clientHeight
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_index).isAutoLoop(true)
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_index).setLoopTime(3000)
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_index).setScrollTime(800)
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_index).setOrientation(Banner.HORIZONTAL)
        // Dots are 6dp wide when idle and 8dp when selected, centred with 8dp spacing and a 7dp
        // bottom margin.
        val circleIndicator1: BaseIndicator = CircleIndicator(this.getActivity())
        circleIndicator1.indicatorConfig.setNormalWidth(ScreenUtils2.dpToPx(6f).toInt())
            .setSelectedWidth(ScreenUtils2.dpToPx(8f).toInt())
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_index).setIndicator(circleIndicator1)//更改指示器样式
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_index).setIndicatorGravity(IndicatorConfig.Direction.CENTER)//设置指示器位置
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_index).setIndicatorSpace(ScreenUtils2.dpToPx(8f).toInt())
        val margins=IndicatorConfig.Margins()
        margins.bottomMargin= ScreenUtils2.dpToPx(7f).toInt()
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_index).setIndicatorMargins(
            margins
        )
    }
    /**
     * Same width rule with a 60/343 ratio. With 984px of width the height is 984*60/343=172 after
     * integer division.
     */
    fun setupCommendBanner(){
        val clientWidth=(ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(32.0f)).toInt()
        val clientHeight=(clientWidth*60/343).toInt()
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_commend).getLayoutParams().height=clientHeight
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_commend).isAutoLoop(true)
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_commend).setLoopTime(3000)
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_commend).setScrollTime(800)
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_commend).setOrientation(Banner.HORIZONTAL)
        // The indicator is a separate view in the layout. Both setAttachToBanner(false) and the
        // false argument to setIndicator keep the banner from adding it inside itself.
        val roundLinesIndicator: BaseIndicator =
            requireView().findViewById<RoundLinesIndicator>(R.id.indicator_round)
        roundLinesIndicator.indicatorConfig.setNormalWidth(ScreenUtils2.dpToPx(10f).toInt()).setAttachToBanner(false)
            .setSelectedWidth(ScreenUtils2.dpToPx(5f).toInt())
        requireView().findViewById<Banner<*, *>>(R.id.banner_home_commend).setIndicator(roundLinesIndicator, false)//更改指示器样式
    }

    private fun bindMainCommendBanner(page:BeanHomeIndex){
        // main_commend_list feeds banner_home_commend, which setupCommendBanner sized earlier. A
        // null or empty list hides the banner.
        if(page.main_commend_list!=null&&page.main_commend_list.size>0){
            val adapter = ImageBannerAdapter(this.getActivity(),page.main_commend_list,true)
            requireView().findViewById<Banner<BeanAction, ImageBannerAdapter>>(R.id.banner_home_commend).setAdapter(adapter)
            requireView().findViewById<Banner<*, *>>(R.id.banner_home_commend).setVisibility(View.VISIBLE)
            requireView().findViewById<Banner<BeanAction, ImageBannerAdapter>>(R.id.banner_home_commend).setOnBannerListener(object :
                OnBannerListener<BeanAction> {
                override fun OnBannerClick(data: BeanAction?, position: Int) {
                    Navigator.handleAction(activity,data as BeanAction);
                }
            })
        }else{
            requireView().findViewById<Banner<*, *>>(R.id.banner_home_commend).setVisibility(View.GONE)
        }
    }
    //绑定公司专栏模块
    private fun bindCompanySection(page:BeanHomeIndex){
        // The title and description texts, and the "more" listener, are set on every response,
        // whether or not management_list has items.
        requireView().findViewById<TextView>(R.id.tv_home_company_title).setText(page.management_title);
        requireView().findViewById<TextView>(R.id.tv_home_company_desc).setText(page.management_desc);
        requireView().findViewById<TextView>(R.id.tv_company_more).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View ) {
                ClickTracker.track(view);
                val bundle= Bundle()
                bundle.putInt("intent_type",1)
                Navigator.navigateWithBundle(activity,"/app/InformationBrand",bundle)
            }
        })
        // Only the divider and description are toggled. The RecyclerView's own visibility is not
        // touched here, and it keeps whatever data it last received.
        if(page.management_list!=null&&page.management_list.size>0){
            requireView().findViewById<View>(R.id.view_company_split).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tv_home_company_desc).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.tv_home_company_desc).setVisibility(View.VISIBLE)
            companyAdapter.setNewData(page.management_list)

        }else{
            requireView().findViewById<View>(R.id.view_company_split).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.tv_home_company_desc).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.tv_home_company_desc).setVisibility(View.GONE)
        }
    }
    /**
     * Lays out up to five images by absolute margins in a RelativeLayout: a big tile at top left,
     * two small tiles stacked on the right, and, with five items, a bottom row of two small tiles.
     * With width 1080px at density 3: clientWidth=966, unitWidth=483, bigHeight=431,
     * smallHeight=207, dpMargin=18. The right column is then 207+18+207=432 tall, matching the big
     * tile.
     */
    fun bindCommendSection(title:String?,actions:List<BeanAction>){
        // Clears the images from the previous response so a refresh does not stack new tiles on
        // old ones.
        requireView().findViewById<RelativeLayout>(R.id.fl_home_commend).removeAllViews()
        val clientWidth=(ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(38.0f)).toInt()
        val unitWidth=clientWidth/2
        val dpMargin=ScreenUtils2.dpToPx(6f).toInt()
        val bigHeight:Int=unitWidth*150/168;
        val smallHeight:Int=unitWidth*72/168;
        // A null or empty title falls back to a fixed default heading.
        if (TextUtils.isEmpty(title)) {
            requireView().findViewById<TextView>(R.id.tv_home_commend_title).setText("热销推荐")
        } else {
            requireView().findViewById<TextView>(R.id.tv_home_commend_title).setText(title)
        }
        // Only exactly 3 or 5 items show the section. Three items fit in bigHeight. Five items add
        // a second row, for example 431+207+18=656. Any other count hides the title, divider and
        // container.
        when(actions.size){
            3->{
                requireView().findViewById<TextView>(R.id.tv_home_commend_title).setVisibility(View.VISIBLE)
                requireView().findViewById<View>(R.id.view_recommend_split).setVisibility(View.VISIBLE)
                requireView().findViewById<RelativeLayout>(R.id.fl_home_commend).setVisibility(View.VISIBLE)
                requireView().findViewById<RelativeLayout>(R.id.fl_home_commend).getLayoutParams().height=bigHeight
            }
            5->{
                requireView().findViewById<TextView>(R.id.tv_home_commend_title).setVisibility(View.VISIBLE)
                requireView().findViewById<View>(R.id.view_recommend_split).setVisibility(View.VISIBLE)
                requireView().findViewById<RelativeLayout>(R.id.fl_home_commend).setVisibility(View.VISIBLE)
                requireView().findViewById<RelativeLayout>(R.id.fl_home_commend).getLayoutParams().height=bigHeight+smallHeight+dpMargin
            }else->{//不展示
                requireView().findViewById<TextView>(R.id.tv_home_commend_title).setVisibility(View.GONE)
                requireView().findViewById<View>(R.id.view_recommend_split).setVisibility(View.GONE)
                requireView().findViewById<RelativeLayout>(R.id.fl_home_commend).setVisibility(View.GONE)
            }
        }

        // The index picks each tile's slot. Items past index 4 get no view. When the section is
        // hidden by count, tiles are still added to the hidden container.
        for ((i,beanAction) in actions.withIndex()){
            when(i){
                0->{
                    val iv=ImageView(activity)
                    // Slot 0: the big tile at the top-left corner, unitWidth by bigHeight, with no
                    // margins.
                    val layoutParams=RelativeLayout.LayoutParams(unitWidth,bigHeight)
                    requireView().findViewById<RelativeLayout>(R.id.fl_home_commend).addView(iv,layoutParams)
                    Glide.with(activity).load(beanAction.icon_url).apply(GlideOptions.roundedOptions(ScreenUtils2.dpToPx(4f).toInt())).override(unitWidth,bigHeight).into(iv)

                    bindActionClick(iv,beanAction)
                }
                1->{
                    val iv=ImageView(activity)
                    val layoutParams=RelativeLayout.LayoutParams(unitWidth,smallHeight)
                    // Slot 1: right column, top. The left margin is one tile width plus the gap.
                    layoutParams.leftMargin=unitWidth+dpMargin
                    iv.setLayoutParams(layoutParams)
                    requireView().findViewById<RelativeLayout>(R.id.fl_home_commend).addView(iv)
                    Glide.with(activity).load(beanAction.icon_url).apply(GlideOptions.roundedOptions(ScreenUtils2.dpToPx(4f).toInt())).override(unitWidth,smallHeight).into(iv)

                    bindActionClick(iv,beanAction)
                }
                2->{
                    val iv=ImageView(activity)
                    val params=RelativeLayout.LayoutParams(unitWidth,smallHeight)
                    params.leftMargin=unitWidth+dpMargin
                    // Slot 2: right column, pushed down by one small tile plus the gap.
                    params.topMargin=dpMargin+smallHeight
                    iv.setLayoutParams(params)
                    requireView().findViewById<RelativeLayout>(R.id.fl_home_commend).addView(iv)
                    Glide.with(activity).load(beanAction.icon_url).apply(GlideOptions.roundedOptions(ScreenUtils2.dpToPx(4f).toInt())).override(unitWidth,smallHeight).into(iv)

                    bindActionClick(iv,beanAction)
                }
                3->{
                    val iv=ImageView(activity)
                    val layoutParams=RelativeLayout.LayoutParams(unitWidth,smallHeight)
                    // Slot 3: bottom row, left, below the big tile and the gap. Unlike slots 0 to
                    // 2, no override size is passed to Glide.
                    layoutParams.topMargin=bigHeight+dpMargin
                    requireView().findViewById<RelativeLayout>(R.id.fl_home_commend).addView(iv,layoutParams)
                    Glide.with(activity).load(beanAction.icon_url).apply(GlideOptions.roundedOptions(ScreenUtils2.dpToPx(4f).toInt())).into(iv)

                    bindActionClick(iv,beanAction)
                }
                4->{
                    val iv=ImageView(activity)
                    val layoutParams=RelativeLayout.LayoutParams(unitWidth,smallHeight)
                    layoutParams.topMargin=bigHeight+dpMargin
                    // Slot 4: bottom row, right, sharing slot 3's top margin and slot 1's left
                    // margin.
                    layoutParams.leftMargin=unitWidth+dpMargin
                    requireView().findViewById<RelativeLayout>(R.id.fl_home_commend).addView(iv,layoutParams)
                    Glide.with(activity).load(beanAction.icon_url).apply(GlideOptions.roundedOptions(ScreenUtils2.dpToPx(4f).toInt())).into(iv)
                    bindActionClick(iv,beanAction)
                }
            }
        }
    }
    /**
     * Compares the bottom of the parent's app bar with the top of the in-page tab slot, both in
     * window coordinates. For example, an app bar at y=0 that is 200 tall and a slot at y=350 give
     * translateY=-150, so the row stays in place. Once the slot reaches y=180, translateY=20, and
     * the row moves into the parent's fl_home_tabLayout with the white theme.
     */
    private fun updateTabLayoutOnScroll(parent:BaseFragment){
        val appBar= parent.requireView().findViewById<AppBarLayout>(R.id.appbar)
        val container= parent.requireView().findViewById<FrameLayout>(R.id.fl_home_tabLayout)
        val rl_home_tabLayout= parent.requireView().findViewById<RelativeLayout>(R.id.rl_home_tabLayout)
        val location = IntArray(2)
        //返回View在窗体上的坐标，然后保存在int数组中, 操作成功完后再获取要获取的坐标:
        appBar.getLocationInWindow(location)
        var translateY:Int =location.get(1)+appBar.measuredHeight  // 设置要移动的距离
        val location2 = IntArray(2)
        requireView().findViewById<FrameLayout>(R.id.fl_home_index_tabLayout).getLocationInWindow(location2)

        translateY=translateY-location2[1];
        Log.d("onOffsetChanged","translateY="+translateY)
        if(translateY>=0){
            //footer悬浮
            if(rl_home_tabLayout.getVisibility()==View.GONE){
                return
            }
            val rl_home_index_tabLayout= requireView().findViewById<FrameLayout>(
                R.id.fl_home_index_tabLayout
            ).findViewById<RelativeLayout>(R.id.rl_home_index_tabLayout)
            // If the row has already been moved out of the slot, it is no longer found there.
            if(rl_home_index_tabLayout==null){
                return
            }
            // The parent's own tab row is hidden so the moved row takes its place.
            rl_home_tabLayout.setVisibility(View.GONE)
            rl_home_index_tabLayout.findViewById<ImageView>(R.id.iv_search_friend).setImageResource(R.mipmap.ic2_search_white)
            // A view must be removed from its current parent before addView, or Android throws
            // IllegalStateException.
            requireView().findViewById<FrameLayout>(
                R.id.fl_home_index_tabLayout
            ).removeView(rl_home_index_tabLayout)
            container.addView(rl_home_index_tabLayout)
            val tabLayout2=rl_home_index_tabLayout.findViewById<TabLayout>(R.id.tabLayout2)
            tabLayout2.setSelectedTabIndicatorColor(ContextCompat.getColor(activity,R.color.white));
            tabLayout2.setTabTextColors(
                Color.parseColor("#B3FFFFFF"),
                Color.parseColor("#FFFFFF")
            )
            // Makes later onTabSelected calls build white custom labels.
            tabLayout2.setTag(true)

            // The selected tab's custom TextView ignores setTabTextColors, so its colour is set
            // directly.
            val view=tabLayout2.getTabAt(tabLayout2.selectedTabPosition)?.getCustomView()
            if(view is TextView){
                view.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }else{
            //footer显示
            if(rl_home_tabLayout.getVisibility()==View.VISIBLE){
                return
            }
            //滑动结束，更换主题
            val rl_home_index_tabLayout=container.findViewById<RelativeLayout>(R.id.rl_home_index_tabLayout)
            if(rl_home_index_tabLayout==null){
                return
            }
            rl_home_index_tabLayout.findViewById<ImageView>(R.id.iv_search_friend).setImageResource(R.mipmap.ic2_search_gray)
            rl_home_tabLayout.setVisibility(View.VISIBLE)
            // Same removal-before-add rule as the opposite direction, then the row returns to its
            // in-page slot.
            container.removeView(rl_home_index_tabLayout)
            requireView().findViewById<FrameLayout>(
                R.id.fl_home_index_tabLayout
            ).addView(rl_home_index_tabLayout)
            val tabLayout2=rl_home_index_tabLayout.findViewById<TabLayout>(R.id.tabLayout2)
            tabLayout2.setSelectedTabIndicatorColor(ContextCompat.getColor(activity,R.color.color_1472ff));
            tabLayout2.setTabTextColors(
                Color.parseColor("#999999"),
                Color.parseColor("#333333")
            )
            // Switches later onTabSelected calls back to the dark label colour, matching the
            // restored grey search icon.
            tabLayout2.setTag(false)
            val view=tabLayout2.getTabAt(tabLayout2.selectedTabPosition)?.getCustomView()
            if(view is TextView){
                view.setTextColor(Color.parseColor("#333333"))
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }



}
