/*
 * Describes one statement record as flat properties: identifiers, channel and company fields,
 * timestamps kept as text, a currency plus a list of currencies, a document URL, and integer codes
 * for product, status and type. There is no behaviour beyond getters and setters, so any meaning
 * of the integer codes lives in the code that reads them. A new instance holds null in reference
 * fields, 0 in int fields and false in boolean fields until setters run.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class is Serializable and declares no serialVersionUID. The runtime therefore computes the
 * id from the class shape, and that id changes whenever a field is added or removed, which stops
 * older serialized copies from loading.
 */
public class StatementBean implements Serializable{
    private String channel_advisor_id;
    private String channel_id;
    private String company_name;
    private String confirm_at;
    private String created_at;
    private String created_by;
    /**
     * This list is kept apart from the single currency field. Neither setter touches the other
     * field, so the two can disagree, and each caller decides which one to read.
     */
    private ArrayList<String> currencies;
    private String currency;
    /**
     * This id is an int, unlike the String id below. An unset value and a real 0 therefore look
     * the same.
     */
    private int ff_statement_id;
    private String id;
    private boolean if_push_notice;
    /**
     * The boolean getters add the is prefix to names that already start with is or if, giving
     * isIs_read and isIf_push_notice. JavaBeans introspection reads these as the properties
     * is_read and if_push_notice.
     */
    private boolean is_read;
    private String settle_at;
    private String statement_doc_url;
    private String statement_month;
    private int statement_product;
    private int statement_status;
    private int statement_type;
    private String title;
    private String updated_at;
    private String updated_by;

    public String getChannel_advisor_id() {
        return channel_advisor_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getConfirm_at() {
        return confirm_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this bean.
     */
    public ArrayList<String> getCurrencies() {
        return currencies;
    }

    public String getCurrency() {
        return currency;
    }

    public int getFf_statement_id() {
        return ff_statement_id;
    }

    public String getId() {
        return id;
    }

    public String getSettle_at() {
        return settle_at;
    }

    public String getStatement_doc_url() {
        return statement_doc_url;
    }

    public String getStatement_month() {
        return statement_month;
    }

    public int getStatement_product() {
        return statement_product;
    }

    public int getStatement_status() {
        return statement_status;
    }

    public int getStatement_type() {
        return statement_type;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public boolean isIf_push_notice() {
        return if_push_notice;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public void setChannel_advisor_id(String channel_advisor_id) {
        this.channel_advisor_id = channel_advisor_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setConfirm_at(String confirm_at) {
        this.confirm_at = confirm_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCurrencies(ArrayList<String> currencies) {
        this.currencies = currencies;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFf_statement_id(int ff_statement_id) {
        this.ff_statement_id = ff_statement_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIf_push_notice(boolean if_push_notice) {
        this.if_push_notice = if_push_notice;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public void setSettle_at(String settle_at) {
        this.settle_at = settle_at;
    }

    public void setStatement_doc_url(String statement_doc_url) {
        this.statement_doc_url = statement_doc_url;
    }

    public void setStatement_month(String statement_month) {
        this.statement_month = statement_month;
    }

    public void setStatement_product(int statement_product) {
        this.statement_product = statement_product;
    }

    public void setStatement_status(int statement_status) {
        this.statement_status = statement_status;
    }

    public void setStatement_type(int statement_type) {
        this.statement_type = statement_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }
}
