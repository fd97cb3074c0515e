/*
 * Holds one stored search as an id and a search_term, both strings, with getters and setters and
 * no toString override.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class HistorySearch implements Serializable{

private String id;
private String search_term;

    public String getId() {
        return id;
    }

    public String getSearch_term() {
        return search_term;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSearch_term(String search_term) {
        this.search_term = search_term;
    }
}
