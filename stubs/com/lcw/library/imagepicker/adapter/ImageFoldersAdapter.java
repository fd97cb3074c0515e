// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served on Maven Central):
// the album list: cover, name and count of each album; tapping one selects it and tells the listener.
package com.lcw.library.imagepicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.manager.ConfigManager;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.List;

import app.chat.model.ChatSection;

public class ImageFoldersAdapter extends RecyclerView.Adapter<ImageFoldersAdapter.ViewHolder> {

    public interface OnImageFolderChangeListener {
        void onImageFolderChange(View view, int position);
    }

    private final Context context;
    private final List<ChatSection> mediaFolderList;
    private int currentImageFolderIndex;
    private OnImageFolderChangeListener listener;

    public ImageFoldersAdapter(Context context, List<ChatSection> mediaFolderList, int position) {
        this.context = context;
        this.mediaFolderList = mediaFolderList;
        this.currentImageFolderIndex = position;
    }

    public void setOnImageFolderChangeListener(OnImageFolderChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentImageFolderIndex() {
        return currentImageFolderIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = (int) (60 * density);
        row.addView(cover, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setPadding(pad, 0, pad, 0);
        name.setTextColor(Color.BLACK);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView count = new TextView(context);
        row.addView(count);
        return new ViewHolder(row, cover, name, count);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ChatSection folder = mediaFolderList.get(position);
        holder.name.setText(folder.getTitle());
        holder.count.setText(String.valueOf(folder.getItems() == null ? 0 : folder.getItems().size()));
        holder.itemView.setSelected(position == currentImageFolderIndex);
        holder.itemView.setBackgroundColor(position == currentImageFolderIndex ? Color.parseColor("#EEEEEE") : Color.WHITE);
        ImageLoader loader = ConfigManager.getInstance().getImageLoader();
        if (loader != null && folder.getSubtitle() != null) {
            loader.loadImage(holder.cover, folder.getSubtitle());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImageFolderIndex = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onImageFolderChange(v, currentImageFolderIndex);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mediaFolderList == null ? 0 : mediaFolderList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView count;

        ViewHolder(View itemView, ImageView cover, TextView name, TextView count) {
            super(itemView);
            this.cover = cover;
            this.name = name;
            this.count = count;
        }
    }
}
