/*
 * Shows the chosen option as centered text with an arrow drawable on the right, and offers the
 * options in a PopupWindow holding a RecyclerView, either a vertical list (style 1) or a
 * four-column grid (style 0). setupSpinner must run first: it stores the data, shows the first
 * item, and builds the popup, adapter and item handler that showPopup, selectItem and the other
 * selection methods rely on. A click on an option sets the text, records the choice, refreshes the
 * highlight, dismisses the popup and passes the 0-based position to the registered listener.
 */
package com.dalmevan.wieght.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import prinotor.com.admini.ittade.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;

import androidx.annotation.NonNull;

import tracking.ClickTracker;

import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 自定义Spinner控件
 */
@SuppressLint("AppCompatCustomView")
public class MySpinner extends TextView {

	private java.util.List<String> data;
	private SpinnerAdapter adapter;
	private PopupWindow popupWindow;
	private View contentView = null;
	/**
	 * Kept 1-based: it starts at 1 for the first item and is set to position + 1, so
	 * getSelectedItemPosition is one more than the position given to the listener.
	 */
	private int selectedPosition = 1;
	//记录OnItemClick点击监听
	private OnSpinnerItemClickListener spinnerItemListener;
	

	public MySpinner(Context context) {
		super(context);
		initView(context);
	}

	public MySpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		setCompoundDrawablePadding(ScreenUtils2.dpToPx(5.0F));
		setTextColor(getResources().getColor(R.color.color_33));

		Drawable mDrawable = getResources().getDrawable(R.mipmap.ico_trd_spinner);
		mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
		setCompoundDrawables(null, null, mDrawable, null);
	}

	private void setData(List<String> data) {
		this.data = data;
	}

	public void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 设置Spinner
	 *
	 * @param context 上下文
	 * @param data    内容
	 * @param style   使用弹窗式样
	 */
	public void setupSpinner(final Context context, List<String> data, final int style) {
		// data must hold at least one item, since its first entry becomes the initial text.
		setData(data);

		//居中显示
		setGravity(Gravity.CENTER);
		//设置初始值
		setText(this.data.get(0));

		contentView = View.inflate(context, R.layout.dialog_layout_spinner, null);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		View contentContainer = contentView.findViewById(R.id.content);
		// Translucent black backdrop; a tap on this container itself dismisses the popup.
		contentContainer.setBackgroundColor(Color.argb(53, 0, 0, 0));
		//点击外部区域弹框消失
		contentContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.trackClick(v);
				dismissPopup();
			}
		});

		//测量PopupWindow的宽高;
		try {
			// A 0 spec is UNSPECIFIED with no size, giving the content's natural width that
			// showPopup uses for centering.
			contentView.measure(0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));
		//popupWindow弹出动画
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setOutsideTouchable(true);
		//设置关闭popup消失时调用
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// After any dismissal, including one from an item click, the text turns mainBlue
				// instead of the color_33 set in initView, and the arrow drawable is set again.
				setTextColor(getResources().getColor(R.color.mainBlue));
				//关闭时重设箭头图标
				Drawable mDrawable = getResources().getDrawable(R.mipmap.ico_trd_spinner);
				mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
				setCompoundDrawables(null, null, mDrawable, null);
			}
		});

		RecyclerView mRecyclerView = contentView.findViewById(R.id.mRecyclerView);

		// Only styles 1 and 0 set a layout manager and background.
		if (style == 1) {
			mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
			mRecyclerView.setBackgroundColor( Color.parseColor("#f2f2f2"));
		} else if (style == 0) {
			mRecyclerView.setPadding( ScreenUtils2.dpToPx( 5.0F), ScreenUtils2.dpToPx( 5.0F),
					ScreenUtils2.dpToPx( 5.0F), ScreenUtils2.dpToPx( 5.0F));
			mRecyclerView.setLayoutManager(new GridLayoutManager( context, 4));
			mRecyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		adapter = new SpinnerAdapter(context, style);

		mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect,
					@NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				int position = parent.getChildAdapterPosition(view);
				// Style 1 puts a 2dp gap above every item but the first; any other style adds 3dp
				// above and 2dp to the right of each cell.
				if (style == 1) {
					if (position != 0) outRect.top = ScreenUtils2.dpToPx( 2.0F);
				} else {
					outRect.top = ScreenUtils2.dpToPx( 3.0F);
					outRect.right = ScreenUtils2.dpToPx( 2.0F);
				}
			}
		});
		mRecyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String nowSelected = getSpinnerAdapter(MySpinner.this).getData().get(position);
				MySpinner.this. setText(nowSelected);
				// The spinner keeps position + 1, while the adapter highlight and the listener use
				// the 0-based position.
				MySpinner.setSelectedPositionFor(MySpinner.this, position + 1);
				MySpinner.getSpinnerAdapter(MySpinner.this).notifyDataSetChanged();
				MySpinner.getSpinnerAdapter(MySpinner.this).updateSelection(position);
				getPopupWindow(MySpinner.this).dismiss();
				if (getItemClickListener(MySpinner.this) != null) {
					getItemClickListener(MySpinner. this).onItemClick(view, position);
				}
			}
		});
		// Items reach the adapter only here; its constructor starts it with an empty list.
		adapter.setNewData(data);
		Drawable mDrawable = getResources().getDrawable(R.mipmap.ico_trd_spinner);
		mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
		setCompoundDrawables(null, null, mDrawable, null);
	}

	/**
	 * Static accessors that read or write the given spinner's fields; the item-click handler
	 * reaches the spinner's state through them.
	 */
	public static SpinnerAdapter getSpinnerAdapter(MySpinner mySpinner){
		return mySpinner. adapter;
	}

	public static int setSelectedPositionFor(MySpinner mySpinner,int setPosition){
		return mySpinner.selectedPosition = setPosition;
	}
	public static PopupWindow getPopupWindow(MySpinner mySpinner){
		return mySpinner.popupWindow;
	}
	public static OnSpinnerItemClickListener getItemClickListener(MySpinner mySpinner){
		return mySpinner.spinnerItemListener;
	}


	public int getSelectedItemPosition() {
		return selectedPosition;
	}

	/**
	 * 直接选择某一项
	 *
	 * @param position 选择的项
	 */
	public void selectItem(int position) {
		// Needs setupSpinner to have run; unlike setSelectedItemPosition, it leaves the value from
		// getSelectedItemPosition unchanged.
		setText(data.get(position));
		adapter.updateSelection(position);
	}

	/**
	 * 显示弹窗
	 *
	 * @param view 点击的View
	 */
	public void showPopup(View view) {
		// Centers the popup content under view, e.g. a 200px view and 300px content give xoff 100
		// - 150 = -50.
		int xoff = view.getWidth() / 2 - contentView.getMeasuredWidth() / 2;
		popupWindow.showAsDropDown(view, xoff, 0);
	}

	public void setOnSpinnerItemClickListener(OnSpinnerItemClickListener listener) {
		this.spinnerItemListener = listener;
	}

	/**
	 * 直接设置选中的项
	 *
	 * @param position 选择的项
	 */
	public void setSelectedItemPosition(int position) {
		// Before setupSpinner there is no adapter and the call does nothing; the position is
		// 0-based and stored plus one.
		if (adapter != null) {
			selectedPosition = position + 1;
			setText(data.get(position));
			adapter.updateSelection(position);
			adapter.notifyDataSetChanged();
		}
	}

	public class SpinnerAdapter extends BaseAdapter<String> {

		private Context context;
		private int style;
		/**
		 * 0-based index of the highlighted option; -1 highlights none.
		 */
		private int selectedPosition = -1;

		public SpinnerAdapter(Context context, int style) {
			super(context,R.layout.layout_weight_spinner_item, new ArrayList<String>());
			this.context = context;
			this.style = style;
		}

		@Override
		public void convert(BaseViewHolder holder, String item) {
			TextView textView = holder.getView(R.id.text);
			textView.setText(item);
			// The row index comes from the text's first match, so with duplicate strings every
			// copy takes the first copy's index; for A, B, A with 2 selected, neither A is
			// highlighted.
			int tempPosition = getData().indexOf(item);
			if (style == 1) {
				if (selectedPosition == tempPosition) {
					textView.setTextColor(context.getResources().getColor(R.color.mainBlue));
				} else {
					textView.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
				}
			} else if (style == 0) {
				textView.setGravity(Gravity.CENTER);
				if (selectedPosition == tempPosition) {
					textView.setTextColor(context.getResources().getColor(R.color.mainBlue));
					textView.setBackgroundResource(R.drawable.shape_order_blue_radio_2);
				} else {
					textView.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
					textView.setBackgroundResource(R.drawable.uncheck_bg);
				}
			}
		}

		public void updateSelection(int position) {
			selectedPosition = position;
			notifyDataSetChanged();
		}

	}

	public interface OnSpinnerItemClickListener {
		void onItemClick(View view, int position);
	}
}
