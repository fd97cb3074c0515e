/*
 * Groups a download URL, a QR code URL and a Share_Info object behind plain accessors. Because the
 * class is Serializable, an instance can only be serialized if the Share_Info it holds is
 * serializable too.
 */
package com.valvivo.itradeent.bean;

import com.dalmevan.itrade_bean.base.Share_Info;

import java.io.Serializable;

public class ShareAPP implements Serializable {
	private String app_download_url;
	private String qr_code_url;
	private Share_Info share_info;
	public String getApp_download_url() {
		return app_download_url;
	}
	public String getQr_code_url() {
		return qr_code_url;
	}
	public Share_Info getShare_info() {
		return share_info;
	}
	public void setApp_download_url(String app_download_url) {
		this.app_download_url = app_download_url;
	}
	public void setQr_code_url(String qr_code_url) {
		this.qr_code_url = qr_code_url;
	}
	public void setShare_info(Share_Info share_info) {
		this.share_info = share_info;
	}


}
