/*
 * Serializable holder for one tag on a card, with its id, its name and its like count.
 */
package com.valvivo.itradeent.bean.card;

import java.io.Serializable;

public class CardTag implements Serializable {

    /**
     * likes : 1
     * tag_id : 1
     * tag_name : str
     */

    private String likes;
    private String tag_id;
    private String tag_name;

    /**
     * The like count is a string, as the sample shows, so it must be parsed before any arithmetic.
     */
    public String getLikes() {
        return likes;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
