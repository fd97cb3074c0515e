/*
 * Renders an order's money records as one list: a deposit section and an investment-return
 * section, each under a title row. The data items are just the integers 0 to n-1. ItemTypeDelegate
 * maps each position to a layout by comparing it with the sizes of the two lists in amountRecord,
 * and bindItem uses the same position to pick the record to show. With 2 receive records and 1
 * dividend record, positions run 0 title, 1 column header, 2–3 receive records, 4 title, 5
 * dividend record. Record rows open PDFs through Navigator when their links are present.
 */
package com.dalmevan.app.order.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.links.Navigator
import prinotor.com.admini.ittade.R
import app.util.ScreenUtils2
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.dalmevan.base.activity.BaseActivity
import com.dalmevan.base.adapter.BaseAdapter
import com.dalmevan.itrade_bean.order.finance.AmountRecord
import androidx.core.content.ContextCompat
import tracking.ClickTracker

class OrderAmountRecordsAdapter(activity: BaseActivity, amountRecord: AmountRecord) : BaseAdapter<Any>(activity, 0, ArrayList<Any>()) {
    var activity: BaseActivity = activity
    /**
     * The position items are built once in init, so if this is reassigned the receive and dividend
     * list sizes must stay the same, or positions will map to the wrong rows or past the end of a
     * list.
     */
    var amountRecord: AmountRecord = amountRecord
    var multiType: ItemTypeDelegate = ItemTypeDelegate()

    /**
     * Inflates one title/value line and appends it to layout, so lines appear in the order the
     * calls are made.
     */
    private fun addInfoRow(layout: LinearLayout, title: String, value: String) {
        val itemOrderAmountRecordItemView: View = View.inflate(activity, R.layout.layout_order_amount_record_item_info, null)
        val tvItemInfoTitle: TextView = itemOrderAmountRecordItemView.findViewById(R.id.tv_item_info_title)
        val tvItemInfoValue: TextView = itemOrderAmountRecordItemView.findViewById(R.id.tv_item_info_value)
        tvItemInfoTitle.text = title
        tvItemInfoValue.text = value
        layout.addView(itemOrderAmountRecordItemView)
    }

    public override fun convert(helper: BaseViewHolder, item: Any) {
        // The item is the boxed position stored in init, not an object from the records; the cast
        // assumes setNewData only ever received Integers.
        bindItem(helper, item as Int)
    }

    fun bindItem(helper: BaseViewHolder, position: Int) {
        val holder: BaseViewHolder = helper
        val itemType: Int = multiType.resolveType(position)
        if (itemType == 0) {
            holder.setGone(R.id.tv_item_status, false)
            holder.setGone(R.id.view_line, false)
            val itemView: View = (holder as BaseViewHolder).itemView
            val layoutParams: ViewGroup.LayoutParams? = itemView.layoutParams
            // Assumes the row view already has RecyclerView layout parameters; the margin change
            // is written straight into them.
            val cellLayoutParams = layoutParams as RecyclerView.LayoutParams

            // Position 0 is the deposit title with no top gap; the only other type-0 row, at
            // receive size plus 2, is the returns title and gets a 10dp gap to separate the
            // sections.
            if (position == 0) {
                cellLayoutParams.topMargin = 0
                holder.setText(R.id.tv_item_title, "入金记录")
            } else {
                holder.setText(R.id.tv_item_title, "投资收益")
                cellLayoutParams.topMargin = ScreenUtils2.dpToPx(10.0f)
            }
        } else if (itemType == 1 || itemType == 2) {
            // Type 1 is the single header row at position 1, which only shows column labels; any
            // other position here is a type-2 receive record.
            if (position == 1) {
                holder.setText(R.id.tv_item_value1, "入金时间")
                holder.setText(R.id.tv_item_value2, "入金金额")
                holder.setText(R.id.tv_item_value3, "认购费")
                holder.setText(R.id.tv_item_value4, "入金差异")
                holder.setText(R.id.tv_item_value5, "汇款凭证")
                // The header's voucher column is a plain label, so no click handler is left on it.
                holder.getView<TextView>(R.id.tv_item_value5).setOnClickListener(null as View.OnClickListener?)
            } else {
                // Receive records start at position 2, so position 2 maps to index 0.
                val receiveRecordListBean: Any = amountRecord.receive_record_list[position - 2]
                holder.setText(R.id.tv_item_value1, (receiveRecordListBean as AmountRecord.ReceiveRecordListBean).received_at)
                holder.setText(R.id.tv_item_value2, (receiveRecordListBean as AmountRecord.ReceiveRecordListBean).received_amount)
                holder.setText(R.id.tv_item_value3, (receiveRecordListBean as AmountRecord.ReceiveRecordListBean).subscribe_fee)
                holder.setText(R.id.tv_item_value4, (receiveRecordListBean as AmountRecord.ReceiveRecordListBean).receive_remain_amount)
                holder.setText(R.id.tv_item_value5, "点击查看")
                holder.setTextColor(R.id.tv_item_value5, ContextCompat.getColor(activity, R.color.mainBlue))
                holder.getView<TextView>(R.id.tv_item_value5).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        ClickTracker.trackClick(v)
                        Navigator.openPdf(activity, "", (receiveRecordListBean as AmountRecord.ReceiveRecordListBean).receipt_url, "", false, false)
                    }
                } as View.OnClickListener?)
            }
        } else {
            // Dividend rows start after the first title, the header, the receive records and the
            // second title, hence the offset of receive size plus 3; with 2 receive records,
            // position 5 maps to index 0.
            val dividendRecordListBean: Any = amountRecord.dividend_record_list[position - amountRecord.receive_record_list.size - 3]
            holder.setText(R.id.tv_item_task_num, "任务编号：" + (dividendRecordListBean as AmountRecord.OrdIncomeRecordDto).dividend_id)

            // Only the exact status text 已完成 gets the blue color; any other value uses the
            // alternate color.
            if ((dividendRecordListBean as AmountRecord.OrdIncomeRecordDto).dividend_status_cn == "已完成") {
                holder.setTextColor(R.id.tv_item_task_status, ContextCompat.getColor(activity, R.color.mainBlue))
            } else {
                holder.setTextColor(R.id.tv_item_task_status, ContextCompat.getColor(activity, R.color.color_f5a623))
            }

            holder.setText(R.id.tv_item_task_status, (dividendRecordListBean as AmountRecord.OrdIncomeRecordDto).dividend_status_cn)
            val llItems: LinearLayout? = holder.getView<LinearLayout>(R.id.ll_items)
            // Rows are recycled, so the info lines from a previous binding must be removed before
            // adding the three for this record.
            llItems!!.removeAllViews()
            addInfoRow(llItems, "派发类型", (dividendRecordListBean as AmountRecord.OrdIncomeRecordDto).dividend_type_cn)
            addInfoRow(llItems, "派发金额", (dividendRecordListBean as AmountRecord.OrdIncomeRecordDto).dividend_amount)
            addInfoRow(llItems, "汇出日期", (dividendRecordListBean as AmountRecord.OrdIncomeRecordDto).receipt_at)
            // An empty report link greys the first button and clears its listener; clearing
            // matters because a recycled row may still hold a listener for another record.
            if (TextUtils.isEmpty((dividendRecordListBean as AmountRecord.OrdIncomeRecordDto).report_url)) {
                holder.getView<TextView>(R.id.tv_item_btn1).setOnClickListener(null as View.OnClickListener?)
                holder.setBackgroundRes(R.id.tv_item_btn1, R.drawable.shape_cc_border_1_radius_17)
                holder.setTextColor(R.id.tv_item_btn1, ContextCompat.getColor(activity, R.color.color_cc))
            } else {
                holder.setBackgroundRes(R.id.tv_item_btn1, R.drawable.shape_306ff4_border_1_radius_17)
                holder.setTextColor(R.id.tv_item_btn1, ContextCompat.getColor(activity, R.color.mainBlue))
                holder.getView<TextView>(R.id.tv_item_btn1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        ClickTracker.trackClick(v)
                        Navigator.openPdf(activity, "", (dividendRecordListBean as AmountRecord.OrdIncomeRecordDto).report_url, "", false, false)
                    }
                } as View.OnClickListener?)
            }
            // The second button follows the same rule for the receipt link.
            if (TextUtils.isEmpty((dividendRecordListBean as AmountRecord.OrdIncomeRecordDto).receipt_url)) {
                holder.getView<TextView>(R.id.tv_item_btn2).setOnClickListener(null as View.OnClickListener?)
                holder.setBackgroundRes(R.id.tv_item_btn2, R.drawable.shape_cc_border_1_radius_17)
                holder.setTextColor(R.id.tv_item_btn2, ContextCompat.getColor(activity, R.color.color_cc))
                holder.getView<TextView>(R.id.tv_item_btn2).setOnClickListener(null as View.OnClickListener?)
            } else {
                holder.setBackgroundRes(R.id.tv_item_btn2, R.drawable.shape_306ff4_border_1_radius_17)
                holder.setTextColor(R.id.tv_item_btn2, ContextCompat.getColor(activity, R.color.mainBlue))
                holder.getView<TextView>(R.id.tv_item_btn2).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        ClickTracker.trackClick(v)
                        Navigator.openPdf(activity, "", (dividendRecordListBean as AmountRecord.OrdIncomeRecordDto).receipt_url, "", false, false)
                    }
                } as View.OnClickListener?)
            }
        }
    }

    /**
     * Decides each row's layout type from the boxed position the adapter stores as its data item.
     */
    inner class ItemTypeDelegate : MultiTypeDelegate<Any?>() {
        public override fun getItemType(t: Any?): Int {
            return resolveType(t as Int)
        }

        fun resolveType(position: Int): Int {
            if (position == 0) {
                return 0
            }
            if (position == 1) {
                return 1
            }
            // Positions 2 through receive size plus 1 are receive records; with no receive records
            // this range is empty and position 2 is already the second title.
            if (position < amountRecord.receive_record_list.size + 2) {
                return 2
            }
            // Exactly one position after the receive records is the second title; every later
            // position is a dividend record.
            return if (position == amountRecord.receive_record_list.size + 2) 0 else 3
        }

        init {
            registerItemType(0, R.layout.layout_order_detail_item_title)
            registerItemType(1, R.layout.layout_order_amount_record_item_devidend)
            registerItemType(2, R.layout.layout_order_amount_record_item_devidend2)
            registerItemType(3, R.layout.layout_order_amount_record_item)
        }
    }

    /**
     * Runs after the property initializers above, so amountRecord and multiType are set before the
     * type delegate is installed and the position list is built.
     */
    init {
        this.setMultiTypeDelegate(multiType)
        val dataItems: MutableList<Any> = ArrayList<Any>()
        // Three fixed rows (two titles and the header) plus one row per receive and dividend
        // record.
        val dataNum: Int = amountRecord.receive_record_list.size + amountRecord.dividend_record_list.size + 3
        for (position in 0 until dataNum) {
            dataItems.add((position as Any?)!!)
        }
        setNewData(dataItems)
    }
}
