/*
 * Second level of the home fund listing: a tag name paired with the list of TradiongListBean
 * entries filed under it, both plain fields with pass-through accessors.
 */
package com.dalmevan.itrade_bean.home.fund_public;

import com.prinotor.itrade.api.bean.jsonbean.TradiongListBean;

import java.util.List;

public class BeanHomeFundListSecond {
          private List<TradiongListBean> fund_item_list;
          private String tag_name;

    public List<TradiongListBean> getFund_item_list() {
        return fund_item_list;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setFund_item_list(List<TradiongListBean> fund_item_list) {
        this.fund_item_list = fund_item_list;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
