/*
 * One page of group-chat list results: the ChatGroupListBean entries of the page plus
 * is_last_page, which reports whether more pages remain.
 */
package com.dalmevan.chat.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatGroupBean implements Serializable {
    /**
     * 获取群聊列表
     */
    public ArrayList<ChatGroupListBean> chat_group_vo_list;
    public boolean is_last_page;

    public ArrayList<ChatGroupListBean> getChat_group_vo_list() {
        return chat_group_vo_list;
    }

    /**
     * The getter name applies the boolean "is" prefix to a field already named is_last_page.
     */
    public boolean isIs_last_page() {
        return is_last_page;
    }

    public void setChat_group_vo_list(ArrayList<ChatGroupListBean> chat_group_vo_list) {
        this.chat_group_vo_list = chat_group_vo_list;
    }

    public void setIs_last_page(boolean is_last_page) {
        this.is_last_page = is_last_page;
    }
}
