/*
 * Wires a ChatGroupDetailsActivity to its inflated layout. The constructor looks up eight views by
 * resource id and stores them in the activity's fields. It then attaches debounced click listeners
 * to three more views, and all three forward to the activity's OnClick. unbind reverses this by
 * nulling the activity fields and detaching the listeners, and it works only once per binding.
 */
package com.dalmevan.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinotor.com.admini.ittade.R;

public class ChatGroupDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ChatGroupDetailsActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners; the activity
   * never sees them.
   */
  private View viewNicknameRel;

  private View viewHead;

  private View viewMember;

  @UiThread
  public ChatGroupDetailsActivity_ViewBinding(ChatGroupDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGroupDetailsActivity_ViewBinding(final ChatGroupDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so a layout change that drops one of these ids fails at bind time.
    target.group_details_name = Utils.findRequiredViewAsType(source, R.id.group_details_name, "field 'group_details_name'", TextView.class);
    target.group_details_desc = Utils.findRequiredViewAsType(source, R.id.group_details_desc, "field 'group_details_desc'", TextView.class);
    target.group_details_member_number = Utils.findRequiredViewAsType(source, R.id.group_details_member_number, "field 'group_details_member_number'", TextView.class);
    target.group_details_recyclerview = Utils.findRequiredViewAsType(source, R.id.group_details_recyclerview, "field 'group_details_recyclerview'", RecyclerView.class);
    target.groupdetails_nickname = Utils.findRequiredViewAsType(source, R.id.group_details_nickname, "field 'groupdetails_nickname'", TextView.class);
    target.group_details_head_setting = Utils.findRequiredViewAsType(source, R.id.group_details_head_setting, "field 'group_details_head_setting'", TextView.class);
    target.group_details_head_img = Utils.findRequiredViewAsType(source, R.id.group_details_head_img, "field 'group_details_head_img'", ImageView.class);
    target.groupdetails_img = Utils.findRequiredViewAsType(source, R.id.groupdetails_img, "field 'groupdetails_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.group_details_nickname_rel, "method 'OnClick'");
    viewNicknameRel = view;
    // All three listeners call the same OnClick, which has to tell the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_details_head, "method 'OnClick'");
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_details_member, "method 'OnClick'");
    viewMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local first lets the fields be cleared while the activity is still
    // reachable.
    ChatGroupDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_details_name = null;
    target.group_details_desc = null;
    target.group_details_member_number = null;
    target.group_details_recyclerview = null;
    target.groupdetails_nickname = null;
    target.group_details_head_setting = null;
    target.group_details_head_img = null;
    target.groupdetails_img = null;

    // Removing the listeners drops each anonymous listener's reference to the activity.
    viewNicknameRel.setOnClickListener(null);
    viewNicknameRel = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewMember.setOnClickListener(null);
    viewMember = null;
  }
}
