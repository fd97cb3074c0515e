/*
 * Generic holder for one tab of search results: a tab name, a tag id, a sort value and the item
 * list. The list can arrive under any of eight kind-specific names, hence eight list fields.
 * getList hides this by returning whichever one is set. T is the item type that SearchList
 * declares for the tab.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchTab<T> implements Serializable {
    /**
     * A tab normally fills just one of these lists; if several are set, getList picks one by fixed
     * priority.
     */
    private ArrayList<T> activity_list;
    private ArrayList<T> article_list;
    private ArrayList<T> channel_list;
    private ArrayList<T> customer_list;
    private ArrayList<T> order_list;
    private ArrayList<T> plan_list;
    private ArrayList<T> product_list;
    /**
     * sort is an int that defaults to 0; this class stores it but orders nothing by it.
     */
    private int sort;
    private ArrayList<T> study_list;
    private String tab_name;
    private String tag_id;

    public ArrayList<T> getActivity_list() {
        return activity_list;
    }

    public ArrayList<T> getArticle_list() {
        return article_list;
    }

    public ArrayList<T> getChannel_list() {
        return channel_list;
    }

    public ArrayList<T> getCustomer_list() {
        return customer_list;
    }

    // Returns the first list that is set, whichever tab this is
    public ArrayList<T> getList() {
        // Priority is activity, product, article, study, channel, customer, order, then plan. For
        // example, with both product_list and study_list set, product_list wins. An empty but
        // non-null list still counts as set and ends the search.
        if (activity_list != null)
            return activity_list;
        if (product_list != null)
            return product_list;
        if (article_list != null)
            return article_list;
        if (study_list != null)
            return study_list;
        if (channel_list != null)
            return channel_list;
        if (customer_list != null)
            return customer_list;
        if (order_list != null)
            return order_list;
        // Reached only when none of the seven lists above are set; it returns null if plan_list is
        // also unset, so callers must handle null.
        return plan_list;
    }

    public ArrayList<T> getOrder_list() {
        return order_list;
    }

    public ArrayList<T> getPlan_list() {
        return plan_list;
    }

    public ArrayList<T> getProduct_list() {
        return product_list;
    }

    public int getSort() {
        return sort;
    }

    public ArrayList<T> getStudy_list() {
        return study_list;
    }

    public String getTab_name() {
        return tab_name;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setActivity_list(ArrayList<T> activity_list) {
        this.activity_list = activity_list;
    }

    public void setArticle_list(ArrayList<T> article_list) {
        this.article_list = article_list;
    }

    public void setChannel_list(ArrayList<T> channel_list) {
        this.channel_list = channel_list;
    }

    public void setCustomer_list(ArrayList<T> customer_list) {
        this.customer_list = customer_list;
    }

    public void setOrder_list(ArrayList<T> order_list) {
        this.order_list = order_list;
    }

    public void setPlan_list(ArrayList<T> plan_list) {
        this.plan_list = plan_list;
    }

    public void setProduct_list(ArrayList<T> product_list) {
        this.product_list = product_list;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStudy_list(ArrayList<T> study_list) {
        this.study_list = study_list;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }
}
