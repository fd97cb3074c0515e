/*
 * Displays Houses as number tiles and tracks one selected position, drawn blue with white text.
 * Selection is set from outside through setSelectedPosition, which redraws every row. A tap only
 * reports its adapter position to the listener and does not select anything itself. setHouses
 * replaces the whole list, and a null list reports zero items.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinotor.itrade.api.bean.jsonbean.Houses;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ProductAdapter";

    private ArrayList<Houses> houses;
    private LayoutInflater inflater;
    /**
     * -1 means nothing is selected. getSelectedHouse needs a valid index, so call it only after a
     * selection has been set.
     */
    private int selectedPosition = -1;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public ProductAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(inflater.inflate(R.layout.product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProductViewHolder) holder).bind(houses.get(position));
    }

    @Override
    public int getItemCount() {
        return houses == null ? 0 : houses.size();
    }

    public Houses getHouse(int position) {
        return houses.get(position);
    }

    public Houses getSelectedHouse() {
        return houses.get(selectedPosition);
    }

    public int getSelectedIndex() {
        return selectedPosition;
    }

    public void setHouses(ArrayList<Houses> houses) {
        this.houses = houses;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private Houses house;
        private TextView numberView;


        public ProductViewHolder(View itemView) {
            super(itemView);
            numberView = (TextView) itemView.findViewById(prinotor.com.admini.ittade.R.id.title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    // The listener must be set before any tile is tapped, since it is called here
                    // without a check.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }

        public void bind(Houses house) {
            this.house = house;
            numberView.setText(house.getNumber());

            // The selected tile ignores status. Other tiles get the item background, with black
            // text for status 1 and gray text for 2 or 3. Any other status leaves whatever
            // background and color the recycled view last had.
            if (getAdapterPosition() == selectedPosition) {
                numberView.setBackgroundResource(R.drawable.shape_blue_radius_4);
                numberView.setTextColor(context.getResources().getColor(prinotor.com.admini.ittade.R.color.white));
            } else {
                switch (house.getStatus()) {
                    case "1":
                        numberView.setBackgroundResource(R.drawable.product_item_back);
                        numberView.setTextColor(Color.parseColor("#000000"));
                        break;
                    case "2":
                        numberView.setBackgroundResource(R.drawable.product_item_back);
                        numberView.setTextColor(Color.parseColor("#555555"));
                        break;
                    case "3":
                        numberView.setBackgroundResource(R.drawable.product_item_back);
                        numberView.setTextColor(Color.parseColor("#555555"));
                        break;
                }
            }

        }
    }

}
