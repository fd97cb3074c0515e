/*
 * Carries one app visibility change for observers: whether the app is shown, the simple class name
 * of the activity that reported it, and optional clipboard text.
 */
package com.dalmevan.base;

import java.io.Serializable;

public class AppHiedChangeValue implements Serializable {
    private boolean isShow;

    private String actClassSimpleName;

    /**
     * Null unless setCopyText is called; BaseActivity.onResume sets it from the clipboard.
     */
    private String copyText;

    public AppHiedChangeValue(boolean isShow, String simpleName) {
        this.isShow = isShow;
        this.actClassSimpleName = simpleName;
    }

    public String getActClassSimpleName() {
        return actClassSimpleName;
    }

    public String getCopyText() {
        return copyText;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setActClassSimpleName(String actClassSimpleName) {
        this.actClassSimpleName = actClassSimpleName;
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
