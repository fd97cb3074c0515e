// Stand-in for the grouped list classes that CalendarView's sample app puts in com.haibin.calendarview (not served
// on Maven Central): an adapter over groups of children; the rows are the children of every group, group after
// group in title order (the group titles are drawn by the list's header decoration).
package com.haibin.calendarview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class GroupRecyclerAdapter<Parent, Child> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    private final LinkedHashMap<Parent, List<Child>> mGroups = new LinkedHashMap<>();
    private final List<Parent> mGroupTitles = new ArrayList<>();
    private final List<Child> mItems = new ArrayList<>();

    public GroupRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int type);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, Child item, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /** Replaces the groups: titles gives their order, groups their children. */
    protected void resetGroups(LinkedHashMap<Parent, List<Child>> groups, List<Parent> titles) {
        mGroups.clear();
        mGroupTitles.clear();
        mItems.clear();
        if (groups == null || titles == null) {
            return;
        }
        mGroups.putAll(groups);
        mGroupTitles.addAll(titles);
        for (Parent title : titles) {
            List<Child> children = groups.get(title);
            if (children != null) {
                mItems.addAll(children);
            }
        }
    }

    public int getGroupCount() {
        return mGroupTitles.size();
    }

    public Parent getGroup(int groupPosition) {
        return mGroupTitles.get(groupPosition);
    }

    /** Number of children in the group at groupPosition. */
    public int getChildCount(int groupPosition) {
        List<Child> children = mGroups.get(mGroupTitles.get(groupPosition));
        return children == null ? 0 : children.size();
    }
}
