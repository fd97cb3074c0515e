/*
 * Wraps one boolean flag, false until set, as a serializable value.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class ArticleShare implements Serializable {
    private boolean isShareArticleWithPhone;

    public boolean isShareArticleWithPhone() {
        return isShareArticleWithPhone;
    }

    public void setShareArticleWithPhone(boolean shareArticleWithPhone) {
        // The parameter name differs from the field, so no this. prefix is needed.
        isShareArticleWithPhone = shareArticleWithPhone;
    }
}
