/*
 * Base list adapter whose subclasses report which positions are group header rows.
 */
package adapters;

import android.widget.BaseAdapter;

/**
 * 带分组标题行的列表适配器
 */
public abstract class SelectableAdapter extends BaseAdapter {


    public abstract boolean isHeaderPosition(int position);
}
