/*
 * Serializable record of one fund document: its name, url, file type, fund id, own id and update
 * time, all held as Strings.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class FundFile implements Serializable{
		private String doc_name;
		private String doc_url;
		private String file_type;
		/**
		 * Both ids and updated_at are plain Strings, so no number or date parsing happens here.
		 * Sorting or comparing them works on text unless the caller parses them first.
		 */
		private String fund_id;
		private String id;
		private String updated_at;

	public String getDoc_name() {
		return doc_name;
	}

	public String getDoc_url() {
		return doc_url;
	}

	public String getFile_type() {
		return file_type;
	}

	public String getFund_id() {
		return fund_id;
	}

	public String getId() {
		return id;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	public void setDoc_name(String doc_name) {
		this.doc_name = doc_name;
	}

	public void setDoc_url(String doc_url) {
		this.doc_url = doc_url;
	}

	public void setFile_type(String file_type) {
		this.file_type = file_type;
	}

	public void setFund_id(String fund_id) {
		this.fund_id = fund_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

}
