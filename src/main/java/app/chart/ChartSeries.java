/*
 * Holds one chart line's values as strings, along with its name and colours. getMaxValue turns
 * those values into a y-axis ceiling rounded up to a multiple of ten. The setters return the
 * object so calls can be chained.
 */
package app.chart;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Random;

// 一条折线的数据
public class ChartSeries {

    public static final int DEFAULT_COUNT = 8;
    public ArrayList<String> data;   // y坐标数据的值
    public String name;    // 线条名称
    public int minScale = 10;
    public int color = Color.parseColor("#ff0000");    // 线条颜色
    public int highlightColor = Color.parseColor("#ff0000");    // 选中时的颜色

    /**
     * With no arguments the series gets the placeholder name and eight random values from 0 to
     * 199.
     */
    public ChartSeries() {
        this.name = "无数据";
        if (data != null && data.size() > 0) {
            return;
        }
        Random rand = new Random();
        data = new ArrayList<>();
        for (int j = 0; j < DEFAULT_COUNT; j++) {
            data.add(String.valueOf(rand.nextInt(200)));
        }

    }

    /**
     * The given name and list end up replacing the placeholder ones, and the caller's list object
     * is the one kept.
     */
    public ChartSeries(String name, ArrayList<String> data) {
        this.name = "无数据";
        if (this.data == null || this.data.size() <= 0) {
            Random rand = new Random();
            this.data = new ArrayList<>();
            for (int j = 0; j < DEFAULT_COUNT; j++) {
                this.data.add(String.valueOf(rand.nextInt(200)));
            }
        }
        this.name = name;
        this.data = data;
    }


    /**
     * Starts from 10, so an empty list, or one whose values are all at or below 10, gives 10. A
     * value that fails to parse counts as 0.
     */
    public int getMaxValue() {
        double maxValue = 10;
        for (String value : data) {
            double val = 0;
            try {
                val = Double.valueOf(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (val > maxValue) {
                maxValue = val;
            }
        }
        // Rounds up to the next multiple of ten: 123 becomes 130, 10.5 becomes 20, and 120 stays
        // 120.
        if ((maxValue % 10) != 0) {
            maxValue = ((int) ((Math.floor(maxValue / 10) + 1))) * 10;
        }

        return (int) maxValue;
    }

    public ChartSeries setColor(int color) {
        this.color = color;
        return this;
    }

    public ChartSeries setHighlightColor(int color) {
        this.highlightColor = color;
        return this;
    }

    public ChartSeries setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return "ChartSeries{" +
                "name='" + name + '\'' +
                ", data=" + data +
                '}';
    }
}
