/*
 * Turns a mixed list of search results into RecyclerView rows, one layout per result kind. Each
 * SearchItem reports a tab type, and TabTypeDelegate passes it on unchanged. That number picks the
 * registered layout, and convert then uses it to pick the branch that casts the item to its
 * concrete class and fills the layout's views. Titles, names and similar strings go through
 * Html.fromHtml, so markup in the returned text is rendered. Images load with Glide through the
 * context passed to the constructor.
 */
package com.valvivo.itradeent.search;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.wieght.glide.RoundCornersTransformation;
import com.valvivo.itradeent.bean.aserch.ActivityItem;
import com.valvivo.itradeent.bean.aserch.ArticleItem;
import com.valvivo.itradeent.bean.aserch.ChannelItem;
import com.valvivo.itradeent.bean.aserch.CustomerItem;
import com.valvivo.itradeent.bean.aserch.OrderItem;
import com.valvivo.itradeent.bean.aserch.PlanItem;
import com.valvivo.itradeent.bean.aserch.ProductItem;
import com.valvivo.itradeent.bean.aserch.SearchItem;
import com.valvivo.itradeent.bean.aserch.StudyItem;
import com.valvivo.itradeent.bean.aserch.TitleItem;

import app.media.HomeDialogHelper;
import app.glide.GlideOptions;
import app.common.SpanTextBuilder;
import app.util.ScreenUtils2;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class SearchAllAdapter extends BaseAdapter<SearchItem> {

    /**
     * Activity context given to Glide for image loads; resource colours come from the base class's
     * mContext.
     */
    private Context context;
    public SearchAllAdapter(Context context) {
        // Starts with an empty list; rows are supplied later through the base adapter.
        super(context, 0, new ArrayList(), false, false);
        this.context = context;

        // Item types: 0 title, 1 product, 2 article, 3 activity, 4 study, 5 channel, 6 customer, 7 order, 8 plan
        typeDelegate.registerItemType(0, R.layout.include_item_select);
        typeDelegate.registerItemType(1, R.layout.layout_item_search_pro);
        typeDelegate.registerItemType(2, R.layout.layout_item_search_article);
        typeDelegate.registerItemType(3, R.layout.layout_item_search_active);
        // Activity and study rows share one layout, so case 4 relies on iv_item_image,
        // tv_item_title and tv_tag_name all being present in it.
        typeDelegate.registerItemType(4, R.layout.layout_item_search_active);
        typeDelegate.registerItemType(5, R.layout.layout_item_search_channel);
        // Channel and customer rows share one layout; case 6 reuses its image, tag and content
        // views.
        typeDelegate.registerItemType(6, R.layout.layout_item_search_channel);
        typeDelegate.registerItemType(7, R.layout.layout_item_search_order);
        typeDelegate.registerItemType(8, R.layout.layout_item_search_plan);
        super.setMultiTypeDelegate(typeDelegate);
    }

    public TabTypeDelegate typeDelegate = new TabTypeDelegate();
    public class TabTypeDelegate extends MultiTypeDelegate<SearchItem> {
        @Override
        public int getItemType(SearchItem tab) {
            // The item's own tab type selects the layout and the convert branch, so it must match
            // the item's class; a mismatch makes the cast in convert throw.
            return tab.getTabType();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, SearchItem item) {
        // Recomputes the type from the item itself; this matches the holder's layout because
        // getItemType only reads the item.
        int viewType = typeDelegate.getItemType(item);
        switch (viewType){
            case 0:
                TitleItem titleItem = (TitleItem) item;
                // A null or empty title writes an empty string, so a recycled row does not keep an
                // earlier title.
                if (!TextUtils.isEmpty(titleItem.getTitle())) {
                    helper.setText(R.id.tv_title, Html.fromHtml(titleItem.getTitle()));
                } else {
                    helper.setText(R.id.tv_title,"");
                }
                break;
            case 1:
                ProductItem proItem = (ProductItem) item;
                helper.setText(R.id.tv_item_title, Html.fromHtml(proItem.getProduct_name()));

                SpanTextBuilder oBuilder1 = SpanTextBuilder.create();
                SpanTextBuilder oBuilder2 = SpanTextBuilder.create();
                // product_type picks the two label/value lines. For example, "2" gives total price
                // and down payment; "3", "5" and "7" give insurance kind and payment years; "4"
                // gives immigration type and minimum investment; "6" gives net value and
                // three-month gain. Any other value, such as "1", falls through to expected annual
                // return and term.
                if (proItem.getProduct_type().equals("2")) {
                    oBuilder1.append("总价  ")
                            .appendColor(proItem.getAmount(), mContext.getResources().getColor(R.color.color_FFA30A));

                    oBuilder2.append("首付  ")
                            .appendColor(proItem.getDown_payment(), mContext.getResources().getColor(R.color.color_32));
                } else if (proItem.getProduct_type().equals("3") ||
                        proItem.getProduct_type().equals("5") ||
                        proItem.getProduct_type().equals("7")) {
                    oBuilder1.append("险种  ")
                            .appendColor(proItem.getMid_class(), mContext.getResources().getColor(R.color.color_FFA30A));

                    oBuilder2.append("缴费年期  ")
                            .appendColor(proItem.getPayment_years(), mContext.getResources().getColor(R.color.color_32));

                } else if (proItem.getProduct_type().equals("4")) {
                    oBuilder1.append("移民类型  ")
                            .appendColor(proItem.getImmigration_type(), mContext.getResources().getColor(R.color.color_FE3845));

                    oBuilder2.append("起投金额  ")
                            .appendColor(proItem.getMinimum_invest_amount(), mContext.getResources().getColor(R.color.color_32));
                } else if (proItem.getProduct_type().equals("6")) {
                    oBuilder1.append("最新净值  ")
                            .appendColor(proItem.getLatest_net(), mContext.getResources().getColor(R.color.color_FE3845));

                    oBuilder2.append("近三个月涨幅  ")
                            .appendColor(proItem.getLast_three_months_increase(), mContext.getResources().getColor(R.color.color_32));
                } else {
                    oBuilder1.append("预计年化收益  ")
                            .appendColor(proItem.getReturn_rate(), mContext.getResources().getColor(R.color.mainBlue));

                    oBuilder2.append("投资期限  ")
                            .appendColor(proItem.getInvest_term(), mContext.getResources().getColor(R.color.color_32));
                }

                // Every branch fills both builders, so both description lines are rewritten on
                // each bind.
                oBuilder1.applyTo((TextView) helper.getView(R.id.tv_item_desc1));
                oBuilder2.applyTo((TextView) helper.getView(R.id.tv_item_desc2));

                // Tag text and its styling for tv_item_tag are set by the helper from the short
                // tag name.
                HomeDialogHelper.setProductCategoryTag(proItem.getShort_tag_name(), (TextView) helper.getView(R.id.tv_item_tag));

                // setGone's flag is visibility: true shows the view, and false removes it from
                // layout. The divider and book link appear only when a book URL exists.
                if (!TextUtils.isEmpty(proItem.getProduct_book_url())) {
                    helper.setGone(R.id.line_h, true);
                    helper.setGone(R.id.tv_item_desc_book, true);
                }else{
                    helper.setGone(R.id.line_h, false);
                    helper.setGone(R.id.tv_item_desc_book, false);
                }
                // Without a book name, the link falls back to the fixed label for "product book".
                if (!TextUtils.isEmpty(proItem.getProduct_book_name())) {
                    helper.setText(R.id.tv_item_desc_book, proItem.getProduct_book_name());
                }else{
                    helper.setText(R.id.tv_item_desc_book, "产品书");
                }

                // Registers the book link for child clicks, so taps on it go to the adapter's
                // child-click callback.
                helper.addOnClickListener(R.id.tv_item_desc_book);

                break;
            case 2:
                ImageView im = helper.getView(R.id.iv_item_image);
                ArticleItem articleItem = (ArticleItem) item;
                Glide.with(context).load(articleItem.getHead_img()).apply(GlideOptions.placeholderOptions()).into(im);
                // getTitle() is dereferenced here, so article titles must be non-null.
                helper.setText(R.id.tv_item_content, Html.fromHtml(articleItem.getTitle().toString()));
                break;
            case 3:
                ActivityItem activityItem = (ActivityItem) item;
                im = helper.getView(R.id.iv_item_image);
                // Activity logos load with 2dp rounded corners on all sides; case 4 uses the same
                // options for study covers.
                Glide.with(context).load(activityItem.getActivity_logo())
                        .apply(GlideOptions.roundCornersOptions(ScreenUtils2.dpToPx(2), RoundCornersTransformation.CornerType.ALL)).into(im);
                helper.setText(R.id.tv_item_title, Html.fromHtml(activityItem.getActivity_name()));


                LinearLayout ll_tags = helper.getView(R.id.ll_item_tags);

                // Tag chips are rebuilt on every bind, so old chips are cleared first; otherwise a
                // recycled row would pile up tags from earlier items.
                ll_tags.removeAllViews();

                String tag_name = activityItem.getTag_name();
                if (!TextUtils.isEmpty(tag_name)) {
                    // A comma list becomes one chip per entry. For example, "hot,new" yields two
                    // 10sp chips, each 15dp high with 4dp side padding and a 4dp right margin.
                    String[] tags = tag_name.split(",");

                    // The split can still be empty: "," splits to a zero-length array, and this
                    // check skips that case.
                    if (tags.length > 0) {
                        for (String item2:tags) {
                            TextView txtview = new TextView(context);
                            txtview.setText(item2);
                            txtview.setTextSize(COMPLEX_UNIT_SP, 10);
                            txtview.setPadding(ScreenUtils2.dpToPx(4), 0, ScreenUtils2.dpToPx(4), 0);
                            txtview.setGravity(Gravity.CENTER);

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dpToPx(15));
                            params.rightMargin = ScreenUtils2.dpToPx(4);
                            txtview.setLayoutParams(params);

                            ll_tags.addView(txtview);
                            // Styling is chosen from each chip's own text and applied after the
                            // chip is added.
                            HomeDialogHelper.setProductTypeStyle(item2, txtview);
                        }
                    }
                }
                break;
            case 4:
                StudyItem study = (StudyItem) item;
                im = helper.getView(R.id.iv_item_image);
                Glide.with(context).load(study.getCover_img())
                        .apply(GlideOptions.roundCornersOptions(ScreenUtils2.dpToPx(2), RoundCornersTransformation.CornerType.ALL)).into(im);
                helper.setText(R.id.tv_item_title, Html.fromHtml(study.getTitle()));
                helper.setText(R.id.tv_tag_name, study.getTag_name());
                break;
            case 5:
                ChannelItem channelItem = (ChannelItem) item;
                im = helper.getView(R.id.iv_item_img);
                RequestOptions opention = new RequestOptions();
                // Channel rows get the channel placeholder and a certification tag. Any other
                // channel_type gets the broker placeholder and an empty tag.
                if  (channelItem.getChannel_type().equals("channel")) {
                    opention.placeholder(R.mipmap.ico_head_channel);
                    // is_legalize switches between the "certified" and "not certified" labels.
                    helper.setText(R.id.tv_item_tag, channelItem.isIs_legalize() ? "已认证" : "未认证");
                } else {
                    opention.placeholder(R.mipmap.ico_head_broker);
                    helper.setText(R.id.tv_item_tag, "");
                }
                Glide.with(context).load(channelItem.getHead_img()).apply(opention).into(im);
                // The name and boss phone go on two lines through the HTML line break.
                helper.setText(R.id.tv_item_content, Html.fromHtml(channelItem.getChannel_name() + "<br/>" + channelItem.getBoss_phone()));
                break;
            case 6:
                CustomerItem customerItem = (CustomerItem) item;
                im = helper.getView(R.id.iv_item_img);
                Glide.with(context).load(customerItem.getAvatar_url()).apply(GlideOptions.circleOptions()).into(im);

                // Customer rows make the shared tag view visible, but their text is not set in
                // this branch.
                helper.setGone(R.id.tv_item_tag, true);

                // Builds "name(wx name)". For example, name "A" and wx name "B" give "A(B)", only
                // wx name "B" gives "(B)", and neither gives "", followed by the line break and
                // phone.
                String nameStr = "";

                if (!TextUtils.isEmpty(customerItem.getName())) {
                    nameStr = customerItem.getName();
                }

                if (!TextUtils.isEmpty(customerItem.getWx_name())) {
                    nameStr = nameStr + "(" + customerItem.getWx_name() + ")";
                }

                helper.setText(R.id.tv_item_content, Html.fromHtml(nameStr + "<br/>" + customerItem.getPhone()));
                break;
            case 7:
                OrderItem orderItem = (OrderItem) item;
                // Three labelled lines in one TextView: product, investor and contact phone, each
                // separated by a line break.
                helper.setText(R.id.tv_item_content, Html.fromHtml("产   品："+orderItem.getProduct_name()+"<br/>投资人："+orderItem.getInvestor_cn_name()+"<br/>联系方式："+orderItem.getPhone()));
                break;
            case 8:
                PlanItem planItem = (PlanItem) item;
                helper.setText(R.id.pro_title, Html.fromHtml(planItem.getProduct_name()));
                helper.setText(R.id.pro_status, Html.fromHtml(planItem.getPlan_status()));
                helper.setText(R.id.pro_name, Html.fromHtml(planItem.getInsurant_name()));
                // Gender and age are joined with a slash; for example, "M" and 30 show "M/30".
                helper.setText(R.id.pro_gender, Html.fromHtml(planItem.getGender()+"/"+planItem.getAge()));
                helper.setText(R.id.pro_smoke_flag, Html.fromHtml(planItem.getSmoke_flag()));

                // Comparing with the constant first handles a null insurance type. For HONGKONG_GD
                // the amount shows the fixed "premium" label and "--" in place of the plan's own
                // amount type and value.
                if ("HONGKONG_GD".equals(planItem.getInsurance_type())){
                    helper.setText(R.id.pro_amount_type, "保费");
                    helper.setText(R.id.pro_amount, "--");
                }else {
                    helper.setText(R.id.pro_amount_type, planItem.getAmount_type());
                    helper.setText(R.id.pro_amount, planItem.getAmount());
                }
                break;
        }
    }
}
