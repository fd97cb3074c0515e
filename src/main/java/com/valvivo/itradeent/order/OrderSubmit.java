/*
 * Shows the activity_ordersubmit layout under a fixed title, with one button that records the
 * click through ClickTracker and then closes the screen.
 */
package com.valvivo.itradeent.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dalmevan.base.activity.ToolbarActivity;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class OrderSubmit extends ToolbarActivity{
    /**
     * Filled in by OrderSubmit_ViewBinding, which assigns it directly, so the field cannot be
     * private.
     */
    @BindView(R.id.pending_sutter)
    public Button pending_sutter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("保单预约");
        // pending_sutter is dereferenced here, so it must already be bound by the time
        // super.onCreate returns.
        pending_sutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { ClickTracker.trackClick(view);
                finish();
            }
        });
    }

	@Override
	public int getLayout() {
		return R.layout.activity_ordersubmit;
	}

}
