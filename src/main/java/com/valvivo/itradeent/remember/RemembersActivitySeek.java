/*
 * Search screen for the same staff list. It pages through getStaffList 20 rows at a time with both
 * filters null, sending the text submitted in the header SearchView as the key. Submitting or
 * clearing the search sets searchKey and calls autoRefresh, which goes through onRefresh to reset
 * page and reload; load-more requests the page advanced by the last response. Responses flagged
 * "1" or "2" raise a setup hint dialog and leave the list as it is. An OK return with request code
 * 11000 reloads from page 1.
 */
package com.valvivo.itradeent.remember;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.valvivo.itradeent.activity.InstitutionsInfoActivity;
import com.valvivo.itradeent.adapter.RememberAdapter;
import com.valvivo.itradeent.bean.Remember;
import com.valvivo.itradeent.proset.ProjectConfigActivity;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import ui.decoration.SectionDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import tracking.ClickTracker;

public class RemembersActivitySeek extends ListActivity {
    /**
     * Next page to request. It is reset to 1 on refresh and raised only after a response that is
     * not the last page has been applied.
     */
    private int page = 1;
    public Dialog alertDialog;
    private RememberAdapter rememberAdapter;

    /**
     * Header containing the SearchView; initRecycleView moves the list 66dp down so the header
     * does not cover it.
     */
    @Override
    public int getHeadLayout() {
        return R.layout.jg_include_head_search;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    /**
     * initSearchBar and initRecycleView run before the first fetch, which writes into
     * rememberAdapter. searchKey is still null at that point, so the first page is requested
     * without a key.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStatistics("staff_list:init:visit","");
        setTitle("搜索员工");
        initSearchBar();
        initRecycleView();

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // reloads from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getRemembers(false);
            }

            // loads the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getRemembers(false);
            }
        });
        page = 1;
        getRemembers(true);
    }

    /**
     * Fetches one page with searchKey and no filters. requestKey true pairs a loading dialog with
     * hide() in onAfter; false makes onAfter end the pull or load-more animation.
     */
    private void getRemembers(final boolean requestKey) {
        if (requestKey) {
            showLoding("");
        }
        enqueueCall(RetrofitClient.getService(ApiService.class)
                .getStaffList(searchKey, page, 20, null,null), new ToastCallback<HomeHotLIst<ArrayList<Remember>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<Remember>> itradeHomeHotLIst) {
                super.onResponse(itradeHomeHotLIst);
                // Flag "1" or "2" means setup is missing; the results and page stay unchanged and
                // only the hint dialog is shown.
                if(itradeHomeHotLIst.getFlag_type().equals("1")){
                    showHintDialog(1);
                }else if(itradeHomeHotLIst.getFlag_type().equals("2")){
                    showHintDialog(2);
                }else {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    // page still equals the page just requested, so page 1, for example a new
                    // search, replaces the results and later pages are appended.
                    if (page == 1) {
                        rememberAdapter.setNewData(itradeHomeHotLIst.getList());
                    } else {
                        rememberAdapter.addData(itradeHomeHotLIst.getList());
                    }
                    // Load-more is enabled only while the server reports more pages.
                    if (!itradeHomeHotLIst.isIs_last_page()) {
                        page++;
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                }

            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (requestKey) {
                    hide();
                } else {
                    refreshLoadEnd();
                }
            }
        });
    }

    private String searchKey;

    /**
     * Styles the SearchView's inner text field and background plate, found by id, and connects
     * query events to searchKey and the refresh layout. The looked-up views are used straight
     * away, so the SearchView must contain these ids.
     */
    private void initSearchBar() {
        final SearchView searchView ;
        searchView = (SearchView) findViewById(R.id.searchView);
        // The field does not take focus by itself, so it is not focused when the screen opens.
        searchView.setFocusable(false);
        // The inner SearchView parts are found by the ids search_src_text, search_plate and
        // search_close_btn from the com.lanbemex.videoview R class. If an id is absent from the view,
        // findViewById returns null.
        final SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) searchView.findViewById(prinotor.com.admini.ittade.R.id.search_src_text);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        searchText.setTextColor(getResources().getColor(R.color.color_33));
        searchText.setHintTextColor(getResources().getColor(R.color.color_33));
        searchText.setHint("请输入员工名,手机搜索");
        View searchPlate = searchView.findViewById(prinotor.com.admini.ittade.R.id.search_plate);
        searchPlate.setBackgroundColor(Color.TRANSPARENT);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // clears the key when the text is emptied
            @Override
            public boolean onQueryTextChange(String newText) {
                // Emptying the text only clears the key; the results on screen stay until the next
                // submit or refresh. Returning false leaves the SearchView's default handling in
                // place.
                if (TextUtils.isEmpty(newText)) {
                    searchKey = null;
                }

                return false;
            }

            // searches for the given text
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted query becomes the key, and autoRefresh reloads from page 1 with
                // it.
                searchKey = query;
                mSmartRefreshLayout.autoRefresh();
                return false;
            }
        });

        ImageView search_close_btn = searchView.findViewById(prinotor.com.admini.ittade.R.id.search_close_btn);
        // The close-button listener is set only if the button is clickable. It clears focus and
        // text, sets an empty key and reloads the list.
        if (search_close_btn.isClickable()) {
            search_close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    searchView.clearFocus();
                    searchText.setText("");
                    searchKey = "";
                    mSmartRefreshLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * The 66dp top margin clears the search header. Row taps open RememberActivity with the row's
     * Remember under "intent_data" and request 11000, so an OK return reloads the results.
     */
    private void initRecycleView() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        layoutParams.topMargin= ScreenUtils2.dpToPx(66.0F);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SectionDecoration(1.0F, "#f2f2f2", 15));
        rememberAdapter = new RememberAdapter(this, new ArrayList());
        rememberAdapter.setEmptyType(EmptyType.REMEMBER);
        recyclerView.setAdapter(rememberAdapter);
        rememberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Remember remember = rememberAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", remember);
                ActivityNavigator.startActivityWithRequest(activity, RememberActivity.class, bundle, 11000);
            }
        });
    }



    /**
     * Same blocking prompt as on the list screen: cancelling finishes the activity, and tapping
     * the content opens the brand or product setup screen with request 11000.
     */
    private void showHintDialog(final int type) {
        //确保同一时间只有一个提示框
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = new Dialog(activity, R.style.dialog);
        View v = getLayoutInflater().inflate(R.layout.layout_dialog_hint_add_remember, null);
        TextView tv_content = v.findViewById(R.id.tv_content);

        if(type==1) {
            tv_content.setText("请先配置品牌信息");
        }else {//可售产品
            tv_content.setText("请先配置可售产品");
        }

        alertDialog.setContentView(v);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if(type==1) {
                    ActivityNavigator.startActivityWithRequest(activity, InstitutionsInfoActivity.class, null, 11000);
                }else {
                    ActivityNavigator.startActivityWithRequest(activity, ProjectConfigActivity.class, null, 11000);
                }

            }
        });
        alertDialog.show();
    }

    /**
     * An OK result with request 11000 calls autoRefresh, which reloads from page 1 using the
     * current searchKey.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&11000==requestCode) {

            mSmartRefreshLayout.autoRefresh();
        }
    }
}
