/*
 * Groups three ProfileTag lists, for activity, article and product tags. Each list is stored and
 * returned as the same ArrayList reference, with no copying.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileTagAll implements Serializable {


    /**
     * Each list is null, not empty, until set, so callers must check for null before iterating.
     */
    private ArrayList<ProfileTag> activity_tag;
    private ArrayList<ProfileTag> article_tag;
    private ArrayList<ProfileTag> product_tag;

    public ArrayList<ProfileTag> getActivity_tag() {
        return activity_tag;
    }

    public ArrayList<ProfileTag> getArticle_tag() {
        return article_tag;
    }

    public ArrayList<ProfileTag> getProduct_tag() {
        return product_tag;
    }

    public void setActivity_tag(ArrayList<ProfileTag> activity_tag) {
        this.activity_tag = activity_tag;
    }

    public void setArticle_tag(ArrayList<ProfileTag> article_tag) {
        this.article_tag = article_tag;
    }

    public void setProduct_tag(ArrayList<ProfileTag> product_tag) {
        this.product_tag = product_tag;
    }
}
