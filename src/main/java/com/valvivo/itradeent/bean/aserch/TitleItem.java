/*
 * Pairs a title with a tag id and presents it as a SearchItem; the fields are public, so they can
 * be read or changed directly as well as through the accessors.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;

public class TitleItem implements Serializable,SearchItem{

    /**
     * title
     */

    public String title;
    public String tag_id;

    public TitleItem(String title, String tag_id) {
        this.title = title;
        this.tag_id = tag_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Always reports tab type 0 for this kind of item.
     */
    @Override
    public int getTabType() {
        return 0;
    }
}
