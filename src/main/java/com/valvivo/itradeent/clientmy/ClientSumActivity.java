/*
 * Shows a visit summary for one client: a header with three totals, and below it a paged list of
 * visited modules filtered by a sort order and a content type chosen from two drop-down dialogs.
 * userId and wx_id come from the launching intent and are sent with both requests.
 * getClientCluesSum fills the header totals and getDate loads one page of ten modules, using page
 * as the shared cursor. Pull-to-refresh, a change of sort and a change of type each reset page to
 * 1 and reload both; load-more fetches the next page and appends it. Tapping a module opens its
 * detail screen with the ids and the module's type and id.
 */
package com.valvivo.itradeent.clientmy;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.ClientModule;
import com.valvivo.itradeent.bean.StatisticsClient;
import com.valvivo.itradeent.clues.CluesInfoActivity;
import com.valvivo.itradeent.clues.CluesKindsAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.PopupHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import prinotor.com.admini.ittade.R;

public class ClientSumActivity extends ListActivity {
    @BindView(R.id.tv_article_num)
    public TextView tv_article_num;
    @BindView(R.id.tv_pro_num)
    public TextView tv_pro_num;
    @BindView(R.id.tv_time_sum)
    public TextView tv_time_sum;
    @BindView(R.id.tv_sort1)
    public TextView tv_sort1;
    @BindView(R.id.tv_sort2)
    public TextView tv_sort2;

    @BindView(R.id.btn_problem)
    public ImageButton btn_problem;


    /**
     * Next page to request, starting at 1; getDate advances it only after a page that is not the
     * last, and each reload sets it back to 1.
     */
    private int page = 1;
    private String userId, wx_id, wx_info_id, track_type;
    /**
     * Indexed by sortIndex in the same order as the labels in showSort's dialog: picking the
     * second label, index 1, sends visit_uv.
     */
    private String[] SORT_VALUE = {"nearly_visit", "visit_uv", "visit_count"};
    /**
     * Indexed by visitIndex in the order of showType's six labels; index 0, the first label, sends
     * an empty type, and index 2 sends product.
     */
    private String[] VISIT_VALUE = {"", "article", "product", "activity", "shop", "topic"};
    private int sortIndex = 0, visitIndex = 0;
    public BrandDialog<String> brandDialogType;
    public BrandDialog<String> dialog;
    public PopupWindow window;

    @Override
    public int getHeadLayout() {
        return R.layout.layout_clues_client_head;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    public CluesKindsAdapter baseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("访问汇总");

        userId = getIntent().getStringExtra("intent_data");
        track_type = getIntent().getStringExtra("intent_extra1");
        onStatistics("all_access_summary_page:init:visit", userId);
        wx_id = getIntent().getStringExtra("intent_extra");
        wx_info_id = getIntent().getStringExtra("intent_extra3");

        // The refresh layout's top margin is set to 187 dp, converted to pixels, so the list
        // starts that far down.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        layoutParams.topMargin = ScreenUtils2.dpToPx(187.0F);



        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mSmartRefreshLayout.setBackgroundResource(R.color.color_f4f4f4);
        baseAdapter = new CluesKindsAdapter(activity, false);
        recyclerView.setAdapter(baseAdapter);

        // Adds 10 dp below every list row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils2.dpToPx(10.0F);
            }
        });

        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            onModuleClick(adapter, view, position);
        });
        // Refresh restarts at page 1 and reloads both header and list; load-more requests the
        // current page, which getDate has already moved past the last page shown.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDate(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getClientCluesSum();
                // false keeps the loading dialog hidden; the refresh layout's own indicator is
                // ended through refreshLoadEnd in onAfter.
                getDate(false);
            }
        });
        // The first list load passes true, so a loading dialog is shown and later closed by hide
        // rather than refreshLoadEnd.
        getClientCluesSum();

        getDate(true);

    }



    private void onModuleClick(BaseQuickAdapter adapter, View view, int position) {

        // Reads the item from this activity's adapter by position; the adapter argument is not
        // used.
        ClientModule item = baseAdapter.getData().get(position);

        Bundle bundle = new Bundle();
        // The map carries the ids from the launching intent plus the module's data_type and
        // data_id, and product modules also carry product_type. It is passed whole as a
        // Serializable under intent_data.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("wx_id", wx_id);
        maps.put("user_id", userId);
        maps.put("wx_info_id", wx_info_id);
        maps.put("track_type", track_type);
        maps.put("data_type", item.getData_type());
        if (item.getData_type().equals("product")) {
            maps.put("data_id", item.getData_id());
            maps.put("product_type", item.getProduct_type());
        } else {
            maps.put("data_id", item.getData_id());
        }
        bundle.putSerializable("intent_data", maps);

        ActivityNavigator.launchActivity(activity, CluesInfoActivity.class, bundle);
    }


    private void getClientCluesSum() {

        // Sends userId and wx_id as received, unlike getDate, which replaces empty values with 0.
        enqueueCall(RetrofitClient.getService(ApiService.class).getUserAccessTrackBasic(userId, wx_id), new ToastCallback<StatisticsClient>() {
            @Override
            public void onResponse(StatisticsClient data) {
                super.onResponse(data);
                tv_article_num.setText(data.getVisit_article_times());
                tv_pro_num.setText(data.getVisit_product_times());
                tv_time_sum.setText(data.getTotal_browse_time());

            }
        });
    }

    private void getDate(boolean isLoading) {
        if (isLoading) {
            showLoding("");
        }

        // Empty or null ids are sent as "0"; for example, a launch without intent_data gives a uid
        // of "0".
        String uid = TextUtils.isEmpty(userId) ? "0" : userId;
        String wxid = TextUtils.isEmpty(wx_id) ? "0" : wx_id;
        int size = 10;

        enqueueCall(RetrofitClient.getService(ApiService.class).getModuleVisitList(uid, wxid,
                page, size, SORT_VALUE[sortIndex], VISIT_VALUE[visitIndex]), new ToastCallback<HomeHotLIst<ArrayList<ClientModule>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<ClientModule>> data) {
                super.onResponse(data);
                ArrayList<ClientModule> list = data.getList();

                // Page 1 replaces the list, which covers the first load and every reset; later
                // pages are appended.
                if (page == 1) {
                    baseAdapter.setNewData(list);
                } else {
                    baseAdapter.addData(list);
                }
                // On the last page, load-more is disabled and page stays unchanged. Otherwise
                // load-more is enabled and page moves on: after page 1 arrives and is not the
                // last, the next load-more asks for page 2.
                if (data.isIs_last_page()) {// 如果已经是最后一页
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    page++;
                }

            }


            @Override
            public void onAfter() {
                super.onAfter();
                // isLoading is captured from the call, so the callback ends whichever indicator
                // that call started: the loading dialog or the refresh layout's refresh or
                // load-more state.
                if (isLoading) {
                    hide();
                } else {
                    refreshLoadEnd();
                }

            }
        });
    }


    @OnClick({R.id.tv_sort1, R.id.tv_sort2, R.id.btn_problem})
    public void onClick(View v) {
        // Each id in the @OnClick list is dispatched by getId: the first sort label opens the sort
        // dialog and the second opens the type dialog.
        if (v.getId() == R.id.tv_sort1) {
            showSort(v);
        } else if (v.getId() == R.id.tv_sort2) {
            showType(v);
        } else if (v.getId() == R.id.btn_problem) {

        }
    }


    private void showSort(View view) {

        // The dialog is built once and reused; its listener reads and writes activity fields, so
        // later selections still update the current state.
        if (dialog == null) {

            dialog = new BrandDialog<String>(activity);

            ArrayList<String> list = new ArrayList<>();
            list.add("按最近访问");
            list.add("按访问人数");
            list.add("按访问次数");

            dialog.setData(list);

            dialog.setOnItemSelectListener((value, index) -> {
                // The chosen index selects the SORT_VALUE entry for the next request, and both
                // header and list reload from page 1 with the loading dialog.
                sortIndex = index;
                tv_sort1.setText(value);
                page = 1;
                getClientCluesSum();
                getDate(true);
            });
        }
        dialog.showAsDropDownCentered(view);
    }


    private void showType(View view) {

        if (brandDialogType == null) {

            ArrayList<String> list = new ArrayList<>();
            list.add("全部");
            list.add("文章");
            list.add("产品");
            list.add("活动");
            list.add("网店");
            list.add("精选");

            // Built once, so the item first marked selected is the label at visitIndex at the time
            // of the first opening.
            brandDialogType = new BrandDialog<String>(activity, R.layout.layout_item_text6, false);
            brandDialogType.setData(list);

            ((BrandDialog<String>) brandDialogType).selectItem(list.get(visitIndex));

            brandDialogType.setLayoutManager(new GridLayoutManager(activity, 3));
            brandDialogType.setRecyclerBackground(prinotor.com.admini.ittade.R.color.white);
            brandDialogType.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // Dividing the adapter position by 3, the column count, gives the row. Row 0
                    // gets 20 dp above and below, and later rows get only 20 dp below; for
                    // example, position 4 is in row 1 and has no top offset.
                    int itemViewType = parent.getChildAdapterPosition(view) / 3;
                    if (itemViewType == 0) {
                        outRect.top = ScreenUtils2.dpToPx(20.0F);
                        outRect.bottom = ScreenUtils2.dpToPx(20.0F);
                    } else {
                        outRect.top = 0;
                        outRect.bottom = ScreenUtils2.dpToPx(20.0F);
                    }


                }
            });

            brandDialogType.setOnItemSelectListener((value, index) -> {
                // Same reset as the sort dialog, but the index selects the VISIT_VALUE entry.
                visitIndex = index;
                tv_sort2.setText(value);
                page = 1;
                getClientCluesSum();
                getDate(true);
            });
        }
        brandDialogType.showAsDropDownCentered(view);
    }


    private void onVisitTypeChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioButton1) {
            visitIndex = 0;
            tv_sort2.setText("全部");
            window.dismiss();
        } else if (checkedId == R.id.radioButton2) {
            tv_sort2.setText("文章");
            window.dismiss();
            visitIndex = 1;
        } else {
            tv_sort2.setText("产品");
            window.dismiss();
            visitIndex = 2;
        }
        page = 1;
        getClientCluesSum();
        getDate(true);
    }

    private void showWindowType(View view) {
        if (window == null) {

            window = PopupHelper.createPopup(activity, R.layout.popup_clues_user_sort);
            View contentView = window.getContentView();
            RadioGroup radioGroup = contentView.findViewById(R.id.radioGroup);
            RadioButton radioButton1 = contentView.findViewById(R.id.radioButton2);

            RadioButton radioButton2 = contentView.findViewById(R.id.radioButton3);
            radioButton1.setText("文章");
            radioButton2.setText("产品");

            radioGroup.setOnCheckedChangeListener((group, checkedId) -> onVisitTypeChecked(group, checkedId));
        }

        PopupHelper.showBelow(view);

    }

}
