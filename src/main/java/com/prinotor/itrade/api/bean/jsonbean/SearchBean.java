/*
 * Carries two lists for a search screen: history entries as HistorySearch objects and hot entries
 * as plain strings. The getters return the stored lists themselves, not copies.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchBean implements Serializable {
    private ArrayList<HistorySearch> history_search_list;
    private ArrayList<String> hot_search_list;

    public ArrayList<HistorySearch> getHistory_search_list() {
        return history_search_list;
    }

    public ArrayList<String> getHot_search_list() {
        return hot_search_list;
    }

    public void setHistory_search_list(
            ArrayList<HistorySearch> history_search_list) {
        this.history_search_list = history_search_list;
    }

    public void setHot_search_list(ArrayList<String> hot_search_list) {
        this.hot_search_list = hot_search_list;
    }
}
