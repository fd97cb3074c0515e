/*
 * Shows a tabbed screen of live-stream categories, one LiveFragment per tag. onCreate requests the
 * tag list, and when a non-empty list arrives it replaces mTagList and rebuilds the tabs. The base
 * TabHeadActivity reads tab titles and pages through getTag, getTabName and getItemFragment, all
 * backed by mTagList, so these must stay in step. The same response decides whether the banner
 * offering to start a live broadcast is shown. The header icons open search, dismiss that banner,
 * or open the add screen.
 */
package com.valvivo.itradeent.live;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.ActTag;
import com.valvivo.itradeent.act.ActivitySeekActivity;
import com.valvivo.itradeent.bean.LiveTagBean;
import com.valvivo.itradeent.study.LiveFragment;
import com.tencent.live.ActLiveAddActivity;

import app.api.ActivityApi;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.common.ActivityNavigator;

import app.links.AppUtils;

import tracking.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class LiveItemActivity extends TabHeadActivity<ActTag> {


    @BindView(R.id.iv_search_friend)
    public ImageView iv_search_friend;

    @BindView(R.id.iv_open_live)
    public ImageView iv_open_live;

    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.ll_live)
    public LinearLayout ll_live;

    /**
     * Starts empty, so no tabs exist until a response replaces it. A null or empty server list
     * leaves the previous list in place.
     */
    private List<ActTag> mTagList = new ArrayList<>();

    private void getData() {
        enqueueCall(RetrofitClient.getService(ActivityApi.class).getLiveTagBank(), new ToastCallback<LiveTagBean>() {
            @Override
            public void onResponse(LiveTagBean data) {
                super.onResponse(data);
                if (data == null) return;
                ArrayList<ActTag> tag_item_list = data.getTag_item_list();
                if (tag_item_list != null && tag_item_list.size() > 0) {
                    mTagList = tag_item_list;
                    // initTab must follow the assignment, since the base class rebuilds the tabs
                    // from getTag. The pager is then moved back to the first tab.
                    initTab();
                    mmViewPager.setCurrentItem(0);
                }
                // The banner is hidden when has_build_live_activity is true and shown when it is
                // false.
                ll_live.setVisibility(data.isHas_build_live_activity() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Hides the loader that onBefore showed.
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }
        });
    }


    @Override
    public String getTabName(int position) {
        // Indexes mTagList directly, so position must be below its current size.
        return mTagList.get(position).getTag_name();
    }

    @Override
    public BaseFragment getItemFragment(int position, ActTag actTag) {
        return LiveFragment.newInstance(actTag);
    }

    @Override
    public int getLayout() {
        return R.layout.module_base_activity_content;
    }

    @Override
    public int getHeadLayout() {
        return R.layout.layout_head_tablayout_live;
    }

    @Override
    public List<ActTag> getTag() {
        return mTagList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("直播");
        setTabModeScroll();
        getData();
        iv_search_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                Bundle bundle = new Bundle();
                bundle.putInt("intent_type", 1633);
                ActivityNavigator.launchActivity(activity, ActivitySeekActivity.class, bundle);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                ll_live.setVisibility(View.GONE);
            }
        });

        iv_open_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                // The add screen opens only when AppUtils.checkLegalize returns true for this
                // activity.
                if (AppUtils.checkLegalize(activity)) {
                    ActivityNavigator.launchClass(activity, ActLiveAddActivity.class);
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_plan, menu);
        menu.findItem(R.id.menu_plan).setTitle("直播数据");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item is not inspected, so every options item opens the list and the event
        // is reported as consumed.
        ActivityNavigator.launchClass(activity,LiveListActivity.class);
        return true;
    }

}
