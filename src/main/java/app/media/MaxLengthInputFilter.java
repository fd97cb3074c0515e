/*
 * Keeps an editable text within maxLength characters, cutting input that is too long and showing a
 * toast whenever input has to be cut or dropped.
 */
package app.media;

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
        // available is the room left once the replaced range is taken out. For example, maxLength
        // 10 with dest length 8, replacing 2 characters with 5: available = 10 - (8 - 2) = 4,
        // which is less than 5, so the toast shows and only the first 4 are kept.
        int available = maxLength - (dest.length() - (dend - dstart));
        int input = end - start;
        boolean over = available < input;
        if (over) {
            AppUtils.showToast("字数限制" + maxLength + "字以内");
         }
        if (available <= 0) {
            return "";
        } else if (available >= input) {
            // null tells the framework to accept the source as typed.
            return null;
        } else {
            return source.subSequence(start, start + available);
        }
    }
}
