/*
 * Shows activities grouped into swipeable tabs, one ActivitysFragment per tag fetched from the
 * server. onCreate reads the requested tag id from "intent_type", then getData loads the tag list,
 * replaces mTagList, builds the tabs and selects the tab whose tag id matches. getTag and
 * getTabName read mTagList, so they only describe real tabs after the response has been applied.
 * The search menu item opens ActivitySeekActivity.
 */
package com.valvivo.itradeent.act;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.api.ActivityApi;

import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.ActTag;

import app.common.ActivityNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import retrofit2.Call;

import com.renladex.api.gson.JsonBean;

/**
 * 活动类型（分頁的類型）
 */
public class ActivityItemActivity extends TabHeadActivity<ActTag> {
    /**
     * Starts empty so tab callbacks have a list to read before the tags arrive; replaced wholesale
     * by the response.
     */
    private List<ActTag> mTagList;
    /**
     * Tag id requested by the caller; 0 when no "intent_type" extra was given.
     */
    private  int formTagId;
    public ActivityItemActivity() {
        this.mTagList = new ArrayList<>();
    }
    @Override
    public String getTabName(int position) {
        return mTagList.get(position).getTag_name();
    }

    @Override
    public List<ActTag> getTag() {
        return mTagList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        formTagId = getIntent().getIntExtra("intent_type",0);

        setTitle("活动");
        setTabModeScroll();
        getData();
        if(formTagId!=0){
            mmViewPager.setCurrentItem(formTagId);
        }

    }
    private void getData() {
        Call<JsonBean<HashMap<String, ArrayList<ActTag>>>> call= RetrofitClient.getService(ActivityApi.class).getActivityTagBank();

        enqueueCall(call, new ToastCallback<HashMap<String, ArrayList<ActTag>>>() {
            @Override
            public void onResponse(HashMap<String, ArrayList<ActTag>> hashMap) {
                super.onResponse(hashMap);

                // Without the "tag_item_list" key the tabs are never built and the screen stays
                // empty.
                if (hashMap!=null&&hashMap.containsKey("tag_item_list")){
                    ArrayList<ActTag> list=hashMap.get("tag_item_list");
                    mTagList=list;
                    // Linear search for the tab index whose tag id equals formTagId, defaulting to
                    // 0 when no tag matches; e.g. ids [5, 8, 12] with formTagId 8 selects index 1.
                    int id=0;
                    for (int i=0;i<list.size();i++){
                        if (mTagList.get(i).getId() == formTagId){
                            id=i;
                            break;
                        }
                    }

                    // Tabs must be rebuilt from the new mTagList before selecting, otherwise the
                    // index points into the old, empty pager.
                    initTab();
                    mmViewPager.setCurrentItem(id);

                }
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });

    }

    /**
     * Each tab gets its own ActivitysFragment built from that tab's ActTag.
     */
    @Override
    public BaseFragment getItemFragment(int position, ActTag actTag) {
        return ActivitysFragment.newInstance(actTag);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_activity_seek, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_activity_title) {
            Bundle bd = new Bundle();
            bd.putInt("intent_type", ActivitySeekActivity.TYPE2);//1634
            ActivityNavigator.launchActivity(activity,ActivitySeekActivity.class,bd);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
