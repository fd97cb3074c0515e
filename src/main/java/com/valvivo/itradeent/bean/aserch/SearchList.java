/*
 * Serializable container for one search response, with a separate SearchTab for each result kind:
 * activities, articles, channels, customers, orders, plans, products and study items. Each tab is
 * typed by its item class, so getProduct_tab().getList() yields ProductItem elements without a
 * cast. A tab the response did not include stays null, so callers must check before reading it.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;

public class SearchList implements Serializable {
    /**
     * Eight independent tabs, one per result kind; any of them may be null without affecting the
     * others.
     */
    private SearchTab<ActivityItem> activity_tab;
    private SearchTab<ArticleItem> article_tab;
    private SearchTab<ChannelItem> channel_tab;
    private SearchTab<CustomerItem> customer_tab;
    private SearchTab<OrderItem> order_tab;
    private SearchTab<PlanItem> plan_tab;
    private SearchTab<ProductItem> product_tab;
    private SearchTab<StudyItem> study_tab;

    /**
     * Getters hand back the stored tab itself, so changes made through the returned object are
     * visible here.
     */
    public SearchTab<ActivityItem> getActivity_tab() {
        return activity_tab;
    }

    public SearchTab<ArticleItem> getArticle_tab() {
        return article_tab;
    }

    public SearchTab<ChannelItem> getChannel_tab() {
        return channel_tab;
    }

    public SearchTab<CustomerItem> getCustomer_tab() {
        return customer_tab;
    }

    public SearchTab<OrderItem> getOrder_tab() {
        return order_tab;
    }

    public SearchTab<PlanItem> getPlan_tab() {
        return plan_tab;
    }

    public SearchTab<ProductItem> getProduct_tab() {
        return product_tab;
    }

    public SearchTab<StudyItem> getStudy_tab() {
        return study_tab;
    }

    public void setActivity_tab(SearchTab<ActivityItem> activity_tab) {
        this.activity_tab = activity_tab;
    }

    public void setArticle_tab(SearchTab<ArticleItem> article_tab) {
        this.article_tab = article_tab;
    }

    public void setChannel_tab(SearchTab<ChannelItem> channel_tab) {
        this.channel_tab = channel_tab;
    }

    public void setCustomer_tab(SearchTab<CustomerItem> customer_tab) {
        this.customer_tab = customer_tab;
    }

    public void setOrder_tab(SearchTab<OrderItem> order_tab) {
        this.order_tab = order_tab;
    }

    public void setPlan_tab(SearchTab<PlanItem> plan_tab) {
        this.plan_tab = plan_tab;
    }

    public void setProduct_tab(SearchTab<ProductItem> product_tab) {
        this.product_tab = product_tab;
    }

    public void setStudy_tab(SearchTab<StudyItem> study_tab) {
        this.study_tab = study_tab;
    }
}
