/*
 * Caps a text field at maxLength characters, cutting short or dropping input that would exceed it
 * and showing a toast when that happens.
 */
package app.dialog;

import android.text.InputFilter;
import android.text.Spanned;

import app.links.AppUtils;

public class MaxLengthInputFilter implements InputFilter {
    private int maxLength;

    public MaxLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced range is gone. With maxLength 10, an 8-character
        // field and 5 typed characters, keep is 2, so only the first 2 are inserted.
        int keep = maxLength - (dest.length() - (dend - dstart));
        final int fixlen = end - start;
        if (keep < fixlen) {
            AppUtils.showToast("字数限制" + maxLength + "字以内");
        }

        if (keep <= 0) {
            return "";
        } else if (keep >= fixlen) {
            return null;
        } else {
            return source.subSequence(start, start + keep);
        }
    }
}
