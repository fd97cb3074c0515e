/*
 * Connects CommissionActivity's public view fields and its single onClick handler to the inflated
 * layout. The constructor finds each required view under the given root and assigns it to the
 * activity. It also keeps the four clickable views so that unbind can detach their listeners.
 * unbind clears every assigned field, and a second call throws.
 */
package com.valvivo.itradeent.commission;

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

public class CommissionActivity_ViewBinding implements Unbinder
{
    private CommissionActivity target;
    
    @UiThread
    public CommissionActivity_ViewBinding(CommissionActivity target)
    {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }
    
    /**
     * These are retained only so unbind can remove the click listeners installed below.
     */
    private View tvInviteButton;
    private View tvCommLookButton;
    private View tvGovButton;
    private View tvPersonButton;
    @UiThread
    public CommissionActivity_ViewBinding(final CommissionActivity target, View source)
    {
        this.target = target;
        View   view;
        // findRequiredView throws when the id is not in the layout. The description string is used
        // in that error message.
        view = Utils.findRequiredView(source, R.id.tv_invest, "field 'tv_invest' and method 'onClick'");
        target.tv_invest = Utils.castView(view, R.id.tv_invest, "field 'tv_invest'", TextView.class);
        tvInviteButton = view;
        // All four listeners forward to target.onClick, which branches on the view id. The
        // debouncing base class drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        target.view_line = Utils.findRequiredView(source, prinotor.com.admini.ittade.R.id.view_line_bottom, "field 'view_line'");
        target.ll_bottom = Utils.findRequiredViewAsType(source, prinotor.com.admini.ittade.R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_comm_look, "field 'tv_comm_look' and method 'onClick'");
        target.tv_comm_look = Utils.castView(view, R.id.tv_comm_look, "field 'tv_comm_look'", TextView.class);
        tvCommLookButton = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.rl_channel_type = Utils.findRequiredViewAsType(source, R.id.rl_channel_type, "field 'rl_channel_type'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_gov, "field 'tv_gov' and method 'onClick'");
        // tv_gov and tv_person are stored as plain View without a cast, matching their field
        // types.
        target.tv_gov = view;
        tvGovButton = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person, "field 'tv_person' and method 'onClick'");
        target.tv_person = view;
        tvPersonButton = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        // The target is copied to a local and then nulled, so a repeated call hits the null check
        // and throws IllegalStateException.
        CommissionActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_invest = null;
        target.rl_head = null;
        target.view_line = null;
        target.ll_bottom = null;
        target.tv_comm_look = null;
        target.rl_channel_type = null;
        target.tv_gov = null;
        target.tv_person = null;
        // Removing the listeners drops the anonymous classes' references to the activity.
        tvInviteButton.setOnClickListener(null);
        tvInviteButton = null;
        tvCommLookButton.setOnClickListener(null);
        tvCommLookButton = null;
        tvGovButton.setOnClickListener(null);
        tvGovButton = null;
        tvPersonButton.setOnClickListener(null);
        tvPersonButton = null;
    }
}
