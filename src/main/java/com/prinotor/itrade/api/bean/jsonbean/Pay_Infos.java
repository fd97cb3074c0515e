/*
 * Holds one payment record as text: account, name and pay type, a remark, a link, an identifier, a
 * finance identifier, and creation and update times. Accessors read or write single fields with no
 * checks, and toString prints every field in declaration order.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class Pay_Infos implements Serializable{

    private String account;
    private String created_at;
    private String finance_id;
    /**
     * id and finance_id are separate strings; nothing here ties the record to a finance entry
     * beyond storing that value.
     */
    private String id;
    private String name;
    private String pay_type;
    private String remark;
    private String updated_at;
    private String url;

    public String getAccount() {
        return account;
    }

    public String getCreated_at() {
        return created_at;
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

    public String getPay_type() {
        return pay_type;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUrl() {
        return url;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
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

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, and a null field prints as 'null'. That reads
        // the same as the four-letter text null, so the output cannot tell the two apart.
        return "Pay_Infos{" +
                "account='" + account + '\'' +
                ", created_at='" + created_at + '\'' +
                ", finance_id='" + finance_id + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", remark='" + remark + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
