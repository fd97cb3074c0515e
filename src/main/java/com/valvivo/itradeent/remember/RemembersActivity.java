/*
 * Shows a paged staff list fetched from getStaffList, 20 rows per page, with two dropdown filters
 * in the header and an invite button in the footer. Filter picks, pull-to-refresh, load-more and
 * returns from child screens all lead into getRemembers, which reads the shared page, index1 and
 * index2 fields and writes the results into rememberAdapter. A response flagged "1" or "2" blocks
 * the list with a hint dialog that sends the user to a setup screen, and a later normal response
 * dismisses it. Child screens are opened with request code 11000, and an OK result from them
 * triggers a reload from page 1.
 */
package com.valvivo.itradeent.remember;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.activity.InstitutionsInfoActivity;
import com.valvivo.itradeent.adapter.RememberAdapter;
import com.valvivo.itradeent.bean.Remember;
import com.valvivo.itradeent.proset.ProjectConfigActivity;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import ui.decoration.SectionDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import tracking.ClickTracker;

@Route(path = "/app/RemembersActivity")
public class RemembersActivity extends ListActivity {
    /**
     * Next page to request. It is set back to 1 before any reload and raised only after a response
     * that is not the last page has been applied. For example, once page 1 has loaded with more to
     * come it holds 2, which the next onLoadMore requests.
     */
    private int page = 1;
    /**
     * Incremented for every getRemembers call; only the response of the latest call is applied.
     */
    private int requestSeq = 0;
    /**
     * Hint dialog currently in use, if any; showHintDialog replaces it and a normal list response
     * dismisses it.
     */
    public Dialog alertDialog;
    private RememberAdapter rememberAdapter;
    /**
     * Footer button from include_bottom_btn1, looked up in initRecycleView and made visible only
     * when a response reports that staff can be invited.
     */
    public Button btn_bottom;
    @BindView(R.id.tv_sort1)
    public TextView tv_sort1;
    @BindView(R.id.tv_sort2)
    public TextView tv_sort2;


    /**
     * Header layout holding the tv_sort1 and tv_sort2 tabs; initRecycleView pushes the list 44dp
     * down so the header does not cover it.
     */
    @Override
    public int getHeadLayout() {
        return R.layout.activity_layout_remembers_header;
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }

    /**
     * Request values indexed by dropdown position. Position 0 ("全部", all) sends null, meaning no
     * filter, and position n sends order_count[n] or screen_index[n]. For example, the third entry
     * of the first dropdown sends order_count 1. Both arrays must stay in step with the four items
     * built in OnClick.
     */
    public Integer[] order_count = {null, 0, 1, 2};
    public Integer[] screen_index = {null, 1, 2, 3};
    /**
     * Selected positions in the two dropdowns; they pick the array values above and preselect the
     * matching entry when a dropdown is reopened.
     */
    public int index1 = 0;
    public int index2 = 0;

    /**
     * Builds the tapped tab's dropdown anew on each tap. A pick resets page to 1, stores the
     * position, shows the item's label on the tab and reloads without the loading dialog, so the
     * response replaces the whole list.
     */
    @OnClick({R.id.tv_sort1, R.id.tv_sort2})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.tv_sort1: {
                final BrandDialog dialog = new BrandDialog<>(activity);
                final ArrayList<String> items = new ArrayList<>();
                items.add("全部");
                items.add("未出单");
                items.add("首单");
                items.add("多单");
                dialog.setData(items);
                // Preselects the stored choice so that reopening the dropdown shows the filter in
                // effect.
                dialog.selectItem(items.get(index1));
                dialog.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                    @Override
                    public void onItemSelected(String item, int position) {
                        page = 1;
                        index1 = position;
                        tv_sort1.setText(items.get(position));
                        getRemembers(false);
                    }
                });
                dialog.showAsDropDownCentered(view);
                break;
            }


            case R.id.tv_sort2: {
                final BrandDialog dialog = new BrandDialog<>(activity);
                final ArrayList<String> items = new ArrayList<>();
                items.add("全部");
                items.add("销售额最高");
                items.add("最近出单");
                items.add("最近拜访");
                dialog.setData(items);
                dialog.selectItem(items.get(index2));
                dialog.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                    @Override
                    public void onItemSelected(String item, int position) {
                        page = 1;
                        index2 = position;
                        tv_sort2.setText(items.get(position));
                        getRemembers(false);
                    }
                });
                dialog.showAsDropDownCentered(view);
                break;
            }

            default:break;
        }
    }

    /**
     * initRecycleView has to run before the first getRemembers, because the response handler uses
     * rememberAdapter and btn_bottom. Refresh resets page to 1, while load-more keeps the page
     * that the last applied response advanced.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStatistics("staff_list:init:visit","");
        setTitle("我的员工");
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
        // Starts on the first page with no filters; true shows the loading dialog for this first
        // fetch only.
        page = 1;
        index1 = 0;
        index2 = 0;
        getRemembers(true);
    }

    /**
     * Fetches one page with the current filters. searchKey is never assigned in this class, so it
     * is sent as null. With requestKey true a loading dialog is shown and later hidden in onAfter;
     * with false, onAfter ends the pull or load-more animation instead.
     */
    private void getRemembers(final boolean requestKey) {
        if (requestKey) {
            showLoding("");
        }
        // Each call takes a new sequence number, and a response whose number is no longer the
        // latest is ignored. This stops a slow earlier filter result from overwriting a newer one.
        // onAfter still runs for ignored responses.
        final int seq = ++requestSeq;
        enqueueCall(RetrofitClient.getService(ApiService.class)
                .getStaffList(searchKey, page, 20, order_count[index1], screen_index[index2]), new ToastCallback<HomeHotLIst<ArrayList<Remember>>>() {
            @Override
            public void onResponse(HomeHotLIst<ArrayList<Remember>> itradeHomeHotLIst) {
                super.onResponse(itradeHomeHotLIst);
                if (seq != requestSeq) {
                    return;
                }
                // Flag "1" prompts for brand setup and "2" for sellable products; in both cases
                // the list and page are left as they are.
                if(itradeHomeHotLIst.getFlag_type().equals("1")){
                    showHintDialog(1);
                }else if(itradeHomeHotLIst.getFlag_type().equals("2")){
                    showHintDialog(2);
                }else {
                    // The 49dp bottom margin keeps the last rows clear of the visible button; the
                    // margin is set back to 0 when the button is hidden.
                    if(itradeHomeHotLIst.isCan_invite_staff()){
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                        layoutParams.bottomMargin= ScreenUtils2.dpToPx(49.0F);
                        btn_bottom.setVisibility(View.VISIBLE);
                    }else {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                        layoutParams.bottomMargin=0;
                        btn_bottom.setVisibility(View.GONE);
                    }
                    // Setup is complete for this response, so any hint dialog left from an earlier
                    // one is closed.
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    // page still holds the number just requested, because it is raised only below:
                    // page 1 replaces the list and later pages are appended.
                    if (page == 1) {
                        rememberAdapter.setNewData(itradeHomeHotLIst.getList());
                    } else {
                        rememberAdapter.addData(itradeHomeHotLIst.getList());
                    }
                    // Load-more stays enabled only while the server reports further pages.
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

    private void initSearchBar() {

    }

    /**
     * Sets up the list, the footer button and row clicks. The add screen and the detail screen
     * both use request code 11000, so onActivityResult reloads after either one.
     */
    private void initRecycleView() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        layoutParams.topMargin=ScreenUtils2.dpToPx(44.0F);
        btn_bottom=findViewById(R.id.btn_bottom);
        btn_bottom.setVisibility(View.GONE);
        btn_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                onStatistics("staff_list:add_staff_button:click","");
                ActivityNavigator.startActivityWithRequest(activity, AddRememberActivity.class, null, 11000);

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SectionDecoration(1.0F, "#f2f2f2", 15));
        rememberAdapter = new RememberAdapter(this, new ArrayList());
        rememberAdapter.setEmptyType(EmptyType.REMEMBER);
        recyclerView.setAdapter(rememberAdapter);
        rememberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's Remember is passed serialized under "intent_data".
                Remember remember = rememberAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", remember);
                ActivityNavigator.startActivityWithRequest(activity, RememberActivity.class, bundle, 11000);
            }
        });
    }

    /**
     * The menu item opens RemembersActivitySeek, the search screen for the same list.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_activity_seek, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_activity_title) {
            ActivityNavigator.launchClass(activity, RemembersActivitySeek.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a blocking prompt for missing setup: type 1 asks for brand info and any other type for
     * sellable products. Touching outside does nothing, and cancelling (for example with back)
     * finishes the activity. Tapping the content opens the matching setup screen with request
     * 11000. After an OK return the refresh fetches again, and a normal response then closes this
     * dialog.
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
     * An OK result with request 11000, from the add, detail or setup screens, calls autoRefresh,
     * which goes through onRefresh and reloads from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&11000==requestCode) {
            mSmartRefreshLayout.autoRefresh();
        }
    }
}
