/*
 * Describes one document in the product_book_documents list of TrdParticulars, holding its names,
 * type, share flag and several URL variants as plain fields. Each accessor reads or writes one
 * field with no parsing, so created_at, date_format and sort_order stay strings for the caller to
 * interpret.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so changing its fields changes the computed value and
 * breaks reading copies serialized before the change. It is also held inside the serializable
 * TrdParticulars, which needs it to be serializable.
 */
public class TrdProduct_Book_Documents implements Serializable {




    private String created_at;
    private String date_format;
    private String document_name;
    private String document_type;
    private String document_url;
    private String en_name;
    private String english_document_url;
    private String finance_id;
    private String id;
    private String investor_type;
    /**
     * is_can_share and need_mapped are boxed Booleans, so they are null when never set. Test them
     * with Boolean.TRUE.equals rather than by unboxing, to avoid NullPointerException.
     */
    private Boolean is_can_share; //是否可以分享
    private Boolean need_mapped;
    /**
     * The document URLs sit in four independent fields; setting one does not fill or update any
     * other.
     */
    private String pdf_viewer_document_url;
    private String pdf_viewer_english_document_url;
    /**
     * sort_order is a string, so ordering documents by it without parsing puts "10" before "2".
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

    public String getFinance_id() {
        return finance_id;
    }

    public String getId() {
        return id;
    }

    public String getInvestor_type() {
        return investor_type;
    }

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

    @Override
    public String toString() {
        // Quotes most string fields but prints finance_id, id, investor_type and sort_order
        // without quotes, so an empty value in one of those shows as nothing between the
        // separators.
        return "TrdProduct_Book_Documents{" +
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
