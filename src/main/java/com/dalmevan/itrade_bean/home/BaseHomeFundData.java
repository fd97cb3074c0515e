/*
 * Bundles four lists for a fund home view: fund entries as BeanHomeFundList, selection entries as
 * BeanHomeFundPublic, and two BeanAction lists for account opening and buttons. Each list is
 * stored and returned by reference, with no copying and no default other than null.
 */
package com.dalmevan.itrade_bean.home;

import com.dalmevan.itrade_bean.base.BeanAction;
import com.dalmevan.itrade_bean.home.fund_public.BeanHomeFundList;
import com.dalmevan.itrade_bean.home.fund_public.BeanHomeFundPublic;

import java.util.List;

/**
 * 基础数据
 */
public class BaseHomeFundData {
    private List<BeanHomeFundList> fund_op_vos;
    /**
     * open_account_list and button_vo_list share the BeanAction type, so swapping their setters
     * still compiles but mixes up the two groups.
     */
    private List<BeanAction> open_account_list;
    private List<BeanHomeFundPublic> selection_vos;
    private List<BeanAction> button_vo_list;

    public List<BeanAction> getButton_vo_list() {
        return button_vo_list;
    }

    public List<BeanHomeFundList> getFund_op_vos() {
        return fund_op_vos;
    }

    public List<BeanAction> getOpen_account_list() {
        return open_account_list;
    }


    public List<BeanHomeFundPublic> getSelection_vos() {
        return selection_vos;
    }

    public void setButton_vo_list(List<BeanAction> button_vo_list) {
        this.button_vo_list = button_vo_list;
    }

    public void setFund_op_vos(List<BeanHomeFundList> fund_op_vos) {
        this.fund_op_vos = fund_op_vos;
    }

    public void setOpen_account_list(List<BeanAction> open_account_list) {
        this.open_account_list = open_account_list;
    }

    public void setSelection_vos(List<BeanHomeFundPublic> selection_vos) {
        this.selection_vos = selection_vos;
    }
}
