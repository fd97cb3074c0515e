/*
 * Feeds a list view with cities from a list the caller passes to setCities, reusing each row
 * through a cached ViewHolder. Rows are grouped by the letter in each city's getFirst value.
 * getView asks getPositionForSection for the first row with that letter and shows the letter
 * header only on that row, so the list must already be ordered by letter for each group to get one
 * header. Row taps go to an optional OnItemClickListener along with the row position.
 */
package com.valvivo.itradeent.clientmy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvivo.itradeent.bean.city.CityList;

import java.util.ArrayList;

import app.common.SafeClickListener;

import prinotor.com.admini.ittade.R;

public class SortCityAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CityList> cities;
    private OnItemClickListener listener;
    private LayoutInflater inflater;

    public SortCityAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public ArrayList<CityList> getCities() {
        return this.cities;
    }

    /**
     * Scans from the top and returns the index of the first city whose upper-cased first letter
     * equals section, compared as a char code, or -1 when none matches. For example, with firsts
     * "A", "A", "B", section 'B' gives 2. It reads cities directly, so it needs a non-null list
     * from setCities first.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < this.cities.size(); i++) {
            if (this.cities.get(i).getFirst().toUpperCase().charAt(0) == section) {
                return i;
            }
        }

        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference and redraws at once; later edits to that list show only
     * after another notifyDataSetChanged.
     */
    public void setCities(ArrayList<CityList> cities) {
        this.cities = cities;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return this.cities == null ? 0 : this.cities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not survive a new list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityList item = this.cities.get(position);
        ViewHolder holder = null;
        // Inflates only when there is no recycled view, and stores both TextViews in the tag so
        // recycled rows skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.module_recycle_city_name, null);
            holder.nameView = convertView.findViewById(R.id.tv_city_name);
            holder.tagView = convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(item.getName());
        int section = getPositionForSection(item.getFirst().charAt(0));
        // Only the first row of its letter group shows the header. Both branches set visibility,
        // because a recycled row may still carry a header from its earlier use.
        if (position == section) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(item.getFirst());
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        // A new listener for each bind captures this row's position. The listener field is read at
        // click time, so setting it after the rows are drawn still takes effect.
        convertView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (SortCityAdapter.this.listener != null) {
                    SortCityAdapter.this.listener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the adapter position of the tapped row, which indexes the list given to setCities.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder {
        public TextView nameView;
        public TextView tagView;
    }
}
