/*
 * Shows one invited activity and the customers who registered for it. onCreate builds a list with
 * two headers, the activity card and a "customer list" label, attaches the adapter, then reads the
 * "id" extra and calls getData. getData fetches the activity by that id, showing a loading
 * indicator before the call and hiding it after. On a non-null result, setDataView fills the
 * header views found in onCreate and appends the registered users to the adapter below the
 * headers. The header fields must be bound before getData runs, because setDataView writes to
 * them.
 */
package com.valvivo.itradeent.act;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.adapter.ActJoinCustomerAdapter;
import com.prinotor.itrade.api.bean.jsonbean.Act_Invited;

import java.util.List;

import app.api.ApiService;
import app.common.SpanTextBuilder;
import app.glide.GlideOptions;
import app.media.HomeDialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

public class JoinActDetailActivity extends ListActivity {

    /**
     * Header views, looked up in onCreate from the inflated header layout and filled only by
     * setDataView.
     */
    public ImageView iv_item_image;
    public TextView logo_live_tips;
    public TextView tv_item_title;
    public LinearLayout ll_item_tags;
    public TextView tv_item_time;

    public TextView tv_item_statue;
    public TextView tv_item_join_num;

    /**
     * Holds the registered customers; both headers are added to it before it is set on the
     * recycler view.
     */
    public ActJoinCustomerAdapter adapter;

    /**
     * Loads the activity with the given id; onBefore shows the loading dialog and onAfter hides
     * it.
     */
    private void getData(String id) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getInvitedActivity(id), new ToastCallback<Act_Invited>() {
            @Override
            public void onResponse(Act_Invited bean) {
                super.onResponse(bean);
                // A null body leaves the header at its layout defaults and the customer list
                // empty.
                if (bean != null) {
                    setDataView(bean);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }
        });
    }

    private void setDataView(Act_Invited bean) {
        Glide.with(activity)
                .load(bean.getLogo())
                .apply(GlideOptions.roundedCornersOptions(ScreenUtils2.dpToPx(5)))
                .into(iv_item_image);
        // An empty tips string hides the label entirely instead of leaving a blank gap.
        if (!bean.getLogo_live_tips().equals("")) {
            logo_live_tips.setText(bean.getLogo_live_tips());
        } else {
            logo_live_tips.setVisibility(View.GONE);
        }

        // The flag arrives as a string; only the exact value "true" prefixes the name with a
        // yellow-on-white "certified financial planner" badge, and any other value shows the plain
        // name.
        if (bean.getIs_need_legalized().equals("true")) {
            Resources res = getResources();
            int expert = res.getColor(R.color.color_yellow);
            int white = res.getColor(prinotor.com.admini.ittade.R.color.white);
            SpannableStringBuilder span = SpanTextBuilder.badge(expert, white, 1, "认证理财师");
            tv_item_title.setText(span.append(bean.getName()));
        } else {
            tv_item_title.setText(bean.getName());
        }

        // Old tag views are cleared first so a second call does not stack duplicate tags.
        ll_item_tags.removeAllViews();
        List<String> tags = bean.getActivity_tag_list();
        if (tags != null) {
            for (String tag : tags) {
                // Each tag becomes a 10dp text chip, 15dp tall, with 4dp side padding and a 4dp
                // gap to the next one.
                TextView tagTextView = new TextView(activity);
                tagTextView.setText(tag);
                tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tagTextView.setPadding(ScreenUtils2.dpToPx(4), 0, ScreenUtils2.dpToPx(4), 0);
                tagTextView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dpToPx(15));
                params.rightMargin = ScreenUtils2.dpToPx(4);
                tagTextView.setLayoutParams(params);
                ll_item_tags.addView(tagTextView);
                // The type-specific style is applied from the tag text after the chip has been
                // added to the row.
                HomeDialogHelper.setProductTypeStyle(tag, tagTextView);
            }
        }
        // Date and city are shown on one line separated by a space.
        tv_item_time.setText(bean.getCreate_date_str() + " " + bean.getCity());
        // Both branches make the badge visible: an ended activity gets grey text on light grey
        // reading "Ended", otherwise white on the main colour reading "Not started".
        if (bean.isIs_over()) {
            tv_item_statue.setVisibility(View.VISIBLE);
            tv_item_statue.setText("已结束");
            tv_item_statue.setTextColor(Color.parseColor("#969696"));
            tv_item_statue.setBackgroundColor(Color.parseColor("#E6E6E6"));
        } else {
            tv_item_statue.setVisibility(View.VISIBLE);
            tv_item_statue.setText("待开始");
            tv_item_statue.setTextColor(activity.getResources().getColor(prinotor.com.admini.ittade.R.color.white));
            tv_item_statue.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
        }
        // An empty or null count hides the label; otherwise a count of "12" shows as "12人报名" (12
        // people registered).
        if (TextUtils.isEmpty(bean.getApply_num())) {
            tv_item_join_num.setVisibility(View.GONE);
        } else {
            tv_item_join_num.setVisibility(View.VISIBLE);
            tv_item_join_num.setText(bean.getApply_num() + "人报名");
        }

        // addData appends, so the users appear below the two headers.
        adapter.addData(bean.getApply_user_list());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("报名活动的客户");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ActJoinCustomerAdapter(activity);
        // Inflated with recyclerView as parent only for layout params and not attached, since the
        // adapter adds the header itself.
        View header = LayoutInflater.from(activity).inflate(R.layout.seek_result_activity, recyclerView, false);
        iv_item_image = header.findViewById(R.id.iv_item_image);
        logo_live_tips = header.findViewById(R.id.logo_live_tips);
        tv_item_title = header.findViewById(R.id.tv_item_title);
        ll_item_tags = header.findViewById(R.id.ll_item_tags);
        tv_item_time = header.findViewById(R.id.tv_item_time);

        tv_item_statue = header.findViewById(R.id.tv_item_statue);
        tv_item_join_num = header.findViewById(R.id.tv_item_join_num);

        adapter.addHeaderView(header);

        // A second header, a full-width 44dp label "客户列表" (customer list) with 10dp left padding,
        // sits between the activity card and the customers.
        TextView top = new TextView(activity);
        top.setText("客户列表");
        top.setPadding(ScreenUtils2.dpToPx(10), 0, 0, 0);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        top.setTextColor(getResources().getColor(R.color.color_55));
        adapter.addHeaderView(top);
        top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(44)));

        recyclerView.setAdapter(adapter);

        // The "id" extra is passed straight to the request.
        Bundle extras = getIntent().getExtras();
        String eid = extras.getString("id");

        getData(eid);
    }
}
