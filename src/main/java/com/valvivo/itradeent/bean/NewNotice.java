/*
 * Groups notice entries into a main list and a top list, plus an unread total kept as a String;
 * nothing links the total to the entries' own counts.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewNotice implements Serializable {


    public ArrayList<NewNoticeList> list;

    public ArrayList<NewNoticeList> getList() {
        return list;
    }

    public void setList(ArrayList<NewNoticeList> list) {
        this.list = list;
    }

    public ArrayList<NewNoticeList> getTop_list() {
        return top_list;
    }

    public void setTop_list(ArrayList<NewNoticeList> top_list) {
        this.top_list = top_list;
    }

    public String getTotal_un_read_num() {
        return total_un_read_num;
    }

    public void setTotal_un_read_num(String total_un_read_num) {
        this.total_un_read_num = total_un_read_num;
    }

    /**
     * Like list, this field is public, so it can be read or replaced without the accessors.
     */
    public ArrayList<NewNoticeList> top_list;

    private String total_un_read_num;
}
