/*
 * Shows a paged, searchable list of visitor leads, with a header line of visit statistics, a
 * choice of three sort orders and a filter on track type. Each filter change resets page to 1 and
 * calls getData: search text, the sort dialog, the track popup and pull-to-refresh all do this.
 * getData reads the shared page, searchKey, sortIndex and trackIndex fields to build its request.
 * A sequence counter drops responses from superseded requests, and each accepted response either
 * replaces or appends the adapter data and may advance page. Tapping a row opens client details,
 * while its child views open a chat or an add-client dialog.
 */
package com.valvivo.itradeent.clues;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.glide.GlideOptions;
import app.media.HomeDialogHelper;
import app.links.PopupHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.CluesUser;
import com.valvivo.itradeent.bean.StatisticsBean;
import com.valvivo.itradeent.clientmy.ClientDetailsActivity;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import prinotor.com.admini.ittade.R;

public class CluesUserActivity extends ListActivity {
    @BindView(R.id.tv_sort1)
    public TextView tv_sort1;
    @BindView(R.id.tv_sort2)
    public TextView tv_sort2;
    /**
     * Created on the first tv_sort1 tap and reused after that, so its options and listener are set
     * only once.
     */
    public BrandDialog<String> dialog;
    public BaseAdapter<CluesUser> baseAdapter;
    /**
     * Next page to request, starting at 1; it is advanced only by a response that is not the last
     * page, and reset to 1 by every filter change or refresh.
     */
    private int page = 1;
    /**
     * Incremented by each getData call and compared with the seq each callback captured, so if a
     * request for "ab" is overtaken by one for "abc", only the "abc" result reaches the list.
     */
    private int requestSeq = 0;
    /**
     * Track filter popup, built on the first tv_sort2 tap and reused.
     */
    public PopupWindow window;
    /**
     * Indexed by sortIndex in the same order as the three labels added in showSort, so picking
     * dialog index 1 (按访问次数) sends visit_count.
     */
    private String[] SORT_VALUE = {"nearly_visit", "visit_count", "visit_time"};
    /**
     * Indexed by trackIndex from the radio buttons: radioButton1 gives index 0, radioButton2 gives
     * 1, and any other button gives 2.
     */
    private String[] TRACK_VALUE = {"", "user", "track"};
    private int sortIndex = 0, trackIndex = 0;
    /**
     * Statistics header row; getStatistics writes into it, so it must exist before a statistics
     * response arrives.
     */
    private TextView headView;
    /**
     * Null when no search is active; passed as it stands to getUserTrackList.
     */
    private String searchKey;

    /**
     * isShowLogo picks the feedback: true shows a loading indicator and hides it afterwards, while
     * false serves the refresh and load-more gestures, whose animation is ended in onAfter.
     */
    private void getData(boolean isShowLogo) {
        if (isShowLogo) {
            showLoding("");
        }
        // Captured per call so the callback can tell whether a newer request has started since
        // this one was sent.
        final int seq = ++requestSeq;
        // Requests 10 items of the current page with the current search, sort and track values;
        // page is read here, before any later increment.
        enqueueCall(RetrofitClient.getService(ApiService.class).getUserTrackList(page, 10, searchKey, SORT_VALUE[sortIndex]
                , TRACK_VALUE[trackIndex]), new ToastCallback<HomeHotLIst<ArrayList<CluesUser>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<CluesUser>> response) {
                super.onResponse(response);
                // Only the most recent request updates the list and the page.
                if (seq != requestSeq) {
                    return;
                }
                ArrayList<CluesUser> list = response.getList();
                // Page 1 replaces the list, so a new filter or a refresh drops the rows shown
                // before; later pages are appended.
                if (page == 1) {
                    baseAdapter.setNewData(list);
                } else {
                    baseAdapter.addData(list);
                }
                // page only advances while more pages remain, so the next onLoadMore callback fetches the
                // following page; on the last page it stays put and setEnableLoadMore gets false.
                if (response.isIs_last_page()) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    page++;
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The seq check lives only in onResponse, so this cleanup runs whether or not the
                // response was applied.
                if (isShowLogo) {
                    hide();
                } else {
                    refreshLoadEnd();
                }
            }
        });
    }


    /**
     * Fetches visitor counts and writes, for example, today 5 and total 120 as 今日访问5个，共120个 into
     * headView, with both numbers in mainBlue. It has no sequence check, so each overlapping call
     * writes the header when its response arrives.
     */
    private void getStatistics() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getAdvisorShareStatistics(), new ToastCallback<StatisticsBean>() {
            @Override
            public void onResponse(StatisticsBean response) {
                super.onResponse(response);
                SpanTextBuilder.create().append("今日访问").appendColor(String.valueOf(response.getToday_uv()), getResources().getColor(R.color.mainBlue)).append("个，共")
                        .appendColor(String.valueOf(response.getTotal_uv()), getResources().getColor(R.color.mainBlue)).append("个")
                        .applyTo(headView);
            }
        });
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return R.layout.include_head_clues_search;
    }

    private void initAdapter() {
        ((FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(119f);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Binds one CluesUser per row; the empty initial list is replaced by the first page
        // through setNewData.
        baseAdapter = new BaseAdapter<CluesUser>
                (activity, R.layout.item_clues_user_home, new ArrayList()) {
            @Override
            public void convert(BaseViewHolder helper, CluesUser item) {
                ImageView iv_head = helper.getView(R.id.iv_item_head);
                Glide.with(activity).load(item.getAvatar_url())
                        .apply(GlideOptions.circleOptions())
                       .into(iv_head);

                // User type 2, which ECluesUser lists with empty button text, hides the add-client
                // icon; every other type shows it.
                boolean isUser2 = item.getUser_type().equals("2");
                ImageView iv_user_type = helper.getView(R.id.iv_add_client);
                iv_user_type.setVisibility(isUser2 ? View.GONE : View.VISIBLE);

                // The badge shows the unread count and is hidden when that count is the string 0;
                // a count of 3, for example, shows a badge reading 3.
                TextView tv_item_clues_red = helper.getView(R.id.tv_item_clues_red);
                if (!item.getUnread_count().equals("0")) {
                    tv_item_clues_red.setText(item.getUnread_count());
                } else {
                    tv_item_clues_red.setText("");
                }

                tv_item_clues_red.setVisibility(item.getUnread_count().equals("0") ? View.GONE : View.VISIBLE);
                // Registers the add-client icon and the chat area as child click targets, handled
                // by the item child listener below.
                helper.addOnClickListener(R.id.iv_add_client);
                helper.addOnClickListener(R.id.fl_tab_clues);

                helper.setText(R.id.tv_item_title, item.getName());
                int yellow = getResources().getColor(R.color.color_FFAD26);
                TextView tv_item_content = helper.getView(R.id.tv_item_content);
                // Appending an empty string turns each value into text, so a null field appears as
                // null.
                new SpanTextBuilder().append("时间：")
                        .appendColor(item.getLatest_visit_time() + "", yellow)
                        .append("      时长：")
                        .appendColor(item.getVisit_time() + "", yellow)
                        .applyTo(tv_item_content);

                TextView tv_item_heat = helper.getView(R.id.tv_item_heat);
                // Heat line: a 12dp dark label followed by the hot_degree value at 13dp in orange.
                SpanTextBuilder.create()
                        .appendStyled("热度  ", ScreenUtils2.dpToPx(12f), Color.parseColor("#323232"))
                        .appendStyled(item.getHot_degree(), ScreenUtils2.dpToPx(13f), Color.parseColor("#FFB02C"))
                        .applyTo(tv_item_heat);

                helper.setGone(R.id.tv_browse,true);
                helper.setText(R.id.tv_browse,"最近访问：" + item.getLatest_visit_source_type() + item.getLatest_visit_source_detail());

                ArrayList<String> user_type_tags = item.getUser_type_tags();
                LinearLayout ll_tag = helper.getView(R.id.ll_tag);
                // Rows are recycled, so the previous item's tags are removed before this item's
                // are added.
                ll_tag.removeAllViews();
                for (int i = 0; i < user_type_tags.size(); i++) {
                    TextView textView = new TextView(activity);
                    textView.setPadding(ScreenUtils2.dpToPx(15f), ScreenUtils2.dpToPx(5f), ScreenUtils2.dpToPx(15f), ScreenUtils2.dpToPx(5f));
                    textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_radius));
                    textView.setText(user_type_tags.get(i));
                    textView.setMaxWidth(ScreenUtils2.dpToPx(70f));
                    textView.setTextColor(Color.parseColor("#808998"));
                    textView.setTextSize(10);
                    textView.setLines(1);
                    ll_tag.addView(textView);
                    // Every tag gets a 10dp right gap unless it is the only tag; the margin is set
                    // after addView because a new view's layout params exist only once it has been
                    // added.
                    if (user_type_tags.size() != 1) {
                        ((LinearLayout.LayoutParams) textView.getLayoutParams()).rightMargin = ScreenUtils2.dpToPx(10f);
                    }
                    // at most four tags are shown
                    if (i == 3) {
                        // The check runs after addView, so with six tags, indices 0 through 3 are
                        // added before the break.
                        break;
                    }
                }
            }
        };
        baseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CluesUser cluesUser = (CluesUser) adapter.getData().get(position);
                // fl_tab_clues opens a chat by wx_id; any other registered child, here only
                // iv_add_client, opens the add-client dialog with the row's type and ids.
                if (view.getId() == R.id.fl_tab_clues) {
                    ActivityNavigator.openChat(activity, cluesUser.getWx_id(), cluesUser.getName());
                } else {
                    HomeDialogHelper.showAddClientDialog(activity, cluesUser.getUser_type(), cluesUser.getUser_id(), cluesUser.getWx_id(), cluesUser.getWx_info_id());
                }
            }
        });
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ClientDetailsActivity receives user_id, wx_id and wx_info_id under these three
                // keys.
                Bundle bundle = new Bundle();
                CluesUser cluesUser = (CluesUser) adapter.getData().get(position);
                bundle.putString("intent_data", cluesUser.getUser_id());
                bundle.putString("intent_extra", cluesUser.getWx_id());
                bundle.putString("intent_extra3", cluesUser.getWx_info_id());
                ActivityNavigator.launchActivity(activity, ClientDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Built from layout_foot_text but used as the list header; it is a bare 30dp gray strip until
     * getStatistics fills in its text.
     */
    private TextView initHeadView() {
        TextView textView = (TextView) View.inflate(activity, R.layout.layout_foot_text, null);
        textView.setHeight(ScreenUtils2.dpToPx(30f));
        textView.setTextColor(getResources().getColor(R.color.color_55));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
        return textView;
    }

    private void initSearchBar() {
        SearchView searchView = findViewById(R.id.searchView);
        searchView.setFocusable(false);
        // Reaches the SearchView's inner text field by its id to restyle its text and hint, and
        // then clears the search plate background.
        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(prinotor.com.admini.ittade.R.id.search_src_text);
        searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        searchAutoComplete.setTextColor(getResources().getColor(R.color.color_33));
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.color_9b));
        searchAutoComplete.setHint("搜索微信昵称/客户名称");
        searchView.findViewById(prinotor.com.admini.ittade.R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Every query in onQueryTextChange restarts from page 1 with s as the search key.
            @Override
            public boolean onQueryTextChange(String s) {
                page = 1;
                searchKey = s;
                getData(true);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Only an empty submission triggers a reload, clearing the search key to null;
                // non-empty text was already fetched by onQueryTextChange as it was typed.
                if (TextUtils.isEmpty(s)) {
                    searchKey = null;
                    page = 1;
                    getData(true);
                }
                return false;
            }
        });

        ImageView mCloseButton = searchView.findViewById(prinotor.com.admini.ittade.R.id.search_close_btn);
        // The listener is attached only if the close button is clickable at setup time.
        if (mCloseButton.isClickable()) {
            mCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracking.ClickTracker.trackClick(v);
                    // Clears focus and text, then reloads page 1 with no search key.
                    searchView.clearFocus();
                    searchAutoComplete.setText("");
                    page = 1;
                    searchKey = null;
                    getData(true);
                }
            });
        }
    }

    private void showSort(View view) {
        if (dialog == null) {
            dialog = new BrandDialog<>(activity);
            ArrayList<String> list = new ArrayList<>();
            list.add("按最近访问");
            list.add("按访问次数");
            list.add("按访问时长");
            dialog.setData(list);
            // Selecting an item shows its label on tv_sort1, stores its index as sortIndex and
            // reloads from page 1 with the loading indicator.
            dialog.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                @Override
                public void onItemSelected(String item, int index) {
                    tv_sort1.setText(item);
                    sortIndex = index;
                    page = 1;
                    getData(true);
                }
            });
        }
        dialog.showAsDropDownCentered(view);
    }

    @OnClick({R.id.tv_sort1, R.id.tv_sort2})
    public void onClick(View view) {
        // tv_sort1 opens the sort dialog and tv_sort2 opens the track filter popup.
        if (view.getId() == R.id.tv_sort1) {
            showSort(view);
        } else if (view.getId() == R.id.tv_sort2) {
            // The popup and its radio listener are created once; later taps reuse the same content
            // view, so the checked button is kept between openings.
            if (window == null) {
                window = PopupHelper.createPopup(activity, R.layout.popup_clues_user_sort);
                View contentView = window.getContentView();
                RadioGroup radioGroup = contentView.findViewById(R.id.radioGroup);
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        tracking.ClickTracker.trackCheckedChanged(group, checkedId);
                        // Each branch labels tv_sort2, sets trackIndex and dismisses the popup;
                        // after that, page resets to 1 and the list reloads.
                        if (checkedId == R.id.radioButton1) {
                            tv_sort2.setText("全部");
                            trackIndex = 0;
                            window.dismiss();
                        } else if (checkedId == R.id.radioButton2) {
                            tv_sort2.setText("客户");
                            trackIndex = 1;
                            window.dismiss();
                        } else {
                            tv_sort2.setText("线索");
                            window.dismiss();
                            trackIndex = 2;
                        }
                        page = 1;
                        getData(true);
                    }
                });
            }
            PopupHelper.showBelow(view);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStatistics("all_track_list:init:visitk", "");
        setTitle("访客线索");
        initSearchBar();
        // initAdapter must run before addHeaderView and setAdapter because it creates baseAdapter,
        // and headView is set before getStatistics so that the response has a view to write into.
        initAdapter();
        headView = initHeadView();
        baseAdapter.addHeaderView(headView);
        recyclerView.setAdapter(baseAdapter);
        // onRefresh resets to page 1 and refetches statistics. onLoadMore fetches whatever page the last response
        // advanced to.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getStatistics();
                getData(false);
            }
        });
        // The initial load fetches the statistics and page 1 with the full loading indicator.
        getStatistics();
        getData(true);

    }


}
