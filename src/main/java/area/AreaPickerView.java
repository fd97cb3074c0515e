package area;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Three-level area picker shown at the bottom of the screen: a row of tabs with the names
 * chosen so far and the list of the level being picked. Picking at the first or second level
 * tells the listener (which loads that place's children when needed and then shows the next
 * level); picking at the third level, or at a level whose next one is empty, confirms.
 */
public class AreaPickerView extends AppCompatDialog {

    /**
     * What the picker tells its screen. Screens name the two calls differently; each default
     * hands on to the next name, so whichever pair a screen overrides is called.
     */
    public interface AreaSelectListener {
        /** A first-level (one index) or second-level (two indexes) place was picked. */
        default void onPositionChanged(int... indexes) {
            onAreaChanged(indexes);
        }

        default void onAreaChanged(int... indexes) {
            onSelectChanged(indexes);
        }

        default void onSelectChanged(int... indexes) {
        }

        /** The pick is complete: two or three indexes. */
        default void onConfirm(int... indexes) {
            onAreaSelected(indexes);
        }

        default void onAreaSelected(int... indexes) {
        }
    }

    private final List<AreaItem> items;
    private AreaSelectListener listener;
    /** The index picked at each level, -1 where none. */
    private final int[] selected = {-1, -1, -1};
    private int level;

    private final TextView[] tabs = new TextView[3];
    private final ListView listView;
    private final ArrayAdapter<String> adapter;

    public AreaPickerView(Context context, int themeResId, List<AreaItem> items) {
        super(context, themeResId);
        this.items = items == null ? new ArrayList<AreaItem>() : items;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(12);
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setPadding(pad, pad, pad, pad);
            tab.setTextSize(15);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab);
        }
        root.addView(tabRow);

        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPicked(position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showLevel(0);
    }

    public void setAreaSelectListener(AreaSelectListener listener) {
        this.listener = listener;
    }

    public void setOnAreaSelectListener(AreaSelectListener listener) {
        this.listener = listener;
    }

    public void setListener(AreaSelectListener listener) {
        this.listener = listener;
    }

    /** Restores the indexes of an earlier pick (null or empty: start at the first level). */
    public void setSelect(int[] indexes) {
        Arrays.fill(selected, -1);
        int deepest = 0;
        if (indexes != null) {
            for (int i = 0; i < indexes.length && i < selected.length; i++) {
                selected[i] = indexes[i];
                deepest = i;
            }
        }
        while (deepest > 0 && levelList(deepest) == null) {
            deepest--;
        }
        showLevel(deepest);
    }

    public void setSelection(int[] indexes) {
        setSelect(indexes);
    }

    public void setSelectedIndexes(int[] indexes) {
        setSelect(indexes);
    }

    public void setSelectedOptions(int[] indexes) {
        setSelect(indexes);
    }

    /** Shows the places under the first-level place at position (its children are loaded). */
    public void showSecondLevel(int position) {
        selected[0] = position;
        AreaItem first = itemAt(items, position);
        if (first == null || isEmpty(first.getChildren())) {
            confirm(1);
            return;
        }
        showLevel(1);
    }

    /** Shows the places under the second-level place at position (its children are loaded). */
    public void showThirdLevel(int position) {
        selected[1] = position;
        AreaItem first = itemAt(items, selected[0]);
        AreaItem second = first == null ? null : itemAt(first.getChildren(), position);
        if (second == null || isEmpty(second.getChildren())) {
            confirm(2);
            return;
        }
        showLevel(2);
    }

    public void refreshFirstLevel(int position) {
        showSecondLevel(position);
    }

    public void refreshSecondLevel(int position) {
        showThirdLevel(position);
    }

    public void refreshCities(int position) {
        showSecondLevel(position);
    }

    public void refreshDistricts(int position) {
        showThirdLevel(position);
    }

    /** The index picked at each level so far. */
    public int[] getSelected() {
        return selected.clone();
    }

    public int getLevel() {
        return level;
    }

    private void onPicked(int position) {
        selected[level] = position;
        for (int i = level + 1; i < selected.length; i++) {
            selected[i] = -1;
        }
        if (level == 2) {
            confirm(3);
        } else {
            updateTabs();
            if (listener != null) {
                listener.onPositionChanged(Arrays.copyOf(selected, level + 1));
            }
        }
    }

    private void confirm(int count) {
        int[] indexes = Arrays.copyOf(selected, count);
        if (listener != null) {
            listener.onConfirm(indexes);
        }
        dismiss();
    }

    private void showLevel(int newLevel) {
        List<AreaItem> list = levelList(newLevel);
        if (list == null) {
            return;
        }
        level = newLevel;
        adapter.clear();
        for (AreaItem item : list) {
            adapter.add(item.getName());
        }
        adapter.notifyDataSetChanged();
        if (selected[level] >= 0 && selected[level] < list.size()) {
            listView.setSelection(selected[level]);
        }
        updateTabs();
    }

    /** The places shown at a level, or null when the level above has no pick or no children. */
    private List<AreaItem> levelList(int forLevel) {
        List<AreaItem> list = items;
        for (int i = 0; i < forLevel; i++) {
            AreaItem item = itemAt(list, selected[i]);
            if (item == null || item.getChildren() == null) {
                return null;
            }
            list = item.getChildren();
        }
        return list;
    }

    private void updateTabs() {
        List<AreaItem> list = items;
        for (int i = 0; i < tabs.length; i++) {
            AreaItem item = list == null ? null : itemAt(list, selected[i]);
            boolean reachable = i == 0 || levelList(i) != null;
            if (item != null) {
                tabs[i].setText(item.getName());
            } else {
                tabs[i].setText("请选择");
            }
            tabs[i].setVisibility(reachable ? View.VISIBLE : View.GONE);
            tabs[i].setTextColor(i == level ? Color.parseColor("#00AAFF") : Color.parseColor("#333333"));
            list = item == null ? null : item.getChildren();
        }
    }

    private static AreaItem itemAt(List<AreaItem> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
