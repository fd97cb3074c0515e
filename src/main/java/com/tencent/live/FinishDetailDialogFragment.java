/*
 * Shows a non-cancelable end-of-broadcast summary dialog filled from the fragment's arguments, and
 * lets the user either leave or ask the server to mark the broadcast finished. The end button
 * opens a confirmation. Confirming sends updatePlayStatus for the "id" argument, and the host
 * activity finishes only when that succeeds; declining finishes it at once. The host must be a
 * BaseActivity, which supplies the loading indicator and the request queue.
 */
package com.tencent.live;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmevan.base.activity.BaseActivity;

import app.api.ApiService;

import app.common.DialogHelper;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import prinotor.com.admini.ittade.R;

public class FinishDetailDialogFragment extends DialogFragment {
    /**
     * The clicked view is ignored. The dialog is dismissed before its activity finishes.
     */
    private void dismissAndFinish(Dialog dialog, View v) {
        dialog.dismiss();
        getActivity().finish();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog3);
        dialog.setContentView(R.layout.dialog_publish_detail);
        // With cancel turned off, back presses and outside taps don't close the dialog, so its
        // buttons are the only exits.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_over)
                .setOnClickListener(v -> dismissAndFinish(dialog, v));
        TextView tvHint = dialog.findViewById(R.id.tv_user_hint);
        TextView tvTime = dialog.findViewById(R.id.tv_time);
        TextView tvNum = dialog.findViewById(R.id.tv_people_num);
        // Requires arguments carrying "user", "time", "totalMemberCount" and "id" as strings. The
        // user value is followed by a fixed two-line suffix.
        tvHint.setText(  getArguments().getString("user")+ "发起的直播\n直播已结束");
        tvTime.setText(getArguments().getString("time"));

        tvNum.setText(getArguments().getString("totalMemberCount"));


        dialog.findViewById(R.id.btn_end).setOnClickListener(v->{
        showGenerateReplayDialog(v);
        });

        return dialog;
    }

    private void showGenerateReplayDialog(View view) {
        DialogHelper.SimpleDialogBuilder.create(getActivity())
                .setTitle("提示")
                .setMessage("点击生成回放后，此直播活动将正式结束，不能重新发起，并且生成回放所需时间大约10分钟，确定生成回放么？")
                .setLeftText("暂不生成")
                .setRightText("立即生成")
                .setCallback(new DialogHelper.DialogCallback() {
                    // Declining finishes the host without contacting the server, so the broadcast
                    // status stays unchanged.
                    @Override
                    public void onCancelDismiss() {
                        FinishDetailDialogFragment.this.getActivity().finish();
                    }

                    @Override
                    public void onConfirmDismiss() {
                        FinishDetailDialogFragment.this.updateActStatue();
                    }
                }).show();
    }

    private void updateActStatue(){
        BaseActivity activity = (BaseActivity) getActivity();
        // The loading indicator is hidden in each of the three callbacks, so it is cleared after a
        // reply, a failure code or an error.
        activity.showLoding("");
        activity.enqueueCall(RetrofitClient.getService(ApiService.class)
                .updatePlayStatus(getArguments().getString("id")), new ToastCallback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.hide();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        activity.hide();
                    }

                    @Override
                    public void onResponse(Object resp) {
                        super.onResponse(resp);
                        activity.hide();
                        // This runs only on success. After onError or onFailure the dialog stays
                        // open, and the end button can start the flow again.
                        FinishDetailDialogFragment.this.dismiss();
                        FinishDetailDialogFragment.this.getActivity().finish();
                    }
                });
    }
}
