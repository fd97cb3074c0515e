package com.prinotor.itrade.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ClientList;

import java.util.ArrayList;

import app.common.SpanTextBuilder;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.glide.GlideOptions;

public class MemberAdapter extends BaseAdapter<ClientList> {
    private Activity activity;
    public MemberAdapter(Activity activity) {
        super(activity, R.layout.member_item_context, new ArrayList<>());
        this.activity = activity;

    }

    @Override
    public void convert(BaseViewHolder helper, ClientList list) {
        ImageView headImage = helper.getView(R.id.item_img_head);
        // An empty or "0" wx_id hides the clue tab; setGone's flag is visibility, so false means
        // GONE.
        if (TextUtils.isEmpty(list.getWx_id()) || list.getWx_id().equals("0")){
            helper.setGone(R.id.fl_tab_clues,false);
        }else {
            helper.setGone(R.id.fl_tab_clues,true);
        }

        Glide.with(activity).load(list.getAvatar_url()).apply(GlideOptions.circleOptions()).into(headImage);
        // user_type must be non-null, since equals is called on it here and below. Type "4" shows
        // only the wx name, in parentheses.
        if (list.getUser_type().equals("4")){
            if (!TextUtils.isEmpty(list.getWx_name())){
                helper.setText(R.id.item_person_name,"("+list.getWx_name()+")");
            }else {
                helper.setText(R.id.item_person_name,"");
            }
        }else {
            helper.setText(R.id.item_person_name,list.getName());

            if (!TextUtils.isEmpty(list.getWx_name())){
                helper.setText(R.id.tv_item_wx,"("+list.getWx_name()+")");
            }else {
                helper.setText(R.id.tv_item_wx,"");
            }
        }
        helper.addOnClickListener(R.id.fl_tab_clues);
        TextView text = helper.getView(R.id.tv_item_clues_red);
        // A count of "0" hides the badge; any other string is shown as is. A null count throws.
        if (!list.getUnread_count().equals("0")){
            text.setText(list.getUnread_count());
        }else {
            text.setText("");
        }
        text.setVisibility(list.getUnread_count().equals("0")?View.GONE:View.VISIBLE);
        ImageView add_cli = helper.getView(R.id.iv_add_client);
        // The add-client icon is hidden only for user_type "2".
        add_cli.setVisibility(list.getUser_type().equals("2")?View.GONE:View.VISIBLE);

        LinearLayout ll_tag = helper.getView(R.id.ll_tag);
        // Tag views from the row this view showed before are removed before adding this row's
        // tags.
        ll_tag.removeAllViews();
        ArrayList<String> user_tags = list.getUser_type_tags();
        // At most four tags are shown, because the loop breaks after index 3; with six tags only 0
        // to 3 appear.
        for (int i = 0; i < user_tags.size(); i++) {
            TextView textView = new TextView(activity);
            textView.setPadding(ScreenUtils2.dpToPx(10.0F),ScreenUtils2.dpToPx(5.0F),ScreenUtils2.dpToPx(10.0F),ScreenUtils2.dpToPx(5.0F));
            textView.setBackgroundDrawable(activity.getDrawable(R.drawable.shape_gray_radius));
            textView.setText(user_tags.get(i));
            textView.setMaxWidth(ScreenUtils2.dpToPx(70.0F));
            textView.setTextColor(Color.parseColor("#808998"));
            textView.setTextSize(10);
            textView.setLines(1);
            ll_tag.addView(textView);
            // Layout params exist only after addView. With more than one tag every one, including
            // the last, gets a 10dp right margin; a single tag gets none.
            if (user_tags.size() != 1){
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.rightMargin=ScreenUtils2.dpToPx(10.0F);
            }
            if (i == 3){
                break;
            }
        }
        // An empty track_time shows the no-interaction text instead.
        if (!TextUtils.isEmpty(list.getTrack_time())){
            helper.setText(R.id.item_recently_time,"最近访问："+list.getTrack_time());
        }else {
            helper.setText(R.id.item_recently_time,"无互动记录");
        }
        TextView hotTextView = helper.getView(R.id.tv_heat);
        // The label is drawn at 12dp and the value at 13dp, both converted to px.
        SpanTextBuilder.create()
                .appendStyled("热度：",ScreenUtils2.dpToPx(12.0F),Color.parseColor("#555555"))
                .appendStyled(list.getHot_degree(),ScreenUtils2.dpToPx(13.0F),Color.parseColor("#FFAD26"))
                .applyTo(hotTextView);
        helper.addOnClickListener(R.id.iv_add_client);

    }
}
