/*
 * Adapter for follow-up entries. Each row shows user and date, the content, and an attachment
 * marker. It also stores an expanded flag that PendingDetailsActivity reads and sets; the flag
 * does not change the rows by itself.
 */
package com.valvivo.itradeent.order;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.PendingFollowList;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class PendingDetailsAdapter extends BaseAdapter<PendingFollowList> {
    /**
     * Only a record of which mode the activity chose; the activity supplies the matching list
     * through setNewData.
     */
    private boolean expanded = false;



    public PendingDetailsAdapter(Context activity) {
        super(activity, R.layout.activity_item_pendingdetails, new ArrayList<PendingFollowList>());

    }




    @Override
    public void convert(BaseViewHolder holder, PendingFollowList item) {
        // User and date are joined with a single space, for example "Li 2020-01-02".
        holder.setText(R.id.pending_date, item.getFollowUser() + " " + item.getFollowDate());
        holder.setText(R.id.pending_context, item.getContent());
        // setGone with true makes the marker visible, so it appears only for entries with a
        // non-empty file id.
        if (!item.getFileId().equals("")) {
            holder.setGone(R.id.pending_fileId, true);
        } else {
            holder.setGone(R.id.pending_fileId, false);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
