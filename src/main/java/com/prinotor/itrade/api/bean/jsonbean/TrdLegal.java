/*
 * Plain Serializable record for one legal document: its name and type, a main and an English URL
 * plus PDF-viewer variants of both, sharing and mapping flags, a sort key and an int type. Every
 * field has its own getter and setter and nothing is checked or derived. An instance is filled
 * either field by field after the no-argument constructor or, for the name and type alone, through
 * the two-argument constructor. toString is the only method that reads several fields at once.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class TrdLegal implements Serializable{

    private String created_at;
    private String date_format;
    private String document_name;
    private String document_type;

    private String document_url;
    private String en_name;
    private String english_document_url;
    private String file_type;
    private String finance_id;
    private String id;
    private String investor_type;
    /**
     * Boxed Boolean, so this flag has three states: null when never set, which callers must check
     * before unboxing into a boolean, as well as true and false.
     */
    private Boolean is_can_share;
    private Boolean need_mapped;
    /**
     * Unlike the other URL fields, this pair holds PDF-viewer addresses for the main and the
     * English document. Both are kept apart from document_url and english_document_url and nothing
     * here links them.
     */
    private String pdf_viewer_document_url;
    private String pdf_viewer_english_document_url;
    /**
     * Held as text, so ordering by this value as a string puts "10" before "9". Any numeric
     * ordering needs parsing first.
     */
    private String sort_order;

    /**
     * Primitive int, so it reads 0 until it is set either by setType or by the two-argument
     * constructor.
     */
    private int type;

    /**
     * Has to be written out because the class also declares the two-argument constructor. Without
     * it Java supplies no default constructor, and creating an empty instance to fill by setters
     * would fail to compile.
     */
    public TrdLegal() {
    }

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

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the label TrdLegal_Documents_Usa rather than the class name. It leaves out
        // file_type and type, and prints finance_id, id, investor_type and sort_order without
        // quotes while the other strings are quoted. A null field shows as null.
        return "TrdLegal_Documents_Usa{" +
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

    /**
     * Sets only document_name and type. Every other String and both Booleans stay null, so getters
     * such as getDocument_url return null on an instance built this way.
     */
    public TrdLegal(String document_name,int type) {
        this.document_name = document_name;
        this.type=type;
    }



}
