/*
 * Collects a customer's details for a bank account opening request and sends them to the server.
 * onCreate chooses one of two fixed row lists, depending on whether the passed BankInfo's bank
 * name contains a fixed string. It shows the rows in the RecyclerView above a contact footer and
 * wires row taps to pickers or to upload screens. Upload screens return field maps that
 * onActivityResult merges into the shared hashMap. SubDate later adds row values by position, bank
 * data and contact details to that same map and posts it. Row positions tie the list builders, the
 * tap handler, the result handler and the submission together, so a change to one must be matched
 * in all four.
 */
package com.valvivo.itradeent.self_service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.api.bean.jsonbean.TerrPhoneBean;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.service.BankInfo;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.phone.prefix.PhonePrefixController;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class OpenBankInfoActivity extends ListActivity {
    @BindView(R.id.btn_bottom)
    public Button btn_bottom;
    public OpenBankInfoAdapter adapter;
    public EditText inputName,inputPhone;
    public TextView include_layout_tv_prefix;//区号
    public PhonePrefixController selectPhone;//用于获取国别代码
    /**
     * Request body built up across calls: onActivityResult merges uploaded file fields in, and
     * SubDate adds row, bank and contact values. Nothing here clears it, so a second submit
     * resends earlier keys, with repeated keys taking their newest values.
     */
    public HashMap<String,String> hashMap = new HashMap<>();
    /**
     * Rows currently shown. Tap handlers change the value of the adapter's item objects, and
     * SubDate reads those values back from here by index.
     */
    public ArrayList<OpenBankInfoAdapter.OpenBankInfoItem>input1;
    /**
     * Taken from the launching intent's "intent_type" string extra and sent as open_account_type;
     * it is null if the extra is absent.
     */
    private String type;
    @Override
    public int getHeadLayout() {
        return R.layout.include_but_service;
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }
    /**
     * Must be in the launching intent under "intent_data": its bank name is read in onCreate, in
     * every row tap and in SubDate, so a missing extra throws on first use.
     */
    public BankInfo info;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn_bottom.setText("提交");
        setTitle("补充客户信息");
        selectPhone = new PhonePrefixController(activity);
        // Default country code. It is used unless a non-empty code is found in the preferences
        // read further down.
        selectPhone.setSelectedCode(
                new TerrPhoneBean("+86","中国"));
        mSmartRefreshLayout.setBackgroundColor(Color.parseColor("#EFEFEF"));
        FrameLayout.LayoutParams param= (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        // Keeps the list clear of the bottom submit button, which sits 49dp tall over the refresh
        // layout.
        param.bottomMargin = ScreenUtils2.dpToPx(49);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new OpenBankInfoAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Gives every row a 1dp top gap, so the grey background shows as a divider. The last row
        // also gets a 70dp bottom gap so it can scroll above the submit button.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if(parent.getChildAdapterPosition(view)==adapter.getItemCount() - 1){
                    outRect.bottom = ScreenUtils2.dpToPx(70);//底部留出空间以免遮挡
                }else {
                    outRect.bottom = 0;
                }
                outRect.top = ScreenUtils2.dpToPx(1);
            }
        });
        // The head layout is inflated again and added to ll_content by hand. Tapping it opens the
        // service screen only when AppUtils reports that the service can be opened.
        View v = LayoutInflater.from(activity).inflate(R.layout.include_but_service, ll_content, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (AppUtils.canOpenService()) {
                    AppUtils.openService(activity);
                }
            }
        });
        ll_content.addView(v);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is captured here so the picker callbacks below can write the
                // chosen value into that same object.
                OpenBankInfoAdapter.OpenBankInfoItem item = (OpenBankInfoAdapter.OpenBankInfoItem) OpenBankInfoActivity.this.adapter.getData().get(position);
                if (!info.getBank_name().contains("华美")){
                    // Positions follow getInput1: 2 is sex, 3 is marital status, 15 is the ID card
                    // upload and 16 is the permit upload. Taps on other rows do nothing here.
                    switch (position){
                        case 2:
                            BrandDialog   brandDialog = new BrandDialog(activity);
                            // The dialog reports a position, which indexes straight back into this
                            // list to get the chosen text.
                            final ArrayList data = new ArrayList();
                            data.add("男");
                            data.add("女");
                            brandDialog.setData(data);
                            brandDialog.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                                @Override
                                public void onItemSelected(String value, int position) {
                                    item.value = (String)data.get(position);
                                    OpenBankInfoActivity.this.adapter.notifyDataSetChanged();
                                }
                            });
                            brandDialog.showAsDropDownCentered(view);
                            break;
                        case 3:
                            BrandDialog   maritalDialog = new BrandDialog(activity);
                            final ArrayList maritalOptions = new ArrayList();
                            maritalOptions.add("已婚");
                            maritalOptions.add("未婚");
                            maritalDialog.setData(maritalOptions);
                            maritalDialog.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                                @Override
                                public void onItemSelected(String value, int position) {
                                    item.value = (String)maritalOptions.get(position);
                                    OpenBankInfoActivity.this.adapter.notifyDataSetChanged();
                                }
                            });
                            maritalDialog.showAsDropDownCentered(view);
                            break;
                        case 15:
                            /** 默认身份证 */
                            ActivityNavigator.startActivityForResult(activity,UpdateIdentityActivity.class,11000);
                            break;
                        case 16:
                            Bundle bundle = new Bundle();
//                                    传过去开户类型
                            bundle.putBoolean("intent_type",true);
                            ActivityNavigator.startActivityWithRequest(activity,HkAndTrafficActivity.class,bundle,11000);

                            break;
                    }
                }else {
                    // Positions follow getInput2: 2 is the birth date and 5 is the passport
                    // upload.
                    switch (position){
                        case 2:
                            TimePickerBuilder birthDatePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    // Stores the picked day as year-month-day text, e.g. 5 March
                                    // 1990 becomes "1990-03-05". The picker opens at the current
                                    // date.
                                    SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
                                    item.value = formatter.format(date);
                                    OpenBankInfoActivity.this.adapter.notifyDataSetChanged();
                                }
                            });
                            birthDatePicker.setDate(Calendar.getInstance()).build().show();
                            break;
                        case 5:
                            Bundle bundle = new Bundle();
//                                    传过去开户类型
                            bundle.putBoolean("intent_type",false);
                            ActivityNavigator.startActivityWithRequest(activity,HkAndTrafficActivity.class,bundle,11000);
                            break;
                    }
                }
            }
        });
        // Contact name and phone block. It is added as the adapter's footer, so it scrolls below
        // the last row instead of counting as a position.
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.include_layou_service_relation, null);
        inflate.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
        inputName=inflate.findViewById(R.id.include_relation_ed_input2);
        include_layout_tv_prefix=inflate.findViewById(R.id.include_layout_tv_prefix);//区号
        inputPhone=inflate.findViewById(R.id.ed_input2_phone);
        TextView textView1 = inflate.findViewById(R.id.include_layout_hint);
        LinearLayout.LayoutParams param1= (LinearLayout.LayoutParams) textView1.getLayoutParams();
        param1.bottomMargin = ScreenUtils2.dpToPx(20);
        adapter.addFooterView(inflate);
        // Pre-fills the contact from saved preferences; missing keys give empty fields.
        SharedPreferences sp = AppUtils.getCollectPrefs();
        inputName.setText(sp.getString("name",""));
        inputPhone.setText(sp.getString("phone_without_country_code",""));
        // The label shows the saved country code. The code actually submitted comes from
        // selectPhone, which starts as the saved code, or +86 when none is stored.
        include_layout_tv_prefix.setText(sp.getString("country_code","")+" ");
        String savedCountryCode = sp.getString("country_code","");
        if (!TextUtils.isEmpty(savedCountryCode)){
            selectPhone.setSelectedCode(new TerrPhoneBean(savedCountryCode,""));
        }

        final Intent intent = getIntent();
        // Read only after the tap listener is set. This works because the listener first runs on a
        // later tap, by which time info is assigned.
        info = (BankInfo) intent.getSerializableExtra("intent_data");

        type = intent.getStringExtra("intent_type");
        // The same contains check decides the row list here, the tap mapping above and the field
        // keys in SubDate, so all three always agree.
        if (info.getBank_name().contains("华美")){
           input1 = getInput2();
        }else {
            input1 = getInput1();
        }
        adapter.setNewData(input1);
        btn_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                SubDate();
            }
        });

        // The picked code is kept in selectPhone, and that value, not the label text, is what
        // SubDate sends.
        include_layout_tv_prefix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                selectPhone.showCodePicker();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Hides the service menu entry and reuses the question entry as a share button, which
        // onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.meun_service, menu);
        menu.findItem(R.id.menu_service).setVisible(false);
        menu.findItem(R.id.menu_question).setIcon(R.mipmap.ico_share_self);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_question) {
            WeChatShare.showShareDialog(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the request from row values by fixed index, so inserting a row in getInput1 or
     * getInput2 shifts every later key. Header row 0 and the upload rows are skipped, because
     * their data arrives as URL fields through onActivityResult. Rows never filled give null
     * values.
     */
    private void SubDate() {
        if (info.getBank_name().contains("华美")){
            // "1" marks the list from getInput2; the other branch sends "0".
            hashMap.put("type","1");
            for (int i = 0; i < input1.size(); i++) {
                if (i == 1){
                    OpenBankInfoAdapter.OpenBankInfoItem item = input1.get(i);
                    hashMap.put("customer_name",(String) item.value);
                }
                if (i == 2){
                    OpenBankInfoAdapter.OpenBankInfoItem item = input1.get(i);
                    hashMap.put("birth_date",(String) item.value);
                }
                if (i == 3){
                    OpenBankInfoAdapter.OpenBankInfoItem item = input1.get(i);
                    hashMap.put("link_address",(String) item.value);
                }
                if (i == 4){
                    OpenBankInfoAdapter.OpenBankInfoItem item = input1.get(i);
                    hashMap.put("mother_surname",(String) item.value);
                }
                if (i == 6){
                    OpenBankInfoAdapter.OpenBankInfoItem item = input1.get(i);
                    hashMap.put("email",(String) item.value);
                }
                if (i == 7){
                    OpenBankInfoAdapter.OpenBankInfoItem item = input1.get(i);
                    hashMap.put("company_name",(String) item.value);
                }
                if (i == 8){
                    OpenBankInfoAdapter.OpenBankInfoItem item = input1.get(i);
                    hashMap.put("position",(String) item.value);
                }
                if (i == 9){
                    OpenBankInfoAdapter.OpenBankInfoItem item = input1.get(i);
                    hashMap.put("use_proceeds",(String) item.value);
                }
                if (i == 10){
                    OpenBankInfoAdapter.OpenBankInfoItem item = input1.get(i);
                    hashMap.put("is_usa_tax",(String) item.value);
                }
                if (i == 11){
                    OpenBankInfoAdapter.OpenBankInfoItem item = input1.get(i);
                    hashMap.put("is_usa_address",(String) item.value);
                }
                if (i == 12){
                    OpenBankInfoAdapter.OpenBankInfoItem item = input1.get(i);
                    hashMap.put("usa_address",(String) item.value);
                }
            }
        }else {
            hashMap.put("type","0");
            for (int i = 0; i < input1.size(); i++) {
                if (i == 1){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    showToast((String) data.value);
                    hashMap.put("customer_name", (String) data.value);
                }
                if (i == 2){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("sex",(String) data.value);
                }
                if (i == 3){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("marita_status", (String) data.value);
                }
                if (i == 4){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("go_id_card", (String) data.value);
                }
                if (i == 5){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("id_card", (String) data.value);
                }
                if (i == 6){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("email", (String) data.value);
                }
                if (i == 7){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("link_address", (String) data.value);
                }
                if (i == 8){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("native_place", (String) data.value);
                }
                if (i == 9){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("company_name", (String) data.value);
                }
                if (i == 10){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("company_address", (String) data.value);
                }
                if (i == 11){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("industry", (String) data.value);
                }
                if (i == 12){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("position", (String) data.value);
                }
                if (i == 13){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("working_life", (String) data.value);
                }
                if (i == 14){
                    OpenBankInfoAdapter.OpenBankInfoItem data = input1.get(i);
                    hashMap.put("year_incom", (String) data.value);
                }
            }
        }
        // Bank, type and source keys are written after the row values, so they overwrite any
        // uploaded field with the same name.
        hashMap.put("bank_id",info.getId());
        hashMap.put("bank_name",info.getBank_name());
        hashMap.put("open_account_type",type);
        hashMap.put("source","itrade_android");

        // The contact check runs after the map is filled. On a blank name or phone the map keeps
        // the new values, but nothing is sent until the user taps again.
        String linkMan = inputName.getText().toString().trim();
        String linkPhone = inputPhone.getText().toString().trim();
        if (TextUtils.isEmpty(linkMan)){
            showToast("请填写联系人");
            return;
        }
        if (TextUtils.isEmpty(linkPhone)){
            showToast("请填写联系电话");
            return;
        }
        hashMap.put("link_man",linkMan);
        // Country code and number are joined with a space, e.g. code "+86" and input "12345" give
        // "+86 12345".
        hashMap.put("phone",selectPhone.getSelectedCode().getCode()+" "+linkPhone);

        // Counts as success only when the reply text contains "true". Then it opens the success
        // screen and closes this one; any other reply leaves the form open for another try.
        enqueueCall(RetrofitClient.getService(ApiService.class).requestBankOpenAccount(hashMap), new ToastCallback<String>() {
            @Override
            public void onResponse(String bean) {
                super.onResponse(bean);
                if(!TextUtils.isEmpty(bean)){
                    if (bean.contains("true")){
                        ActivityNavigator.launchClass(activity,SelfServiceSucceed.class);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Rows for the general branch, 17 in all: 0 is the header, 1 to 14 are fields that SubDate
     * sends by position, and 15 and 16 are upload rows filled through onActivityResult.
     */
    private ArrayList<OpenBankInfoAdapter.OpenBankInfoItem> getInput1() {
        ArrayList<OpenBankInfoAdapter.OpenBankInfoItem> arrayList = new ArrayList<>();
        //最后一个参数为条目类型
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("请填写申请开卡的客户信息",null,null, 1632));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("客户姓名",null,"请填写客户姓名", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("性别",null,"请选择", 98));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("婚姻状况",null,"请选择", 98));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("港澳通行证",null,"请填写通行证号", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("身份证号",null,"请填写身份证号", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("电子邮箱",null,"请填写电子邮箱", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("通信地址",null,"请填写通信地址", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("永久地址",null,"请填写身份证证件地址", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("公司名称",null,"请填写公司名称", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("公司地址",null,"请填写公司地址", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("所属行业",null,"请填写所属行业", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("职位",null,"请填写职位", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("工作年限",null,"请填写工作年限", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("年收入",null,"请填写年收入", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("身份证",null,"", 98));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("港澳通行证",null,"", 98));
        return arrayList;
    }
    /**
     * Rows for the other branch, 13 in all: 0 is the header, 5 is the passport upload, and 10 and
     * 11 start with the value "有" already set.
     */
    private ArrayList<OpenBankInfoAdapter.OpenBankInfoItem> getInput2(){
        ArrayList<OpenBankInfoAdapter.OpenBankInfoItem> arrayList = new ArrayList<>();
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("请填写申请华美银行账户的客户信息",null,null, 1632));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("客户姓名",null,"请填写客户姓名", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("出生日期",null,"请选择", 98));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("地址",null,"请填写地址", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("母亲的姓氏",null,"请填写姓氏", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("护照",null,"", 98));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("电子邮箱",null,"请填写电子邮箱", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("公司名称",null,"请填写公司名称", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("职务",null,"请填写职务", 1633));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("转入资金金额及用途",null,"请详细填写资金金额及用途", 99));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("是否有美国的报税身份","有","有", 100));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("是否有美国地址","有","有", 100));
        arrayList.add(new OpenBankInfoAdapter.OpenBankInfoItem("美国地址",null,"请填写美国地址", 1633));
        return arrayList;
    }

    /**
     * Runs for any successful result, whatever the request code. The returned map is merged into
     * hashMap, and upload rows are marked from keys in the merged map. Because the map keeps
     * earlier results, a row marked once stays marked. The ID card row needs both the front and
     * back keys.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            if (data!= null){
                HashMap<String, String> uploadedFields = (HashMap<String, String>) data.getSerializableExtra("data");
                if (uploadedFields != null){
                    hashMap.putAll(uploadedFields);
                    if (hashMap.containsKey("passport_url")){
                        ((OpenBankInfoAdapter.OpenBankInfoItem) adapter.getData().get(5)).value = "已上传";
                    }
                    if (hashMap.containsKey("go_id_card_up_url")){
                        ((OpenBankInfoAdapter.OpenBankInfoItem) adapter.getData().get(16)).value = "已上传";
                    }
                    if (hashMap.containsKey("id_card_back_url")&&hashMap.containsKey("id_card_up_url")){
                        ((OpenBankInfoAdapter.OpenBankInfoItem) adapter.getData().get(15)).value = "已上传";
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
