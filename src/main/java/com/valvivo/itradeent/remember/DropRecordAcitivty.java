/*
 * Shows visit records in one of two modes chosen by the "intent_type" extra. With 1, it pages
 * through an advisor's track list, filtered by a search key and by a time range picked from a
 * dropdown, and adds pages as the refresh layout asks for more. Any other value loads a channel's
 * full visit history at once and shows an add button when the server allows adding. getData is the
 * single fetch point: search, filter, refresh, load-more and returning results each reset or keep
 * the shared page counter and then call it. Tapping a row opens a detail screen that fits the
 * mode.
 */
package com.valvivo.itradeent.remember;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.RecordList;
import com.valvivo.itradeent.bean.TrackList;
import com.valvivo.itradeent.channel.ChannelRecordDetailsActivity;
import com.valvivo.itradeent.channel.ClientCrmActivity;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import java.util.ArrayList;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DropRecordAcitivty extends ListActivity {
    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.tv_sort1)
    public TextView tv_sort1;
    @BindView(R.id.drop_record_rl)
    public RelativeLayout drop_record_rl;
    @BindView(R.id.btn_bottom)
    public Button btn_bottom;
    //拜访记录
    public BaseAdapter<TrackList> baseAdapter;
    //拜访记录列表
    public BaseAdapter<RecordList> baseAdapter_RecordList;

    @Override
    public int getHeadLayout() {
        return R.layout.activity_droprecord;
    }

    private String channel_id = "";
    public int channel_or_invite;

    /**
     * Handles one track-list page: page 1 replaces the adapter data and later pages are appended.
     * page moves forward only after a page arrives that is not the last, so the next load-more
     * asks for the following page. For example, after page 1 with more left, page becomes 2 and
     * load-more stays on; a last page turns load-more off and leaves page unchanged.
     */
    public ToastCallback callback = new ToastCallback<HomeHotLIst<ArrayList<TrackList>>>() {
        @Override
        public void onResponse(HomeHotLIst<ArrayList<TrackList>> result) {
            super.onResponse(result);
            if (page == 1) {
                baseAdapter.setNewData(result.getList());
            } else {
                baseAdapter.addData(result.getList());
            }
            if (!result.isIs_last_page()) {
                page++;
                mSmartRefreshLayout.setEnableLoadMore(true);
            } else {
                mSmartRefreshLayout.setEnableLoadMore(false);
            }
        }

        @Override
        public void onAfter() {
            super.onAfter();
            // Ends the refresh or load-more animation whether the request succeeded or failed.
            refreshLoadEnd();
        }

    };

    /**
     * Handles the visit-history list, which arrives in one response and so always replaces the
     * adapter data.
     */
    public ToastCallback callback1 = new ToastCallback<HomeHotLIst<ArrayList<RecordList>>>() {
        @Override
        public void onResponse(HomeHotLIst<ArrayList<RecordList>> result) {
            super.onResponse(result);
            baseAdapter_RecordList.setNewData(result.getList());
            // When the server allows adding, the list gets a 49dp bottom margin so its last rows
            // are not hidden behind the add button, which now shows; otherwise the margin is
            // removed and the button is hidden.
            if (result.isHas_add()){
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                lp.topMargin = 0;
                lp.bottomMargin = ScreenUtils2.dpToPx(49.0F);
                mSmartRefreshLayout.setLayoutParams(lp);
                btn_bottom.setVisibility(View.VISIBLE);

            }else{
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                lp.topMargin = 0;
                lp.bottomMargin = 0;
                mSmartRefreshLayout.setLayoutParams(lp);
                btn_bottom.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAfter() {
            super.onAfter();
            hide();
        }

        // Unlike the track list, this mode shows a loading indicator while the request runs, and
        // onAfter hides it.
        @Override
        public void onBefore() {
            super.onBefore();
            showLoding("");
        }


    };


    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }

    /**
     * Fetches the list for the current mode. Track-list requests send the filter value for the
     * selected index, the search key, the current page and a page size of 10. Visit-history
     * requests send only channel_id and channel_or_invite, so page, index and searchKey have no
     * effect there.
     */
    private void getData() {
        if (intExtra == 1) {
            // Taking ++requestSeq before the call is queued numbers each request; any later
            // getData raises requestSeq, so an earlier response that arrives afterwards no longer
            // matches seq.
            final int seq = ++requestSeq;
            enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorTrackList(channel_id, value_enum[index], searchKey, page, 10), new ToastCallback<HomeHotLIst<ArrayList<TrackList>>>() {
                @Override
                public void onResponse(HomeHotLIst<ArrayList<TrackList>> result) {
                    // Only the most recent request updates the list and the page.
                    if (seq == requestSeq) {
                        callback.onResponse(result);
                    }
                }

                // onAfter is passed on even for dropped responses, so the refresh layout still
                // leaves its loading state.
                @Override
                public void onAfter() {
                    callback.onAfter();
                }
            });
        } else {
            enqueueCall(RetrofitClient.getService(ApiService.class).getListVisitHistory(channel_id, channel_or_invite), callback1);
        }

    }


    /**
     * Filter values sent to the server, picked by index. Their order matches the five labels built
     * in onClick, so choosing the third label (index 2) sends "WEEK".
     */
    private String[] value_enum = new String[]{"", "DAY", "WEEK", "MONTH", "THREE_MONTH",};
    private int index = 0;
    /**
     * Next track-list page to request; refresh, search and filter changes reset it to 1, and only
     * callback moves it forward.
     */
    private int page = 1;
    private int requestSeq = 0;
    private String searchKey = "";

    /**
     * Styles the search field and wires it so that only an explicit submit or the clear button
     * starts a fetch.
     */
    private void initSearchBar() {
        searchView.setFocusable(false);
        final SearchView.SearchAutoComplete searchText = searchView.findViewById(prinotor.com.admini.ittade.R.id.search_src_text);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
        searchText.setTextColor(getResources().getColor(R.color.color_33));
        searchText.setHintTextColor(getResources().getColor(R.color.color_33));
        searchText.setHint("请输入");
        View searchPlate = searchView.findViewById(prinotor.com.admini.ittade.R.id.search_plate);
        searchPlate.setBackgroundColor(Color.TRANSPARENT);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


            @Override
            public boolean onQueryTextChange(String searchText) {
                // Emptying the text only resets searchKey; nothing is fetched until the next
                // submit, refresh or filter change, so the old results stay on screen until then.
                if (TextUtils.isEmpty(searchText)) {
                    searchKey = "";
                }
                return false;
            }


            @Override
            public boolean onQueryTextSubmit(String searchText) {
                // A new search starts again at page 1, so callback replaces the list rather than
                // appending to it.
                page = 1;
                searchKey = searchText;
                getData();
                return false;

            }
        });
        ImageView imageView = searchView.findViewById(prinotor.com.admini.ittade.R.id.search_close_btn);
        // The clear handler is attached only if the close button reports clickable at this point.
        // It resets the text, the key and the page together and refetches the first unfiltered
        // page.
        if (imageView.isClickable()) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.track(view);
                    searchView.clearFocus();
                    searchText.setText("");
                    searchKey = "";
                    page = 1;
                    getData();
                }
            });
        }
    }

    public int intExtra;

    /**
     * Always reports RESULT_OK to the caller, however the screen is closed.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with RESULT_OK reloads the list, whatever the request code; the add screen
        // and the record detail started with request code 11000 both lead here.
        if (resultCode == RESULT_OK) {
            getData();
        }
    }

    /**
     * Reads the mode, the channel id and channel_or_invite from the launching intent before any
     * view setup, since every branch below and getData depend on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn_bottom.setText("+添加拜访");
        intExtra = getIntent().getIntExtra("intent_type", 0);
        channel_id = getIntent().getStringExtra("intent_data");
        channel_or_invite = getIntent().getIntExtra("intent_extra2", 0);
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        // Track-list mode shows the filter bar and moves the list 44dp down to clear it. The add
        // button stays hidden in both modes until callback1 decides otherwise.
        if (intExtra == 1) {
            mSmartRefreshLayout.setEnableRefresh(true);
            mSmartRefreshLayout.setEnableLoadMore(true);
            drop_record_rl.setVisibility(View.VISIBLE);
            btn_bottom.setVisibility(View.GONE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
            lp.topMargin = ScreenUtils2.dpToPx(44.0F);
            lp.bottomMargin = 0;
            mSmartRefreshLayout.setLayoutParams(lp);

        } else {
            drop_record_rl.setVisibility(View.GONE);
            btn_bottom.setVisibility(View.GONE);
        }
        setTitle("拜访记录");
        initSearchBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Gives the first row a 2dp top gap and every other row 1dp, which serves as the divider
        // between rows.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {//首个
                    outRect.top = ScreenUtils2.dpToPx(2.0F);
                } else {
                    //item之间的间隔
                    outRect.top = ScreenUtils2.dpToPx(1.0F);
                }
            }
        });
        if (intExtra == 1) {
            // Only the adapter for the current mode is created; the other adapter field stays
            // null.
            baseAdapter = new BaseAdapter<TrackList>(activity, R.layout.layout_item_drop, new ArrayList<>()) {
                @Override
                public void convert(BaseViewHolder helper, TrackList item) {
                    helper.setText(R.id.item_drop_time, item.getVisit_time());
                    if (!TextUtils.isEmpty(item.getCompany_name())) {
                        helper.setText(R.id.item_drop_channel, "渠道：" + item.getCompany_name());
                    } else {
                        helper.setText(R.id.item_drop_channel, "");
                    }
                    if (!TextUtils.isEmpty(item.getReturn_visit_time())) {
                        helper.setText(R.id.item_drop_return_time, "拟回访时间：" + item.getReturn_visit_time());
                    } else {
                        helper.setText(R.id.item_drop_return_time, "");
                    }
                    helper.setText(R.id.item_drop_text, item.getContent());
                    // Track rows pass false for item_visit_drop, while visit-history rows pass
                    // true and fill it with a badge, so both modes share one row layout.
                    helper.setGone(R.id.item_visit_drop, false);
                }
            };
            baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TrackList trackList = baseAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_data", trackList.getId());
                    bundle.putInt("intent_type", 1);
                    // Opens the detail screen with intent_type 1, which makes
                    // DropRecordDetailsActivity load the record and show it read-only.
                    ActivityNavigator.launchActivity(activity, DropRecordDetailsActivity.class, bundle);
                }
            });
            recyclerView.setAdapter(baseAdapter);
            baseAdapter.setEmptyType(EmptyType.NO_RECORD);

        } else {
            baseAdapter_RecordList = new BaseAdapter<RecordList>(activity, R.layout.layout_item_drop, new ArrayList<>()) {
                @Override
                public void convert(BaseViewHolder helper, RecordList item) {
                    helper.setText(R.id.item_drop_time, item.getVisit_time());
                    helper.setText(R.id.item_drop_text, item.getContent());
                    if (!TextUtils.isEmpty(item.getReturn_visit_time())) {
                        helper.setText(R.id.item_drop_return_time, "拟回访时间：" + item.getReturn_visit_time());
                    } else {
                        helper.setText(R.id.item_drop_return_time, "");
                    }
                    helper.setGone(R.id.item_visit_drop, true);
                    SpannableStringBuilder hint = null;
                    Resources resource = DropRecordAcitivty.this.getResources();
                    // Rows whose visit_type is "1" get the first badge colour and the 顾问 prefix;
                    // every other type gets the second colour and the 客服 prefix. equals is called
                    // on visit_type itself, so that field must be non-null.
                    if (item.getVisit_type().equals("1")) {
                        hint = SpanTextBuilder.badge(Color.parseColor("#40F5A623"), resource.getColor(R.color.color1),1,item.getVisit_type_name());
                        helper.setText(R.id.item_drop_channel, "顾问：" + item.getName());
                    } else {
                        hint = SpanTextBuilder.badge(Color.parseColor("#404A90E2"), resource.getColor(R.color.color6),1,item.getVisit_type_name());
                        helper.setText(R.id.item_drop_channel, "客服：" + item.getName());
                    }
                    helper.setText(R.id.item_visit_drop, hint.append(" "));
                }
            };
            recyclerView.setAdapter(baseAdapter_RecordList);
            baseAdapter_RecordList.setEmptyType(EmptyType.NO_RECORD);
            baseAdapter_RecordList.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RecordList recordList = baseAdapter_RecordList.getData().get(position);
                    // Type "1" records open the record detail for a result, so a return with
                    // RESULT_OK reloads the list; other types open the CRM screen without asking
                    // for a result.
                    if (recordList.getVisit_type().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("intent_type", 1);
                        bundle.putString("intent_extra", recordList.getTrack_id());
                        bundle.putInt("intent_extra1", channel_or_invite);
                        bundle.putString("intent_extra2", recordList.getVisit_type());
                        ActivityNavigator.startActivityWithRequest(activity, ChannelRecordDetailsActivity.class, bundle, 11000);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_extra", recordList.getTrack_id());
                        bundle.putInt("intent_extra1", channel_or_invite);
                        bundle.putString("intent_extra2", recordList.getVisit_type());
                        ActivityNavigator.launchActivity(activity, ClientCrmActivity.class, bundle);
                    }
                }
            });
        }

        // Load-more reuses the page that callback already moved forward, while refresh starts
        // again at page 1 so the first response replaces the list.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // First load for whichever mode was set up above.
        getData();
    }

    @OnClick({R.id.tv_sort1, R.id.btn_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            // Starts adding a visit for this channel with request code 11000; onActivityResult
            // reloads the list when that screen returns RESULT_OK.
            case R.id.btn_bottom:
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", channel_id);
                bundle.putInt("intent_extra1", channel_or_invite);
                ActivityNavigator.startActivityWithRequest(activity, ChannelRecordDetailsActivity.class, bundle, 11000);
                break;
            case R.id.tv_sort1:
                BrandDialog dialog = new BrandDialog<String>(activity);
                final ArrayList<String> items = new ArrayList<>();
                items.add("全部");
                items.add("今日");
                items.add("最近7日");
                items.add("最近30日");
                items.add("最近90日");
                dialog.setData(items);
                // Preselects the label for the current index so the dialog shows the active
                // filter.
                dialog.selectItem(items.get(index));
                dialog.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                    @Override
                    public void onItemSelected(String s, int index_tag) {
                        // Stores the chosen position as index, which getData uses to pick from
                        // value_enum, then reloads from page 1.
                        index = index_tag;
                        tv_sort1.setText(items.get(index_tag));
                        page = 1;
                        getData();
                    }
                });
                dialog.showAsDropDownCentered(view);
                break;
        }
    }
}
