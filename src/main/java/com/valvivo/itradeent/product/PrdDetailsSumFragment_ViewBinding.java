/*
 * Binds the magic indicator and view pager fields of PrdDetailsSumFragment from its layout and
 * clears them again in unbind, which may be called only once.
 */
package com.valvivo.itradeent.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PrdDetailsSumFragment_ViewBinding implements Unbinder {
	private PrdDetailsSumFragment target;

	@UiThread
	public PrdDetailsSumFragment_ViewBinding(PrdDetailsSumFragment target, View source) {
		this.target = target;

		// Throws if either id is missing from source or the found view has another type.
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.id_par_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PrdDetailsSumFragment target = this.target;
		// A second unbind throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.magicIndicator = null;
		target.viewPager = null;

	}
}
