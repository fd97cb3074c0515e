/*
 * Generic page of history messages: a list of items of type T, a flag set on the final page, and
 * two string ids returned with the page, each held as a plain bean field.
 */
package com.dalmevan.msgbody;

import java.util.ArrayList;

public class HistoryMsg<T> {
    /**
     * The list is stored and returned by reference, so changes made through it show on both sides.
     */
    private ArrayList<T> internal_message_list;
    private boolean is_last_page;
    private String last_doc_id;
    private String last_id;

    public ArrayList<T> getInternal_message_list() {
        return internal_message_list;
    }

    public String getLast_doc_id() {
        return last_doc_id;
    }

    public String getLast_id() {
        return last_id;
    }

    public boolean isIs_last_page() {
        return is_last_page;
    }

    public void setInternal_message_list(ArrayList<T> internal_message_list) {
        this.internal_message_list = internal_message_list;
    }

    public void setIs_last_page(boolean is_last_page) {
        this.is_last_page = is_last_page;
    }

    public void setLast_doc_id(String last_doc_id) {
        this.last_doc_id = last_doc_id;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }
}
