/*
 * Wraps one trading row view for a RecyclerView and offers two bind entry points, one for a single
 * bean and one for a list entry at a position.
 */
package adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import java.util.List;

public class TradingListViewHolder extends RecyclerView.ViewHolder {
    public TradingListViewHolder(View view) {
        super(view);
    }

    public void bindTrading(TradiongListBean tb, Context context ) {

    }

    public void bindList(List<TradiongListBean> tb, Context context, int i, Boolean single) {

    }
}
