/*
 * Groups notices into seven categories: activity, announcement, business, order, product, report
 * and system. Each category has a list of Notice_List entries and a matching unread count. The
 * lists and counts are independent fields, and nothing here keeps a count equal to the unread
 * items in its list. The class is Serializable, which works only if each list and its Notice_List
 * elements can be serialized too.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, the JVM computes one from the class shape, so adding or
 * removing a field changes it.
 */
public class NoticeBank implements Serializable{
    /**
     * Each list setter keeps the caller's list object and each getter returns that same object, so
     * changes made on either side are shared.
     */
    private List<Notice_List> activity_notice_list;
    private List<Notice_List> announcement_notice_list;
    private List<Notice_List> business_notice_list;
    private List<Notice_List> order_notice_list;
    private List<Notice_List> product_notice_list;
    private List<Notice_List> report_notice_list;
    private List<Notice_List> system_notice_list;
    /**
     * Counts pair with lists by shortened names: acti with activity, announ with announcement,
     * prod with product and sys with system. They are strings, so totalling "3" and "2" needs
     * parsing to reach 5; plain concatenation gives "32".
     */
    private String un_read_acti_notice_num;
    private String un_read_announ_notice_num;
    private String un_read_business_notice_num;
    private String un_read_order_notice_num;
    private String un_read_prod_notice_num;
    private String un_read_report_notice_num;
    private String un_read_sys_notice_num;


    public List<Notice_List> getActivity_notice_list() {
        return activity_notice_list;
    }

    public List<Notice_List> getAnnouncement_notice_list() {
        return announcement_notice_list;
    }

    public List<Notice_List> getBusiness_notice_list() {
        return business_notice_list;
    }

    public List<Notice_List> getOrder_notice_list() {
        return order_notice_list;
    }

    public List<Notice_List> getProduct_notice_list() {
        return product_notice_list;
    }

    public List<Notice_List> getReport_notice_list() {
        return report_notice_list;
    }

    public List<Notice_List> getSystem_notice_list() {
        return system_notice_list;
    }

    public String getUn_read_acti_notice_num() {
        return un_read_acti_notice_num;
    }

    public String getUn_read_announ_notice_num() {
        return un_read_announ_notice_num;
    }

    public String getUn_read_business_notice_num() {
        return un_read_business_notice_num;
    }

    public String getUn_read_order_notice_num() {
        return un_read_order_notice_num;
    }

    public String getUn_read_prod_notice_num() {
        return un_read_prod_notice_num;
    }

    public String getUn_read_report_notice_num() {
        return un_read_report_notice_num;
    }

    public String getUn_read_sys_notice_num() {
        return un_read_sys_notice_num;
    }

    public void setActivity_notice_list(List<Notice_List> activity_notice_list) {
        this.activity_notice_list = activity_notice_list;
    }

    public void setAnnouncement_notice_list(List<Notice_List> announcement_notice_list) {
        this.announcement_notice_list = announcement_notice_list;
    }

    public void setBusiness_notice_list(List<Notice_List> business_notice_list) {
        this.business_notice_list = business_notice_list;
    }

    public void setOrder_notice_list(List<Notice_List> order_notice_list) {
        this.order_notice_list = order_notice_list;
    }

    public void setProduct_notice_list(List<Notice_List> product_notice_list) {
        this.product_notice_list = product_notice_list;
    }

    public void setReport_notice_list(List<Notice_List> report_notice_list) {
        this.report_notice_list = report_notice_list;
    }

    public void setSystem_notice_list(List<Notice_List> system_notice_list) {
        this.system_notice_list = system_notice_list;
    }

    public void setUn_read_acti_notice_num(String un_read_acti_notice_num) {
        this.un_read_acti_notice_num = un_read_acti_notice_num;
    }

    public void setUn_read_announ_notice_num(String un_read_announ_notice_num) {
        this.un_read_announ_notice_num = un_read_announ_notice_num;
    }

    public void setUn_read_business_notice_num(String un_read_business_notice_num) {
        this.un_read_business_notice_num = un_read_business_notice_num;
    }

    public void setUn_read_order_notice_num(String un_read_order_notice_num) {
        this.un_read_order_notice_num = un_read_order_notice_num;
    }

    public void setUn_read_prod_notice_num(String un_read_prod_notice_num) {
        this.un_read_prod_notice_num = un_read_prod_notice_num;
    }

    public void setUn_read_report_notice_num(String un_read_report_notice_num) {
        this.un_read_report_notice_num = un_read_report_notice_num;
    }

    public void setUn_read_sys_notice_num(String un_read_sys_notice_num) {
        this.un_read_sys_notice_num = un_read_sys_notice_num;
    }

    @Override
    public String toString() {
        return "NoticeBank{" +
                "activity_notice_list=" + activity_notice_list +
                ", announcement_notice_list=" + announcement_notice_list +
                ", order_notice_list=" + order_notice_list +
                ", product_notice_list=" + product_notice_list +
                ", system_notice_list=" + system_notice_list +
                ", un_read_acti_notice_num='" + un_read_acti_notice_num + '\'' +
                ", un_read_announ_notice_num='" + un_read_announ_notice_num + '\'' +
                ", un_read_order_notice_num='" + un_read_order_notice_num + '\'' +
                ", un_read_prod_notice_num='" + un_read_prod_notice_num + '\'' +
                ", un_read_sys_notice_num='" + un_read_sys_notice_num + '\'' +
                '}';
    }
}
