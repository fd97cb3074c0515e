/*
 * Holds a client list page like ClientBody, but with private fields and without its
 * open_account_num and to_be_trans counts. It carries ClientList entries, archive and build counts
 * as Strings, a last-page flag and a page size, and each accessor only reads or assigns its field.
 */
package com.valvivo.itradeent.bean;

import com.prinotor.itrade.api.bean.jsonbean.ClientList;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientMember implements Serializable{
    private ArrayList<ClientList> userlist;

    public ArrayList<ClientList> getUserlist() {
        return userlist;
    }

    public void setUserlist(ArrayList<ClientList> userlist) {
        this.userlist = userlist;
    }
    
    private String build_archives_num;
    private String to_be_build_num;

    public String getBuild_archives_num() {
        return build_archives_num;
    }

    public String getBuild_num() {
        return build_num;
    }

    public String getPage_size() {
        return page_size;
    }

    public String getTo_be_build_num() {
        return to_be_build_num;
    }

    public String getTo_build_archives_num() {
        return to_build_archives_num;
    }

    /**
     * Returns false when never set, so an unset response reads as not the last page.
     */
    public boolean isIs_last_page() {
        return is_last_page;
    }

    public void setBuild_archives_num(String build_archives_num) {
        this.build_archives_num = build_archives_num;
    }

    public void setBuild_num(String build_num) {
        this.build_num = build_num;
    }

    public void setIs_last_page(boolean is_last_page) {
        this.is_last_page = is_last_page;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setTo_be_build_num(String to_be_build_num) {
        this.to_be_build_num = to_be_build_num;
    }

    public void setTo_build_archives_num(String to_build_archives_num) {
        this.to_build_archives_num = to_build_archives_num;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows; they read
     * null or false until set.
     */
    private String to_build_archives_num;
    private String build_num;
    private boolean is_last_page;
    private String page_size;
    
}
