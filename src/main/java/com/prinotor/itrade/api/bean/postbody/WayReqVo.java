/*
 * Holds an advisor id and two flags, email and msg; both flags are primitive booleans that read
 * false until set.
 */
package com.prinotor.itrade.api.bean.postbody;

public class WayReqVo {

    private String advisor_id;
    private boolean email;
    private boolean msg;

    public String getAdvisor_id() {
        return this.advisor_id;
    }

    public boolean isEmail() {
        return this.email;
    }

    public boolean isMsg() {
        return this.msg;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public void setMsg(boolean msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Prints advisor_id quoted and both flags bare, as in WayReqVo{advisor_id='a1',
        // email=true, msg=false}.
        return "WayReqVo{advisor_id='" + this.advisor_id + '\'' + ", email=" + this.email + ", msg=" + this.msg + '}';
    }
}
