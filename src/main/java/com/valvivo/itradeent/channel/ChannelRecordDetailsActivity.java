/*
 * Shows, edits or creates one visit record, with the mode taken from the intent's intent_type
 * extra. For type 1, getData fetches the record and fills the fields read-only. The edit menu item
 * is shown only when the record's has_modify is not "0"; tapping it calls editText, which unlocks
 * the fields. Types 2 and 0 open straight into edit mode with blank fields. Save goes through
 * addInfo, which checks the form, posts it to saveOrUpdate and finishes with RESULT_OK on a "true"
 * reply. Product types are picked in a bottom sheet fed by getTitle; confirming it writes the
 * names to drop_record_prdname and the ids to tags_id, which addInfo sends as product_type.
 */
package com.valvivo.itradeent.channel;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.HomeProTag;
import com.valvivo.itradeent.bean.RecordDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import prinotor.com.admini.ittade.R;
import tracking.ClickTracker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * Fields marked BindView are assigned by ChannelRecordDetailsActivity_ViewBinding, which also
 * routes their clicks to OnClick, so they must stay reachable from that class in this package.
 */
public class ChannelRecordDetailsActivity extends ToolbarActivity {
    @BindView(R.id.ed_input2)public EditText ed_input2;
    @BindView(R.id.ed_input3)public EditText ed_input3;
    @BindView(R.id.ed_input4) public EditText ed_input4;
    @BindView(R.id.ed_input5)public EditText ed_input5;
    @BindView(R.id.ed_input6)public EditText ed_input6;
    @BindView(R.id.btn1)public Button btn1;
    @BindView(R.id.btn2)public Button btn2;
    @BindView(R.id.drop_record_prdname)public TextView drop_record_prdname;
    @BindView(R.id.drop_item_2)public RelativeLayout drop_item_2;
    @BindView(R.id.drop_item_3)public RelativeLayout drop_item_3;
    @BindView(R.id.drop_item_4) public RelativeLayout drop_item_4;
    @BindView(prinotor.com.admini.ittade.R.id.ll_bottom) public MaterialCardView ll_bottom;

    /**
     * Captured in onPrepareOptionsMenu; while it is still null, checkOptionMenu does nothing.
     */
    private Menu aMenu;
    /**
     * From intent_type: 1 opens an existing record read-only and loads it, 2 opens the edit title,
     * and any other value opens the add title; only 0 adds channel_id to the save request.
     */
    private int type=0;
    /**
     * Sent both to getVisitDetail and, as a string, in the saveOrUpdate form.
     */
    private int channel_or_invite;
    /**
     * The "" defaults are overwritten in onCreate by getStringExtra, which returns null when an
     * extra is absent.
     */
    private String track_id="",visit_type="";
    private String channel_id = "";
    /**
     * When false, every menu item is hidden and disabled. It is set from has_modify after loading
     * and cleared once the edit item is tapped.
     */
    private boolean optionMenuOn = false;
    /**
     * Stays true until the sheet's selection has been seeded once from the loaded details. If
     * details has no product_type, it stays true and seeding is tried again on the next open.
     */
    public boolean aBoolean=true;
    /**
     * 产品类型选择
     */
    public BottomSheetDialog sheetDialog;

    /**
     * tagHashMap holds the working selection in the open sheet, keyed by tag id. confirmedTagHashMap holds
     * the last confirmed selection, so cancelling can restore it.
     */
    public HashMap<Integer,HomeProTag>tagHashMap=new HashMap<>();
    public HashMap<Integer,HomeProTag>confirmedTagHashMap=new HashMap<>();
    /**
     * Null until the getVisitDetail response arrives. In type 1 the product sheet will not open
     * before then.
     */
    public RecordDetails details;
    /**
     * Comma-joined tag ids such as "3,7", sent as product_type. Filled from the loaded record or
     * by confirming the sheet, and set to "" when an empty selection is confirmed.
     */
    private String tags_id="";

    @Override
    public int getLayout() {
        return R.layout.activity_channel_record_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        type = getIntent().getIntExtra("intent_type", 0);
        channel_id = getIntent().getStringExtra("intent_data");
        channel_or_invite = getIntent().getIntExtra("intent_extra1", 0);
        visit_type = getIntent().getStringExtra("intent_extra2");
        track_id = getIntent().getStringExtra("intent_extra");


        // Hidden at start. Only editText shows it, so the cancel/save bar appears only in the
        // editing modes.
        ll_bottom.setVisibility(View.GONE);
        if (type == 1) {
            setTitle("拜访详情");
            showInfo();
            drop_item_3.setVisibility(View.VISIBLE);
        } else if(type==2){
            editText();
            setTitle("编辑拜访详情");
        }else {
            editText();
            setTitle("添加拜访");
        }
        // Only type 1 sends a request here; the other types start with empty fields.
        getData();

    }

    /**
     * Reads the form, requires a visit time and then a report, and posts the rest as-is. Return
     * visit time, business volume and product type may be empty.
     */
    private void addInfo(){
        String visit_time=ed_input2.getText().toString().trim();
        String return_visit_time=ed_input3.getText().toString().trim();
        // Not trimmed, unlike the other fields, so surrounding spaces are sent as typed.
        String business_volume=ed_input4.getText().toString();
        String content = ed_input5.getText().toString().trim();
        drop_record_prdname.getText().toString().trim();

        if(visit_time.equals("")){
            showToast("请选择拜访时间");
        }else if(content.equals("")){
            showToast("请填写跟进报告");
        }else{
            HashMap<String,String> map=new HashMap<>();
            map.put("track_id",track_id);
            map.put("business_volume",business_volume);
            // Only a new record (type 0) carries channel_id. For types 1 and 2 the map identifies
            // the record only through track_id.
            if(type==0)
                map.put("channel_id", channel_id);
            map.put("channel_or_invite", String.valueOf(channel_or_invite));
            map.put("content",content);
            map.put("product_type",tags_id);
            map.put("return_visit_time",return_visit_time);
            map.put("visit_time",visit_time);
            enqueueCall(RetrofitClient.getService(ApiService.class).saveOrUpdate(map), new ToastCallback<String>() {
                @Override
                public void onResponse(String msg) {
                    super.onResponse(msg);
                    // Only the exact reply "true" closes the screen with RESULT_OK. Any other
                    // reply leaves the form open with its input intact.
                    if(msg.equals("true")){
                        ChannelRecordDetailsActivity.this.setResult(RESULT_OK);
                        ChannelRecordDetailsActivity.this.finish();
                    }
                }
            });
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_activity_seek, menu);
        // Replaces the icon of menu_activity_title with the edit icon. Its visibility is decided
        // later by checkOptionMenu.
        menu.findItem(R.id.menu_activity_title).setIcon(R.mipmap.ico_statent_redact);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeping the menu lets checkOptionMenu re-apply visibility after the asynchronous detail
        // load changes optionMenuOn.
        aMenu = menu;
        checkOptionMenu();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_activity_title:
                // Hides the edit item once it is used, then switches the whole form into edit
                // mode.
                optionMenuOn = false;
                checkOptionMenu();
                editText();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Applies optionMenuOn to every menu item, setting visibility and enabled state together.
     */
    private void checkOptionMenu() {
        if (aMenu != null) {
            if (optionMenuOn) {
                for (int i = 0; i < aMenu.size(); ++i) {
                    aMenu.getItem(i).setVisible(true);
                    aMenu.getItem(i).setEnabled(true);
                }
            } else {
                for (int i = 0; i < aMenu.size(); ++i) {
                    aMenu.getItem(i).setVisible(false);
                    aMenu.getItem(i).setEnabled(false);
                }
            }
        }
    }

    /**
     * Unlocks the time fields, which are filled through the pickers in OnClick, and makes the text
     * fields editable. It also shows the cancel/save bar, hides drop_item_3 and adds arrow icons
     * to the pickable rows.
     */
    private void editText(){
        btn1.setText("取消");
        btn2.setText("保存");
        ed_input2.setFocusable(true);
        ed_input2.setClickable(true);
        ed_input2.setEnabled(true);

        ed_input3.setEnabled(true);
        ed_input3.setFocusable(true);
        ed_input3.setClickable(true);

        ed_input4.setFocusable(true);
        ed_input4.setFocusableInTouchMode(true);
        // Both ed_input4 and ed_input5 request focus in turn, so ed_input5, asked last, is the one
        // left focused.
        ed_input4.requestFocus();
        ed_input4.findFocus();
        ed_input5.setFocusable(true);
        ed_input5.setFocusableInTouchMode(true);
        ed_input5.requestFocus();
        ed_input5.findFocus();
        ed_input5.setBackgroundColor(Color.parseColor("#EFEFEF"));

        drop_item_2.setClickable(true);
        ll_bottom.setVisibility(View.VISIBLE);
        // Hidden while editing; showInfo makes it visible again in read-only mode.
        drop_item_3.setVisibility(View.GONE);

        ed_input2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_ico_right, 0);
        ed_input3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_ico_right, 0);
        drop_record_prdname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_ico_right, 0);//Left Top Right Bottom
    }

    /**
     * Read-only mode: it removes the arrow icons, disables the time fields, makes the text fields
     * unfocusable and stops drop_item_2 from opening the product sheet.
     */
    private void showInfo(){
        drop_item_3.setVisibility(View.VISIBLE);
        ed_input2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        ed_input3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        drop_record_prdname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        ed_input2.setFocusable(false);
        ed_input2.setClickable(false);
        ed_input2.setEnabled(false);

        ed_input3.setFocusable(false);
        ed_input3.setEnabled(false);
        ed_input3.setClickable(false);

        ed_input4.setFocusable(false);
        ed_input5.setFocusable(false);
        ed_input5.setBackgroundColor(Color.parseColor("#ffffff"));
        drop_item_2.setClickable(false);
    }

    private void getData(){
        if(type==1){
            // The loading indicator is hidden again in onAfter.
            showLoding("");
            enqueueCall(RetrofitClient.getService(ApiService.class).getVisitDetail(channel_or_invite,track_id,visit_type), new ToastCallback<RecordDetails>() {
                @Override
                public void onResponse(RecordDetails response) {
                    super.onResponse(response);
                    details=response;
                    // Each field is written only when the response value is non-empty, so empty
                    // values leave the view unchanged.
                    if(!TextUtils.isEmpty(response.getName()))
                        ed_input6.setText(response.getName());
                    if(!TextUtils.isEmpty(response.getVisit_time()))
                        ed_input2.setText(response.getVisit_time());
                    if(!TextUtils.isEmpty(response.getReturn_visit_time()))
                        ed_input3.setText(response.getReturn_visit_time());
                    if(!TextUtils.isEmpty(response.getBusiness_volume()))
                        ed_input4.setText(response.getBusiness_volume());
                    if(!TextUtils.isEmpty(response.getProduct_name()))
                        drop_record_prdname.setText(response.getProduct_name());
                    if(!TextUtils.isEmpty(response.getProduct_type()))
                        tags_id=response.getProduct_type();
                    if(!TextUtils.isEmpty(response.getContent()))
                        ed_input5.setText(response.getContent());
                    // A has_modify of "0" keeps the edit item hidden; any other value shows it.
                    optionMenuOn =!response.getHas_modify().equals("0");
                    checkOptionMenu();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    hide();
                }
            });
        }
    }

    /**
     * drop_item_4 is bound here but reaches only the default branch.
     */
    @OnClick({R.id.ed_input2,R.id.ed_input3,R.id.btn1,R.id.btn2,R.id.drop_item_2,R.id.drop_item_4})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.ed_input2:
                // The picker shows year, month, day, hour and minute but no seconds, starts at the
                // current time, and writes the choice as yyyy-MM-dd HH:mm.
                new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String dateString = sdf.format(date);
                        ed_input2.setText(dateString);
                    }
                }).setDate(Calendar.getInstance()).setType(new boolean[]{true, true, true, true, true, false}).build().show();
                break;
            case R.id.ed_input3:
                // Same picker as for ed_input2, but it fills the return visit time.
                new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String dateString = sdf.format(date);
                        ed_input3.setText(dateString);
                    }
                }).setDate(Calendar.getInstance()).setType(new boolean[]{true, true, true, true, true, false}).build().show();
                break;
            case R.id.btn1:
                finish();
                break;
            case R.id.btn2:
                addInfo();
                break;
            case R.id.drop_item_2:
                // The tag list is fetched again on every tap of the product row.
                enqueueCall(RetrofitClient.getService(ApiService.class).getTitle(), new ToastCallback<ArrayList<HomeProTag>>() {
                    @Override
                    public void onResponse(ArrayList<HomeProTag> response) {
                        super.onResponse(response);
                        if (response.size() != 0) {
                            // The first entry is dropped before display, so a one-entry reply
                            // opens an empty sheet.
                            response.remove(0);
                            // When type is 1, a null details stops here, so the sheet is not
                            // shown until the detail request has filled details.
                            if (type==1)
                                if (aBoolean) {
                                    if (details == null)
                                        return;
                                    // Each id in product_type, for example "3,7", is matched
                                    // against the tag ids. Matches go into the working map and,
                                    // through putAll, the confirmed map, so Cancel restores them
                                    // and later opens keep the user's own choices.
                                    if(!TextUtils.isEmpty(details.getProduct_type())){
                                        String[] split = details.getProduct_type().split(",");
                                        for(int i=0;i<response.size();i++){
                                            for(int j=0;j<split.length;j++){
                                                if(response.get(i).getId()==Integer.parseInt(split[j]))
                                                    tagHashMap.put(Integer.parseInt(split[j]),response.get(i));
                                            }
                                        }
                                        confirmedTagHashMap.putAll(tagHashMap);
                                        aBoolean=false;
                                    }
                                }
                            // Outside type 1 the sheet opens with whatever tagHashMap already
                            // holds, which is empty on first use.
                            showBottom(response);
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                    }
                });
                break;
            default:
                break;
        }
    }



    /**
     * 产品类型选择
     */
    private void showBottom(ArrayList<HomeProTag>arr) {

        // Builds a new sheet only when none is showing, so repeated taps while it is open do not
        // stack dialogs.
        if (sheetDialog == null || !sheetDialog.isShowing()) {
            sheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            // Back and outside touches cannot close it, so the only way out is through one of its
            // two buttons, which keep the two maps in step.
            sheetDialog.setCancelable(false);
            sheetDialog.setCanceledOnTouchOutside(false);
            sheetDialog.setContentView(R.layout.layout_record);
            RecyclerView recyclerView = sheetDialog.findViewById(R.id.recyclerview);
            Button btn1=sheetDialog.findViewById(R.id.btn1);
            Button btn2=sheetDialog.findViewById(R.id.btn2);
            btn1.setText("取消");
            btn2.setText("确定");
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

            BaseAdapter<HomeProTag> adapter=new BaseAdapter<HomeProTag>(activity, R.layout.layout_item_record, new ArrayList<>()) {
                @Override
                public void convert(BaseViewHolder helper, HomeProTag item) {
                    helper.setText(R.id.layout_tag_title,item.getShort_tag_name());
                    ImageView imageView = helper.getView(R.id.iv_select);
                    // The check mark reflects the working selection, not the confirmed one.
                    imageView.setSelected(tagHashMap.containsKey(item.getId()));
                }
            };
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    HomeProTag item =adapter.getData().get(position);
                    // Tapping a row toggles its tag in the working map; notifyDataSetChanged then
                    // redraws every check mark.
                    if(!tagHashMap.containsKey(item.getId()))
                        tagHashMap.put(item.getId(),item);
                    else{
                        tagHashMap.remove(item.getId());
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            adapter.setNewData(arr);
            //弹出框
            sheetDialog.show();

            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewOnClick(v);
                    // Cancel throws away this session's toggles by restoring the last confirmed
                    // selection.
                    tagHashMap.clear();
                    tagHashMap.putAll(confirmedTagHashMap);

                    sheetDialog.dismiss();
                }
            });
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewOnClick(v);
                    // Confirm joins the names and ids in the HashMap's iteration order, not tap
                    // order, and strips the trailing comma; for example, tags 3 "A" and 7 "B" give
                    // "A,B" and "3,7".
                    StringBuffer sb=new StringBuffer();
                    StringBuffer sb2=new StringBuffer();
                    if(tagHashMap.size()!=0){
                        for(Map.Entry<Integer,HomeProTag> entry:tagHashMap.entrySet()){
                            sb.append(entry.getValue().getShort_tag_name()+",");
                            sb2.append(entry.getValue().getId() + ",");
                        }
                        if(sb.length()!=0)
                            drop_record_prdname.setText(sb.subSequence(0,sb.length()-1));
                        if(sb2.length()!=0){
                            tags_id=sb2.subSequence(0,sb2.length()-1).toString();
                        }
                    }else{
                        // An empty selection clears both the shown names and tags_id, so save then
                        // sends an empty product_type.
                        drop_record_prdname.setText("");
                        tags_id="";
                    }
                    // The confirmed map becomes a copy of the working map, so a later Cancel
                    // returns to this choice.
                    confirmedTagHashMap.clear();
                    confirmedTagHashMap.putAll(tagHashMap);

                    sheetDialog.dismiss();
                }
            });
        }
    }
}
