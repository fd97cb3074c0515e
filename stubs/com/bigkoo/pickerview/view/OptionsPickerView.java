// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served on Maven Central):
// up to three linked option columns (the second column lists the entries of the first column's pick, the third
// those of the second's); confirm hands back the three positions.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = addColumn();
        wheel2 = addColumn();
        wheel3 = addColumn();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option1 = newVal;
                option2 = 0;
                option3 = 0;
                refreshLinked();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option2 = newVal;
                option3 = 0;
                refreshLinked();
            }
        });
        wheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option3 = newVal;
            }
        });
        refresh();
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        refresh();
    }

    private void refresh() {
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillColumn(wheel1, labels(options1Items), option1);
        if (options1Items != null && !options1Items.isEmpty()) {
            // A selection set before the items is kept until they come.
            option1 = wheel1.getValue();
        }
        refreshLinked();
    }

    private void refreshLinked() {
        List<T> second = options2Items != null && option1 < options2Items.size() ? options2Items.get(option1) : null;
        fillColumn(wheel2, labels(second), option2);
        option2 = second == null || second.isEmpty() ? 0 : wheel2.getValue();
        List<T> third = null;
        if (options3Items != null && option1 < options3Items.size()) {
            List<List<T>> thirds = options3Items.get(option1);
            third = thirds != null && option2 < thirds.size() ? thirds.get(option2) : null;
        }
        fillColumn(wheel3, labels(third), option3);
        option3 = third == null || third.isEmpty() ? 0 : wheel3.getValue();
    }

    /**
     * Each entry shows only its own text, and this view never reads the column labels; the real
     * picker also shows the labels that the builder's setLabels sets beside each column.
     */
    private List<String> labels(List<T> items) {
        List<String> labels = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                labels.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return labels;
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, option2, option3, v);
        }
    }
}
