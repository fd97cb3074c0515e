/*
 * Shows one row per commission period from a single OrderCommissions object given at construction.
 * The row count comes from the periodAmountSum array. Each row also reads the PeriodSums entry at
 * the same index and the first ItemSums of that period. Both collections must therefore be at
 * least as long as that array, and every period must hold at least one item.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotor.itrade.api.bean.jsonbean.ItemSums;
import com.prinotor.itrade.api.bean.jsonbean.OrderCommissions;
import com.prinotor.itrade.api.bean.jsonbean.PeriodSums;

import app.links.AppUtils;

import prinotor.com.admini.ittade.R;

public class WarrantyCommissionAdapter extends RecyclerView.Adapter<WarrantyCommissionAdapter.CommissionViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private OrderCommissions commissions;

    public WarrantyCommissionAdapter(Context context, OrderCommissions commissions) {
        this.context = context;
        this.commissions = commissions;

        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CommissionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layout = inflater.inflate(R.layout.warrantycomm_item, viewGroup, false);
        return new CommissionViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull CommissionViewHolder viewHolder, int i) {
        String[] periodAmountSum = commissions.getPeriodAmountSum();
        PeriodSums sums = commissions.getPeriodSums().get(i);
        // Only the first item of a period is shown; any further entries in getItemSums are not
        // displayed.
        ItemSums itemSum = sums.getItemSums().get(0);

        // Builds the period label around getNum, so a num of 3 gives "第3期".
        AppUtils.setTextIfNotEmpty("第" + sums.getNum() + "期", viewHolder.periodsView);
        AppUtils.setTextIfNotEmpty(itemSum.getItemName(), viewHolder.productNameView);
        AppUtils.setTextIfNotEmpty(itemSum.getRate(), viewHolder.rateView);
        // Concatenating with an empty string turns the amount into text before the non-empty
        // check.
        AppUtils.setTextIfNotEmpty(itemSum.getAmount() + "", viewHolder.amountView);
        AppUtils.setTextIfNotEmpty(periodAmountSum[i] + "", viewHolder.countView);
    }

    @Override
    public int getItemCount() {
        // The row count is the length of the period total array, not the size of getPeriodSums.
        return commissions.getPeriodAmountSum().length;
    }

    public class CommissionViewHolder extends RecyclerView.ViewHolder {
        private TextView periodsView;
        private TextView productNameView;
        private TextView rateView;
        private TextView amountView;
        private TextView countView;

        public CommissionViewHolder(@NonNull View itemView) {
            super(itemView);
            periodsView = itemView.findViewById(R.id.item_periods);
            productNameView = itemView.findViewById(R.id.item_productName);
            rateView = itemView.findViewById(R.id.item_rate);
            amountView = itemView.findViewById(R.id.item_amount);
            countView = itemView.findViewById(R.id.item_count);
        }
    }
}
