/*
 * Confirmation screen shown after an activity registration or a live subscription. It reads a type
 * and an ActDetailsBean from the intent and closes at once when the type is 0 or the bean is
 * missing. Type 2 means registration; any other non-zero type means subscription and also reveals
 * a button that opens the live page. The shared buttons either add the activity to the device
 * calendar after requesting calendar permissions, or return to JoinActPageActivity with RESULT_OK.
 */
package com.valvivo.itradeent.act;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.ActDetailsBean;

import java.util.List;

import app.common.DateUtils;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.media.CalendarHelper;
import app.permission.PermissionCallback;
import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

public class JoinActSuccessActivity extends ToolbarActivity {

    @BindView(R.id.tv_hint)
    public TextView tv_hint;
    @BindView(R.id.btn_open_live)
    public Button btn_open_live;
    /**
     * Set once in onCreate and read by the click handlers.
     */
    private ActDetailsBean mActDetailsBean;

    @Override
    public int getLayout() {
        return R.layout.activity_join_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("预约成功");
        int type = getIntent().getIntExtra("intent_type", 0);
        mActDetailsBean = (ActDetailsBean) getIntent().getSerializableExtra("intent_data");
        // Type 0 is also the default when the extra is absent, so a caller must pass both a
        // non-zero type and the bean.
        if (type == 0 || mActDetailsBean == null) {
            finish();
        } else {
            if (type == 2) {
                setTitle("报名成功");
                tv_hint.setText("请按时参加活动");
            } else {
                setTitle("订阅成功");
                tv_hint.setText("我们会在直播开始前2分钟通过短信和APP消息提醒您！");
                btn_open_live.setVisibility(View.VISIBLE);
                btn_open_live.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.trackViewClick(view);
                        // Opens the bean's detail_url in a web page titled "观看直播" (watch live).
                        ActivityNavigator.openWebNew(activity, "观看直播", mActDetailsBean.getDetail_url());
                    }
                });
            }
        }
    }

    @OnClick({R.id.btn_add_calendar, R.id.btn_back_})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add_calendar) {
            // Both read and write calendar permissions are requested, and the event is written
            // only in the granted callback.
            requestPermissions(new String[]{
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR},
                    new PermissionCallback() {
                        @Override
                        public void granted() {
                            // The event title is the activity name, and its description is the
                            // date text plus the address. The start time comes from parsing
                            // star_time with DateUtils.DATETIME_PATTERN into epoch milliseconds.
                            // The helper's boolean result picks the success or failure toast.
                            if (CalendarHelper.addEvent(activity, mActDetailsBean.getName(),
                                    mActDetailsBean.getDate_time() + " " + mActDetailsBean.getAddress(),
                                    DateUtils.parseDateWithPattern(mActDetailsBean.getStar_time(),
                                            DateUtils.DATETIME_PATTERN).getTime(), 1)) {
                                AppUtils.showToast("添加成功");
                            } else {
                                AppUtils.showToast("添加失败");
                            }
                        }

                        @Override
                        public void denied(List<String> permissions) {
                            // On denial, a toast asks the user to allow calendar access and
                            // nothing is written.
                            AppUtils.showToast("请同意使用日历权限");
                        }
                    });
        } else {
            // btn_back_ sets RESULT_OK for the caller, opens the registration list, then closes
            // this screen.
            setResult(Activity.RESULT_OK);
            ActivityNavigator.launchClass(activity, JoinActPageActivity.class);
            finish();
        }
    }
}
