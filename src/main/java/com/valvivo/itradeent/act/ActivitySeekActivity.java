package com.valvivo.itradeent.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.api.ApiService;

import butterknife.BindView;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.WordList;
import com.dalmevan.wieght.view.FlowLayout;
import com.valvivo.itradeent.widget.SearchView;

import app.common.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import retrofit2.Call;

import tracking.ClickTracker;

/**
 * Search entry screen for activities: it shows a search box plus two flow layouts of tappable hot
 * keywords and hot cities loaded from the server. Both a submitted query and a tapped label launch
 * SeekResultActivity with the text under "context" and the screen's intentType under
 * "intent_type". onCreate reads intentType first, then wires the cancel button and search box, and
 * finally calls getDate, whose response is passed to initFlowData to fill the labels.
 */
public class ActivitySeekActivity extends ToolbarActivity{

    /**
     * Values passed as "intent_type" to choose the search kind; callers in this package pass
     * TYPE2.
     */
    public static final int TYPE1 = 1633;
    public static final int TYPE2 = 1634;

    /**
     * Forwarded unchanged to every SeekResultActivity launch from this screen.
     */
    public int intentType;

    @BindView(R.id.tv_cancle)
    public TextView tv_cancle;

    @BindView(R.id.flow_layout)
    public FlowLayout mFlowLayout;

    @BindView(R.id.flow_layout1)
    public FlowLayout mFlowLayout1;

    @BindView(R.id.searchView)
    public SearchView searchView;


    private void getDate() {

        Call call = RetrofitClient.getService(ApiService.class).getKeyWordList();
        enqueueCall(call, new ToastCallback<WordList>() {
            @Override
            public void onResponse(WordList wordList) {
                super.onResponse(wordList);
                initFlowData(wordList);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_seek_activity;
    }


    /**
     * Builds one small text label per entry, hot keywords into mFlowLayout and hot cities into
     * mFlowLayout1. A null list is treated as empty, so that group simply shows nothing.
     */
    private void initFlowData(WordList wordList) {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        List<String> hotKey = wordList.getHotKey();
        if (hotKey == null) {
            hotKey = new ArrayList<>();
        }
        List<String> hotCity = wordList.getHotCity();
        if (hotCity == null) {
            hotCity = new ArrayList<>();
        }
        if (hotKey.size() != 0) {
            TextView view;
            for (int i = 0; i < hotKey.size(); i++) {
                view = (TextView) mInflater.inflate(R.layout.search_label_tv, mFlowLayout, false);
                view.setTextSize(12);
                view.setText(hotKey.get(i));
                // The label text is captured in a final local so each click listener launches the
                // search for its own label, not the last one built.
                final String keyword = view.getText().toString();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.trackViewClick(view);
                        Bundle bd = new Bundle();
                        bd.putString("context", keyword);
                        bd.putInt("intent_type",intentType);
                        ActivityNavigator.launchActivity(activity, SeekResultActivity.class, bd);
                    }
                });
                mFlowLayout.addView(view);
            }


        }

        if (hotCity.size() != 0) {
            TextView view;
            for (int i = 0; i < hotCity.size(); i++) {
                view = (TextView) mInflater.inflate(R.layout.search_label_tv, mFlowLayout, false);
                view.setTextSize(12);
                view.setText(hotCity.get(i));
                final String keyword = view.getText().toString();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.trackViewClick(view);
                        Bundle bd = new Bundle();
                        bd.putString("context", keyword);
                        bd.putInt("intent_type",intentType);
                        ActivityNavigator.launchActivity(activity, SeekResultActivity.class, bd);
                    }
                });
                mFlowLayout1.addView(view);
            }
        }


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to TYPE2 when the extra is missing from the bundle.
        intentType = getIntent().getExtras().getInt("intent_type",TYPE2);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
                finish();
            }
        });
        searchView.setHint("请输入活动关键词");
        // Submitting returns true so the search widget treats the query as handled; text changes
        // are ignored.
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                Bundle bd = new Bundle();
                bd.putString("context", s);
                bd.putInt("intent_type",intentType);
                ActivityNavigator.launchActivity(activity, SeekResultActivity.class, bd);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
        // Hot-word labels are loaded last, after the search box and cancel button are already
        // usable.
        getDate();
    }

}
