/*
 * Binds the input panel, message list and pull-to-refresh container of Chat_bcActivity by resource
 * id, and clears them in unbind. A missing id or a mismatched view class throws during
 * construction. A null target marks the bindings as already released, so a second unbind throws.
 */
package com.dalmevan.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.ptr.PullToRefreshLayout;

import com.dalmevan.chat.widget.InputView;

import prinotor.com.admini.ittade.R;

public class Chat_bcActivity_ViewBinding implements Unbinder {
  private Chat_bcActivity target;

  @UiThread
  public Chat_bcActivity_ViewBinding(Chat_bcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chat_bcActivity_ViewBinding(Chat_bcActivity target, View source) {
    this.target = target;

    // Chat_bcActivity uses these three fields in onCreate right after its super call, so binding
    // has to be complete by then.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", InputView.class);
    target.mMsgList = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'mMsgList'", MessageList.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'mPtrLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Chat_bcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.mMsgList = null;
    target.mPtrLayout = null;
  }
}
