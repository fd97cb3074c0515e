/*
 * Formats pie chart values: a slice whose PieEntry has a non-empty label shows that label, and
 * otherwise the value is shown with thousands grouping and one decimal, so 1234.56 becomes
 * "1,234.6".
 */
package app.dialog2;

import com.github.mikephil.charting.utils.ViewPortHandler;

import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieValueFormatter implements IValueFormatter {
    public DecimalFormat formatter = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler eventMessage) {
        PieEntry rawEntry = (PieEntry) entry;
        if (rawEntry != null && !TextUtils.isEmpty(rawEntry.getLabel()))
            return rawEntry.getLabel();

        return formatter.format(value);
    }
}
