/*
 * Groups four lists: three of BaseActionBean (author_list, banner_list and top_button_list) and
 * one of ActItemBean (recommend_live). Each list is stored and returned by reference with no
 * copying or null checks, so an unset list reads null. Unlike the classes in the base package, it
 * does not implement Serializable, so Java serialization of an instance fails with
 * NotSerializableException.
 */
package com.prinotor.itrade.api.bean.jsonbean.study;

import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.prinotor.itrade.api.bean.jsonbean.base.BaseActionBean;

import java.util.List;

public class StudyIndexVo {

    private List<BaseActionBean> author_list;
    private List<BaseActionBean> banner_list;
    private List<ActItemBean> recommend_live;
    private List<BaseActionBean> top_button_list;

    public List<BaseActionBean> getAuthor_list() {
        return author_list;
    }

    public List<BaseActionBean> getBanner_list() {
        return banner_list;
    }

    public List<ActItemBean> getRecommend_live() {
        return recommend_live;
    }

    public List<BaseActionBean> getTop_button_list() {
        return top_button_list;
    }

    public void setAuthor_list(List<BaseActionBean> author_list) {
        this.author_list = author_list;
    }

    public void setBanner_list(List<BaseActionBean> banner_list) {
        this.banner_list = banner_list;
    }

    public void setRecommend_live(List<ActItemBean> recommend_live) {
        this.recommend_live = recommend_live;
    }

    public void setTop_button_list(List<BaseActionBean> top_button_list) {
        this.top_button_list = top_button_list;
    }
}
