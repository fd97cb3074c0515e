/*
 * Looks up each view field of MyInvitation by its resource ID and assigns it, then clears those
 * fields again on unbind. The one-argument constructor uses the activity's window decor view as
 * the root to search.
 */
package com.prinotor.itrade.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinotor.itrade.utils.CustomTitleBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import prinotor.com.admini.ittade.R;

public class MyInvitation_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private MyInvitation target;

    /**
     * Binds against the whole window, so every ID below must exist somewhere in the activity's
     * content.
     */
    @UiThread
    public MyInvitation_ViewBinding(MyInvitation target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInvitation_ViewBinding(MyInvitation target, View source) {
        this.target = target;

        target.id_recyView = Utils.findRequiredViewAsType(source, R.id.id_recyView, "field 'id_recyView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", CustomTitleBar.class);
        target.sum_count = Utils.findRequiredViewAsType(source, R.id.sum_count, "field 'sum_count'", TextView.class);
        target.month_count = Utils.findRequiredViewAsType(source, R.id.month_count, "field 'month_count'", TextView.class);
        target.my_invitation_limit = Utils.findRequiredViewAsType(source, R.id.my_invitation_limit, "field 'my_invitation_limit'", LinearLayout.class);
        target.my_invitation_day = Utils.findRequiredViewAsType(source, R.id.my_invitation_day, "field 'my_invitation_day'", LinearLayout.class);
        target.my_invtation_sale = Utils.findRequiredViewAsType(source, R.id.my_invtation_sale, "field 'my_invtation_sale'", ImageView.class);
        target.my_invtation_saleday = Utils.findRequiredViewAsType(source, R.id.my_invtation_saleday, "field 'my_invtation_saleday'", ImageView.class);
        target.net_defeated_id = Utils.findRequiredViewAsType(source, R.id.net_defeated_id, "field 'net_defeated_id'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    /**
     * Nulls this.target before clearing the fields, so a second unbind throws
     * IllegalStateException instead of silently running again. Setting the view fields to null
     * drops the activity's references to its views.
     */
    @CallSuper
    @Override
    public void unbind() {
        MyInvitation target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_recyView = null;
        target.titleBar = null;
        target.sum_count = null;
        target.month_count = null;
        target.my_invitation_limit = null;
        target.my_invitation_day = null;
        target.my_invtation_sale = null;
        target.my_invtation_saleday = null;
        target.net_defeated_id = null;
        target.tv_title = null;
    }
}
