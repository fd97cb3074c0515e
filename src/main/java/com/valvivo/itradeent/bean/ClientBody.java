/*
 * Holds one page of client results, a list of ClientList entries, together with several count
 * fields and paging markers. The fields are public, so callers can read or write them directly as
 * well as through the getters and setters. Those accessors only read or assign. Counts and
 * page_size are Strings and must be parsed before any arithmetic.
 */
package com.valvivo.itradeent.bean;

import com.prinotor.itrade.api.bean.jsonbean.ClientList;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientBody implements Serializable{

    /**
     * Holds ClientList from the api bean package; the getter returns this same list, so edits to
     * it change this object.
     */
    public ArrayList<ClientList> userlist;

    public ArrayList<ClientList> getUserlist() {
        return userlist;
    }

    public void setUserlist(ArrayList<ClientList> userlist) {
        this.userlist = userlist;
    }

    public String build_archives_num;
    public String to_be_build_num;
    public String to_be_trans;
    public String to_build_archives_num;

    public String open_account_num;
    public String build_num;
    /**
     * Reads false until set, so a page whose flag was never supplied looks as if more pages
     * follow.
     */
    public boolean is_last_page;
    public String page_size;

    public String getBuild_archives_num() {
        return build_archives_num;
    }

    public String getBuild_num() {
        return build_num;
    }

    public String getOpen_account_num() {
        return open_account_num;
    }

    public String getPage_size() {
        return page_size;
    }

    public String getTo_be_build_num() {
        return to_be_build_num;
    }

    public String getTo_be_trans() {
        return to_be_trans;
    }

    public String getTo_build_archives_num() {
        return to_build_archives_num;
    }


    /**
     * Named isIs_last_page because the field already begins with is_.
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

    public void setOpen_account_num(String open_account_num) {
        this.open_account_num = open_account_num;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setTo_be_build_num(String to_be_build_num) {
        this.to_be_build_num = to_be_build_num;
    }

    public void setTo_be_trans(String to_be_trans) {
        this.to_be_trans = to_be_trans;
    }

    public void setTo_build_archives_num(String to_build_archives_num) {
        this.to_build_archives_num = to_build_archives_num;
    }

	
}
