package app.dialog2;

import viewport.EventMessage;

import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

import formatter.ValueFormatter;

public class PieValueFormatter implements ValueFormatter {
    public DecimalFormat formatter = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, EventMessage eventMessage) {
        PieEntry rawEntry = (PieEntry) entry;
        if (rawEntry != null && !TextUtils.isEmpty(rawEntry.getLabel()))
            return rawEntry.getLabel();

        return formatter.format(value);
    }
}
