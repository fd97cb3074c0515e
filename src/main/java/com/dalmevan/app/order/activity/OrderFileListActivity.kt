/*
 * Shows a titled list of order documents passed in through the launching intent and opens a tapped
 * document in a viewer. onCreate reads the title and the document list from the extras, sets up a
 * vertical list with dividers on the recyclerView supplied by ListActivity, binds each document's
 * name into a row, and routes clicks through Navigator.openPdf.
 */
package com.dalmevan.app.order.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.links.Navigator
import prinotor.com.admini.ittade.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalmevan.base.activity.ListActivity
import com.dalmevan.base.adapter.BaseAdapter
import com.prinotor.itrade.api.bean.jsonbean.DocumentList
import app.common.DividerItemDecoration

/**
 * 订单文件列表
 */
@Route(path = "/order/OrderFileListActivity")
class OrderFileListActivity : ListActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mListTitle = intent.getStringExtra("intent_title")
        title = mListTitle
        // The intent must carry a serializable list of DocumentList under this key; without it the
        // cast to a non-null list fails at runtime.
        val mList = intent.getSerializableExtra("intent_data") as List<DocumentList>
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))

        val baseAdapter: BaseAdapter<DocumentList> = object : BaseAdapter<DocumentList>(activity, R.layout.layout_order_detail_item_next, mList) {
            public override fun convert(helper: BaseViewHolder, item: DocumentList) {
                helper.setText(R.id.tv_item_title, item.document_name)

                // setGone with false hides the row's own line view; separation between rows comes
                // from the divider decoration added above.
                helper.setGone(R.id.view_line,false)
            }

        }
        recyclerView.adapter = baseAdapter
        baseAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val documentList: DocumentList? = baseAdapter.getItem(position)
                if (documentList != null) {
                    // A document missing either its URL or its file type is ignored, so tapping it
                    // does nothing.
                    if (!TextUtils.isEmpty(documentList.document_url) && !TextUtils.isEmpty(documentList.file_type)) {
                        Navigator.openPdf(activity, documentList.document_name, documentList.document_url,documentList.file_type, true, true)
                    }
                }
            }

        })
    }

}
