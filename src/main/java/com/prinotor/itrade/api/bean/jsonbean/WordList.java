/*
 * Wraps two lists of strings. The setters store the given list reference without copying and the
 * getters return it, so edits made through either side show up in both.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class WordList implements Serializable {
    private List<String> hotCity;
    private List<String> hotKey;

    public List<String> getHotCity() {
        return hotCity;
    }

    public List<String> getHotKey() {
        return hotKey;
    }

    public void setHotCity(List<String> hotCity) {
        this.hotCity = hotCity;
    }

    public void setHotKey(List<String> hotKey) {
        this.hotKey = hotKey;
    }

}
