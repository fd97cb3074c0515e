/*
 * ListView adapter for a client list grouped by short letter. Each row shows an image avatar or a
 * text avatar, the name, a letter header on the first client of each letter, up to four type tags
 * and the last visit time. findPositionByLetter lets a letter index jump to a group and also
 * decides which row carries the header. Tapping a row opens ClientDetailsActivity with the
 * client's ids. Until setClients is called, getCount reports zero.
 */
package com.valvivo.itradeent.clientmy;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvivo.itradeent.bean.ClientSearchBean;

import java.util.ArrayList;
import java.util.Random;

import app.common.ActivityNavigator;
import app.glide.GlideOptions;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class SortAdapter extends BaseAdapter {
    private ArrayList<ClientSearchBean> clients;
    private LayoutInflater mInflater;
    private Context context;

    public SortAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Linear scan returning the first client whose short letter, upper-cased, starts with the
     * given character code, or -1. For example, 'B' (66) finds the first client whose letter is
     * "b" or "B". Every client before the match needs a non-empty short letter, or charAt(0)
     * fails.
     */
    public int findPositionByLetter(int letter) {
        for (int i = 0; i < clients.size(); i++) {
            if (clients.get(i).getShort_letter().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    public void setClients(ArrayList<ClientSearchBean> clients) {
        this.clients = clients;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be attached before data arrives.
        return this.clients == null ? 0 : this.clients.size();
    }

    @Override
    public Object getItem(int position) {
        return clients.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ItemHolder {//利用holder建立内部类
        public TextView nameView;
        public TextView tagView;//姓名前面悬浮
        public TextView wxView;
        public FrameLayout tabLayout;
        public LinearLayout tagLayout;
        public TextView textAvatar;
        public ImageView avatar;
        public TextView timeView;
        public TextView openAccountView;//开户
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ItemHolder holder;
        ClientSearchBean client = clients.get(position);
        // Rows are recycled: the holder built on first inflation is kept in the view's tag and
        // reused. Because of that, each view below is set again on every bind, including hidden
        // ones.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = mInflater.inflate(R.layout.item_client_list, null);
            holder.nameView = convertView.findViewById(R.id.item_person_name);
            holder.tagView = convertView.findViewById(R.id.tv_lv_item_tag);
            holder.wxView = convertView.findViewById(R.id.tv_item_wx);
            holder.tabLayout = convertView.findViewById(R.id.fl_tab_clues);
            holder.tagLayout = convertView.findViewById(R.id.ll_tag);
            holder.timeView = convertView.findViewById(R.id.item_recently_time);
            holder.openAccountView = convertView.findViewById(R.id.tv_open_account);
            holder.avatar = convertView.findViewById(R.id.item_img_head);
            holder.textAvatar = convertView.findViewById(R.id.iv_lv_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(client.getAvatar_url())) {
            Glide.with(context).load(client.getAvatar_url()).apply(GlideOptions.circleOptions()).into(holder.avatar);
            holder.avatar.setVisibility(View.VISIBLE);
            holder.textAvatar.setVisibility(View.GONE);
        } else {
            holder.textAvatar.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.INVISIBLE);
            holder.textAvatar.setText(client.getShort_name());
            // The background is picked at random on every bind, so the same client can change
            // colour when its row is rebound.
            Random random = new Random();
            int backgroundIndex = random.nextInt(3);
            holder.textAvatar.setBackgroundResource(backgrounds[backgroundIndex]);
        }
        if (!TextUtils.isEmpty(client.getName())) {
            holder.nameView.setText(client.getName());
        } else {
            holder.nameView.setText("");
        }

        // An empty short letter is stored back as "*" on the client itself, so the header lookup
        // below has a character to compare.
        if (TextUtils.isEmpty(client.getShort_letter())) {
            client.setShort_letter("*");
        }
        int section = client.getShort_letter().charAt(0);

        // The header shows only when this row is the first match for its letter. For letters A, A,
        // B it appears on rows 0 and 2.
        if (position == findPositionByLetter(section)) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(client.getShort_letter());
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        holder.openAccountView.setVisibility(View.GONE);

        // Tag views are rebuilt from scratch because a recycled row still holds the previous
        // client's tags. getUser_type_tags must not return null.
        holder.tagLayout.removeAllViews();
        ArrayList<String> tags = client.getUser_type_tags();
        for (int i = 0; i < tags.size(); i++) {
            TextView textView = new TextView(context);
            textView.setPadding(ScreenUtils2.dpToPx(10), ScreenUtils2.dpToPx(5), ScreenUtils2.dpToPx(10), ScreenUtils2.dpToPx(5));
            textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_gray_radius));
            textView.setText(tags.get(i));
            textView.setMaxWidth(ScreenUtils2.dpToPx(70));
            textView.setTextColor(Color.parseColor("#808998"));
            textView.setTextSize(10);
            textView.setLines(1);
            holder.tagLayout.addView(textView);
            // addView gives the TextView default LinearLayout params, so this cast and the margin
            // change must come after it.
            if (tags.size() != 1) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                params.rightMargin = ScreenUtils2.dpToPx(10);
            }
            // Stops after the fourth tag (index 3), so at most four are shown.
            if (i == 3) {
                break;
            }
        }
        if (!TextUtils.isEmpty(client.getTrack_time())) {
            holder.timeView.setText("最近访问：" + client.getTrack_time());
        } else {
            holder.timeView.setText("无互动记录");
        }
        // A new listener is set on each bind, so the click uses this row's client rather than the
        // one the recycled view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", client.getId());//client_id
                bundle.putString("intent_extra", client.getWx_id());//wx_id
                bundle.putString("intent_extra3", client.getWx_info_id());//wx_info_id
                ActivityNavigator.launchNewTask(context, ClientDetailsActivity.class, bundle);
            }
        });
        return convertView;
    }

    private int[] backgrounds = {R.mipmap.client_bg_blue, R.mipmap.client_bg_green, R.mipmap.client_bg_orange, R.mipmap.client_bg_yellow};
}
