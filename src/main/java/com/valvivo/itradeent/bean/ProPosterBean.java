/*
 * Pairs a list of ProPoster entries with an is_last_page flag. The list is null and the flag false
 * until set, and both list accessors pass the stored reference straight through without copying.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 投顾资料 - 海报
 */

public class ProPosterBean implements Serializable {

    private ArrayList<ProPoster> finance_poster_list;
    private boolean is_last_page;

    public ArrayList<ProPoster> getFinance_poster_list() {
        return finance_poster_list;
    }

    public boolean isIs_last_page() {
        return is_last_page;
    }

    public void setFinance_poster_list(ArrayList<ProPoster> finance_poster_list) {
        this.finance_poster_list = finance_poster_list;
    }

    public void setIs_last_page(boolean is_last_page) {
        this.is_last_page = is_last_page;
    }
}
