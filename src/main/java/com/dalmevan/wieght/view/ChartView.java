/*
 * Draws a chart of one or more series over a row of categories, as rounded bars, lines or filled
 * areas, with dashed horizontal grid lines and value labels on the left. setData stores the series
 * and category labels, lifts maxValue to the largest series maximum (never below 10) and calls
 * computeLayout. computeLayout turns the view size, paddings and column count into pixels per
 * unit, column centre positions and six grid line positions. onSizeChanged reruns computeLayout
 * with the current column count, and onDraw draws labels, grid, legend and then bars or lines from
 * those cached positions. Smooth lines use cubic Bezier segments whose control points are
 * flattened at local peaks and troughs.
 */
package com.dalmevan.wieght.view;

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

public class ChartView extends View implements View.OnTouchListener{

	/**
	 * Initial size, replaced by the real size in onSizeChanged before layout is trusted.
	 */
	private int viewWidth = 694; 
	private int viewHeight = 245;
	
	/**
	 * Default paddings hold only for the code-only constructor; with attributes, initPaints reads
	 * each one with a default of 0.
	 */
	private int paddingLeft = 58; 
	private int paddingTop = 47; 
	private int paddingBottom = 47; 
	private int paddingRight = 53;

	private Paint gridPaint; 
	private Paint textPaint;
	
	/**
	 * Pixels between grid lines: one fifth of the plot height.
	 */
	private int gridStep; 
	private int columnWidth;
	
	/**
	 * Pixels per data unit: plot height divided by maxValue, e.g. (245 - 47 - 47) / 10 = 15.1.
	 */
	private float valueScale; 
	private int textSize = 10;
	
	private ArrayList<ChartSeries> series; 
	/**
	 * Centre x of each column; the data index doubles as the column index.
	 */
	private ArrayList<Integer> columnX; 
	/**
	 * Six grid line y values, index 0 being the baseline and index 5 the top.
	 */
	private ArrayList<Integer> gridY; 
	private ArrayList<String> xLabels;  
	
	/**
	 * Shared by the grid paint and the line stroke.
	 */
	private int strokeWidth = 10;
	private String label;
	private boolean legend = false;//图例
	private boolean showPoints = false;
	
	private boolean smooth = false;
	public int maxValue = 0; 
	private Type type = Type.LINE;
	
	/**
	 * drawChart draws bars for RECT and lines for the other two; LINE_AREA closes each line down
	 * to the baseline and fills it.
	 */
	public enum Type {
		RECT("RECT"), //矩形 即柱形
		LINE("line"), //曲线折线
		LINE_AREA("line_area"); //面积
		
		private String type;

		private Type(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}
		
	}
	
	
	/***
	 * 贝塞尔 控制点
	 */
	  private Point[] computeControlPoints(final ArrayList<Point> array, final int index){

	        // Control points for the segment from array[index] to array[index + 1], so the list
	        // needs at least two points. Inner points use 0.2 times the vector between their
	        // neighbours, e.g. x values 0, 10, 20, 30 at index 1 give x1 = 10 + 20 * 0.2 = 14 and
	        // x2 = 20 - 20 * 0.2 = 16.
	        final Point[] points = new Point[2];
	        float x1;
	        float y1;
	        if(index < 1){
	            x1 = array.get(0).x + (array.get(1).x - array.get(0).x) * 0.2f;
	            y1 = array.get(0).y + (array.get(1).y - array.get(0).y) * 0.2f;
	        }else{
	            x1 = array.get(index).x + (array.get(index + 1).x - array.get(index - 1).x) * 0.2f;
	            y1 = array.get(index).y + (array.get(index + 1).y - array.get(index - 1).y) * 0.2f;
	        }

	        float x2;
	        float y2;
	        // True only for the last segment (index == size - 2), where index + 2 does not exist;
	        // the control point is pulled 0.2 of the way back toward the previous point.
	        if(index > array.size() - 3){
	            final int last = array.size() - 1;
	            x2 = array.get(last).x - (array.get(last).x - array.get(last - 1).x) * 0.2f;
	            y2 = array.get(last).y - (array.get(last).y - array.get(last - 1).y) * 0.2f;
	        }else{
	            x2 = array.get(index + 1).x - (array.get(index + 2).x - array.get(index).x) * 0.2f;
	            y2 = array.get(index + 1).y - (array.get(index + 2).y - array.get(index).y) * 0.2f;
	        }

	        // At a local peak or trough the control point takes the point's own y, giving a
	        // horizontal tangent so the curve does not bulge past the extreme value.
	        if(isExtremum(array, index + 1)){
	            y2 = array.get(index + 1).y;
	        }

	        if(isExtremum(array, index)){
	            y1 = array.get(index).y;
	        }

	        points[0] = new Point(x1, y1);
	        points[1] = new Point(x2, y2);

	        return points;
	    }
	    
	/**
	 * 坐标点
	 */
	public class Point {
		/**
		 * Canvas pixel coordinates, not data values.
		 */
		public float x; 
		public float y;
 
		public Point(float x, float y) {
			this.x = x;
			this.y = y;
		}
	}

	public ChartView(Context context) {
		super(context);
		initPaints(null);
		setData(null,null);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read before setData so computeLayout uses the configured paddings.
		initPaints(attrs);
		// Installs a placeholder series and eight labels so the list fields are never null when
		// drawing starts.
		setData(null,null);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	private void drawChart(Canvas canvas) {
		// The grid paint is shared and left dashed by the previous draw, so it is reset first.
		gridPaint.setPathEffect(null);
		gridPaint.setColor(Color.parseColor("#d8d8d8"));
		textPaint.setTextAlign(Paint.Align.CENTER);

		// Draws a centred placeholder text instead of the chart when there are no labels or no
		// layout.
		if ((xLabels == null || xLabels.size() == 0
				|| columnX == null || columnX.size() == 0
				|| gridY == null || gridY.size() == 0)) {
			canvas.drawText("暂无数据", viewWidth / 2F, viewHeight / 2F, textPaint);
			return;
		}

		// A comma list of column indices when the labels would not fit, otherwise null. split
		// drops the trailing empty entry, so "0,4," yields 0 and 4.
		String showColumn=getShowColumn();
		if (!TextUtils.isEmpty(showColumn)) {
			String[] showColumns=showColumn.split(",");
			// A failed parse ends the loop, so the remaining labels are not drawn.
			try {
				for (String string : showColumns) {
					Integer j=Integer.valueOf(string);
					
					// There can be more columns than labels when a series is longer than the label
					// list. The label baseline sits two thirds of the bottom padding above the
					// view bottom, e.g. 245 - 31 = 214.
					if (xLabels.size() > j)
						canvas.drawText(xLabels.get(j), columnX.get(j), viewHeight - paddingBottom * 2 / 3, textPaint);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}else {
			for (int i = 0; i < columnX.size(); i++) {
				if (xLabels.size() > i)
					canvas.drawText(xLabels.get(i), columnX.get(i), viewHeight - paddingBottom * 2 / 3, textPaint);
			}
		}
		
		gridPaint.setPathEffect(null);
		// Only the baseline is solid; the other five lines are drawn with 8 px dashes and 8 px
		// gaps.
		canvas.drawLine(paddingLeft, gridY.get(0), viewWidth - paddingRight, gridY.get(0), gridPaint);
		gridPaint.setPathEffect(new DashPathEffect(new float[] { 8, 8 }, 0));//设置画笔的路径效果
		for (int i = 1; i < gridY.size(); i++) {
			canvas.drawLine(paddingLeft, gridY.get(i), viewWidth - paddingRight, gridY.get(i), gridPaint);
		}
		
		
		// Y labels are right-aligned 10 px left of the plot, 10 px below their line, and use
		// integer division, e.g. maxValue 23 gives 0, 4, 9, 13, 18, 23.
		textPaint.setTextAlign(Paint.Align.RIGHT);
		//Y labels
		for (int i = 0; i < gridY.size(); i++)
			canvas.drawText("" + (0 + (maxValue * i / 5)), paddingLeft - 10, gridY.get(i)+10, textPaint);
			
		// The optional label sits above the top-left corner of the plot.
		if(!TextUtils.isEmpty(label))
			canvas.drawText(label, paddingLeft-10, paddingTop-10, textPaint);
		
		if (legend) {
			drawLegend(canvas);
		}
		if(type == Type.RECT)
			drawBars(canvas);
		else
			drawLines(canvas);
		
	}
	
	private void drawLegend(Canvas canvas) {
		 // Entries run right to left from the plot's right edge, in series order.
		 int x= viewWidth - paddingRight;
		 int y = paddingTop -10;
		 for (ChartSeries s : series) {
			Paint p=new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setAntiAlias(true);// 设置画笔的锯齿效果
			p.setTextSize(10);
			p.setTextAlign(Paint.Align.RIGHT);
			p.setColor(s.color);
			// Fixed 10 px text size, independent of textSize. After the name, x moves left by its
			// width, a 10 px swatch fills x-13 to x-3, and x moves 18 px further left.
			canvas.drawText(s.name, x,y, p);
			x=x-measureText(p,s.name);
			p.setColor(s.color);
			p.setStyle(Paint.Style.FILL);
			canvas.drawRect(new Rect(x-13,y-8,x-3,y+2),p);
			x=x-18;
		}
		
	}

	private void drawLines(Canvas canvas) {
		for (ChartSeries s : series) {
			Paint p=new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setAntiAlias(true);// 设置画笔的锯齿效果
			p.setColor(s.color);
			ArrayList<String> data = s.data;
			ArrayList<Point> points = new ArrayList<Point>();
			for (int i = 0; i < data.size(); i++) {
				float val = Float.valueOf(data.get(i));
				// Despite its name, x is the vertical pixel position: baseline minus value times
				// scale, e.g. 5 * 15.1 gives 245 - 47 - 75.5 = 122.5. setData makes the column
				// count at least each series length, so columnX.get(i) is in range.
				float x = viewHeight - (paddingBottom + (valueScale * val));
				points.add(new Point(columnX.get(i), x));
			}
			if (points.size() == 0)continue;
			Path path = new Path();  
			path.moveTo(points.get(0).x, points.get(0).y);// 此点为多边形的起点  
	        for(int i = 1; i < points.size(); i++){  
	        	if (smooth) {
	        		 // Control points for the segment ending at point i.
	        		 final Point[] controls = computeControlPoints(points, i - 1);  
	                 path.cubicTo(controls[0].x, controls[0].y, controls[1].x, controls[1].y, points.get(i).x, points.get(i).y);  
				}else {
					 path.lineTo(points.get(i).x, points.get(i).y);  
				}
	        } 
	        p.setStyle(Paint.Style.STROKE);
	        p.setStrokeWidth(strokeWidth);
	        if(type==Type.LINE_AREA){
	        	// Closes the area along the baseline from the last column back to the first.
	        	path.lineTo(columnX.get(columnX.size()-1), viewHeight - paddingBottom);
	        	path.lineTo(columnX.get(0), viewHeight - paddingBottom);
		        path.close();  
		        p.setStyle(Paint.Style.FILL);
		        // Vertical gradient from the series colour at the top of the view to the highlight
		        // colour at alpha 126 at the bottom.
		        Shader mShader=new LinearGradient(0, 0, 0, viewHeight,new int[] { s.color, Color.argb(126, Color.red(s.highlightColor),Color.green(s.highlightColor), Color.blue(s.highlightColor)) }, null, Shader.TileMode.REPEAT);  
		        p.setShader(mShader);
		 	}
	        canvas.drawPath(path, p); 
	        // Cleared so point markers are drawn in the solid series colour.
	        p.setShader(null);
			if (showPoints) {
				p.setStyle(Paint.Style.FILL);
				for (int i = 0; i < points.size(); i++) 
					canvas.drawCircle(points.get(i).x, points.get(i).y, 3, p);
			}
		}
		
	}

	private void drawBars(Canvas canvas) {
		// Two thirds of each column is split evenly among the series, e.g. 72 * 2 / 3 / 2 = 24 px
		// per bar; setData always keeps at least one series, so the divisor is never zero.
		int columnWidth1 = columnWidth*2/3/series.size();
		int with = columnWidth1;
		// With an even count, even j stack outward on the left of the centre and odd j on the
		// right: for two series, j=0 covers c-24..c and j=1 covers c..c+24.
		if (series.size()%2 == 0) {
			for (int j = 0; j < series.size(); j++) {
				Paint p=new Paint(Paint.ANTI_ALIAS_FLAG);
				p.setAntiAlias(true);// 设置画笔的锯齿效果
				p.setStyle(Paint.Style.FILL);
				ChartSeries s = series.get(j);
				p.setColor(s.color);
				ArrayList<String> data = s.data;
				ArrayList<Point> points1 = new ArrayList<Point>();
				for (int i = 0; i < data.size(); i++) {
					float val = Float.valueOf(data.get(i));
					float x = viewHeight - (paddingBottom + (valueScale * val));
					if (j%2 == 0) {
						points1.add(new Point(columnX.get(i) - (with*(j/2+1)), x));
					}else {
						points1.add(new Point(columnX.get(i) + (with*(j/2)), x));
					}
					
				}
				if (points1.size() ==0) continue;
				Path path = new Path();  
		        for(int i = 0; i < points1.size(); i++){ 
		        	if (i >= 0) {
		        		RectF mRectF = new RectF(points1.get(i).x, points1.get(i).y, points1.get(i).x+with, viewHeight - paddingBottom);  
		        		// Only the top two corners are rounded, with radius a quarter of the bar
		        		// width.
		        		float[] rectR = new float[] { with/4, with/4, with/4, with/4, 0, 0, 0, 0 };  
		        		path.addRoundRect(mRectF, rectR, Path.Direction.CW);
					}
		        }  
		        Shader mShader=new LinearGradient(0, 0, 0, viewHeight,new int[] { s.color, s.highlightColor }, null, Shader.TileMode.REPEAT);  
		        p.setShader(mShader);
		        canvas.drawPath(path, p); 
				
			}
			
		}else {
			// With an odd count, series 0 is centred and later ones alternate outward: for three
			// 16 px bars, j=0 covers c-8..c+8, j=1 c+8..c+24 and j=2 c-24..c-8.
			for (int j = 0; j < series.size(); j++) {
				Paint p=new Paint(Paint.ANTI_ALIAS_FLAG);
				p.setStyle(Paint.Style.FILL);
				p.setAntiAlias(true);// 设置画笔的锯齿效果
				ChartSeries s = series.get(j);
				p.setColor(s.color);
				ArrayList<String> data = s.data;
				ArrayList<Point> pointS = new ArrayList<Point>();
				for (int i = 0; i < data.size(); i++) {
					float val = Float.valueOf(data.get(i));
					float y = viewHeight - (paddingBottom + (valueScale * val));
					if (j%2 == 0) {
						pointS.add(new Point(columnX.get(i) - columnWidth1/2 - (j/2)*columnWidth1  , y));
					}else {
						pointS.add(new Point(columnX.get(i) + columnWidth1/2 + (j/2)*columnWidth1 , y));
					}
					
				}
				if (pointS.size() ==0) continue;
				Path path = new Path();  
		        for(int i = 0; i < pointS.size(); i++){ 
		        	if (i >= 0) {
		        		RectF mRectF = new RectF(pointS.get(i).x, pointS.get(i).y, pointS.get(i).x+with, viewHeight - paddingBottom);  
		        		float[] rectR = new float[] { with/4, with/4, with/4, with/4, 0, 0, 0, 0 };  
		        		path.addRoundRect(mRectF, rectR, Path.Direction.CW);
					} 
		        }  
		        Shader mShader=new LinearGradient(0, 0, 0, viewHeight,new int[] { s.color, s.highlightColor }, null, Shader.TileMode.REPEAT);  
		        p.setShader(mShader);
		        canvas.drawPath(path, p); 
				
			}
		}
		
	}
	/**
	 * 取得字符串的实际长度（考虑中英文） 
	 *
	 */
	public static int measureText(Paint paint,String str){
	    // Sum of each character's width rounded up, so the result is never below the true width;
	    // null or empty text gives 0.
	    int iRet = 0;
	    if (str != null && str.length() > 0){
	        int len = str.length();
	        float[] widths = new float[len];
	        paint.getTextWidths(str, widths);
	        for (int j = 0; j < len; j++)
	            iRet += (int)Math.ceil(widths[j]);
	    }
	    return iRet;
	} 
	
	
	private String getShowColumn() {
		//文本宽度
		int textWidth=0;
		for (String string : xLabels) {
			Rect rect = new Rect();
			textPaint.getTextBounds(string, 0, string.length(), rect);
			textWidth+=rect.width();
		}
		int witdh=viewWidth-paddingLeft-paddingRight-columnWidth;
		if (textWidth>=witdh) {
			StringBuffer buffer=new StringBuffer();
			int parts=(int)Math.ceil(textWidth*1.0F/witdh);//个数
			// step of at least one column so the loop always advances
			int step=Math.max(1, columnX.size()/parts);
			for (int j = 0; j < columnX.size(); j+=step) {
				buffer.append(j+",");
			}
			return buffer.toString();
		}
		return null;
	}

	private void initPaints(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.ChartView);
			paddingLeft = typedArray.getDimensionPixelSize(R.styleable.ChartView_padding_left, 0);
			paddingTop = typedArray.getDimensionPixelSize(R.styleable.ChartView_padding_top, 0);
			paddingBottom = typedArray.getDimensionPixelSize(R.styleable.ChartView_padding_bottom, 0);
			paddingRight = typedArray.getDimensionPixelSize(R.styleable.ChartView_padding_right, 0);
			// A missing text size keeps 10, but missing paddings and stroke width become 0.
			textSize = typedArray.getDimensionPixelSize(R.styleable.ChartView_keyTextSize, textSize);
			strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ChartView_stokeWidth, 0);
			typedArray.recycle();
		}
		// Both paints must exist before any draw, since drawChart uses them directly.
		Paint grid = new Paint( Paint.ANTI_ALIAS_FLAG);
		grid.setAntiAlias(true);// 设置画笔的锯齿效果
		grid.setColor(Color.parseColor("#d8d8d8"));
		grid.setStrokeWidth(strokeWidth);
		grid.setStyle(Paint.Style.STROKE);
		gridPaint = grid; 
		Paint text=new Paint(Paint.ANTI_ALIAS_FLAG);
		text.setColor(Color.parseColor("#B1B3B8"));
		text.setTextAlign(Paint.Align.CENTER);
		text.setAntiAlias(true);
		text.setTextSize(textSize);
		textPaint = text;
	}

	private boolean isExtremum(final ArrayList<Point> array, final int index) {
		// A point counts when its y is at least both neighbours or at most both, ties included;
		// the first and last points never count.
		boolean isExtremum = false;
		if (index - 1 >= 0 && index + 1 < array.size()) {
			if (((array.get(index).y >= Math.max(array.get(index - 1).y, array.get(index + 1).y)) || (array.get(index).y <= Math.min(array.get(index - 1).y, array.get(index + 1).y)))) {
				isExtremum = true;
			}
		}
		return isExtremum;
	}

	private void computeLayout(int howManyColumns) {
		// Without labels the previous layout is kept unchanged.
		if ((xLabels == null || xLabels.size() == 0)) return;
		valueScale = (float)(viewHeight - paddingTop - paddingBottom)/ (float) maxValue;
		columnWidth = (viewWidth - paddingLeft - paddingRight)/ howManyColumns;
		gridStep = (viewHeight - paddingTop - paddingBottom)/ 5; 
		columnX = new ArrayList<Integer>();
		// Each centre is half a column past its column's start, e.g. widths of 72 give 94, 166,
		// 238...
		for (int i = 0; i < howManyColumns; i++) columnX.add(paddingLeft + i* columnWidth + (columnWidth / 2));
		gridY = new ArrayList<Integer>();
		// Integer steps can leave the top line just below paddingTop, e.g. step 30 gives 198, 168,
		// 138, 108, 78, 48.
		for (int i = 0; i <= 5; i++) gridY.add(viewHeight - paddingBottom - (i * gridStep));
	}

	public void setData(ArrayList<ChartSeries> series, ArrayList<String> defaultCategories) {
		// Empty input is replaced by one default series and the labels "0" to "7".
		if (series == null || series.size() <= 0) {
			series = new ArrayList<ChartSeries>();
			series.add(new ChartSeries());
		}

		if (defaultCategories == null || defaultCategories.size() <= 0) {
			defaultCategories = new ArrayList<String>();
			for (int i = 0; i <  8; i++)
				defaultCategories.add(String.valueOf(i));
		}

		// 10 is the floor for the axis maximum; only larger series maxima raise it.
		maxValue = 10;
		this.xLabels = defaultCategories; 
		this.series = series;
		// The column count is the larger of the label count and the longest series.
		int maxColumns = defaultCategories.size();
		for (ChartSeries s : series) {
			if(s.getMaxValue()>maxValue){
				maxValue = s.getMaxValue(); 
			}
			if (s.data.size() > maxColumns) {
				maxColumns = s.data.size();
			}
		}
		Log.d("ddddd", maxValue+"");
		computeLayout(maxColumns);
		invalidate();
	}

	public String getLable() {
		return label;
	}

	public boolean isLegend() {
		return legend;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawChart(canvas);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Takes the spec sizes whatever their mode, so wrap_content fills the space offered.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		viewWidth = width;
		viewHeight = height;
		// Keeps the current column count and recomputes positions for the new size.
		computeLayout(columnX == null ? 0 : columnX.size());
		invalidate();
	}


	/**
	 * Takes effect on the next redraw; unlike setType this does not call invalidate.
	 */
	public void setLable(String label) {
		this.label = label;
	}

	public void setLegend(boolean legend) {
		this.legend = legend;
	}

	public void setType(Type type) {
		this.type = type;
		invalidate();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns false so touches are never consumed here.
		return false;
	}




	 
}
