/*
 * Carries the seven string fields of a pay order between the server's JSON and the pay request,
 * readable by both Gson and fastjson; being Serializable lets it travel in an Intent or Bundle.
 */
package prinotor.com.admini.ittade.wxapi;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The WeChat-pay order the server prepares (weixinAppPay, addMemberOrderByWx...): the fields of
 * the SDK's PayReq. "package" is a Java keyword, so that field is packageValue here.
 */
public class WeixinPayJson implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * A String like every field here, so a missing key leaves it null rather than 0.
     */
    private String timestamp;
    /**
     * Both annotations map the JSON key "package" to this field, one for each library; without
     * either, that library would leave packageValue null when it parses the order.
     */
    @SerializedName("package")
    @JSONField(name = "package")
    private String packageValue;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
