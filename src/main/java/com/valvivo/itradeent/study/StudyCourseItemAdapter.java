/*
 * Binds course entries to a list row and turns taps into navigation or sharing. The constructor
 * wires whole-row clicks to onItemClick and child-view clicks to onItemChildClick; convert
 * registers the play and share icons as the child views. Both the row and the play icon end in
 * openCourse, whose target depends on the isColleact flag fixed at construction. convert fills the
 * cover, title, operation tag, view and favourite counts, charge badge and creation time, then
 * passes the four avatar slots to loadHeadImages.
 */
package com.valvivo.itradeent.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.prinotor.itrade.api.bean.jsonbean.ActCourseBean;
import com.valvivo.itradeent.course.CourseDetailsActivity;
import com.valvivo.itradeent.widget.ShareCourseDialog;

import app.common.ActivityNavigator;
import app.glide.GlideOptions;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class StudyCourseItemAdapter extends BaseAdapter<ActCourseBean> {

    public StudyCourseItemAdapter(BaseActivity activity, @Nullable List<ActCourseBean> data, boolean isColleact) {
        super(activity, R.layout.layout_study_course_item, data);
        // Both lambdas capture isColleact, so one adapter instance keeps one mode for opening and
        // sharing; switching mode needs a new adapter.
        setOnItemClickListener((adapter, view, position) -> onItemClick(activity, isColleact, adapter, view, position));
        setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(activity, isColleact, adapter, view, position));
    }


    private void onItemClick(BaseActivity activity, boolean isColleact, BaseQuickAdapter adapter, View view, int position) {
        openCourse(activity, position, isColleact);
    }

    private void onItemChildClick(BaseActivity activity, boolean isColleact, BaseQuickAdapter adapter, View view, int position) {
        // Only the play and share icons reach this listener, because convert registers just those
        // two child ids; tapping play behaves like tapping the whole row.
        if (view.getId() == R.id.iv_play) {
            openCourse(activity, position, isColleact);
        } else if (view.getId() == R.id.iv_share) {
            ActCourseBean item = getItem(position);
            Share_Info shareInfo = new Share_Info();
            shareInfo.setShare_title(item.getTitle());
            shareInfo.setShare_head_img(item.getShare_pic());
            // The share type argument is 5 for the isColleact list and 3 otherwise. The dialog
            // gets the course id, the title and share picture wrapped in Share_Info, and the
            // item's two poster fields.
            ShareCourseDialog.Info info = new ShareCourseDialog.Info(item.getId(), shareInfo, isColleact ? 5 : 3, item.getShare_poster(), item.getActivity_poster_type());
            new ShareCourseDialog(activity, info);
        }
    }

    /**
     * Fills up to four avatar slots from head_img_list with 10dp rounded corners. Example: two
     * URLs load slots 1 and 2 and put the more icon into slots 3 and 4; five URLs load slots 1 to
     * 3, make slot 4 visible and stop. A null or empty list puts the more icon into all four
     * slots.
     */
    private void loadHeadImages(@NonNull BaseViewHolder helper, ActCourseBean item) {
        List<String> url = item.getHead_img_list();
        List<ImageView> viewList = new ArrayList<>();
        viewList.add(helper.getView(R.id.iv_clue_head1));
        viewList.add(helper.getView(R.id.iv_clue_head2));
        viewList.add(helper.getView(R.id.iv_clue_head3));
        viewList.add(helper.getView(R.id.iv_clue_head4));
        RequestOptions requestOptions = GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(10.0F));
        if (url != null && url.size() > 0) {
            for (int i = 0; i < viewList.size(); i++) {
                if (i < url.size()) {
                    String imageUrl = url.get(i);
                    Glide.with(mContext).load(imageUrl).apply(requestOptions).into(viewList.get(i));
                    viewList.get(i).setVisibility(View.VISIBLE);
                    // at most three avatars are loaded; the fourth slot is only made visible
                    if (i == 2) {
                        viewList.get(3).setVisibility(View.VISIBLE);
                        break;
                    }
                } else {
                    // Slots beyond the URL count get the more icon, and their visibility is left
                    // unchanged.
                    viewList.get(i).setImageResource(R.mipmap.module_circle_icn_more);
                }
            }
        } else {
            // In this branch no slot's visibility is changed.
            int size = viewList.size();
            for (int i = 0; i < size; i++) {
                viewList.get(i).setImageResource(R.mipmap.module_circle_icn_more);
            }
        }
    }

    /**
     * When isColleact is true, CourseDetailsActivity gets id, intent_type=true and the title as
     * intent_data. Otherwise only the id goes through ActivityNavigator.openCourseDetails.
     */
    private void openCourse(BaseActivity activity, int position, boolean isColleact) {
        if (isColleact) {
            ActCourseBean item = getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putBoolean("intent_type", true);
            bundle.putString("intent_data", item.getTitle());
            ActivityNavigator.launchActivity(activity, CourseDetailsActivity.class, bundle);
        } else {
            ActivityNavigator.openCourseDetails(activity, getItem(position).getId());
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ActCourseBean item) {
        ImageView imageView = helper.getView(R.id.iv_item_image);
        Glide.with(mContext)
                .load(item.getCover_img())
                .apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(4.0F)))
                .into(imageView);
        helper.setText(R.id.tv_item_title, item.getTitle());
        // An empty or null tag name clears the text and hides the view with setGone(..., false).
        // Both branches set the visibility, so a recycled row never keeps the previous item's tag.
        if (TextUtils.isEmpty(item.getOperation_tag_name())) {
            helper.setText(R.id.tv_tag, "");
            helper.setGone(R.id.tv_tag, false);
        } else {
            helper.setGone(R.id.tv_tag, true);
            helper.setText(R.id.tv_tag, item.getOperation_tag_name());
        }
        // Example: a play count of 120 and an empty favourite count render as 120人已观看·0人已收藏. Only
        // the favourite count falls back to 0; the play count is inserted as returned.
        helper.setText(R.id.tv_generalize, String.format("%s人已观看·%s人已收藏",
                item.getTotla_play_number(), TextUtils.isEmpty(item.getFavorite_number()) ? "0" : item.getFavorite_number()));

        //收费类型，1-免费课，2-vip课程，3-付费课
        TextView tv_type = helper.getView(R.id.tv_charge_type);
        // Visibility is restored before the branch because rows are recycled, and an earlier item
        // with an unknown charge type may have hidden the badge.
        tv_type.setVisibility(View.VISIBLE);
        if (item.getCharge_type() == 1) {
            tv_type.setText("免费");
            tv_type.setBackgroundResource(R.drawable.module_shape_live_tag1);
        } else if (item.getCharge_type() == 2) {
            tv_type.setText("VIP");
            tv_type.setBackgroundResource(R.drawable.module_shape_live_tag);
        } else if (item.getCharge_type() == 3) {
            tv_type.setText("付费");
            tv_type.setBackgroundResource(R.drawable.module_shape_live_tag2);
        } else {
            // Any charge type other than 1, 2 or 3 hides the badge.
            tv_type.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_item_time, "创建时间：" + item.getCreate_at_str());

        // These registrations route taps on the share and play icons to onItemChildClick instead
        // of the row click listener.
        helper.addOnClickListener(R.id.iv_share);
        helper.addOnClickListener(R.id.iv_play);
        loadHeadImages(helper, item);
    }
}
