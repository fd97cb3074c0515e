/*
 * Backs a product-library list in which each TradiongListBean row is drawn with one of four
 * layouts. The inner ProLibTypeDelegate picks the layout from the row's product_type string, and
 * convert fills it through TradingItemBinder or ProductItemBinder. A row tap passes a login check
 * and AppUtils.checkLegalize before the product detail screen opens. A tap on a row's share button
 * sends a mini-program card through WeChatShare. A tap on its favourite button sends an
 * un-favourite request and drops the row once the server answers.
 */
package com.valvivo.itradeent.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;
import com.prinotor.itrade.api.bean.postbody.BodyFinance;
import com.valvivo.itradeent.account.LoginActivity;
import com.valvivo.itradeent.product.FragmentContentActivity;

import app.api.ApiService;

import java.util.ArrayList;

import app.common.ActivityNavigator;
import app.common.UrlBuilder;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

import app.trading.TradingItemBinder;
import app.trading.ProductItemBinder;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.wechat.WeChatShare;

//产品库界面
public class ProLibAdapter extends BaseAdapter<TradiongListBean> {
    /**
     * Item-type keys; each is registered with a layout in the constructor and returned by
     * ProLibTypeDelegate, so adding a type needs both a registerItemType call and a branch in
     * getItemType.
     */
    public final int productType2 = 2;
    public final int productType = 1;
    public static final int titleType = 3;
    public final int noDataType = 4;
    private BaseActivity activity;
    private ProLibTypeDelegate typeDelegate;
    /**
     * Passed unchanged to both item binders as the second argument of bind.
     */
    private boolean showAction;

    /**
     * The base adapter is given layout 0 because each row's layout comes from the multi-type
     * delegate registered below, keyed by the values of getItemType.
     */
    public ProLibAdapter(BaseActivity activity,boolean showAction) {
        super(activity, 0, new ArrayList<>());
        this.activity = activity;
        this.typeDelegate = new ProLibTypeDelegate();
        typeDelegate.registerItemType(titleType, R.layout.layout_item_title);
        typeDelegate.registerItemType(productType, R.layout.layout_item_project_type);
        typeDelegate.registerItemType(productType2, R.layout.layout_item_project_type2);
        typeDelegate.registerItemType(noDataType, R.layout.layout_list_no_date);
        setMultiTypeDelegate(typeDelegate);
        this.showAction=showAction;
        setOnItemChildClickListener((adapter,view, position) -> onItemChildClick(adapter,view, position));
        setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

    }


    //点击产品条目
    private void onItemClick( BaseQuickAdapter adapter, View view, int position) {
        // A user who is not logged in is sent to LoginActivity with Manner set to 1, and the tap
        // goes no further.
        if (!AppUtils.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("Manner", 1);
            ActivityNavigator.launchActivity(this.activity, LoginActivity.class, bundle);
            return;
        }

        // When checkLegalize returns false, the detail screen is not opened.
        if (!AppUtils.checkLegalize(activity)) return;
        TradiongListBean item = getItem(position);
        // Detail routing uses four fields of the tapped row: base id, jump type, id and product
        // type.
        ActivityNavigator.openProductDetail(this.activity, item.getBase_id(), item.getJump_type(), item.getId(), item.getProduct_type());
    }

    //列表里面的子item点击
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the share and favourite child ids are handled; a click on any other child view does
        // nothing.
        if (view.getId() == R.id.ll_item_share) {
            onShareClick(position);

        }else if (R.id.ll_item_fav == view.getId()) {
            cancelFavorite(position);

        }

    }



    //点击分享按钮
    private void onShareClick(int position) {
        //小程序卡片  openIdRawUrl 信息页面地址   产品类型   productId  产品id
        TradiongListBean item = getItem(position);
        // The share URL is built the same way in every branch; the branches differ only in the
        // mini-program page path and in the fourth argument, which is 1 for type "2" and 2
        // otherwise.
        String openIdRawUrl;

        // product_type must not be null here, since equals is called on it; the same holds in
        // ProLibTypeDelegate.
        if (item.getProduct_type().equals("2")) {
            openIdRawUrl = UrlBuilder.buildProductUrl(item.getId(), item.getProduct_type());
            WeChatShare.shareMiniProgramCover(openIdRawUrl, UrlBuilder.buildProductPageUrl("pages/estate/product/product_detail/main",  item.getId(), item.getProduct_type())
                    , item.getName(), 1, "YOUR_MINI_PROGRAM_ORIGINAL_ID");
        } else if (item.getProduct_type().equals("3") || item.getProduct_type().equals("5")) {
            openIdRawUrl = UrlBuilder.buildProductUrl( item.getId(), item.getProduct_type());
            WeChatShare.shareMiniProgramCover(openIdRawUrl, UrlBuilder.buildProductPageUrl("pages/product_detail/main", item.getId(), item.getProduct_type())
                    , item.getName(), 2, "YOUR_MINI_PROGRAM_ORIGINAL_ID");
        } else {
            openIdRawUrl = UrlBuilder.buildProductUrl(item.getId(), item.getProduct_type());
            WeChatShare.shareMiniProgramCover(openIdRawUrl, UrlBuilder.buildProductPageUrl("pages/finance_details_page/main", item.getId(), item.getProduct_type())
                    , item.getName(), 2, "YOUR_MINI_PROGRAM_ORIGINAL_ID");
        }
    }

    @Override
    public void convert(final BaseViewHolder helper, final TradiongListBean item) {
        // The delegate that chose the row's layout also chooses the binding, so each case matches
        // its inflated layout; for example a "title" row gets tv_title styled as a 15sp header,
        // while a row with product_type "7" falls to default and uses ProductItemBinder.
        switch (typeDelegate.getItemType(item)) {
            case titleType:
                TextView textView = helper.getView(R.id.tv_title);
                textView.setText(item.getName());
                textView.setTextSize(15);
                textView.setBackgroundResource(R.mipmap.ic_tab_bg1);
                textView.setTextColor(Color.parseColor("#323232"));
                break;

            case noDataType:
                helper.setText(R.id.no_date_tv1,"您还不知道卖什么产品？");
                helper.setText(R.id.no_date_tv2,"快到产品库去添加吧，或随时咨询客服寻求帮助 >");
                ImageView view=helper.getView(R.id.no_date_img);
                // The empty-state image opens the product library screen through onNoDataClick.
                view.setOnClickListener(view1 ->onNoDataClick(view1) );
                //没有break，继续执行下面的绑定

            case productType2:
                // Reached by product_type "2" rows and also by the no-data row after its texts are
                // set.
                TradingItemBinder binder1 = new TradingItemBinder(activity, helper);
                binder1.bind(item, showAction);
                break;

            default:
                ProductItemBinder binder = new ProductItemBinder(activity, helper);
                binder.bind(item, showAction);
                break;
        }
    }

    private void onNoDataClick(View view) {
        // Only a logged-in user is taken to FragmentContentActivity, which receives intent_type 0.
        if (AppUtils.ensureLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("intent_type", 0);
            ActivityNavigator.launchActivity(activity, FragmentContentActivity.class, bundle);

        }
    }

    //取消收藏
    public void cancelFavorite(final int position){
         TradiongListBean item = getItem(position);
        // A statistics event with the row's id and product type is recorded before the request is
        // sent.
        activity.onStatistics("collect_product_list:item_cancle_collect:click", item.getId(), item.getProduct_type());

        //参数传递  fav==true代表收藏
        BodyFinance bodyFinance = new BodyFinance();
        // is_favor false makes this an un-favourite request for the row's product id and type.
        bodyFinance.setIs_favor(false);
        bodyFinance.setProduct_id(item.getId());
        bodyFinance.setProduct_type(item.getProduct_type());
        // The loading dialog shown here is hidden in the callback's onAfter.
        activity.showLoding("");
        RetrofitClient.enqueue(RetrofitClient.getService(ApiService.class).favorFinance(bodyFinance), new ToastCallback<Object>() {
            @Override
            public void onAfter() {
                super.onAfter();
                activity.hide();
            }

            @Override
            public void onResponse(Object o) {
                super.onResponse(o);
                // The row is removed only after a successful response, at the position captured
                // when the button was tapped.
                remove(position);
                notifyItemRemoved(position);
            }
        });
    }

    public class ProLibTypeDelegate extends MultiTypeDelegate<TradiongListBean> {
        /**
         * Maps product_type to an item type: "title" to titleType, "2" to productType2, "no_date"
         * to noDataType, and any other value, such as "3", to productType.
         */
        @Override
        public int getItemType(TradiongListBean listBean) {
            //根据产品类型不同多套布局
            if (listBean.getProduct_type().equals("title")) {
                return titleType;
            } else if (listBean.getProduct_type().equals("2")) {

                return productType2;
            } else if (listBean.getProduct_type().equals("no_date")) {

                return noDataType;
            }else {

                return productType;
            }
        }
    }

}
