/*
 * Arranges children left to right and starts a new row when the next child, with its horizontal
 * margins, would pass the width inside the padding. onMeasure measures every child and sums row
 * widths and heights to size a wrap_content layout. onLayout repeats the same row breaking on the
 * measured sizes, fills the two list fields, then places each child. Both passes cast child params
 * to MarginLayoutParams, which the layout-params overrides supply.
 */
package com.dalmevan.wieght.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 流式布局--flow_layout
 */
public class FlowLayout extends ViewGroup{
	
	/**
	 * Rebuilt on every onLayout; row i of this list pairs with entry i of rowHeights, which holds
	 * that row's tallest child height plus vertical margins.
	 */
	private List<List<View>> rowViews = new ArrayList<>();
	private List<Integer> rowHeights = new ArrayList<>();
	
	
	public FlowLayout(Context context) {
		this(context, null);
	}
	
	public FlowLayout(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}
	
	public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context,attrs,defStyleAttr);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		if (p instanceof MarginLayoutParams) {
			return new MarginLayoutParams((MarginLayoutParams) p);
		}
		// Params without margins keep their width and height and get zero margins, so the
		// MarginLayoutParams casts in measuring and layout hold.
		return new MarginLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		
		rowViews.clear();
		rowHeights.clear();
		
		int width = getWidth();
		
		int lineWidth = 0;
		int lineHeight = 0;
		
		List<View> rowViewList = new ArrayList<>();
		
		int childCount = getChildCount();
		
		// Example: with 300px free inside the padding and children taking 120, 120 and 100 with
		// margins, the third gives 340 > 300, so the rows are [first, second] and [third].
		for (int i=0;i<childCount;i++) {
			View childView = this.getChildAt(i);
			LayoutParams lp = childView.getLayoutParams();
			ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams)lp;
			
			int childWidth = childView.getMeasuredWidth();
			int childHeight = childView.getMeasuredHeight();
			
			//如果已经需要换行
			if (childWidth + lineWidth + mlp.leftMargin +
					mlp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
				//记录LineHeight
				rowHeights.add(lineHeight);
				//记录当前行的Views
				rowViews.add(rowViewList);
				
				lineWidth = 0;
				rowViewList = new ArrayList<>();
				lineHeight = childHeight + mlp.topMargin + mlp.bottomMargin;
			}
			
			//累加行宽
			lineWidth += childWidth + mlp.leftMargin + mlp.rightMargin;
			//取最大行高
			lineHeight = Math.max(lineHeight, childHeight + mlp.topMargin + mlp.bottomMargin);
			rowViewList.add(childView);
		}
		
		
		//处理最后一行
		rowHeights.add(lineHeight);
		rowViews.add(rowViewList);
		
		int left = getPaddingLeft();
		int top = getPaddingTop();
		
		//行数
		int lineNum = rowViews.size();
		
		for (int i=0;i<lineNum;i++) {
			//当前行的所有的View
			rowViewList = rowViews.get(i);
			//当前的行高
			lineHeight = rowHeights.get(i);
			
			for (int j=0;j<rowViewList.size();j++) {
				
				View childView = rowViewList.get(j);
				
				if (childView.getVisibility() == View.GONE) {
					// GONE children were still counted in the row breaking above, but they are
					// skipped here and add nothing to the horizontal offset.
					continue;
				}
				
				LayoutParams lp = childView.getLayoutParams();
				ViewGroup.MarginLayoutParams mlp = (MarginLayoutParams)lp;
				
				int lc = left + mlp.leftMargin;
				int tc = top + mlp.topMargin;
				int rc = lc + childView.getMeasuredWidth();
				int bc = tc + childView.getMeasuredHeight();
				
				childView.layout(lc, tc, rc, bc);
			
				left += childView.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
			}
			
			// Each row starts again at the left padding, and the next row begins below this row's
			// tallest item.
			left = getPaddingLeft();
			top += lineHeight;
		}
	}

	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		
		//如果当前的ViewGroup的宽高为wrap_content的情况
		int width = 0;
		int height = 0;
		//记录每一行的宽度
		int lineWidth = 0;
		int lineHeight = 0;
		
		//获得子View个数
		int childCount = getChildCount();
		
		for (int i = 0; i<childCount; i++) {
			View child = getChildAt(i);
			//测量子View的宽和高
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			//得到LayoutParams
			LayoutParams lp = child.getLayoutParams();
			//子View占据的宽度
			int childWidth = child.getMeasuredWidth() + 
					((MarginLayoutParams)lp).leftMargin + ((MarginLayoutParams)lp).rightMargin;
			//子View占据的高度
			int childHeight = child.getMeasuredHeight() +
					((MarginLayoutParams)lp).topMargin + ((MarginLayoutParams)lp).bottomMargin;
			
			//换行时候
			if (lineWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
				// A wrap closes the current row: its width may widen the result and its height is
				// added, then this child opens the next row.
				width = Math.max(width,lineWidth);
				lineWidth = childWidth;
				//记录行高
				height += lineHeight;
				lineHeight = childHeight;
			}else {//不换行的情况
				//叠加行宽
				lineWidth += childWidth;
				//得到当前行最大的高度
				lineHeight =  Math.max(lineHeight, childHeight);
			}
			
			//最后一个控件
			if (i == childCount-1) {
				// The last row is never closed by a wrap, so it is added here; with no children,
				// width and height stay 0 and only padding is reported.
				width = Math.max(lineWidth, width);
				height += lineHeight;
			}
			
		}
		
		// EXACTLY sizes are used as given; in any other mode the content size plus padding is
		// reported without clamping to the spec size.
		setMeasuredDimension(widthMode==MeasureSpec.EXACTLY?widthSize:width+getPaddingLeft()+getPaddingRight(),
				heightMode==MeasureSpec.EXACTLY?heightSize:height+getPaddingTop()+getPaddingBottom());
		
	}

	
}
