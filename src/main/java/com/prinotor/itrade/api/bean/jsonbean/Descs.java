/*
 * Holds one named description entry tied to a finance record through finance_id, with a sort key
 * and creation and update times, all kept as text.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * 产品详情数据
 */

public class Descs implements Serializable{

    private String created_at;
    private String finance_desc;
    /**
     * finance_id is the only link to the owning finance record; nothing here checks that it is set
     * or that the record exists.
     */
    private String finance_id;
    private String id;
    private String name;
    /**
     * sort is text, so ordering by it without parsing is lexical: "10" comes before "9".
     */
    private String sort;
    /**
     * Both time fields are raw text with no format check.
     */
    private String update_at;

    public String getCreated_at() {
        return created_at;
    }

    public String getFinance_desc() {
        return finance_desc;
    }

    public String getFinance_id() {
        return finance_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSort() {
        return sort;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFinance_desc(String finance_desc) {
        this.finance_desc = finance_desc;
    }

    public void setFinance_id(String finance_id) {
        this.finance_id = finance_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    /**
     * Prints all seven fields, each quoted, so unset values appear as 'null'.
     */
    @Override
    public String toString() {
        return "Descs{" +
                "created_at='" + created_at + '\'' +
                ", finance_desc='" + finance_desc + '\'' +
                ", finance_id='" + finance_id + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", sort='" + sort + '\'' +
                ", update_at='" + update_at + '\'' +
                '}';
    }
}
