/*
 * Shows a list of strings and highlights the row at selectedIndex. Setting the items or the
 * selection refreshes the whole list. Each row's text view is cached in a holder stored in the
 * view tag.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * 单选列表，选中项高亮显示
 */

public class SingleChoiceAdapter extends BaseAdapter {
    /**
     * Starts at 0, so the first row is highlighted until setSelectedIndex is called; -1 turns off
     * selection styling.
     */
    private int selectedIndex = 0;
    private Context context;
    private List<String> items;

    public SingleChoiceAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself; the list must be non-null because getCount calls size on it.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChoiceHolder holder;
        if (view != null) {
            holder = (ChoiceHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_comm_layout, null);
            holder = new ChoiceHolder(view);
            view.setTag(holder);
        }
        bindView(i, holder);
        return view;
    }

    private void bindView(int position, ChoiceHolder holder) {
        holder.textView.setText(items.get(position));
        // -1 表示不设置选中样式
        if (selectedIndex != -1) {
            // The selected row gets blue text and the blue shape. Every other row gets the
            // unselected color and uncheck_bg, and both are reapplied on each bind so recycled
            // views do not keep an old highlight.
            if (selectedIndex == position) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.mainBlue));
                holder.textView.setBackgroundResource(R.drawable.shape_order_blue_radio_2);

            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                holder.textView.setBackgroundResource(R.drawable.uncheck_bg);

            }
        }
    }


    public static class ChoiceHolder {
        public TextView textView;

        public ChoiceHolder(View view) {
            this.textView = (TextView) view.findViewById(prinotor.com.admini.ittade.R.id.text);
        }
    }
}
