/*
 * Connects ChannelRecordDetailsActivity's fields to their views by id, looking each one up under a
 * view root that is either given or the window's decor view. A required view that is missing or of
 * the wrong type fails at bind time. The six clickable views get debouncing listeners that all
 * forward to the activity's single OnClick dispatcher. unbind then clears the fields and detaches
 * those listeners, and calling it a second time throws.
 */
package com.valvivo.itradeent.channel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class ChannelRecordDetailsActivity_ViewBinding implements Unbinder {
@Override
@CallSuper
public void unbind() {
// Nulling target before the clearing work means a second unbind hits the null check and throws.
ChannelRecordDetailsActivity target = this.target;
if (target == null) throw new IllegalStateException("Bindings already cleared.");
this.target = null;

target.ed_input2 =null;
target.ed_input3 =null;
target.ed_input4=null;
target.ed_input5=null;
target.ed_input6=null;
target.btn1=null;
target.btn2=null;
target.drop_record_prdname=null;
target.drop_item_2=null;
target.drop_item_3=null;
target.drop_item_4=null;
target.ll_bottom=null;

// Removing each listener drops the anonymous DebouncingOnClickListener, which holds a reference to
// the activity through target.
this.ed_input2View.setOnClickListener(null);
this.ed_input2View = null;
this.ed_input3View.setOnClickListener(null);
this.ed_input3View = null;
this.btn1View.setOnClickListener(null);
this.btn1View = null;
this.btn2View.setOnClickListener(null);
this.btn2View = null;
this.drop_item_2View.setOnClickListener(null);
this.drop_item_2View = null;
this.drop_item_4View.setOnClickListener(null);
this.drop_item_4View = null;
}

/**
 * References are kept only for views with listeners, so unbind can detach them; views bound as
 * plain fields need none.
 */
private ChannelRecordDetailsActivity target;
private View btn1View;
private View btn2View;
private View ed_input2View;
private View ed_input3View;
private View drop_item_2View;
private View drop_item_4View;

@UiThread
public ChannelRecordDetailsActivity_ViewBinding(ChannelRecordDetailsActivity target) {
// Binding against the decor view means the lookups search the activity's whole window.
this(target, target.getWindow().getDecorView());
}

@UiThread
public ChannelRecordDetailsActivity_ViewBinding(final ChannelRecordDetailsActivity target, View source) {
this.target = target;

View view;
		// Each message names the field and the method, so a lookup failure points to the exact
		// binding.
		view = Utils.findRequiredView(source, R.id.ed_input2, "field 'ed_input2' and method 'OnClick'");
		target.ed_input2 = Utils.castView(view, R.id.ed_input2, "field 'ed_input2'", EditText.class);
		ed_input2View = view;
		// The debouncing listener swallows clicks that follow too closely, so a double tap does
		// not, for example, start two saves.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ed_input3, "field 'ed_input3' and method 'OnClick'");
		target.ed_input3 = Utils.castView(view, R.id.ed_input3, "field 'ed_input3'", EditText.class);
		ed_input3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		// These views get no listener; the activity only reads and sets them.
		target.ed_input4 = Utils.findRequiredViewAsType(source, R.id.ed_input4, "field 'ed_input4'", EditText.class);
		target.ed_input5 = Utils.findRequiredViewAsType(source, R.id.ed_input5, "field 'ed_input5'", EditText.class);
		target.ed_input6 = Utils.findRequiredViewAsType(source, R.id.ed_input6, "field 'ed_input6'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'OnClick'");
		target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
		btn1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'OnClick'");
		target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
		btn2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		target.drop_record_prdname = Utils.findRequiredViewAsType(source, R.id.drop_record_prdname, "field 'drop_record_prdname'", TextView.class);
		view = Utils.findRequiredView(source, R.id.drop_item_2, "field 'drop_item_2' and method 'OnClick'");
		target.drop_item_2 = Utils.castView(view, R.id.drop_item_2, "field 'drop_item_2'", RelativeLayout.class);
		drop_item_2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		target.drop_item_3 = Utils.findRequiredViewAsType(source, R.id.drop_item_3, "field 'drop_item_3'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.drop_item_4, "field 'drop_item_4' and method 'OnClick'");
		target.drop_item_4 = Utils.castView(view, R.id.drop_item_4, "field 'drop_item_4'", RelativeLayout.class);
		drop_item_4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		// ll_bottom is looked up through its fully qualified R class, the same one the activity's
		// annotation uses.
		target.ll_bottom = Utils.findRequiredViewAsType(source, prinotor.com.admini.ittade.R.id.ll_bottom, "field 'll_bottom'", MaterialCardView.class);
	}
	}
