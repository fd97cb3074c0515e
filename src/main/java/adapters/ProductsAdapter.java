/*
 * Lists products in a RecyclerView, filling each row with the product's name, return rate,
 * investment term and minimum investment amount. A tapped row hands the product's base id, jump
 * type, product id and product type to Navigator.openProductDetail. Data arrives only through
 * setProducts, which replaces the list and rebinds all rows; until then the list is null and the
 * count is zero.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotor.itrade.api.bean.jsonbean.TrdManagement_Products;

import java.util.List;

import app.links.AppUtils;
import app.links.Navigator;
import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

/**
 * Adapter for product rows. A tap hands the product's ids to Navigator.
 */
public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {
    private List<TrdManagement_Products> products;
    private LayoutInflater inflater;
    private Activity activity;

    public ProductsAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it twice.
        View view = inflater.inflate(R.layout.item_trdmangement_product, viewGroup, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder productViewHolder, int i) {
        // Final so the anonymous listener can capture the product at this position when the row is
        // bound.
        final TrdManagement_Products product = products.get(i);

        // Each text is set only when its value is non-empty. An empty value clears the view, so a
        // recycled row does not keep the text from the item it last showed.
        if (AppUtils.isNotEmpty(product.getProduct_name())) {
            productViewHolder.productNameView.setText(product.getProduct_name());
        } else {
            productViewHolder.productNameView.setText("");
        }
        if (AppUtils.isNotEmpty(product.getReturn_rate())) {
            productViewHolder.returnRateView.setText(product.getReturn_rate());
        } else {
            productViewHolder.returnRateView.setText("");
        }
        if (AppUtils.isNotEmpty(product.getInvest_term())) {
            productViewHolder.investTermView.setText(product.getInvest_term());
        } else {
            productViewHolder.investTermView.setText("");
        }
        if (AppUtils.isNotEmpty(product.getMinimum_invest_amount())) {
            // commissionView shows the minimum investment amount, not a commission value.
            productViewHolder.commissionView.setText(product.getMinimum_invest_amount());
        } else {
            productViewHolder.commissionView.setText("");
        }
        // The listener is replaced on every bind, so a recycled row always opens the product it
        // currently shows.
        productViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // The ids are not checked here; whatever values the product holds, including empty
                // ones, go straight to Navigator.
                Navigator.openProductDetail(activity, product.getBase_id(), product.getJump_type(), product.getProduct_id(), product.getProduct_type());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setProducts is called with a non-null list.
        return products == null ? 0 : products.size();
    }

    public void setProducts(List<TrdManagement_Products> products) {
        this.products = products;
        // Full refresh because the list reference is replaced, so old positions cannot be matched
        // to the new data.
        notifyDataSetChanged();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        /**
         * Public fields let onBindViewHolder write to the holder's views directly.
         */
        public TextView productNameView;
        public TextView returnRateView;
        public TextView investTermView;
        public TextView commissionView;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productNameView = itemView.findViewById(R.id.id_item_product_name);
            returnRateView = itemView.findViewById(R.id.id_td_item_rate);
            investTermView = itemView.findViewById(R.id.id_product_item_tzbd);
            commissionView = itemView.findViewById(R.id.id_product_item_commission);
        }
    }
}
