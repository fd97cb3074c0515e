/*
 * Pages a list of strings in groups of three, each page holding a vertical RecyclerView inflated
 * from a layout. getRealCount gives the number of pages from the list size, and onBindView sets a
 * fresh vertical LinearLayoutManager on the nested list each time a page is bound.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class NestedBannerAdapter extends BannerAdapter<String, NestedBannerAdapter.NestedRecyclerHolder> {
    public List<String> items = new ArrayList<>();
    public Context context;

    public NestedBannerAdapter(Context context, List<String> datas) {
        super(datas);
        // getRealCount reads this field rather than the base class data to work out how many pages
        // there are.
        this.items = datas;
        this.context = context;
    }

    @Override
    public void onBindView(NestedRecyclerHolder holder, String data, int position, int size) {
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    // One page per group of three items
    @Override
    public int getRealCount() {
        // This is ceiling division: 7 items give 7/3=2 full pages plus one for the remainder, so
        // 3. Six items give 2, and an empty list gives 0.
        return (items.size() % 3) > 0 ? (items.size() / 3) + 1 : items.size() / 3;
    }

    @Override
    public NestedRecyclerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new NestedRecyclerHolder(BannerUtils.getView(parent, R.layout.layout_recyclerview));
    }

    public class NestedRecyclerHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public NestedRecyclerHolder(@NonNull View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recyclerview);
        }

    }
}
