/*
 * Builds a filter bar inside the given LinearLayout from a list of BeanFilter2 and keeps the
 * current choice for each filter key in selectParamMap2. Filters of type "bool" become toggle
 * labels placed after a weighted spacer. Every other filter becomes a label that opens a
 * BrandDialog of its select_list. Each item can carry child filters, which are added as further
 * rows after its label. Every toggle or dialog pick first updates the map and then passes the
 * whole map to listener. Defaults stored during init are never reported, because init runs before
 * a listener can be set.
 */
package app.home.filter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.util.ScreenUtils2
import com.dalmevan.itrade_bean.`fun`.BeanFilter2
import com.dalmevan.itrade_bean.`fun`.BeanFilterItem
import com.dalmevan.product.view.spinner.BrandDialog
import tracking.ClickTracker
import prinotor.com.admini.ittade.R
import java.util.HashMap

class FilterPanel(var activity: Activity, ll_filter :LinearLayout, filterData: List<BeanFilter2>){

    /**
     * Keys are BeanFilter2.value. Values are the chosen select_list item, or a new
     * BeanFilterItem(value, "true") for an active bool filter. The listener always receives this
     * same instance, so it sees any later changes.
     */
    val selectParamMap2:HashMap<String, BeanFilterItem> = HashMap()

    interface FilterListener{
        fun onFilterChanged(map: HashMap<String, BeanFilterItem>)
    }
    /**
     * While this is null, changes are only recorded in the map.
     */
    var listener: FilterListener? = null


    init {
        ll_filter.minimumWidth = ScreenUtils2.getMinScreenSide()
        // Top-level rows pass true, so their defaults come from each filter's selected_index.
        addFilterRows(ll_filter,filterData,true)
    }


    /**
     * On a pick, the old item's descendant keys are cleared and the new item is stored. Then every
     * view after frameLayout in ll_child is removed, and the new item's children are built in
     * their place. Those views are the rows that were added for the previous item's children.
     */
    private fun showSelectDialog(
        filter: BeanFilter2,
        title_text: TextView,
        frameLayout: FrameLayout,
        ll_child: LinearLayout
    ) {
        val list = filter.select_list
        val brandDialog: BrandDialog<BeanFilterItem> =
            BrandDialog(activity, R.layout.layout_item_spinner_text)
        brandDialog.setData(list)

        // The dialog is preselected only when this key already has a stored choice.
        if (selectParamMap2.containsKey(filter.value)) {
            brandDialog.select(selectParamMap2[filter.value])
        }

        brandDialog.setSelectListener(object : BrandDialog.OnSelectListener<BeanFilterItem> {
            override fun onSelect(item: BeanFilterItem, index: Int) {
                // This must run before the map entry is overwritten, because it reads the previous
                // item to find which child keys to drop.
                removeChildParams(selectParamMap2[filter.value])
                selectParamMap2[filter.value] = item

                //首先将title修改文字
                title_text.isSelected = true
                title_text.text = item.field_name

                //删除孩子
                val indexOfChild = ll_child.indexOfChild(frameLayout)
                val count = ll_child.childCount -1
                for(i in count downTo (indexOfChild+1)){
                    ll_child.removeViewAt(i)
                }


                if(item.child != null && item.child!!.size > 0){
                    // False makes each new child row store its first item and show its title.
                    addFilterRows(ll_child,item.child!!,false)
                }

                listener?.onFilterChanged(selectParamMap2)
            }
        })


        // 弹窗关闭后恢复标题的选中状态
        brandDialog.setOnDismissListener(PopupWindow.OnDismissListener { title_text.isSelected = true })
        // The label stays deselected while the dialog is open; the dismiss listener above sets it
        // back to selected.
        title_text.isSelected = false
        brandDialog.showCentered(frameLayout)
    }

    /**
     * Removes the key of each child filter of item, then recurses into the item that was stored
     * under that key. The recursion stops when an item or its child list is null.
     */
    private fun removeChildParams(item: BeanFilterItem?) {
        item?.child?.forEach { f ->
            removeChildParams(selectParamMap2.remove(f.value))
        }
    }

    /**
     * Does nothing for a filter with a null or empty select_list. Otherwise it stores a default
     * item, adds the label and recurses into that item's children. The default index is 0 unless
     * selectDefault is set and selected_index is within range. Example: with 3 items,
     * selected_index 5 or -1 both give 0, and 2 gives 2.
     */
    private fun addSelectorItem(ll_child: LinearLayout, data: BeanFilter2,selectDefault: Boolean) {
        if(data.select_list != null && data.select_list.size > 0){
            var select_index = 0
            if(selectDefault){
                if(data.selected_index < 0){
                    select_index = 0
                }else{
                    if(data.select_list.size > data.selected_index){
                        select_index = data.selected_index
                    }else{
                        select_index = 0
                    }
                }
            }

            val bean = data.select_list[select_index]
            // The default is stored even when the label shows only the title.
            selectParamMap2[data.value] = bean

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val root_view = View.inflate(activity, R.layout.home_layout_filter_item, null) as FrameLayout
            layoutParams.leftMargin = ScreenUtils2.dpToPx(14f)
            ll_child.addView(root_view, layoutParams)

            val textView = root_view.findViewById<TextView>(R.id.tv_state1)
            textView.isSelected = true
            // Only a selected_index of exactly -1 keeps the title, even though item 0 is stored.
            // Any other value shows the name of the item actually stored, so -2 shows item 0's
            // name.
            if(selectDefault){
                if(data.selected_index == -1){
                    textView.text = data.title
                } else{
                    textView.text = bean.field_name
                }
            }else{
                textView.text = data.title
            }


            root_view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ClickTracker.trackClick(v)
                    showSelectDialog(data,textView,root_view, ll_child)
                }
            })

            // The default item's children go into the same ll_child, after this label. That is the
            // range showSelectDialog later trims.
            if(bean.child == null || bean.child!!.size == 0) return

            addFilterRows(ll_child,bean.child!!, selectDefault)
        }
    }

    /**
     * Non-bool filters each get their own 44dp horizontal row, filled by addSelectorItem. When
     * this runs nested, that row sits inside the parent's row.
     */
    private fun addFilterRows(parentView: LinearLayout, childList: List<BeanFilter2>,selectDefault: Boolean){
        for(data in childList){
            if(data.filter_type == "bool"){
                // A zero-size view with weight 1 takes up the leftover width, pushing the toggle
                // that follows toward the end. Each bool filter adds its own spacer.
                val emptyParam = LinearLayout.LayoutParams(0, 0,1.0f)
                parentView.addView(View(activity), emptyParam)

                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutParams.rightMargin = ScreenUtils2.dpToPx(16f)
                val root_view = View.inflate(activity, R.layout.home_layout_filter_item, null) as FrameLayout
                parentView.addView(root_view, layoutParams)
                layoutParams.rightMargin = ScreenUtils2.dpToPx(16f)
                val textView = root_view.findViewById<TextView>(R.id.tv_state1)
                // Clears any compound drawables the inflated label brings.
                textView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                textView.setText(data.title)
                textView.isSelected = false


                root_view.setOnClickListener { v ->
                    ClickTracker.trackClick(v)
                    // A present key means the toggle is on. A click flips it by adding or removing
                    // the "true" entry and changing the label's selected state to match.
                    if(!selectParamMap2.containsKey(data.value)){
                        val beanFilterItem = BeanFilterItem(data.value, "true")
                        selectParamMap2[data.value] = beanFilterItem

                        textView.isSelected = true
                    }else{
                        selectParamMap2.remove(data.value)
                        textView.isSelected = false
                    }

                    listener?.onFilterChanged(selectParamMap2)
                }
            }else{

                // This row is added even when select_list is empty, in which case addSelectorItem
                // leaves it empty.
                val ll_child = LinearLayout(activity)
                ll_child.orientation = LinearLayout.HORIZONTAL
                parentView.addView(ll_child,LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ScreenUtils2.dpToPx(44f)))

                addSelectorItem(ll_child, data,selectDefault)
            }
        }
    }



//---------------- 以下为老的筛选逻辑 --------------------
    private fun addFilterItem(
        fatherView: LinearLayout,
        filterBean: BeanFilter2,
        selectDefault: Boolean
    ) {
        // Builds a single filter the same way as addFilterRows together with addSelectorItem. The
        // difference is that a non-bool filter with an empty select_list adds no row at all.
        if(filterBean.filter_type == "bool"){

            val emptyParam = LinearLayout.LayoutParams(0, 0,1.0f)
            val emptyView = View(activity)
            fatherView.addView(emptyView, emptyParam)

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.rightMargin = ScreenUtils2.dpToPx(16f)
            val root_view = View.inflate(activity, R.layout.home_layout_filter_item, null) as FrameLayout
            fatherView.addView(root_view, layoutParams)
            layoutParams.rightMargin = ScreenUtils2.dpToPx(16f)
            val textView = root_view.findViewById<TextView>(R.id.tv_state1)
            textView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            textView.setText(filterBean.title)
            textView.isSelected = false


            root_view.setOnClickListener { v ->
                ClickTracker.trackClick(v)
                if(!selectParamMap2.containsKey(filterBean.value)){
                    val beanFilterItem = BeanFilterItem(filterBean.value, "true")
                    selectParamMap2[filterBean.value] = beanFilterItem

                    textView.isSelected = true
                }else{
                    selectParamMap2.remove(filterBean.value)
                    textView.isSelected = false
                }

                listener?.onFilterChanged(selectParamMap2)
            }
        }else if(filterBean.select_list != null && filterBean.select_list.size > 0){

            val ll_child = LinearLayout(activity)
            ll_child.orientation = LinearLayout.HORIZONTAL
            fatherView.addView(ll_child,LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ScreenUtils2.dpToPx(44f)))

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val root_view = View.inflate(activity, R.layout.home_layout_filter_item, null) as FrameLayout
            layoutParams.leftMargin = ScreenUtils2.dpToPx(14f)
            val textView = root_view.findViewById<TextView>(R.id.tv_state1)
            textView.isSelected = true
            textView.text = filterBean.title


            ll_child.addView(root_view, layoutParams)

            root_view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ClickTracker.trackClick(v)
                    showSelectDialog(filterBean,textView,root_view, ll_child)
                }
            })

            // The default index follows the same rule as in addSelectorItem: 0, unless
            // selectDefault is set and selected_index is in range.
            var select_index = 0
            if(selectDefault){
                if(filterBean.selected_index < 0){
                    select_index = 0
                }else{
                    if(filterBean.select_list.size > filterBean.selected_index){
                        select_index = filterBean.selected_index
                    }else{
                        select_index = 0
                    }
                }
            }
            val filterBeanItem = filterBean.select_list[select_index]
            // The default is stored after the click listener is attached, but before the label
            // text is chosen.
            selectParamMap2[filterBean.value] = filterBeanItem

            if(selectDefault){
                if(filterBean.selected_index == -1){
                    textView.text = filterBean.title
                } else{
                    textView.text = filterBeanItem.field_name
                }
            }else{
                textView.text = filterBean.title
            }




            if(filterBeanItem.child == null || filterBeanItem.child!!.size == 0) return

            // Children go into the same ll_child through addFilterItems, which calls back into
            // addFilterItem for each child.
            addFilterItems(ll_child, filterBeanItem.child!!, selectDefault)

        }
    }


    /**
     * Adds each filter in list order through addFilterItem, so spacers and rows appear in the same
     * sequence.
     */
    private fun addFilterItems(fatherView: LinearLayout, filterBeanList: List<BeanFilter2>,selectDefault: Boolean) {
        for (filterBean in filterBeanList) {
            addFilterItem(fatherView, filterBean, selectDefault)
        }
    }





}
