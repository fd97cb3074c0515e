/*
 * Lists earnings as one flat sequence that mixes header rows and monthly rows, told apart by each
 * EarningData's type, where 0 means header. getView inflates a different layout for each row kind
 * and reuses recycled views through holders stored in the view tag. Tapping a monthly row reports
 * the nearest preceding header's title and the row's list position to the registered
 * ItemClickListener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinotor.itrade.api.bean.jsonbean.EarningData;

import java.util.List;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

public class EarningsAdapter extends SelectableAdapter {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;
    private List<EarningData> data = null;
    private Context context = null;
    private ItemClickListener listener;
    private String currentTitle = null;

    public EarningsAdapter(Context context, List<EarningData> data) {
        super();
        this.context = context;
        this.data = data;
    }

    /**
     * Lets SelectableAdapter callers treat rows whose data type is 0 as headers.
     */
    @Override
    public boolean isHeaderPosition(int position) {
        return getItemViewType(position) == TYPE_HEADER;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter requires every getItemViewType result to lie in 0 to count−1; TYPE_HEADER 0
        // and TYPE_ITEM 1 fit a count of 2.
        return 2;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the position boxed as an Integer, not the EarningData stored at that position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 0, not just 1, is treated as a monthly row.
        if ((data.get(position)).getType() == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (getItemViewType(position) == TYPE_HEADER) {
            TitleHolder holder = null;
            // With separate view types, the list hands back a convertView of the same type, so the
            // tag cast matches the holder created for that view.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_adapter_titles, parent, false);
                holder = new TitleHolder(view);
                view.setTag(holder);
            } else {
                holder = (TitleHolder) view.getTag();
            }
            currentTitle = data.get(position).getTitle();
            holder.titleView.setText(currentTitle + "年");

        } else if (getItemViewType(position) == TYPE_ITEM) {
            EarningsHolder holder = null;
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.earningsadapter, parent, false);
                holder = new EarningsHolder(view);
                view.setTag(holder);
            } else {
                holder = (EarningsHolder) view.getTag();
            }
            // For example, title "3" and money 120 show as "3月收益" and "$120".
            holder.titleView.setText(data.get(position).getTitle() + "月收益");
            holder.totalView.setText("$" + data.get(position).getMoney());
            // Resolved at bind time rather than inside the click handler, so a tap uses the header
            // found for this position when the row was drawn.
            final String headerTitle = headerTitleFor(position);
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewClick(v);
                    // Passes the title of this row's own header and the list position, which
                    // counts header rows too.
                    if (listener != null) {
                        listener.onItemClick(headerTitle, position);
                    }
                }
            });
        } else {
            view = null;
        }

        return view;
    }

    /**
     * Walks backward from position to the first type-0 row and returns its title. For example,
     * with a header at 0 and months at 1 and 2, position 2 checks rows 2, 1 and 0 and returns the
     * header's title. A header position returns its own title, and null comes back when no header
     * precedes the position.
     */
    private String headerTitleFor(int position) {
        for (int i = position; i >= 0; i--) {
            if (data.get(i).getType() == 0) {
                return data.get(i).getTitle();
            }
        }
        return null;
    }

    public interface ItemClickListener {
        void onItemClick(String title, int monthNum);
    }

    /**
     * Caches the header's text view in the row's tag so that rebinding skips findViewById.
     */
    public class TitleHolder {
        private TextView titleView;

        public TitleHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.text_adapter_title_name);
        }
    }

    public class EarningsHolder {
        private TextView titleView;
        private TextView totalView;
        private LinearLayout contentLayout;

        public EarningsHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.text_adapter_content_name);
            totalView = (TextView) convertView.findViewById(R.id.text_adapter_content_total);
            contentLayout = (LinearLayout) convertView.findViewById(R.id.item_id);
        }
    }
}
