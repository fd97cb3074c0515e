/*
 * Shows three fixed investor-identity choices and lets at most one be selected at a time. Titles,
 * descriptions and the selected and unselected icons sit in parallel arrays indexed by position,
 * while selectedFlags holds the selection state. A tap clears every flag, sets the tapped one,
 * redraws all rows and then reports the position to the optional ItemClickListener.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseHolder;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class MyClientRestsAdap extends RecyclerView.Adapter<MyClientRestsAdap.RestViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * All four arrays must keep the same length and order. The item count comes from
     * selectedImages, so position 2 maps to the third title, text and icons.
     */
    private int selectedImages[] = {R.mipmap.my_client_rests1,R.mipmap.my_client_rests2,R.mipmap.my_client_rests3};
    private int unselectedImages[] = {R.mipmap.my_client_norests1,R.mipmap.my_client_norests2,R.mipmap.my_client_norests3};
    private String titles[] = {"中国大陆投资人身份","美国投资人身份(US Investor)","大陆以外港澳台及其他地区"};
    private String contents[] = {"我不是美国投资人（US Investor），并且我持有中华人民共和国居民身份证",
            "我是美国公民、绿卡持有者、或目前在美国居住/工作",
            "我不是美国投资人（US Investor），并且我持有港澳台或其他国家/地区的身份证件"};
    // 存储选中与否状态的列表
    private List<Boolean> selectedFlags;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener itemClickListener;

    public MyClientRestsAdap(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // One false flag per option, so nothing starts selected.
        this.selectedFlags = new ArrayList<>();
        for (int i = 0; i < selectedImages.length; i++) {
            // 初始化时，所有项为未选中状态
            selectedFlags.add(false);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RestViewHolder holder, int position) {

        holder.title.setText(titles[position]);
        holder.content.setText(contents[position]);
        // The icon is set as the view background, using the selected or unselected resource at the
        // same index.
        if (selectedFlags.get(position)) {
            // 如果选中，显示选中的图片
            holder.image.setBackgroundResource(selectedImages[position]);
        } else {
            // 如果未选中，显示未选中的图片
            holder.image.setBackgroundResource(unselectedImages[position]);
        }
        // A new listener is attached on every bind, replacing the previous one and capturing this
        // row's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click is passed to ClickTracker before the selection state changes.
                ClickTracker.trackClick(view);

                // 清除之前所有项的选中状态
                for (int i = 0; i < selectedFlags.size(); i++) {
                    // Every flag is reset, so a previous choice such as position 0 is deselected
                    // when position 2 is tapped.
                    selectedFlags.set(i, false);
                }
                // 将当前点击项的状态设置为选中
                selectedFlags.set(position, true);
                // 通知数据集合发生变化
                notifyDataSetChanged();
                // The listener is optional and runs after the redraw is requested.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        // Always 3, the length of the fixed arrays.
        return selectedImages.length;
    }

    @NonNull
    @Override
    public RestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RestViewHolder(inflater.inflate(R.layout.myclientrestsadap, parent, false));
    }


    public class RestViewHolder extends BaseHolder {

        public ImageView image;
        public TextView title;
        public TextView content;

        public RestViewHolder(View itemView) {
            super(itemView);
            image = findView(itemView,R.id.adapter_roundedimg);
            title = findView(itemView,R.id.adapter_title);
            content = findView(itemView,R.id.adapter_context);
        }

    }

    /**
     * Registering a listener replaces the old one, and passing null stops click reports.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
