/*
 * Shows activities in two named groups through the calendar library's grouped RecyclerView
 * adapter. updateCalendar builds both groups from an ActCalendarList, hands them to resetGroups
 * and refreshes the list. The library then calls onCreateDefaultViewHolder and onBindViewHolder
 * for each activity row. Each row loads the logo with rounded corners and writes the title, with a
 * badge when the activity needs certification. It rebuilds its tag chips on every bind and opens
 * the live details screen when tapped.
 */
package adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.haibin.calendarview.GroupRecyclerAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActCalendarList;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.common.ActivityNavigator;
import app.common.SafeClickListener;
import app.common.SpanTextBuilder;
import app.glide.GlideOptions;
import app.media.HomeDialogHelper;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

/**
 * 活动分组列表：我的报名、今日推荐
 */

public class CalendarActivityAdapter extends GroupRecyclerAdapter<String, ActItemBean> {
    /**
     * Serves as the Glide lifecycle owner, as the context for newly created tag views and as the
     * starting point for navigation.
     */
    private Activity activity;

    public CalendarActivityAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Every activity row uses the same layout, and ActivityHolder caches its child views once
        // per inflated row.
        return new ActivityHolder(mInflater.inflate(R.layout.seek_result_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final ActItemBean item, int position) {
        ActivityHolder activityHolder = (ActivityHolder) holder;
        Glide.with(activity).load(item.getLogo())
                .apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(5)))
                .into(activityHolder.imageView);
        // The name is appended to the badge builder itself, so the badge comes first and the name
        // follows it in one styled text.
        if (item.getIs_need_legalized()) {
            Resources resources = activity.getResources();
            SpannableStringBuilder badger = SpanTextBuilder.badge(
                    resources.getColor(R.color.color_yellow),
                    resources.getColor(prinotor.com.admini.ittade.R.color.white), 1, "认证理财师");
            activityHolder.titleView.setText(badger.append(item.getName()));
        } else {
            activityHolder.titleView.setText(item.getName());
        }
        // Rows are recycled, so chips from a previously bound item are cleared first; without this
        // they would pile up across binds.
        activityHolder.tagsLayout.removeAllViews();
        List<String> tagList = item.getActivity_tag_list();
        // A null tag list hides the chip row, while an empty list leaves it visible with no
        // children.
        if (tagList != null) {
            activityHolder.tagsLayout.setVisibility(View.VISIBLE);
            for (String text : tagList) {
                TextView tag = new TextView(activity);//在循环中创建标签
                tag.setText(text);
                tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tag.setPadding(ScreenUtils2.dpToPx(4), 0, ScreenUtils2.dpToPx(4), 0);
                tag.setGravity(Gravity.CENTER);
                // Each chip is 15 dp tall with a 4 dp right margin, which spaces consecutive chips
                // apart.
                LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ScreenUtils2.dpToPx(15));
                pm.rightMargin = ScreenUtils2.dpToPx(4);
                tag.setLayoutParams(pm);
                activityHolder.tagsLayout.addView(tag);
                //设置具体样式
                HomeDialogHelper.setProductTypeStyle(text, tag);
            }
        } else {
            activityHolder.tagsLayout.setVisibility(View.GONE);
        }
        activityHolder.timeView.setText(item.getCreate_date_str() + " " + item.getCity());


        // TextUtils.isEmpty treats null and empty text alike. Visibility is set in both branches
        // because a recycled row may still show tips from another item.
        if (TextUtils.isEmpty(item.getLogo_live_tips())) {
            activityHolder.liveTipsView.setVisibility(View.GONE);
        } else {
            activityHolder.liveTipsView.setVisibility(View.VISIBLE);
            activityHolder.liveTipsView.setText(item.getLogo_live_tips());
        }

        // item is captured as final, so a tap opens the live details for the activity bound to
        // this row when it was drawn.
        activityHolder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActivityNavigator.openLiveDetails(activity, item.getId());
            }
        });
    }

    /**
     * Builds a new map on every call. LinkedHashMap keeps insertion order, so 我的报名 precedes 今日推荐,
     * matching the order in groupNames.
     */
    public void updateCalendar(final ActCalendarList actAllList) {
        final LinkedHashMap<String, List<ActItemBean>> map = new LinkedHashMap<>();
        final List<String> groupNames = new ArrayList<>();

        map.put("我的报名", filterActivities(0, actAllList));
        map.put("今日推荐", filterActivities(1, actAllList));

        groupNames.add("我的报名");
        groupNames.add("今日推荐");

        // resetGroups replaces the adapter's groups, and notifyDataSetChanged then redraws the
        // whole list because no finer change is reported.
        resetGroups(map, groupNames);
        notifyDataSetChanged();
    }

    /**
     * Copies the chosen source into a new ArrayList: 0 reads getActivityList for 我的报名, 1 reads
     * getActivityHotList for 今日推荐, and any other value gives an empty list.
     */
    private static List<ActItemBean> filterActivities(int source, ActCalendarList actAllList) {
        final List<ActItemBean> list = new ArrayList<>();
        if (source == 0) {
            list.addAll(actAllList.getActivityList());
        } else if (source == 1){
            list.addAll(actAllList.getActivityHotList());
        }
        return list;
    }

    /**
     * Holds the row's views, looked up once; the private constructor means only this adapter
     * creates holders.
     */
    public static class ActivityHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private LinearLayout tagsLayout;
        private TextView timeView;
        private TextView liveTipsView;

        private ActivityHolder(View root) {
            super(root);
            imageView = (ImageView) root.findViewById(R.id.iv_item_image);
            titleView = (TextView) root.findViewById(R.id.tv_item_title);
            tagsLayout = (LinearLayout) root.findViewById(R.id.ll_item_tags);
            timeView = (TextView) root.findViewById(R.id.tv_item_time);
            liveTipsView = (TextView) root.findViewById(R.id.logo_live_tips);
        }
    }
}
