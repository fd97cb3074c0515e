/*
 * Wraps an AlertDialog whose view is inflated from a given layout and that, once shown, sits at
 * the bottom of the screen at full width. One listener can be attached to every view id given at
 * construction, and share info set beforehand can be sent to WeChat.
 */
package vc;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import prinotor.com.admini.ittade.R;

import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.sobot.chat.utils.ScreenUtils;

import androidx.annotation.IdRes;

import app.wechat.WeChatShare2;

public class BottomDialog {
    public View contentView;
    private BaseActivity activity;
    private AlertDialog dialog;
    private int[] clickIds;
    private Share_Info shareInfo;

    /**
     * clickIds may be empty, in which case setClickListener attaches nothing.
     */
    public BottomDialog(BaseActivity activity, int layout, @IdRes int... clickIds) {
        this.activity = activity;
        this.clickIds = clickIds;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        contentView = LayoutInflater.from(activity).inflate(layout, null);
        builder.setView(contentView);
        dialog = builder.create();

    }

    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * Each id must exist in contentView, since the result of findViewById is used directly.
     */
    public void setClickListener(View.OnClickListener listener) {
        for (int id : clickIds) {
            contentView.findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * What the share buttons send; set before the dialog is shown.
     */
    public void setShareInfo(Share_Info shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Sends the share info to a WeChat chat (true) or to Moments (false). Without share info
     * nothing is sent.
     */
    public void setShareToFriend(boolean toFriend) {
        if (shareInfo == null) return;
        WeChatShare2.share(shareInfo, toFriend ? WeChatShare2.SCENE_ONLY : WeChatShare2.SCENE_CIRCLE);
    }

    public void show() {
        dialog.show();
        // Window gravity, animation and size are set after show(), with the width taken from the
        // screen width and the height wrapping the content.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog);
            window.setLayout(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
