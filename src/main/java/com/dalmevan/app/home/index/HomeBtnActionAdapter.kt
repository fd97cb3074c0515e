/*
 * Binds the home-screen action buttons. Each row shows a title, an icon loaded by Glide, an
 * optional count badge, and an animated marker while a live activity runs. Taps go to
 * Navigator.handleAction, and category 14 also clears its badge locally and asks the server to
 * clear unread.
 */
package com.dalmevan.app.home.index

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.links.Navigator
import app.net.RetrofitClient
import com.bumptech.glide.Glide
import com.dalmevan.base.activity.BaseActivity
import com.dalmevan.base.adapter.BaseAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalmevan.itrade_bean.base.BeanAction
import androidx.annotation.LayoutRes
import prinotor.com.admini.ittade.R
import vb.ProductApi
import app.glide.GlideOptions

/**
 * 首页图标按钮列表，有角标时显示数字，直播中时显示动画标记
 */
class HomeBtnActionAdapter(activity: BaseActivity,@LayoutRes layoutRes:Int) : BaseAdapter<BeanAction>(activity,layoutRes,ArrayList<BeanAction>(),false,false) {

    init {
        this.setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            Navigator.handleAction(activity,item)
            // 类别14的按钮点击后清除角标并通知服务端
            if (item != null && item!!.category == 14) {
                item!!.subscript = ""
                // Redraws only this row so convert hides the badge; clearUnread has no callback,
                // so its result never changes the list.
                notifyItemChanged(position)
                val service = RetrofitClient.getService(ProductApi::class.java)
                activity.enqueueCall(service.clearUnread(), null)
            }
        }
    }

    override  fun convert(helper: BaseViewHolder, item: BeanAction) {
        helper.setText(R.id.tv_title,item.title)
        val imageView : ImageView =helper.getView(R.id.iv_icon) as ImageView
        val requestOptions = GlideOptions.placeholderOptions()
        Glide.with(mContext).load(item.icon_url).apply(requestOptions).into(imageView)
        val flagView = helper.getView<ImageView>(R.id.iv_icon_flag)
        // An empty or "0" subscript means no badge, while "3" shows 3.
        if(TextUtils.isEmpty(item.subscript) || "0"==item.subscript){
            helper.setText(R.id.tv_title,item.title)
            // In this adapter library, setGone with false hides the view and true shows it.
            helper.setGone(R.id.tv_icon_num,false)
        }else{
            helper.setText(R.id.tv_icon_num,item.subscript)
            helper.setGone(R.id.tv_icon_num,true)
        }
        if (item.isHas_on_live_activity()) {
            flagView.setVisibility(View.VISIBLE)
            flagView.setImageResource(R.drawable.live_frame)
            // Starting the drawable on each bind keeps the marker animating on recycled rows.
            val drawable = flagView.getDrawable()
            (drawable as AnimationDrawable).start()
        }else{
            flagView.setVisibility(View.GONE)
        }
    }
}
