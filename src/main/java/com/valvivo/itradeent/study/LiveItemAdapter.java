/*
 * Binds each ActItemBean to one row of a live-stream list, choosing the row layout once in the
 * constructor from the manage-mode flag. convert fills the cover, title, time, category tag and
 * status badge, registers the child click targets, and then hands off to loadHeadImages to fill
 * four avatar slots. Rows are recycled, so convert first resets the status views to a neutral
 * state, and each status branch changes only what differs from it.
 */
package com.valvivo.itradeent.study;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;

import app.glide.GlideOptions;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * 直播列表 适配器
 */
public class LiveItemAdapter extends BaseAdapter<ActItemBean> {

    /**
     * 是否管理模式
     */
    private boolean manageMode = false;

    /**
     * manageMode picks between two row layouts here. It is also kept so that convert adds the
     * delete and long-press targets only in manage mode.
     */
    public LiveItemAdapter(Context context, @Nullable List datas, boolean manageMode) {
        super(context, manageMode ? R.layout.module_reclcy_new_live_item : R.layout.module_reclcy_new_live_item2, datas);
        this.manageMode = manageMode;
    }

    @Override
    public void convert(final BaseViewHolder helper, final ActItemBean item) {
        ImageView iv_item_image = (ImageView) helper.getView(R.id.iv_item_image);
        Glide.with(mContext).load(item.getLogo())
                .apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(4.0F)))
                .into(iv_item_image);
        helper.setText(R.id.tv_item_title, item.getName());
        helper.setText(R.id.tv_item_time, "直播时间：" + item.getLive_time_str());
        // setGone shows the view when its flag is true. The recommend badge therefore appears only
        // when is_top is exactly the string "true"; any other value, such as "TRUE", hides it.
        helper.setGone(R.id.tv_recommend, item.getIs_top().equals("true"));

        final TextView tv_state_tag = (TextView) helper.getView(R.id.tv_state_tag);
        tv_state_tag.setVisibility(View.VISIBLE);
        // A private stream replaces any tag name with a fixed label. Otherwise a non-empty tag
        // name gets one of three backgrounds: for example, "获客转化" gets module_shape_live_tag1, and
        // an unlisted name falls back to module_shape_live_tag2. An empty or null name hides the
        // tag.
        if (item.isIs_private()) {
            tv_state_tag.setBackgroundResource(R.drawable.module_shape_live_tag2);
            tv_state_tag.setText("我的直播");
        } else if (!TextUtils.isEmpty(item.getTag_name())) {
            tv_state_tag.setText(item.getTag_name());
            if (item.getTag_name().equals("理财师成长")) {
                tv_state_tag.setBackgroundResource(R.drawable.module_shape_live_tag);
            } else if (item.getTag_name().equals("获客转化")) {
                tv_state_tag.setBackgroundResource(R.drawable.module_shape_live_tag1);
            } else {
                tv_state_tag.setBackgroundResource(R.drawable.module_shape_live_tag2);
            }
        } else {
            tv_state_tag.setVisibility(View.GONE);
        }

        //直播状态
        ImageView iv_live_state = (ImageView) helper.getView(R.id.iv_live_state);
        // These lines reset the badge, animation and description views and clear the open-state
        // background before the status switch. Without this, a recycled row that last showed a
        // living stream would keep its highlighted look.
        iv_live_state.setVisibility(View.VISIBLE);
        //直播中状态动画
        final ImageView tv_ic_live_ani = (ImageView) helper.getView(R.id.tv_ic_live);
        helper.setGone(R.id.tv_ic_live, false);
        helper.setGone(R.id.tv_state_desc, false);
        helper.setText(R.id.tv_generalize, item.getHead_img_desc());
        //直播待开始(0)直播中(1)预约中(2)回看中(3)直播结束(4)
        helper.setBackgroundRes(R.id.ll_live_open, 0);

        // Only "living" swaps the static badge for the animated icon and description. The other
        // four known statuses just pick a badge image.
        if (item.getLive_status().equals("start_live")) {
            iv_live_state.setImageResource(R.mipmap.module_ic_live_state0);
        } else if (item.getLive_status().equals("living")) {
            iv_live_state.setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.ll_live_open, R.drawable.module_shape_live_item_state);
            helper.setGone(R.id.tv_ic_live, true);
            helper.setGone(R.id.tv_state_desc, true);
            tv_ic_live_ani.setImageResource(R.drawable.module_anim_animation_live);
            // The animation drawable has to be set on the view before getDrawable reads it back,
            // and start is needed because an AnimationDrawable does not run on its own.
            AnimationDrawable drawable = (AnimationDrawable) tv_ic_live_ani.getDrawable();
            drawable.start();
        } else if (item.getLive_status().equals("appointment")) {
            iv_live_state.setImageResource(R.mipmap.module_ic_live_state2);
        } else if (item.getLive_status().equals("playback")) {
            iv_live_state.setImageResource(R.mipmap.module_ic_live_state3);
        } else if (item.getLive_status().equals("live_over")) {
            iv_live_state.setImageResource(R.mipmap.module_ic_live_state4);
        }

        helper.setGone(R.id.iv_tag_exclusiv, item.getIs_need_legalized());
        helper.addOnClickListener(R.id.iv_share);
        // Long clicks on rl_main are registered only here, so they reach the adapter's listener
        // only in manage mode. Plain clicks on rl_main and iv_share are reported in both modes.
        if (manageMode) {
            //管理模式下可删除直播
            helper.addOnClickListener(R.id.delete);
            helper.addOnLongClickListener(R.id.rl_main);
        }
        helper.addOnClickListener(R.id.rl_main);
        loadHeadImages(helper, item);
    }

    /**
     * Fills four avatar slots from head_img_list. One URL loads slot 1 and puts the more icon in
     * slots 2 to 4. Two URLs load slots 1 and 2, with icons in 3 and 4. Three or more load slots 1
     * to 3, make slot 4 visible and stop, so this call sets no image in slot 4 and ignores later
     * URLs. A null or empty list puts the more icon in all four.
     */
    private void loadHeadImages(@NonNull BaseViewHolder helper, ActItemBean item) {
        List<String> headImgs = item.getHead_img_list();
        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add((ImageView) helper.getView(R.id.iv_clue_head1));
        imageViews.add((ImageView) helper.getView(R.id.iv_clue_head2));
        imageViews.add((ImageView) helper.getView(R.id.iv_clue_head3));
        imageViews.add((ImageView) helper.getView(R.id.iv_clue_head4));

        // Avatars use a 10dp corner radius, against 4dp for the cover image.
        RequestOptions options = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(10.0F));

        if (headImgs != null && headImgs.size() > 0) {
            for (int i = 0; i < imageViews.size(); i++) {
                if (i >= headImgs.size()) {
                    imageViews.get(i).setImageResource(R.mipmap.module_circle_icn_more);
                } else {
                    String url = headImgs.get(i);
                    Glide.with(mContext)
                            .load(url)
                            .apply(options)
                            .into(imageViews.get(i));
                    imageViews.get(i).setVisibility(View.VISIBLE);
                    if (i == 2) {
                        imageViews.get(3).setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < imageViews.size(); i++) {
                imageViews.get(i).setImageResource(R.mipmap.module_circle_icn_more);
            }
        }
    }
}
