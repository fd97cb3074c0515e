/*
 * Holds an activity item, an article item and an int type together as one serializable value.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class ActDiscounts implements Serializable {
    /**
     * Java serialization of an instance also needs every non-null nested item to be serializable;
     * otherwise a NotSerializableException is thrown.
     */
    private ActivityPop activity_pop_up_item;
    private NewCircle   article_pop_up_item;
    /**
     * Reads 0 when never set.
     */
    private int         type;

    public ActivityPop getActivity_pop_up_item() {
        return activity_pop_up_item;
    }

    public NewCircle getArticle_pop_up_item() {
        return article_pop_up_item;
    }

    public int getType() {
        return type;
    }

    public void setActivity_pop_up_item(ActivityPop activity_pop_up_item) {
        this.activity_pop_up_item = activity_pop_up_item;
    }

    public void setArticle_pop_up_item(NewCircle article_pop_up_item) {
        this.article_pop_up_item = article_pop_up_item;
    }

    public void setType(int type) {
        this.type = type;
    }
}
