/*
 * Describes one document record with names, type values, several URL variants and two Boolean
 * flags, linked to another record by finance_id. Each field has a plain getter and setter that
 * store and return the reference unchanged. Nothing is validated or derived, so the English and
 * PDF-viewer URLs are independent values that must each be set. toString builds a text form from
 * the stored values.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class TrdInvestment_Required_Documents implements Serializable {
    private String created_at;
    /**
     * date_format is kept as text beside created_at, and this class never applies it to
     * created_at, so any formatting happens in callers.
     */
    private String date_format;
    private String document_name;
    private String document_type;
    /**
     * Four URL fields exist: document_url, english_document_url and their pdf_viewer_ variants.
     * Setting one never fills another, so a caller wanting a fallback must choose it itself.
     */
    private String document_url;
    private String en_name;
    private String english_document_url;
    private String file_type;
    private String finance_id;
    private String id;
    private String investor_type;
    /**
     * is_can_share and need_mapped are Boolean wrappers, so each may be null; if
     * (doc.getIs_can_share()) then throws NullPointerException, while Boolean.TRUE.equals(...)
     * treats null as false.
     */
    private Boolean is_can_share;
    private Boolean need_mapped;
    private String pdf_viewer_document_url;
    private String pdf_viewer_english_document_url;
    /**
     * sort_order is text, so sorting documents by it directly puts "10" before "2".
     */
    private String sort_order;

    public String getCreated_at() {
        return created_at;
    }

    public String getDate_format() {
        return date_format;
    }

    public String getDocument_name() {
        return document_name;
    }

    public String getDocument_type() {
        return document_type;
    }

    public String getDocument_url() {
        return document_url;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getEnglish_document_url() {
        return english_document_url;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getFinance_id() {
        return finance_id;
    }

    public String getId() {
        return id;
    }

    public String getInvestor_type() {
        return investor_type;
    }

    /**
     * Returns the wrapper, never a default; null comes back if the flag was never set or was set
     * to null.
     */
    public Boolean getIs_can_share() {
        return is_can_share;
    }

    public Boolean getNeed_mapped() {
        return need_mapped;
    }

    public String getPdf_viewer_document_url() {
        return pdf_viewer_document_url;
    }

    public String getPdf_viewer_english_document_url() {
        return pdf_viewer_english_document_url;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate_format(String date_format) {
        this.date_format = date_format;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    public void setDocument_type(String document_type) {
        this.document_type = document_type;
    }

    public void setDocument_url(String document_url) {
        this.document_url = document_url;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setEnglish_document_url(String english_document_url) {
        this.english_document_url = english_document_url;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setFinance_id(String finance_id) {
        this.finance_id = finance_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvestor_type(String investor_type) {
        this.investor_type = investor_type;
    }

    public void setIs_can_share(Boolean is_can_share) {
        this.is_can_share = is_can_share;
    }

    public void setNeed_mapped(Boolean need_mapped) {
        this.need_mapped = need_mapped;
    }

    public void setPdf_viewer_document_url(String pdf_viewer_document_url) {
        this.pdf_viewer_document_url = pdf_viewer_document_url;
    }

    public void setPdf_viewer_english_document_url(String pdf_viewer_english_document_url) {
        this.pdf_viewer_english_document_url = pdf_viewer_english_document_url;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    /**
     * The two flags, together with finance_id, id, investor_type and sort_order, print without
     * quotes; the other text fields it prints are quoted.
     */
    @Override
    public String toString() {
        return "TrdInvestment_Required_Documents{" +
                "created_at='" + created_at + '\'' +
                ", date_format='" + date_format + '\'' +
                ", document_name='" + document_name + '\'' +
                ", document_type='" + document_type + '\'' +
                ", document_url='" + document_url + '\'' +
                ", en_name='" + en_name + '\'' +
                ", english_document_url='" + english_document_url + '\'' +
                ", finance_id=" + finance_id +
                ", id=" + id +
                ", investor_type=" + investor_type +
                ", is_can_share=" + is_can_share +
                ", need_mapped=" + need_mapped +
                ", pdf_viewer_document_url='" + pdf_viewer_document_url + '\'' +
                ", pdf_viewer_english_document_url='" + pdf_viewer_english_document_url + '\'' +
                ", sort_order=" + sort_order +
                '}';
    }
}
