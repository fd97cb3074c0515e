/*
 * Draws a line, filled-line or grouped-bar chart of ChartSeries values against a row of x-axis
 * labels, with a five-band dashed grid, y-axis values and an optional legend. setData stores the
 * series and labels and calls computeLayout, which turns the view size, paddings and largest value
 * into column centres, grid line heights and a pixel-per-unit scale. onSizeChanged repeats that
 * layout with the real size. onDraw then reads those shared fields through drawContent, which
 * draws axes and labels and then hands off to drawBars or drawLines by chartType. Until setData
 * has supplied labels, only a centred placeholder message is drawn.
 */
package com.lanbemex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.chart.ChartSeries;

import prinotor.com.admini.ittade.R;

public class ChartView extends View implements View.OnTouchListener {
        /**
         * Fallback size used for layout until onSizeChanged supplies the real one, for example
         * when setData runs from the one-argument constructor.
         */
        private int viewWidth = 694;
    private int viewHeight = 245;

    /**
     * Plot insets in pixels. When the view is inflated from XML, initPaints replaces all four with
     * the attribute values, using 0 for any attribute that is absent.
     */
    private int paddingLeft = 58;
    private int paddingTop = 47;
    private int paddingBottom = 47;
    private int paddingRight = 53;

    private int keyTextSize = 10;
    private int strokeWidth = 10;
    private boolean showLegend = false;
    private boolean showPoints = false;

    private boolean smooth = false;

    /**
     * Set by computeLayout: columnWidth is the plot width split evenly across the columns, and
     * gridStep is one fifth of the plot height.
     */
    private int columnWidth;
    private int gridStep;

    private ArrayList<String> xLabels;
    /**
     * Centre x of each column, and the y of the six horizontal grid lines with the bottom line
     * first; computeLayout rebuilds both.
     */
    private ArrayList<Integer> xPositions;
    private ArrayList<Integer> yPositions;

    /**
     * Pixels per data unit, so a value v is plotted at viewHeight - paddingBottom - valueScale *
     * v.
     */
    private float valueScale;
    private ArrayList<ChartSeries> series;
    private String label;

    private Paint textPaint;
    private Paint gridPaint;

    /**
     * Top of the y axis. setData sets it to at least 10, so valueScale never divides by zero.
     */
    public int maxValue = 0;

    private Type chartType = Type.LINE;


    /**
     * A view inflated this way has no data and shows the placeholder until setData is called.
     */
    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
    }

    public ChartView(Context context) {
        super(context);
        initPaints(null);
        // Fills in default data (one empty series and labels 0 to 7) so a view created in code has
        // a layout straight away.
        setData(null, null);
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
    }

    //compute the sub-points for the smooth line for given point
    private Point[] computeControlPoints(ArrayList<Point> list, int i) {
        // Control points for the cubic segment from point i to point i+1. The first control point
        // leaves point i along the direction from i-1 to i+1, scaled by 0.2. The second reaches
        // i+1 along the direction from i to i+2. At either end, the segment itself stands in for
        // the missing neighbour. The list must hold at least two points. For (0,0),(10,10),(20,0)
        // and i=0 this gives (2,2) and (6,10).
        float x1;
        float y1;
        if (i < 1) {
            x1 = list.get(0).x + (list.get(1).x - list.get(0).x) * 0.2f;
            y1 = list.get(0).y + (list.get(1).y - list.get(0).y) * 0.2f;
        } else {
            x1 = list.get(i).x + (list.get(i + 1).x - list.get(i - 1).x) * 0.2f;
            y1 = list.get(i).y + (list.get(i + 1).y - list.get(i - 1).y) * 0.2f;
        }
        float x2;
        float y2;
        // True when i+2 would run past the end, that is when the segment ends at the last point;
        // the incoming tangent then uses only the final segment.
        if (i > list.size() - 3) {
            int last = list.size() - 1;
            x2 = list.get(last).x - (list.get(last).x - list.get(last - 1).x) * 0.2f;
            y2 = list.get(last).y - (list.get(last).y - list.get(last - 1).y) * 0.2f;
        } else {
            x2 = list.get(i + 1).x - (list.get(i + 2).x - list.get(i).x) * 0.2f;
            y2 = list.get(i + 1).y - (list.get(i + 2).y - list.get(i).y) * 0.2f;
        }
        // at local extremes keep the tangent flat so the curve does not overshoot
        float endY = isPeak(list, i + 1) ? list.get(i + 1).y : y2;
        float startY = isPeak(list, i) ? list.get(i).y : y1;
        return new Point[]{new Point(x1, startY), new Point(x2, endY)};
    }

    /**
     * Mutable float pair used for plotted positions and control points. It is a non-static inner
     * class, so each instance holds a reference to its ChartView.
     */
    public class Point {
        public Point(float x, float y) {
            super();
            this.x = x;
            this.y = y;
        }

        public float x, y;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Each measure spec's size is used whatever its mode, so wrap_content takes the largest
        // size the parent allows.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(w, h);
    }

    /**
     * True for an interior point whose y is at least both neighbours' y or at most both. Valleys
     * and flat runs therefore count too, and the first and last points never qualify.
     */
    private boolean isPeak(ArrayList<Point> ps, int i) {
        return (i - 1 >= 0) && (i + 1 < ps.size())
                && ((ps.get(i).y >= Math.max(ps.get(i - 1).y, ps.get(i + 1).y))
                || ps.get(i).y <= Math.min(ps.get(i - 1).y, ps.get(i + 1).y));
    }

    private void drawContent(Canvas canvas) {
        // These resets undo the dash effect and right alignment that the previous frame left on
        // the shared paints.
        gridPaint.setPathEffect(null);
        gridPaint.setColor(Color.parseColor("#d8d8d8"));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // These lists stay null until setData runs, for example after the XML constructor.
        if (xLabels == null || xLabels.size() == 0 || xPositions == null || xPositions.size() == 0 || yPositions == null || yPositions.size() == 0) {
            canvas.drawText("暂无数据",viewWidth/2f,viewHeight/2f,textPaint);
            return;
        }

        //取要显示的下表（根据传入的数据进行覆盖）
        String showColumn = getShowColumn();
        // A non-empty index list means the labels would overlap, so only the listed columns get
        // labels; a null result labels every column. split drops the trailing empty piece left by
        // the final comma. The catch stops labelling at the first index that fails to parse.
        if (!TextUtils.isEmpty(showColumn)) {
            String[] columns = showColumn.split(",");
            try {
                for (String column : columns) {
                    Integer integer = Integer.valueOf(column);
                    if (xLabels.size() > integer) {
                        // The label baseline sits two thirds of the bottom padding above the
                        // bottom edge, in integer pixels: a padding of 47 gives viewHeight - 31.
                        canvas.drawText(xLabels.get(integer),
                                xPositions.get(integer), viewHeight - paddingBottom * 2 / 3, textPaint);//底部数值
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            for (int j = 0; j < xPositions.size(); j++) {
                if (xLabels.size() > j) {
                    canvas.drawText(xLabels.get(j),
                            xPositions.get(j), viewHeight - paddingBottom * 2 / 3, textPaint);//底部数值
                }
            }
        }

        //坐标系（点横线 都在这里画）
        gridPaint.setPathEffect(null);

        //绘制最底下的实线
        canvas.drawLine(paddingLeft, yPositions.get(0), viewWidth - paddingRight, yPositions.get(0), gridPaint);//最底部的直线

        // Every grid line above the bottom one is dashed, 8 px on and 8 px off.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));//设置虚线

        for (int i = 1; i < yPositions.size(); i++) {
            //绘制虚线
            canvas.drawLine(paddingLeft, yPositions.get(i), viewWidth - paddingRight, yPositions.get(i), gridPaint);//横线
        }

        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < yPositions.size(); i++) {
            // Y-axis values use integer math with the multiplication first: maxValue 10 gives 0,
            // 2, 4, 6, 8, 10, and maxValue 7 gives 0, 1, 2, 4, 5, 7. Each value is right aligned
            // 10 px left of the plot and 10 px below its grid line.
            canvas.drawText((maxValue * i / 5 + 0) + "", paddingLeft - 10, yPositions.get(i) + 10, textPaint);//区间显示参数
        }

        if (!TextUtils.isEmpty(label)) {
            // The label is right aligned just left of the plot, 10 px above the top inset.
            canvas.drawText(label, paddingLeft - 10, paddingTop - 10, textPaint);
        }

        //绘制图例
        if (showLegend) {
            drawLegend(canvas);
        }
        // RECT draws bars. LINE and LINE_AREA both go through drawLines, which fills only for
        // LINE_AREA.
        if (chartType == Type.RECT) {
            drawBars(canvas);
        } else {
            drawLines(canvas);
        }
    }

    /**
     * Entries run right to left from the plot's right edge. Each name is right aligned at x, then
     * x moves left by the name's width. A 10 px square in the series colour is drawn ending 3 px
     * before the name, and x moves a further 18 px for the next entry. Text size is fixed at 10
     * px, not keyTextSize.
     */
    private void drawLegend(Canvas canvas) {
        int x = viewWidth - paddingRight;
        int y = paddingTop - 10;
        for (ChartSeries serie : series) {
            Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTextSize(10);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(serie.color);
            canvas.drawText(serie.name, x, y, mTextPaint);
            x = x - ChartView.measureTextWidth(mTextPaint, serie.name);
            mTextPaint.setColor(serie.color);
            mTextPaint.setStyle(Paint.Style.FILL);
            Rect mRect = new Rect(x - 13, y - 8, x - 3, y + 2);
            canvas.drawRect(mRect, mTextPaint);
            x = x - 18;
        }
    }

    /**
     * draw line chart
     * @param canvas the canvas
     */
    private void drawLines(Canvas canvas) {
        for (ChartSeries serie : series) {
            Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setAntiAlias(true);
            linePaint.setColor(serie.color);
            ArrayList<String> value = serie.data;
            ArrayList<Point> tmpPoints = new ArrayList<Point>();
            for (int i = 0; i < value.size(); i++) {
                float tmpDate = Float.valueOf(value.get(i));
                // With height 245, paddings of 47 and maxValue 10, valueScale is 15.1, so the
                // value 5 maps to y 122.5. Point i uses column i's centre, which exists because
                // the column count covers the longest series.
                float tmpY = (float) (viewHeight - (paddingBottom + valueScale * tmpDate));
                tmpPoints.add(new Point(xPositions.get(i), tmpY));
            }

            if (tmpPoints.size() == 0) {
                continue;
            }

            Path path=new Path();
            path.moveTo(tmpPoints.get(0).x,tmpPoints.get(0).y);
            for(int i=1;i<tmpPoints.size();i++)
            {
                if(smooth) {
                    // Segment i-1 to i bends through the control points computed for index i-1, so
                    // the curve still passes through every data point.
                    Point[] controlPoints = computeControlPoints(tmpPoints, i - 1);
                    path.cubicTo(controlPoints[0].x, controlPoints[0].y, controlPoints[1].x, controlPoints[1].y, tmpPoints.get(i).x, tmpPoints.get(i).y);
                }
                else
                    path.lineTo(tmpPoints.get(i).x,tmpPoints.get(i).y);
            }

            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(strokeWidth);

            if(chartType == Type.LINE_AREA) {//填充折线下方区域
                // The fill closes along the axis between the first and last column centres,
                // whatever the series' own length.
                path.lineTo(xPositions.get(xPositions.size() - 1), viewHeight - paddingBottom);
                path.lineTo(xPositions.get(0), viewHeight - paddingBottom);
                path.close();

                linePaint.setStyle(Paint.Style.FILL);
                // The fill fades down the view from the series colour to the highlight colour at
                // alpha 126.
                int color = Color.argb(126,Color.red(serie.highlightColor),Color.green(serie.highlightColor),Color.blue(serie.highlightColor));
                linePaint.setShader(new LinearGradient(0, 0, 0, viewHeight,
                        new int[]{serie.color, color},
                        null, Shader.TileMode.REPEAT));
            }
            canvas.drawPath(path, linePaint);
            // Clearing the shader lets the data points below be drawn in the solid series colour.
            linePaint.setShader(null);

            if (showPoints) {//绘制数据点
                linePaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < tmpPoints.size(); i++) {
                    canvas.drawCircle(tmpPoints.get(i).x, tmpPoints.get(i).y, 3, linePaint);
                }
            }
        }
    }

    private void drawBars(Canvas canvas) {
        // Two thirds of each column is shared among the series, in integer pixels; setData always
        // leaves at least one series, so the divisor is never zero. For example, columnWidth 72
        // with two series gives 48 / 2 = 24.
        int columnW = columnWidth*2/3 / series.size();
        // With an even count, even-indexed series go left of the column centre and odd ones go
        // right, pairing outward. For columnW 20 and centre 100, four series cover 80 to 100, 100
        // to 120, 60 to 80 and 120 to 140.
        if(series.size()%2 == 0)
        {
            for (int j = 0; j < series.size(); j++) {
                Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPointPaint.setAntiAlias(true);
                mPointPaint.setStyle(Paint.Style.FILL);
                ChartSeries serie = series.get(j);

                mPointPaint.setColor(serie.color);
                ArrayList<String> value = serie.data;
                ArrayList<Point> tmpPoints = new ArrayList<Point>();
                for (int i = 0; i < value.size(); i++) {
                    float tmpDate = Float.valueOf(value.get(i));
                    float tmpY = (float) (viewHeight - (paddingBottom + valueScale * tmpDate));
                    if(j%2 ==0) {
                        tmpPoints.add(new Point(xPositions.get(i) - columnW * (j / 2 + 1), tmpY));
                    }
                    else
                        tmpPoints.add(new Point(xPositions.get(i)+columnW*(j/2),tmpY));
                }

                if (tmpPoints.size() != 0) {
                    Path path = new Path();
                    for (int i = 0; i < tmpPoints.size(); i++) {
                        if(i<0)
                            continue;
                        // Each bar runs from its value down to the axis. The radii round only the
                        // top-left and top-right corners, by a quarter of the bar width with
                        // integer division.
                        RectF rect = new RectF(tmpPoints.get(i).x, tmpPoints.get(i).y, tmpPoints.get(i).x + columnW, viewHeight - paddingBottom);
                        float[] radii = {columnW/4,columnW/4,columnW/4,columnW/4,0,0,0,0};
                        path.addRoundRect(rect,radii, Path.Direction.CW);
                    }
                    // The gradient spans the whole view height, so a bar's colours depend on where
                    // it sits on screen rather than on its own extent.
                    mPointPaint.setShader(new LinearGradient(0, 0, 0, viewHeight,
                            new int[]{serie.color,serie.highlightColor},
                            null, Shader.TileMode.REPEAT));
                    canvas.drawPath(path, mPointPaint);

                }
            }
        }
        else {
            // With an odd count, series 0 is centred on the column and the rest alternate right
            // then left. For columnW 20 and centre 100, three series cover 90 to 110, 110 to 130
            // and 70 to 90.
            for (int j = 0; j < series.size(); j++) {
                Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPointPaint.setStyle(Paint.Style.FILL);
                mPointPaint.setAntiAlias(true);
                ChartSeries serie = series.get(j);
                mPointPaint.setColor(serie.color);
                ArrayList<String> value = serie.data;
                ArrayList<Point> tmpPoints = new ArrayList<Point>();
                for (int i = 0; i < value.size(); i++) {
                    float tmpDate = Float.valueOf(value.get(i));
                    float tmpY = (float) (viewHeight - (paddingBottom + valueScale * tmpDate));
                    if (j % 2 == 0) {
                        tmpPoints.add(new Point(xPositions.get(i) - columnW / 2 - columnW * (j / 2), tmpY));
                    } else
                        tmpPoints.add(new Point(xPositions.get(i) + columnW / 2 + columnW * (j / 2), tmpY));
                }

                if (tmpPoints.size() != 0) {
                    Path path = new Path();
                    for (int i = 0; i < tmpPoints.size(); i++) {
                        if (i < 0)
                            continue;
                        RectF rect = new RectF(tmpPoints.get(i).x, tmpPoints.get(i).y, tmpPoints.get(i).x + columnW, viewHeight - paddingBottom);
                        float[] radii = {columnW/4,columnW/4,columnW/4,columnW/4,0,0,0,0};
                        path.addRoundRect(rect,radii, Path.Direction.CW);
                    }
                    mPointPaint.setShader(new LinearGradient(0, 0, 0, viewHeight,
                            new int[]{serie.color,serie.highlightColor},
                            null, Shader.TileMode.REPEAT));
                    canvas.drawPath(path, mPointPaint);
                }
            }
        }
    }

    /**
     * 计算文字宽度
     * @param textPaint 用于测量的画笔
     * @param str 要测量的文字
     * @return 各字符宽度向上取整后的总和
     */
    public static int measureTextWidth(Paint textPaint, String str) {
        // Each character's width is rounded up before summing, so the result can exceed the width
        // of the whole string: widths 5.2 and 6.1 give 13. Null or empty text gives 0.
        int width = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            textPaint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                width += (int) Math.ceil(widths[j]);
            }
        }
        return width;
    }

    /**
     * Chooses which x labels to draw. Label widths from getTextBounds are summed and compared with
     * the plot width less one column. If they fit, null is returned and every label is drawn.
     * Otherwise count = ceil(total / room), and every (columns / count)-th index is listed. For
     * example, 12 columns of 48 px on a 583 px plot leave 535 px, so 900 px of text gives count 2,
     * step 6 and "0,6,".
     */
    private String getShowColumn() {
        String s = null;
        int allTextWidth = 0;
        for (String xLabel : xLabels) {
            Rect rect = new Rect();
            String showText = xLabel;
            textPaint.getTextBounds(showText,0,showText.length(),rect);
            allTextWidth += rect.width();
        }

        int sumTextWidth = viewWidth - paddingLeft - paddingRight;//可用总宽
        int actualGap = sumTextWidth - columnWidth;//实际占用宽度
        if (allTextWidth >= actualGap) {
            StringBuffer stringBuffer = new StringBuffer();
            int count = (int) Math.ceil(allTextWidth*1f/actualGap);
            // A step of at least 1 keeps the loop moving when count exceeds the number of columns.
            int step = count > 0 ? Math.max(1, xPositions.size()/count) : 1;
            for (int i = 0; i < xPositions.size(); i += step) {
                if (i < xPositions.size()) {
                }
                stringBuffer.append(i + ",");//底部显示的下标
            }
            s = stringBuffer.toString();
        }
        return s;
    }

    /**
     * Attributes are read before the paints are built because the grid stroke width and the text
     * size come from them.
     */
    private void initPaints(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.ChartView);
            paddingLeft = a
                    .getDimensionPixelSize(R.styleable.ChartView_padding_left, 0);
            paddingTop = a.getDimensionPixelSize(R.styleable.ChartView_padding_top, 0);
            paddingBottom = a.getDimensionPixelSize(
                    R.styleable.ChartView_padding_bottom, 0);
            paddingRight = a.getDimensionPixelSize(
                    R.styleable.ChartView_padding_right, 0);
            keyTextSize = a
                    .getDimensionPixelSize(R.styleable.ChartView_keyTextSize, 0);
            strokeWidth = a.getDimensionPixelSize(R.styleable.ChartView_stokeWidth, 0);

            a.recycle();
        }

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#d8d8d8"));
        // Grid lines share strokeWidth with the series lines.
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        gridPaint = mPaint;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#B1B3B8"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(keyTextSize);
    }

    /**
     * Does nothing without labels, leaving earlier positions in place. Every division except
     * valueScale is integer. With the default 694 by 245 size and 8 columns, columnWidth is 72,
     * the x centres are 94, 166 and so on, gridStep is 30, and the grid lines sit at 198, 168,
     * 138, 108, 78 and 48. The top line therefore lies just below y 47, where maxValue plots.
     */
    private void computeLayout(int columns) {
        if(xLabels == null || xLabels.size() == 0)
            return;

        //数值缩放系数
        valueScale = (float) (viewHeight - paddingTop - paddingBottom)
                / (float) (maxValue );

        //每一列的宽度
        columnWidth = (viewWidth - paddingLeft - paddingRight) / (columns);

        //分区步间宽度
        gridStep = (viewHeight - paddingTop - paddingBottom)
                / 5;

        //X轴 - 每列数值的x轴数据
        xPositions = new ArrayList<Integer>();
        for (int i = 0; i < columns; i++) {//x轴的位置
            xPositions.add(paddingLeft + columnWidth * i+columnWidth/2);
        }

        yPositions = new ArrayList<Integer>();
        for (int i = 0; i <= 5; i++) {//y轴的位置
            yPositions.add((viewHeight - paddingBottom) - gridStep * i);//Y轴
        }
    }

    /**
     * Null or empty series become one default ChartSeries, and null or empty labels become "0" to
     * "7", so the layout always has columns. maxValue restarts at 10 and rises to the largest
     * series maximum. The column count is the larger of the label count and the longest series, so
     * every data point gets a column centre.
     */
    public void setData(ArrayList<ChartSeries> data, ArrayList<String> xData) {
        if (data == null || data.size() <= 0) {
            data = new ArrayList<ChartSeries>();
            data.add(new ChartSeries());
        }
        if (xData == null || xData.size() <= 0) {
            xData = new ArrayList<String>();
            for (int i = 0; i < 8; i++) {
                xData.add(String.valueOf(i));
            }
        }
        maxValue = 10;

        xLabels = xData;
        series = data;
        int columns = xData.size();

        // compute max value
        for (ChartSeries serie : data) {
            if (serie.getMaxValue() > maxValue) {
                maxValue = serie.getMaxValue();
            }
            if (serie.data.size() > columns)
                columns = serie.data.size();
        }
        Log.d("ddddd", maxValue+"");
        computeLayout(columns);
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The real size replaces the fallback, and the layout is recomputed using the same column
        // rule as setData.
        viewWidth = w;
        viewHeight = h;
        // Uses the label count or the longest series, whichever is larger, as the column count.
        int columns = xLabels == null ? 0 : xLabels.size();
        if (series != null) {
            for (ChartSeries serie : series) {
                if (serie.data.size() > columns)
                    columns = serie.data.size();
            }
        }
        computeLayout(columns);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    public boolean isLegendShown() {
        return showLegend;
    }

    /**
     * RECT selects bars, LINE a stroked line and LINE_AREA a filled line. The string held by each
     * constant is returned by getType and is not used in drawing.
     */
    public enum Type {
        RECT ("RECT"), LINE ("line"), LINE_AREA ("line_area") ;

        private String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so touch events passed here are never consumed.
        return false;
    }

    /**
     * Label and legend changes show on the next redraw; unlike setType, these setters do not call
     * invalidate.
     */
    public void setLable(String lable) {
        this.label = lable;
    }
    public String getLable() {return label;}

    public void setLegend(boolean show) {
        showLegend = show;
    }

    public void setType(Type type) {
        chartType = type;
        invalidate();
    }
}
