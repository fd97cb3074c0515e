/*
 * Shows the signed-in user's shop home page: a business-card header, a horizontal strip of
 * products and a paged list of posts ("circles"). initView wires both lists and then fires three
 * independent requests: card info, products and the first page of circles. Each response fills its
 * own view. Clicks on the card, the edit button, the add-post icon and the product footer open
 * other screens. onActivityResult reloads one list when such a screen returns RESULT_OK. The
 * circle list's paging state lives in pageNum, which is shared by loadCircles, the load-more
 * listener and onActivityResult.
 */
package com.valvivo.itradeent.shoppro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ToolbarFragment;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.api.bean.ListObject;
import com.valvivo.itradeent.bean.CircleShopBean;
import com.valvivo.itradeent.bean.card.CardIndex;
import com.valvivo.itradeent.bean.shop.ProductItem;
import com.valvivo.itradeent.product.FragmentContentActivity;

import app.api.ApiService;
import app.common.DialogHelper;
import app.common.ActivityNavigator;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.media.HomeDialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class ShopUserHomeFragment extends ToolbarFragment {

    @BindView(R.id.recycle_list)
    public RecyclerView recycle_article;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rl_card_info)
    public RelativeLayout rl_card_info;
    @BindView(R.id.iv_card_head)
    public ImageView iv_card_head;
    @BindView(R.id.tv_card_name)
    public TextView tv_card_name;
    @BindView(R.id.tv_card_company)
    public TextView tv_card_company;
    @BindView(R.id.tv_card_position)
    public TextView tv_card_position;
    @BindView(R.id.tv_card_phone)
    public TextView tv_card_phone;
    @BindView(R.id.tv_card_email)
    public TextView tv_card_email;
    @BindView(R.id.tv_card_address)
    public TextView tv_card_address;

    public ProsShopAdapter productAdapter;
    public ShopCircleAdapter circleAdapter;
    /**
     * Page number sent on the next circle request. It starts at 1 and is advanced only after a
     * page arrives that is not the last one. It is reset to 1 when a 11000 result comes back, so
     * the list is rebuilt from the top.
     */
    public int pageNum = 1;
    /**
     * Stays null until loadCardInfo succeeds. onClick checks it before opening the card editor,
     * while showCardPopup hands it on unchecked.
     */
    public CardIndex cardIndex;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Overlaps the product cards: the first card is pushed 8dp in from the left edge, and
        // every later card is pulled 8dp left onto its neighbour.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    // Example: at a density where 8dp is 24px, item 0 gets left=24 and items 1, 2
                    // and so on get left=-24. The footer's adapter position also falls in the
                    // negative branch.
                    outRect.left = ScreenUtils2.dpToPx(8);
                } else {
                    outRect.left = -ScreenUtils2.dpToPx(8);
                }
            }
        });
        productAdapter = new ProsShopAdapter(activity, false);
        // The footer is attached before the adapter is set, and setHeaderFooterEmpty keeps it
        // visible even when the product list is empty. This means the add tile is always
        // reachable.
        addFooter(productAdapter);
        recyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener((adapter, itemView, i) -> onProductClick(adapter, itemView, i));

        recycle_article.setLayoutManager(new LinearLayoutManager(activity));
        circleAdapter = new ShopCircleAdapter(activity);
        circleAdapter.setEmptyType(EmptyType.NO_SHOP_CIRCLE);
        circleAdapter.bindToRecyclerView(recycle_article);
        // Each load-more event calls loadCircles with the current pageNum. pageNum was already
        // advanced by the previous successful response.
        circleAdapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
        recycle_article.setAdapter(circleAdapter);
        circleAdapter.setOnItemChildClickListener((adapter, childView, position) -> onCircleChildClick(adapter, childView, position));

        // These three requests run independently, and none of them waits for another.
        loadCardInfo();
        loadProducts();
        loadCircles();
    }

    private void onCircleChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the article area opens the post's web page. A click on any other registered
        // child view asks whether to delete the post.
        if (view.getId() == R.id.ll_article) {
            CircleShopBean item = circleAdapter.getItem(position);
            ActivityNavigator.openWebNew(activity, "资讯详情", item.getJump_web_url());
        } else {
            DialogHelper.SimpleDialogBuilder.create(activity)
                    .setTitle("删除该动态？")
                    .setRightBackground(R.drawable.shape_cc_border_1)
                    .setRightTextColor(R.color.color_ff3b30)
                    .setCallback(new DialogHelper.DialogCallback() {
                        @Override
                        public void onConfirmDismiss() {
                            // Uses the position captured when the dialog was opened.
                            deleteCircle(position);
                        }

                        @Override
                        public void onCancelDismiss() {
                        }
                    }).show();
        }
    }

    private void deleteCircle(int position) {
        // The spinner is dismissed in onAfter. The row is removed only in onResponse, after the
        // server has answered.
        showLoading("");
        CircleShopBean item = circleAdapter.getItem(position);
        ApiService service = RetrofitClient.getService(ApiService.class);
        request(service.deleteMoment(item.getId()), new ToastCallback<Object>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onResponse(Object o) {
                super.onResponse(o);
                circleAdapter.remove(position);
            }
        });
    }

    private void onLoadMore() {
        loadCircles();
    }

    private void loadProducts() {
        ApiService service = RetrofitClient.getService(ApiService.class);
        request(service.getSTradeSelectMain(),
                new ToastCallback<ListObject<ProductItem>>() {
                    @Override
                    public void onResponse(ListObject<ProductItem> productItemListObject) {
                        super.onResponse(productItemListObject);
                        // Replaces the whole strip; the products are not paged.
                        ArrayList<ProductItem> list = productItemListObject.getMain_list();
                        productAdapter.setNewData(list);
                    }
                });
    }

    private void onProductClick(BaseQuickAdapter adapter, View view, int i) {
        ProductItem item = (ProductItem) adapter.getItem(i);
        ActivityNavigator.openProductDetail(activity, item.getId(),item.getJump_type(), item.getProduct_id(),item.getProduct_type());
    }

    private void loadCircles() {
        ApiService service = RetrofitClient.getService(ApiService.class);
        request(service.getAdvisorMomentList(pageNum, 20),
                new ToastCallback<HomeHotLIst<List<CircleShopBean>>>() {
                    @Override
                    public void onResponse(HomeHotLIst<List<CircleShopBean>> listHomeHotLIst) {
                        super.onResponse(listHomeHotLIst);
                        // Page 1 replaces the list and scrolls to the top; later pages are
                        // appended. Example: the first call requests page 1 of 20 items and sets
                        // the data; if is_last_page is false, pageNum becomes 2 and the next
                        // load-more appends page 2.
                        if (pageNum == 1) {
                            circleAdapter.setNewData(listHomeHotLIst.getList());
                            recycle_article.scrollToPosition(0);
                        } else {
                            circleAdapter.addData(listHomeHotLIst.getList());
                        }
                        // When the last page arrives, load-more is switched off and pageNum stays
                        // unchanged.
                        if (listHomeHotLIst.isIs_last_page()) {
                            circleAdapter.setEnableLoadMore(false);
                        } else {
                            pageNum++;
                            circleAdapter.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Runs in onAfter, so the load-more indicator is told the request has
                        // finished in that callback.
                        circleAdapter.loadMoreComplete();
                    }
                });
    }

    public static ShopUserHomeFragment newInstance() {

        Bundle args = new Bundle();
        ShopUserHomeFragment fragment = new ShopUserHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_shop_home;
    }

    @OnClick({R.id.rl_card_info, R.id.ib_edit,R.id.iv_shop_circle_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_circle_add:
                HomeDialogHelper.showShopCircleMenu(activity, this, v);
                break;
            case R.id.rl_card_info:
                // Does nothing until the card has loaded, because the advisor id comes from
                // cardIndex.
                if (cardIndex != null)
                    ActivityNavigator.openCardEdit(activity, cardIndex.getAdvisor_id());
                break;
            case R.id.ib_edit:
                openRemoveActivity();
                break;
            default:
                break;
        }

    }

    public void loadCardInfo() {
        showLoading("");
        // The card is requested with the id stored in preferences; if none is stored, an empty
        // string is sent.
        String id = AppUtils.getCollectPrefs().getString("id", "");
        ApiService service = RetrofitClient.getService(ApiService.class);
        request(service.getCardIndex(id),
                new ToastCallback<CardIndex>() {
                    @Override
                    public void onResponse(CardIndex cardIndex1) {
                        super.onResponse(cardIndex1);
                        cardIndex = cardIndex1;
                        Glide.with(getActivity())
                                .load(cardIndex.getAvatar())
                                .apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(32), R.mipmap.module_card_iv_head))
                                .into(iv_card_head);
                        if (!TextUtils.isEmpty(cardIndex.getName())) {
                            tv_card_name.setText(cardIndex.getName());
                        }
                        // When both company and position are shown, setJoinedText fills the two
                        // views together. Otherwise the position view is cleared, and the company
                        // view gets whichever of the two is allowed, or empty text if neither is.
                        if (cardIndex.isIs_show_company() && cardIndex.isIs_show_position()) {
                            HomeDialogHelper.setJoinedText(tv_card_company, tv_card_position, cardIndex.getCompany(), cardIndex.getPosition());
                        } else {
                            tv_card_position.setText("");
                            if (cardIndex.isIs_show_company()) {
                                tv_card_company.setText(cardIndex.getCompany());
                            } else if (cardIndex.isIs_show_position()) {
                                tv_card_company.setText(cardIndex.getPosition());
                            } else {
                                tv_card_company.setText("");
                            }
                        }
                        if (!TextUtils.isEmpty(cardIndex.getPhone())) {
                            // Shown as area code, a space, then the number.
                            tv_card_phone.setText(cardIndex.getArea_code() + " " + cardIndex.getPhone());
                        }
                        if (!TextUtils.isEmpty(cardIndex.getEmail())) {
                            tv_card_email.setText(cardIndex.getEmail());
                        }
                        if (!TextUtils.isEmpty(cardIndex.getAddress())) {
                            tv_card_address.setText(cardIndex.getAddress());
                        }
                        // Visibility follows the is_show flags whatever the text is. The text
                        // itself is set above only when it is non-empty, so an empty field keeps
                        // the view's previous text.
                        tv_card_email.setVisibility(cardIndex.isIs_show_email() ? View.VISIBLE : View.GONE);
                        tv_card_phone.setVisibility(cardIndex.isIs_show_phone() ? View.VISIBLE : View.GONE);
                        tv_card_address.setVisibility(cardIndex.isIs_show_address() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hideLoading();
                    }
                });
    }

    public void showCardPopup(View view) {
        HomeDialogHelper.getInstance().showBusinessCard(activity, view, true, cardIndex, rl_card_info);
    }

    private View addFooter(ProsShopAdapter adapter) {
        adapter.setHeaderFooterEmpty(true, true);
        View foot = View.inflate(activity, R.layout.layout_foot_shop_add, null);
        View flFoot = foot.findViewById(R.id.fl_foot);
        // The footer's width scales with the shorter screen side at a ratio of 144 to 375.
        // Example: a 1080px side gives 1080*144/375 = 414px after integer division.
        flFoot.getLayoutParams().width = ScreenUtils2.getMinScreenSide() * 144 / 375;
        adapter.addFooterView(foot, 0, 0);
        foot.setOnClickListener(this::onFootAddClick);
        return foot;
    }

    private void onFootAddClick(View view) {
        openShopManage();
    }

    /**
     * Opens the product content screen with request code 11000. When that returns OK, the circle
     * list is reloaded from page 1.
     */
    private void openAddProduct() {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 4);
        bundle.putBoolean("intent_extra", false);
        bundle.putSerializable("intent_data", null);
        bundle.putBoolean("intent_extra1", true);
        ActivityNavigator.startFragmentActivityForResult(this, FragmentContentActivity.class, bundle, 11000);
    }

    /**
     * Same screen as openAddProduct, but with intent_extra and intent_extra2 set to true. It uses
     * request code 11001, so an OK result reloads the products.
     */
    private void openShopManage() {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 4);
        bundle.putBoolean("intent_extra", true);
        bundle.putSerializable("intent_data", null);
        bundle.putBoolean("intent_extra1", true);
        bundle.putBoolean("intent_extra2", true);
        ActivityNavigator.startFragmentActivityForResult(this, FragmentContentActivity.class, bundle, 11001);
    }

    /**
     * Also uses request code 11001, so an OK result from ProRemoveActivity reloads the products.
     */
    public void openRemoveActivity() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_type", null);
        bundle.putBoolean("intent_extra", true);
        ActivityNavigator.startFragmentActivityForResult(this, ProRemoveActivity.class, bundle, 11001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. Code 11000 refreshes the circles from page 1, and any
        // other code, including 11001, refreshes the product strip.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11000) {
                pageNum = 1;
                loadCircles();
            } else {
                loadProducts();
            }
        }
    }
}
