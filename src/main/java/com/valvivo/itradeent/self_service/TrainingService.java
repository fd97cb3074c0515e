/*
 * Collects a training-service request through a form and submits it. The pickers for date, form
 * and target write both the visible label and the shared map field. Submitting reads the text
 * fields, validates them in a fixed order, adds the rest to the same map and sends it through
 * ApiService. On a response containing "true" it opens SelfServiceSucceed and finishes. onCreate
 * must create the phone prefix controller before any click uses it.
 */
package com.valvivo.itradeent.self_service;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.dalmevan.base.activity.ViewActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.api.ApiService;
import app.common.DateUtils;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.media.MaxLengthInputFilter;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.phone.prefix.PhonePrefixController;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;

import prinotor.com.admini.ittade.R;

public class TrainingService extends ViewActivity {


  @BindView(R.id.layout_training)
  public TextView layout_training;

  @BindView(R.id.tv_releorder_form)
  public TextView tv_releorder_form;

  @BindView(R.id.layout_object)
  public TextView layout_object;

  @BindView(R.id.ed_input1)
  public EditText ed_input1;

  @BindView(R.id.ed_input2)
  public EditText ed_input2;

  @BindView(R.id.ed_input3)
  public EditText ed_input3;

  @BindView(R.id.include_relation_ed_input2)
  public EditText include_relation_ed_input2;

  @BindView(R.id.ed_input2_phone)
  public EditText ed_input2_phone;

  @BindView(R.id.btn_bottom)
  public Button btn_bottom;

  /**
   * Request parameters that build up across picks and submit attempts; keys are overwritten but
   * never cleared, so a value stored before a failed validation stays for the next try.
   */
  public HashMap<String, String> map = new HashMap<>();

  /**
   * Supplies the country code that prefixes the phone number and shows the code picker.
   */
  public PhonePrefixController selectPhone;

  @Override
  public int getHeadLayout() {
    return R.layout.include_but_service;
  }

  @Override
  public int getFootLayout() {
    return R.layout.include_bottom_btn1;
  }

  @Override
  public View getContentLayout() {
    return View.inflate(activity, R.layout.activity_training, null);
  }
  @OnClick({R.id.relative1, R.id.layout_item_type2, R.id.relative2, R.id.imgbut_service, R.id
          .include_layout_tv_prefix, R.id.btn_bottom})
  public void OnClick(View v) {
    // One handler serves all six bound ids, and the binding class routes each click here.
    switch (v.getId()) {
      case R.id.relative1://时间
        Calendar  calendar = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 2100, the upper bound of the picker
        // range.
        calendar.set(2100,0,1);
        TimePickerBuilder timePickerBuilder = new
                TimePickerBuilder(TrainingService.this.activity, new OnTimeSelectListener() {
                  //选择回调
                  @Override
                  public void onTimeSelect(Date date, View v) {
                    // A date that formats to an empty string leaves both the label and the map
                    // unchanged.
                    String dateText = DateUtils.formatDate(date, DateUtils.DATE_PATTERN);
                    if (!TextUtils.isEmpty(dateText)) {
                      layout_training.setText(dateText);
                      map.put("date_time", dateText);
                    }

                  }
                });
        // The picker opens on today and allows dates from today up to 2100-01-01; the flags keep
        // only the first three of its six columns: year, month and day.
        timePickerBuilder.setDate(Calendar.getInstance())
                .setRangeDate(Calendar.getInstance(), calendar)
                .setCancelColor(getResources().getColor(R
                        .color.color_33)).setSubmitColor(getResources().getColor(R.color.color_33))
                .setType(new boolean[]{true, true, true, false, false, false}).build().show();
        break;
        case R.id.layout_item_type2://类型
        {
          final ArrayList<String> items = new ArrayList<>();
          items.add("线上");
          items.add("线下");
          OptionsPickerView pickerView = new OptionsPickerBuilder(TrainingService.this
                  .activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
              // options1 is the index into items, so 0 stores the first entry in both the label
              // and the "type" key.
              tv_releorder_form.setText(items.get(options1));
              map.put("type", items.get(options1));
            }
          }).build();
          pickerView.setPicker(items);
          pickerView.show();
        }
        break;
        case R.id.relative2:
        {
          final ArrayList<String> items = new ArrayList<>();
          items.add("外部");
          items.add("内部");
          OptionsPickerView pickerView = new OptionsPickerBuilder(TrainingService.this
                  .activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
              layout_object.setText(items.get(options1));
              // Follows the same scheme as the form picker, writing to layout_object and the
              // "target" key.
              map.put("target", items.get(options1));
            }
          }).build();
          pickerView.setPicker(items);
          pickerView.show();
        }
        break;
        case R.id.imgbut_service:
          if (AppUtils.isServiceAvailable()) AppUtils.openService(activity);
          break;
        case R.id.btn_bottom:
          onStatistics("train_service_page:submit_button:click", "");
          // The checks run in this order and stop at the first empty field with a toast. Only
          // theme, place, number, link man and phone are written into the map here; date, form and
          // target come from the pickers.
          String theme = ed_input1.getText().toString().trim();
          if (TextUtils.isEmpty(theme)) {
            showToast("请填写培训主题");
            return;
          } else {
            map.put("theme", theme);
          }
          // The date is checked through its label text, which the time picker sets together with
          // "date_time".
          String time = layout_training.getText().toString().trim();
          if (TextUtils.isEmpty(time)) {
            showToast("请选择培训时间");
            return;
          }
          String target = layout_object.getText().toString().trim();
          if (TextUtils.isEmpty(target)) {
            showToast("请选择对象");
            return;
          }

          String place = ed_input2.getText().toString().trim();
          if (TextUtils.isEmpty(place)) {
            showToast("请填写培训地点");
            return;
          } else {
            map.put("place", place);
          }
          String number = ed_input3.getText().toString().trim();
          if (TextUtils.isEmpty(number)) {
            showToast("请填写培训人数");
            return;
          }



          String form = tv_releorder_form.getText().toString().trim();
          if (TextUtils.isEmpty(form)) {
            showToast("请选择培训方式");
            return;
          }
          // number is stored only after the form check passes, unlike theme and place, which are
          // stored as soon as they validate.
          map.put("number", number);
          String linkMan = this.include_relation_ed_input2.getText()
                  .toString().trim();
          if (TextUtils.isEmpty(linkMan)) {
            showToast("请填写联系人");
            return;
          } else {
            map.put("link_man", linkMan);
          }
          String phone = ed_input2_phone.getText().toString().trim();
          if (TextUtils.isEmpty(phone)) {
            showToast("请填写联系电话");
            return;
          } else {
            // The stored value is the selected code, a space, then the typed number, so "+86" and
            // "12345" become "+86 12345".
            map.put("phone", selectPhone.getSelectedCode().getCode() + " " +
                    phone);
          }
          // A fixed marker sent with every submission from this screen.
          map.put("source", "itrade_android");
          ApiService apiService = RetrofitClient.getService(ApiService.class);
          enqueueCall(apiService.requestTrainService(map), new ToastCallback<String>() {
            @Override
            public void onBefore() {
              super.onBefore();
              showLoding("");
            }

            @Override
            public void onAfter() {
              super.onAfter();
              hide();
            }

            @Override
            public void onResponse(String data) {
              super.onResponse(data);
              // Success is judged by the raw string containing "true"; any other response leaves
              // the form open with its inputs intact.
              if (!TextUtils.isEmpty(data) && data.contains("true")) {
                ActivityNavigator.launchClass(activity, SelfServiceSucceed.class);
                finish();
              }
            }
          });
        break;
        case R.id.include_layout_tv_prefix:
          // Opens the prefix picker; the chosen code is read back at submit time through
          // getSelectedCode.
          selectPhone.showCodePicker();
        break;
        default:
        break;
    }
  }
    @Override
    public void onCreate (Bundle savedInstanceState){
      super.onCreate(savedInstanceState);
      onStatistics("train_service_page:init:visit", "");
      setTitle("培训服务");
      // The controller must exist before OnClick can reach the prefix branch or build the phone
      // value. restoreSavedInput selects the saved code, or +86 when none is stored.
      selectPhone = new PhonePrefixController(activity);
      selectPhone.restoreSavedInput();
      ((FrameLayout.LayoutParams) getContentView().getLayoutParams()).bottomMargin =
              ScreenUtils2.dp2px(49f);
      btn_bottom.setText("提交");
      // Each of the three free-text inputs gets MaxLengthInputFilter with a limit argument of 30;
      // the link man and phone fields get no filter here.
      ed_input1.setFilters(new InputFilter[]{new MaxLengthInputFilter(30)});
      ed_input2.setFilters(new InputFilter[]{new MaxLengthInputFilter(30)});
      ed_input3.setFilters(new InputFilter[]{new MaxLengthInputFilter(30)});
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu){
      // Inflate the menu; this adds items to the action bar if it is present.
      getMenuInflater().inflate(R.menu.meun_service, menu);
      // Handles the menu the same way as SystemActivity: the service item is hidden and the
      // question item opens the share dialog.
      menu.findItem(R.id.menu_service).setVisible(false);
      return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item){
      // Handle action bar item clicks here.
      int id = item.getItemId();
      if (id == R.id.menu_question) {
        WeChatShare.showShareDialog(activity);
        return true;
      }
      return super.onOptionsItemSelected(item);
  }
}
