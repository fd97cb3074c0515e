/*
 * Restricts an edit field to a non-negative decimal with at most two digits after the point. An
 * insertion is rejected by returning "" and otherwise kept or rewritten. Each insertion first
 * passes character checks, then the spliced result must parse as a double.
 */
package app.dialog2;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    public static final int MAX_DECIMAL_DIGITS = 2;
    public static final int MAX_LENGTH = 500;

    public  Pattern NUMBER_PATTERN = Pattern.compile("([0-9]|\\.)*");
    private static final String DECIMAL_POINT = ".";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceStr = source.toString();
        String destStr = dest.toString();


        // 如果是删除，直接通过
        if(TextUtils.isEmpty(sourceStr)){
            // Deleting the leading digit of a value like "5.25" returns "0" as the replacement,
            // leaving "0.25" instead of ".25".
            if (dstart==0 && destStr.indexOf(".") == 1){
                return "0";
            }

            return "";
        }
        Matcher matcher = NUMBER_PATTERN.matcher(source);
        // 小数点不能为首位，不能重复输入小数点，小数点后保留两位
        if (destStr.contains(DECIMAL_POINT)) {//已经存在小数点的情况下，只能输入数字
            if (!matcher.matches()){
                return "";
            } else {
                if (DECIMAL_POINT.contentEquals(source)) {//已经存在小数点的情况下，不能再输入小数点
                    return "";
                }
                // 判断两位小数点
                int index = destStr.indexOf(DECIMAL_POINT);
                // 判断完整度
                if ((destStr.trim().length() - index ) > MAX_DECIMAL_DIGITS){
                    // 控制小数位
                    if (dstart > index){
                        return "";
                    }
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // A point typed at the start becomes "0.", and a leading "0" is refused.
                if (DECIMAL_POINT.contentEquals(source) && dstart == 0) { //首字符不能输入小数点
                    return "0" + DECIMAL_POINT;
                }
                // 控制000.的情况
                if ("0".equals(source) && dstart == 0) { //首字符不能输入0
                    return "";
                }

            }
        }

        try {
            // Splices the source in at dstart. A paste such as "1.2.3" passes the character checks
            // but fails parsing, so it is dropped.
            Double.parseDouble(destStr.substring(0, dstart) + sourceStr + destStr.substring(dstart, destStr.length()));//尝试计算变幻
        } catch (Exception ignore) {
            return "";
        }

        return sourceStr;
    }
}
