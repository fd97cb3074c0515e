/*
 * Serializable wrapper for a list of TagList entries; the getter returns the stored list itself,
 * which is null until set.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchTagList implements Serializable {
    private ArrayList<TagList> search_tag_list;

    public ArrayList<TagList> getSearch_tag_list() {
        return search_tag_list;
    }

    public void setSearch_tag_list(ArrayList<TagList> search_tag_list) {
        this.search_tag_list = search_tag_list;
    }
}
