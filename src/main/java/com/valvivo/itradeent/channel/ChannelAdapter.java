/*
 * Binds each Channel record to one row of the channel list. convert first resets the status tag to
 * a white background and a 10dp right margin, then picks the tag's text and colours from the
 * claimed and certified flags. It shows the invitation-path line only when there is one, then
 * fills the avatar, subtitle and badge row according to the account type. A "channel" account gets
 * three joined badges: channel type, role and order status. Any other account gets only the role
 * badge.
 */
package com.valvivo.itradeent.channel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.Channel;

import java.util.ArrayList;

import app.common.SpanTextBuilder;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

public class ChannelAdapter extends BaseAdapter<Channel> {
    private Context context;

    public ChannelAdapter(Context context) {
        // Starts with an empty list; the fragment fills it through setNewData and addData.
        super(context, R.layout.layout_item_channel_all, new ArrayList<Channel>());
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Channel data) {
        helper.setText(R.id.tv_item_name, data.getChannel_name());
        // Rows are reused, and the unclaimed branch changes the tag's background and margin, so
        // both are reset here first. Claimed rows then get a white tag and a 10dp margin back.
        helper.setBackgroundColor(R.id.tv_tag, Color.parseColor("#ffffff"));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((TextView) helper.getView(R.id.tv_tag)).getLayoutParams();
        params.rightMargin = ScreenUtils2.dpToPx(10.0F);
        if (!data.getIs_claimed()) {
            helper.setText(R.id.tv_tag, "  认领  ");
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#ffffff"));
            helper.setBackgroundColor(R.id.tv_tag, Color.parseColor("#306FF4"));
            // Unclaimed rows show a blue claim tag with white text and a wider 20dp right margin.
            params.rightMargin = ScreenUtils2.dpToPx(20.0F);
        } else {
            // Claimed rows keep the white background. They show a pending-certification note when
            // not certified, otherwise the class name, both in the gray color_96.
            if (!data.isIs_legalize()) {
                helper.setText(R.id.tv_tag, "（待认证 )");
                helper.setTextColor(R.id.tv_tag, context.getResources().getColor(R.color.color_96));
            } else {
                helper.setText(R.id.tv_tag, data.getClass_name());
                helper.setTextColor(R.id.tv_tag, context.getResources().getColor(R.color.color_96));
            }
        }


        // setGone with true shows the invitation-path line and false hides it, so the line appears
        // only when intro_chain is non-empty. The text is also cleared when it is hidden.
        if (!TextUtils.isEmpty(data.getIntro_chain())) {
            helper.setGone(R.id.tv_item_con,true);
            helper.setText(R.id.tv_item_con, "邀请路径：" + data.getIntro_chain());
        } else {
            helper.setGone(R.id.tv_item_con,false);
            helper.setText(R.id.tv_item_con, "");
        }
        if (!TextUtils.isEmpty(data.getBoss_phone())) {
            helper.setText(R.id.channel_phone, data.getBoss_phone());
        } else {
            helper.setText(R.id.channel_phone, "");
        }
        TextView labelChannel = helper.getView(R.id.channel_all_label);
        Resources resources = context.getResources();

        // equals is called on the account type, and in this branch on the channel, role and order
        // types as well, so these must be non-null. Any value other than "channel" takes the
        // broker-style branch.
        if(data.getAccount_type().equals("channel")){
            helper.setText(R.id.tv_item_content, String.format(context.getString(R.string.channel_test_contents), data.getChannel_created_at()));
            ImageView imageView = helper.getView(R.id.channel_all_img);
            imageView.setImageResource(R.mipmap.ico_head_channel);
            SpannableStringBuilder buttonBuilder;
            // Badge colours use the eight-digit #AARRGGBB form, so the leading 40 sets the
            // background's alpha. Channel types other than base, custom and f_level show their raw
            // value padded with spaces.
            if (data.getChannel_type().equals("base")) {
                buttonBuilder = SpanTextBuilder.badge(Color.parseColor("#40f5a623"), resources.getColor(R.color.color1), 1, " 基本法 ");
            } else if (data.getChannel_type().equals("custom")){
                buttonBuilder = SpanTextBuilder.badge(Color.parseColor("#40d550f0"), resources.getColor(R.color.color2), 1, " 自定义 ");
            } else if(data.getChannel_type().equals("f_level")){
                buttonBuilder = SpanTextBuilder.badge(Color.parseColor("#40f5a623"), resources.getColor(R.color.color2), 1, " F类 ");

            }else {
                buttonBuilder = SpanTextBuilder.badge(Color.parseColor("#40f5a623"), resources.getColor(R.color.color2), 1, " " + data.getChannel_type() + " ");
            }
            SpannableStringBuilder buttonBuilder2 = null;
            // Only "personal" gets the individual badge; any other role value, including an empty
            // one, is shown as an institution.
            if (data.getRole_type().equals("personal")) {
                buttonBuilder2 = SpanTextBuilder.badge(Color.parseColor("#40f66476"), resources.getColor(R.color.color5), 1, " 个人 ");
            } else {
                buttonBuilder2 = SpanTextBuilder.badge(Color.parseColor("#401c9f27"), resources.getColor(R.color.color3), 1, " 机构 ");
            }
            SpannableStringBuilder buttonBuilder3 = null;
            // "first_build" and "multi_build" have their own badges; every other value falls to
            // the not-yet-ordered badge.
            if (data.getBuild_order_type().equals("first_build")) {
                buttonBuilder3 = SpanTextBuilder.badge(Color.parseColor("#401c9f27"), resources.getColor(R.color.color3), 1, " 首单 ");

            } else if (data.getBuild_order_type().equals("multi_build")) {
                buttonBuilder3 = SpanTextBuilder.badge(Color.parseColor("#40f5a623"), resources.getColor(R.color.color_yellow), 1, " 多单 ");
            } else {
                buttonBuilder3 = SpanTextBuilder.badge(Color.parseColor("#40549ae6"), resources.getColor(R.color.color4), 1, " 未出单 ");
            }

            // The result is the type badge, one space, then the role badge and the order badge
            // with no space between them.
            buttonBuilder.append(" ").append(buttonBuilder2).append(buttonBuilder3);

            labelChannel.setText(buttonBuilder);
        }else {
            helper.setText(R.id.tv_item_content, String.format(context.getString(R.string.channel_test_content), data.getChannel_created_at()));
            ImageView imageView = helper.getView(R.id.channel_all_img);
            imageView.setImageResource(R.mipmap.ico_head_broker);
            SpannableStringBuilder buttonBuilder2 = null;
            if (data.getRole_type().equals("personal")) {
                buttonBuilder2 = SpanTextBuilder.badge(Color.parseColor("#40f66476"), resources.getColor(R.color.color5), 1, " 个人 ");
            } else {
                buttonBuilder2 = SpanTextBuilder.badge(Color.parseColor("#401c9f27"), resources.getColor(R.color.color3), 1, " 机构 ");
            }
            // Non-channel accounts show only the role badge, followed by a trailing space.
            labelChannel.setText(buttonBuilder2.append(" "));
        }
    }
}
