/*
 * Shows the members of one management team in a vertical list. The team id comes from the
 * launching intent. It is sent in a single API call, and the returned members replace the
 * adapter's data. The list, refresh layout and request queueing come from the ListActivity base
 * class; this screen only sets up the adapter, the spacing and the request. A loading indicator
 * covers the screen from just before the call until its callback finishes.
 */
package com.valvivo.itradeent.product;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.adapter.TeamParticularsAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TrdManagement_Team_Members;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * @description: 管理团队
 */
public class TrdManagementTeamDetails extends ListActivity {

    private TeamParticularsAdapter teamParticularsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("管理团队");
        onStatistics("management_member_list:init:visit", null);
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);

        // The adapter and layout manager are set here, before the request is queued, so a response
        // always finds the adapter in place.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        teamParticularsAdapter = new TeamParticularsAdapter(activity);
        recyclerView.setAdapter(teamParticularsAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 1 dp gap above every item, the first one included; the dp value is
                // converted to pixels for the current screen.
                outRect.top = ScreenUtils2.dpToPx(1f);
            }
        });

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, and that null is passed to the
        // request unchanged.
        String teamId = intent.getStringExtra("intent_data");

        showLoding("");

        enqueueCall(RetrofitClient.getService(ApiService.class)
                .getManagementTeamList(teamId),
                new ToastCallback<List<TrdManagement_Team_Members>>() {
                    @Override
                    public void onResponse(List<TrdManagement_Team_Members> data) {
                        super.onResponse(data);
                        // A null body leaves the list as it was instead of clearing it; a non-null
                        // list, even an empty one, replaces the current items.
                        if (data != null) {
                            teamParticularsAdapter.setNewData(data);
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // The indicator is dismissed here rather than in onResponse, so it is also
                        // hidden when the data is null.
                        hide();
                    }
                });

    }

    @Override
    public int getHeadLayout() {
        // The same value 0 is returned for the footer below; it is not a real Android layout
        // resource id, since those are never 0.
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
