/*
 * Shows a product library for one product type and, in select mode, lets the user tick products
 * and submit them. initView reads the fragment argument and the host activity's intent extras,
 * builds the type popup and the company dialog, then requests the company list, the sub-type list
 * for the left column and the first product page. The fields proType, managementId, pageNum and
 * selectedFilter hold the current query; each filter handler resets pageNum to 1 and then calls
 * loadProducts, which reads them all. The main RecyclerView swaps between a linear product list
 * and a three-column company grid, chosen when the sub-type key is "-1".
 */
package com.valvivo.itradeent.shoppro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.FinaleValue;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.ListObject;
import com.prinotor.itrade.api.bean.jsonbean.FFCompany;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.prinotor.itrade.utils.filter.PopupMenu1;
import com.valvivo.itradeent.bean.Result;
import com.valvivo.itradeent.bean.shop.FilterBean;
import com.valvivo.itradeent.bean.shop.FilterData;
import com.valvivo.itradeent.bean.shop.ProductItem;
import com.valvivo.itradeent.product.FragmentContentActivity;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import dialog.DialogHelper;
import app.glide.GlideOptions;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.links.AppUtils;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import com.gyf.immersionbar.ImmersionBar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Builds on ListFragment's refreshLayout and recyclerView, adding a fixed-width left sub-type
 * column bound to recycleLeft.
 */
public class ProLibFragment extends ListFragment {

    /**
     * The three header tag views tv_1 to tv_3, filled in order by bindCompanyTags; they must be
     * added before initBrandDialog attaches their click listeners.
     */
    public ArrayList<TextView> tagViews = new ArrayList<>();

    /**
     * Page to request next; reset to 1 for a new query and advanced only when a response says it
     * is not the last page.
     */
    public int pageNum = 1;
    /**
     * Company filter; 0 means no company, and loadProducts then omits management_id.
     */
    public int managementId = 0;
    /**
     * Last filter passed to loadProducts, reused by load-more and by tag or dialog company changes
     * so they keep the current sub-type.
     */
    private FilterBean selectedFilter;
    /**
     * Holds product_detail_url_domain from the latest product response, written through
     * setDetailUrlDomain.
     */
    private String detailUrlDomain;

    /**
     * From the "intent_type" argument; shows the bottom button and picks the select-mode endpoints
     * for sub-types, companies and products.
     */
    public boolean isSelectMode;
    /**
     * From the "intent_extra1" intent extra; sent with every list request and chooses
     * addMainProduct over getAdvisorAddProduct on submit.
     */
    public boolean isMainProduct;
    /**
     * From "intent_extra2"; in select mode the type popup opens only when this is true.
     */
    public boolean isFilterLocked;

    /**
     * The flag stored under "intent_type" is read back in initView.
     */
    public static ProLibFragment newInstance(boolean isSelect) {
        ProLibFragment fragment = new ProLibFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_type", isSelect);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_filter)
    public TextView tv_filter;

    @BindView(R.id.id_recyView)
    public RecyclerView recycleLeft;
    @BindView(R.id.fl_bottom_btn)
    public FrameLayout fl_bottom_btn;
    @BindView(R.id.btn_bottom)
    public Button btn_bottom;
    @BindView(R.id.ll_top)
    public LinearLayout ll_top;

    /**
     * Current product type; falls back to FUND when the intent carries none, and supplies pro_type
     * to every request.
     */
    public FinaleValue.ProType proType;
    private LeftMenuAdapter leftMenuAdapter;
    /**
     * Created on the first switch to product mode and set back on the list each time that mode is
     * restored.
     */
    public ProSelectAdapter selectAdapter;
    public PopupMenu1<FinaleValue.ProType> proTypeMenu;
    public BrandDialog<FFCompany> brandDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_toolbar_frame_bottom;
    }

    @Override
    public int getFootLayout() {
        return R.layout.layout_recview;
    }

    @Override
    public int getToolbarContentLayout() {
        return R.layout.include_title_search_fliter2;
    }

    @Override
    public int getHeadLayout() {
        return R.layout.layout_head_prolib_filter;
    }

    @Override
    public void initView(Bundle bundle, View v) {
        super.initView(bundle, v);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this::onBackClick);
        tagViews.add((TextView) findView(R.id.tv_1));
        tagViews.add((TextView) findView(R.id.tv_2));
        tagViews.add((TextView) findView(R.id.tv_3));
        // Requires the arguments set by newInstance; the bottom button stays disabled until
        // updateAddButton sees a selection.
        isSelectMode = getArguments().getBoolean("intent_type", false);
        this.btn_bottom.setEnabled(false);
        // The margins that follow leave 88dp on the left for the sub-type column and 32dp on top
        // for the tag row; onLeftMenuClick and the empty-state branch of loadProducts change the
        // same values.
        this.fl_bottom_btn.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        ((FrameLayout.LayoutParams) refreshLayout.getLayoutParams()).leftMargin = ScreenUtils2.dpToPx(88);
        ((FrameLayout.LayoutParams) refreshLayout.getLayoutParams()).topMargin = ScreenUtils2.dpToPx(32);
        ((FrameLayout.LayoutParams) ll_top.getLayoutParams()).leftMargin = ScreenUtils2.dpToPx(88);
        // Type and flags come from the host activity's intent, not from the fragment arguments.
        proType = (FinaleValue.ProType) activity.getIntent().getSerializableExtra("intent_data");
        isMainProduct = activity.getIntent().getBooleanExtra("intent_extra1", false);
        isFilterLocked = activity.getIntent().getBooleanExtra("intent_extra2", false);
        if (proType==null)
            proType = FinaleValue.ProType.FUND;
        tv_filter.setText(proType.getName());
        initProTypeMenu();
        // The dialog must exist before loadManagements(false), whose response fills brandDialog;
        // likewise initLeftMenu creates the adapter that loadSubTypes fills.
        initBrandDialog();
        loadManagements(false);
        initLeftMenu();
        // Installs the product adapter before the first load so the failure path has an adapter to
        // clear.
        setListLayout(false);
        // Load-more reuses selectedFilter and the pageNum left by the last response.
        refreshLayout.setOnLoadMoreListener(this::onRefreshRequested);
        // The empty key means no sub-type filter, so the first page covers the whole type.
        loadProducts(new FilterBean("","全部产品"));
    }

    public void initProTypeMenu() {
        //一、通用的用法
        this.proTypeMenu = new PopupMenu1<>(activity, R.layout.layout_item_text4, false, ScreenUtils2.dpToPx(125));
        //自定义气泡背景
        this.proTypeMenu.setRecyclerBackground(R.mipmap.ic_bg_menu);

        this.proTypeMenu.setLayoutManager(new LinearLayoutManager(activity));
        this.proTypeMenu.setOnItemSelectListener(this::onProTypeSelected);
        this.proTypeMenu.setOnDismissListener(this::onPopupDismissed);

        //适用于弹窗数据是静态的数据，后面不需要经常更新的，也可以在里面使用此方法
        List<FinaleValue.ProType> list = new ArrayList<>();
        // Fixed choice of five types offered in the popup.
        list.add(FinaleValue.ProType.FUND);
        list.add(FinaleValue.ProType.CEMETERY_FUND);
        list.add(FinaleValue.ProType.INSURANCE);
        list.add(FinaleValue.ProType.REAL_ESTATE);
        list.add(FinaleValue.ProType.IMMIGRATION);
        // Marks the current type before the data is set; picking another type goes through
        // onProTypeSelected.
        this.proTypeMenu.selectItem(proType);
        this.proTypeMenu.setData(list);
    }

    /**
     * Requests the companies for proType. With isLoadProduct true the result fills the main list
     * as a company grid; otherwise it feeds the header tags and the company dialog.
     */
    private void loadManagements(boolean isLoadProduct) {
        request(RetrofitClient.getService(ApiService.class).getAdvisorManagementList(proType.getPro_type(), isSelectMode, isMainProduct), new ToastCallback<ListObject<FFCompany>>() {
            @Override
            public void onResponse(ListObject<FFCompany> response) {
                super.onResponse(response);
                ArrayList<FFCompany> list = response.getManagement_vos();
                if (isLoadProduct) {
                    // Replaces whichever adapter was showing with a fresh company adapter before
                    // the data is set on it.
                    switchListMode(ProLibFragment.this, true);
                    ((BaseAdapter) recyclerView.getAdapter()).setNewData(list);
                } else {
                    // Only the first three companies become tags; the dialog gets the full list.
                    bindCompanyTags(list);
                    brandDialog.setData(list);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                finishRefreshOrLoad();
            }

            @Override
            public void onFailure(int code, String e) {
                // On failure the main list is cleared in both modes.
                super.onFailure(code, e);
                ((BaseAdapter) recyclerView.getAdapter()).setNewData(new ArrayList<>());
            }
        });
    }

    /**
     * Delegates to setListLayout; true shows the company grid, false the product list.
     */
    public static void switchListMode(ProLibFragment fragment, boolean isFundCompanyListMode) {
        fragment.setListLayout(isFundCompanyListMode);
    }

    /**
     * Picks layout manager and adapter. A linear manager is set when none exists; the grid branch
     * tests the manager read before that, so a null start still ends in a three-column grid.
     */
    private void setListLayout(boolean isFundCompanyListMode) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
        if (isFundCompanyListMode) {
            //这里因为是公司 所以强制为3列
            if (!(layoutManager instanceof GridLayoutManager)) {
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            }
            // A new company adapter is built on every switch to grid mode and stays empty until
            // setNewData fills it.
            recyclerView.setAdapter(new BaseAdapter<FFCompany>(activity, R.layout.layout_item_management, new ArrayList()) {

                @Override
                public void convert(@NonNull BaseViewHolder helper, FFCompany item) {
                    helper.setText(R.id.tv_item_name, item.getManagement_name());
                    ImageView image = (ImageView) helper.getView(R.id.iv_item_image);
                    // Logos load as circles through Glide, with the default image as placeholder.
                    Glide.with(ProLibFragment.this.activity).load(item.getLogo()).apply(GlideOptions.circleOptions().placeholder(R.mipmap.ic_default_manage)).into(image);
                }
            });
        } else {
            // Leaving grid mode restores a linear manager.
            if (layoutManager instanceof GridLayoutManager) recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            if (selectAdapter == null) {
                // The empty view's button opens the add-product page; it is styled here once, when
                // the adapter is created.
                selectAdapter = new ProSelectAdapter(activity, isSelectMode);

                // The selection count drives the bottom button text and enabled state.
                selectAdapter.setSelectListener(this::updateAddButton);
                // Tapping a product opens its detail page in either mode.
                selectAdapter.setOnItemClickListener(this::onProductSelected);
                selectAdapter.setEmptyType(EmptyType.PROJECT1);
                TextView tv_but = (TextView) selectAdapter.getEmptyView().findViewById(R.id.tv_but);
                tv_but.setText("去添加产品");
                tv_but.setGravity(Gravity.CENTER);
                tv_but.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                tv_but.setWidth(ScreenUtils2.dpToPx(120));
                tv_but.setHeight(ScreenUtils2.dpToPx(36));
                tv_but.setBackgroundResource(R.drawable.shape_round_blue);
                tv_but.setOnClickListener(this::openAddProductPage);
            }
            recyclerView.setAdapter(selectAdapter);
        }
    }

    private void initLeftMenu() {
        this.recycleLeft.setBackgroundResource(R.color.color_f7f8f9);
        this.recycleLeft.setLayoutManager(new LinearLayoutManager(activity));
        // 88dp matches the left margin given to the list and the tag row.
        this.recycleLeft.getLayoutParams().width = ScreenUtils2.dpToPx(88);
        this.leftMenuAdapter = new LeftMenuAdapter(activity);
        this.leftMenuAdapter.setOnItemClickListener(this::onLeftMenuClick);
        this.leftMenuAdapter.setEmptyType(EmptyType.PROJECT1);
        this.recycleLeft.setAdapter(leftMenuAdapter);
        // The sub-type response writes into leftMenuAdapter, so it must be set above first.
        loadSubTypes(proType);
    }

    private void initBrandDialog() {
        // Dialog width is the shorter screen side less the 88dp column; height is half the longer
        // side.
        this.brandDialog = new BrandDialog<>(activity, R.layout.layout_item_text5, true, ScreenUtils2.getMinScreenSide() - ScreenUtils2.dpToPx(88));
        this.brandDialog.setContainerHeight(ScreenUtils2.getMaxScreenSide() / 2);

        //自定义头部
        TextView title = brandDialog.getTitleView();
        title.setTextSize(13);
        title.setText("资管方");
        title.getPaint().setFakeBoldText(false);
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_black2, 0);
        // Tapping the title closes the dialog.
        title.setOnClickListener(this::onBrandTitleClick);
        title.setPadding(ScreenUtils2.dpToPx(14), ScreenUtils2.dpToPx(10), ScreenUtils2.dpToPx(14), ScreenUtils2.dpToPx(10));
        this.brandDialog.setLayoutManager(new GridLayoutManager(activity, 3));
        this.brandDialog.setRecyclerBackground(prinotor.com.admini.ittade.R.color.white);

        //可以选择
        this.brandDialog.setSelectable(true);
        // Selecting a company goes through onBrandSelected.
        this.brandDialog.setOnItemSelectListener(this::onBrandSelected);
        this.brandDialog.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Column is adapter position mod 3: the left column gets 12dp on its outer edge,
                // the middle 4dp on each side, the right 12dp on its right edge.
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = ScreenUtils2.dpToPx(12);
                    outRect.right = 0;
                } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                    outRect.left = ScreenUtils2.dpToPx(4);
                    outRect.right = ScreenUtils2.dpToPx(4);
                } else {
                    outRect.left = 0;
                    outRect.right = ScreenUtils2.dpToPx(12);
                }

                // index of the last row
                int columnCount = (parent.getAdapter().getItemCount() - 1) / 3;
                // Row is position / 3. Example: 7 items give (7-1)/3 = 2, so only position 6 is in
                // the last row and gets a 16dp bottom; with three or fewer items the row 0 branch
                // wins and no item gets 16dp.
                if (parent.getChildAdapterPosition(view) / 3 == 0) {
                    outRect.top = ScreenUtils2.dpToPx(4);
                    outRect.bottom = ScreenUtils2.dpToPx(4);
                } else if (parent.getChildAdapterPosition(view) / 3 == (columnCount)) {
                    outRect.top = ScreenUtils2.dpToPx(4);
                    outRect.bottom = ScreenUtils2.dpToPx(16);
                } else {
                    outRect.top = ScreenUtils2.dpToPx(4);
                    outRect.bottom = ScreenUtils2.dpToPx(4);
                }
            }
        });

        // Closing the dialog clears the highlight on the type label.
        this.brandDialog.setOnDismissListener(this::onBrandDialogDismissed);

        // Tag clicks are wired here, so tagViews must already be filled.
        for (TextView tagView : tagViews) tagView.setOnClickListener(this::onTagClick);
    }

    /**
     * Example: 2 selected gives "确认添加（2）" and enables the button; 0 disables it and drops the
     * count.
     */
    private void updateAddButton(int num) {
        btn_bottom.setEnabled(num > 0);
        if (num == 0) {
            btn_bottom.setText("确认添加");
        } else btn_bottom.setText("确认添加（" + num + "）");
    }

    /**
     * Looks up the product by position in selectAdapter and passes its id, jump type, product id
     * and product type to the detail opener.
     */
    private void onProductSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ProductItem item = selectAdapter.getItem(position);
        ActivityNavigator.openProductDetail(activity, item.getId(), item.getJump_type(), item.getProduct_id(), item.getProduct_type());
    }

    /**
     * Launches the add-product screen with request code 11000, which onActivityResult answers by
     * reloading.
     */
    private void openAddProductPage(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 4);
        bundle.putBoolean("intent_extra", true);
        bundle.putSerializable("intent_data", proType);
        bundle.putBoolean("intent_extra1", isMainProduct);
        ActivityNavigator.startFragmentActivityForResult(this, FragmentContentActivity.class, bundle, 11000);
    }

    /**
     * Changing type clears company and page, then reloads companies, sub-types and products for
     * the new type.
     */
    private void onProTypeSelected(FinaleValue.ProType item, int position) {
        tv_filter.setText(item.getName());
        pageNum = 1;
        managementId = 0;
        proType = item;
        loadManagements(false);
        loadSubTypes(item);
        loadProducts(new FilterBean("","全部产品"));
    }

    private void onPopupDismissed() {
        tv_filter.setSelected(false);
    }

    private void onLeftMenuClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        FilterBean item = leftMenuAdapter.getItem(position);
        // Identity comparison: re-tapping the instance already stored as selected does nothing.
        if (item == leftMenuAdapter.getSelected()) {
            return;
        }
        leftMenuAdapter.setSelected(item);
        leftMenuAdapter.notifyDataSetChanged();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();

        //选中品牌馆时隐藏顶部筛选栏 否则正常显示
        if (item.getSubTypeKey().equals("-1")) {
            // Key "-1" hides the tag row and pulls the list to the top; any other key shows the
            // row again with the 32dp margin.
            this.ll_top.setVisibility(View.GONE);
            ((FrameLayout.LayoutParams) refreshLayout.getLayoutParams()).topMargin = 0;
        } else {
            this.ll_top.setVisibility(View.VISIBLE);
            layoutParams.topMargin = ScreenUtils2.dpToPx(32);
        }
        // Both paths reload from page 1 with the tapped filter.
        pageNum = 1;
        loadProducts(item);
    }

    private void onBrandDialogDismissed() {
        tv_filter.setSelected(false);
    }

    private void onTagClick(View v) {
        // Tags hold their FFCompany as the view tag; tags left without a company carry null and
        // are ignored.
        FFCompany item = (FFCompany) v.getTag();
        if (item == null) return;
        for (TextView tag : tagViews) tag.setSelected(false);
        // After the dialog is asked to select the item, the result of brandDialog.contains
        // decides: when true the tag turns on and filters by its id, otherwise tag and company
        // filter are cleared.
        brandDialog.selectItem(item);

        if (brandDialog.contains(item)) {
            this.managementId = item.getManagement_id();
            v.setSelected(true);
        } else {
            v.setSelected(false);
            this.managementId = 0;
        }
        // Reloads page 1 with the current sub-type filter.
        pageNum = 1;
        loadProducts(selectedFilter);
    }

    private void onBrandTitleClick(View view) {
        this.brandDialog.dismiss();
    }

    /**
     * When the dialog reports the company, the tag row is rebuilt from the grid row holding it;
     * otherwise the company filter is dropped.
     */
    private void onBrandSelected(FFCompany item, int position) {
        pageNum = 1;
        if (brandDialog.contains(item)) {
            this.managementId = item.getManagement_id();
            ArrayList<FFCompany> list = buildCompanyRow(item, position);
            bindCompanyTags(list);
        } else {
            this.managementId = 0;
        }
        for (TextView tag : tagViews) {
            // Reference comparison against each tag's stored company; at most the matching one is
            // lit.
            if (item == tag.getTag() && brandDialog.contains(item)) {
                tag.setSelected(true);
            } else {
                tag.setSelected(false);
            }
        }
        loadProducts(selectedFilter);
    }

    /**
     * Returns the row of the dialog's three-column grid that holds position. Example: position 4
     * gives mod 1, so items 3, 4 and 5, with 5 left out when getItem returns null.
     */
    private ArrayList<FFCompany> buildCompanyRow(FFCompany item, int position) {
        ArrayList<FFCompany> list = new ArrayList<>();
        int mod = position % 3;
        if (mod == 0) {
            list.add(item);
            FFCompany second = brandDialog.getItem(position + 1);
            if (second != null) list.add(second);
            FFCompany third = brandDialog.getItem(position + 2);
            if (third != null) list.add(third);
        } else if (mod == 1) {
            list.add(brandDialog.getItem(position - 1));
            list.add(item);
            FFCompany right = brandDialog.getItem(position + 1);
            if (right != null) list.add(right);
        } else {
            list.add(brandDialog.getItem(position - 2));
            list.add(brandDialog.getItem(position - 1));
            list.add(item);
        }
        return list;
    }

    private void onBackClick(View v) {
        // Closes the whole host activity, not just this fragment.
        activity.finish();
    }

    private void onRefreshRequested(RefreshLayout layout) {
        // pageNum already points at the next page, set by the previous response.
        loadProducts(selectedFilter);
    }

    /**
     * Reads the product adapter directly, so it works in either list mode. The selected-items
     * map's keys are sent as product_ids.
     */
    private void submitSelectedProducts() {
        // The loading indicator shown here is hidden in the callback's onAfter.
        showLoading("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("product_ids", selectAdapter.getSelectedItems().keySet());
        ToastCallback callback = new ToastCallback<Result>() {

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onResponse(Result response) {
                super.onResponse(response);
                // Only the exact string "true" counts as success; anything else is shown as a
                // toast.
                if (!TextUtils.isEmpty(response.getResult()) && response.getResult().equals("true")) {
                    // Closes open dialogs, then the alert's onStart handler sets RESULT_OK and
                    // finishes the activity.
                    DialogHelper.dismissAll(activity);
                    DialogHelper.alert("添加成功", new ActionHandler() {
                        @Override
                        public void onStart() {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }

                        @Override
                        public void onStop() {
                        }
                    }).show();
                } else AppUtils.showToast(response.getResult());
            }
        };
        // isMainProduct picks the endpoint; both receive the same params.
        if (isMainProduct) {
            request(RetrofitClient.getService(ApiService.class).addMainProduct(params), callback);
        } else {
            request(RetrofitClient.getService(ApiService.class).getAdvisorAddProduct(params), callback);
        }
    }

    /**
     * Fills the tags from the front of list, first clearing each tag's selection and stored
     * company. Tags past the list size are hidden and keep a null tag. Example: two companies show
     * tags 1 and 2 and hide tag 3.
     */
    private void bindCompanyTags(ArrayList<FFCompany> list) {
        for (int i = 0; i < tagViews.size(); i++) {
            TextView tv = tagViews.get(i);
            tv.setSelected(false);
            tv.setTag(null);
            if (list.size() > i) {
                tv.setText(list.get(i).getManagement_name());
                tv.setVisibility(View.VISIBLE);
                tv.setTag(list.get(i));
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the query from item and the fields. Key "-2" asks for team products only; key "-1"
     * skips products and shows the company grid via loadManagements(true); an empty key sends no
     * sub-type; any other key goes as product_sub_type with is_team_product false.
     */
    private void loadProducts(FilterBean item) {
        // Stored before the "-1" early return, so a later load-more with this filter reloads the
        // company grid.
        this.selectedFilter = item;
        HashMap<String, Object> filterOptions = new HashMap<>();

        if (!TextUtils.isEmpty(item.getSubTypeKey())
                &&item.getSubTypeKey().equals("-2")) {
            filterOptions.put("is_team_product", true);
        } else{
            if (!TextUtils.isEmpty(item.getSubTypeKey())
                    &&item.getSubTypeKey().equals("-1")){
                loadManagements(true);
                return;
            }
            if (!TextUtils.isEmpty(item.getSubTypeKey()))
                filterOptions.put("product_sub_type", item.getSubTypeKey());
            filterOptions.put("is_team_product", false);
        }
        // Type, page, page size 20 and the main-product flag are always sent; management_id only
        // when a company is chosen.
        filterOptions.put("product_type", proType.getPro_type());
        filterOptions.put("page_num", pageNum);
        if (managementId != 0) filterOptions.put("management_id", managementId);
        filterOptions.put("page_size", 20);
        filterOptions.put("is_main_product", isMainProduct);
        showLoading("");
        ToastCallback<HomeHotLIst<ArrayList<ProductItem>>> filterCallback = new ToastCallback<HomeHotLIst<ArrayList<ProductItem>>>() {

            @Override
            public void onResponse(HomeHotLIst<ArrayList<ProductItem>> response) {
                super.onResponse(response);
                // Each product response switches back to product mode, replacing a company grid if
                // one was showing.
                ProLibFragment.switchListMode(ProLibFragment.this,false);
                ProLibFragment.setDetailUrlDomain(ProLibFragment.this, response.getProduct_detail_url_domain());
                BaseAdapter adapter = (BaseAdapter) recyclerView.getAdapter();
                ArrayList<ProductItem> list = response.getList();
                // Page 1 replaces the data; later pages append.
                if (pageNum == 1) {

                    // Outside select mode, for the all-products filter with no company: an empty
                    // first page hides the left column and tag row, zeroes the margins and shows
                    // the add button; a non-empty one restores the 88dp and 32dp margins and hides
                    // the button.
                    if(!isSelectMode && item.getSubTypeDesc().equals("全部产品") && managementId == 0){

                        TextView addbtn  = (TextView) adapter.getEmptyView().findViewById(R.id.tv_but);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
                        //如果有数据
                        if(list!=null && list.size()!=0){
                            recycleLeft.setVisibility(View.VISIBLE);
                            ll_top.setVisibility(View.VISIBLE);
                            addbtn.setVisibility(View.GONE);
                            layoutParams.topMargin = ScreenUtils2.dpToPx(32);
                            layoutParams.leftMargin = ScreenUtils2.dpToPx(88);
                        }else {
                            layoutParams.topMargin = 0;
                            layoutParams.leftMargin = 0;
                            recycleLeft.setVisibility(View.GONE);
                            ll_top.setVisibility(View.GONE);
                            addbtn.setVisibility(View.VISIBLE);
                        }
                    }

                    adapter.setNewData(list);
                }
                else adapter.addData(list);
                // On the last page load-more is turned off and pageNum stays; otherwise pageNum
                // advances to the next page.
                if (response.isIs_last_page()) refreshLayout.setEnableLoadMore(false);
                else {
                    pageNum++;
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                finishRefreshOrLoad();
                hideLoading();
            }

            @Override
            public void onFailure(int code, String e) {
                super.onFailure(code, e);
                ((BaseAdapter) recyclerView.getAdapter()).setNewData(new ArrayList<>());
            }
        };
        ApiService service = RetrofitClient.getService(ApiService.class);
        // isSelectMode chooses the selection endpoint or the search endpoint, both with the same
        // options.
        request(isSelectMode ? service.getProductListForSelect(filterOptions) : service.getSearchIlist(filterOptions), filterCallback);
    }

    /**
     * Fills the left column. Each entry is inserted at index 0 in turn, so the order ends as all
     * products, then "-1" if flagged, then "-2" if flagged, then the server's sub-types. The first
     * entry is marked selected before the data is set.
     */
    private void loadSubTypes(FinaleValue.ProType pro_type) {
        ToastCallback<FilterData> filterCallback = new ToastCallback<FilterData>() {

            @Override
            public void onResponse(FilterData response) {
                super.onResponse(response);
                ArrayList<FilterBean> list = response.getProduct_sub_type_vos();

                if (response.isIs_show_team_product_tag()){
                    list.add(0,new FilterBean("-2","团队产品"));
                }
                if (response.isIs_show_management_tag())
                    {list.add(0,new FilterBean("-1","品牌馆"));}

                list.add(0,new FilterBean("","全部产品"));
                getLeftMenuAdapter(ProLibFragment.this).setSelected(list.get(0));
                getLeftMenuAdapter(ProLibFragment.this).setNewData(list);

            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        };
        request(RetrofitClient.getService(ApiService.class).getSubtypesByAdvisor(pro_type.getPro_type(), isSelectMode, isMainProduct), filterCallback);
    }

    /**
     * Static accessor used by the sub-type callback.
     */
    public static LeftMenuAdapter getLeftMenuAdapter(ProLibFragment fragment) {
        return fragment.leftMenuAdapter;
    }

    /**
     * Assigns the stored domain and returns the assigned value.
     */
    public static String setDetailUrlDomain(ProLibFragment fragment,String url) {
        return fragment.detailUrlDomain = url;
    }

    /**
     * Static wrapper around bindCompanyTags.
     */
    public static void applyCompanyTags(ProLibFragment fragment,ArrayList<FFCompany> list){
        fragment.bindCompanyTags(list);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Sets a white status bar through ImmersionBar when the fragment is first shown.
        ImmersionBar.with(this).statusBarColor(prinotor.com.admini.ittade.R.color.white).init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加产品页面的返回
        if (requestCode == 11000 && resultCode == Activity.RESULT_OK){
            // Passes RESULT_OK on to the host, then reloads with the all-products filter.
            activity.setResult(Activity.RESULT_OK);
            loadProducts(new FilterBean("","全部产品"));
        }
    }

    @OnClick({R.id.tv_search, R.id.iv_arrow_down, R.id.btn_bottom,R.id.tv_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter:
                //是否合理
                if (isSelectMode&&!isFilterLocked) {
                    return;
                }
                tv_filter.setSelected(true);
                // The value is used as the x offset. Example: left 100 px, width 200 px and 34dp
                // as 102 px give 98.
                int height = v.getLeft() + v.getWidth()/2 - ScreenUtils2.dpToPx(34);
                proTypeMenu.showAsDropDown(v, height, -ScreenUtils2.dpToPx(12));
                break;
            case R.id.tv_search:
                // The search screen gets the same mode, type and main-product flag.
                Bundle bundle = new Bundle();
                bundle.putBoolean("intent_type", isSelectMode);
                bundle.putSerializable("intent_data", proType);
                bundle.putBoolean("intent_extra", isMainProduct);
                ActivityNavigator.launchActivity(activity, SearchActivity.class, bundle);
                break;
            case R.id.iv_arrow_down:
                // Recreates the dialog when absent; the immigration type gets a different title.
                if (brandDialog == null) this.initBrandDialog();
                TextView title = brandDialog.getTitleView();
                if (proType == FinaleValue.ProType.IMMIGRATION) {
                    title.setText("移民类型");
                } else title.setText("资管方");
                brandDialog.showAsDropDown(this.toolbar, ScreenUtils2.dpToPx(88));
                break;
            case R.id.btn_bottom:
                // Submits the keys of the current selection.
                this.submitSelectedProducts();
                break;
        }
    }
}
