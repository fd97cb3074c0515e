/*
 * Holds the content of a home index screen: six BeanAction lists (top buttons, buttons, carousel,
 * main recommendations, recommendations, management entries), titles and a description for some of
 * them, and a flag. It is Serializable, which works only if the list implementations and their
 * BeanAction elements are serializable as well.
 */
package com.dalmevan.itrade_bean.home;

import com.dalmevan.itrade_bean.base.BeanAction;

import java.io.Serializable;
import java.util.List;

/**
 * Without an explicit serialVersionUID the JVM derives one from the class shape, so adding or
 * changing fields or methods makes previously serialized instances unreadable.
 */
public class BeanHomeIndex implements Serializable{
    private List<BeanAction> button_list;
    private List<BeanAction> carousel_list;
    private List<BeanAction> commend_list;
    /**
     * commend_list_title, management_title and management_desc are independent strings, and
     * nothing links them to whether their lists are empty or null.
     */
    private String commend_list_title;
    /**
     * A primitive boolean that is false when never set. Its getter
     * isIs_show_publish_article_button maps back, under bean introspection, to the same property
     * name as the field.
     */
    private boolean is_show_publish_article_button;
    private List<BeanAction> main_commend_list;
    private String management_desc;
    private List<BeanAction> management_list;
    private String management_title;
    private List<BeanAction> top_button_list;

    public List<BeanAction> getButton_list() {
        return button_list;
    }

    public List<BeanAction> getCarousel_list() {
        return carousel_list;
    }

    public List<BeanAction> getCommend_list() {
        return commend_list;
    }

    public String getCommend_list_title() {
        return commend_list_title;
    }

    public List<BeanAction> getMain_commend_list() {
        return main_commend_list;
    }

    public String getManagement_desc() {
        return management_desc;
    }

    public List<BeanAction> getManagement_list() {
        return management_list;
    }

    public String getManagement_title() {
        return management_title;
    }

    public List<BeanAction> getTop_button_list() {
        return top_button_list;
    }

    public boolean isIs_show_publish_article_button() {
        return is_show_publish_article_button;
    }

    public void setButton_list(List<BeanAction> button_list) {
        this.button_list = button_list;
    }

    public void setCarousel_list(List<BeanAction> carousel_list) {
        this.carousel_list = carousel_list;
    }

    public void setCommend_list(List<BeanAction> commend_list) {
        this.commend_list = commend_list;
    }

    public void setCommend_list_title(String commend_list_title) {
        this.commend_list_title = commend_list_title;
    }

    public void setIs_show_publish_article_button(boolean is_show_publish_article_button) {
        this.is_show_publish_article_button = is_show_publish_article_button;
    }

    public void setMain_commend_list(List<BeanAction> main_commend_list) {
        this.main_commend_list = main_commend_list;
    }

    public void setManagement_desc(String management_desc) {
        this.management_desc = management_desc;
    }

    public void setManagement_list(List<BeanAction> management_list) {
        this.management_list = management_list;
    }

    public void setManagement_title(String management_title) {
        this.management_title = management_title;
    }

    public void setTop_button_list(List<BeanAction> top_button_list) {
        this.top_button_list = top_button_list;
    }
}
