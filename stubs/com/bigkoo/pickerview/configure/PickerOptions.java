// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served on Maven Central):
// the settings a builder hands to the picker it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentTitle;
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public int textColorCancel;
    public int textColorConfirm;
    /** Colour of the picked row's text (0: the default). */
    public int textColorCenter;
    /** Colour of the lines around the picked row (0: the default). */
    public int dividerColor;
    /** Text size of the columns in sp (0: the default). */
    public int textSizeContent;
    /** Which time columns show: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Unit shown after the numbers of each time column (year, month, day, hours, minutes, seconds). */
    public String[] timeLabels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
