/*
 * Shows a list of option buttons with an optional separate button below, filled from a
 * DialogConfig. SuperHolder inflates dialog_list_bottom and calls initViews to find the views,
 * then bind sets up the bottom button and a ListView adapter over config.items. Every tap is
 * tracked, calls DialogHelper.dismiss with config.dialog and config.secondDialog, and only then
 * reports to config.itemListener.
 */
package com.prinotor.itrade.utils.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import dialog.DialogConfig;
import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class IosActionSheetHolder extends SuperHolder {
	public ListView listView;
	public Button bottomButton;

	public IosActionSheetHolder(Context context) {
		super(context);
	}

	@Override
	public void bind(final Context context, final DialogConfig config) {
		// TextUtils.isEmpty treats null and an empty string alike, so either one hides the bottom
		// button and leaves its click listener unset.
		if (TextUtils.isEmpty(config.bottomText)) {
			bottomButton.setVisibility(View.GONE);
		} else {
			bottomButton.setVisibility(View.VISIBLE);
			bottomButton.setText(config.bottomText);
			bottomButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ClickTracker.trackClick(v);
					DialogHelper.dismiss(config.dialog, config.secondDialog);
					config.itemListener.onBottomBtnClick();
				}
			});
		}
		BaseAdapter adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return config.items.size();
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				// A new row is inflated on every call and convertView is ignored, so each row's
				// click listener captures its own final position.
				RelativeLayout layout = (RelativeLayout) View.inflate(context, R.layout.item_btn_bottomalert, null);
				Button button = (Button) layout.findViewById(R.id.btn);
				// The background depends on where the row sits: with 3 items, row 0 gets the top
				// selector, row 1 the no-corner one and row 2 the bottom one, while a single item
				// gets the all-round selector.
				if (getCount() >= 2) {
					if (position == 0) {
						button.setBackgroundResource(R.drawable.selector_btn_press_all_top);
					} else if (position == getCount() - 1) {
						button.setBackgroundResource(R.drawable.selector_btn_press_all_bottom);
					} else {
						button.setBackgroundResource(R.drawable.selector_btn_press_no_corner);
					}
				} else {
					button.setBackgroundResource(R.drawable.selector_btn_press_all);
				}
				button.setText(config.items.get(position));
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        ClickTracker.trackClick(v);
                        DialogHelper.dismiss(config.dialog, config.secondDialog);
                        config.itemListener.onItemClick(config.items.get(position), position);
					}
				});
				return layout;
			}
		};
		this.listView.setAdapter(adapter);
	}

	@Override
	public void initViews() {
		listView = (ListView) view.findViewById(R.id.lv);
		listView.setDivider(new ColorDrawable(listView.getResources().getColor(R.color.line_dd)));
		listView.setDividerHeight(1);
		bottomButton = (Button) view.findViewById(R.id.btn_bottom);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_list_bottom;
	}
}
