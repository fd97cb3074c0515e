/*
 * Screens each edit to a text field so the value stays a decimal number with at most two digits
 * after the point. filter returns null to accept the edit, an empty string to drop typed text, or
 * a replacement. The checks run in order: deletion, allowed characters, the point and
 * decimal-place rules, then a parse of the resulting text.
 */
package app.dialog;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框 小数过滤器
 * 
 */
public class DecimalInputFilter implements InputFilter {

    public static final int MAX_AMOUNT = 500;
    public static final int MAX_DECIMAL_DIGITS = 2; // 小数点后最大位数
    private static final String DECIMAL_POINT = "."; // 小数点
    public Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    public DecimalInputFilter() {}

    @Override
    public CharSequence filter(CharSequence sourceText, int sourceStart, int sourceEnd, Spanned destText, int destStart,
                               int destEnd) {
        String sourceStr = sourceText.toString();
        String destStr = destText.toString();

        // 删除操作：删除首位且第二位为小数点时补"0"
        if (TextUtils.isEmpty(sourceStr)) {
            // For a deletion, returning "" keeps the deletion. Removing the leading digit of "5.3"
            // instead returns "0", giving "0.3" rather than ".3".
            return (0 == destStart && destStr.indexOf(DECIMAL_POINT) == 1) ? "0" : "";
        }
        Matcher matcher = numberPattern.matcher(sourceText);
        // destStr 包含小数点
        if (destStr.contains(DECIMAL_POINT)) {
            if (!matcher.matches()) {
                return "";
            } else {
                // 不能输入两次点
                if (DECIMAL_POINT.equals(sourceStr)) {
                    return "";
                }
                // 小数点后保留MAX_DECIMAL_DIGITS位
                int index = destStr.indexOf(DECIMAL_POINT);
                // len counts the point plus the digits after it. For "12.34" the point is at 2 and
                // len is 3, so typing after the point is refused, while "12.3" (len 2) still takes
                // one more digit.
                int len = destStr.trim().length() - index;
                if (len > MAX_DECIMAL_DIGITS && destStart > index) {
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // 限制开头为 "."直接显示成"0."，0直接不显示
                if (DECIMAL_POINT.equals(sourceText) && destStart == 0) {
                    return "0.";
                } else if ("0".equals(sourceText) && destStart == 0) {
                    return "";
                }
            }
        }

        // Splices the edit into the current text and parses it, so pasting "1.2" into "3.4" to
        // give "3.41.2" is dropped.
        String result = destStr.substring(0, destStart) + sourceStr + destStr.substring(destEnd, destStr.length());
        try {
            Double.parseDouble(result);
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
