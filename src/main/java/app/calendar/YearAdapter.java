/*
 * Adapter that shows one YearView per CalendarDate item. Each view is created by reflection from
 * the class config names and set up with config in its holder, so setConfig must be called before
 * the list lays out any item. Binding passes the item's year and month, then the adapter-wide
 * values from setYearMonth.
 */
package app.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.YearView;

public final class YearAdapter extends ContextRecyclerAdapter<CalendarDate> {
    private CalendarConfig config;
    private int year;
    private int month;

    public YearAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        YearView yearView = null;
        try {
            // The configured class needs a public constructor taking a Context; any failure is
            // printed and leaves yearView null.
            yearView = (YearView) config.getYearViewClass().getConstructor(Context.class).newInstance(this.context);
            // -1 is MATCH_PARENT, so each year view fills the list in both directions.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -1);
            yearView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            yearView = null;
        }

        return new YearAdapter.YearViewHolder(yearView, config);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, CalendarDate data, int position) {
        YearAdapter.YearViewHolder targetView = (YearAdapter.YearViewHolder) holder;
        targetView.yearView.c(data.getYear(), data.getMonth());
        targetView.yearView.e(this.year, this.month);
    }

    /**
     * Applies to every item, but only views bound after this call see the new values.
     */
    public final void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public final void setConfig(CalendarConfig config) {
        this.config = config;
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public YearView yearView;

        public YearViewHolder(View view, CalendarConfig config) {
            super(view);
            this.yearView = (YearView) view;
            // Setup happens once per holder, so a config set later does not reach holders already
            // created.
            this.yearView.setup(config);
        }
    }
}
