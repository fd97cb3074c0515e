/*
 * ButterKnife binding for MyAuthentication. It stores five views on the activity and routes clicks
 * from three views to the activity's onClick. Each click goes through a debouncing listener, so
 * quick repeat taps do not each reach onClick. unbind clears the fields and removes the three
 * listeners, and calling it a second time throws IllegalStateException.
 */
package com.prinotor.itrade.ui.activity.homepager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MyAuthentication_ViewBinding implements Unbinder {
    private MyAuthentication target;

    /**
     * identity_type is both a bound field and a click source. The view is kept here so unbind can
     * remove its listener after the field is cleared.
     */
    private View identityTypeView;
    /**
     * The card-edit and name-edit views have click handlers only, no activity field, so these
     * references are the only way unbind can reach them.
     */
    private View editCardView;
    private View editNameView;

    @UiThread
    public MyAuthentication_ViewBinding(MyAuthentication target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAuthentication_ViewBinding(final MyAuthentication target, View source) {
        this.target = target;

        View view;
        // Any required view missing from the layout makes the Utils lookup throw, so the whole
        // bind fails.
        view = Utils.findRequiredView(source, R.id.identity_type, "field 'identity_type' and method 'onClick'");
        target.identity_type = Utils.castView(view, R.id.identity_type, "field 'identity_type'", RelativeLayout.class);
        identityTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.identity_type_tv = Utils.findRequiredViewAsType(source, R.id.identity_type_tv, "field 'identity_type_tv'", TextView.class);
        target.identity_card = Utils.findRequiredViewAsType(source, R.id.identity_card, "field 'identity_card'", LinearLayout.class);
        target.passport_layout = Utils.findRequiredViewAsType(source, R.id.passport_layout, "field 'passport_layout'", LinearLayout.class);
        target.myauthentication_id_tv2 = Utils.findRequiredViewAsType(source, R.id.myauthentication_id_tv2, "field 'myauthentication_id_tv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.myauth_id_editcard, "method 'onClick'");
        editCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myauth_id_editName, "method 'onClick'");
        editNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAuthentication target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.identity_type = null;
        target.identity_type_tv = null;
        target.identity_card = null;
        target.passport_layout = null;
        target.myauthentication_id_tv2 = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the unbound activity.
        identityTypeView.setOnClickListener(null);
        identityTypeView = null;
        editCardView.setOnClickListener(null);
        editCardView = null;
        editNameView.setOnClickListener(null);
        editNameView = null;
    }
}
