/*
 * Holds a product home view: a carousel and a set of query buttons as BeanAction lists, a list of
 * hot products as TradiongListBean, and title strings for the hot and more product sections.
 */
package com.dalmevan.itrade_bean.home;

import com.dalmevan.itrade_bean.base.BeanAction;
import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 理财产品首页
 */
public class BeanProductIndex implements Serializable {
    /**
     * The class is Serializable, but writing it succeeds only if the stored lists and their
     * BeanAction and TradiongListBean elements are serializable; otherwise
     * NotSerializableException is thrown.
     */
    private List<BeanAction> carousel_list;
    private List<BeanAction> product_query_button;
    private String more_product_title;
    /**
     * Stored and returned by reference, and null until setHot_product is called.
     */
    private List<TradiongListBean> hot_product;
    private String hot_product_title;

    public List<BeanAction> getCarousel_list() {
        return carousel_list;
    }

    public List<TradiongListBean> getHot_product() {
        return hot_product;
    }

    public String getHot_product_title() {
        return hot_product_title;
    }

    public String getMore_product_title() {
        return more_product_title;
    }

    public List<BeanAction> getProduct_query_button() {
        return product_query_button;
    }

    public void setCarousel_list(List<BeanAction> carousel_list) {
        this.carousel_list = carousel_list;
    }

    public void setHot_product(List<TradiongListBean> hot_product) {
        this.hot_product = hot_product;
    }

    public void setHot_product_title(String hot_product_title) {
        this.hot_product_title = hot_product_title;
    }

    public void setMore_product_title(String more_product_title) {
        this.more_product_title = more_product_title;
    }

    public void setProduct_query_button(List<BeanAction> product_query_button) {
        this.product_query_button = product_query_button;
    }
}
