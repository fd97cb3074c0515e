/*
 * Screen for adding a prospect (潜客) record, or for viewing an existing one and then editing it,
 * all through one form whose values collect in the string map `map`. With no "intent_data" id it
 * opens empty in create mode. With an id, getDate loads the record read-only, and the menu item
 * switches to edit mode through editText. Pickers for type, gender, phone area code and a region
 * tree that loads level by level write each choice both to the views and to map. The bottom button
 * checks the fields, copies them into map and posts map to updateChannelInvite; the area-code list
 * and top-level region list are fetched on first use and kept in fields.
 */
package com.valvivo.itradeent.channel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.media.MaxLengthInputFilter;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.common.PermissionHelper;
import app.util.ScreenUtils2;

import com.dalmevan.base.activity.ViewActivity;
import com.dalmevan.itrade_bean.base.BodyAccEss;
import com.dalmevan.itrade_bean.base.MyAccEss;
import com.dalmevan.itrade_bean.base.TerritoryPhoneBean;
import com.prinotor.itrade.api.bean.jsonbean.TerrPhoneBean;
import com.prinotor.itrade.utils.filter.BrandDialog;
import com.valvivo.itradeent.bean.SneakBean;
import com.valvivo.itradeent.remember.DropRecordAcitivty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import area.AreaItem;
import area.AreaPickerView;

import prinotor.com.admini.ittade.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * activity, enqueueCall, showLoding, hide and showToast used throughout come from ViewActivity;
 * the screen is built from getContentLayout plus the footer named by getFootLayout.
 */
public class AddSneakActivity extends ViewActivity {
    @BindView(R.id.edit_input1)
    public EditText edit_input1;

    @BindView(R.id.rl_4)
    public RelativeLayout rl_4;
    @BindView(R.id.edit_input4)
    public EditText edit_input4;

    @BindView(R.id.edit_input5)
    public EditText edit_input5;

    @BindView(R.id.tv_form)
    public TextView tv_form;

    @BindView(R.id.rl_1)
    public RelativeLayout rl_1;

    @BindView(R.id.edit_input2)
    public EditText edit_input2;

    @BindView(R.id.edit_input3)
    public TextView edit_input3;

    @BindView(R.id.edit_content)
    public EditText edit_content;

    @BindView(R.id.edit_input6)
    public TextView edit_input6;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.rl_6)
    public RelativeLayout rl_6;

    @BindView(R.id.tv_prefix)
    public TextView tv_prefix;

    @BindView(R.id.edit_input7)
    public EditText edit_input7;

    @BindView(R.id.edit_input8)
    public EditText edit_input8;

    @BindView(R.id.edit_input9)
    public EditText edit_input9;


    @BindView(R.id.add_sneak_inner_name)
    public TextView add_sneak_inner_name;

    @BindView(R.id.broker_img)
    public ImageView broker_img;
    @BindView(R.id.btn_bottom)
    public Button btn_bottom;
    /**
     * Record id from the intent; empty or null means create mode, and it is sent as "id" only when
     * saving in edit mode.
     */
    private String id = "";
    private Menu menu;
    /**
     * Wanted visibility of the edit menu item; checkOptionMenu applies it whenever menu has been
     * captured.
     */
    private boolean optionMenuOn = false;
    /**
     * True only after the edit menu item is tapped; it picks the branch editText takes and whether
     * save sends the id.
     */
    private boolean editMode = false;
    /**
     * Record loaded by getDate; null in create mode, and while null both editText and the
     * edit_input9 tap return without doing anything.
     */
    private SneakBean sneakBean;
    public SharedPreferences shared;
    /**
     * Request body for updateChannelInvite, filled in steps by the pickers, getDate and save; keys
     * persist between save attempts, so a value set once stays unless overwritten.
     */
    public HashMap<String, String> map;
    public ArrayList<TerrPhoneBean> mPhoneCode;//手机国别区号集合
    /**
     * Area code chosen in the picker or matched from the loaded phone; save refuses to continue
     * while it is null.
     */
    public TerrPhoneBean phoneStart;

    @OnClick({R.id.tv_form, R.id.tv_prefix,
            R.id.edit_input3,
            R.id.btn_bottom,
            R.id.edit_input6, R.id.edit_input9})
    public void OnClick(View view) {
        // An open soft keyboard is hidden on every tap, so it does not cover the picker the click
        // may open.
        if (PermissionHelper.needsRequest(activity)) {
            // When PermissionHelper reports a pending request it is issued on each tap of these
            // views, and the click is still handled below.
            PermissionHelper.request(activity);
        }
        switch (view.getId()) {
            case R.id.edit_input9:
                // The record id is needed by the next screen, so taps in create mode or before
                // getDate finishes are ignored.
                if (sneakBean == null) {
                    return;
                }
                Bundle mBundle = new Bundle();
                mBundle.putInt("intent_type", 2);
                mBundle.putString("intent_data", sneakBean.getId());
                mBundle.putInt("intent_extra2", 2);
                // Starts DropRecordAcitivty for a result with request code 11000, passing the
                // record id as "intent_data" and 2 under both "intent_type" and "intent_extra2".
                ActivityNavigator.startActivityWithRequest(activity, DropRecordAcitivty.class, mBundle, 11000);
                break;

            case R.id.btn_bottom:
                // Only edit mode adds the id; in create mode the same endpoint is called without
                // an "id" key.
                if (editMode) {
                    map.put("id", id);
                }

                String company_name = edit_input1.getText().toString().trim();
                String name = edit_input2.getText().toString().trim();
                String phone = edit_content.getText().toString().trim();
                String email = edit_input4.getText().toString().trim();
                String wechat_number = edit_input5.getText().toString().trim();
                String duty = edit_input7.getText().toString().trim();
                String work_background = edit_input8.getText().toString().trim();


                // Checks stop at the first failure with a toast, in this order: type, institution
                // name for role "3", name, area code, phone number; nothing is sent until all
                // pass.
                if (TextUtils.isEmpty(map.get("role"))) {
                    showToast("请选择潜客类型");
                    return;
                }


                // Role "3" is the institution entry of the type picker, which also shows rl_1
                // holding the company name input; for role "4" the name is neither checked nor
                // written.
                if (map.get("role").equals("3")) {
                    if (!TextUtils.isEmpty(company_name)) {
                        map.put("company_name", company_name);
                    } else {
                        showToast("请输入机构名称");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(name)) {
                    map.put("name", name);
                } else {
                    showToast("请输入潜客姓名");
                    return;
                }

                if (phoneStart == null) {
                    showToast("请选择手机号区号！");
                    return;
                }
                if (!TextUtils.isEmpty(phone)) {
                    // Stored as code, space, number: code "+86" and input "12345" give "+86
                    // 12345", which editText and getPhoneCode later split at the last space.
                    map.put("phone", phoneStart.getCode() + " " + phone);
                } else {
                    showToast("请输入手机号");
                    return;
                }

                // These optional fields are written even when empty, so clearing one in the form
                // sends an empty string.
                map.put("email", email);

                map.put("wechat_number", wechat_number);

                map.put("duty", duty);

                map.put("work_background", work_background);

                // onBefore shows the loading indicator and onAfter hides it; only a non-empty
                // response string counts as success.
                enqueueCall(RetrofitClient.getService(ApiService.class).updateChannelInvite(map), new ToastCallback<String>() {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }

                    @Override
                    public void onBefore() {
                        super.onBefore();
                        showLoding("");
                    }

                    @Override
                    public void onResponse(String data) {
                        super.onResponse(data);
                        if (!TextUtils.isEmpty(data)) {
                            // The caller receives RESULT_OK and this screen closes; an empty reply
                            // leaves the form open.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                });
                break;
            case R.id.tv_prefix:
                showPhoneCode();
                break;
            case R.id.edit_input3:
                // Gender picker: position 0 (男) stores "1" and any other position stores "2", the
                // same codes getDate reads back.
                final List<String> items3 = new ArrayList<>();
                BrandDialog brandDialog3 = new BrandDialog<>(activity);
                items3.add("男");
                items3.add("女");
                brandDialog3.setData(items3);
                brandDialog3.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                    @Override
                    public void onItemSelected(String data, int position) {
                        if (position == 0) {
                            map.put("gender", "1");
                        } else {
                            map.put("gender", "2");
                        }
                        edit_input3.setText(items3.get(position));
                    }
                });

                brandDialog3.showAsDropDownCentered(view);
                break;
            case R.id.tv_form:
                // Type picker: position 0 (个人) stores role "4" and hides the institution row rl_1;
                // position 1 (机构) stores "3" and shows it.
                final List<String> items = new ArrayList<>();
                BrandDialog brandDialog = new BrandDialog<>(activity);
                items.add("个人");
                items.add("机构");
                brandDialog.setData(items);
                brandDialog.setOnItemSelectListener(new BrandDialog.BrandItemSelectListener<String>() {
                    @Override
                    public void onItemSelected(String data, int position) {
                        if (position == 0) {
                            map.put("role", "4");
                            rl_1.setVisibility(View.GONE);
                        } else {
                            rl_1.setVisibility(View.VISIBLE);
                            map.put("role", "3");
                        }
                        tv_form.setText(items.get(position));
                    }
                });

                brandDialog.showAsDropDownCentered(view);
                break;
            case R.id.rl_2:
            case R.id.edit_input6:
                // Loads the top-level region list if needed, then shows the picker.
                getCity();
                break;
        }
    }

    @Override
    public View getContentLayout() {
        return View.inflate(activity, R.layout.activity_addsneak, null);
    }


    /**
     * Created once by showCity and reused, so its listener and the children loaded into citys
     * persist across openings.
     */
    public AreaPickerView areaPickerView;
    /**
     * Top-level region list; null until the first getCity response, then kept and not fetched
     * again, while lower levels are attached to its items when first reached.
     */
    public List<AreaItem> citys = null;

    private void getCity() {
        // With the list already loaded the picker opens at once; otherwise it opens from inside
        // the response callback.
        if (citys == null) {
            enqueueCall(RetrofitClient.getService(ApiService.class).getAccessDistrict(new BodyAccEss()), new ToastCallback<List<MyAccEss>>() {
                @Override
                public void onResponse(List<MyAccEss> data) {
                    super.onResponse(data);
                    // Each MyAccEss becomes an AreaItem of its name and code in response order;
                    // their children stay null until getRefreshCity fills them.
                    citys = new ArrayList<>();
                    for (MyAccEss myBean : data) {
                        citys.add(new AreaItem(myBean.getName(), myBean.getCode()));
                    }

                    showCity();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    hide();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    showLoding("");
                }
            });
        } else {
            showCity();
        }
    }

    /**
     * Last position array reported by the picker, passed to setSelect so reopening starts there;
     * null before any change.
     */
    private int[] selectedIndexes;

    private void showCity() {
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(activity, R.style.Dialog, citys);
            areaPickerView.setAreaSelectListener(new AreaPickerView.AreaSelectListener() {

                @Override
                public void onPositionChanged(int... optionsPosition) {
                    selectedIndexes = optionsPosition;
                    // Two positions mean a second-level item was picked, so the third level is
                    // prepared; otherwise the first position picks a top-level item and the second
                    // level is prepared.
                    if (optionsPosition.length == 2) {
                        AreaItem areaItemC = citys.get(optionsPosition[0]);
                        AreaItem areaItemP = (AreaItem) areaItemC.getChildren().get(optionsPosition[1]);
                        // children not loaded yet: fetch them before showing the next level
                        if (areaItemP.getChildren() == null) {
                            // The request names the path by item names, country then region, not
                            // by code.
                            BodyAccEss accEss = new BodyAccEss();
                            accEss.setCountry(areaItemC.getName());
                            accEss.setRegion(areaItemP.getName());
                            getRefreshCity(2, optionsPosition[1], areaItemP, accEss);
                        } else {
                            areaPickerView.showThirdLevel(optionsPosition[1]);
                        }
                    } else {
                        AreaItem areaItemC = citys.get(optionsPosition[0]);
                        // Same as for the second level: children are fetched once, then shown
                        // directly on later picks.
                        if (areaItemC.getChildren() == null) {
                            BodyAccEss accEss = new BodyAccEss();
                            accEss.setCountry(areaItemC.getName());
                            getRefreshCity(1, optionsPosition[0], areaItemC, accEss);
                        } else {
                            areaPickerView.showSecondLevel(optionsPosition[0]);
                        }
                    }

                }

                @Override
                public void onConfirm(int... optionsPosition) {
                    selectedIndexes = optionsPosition;
                    String text;
                    // A confirmed array of length two only sets the display text; map gets
                    // country, province and city only when three levels are confirmed.
                    if (optionsPosition.length == 2) {
                        AreaItem areaItemC = citys.get(optionsPosition[0]);
                        AreaItem areaItemP = (AreaItem) areaItemC.getChildren().get(optionsPosition[1]);
                        text = areaItemC.getName() + " " + areaItemP.getName();
                        edit_input6.setText(text);
                    } else if (optionsPosition.length == 3) {
                        AreaItem areaItemC = citys.get(optionsPosition[0]);
                        AreaItem areaItemP = (AreaItem) areaItemC.getChildren().get(optionsPosition[1]);
                        AreaItem areaItemT = (AreaItem) areaItemP.getChildren().get(optionsPosition[2]);
                        // When the third-level name equals the second, the last level is dropped
                        // from the text, but "city" is still written with the third-level name.
                        if (!areaItemP.getName().equals(areaItemT.getName())) {
                            // For names "A", "B", "C" the text is "A B C" and map gets country
                            // "A", province "B", city "C".
                            text = areaItemC.getName() + " " + areaItemP.getName() + " " + areaItemT.getName();

                            map.put("city", areaItemT.getName());
                            map.put("province", areaItemP.getName());
                            map.put("country", areaItemC.getName());
                        } else {
                            // For names "A", "B", "B" the text is "A B" while map still gets city
                            // "B".
                            text = areaItemC.getName() + " " + areaItemP.getName();

                            map.put("city", areaItemT.getName());
                            map.put("province", areaItemP.getName());
                            map.put("country", areaItemC.getName());
                        }
                        edit_input6.setText(text);
                    }

                }

            });
        }

        // Restores the last reported position before showing; on the first opening selectedIndexes
        // is null.
        areaPickerView.setSelect(selectedIndexes);
        areaPickerView.show();
    }

    /**
     * i picks the level to show: 1 shows the second level for a top-level index, any other value
     * the third level for a second-level index. The fetched list becomes areaItem's children, so
     * picking that item again skips the request.
     */
    private void getRefreshCity(int i, int optionsPosition, AreaItem areaItem, BodyAccEss bodyAccEss) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getAccessDistrict(bodyAccEss), new ToastCallback<List<MyAccEss>>() {
            @Override
            public void onResponse(List<MyAccEss> data) {
                super.onResponse(data);
                List<AreaItem> _list = new ArrayList<>();
                for (MyAccEss myBean : data) {
                    _list.add(new AreaItem(myBean.getName(), myBean.getCode()));
                }
                areaItem.setChildren(_list);
                if (i == 1) {
                    areaPickerView.showSecondLevel(optionsPosition);
                } else {
                    areaPickerView.showThirdLevel(optionsPosition);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }
        });

    }

    @Override
    public int getFootLayout() {
        // Footer layout that holds btn_bottom, which onCreate relabels as the save button.
        return R.layout.include_bottom_btn1;
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read later by getDate for "inner_role".
        shared = AppUtils.getCollectPrefs();
        id = getIntent().getStringExtra("intent_data");
        map = new HashMap<>();
        btn_bottom.setText("保存");
        // The cast means the content view must sit in a FrameLayout; the 49 dp bottom margin keeps
        // the content above the footer.
        ViewGroup.LayoutParams layoutParams = getContentView().getLayoutParams();
        ((FrameLayout.LayoutParams) layoutParams).bottomMargin = ScreenUtils2.dpToPx(49.0f);

        edit_input1.setFilters(new InputFilter[]{new MaxLengthInputFilter(30)});
        // An id means view mode: fields load read-only through getDate and the edit item is
        // allowed; if the menu does not exist yet, checkOptionMenu does nothing and
        // onPrepareOptionsMenu applies the flag later.
        if (!TextUtils.isEmpty(id)) {
            editMode = false;
            optionMenuOn = true;
            checkOptionMenu();
            getDate();
            setTitle("潜客详情");
        } else {
            // Create mode shows the area-code prefix and defaults role to "4", the first type
            // entry, so the role check passes without opening the type picker.
            tv_prefix.setVisibility(View.VISIBLE);
            setTitle("添加潜客");
            map.put("role", "4");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The single title item gets the edit icon; its visibility follows optionMenuOn through
        // onPrepareOptionsMenu.
        getMenuInflater().inflate(R.menu.meun_activity_seek, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_activity_title);
        menuItem.setIcon(R.mipmap.ico_statent_redact);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_activity_title) {
            // Hides the item so edit mode is entered only once, then editText unlocks the fields
            // and splits the phone.
            optionMenuOn = false;
            checkOptionMenu();
            editMode = true;
            editText();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the menu so later changes to optionMenuOn, such as the one after getDate, can be
        // applied by checkOptionMenu.
        this.menu = menu;
        checkOptionMenu();
        return super.onPrepareOptionsMenu(menu);
    }

    private void checkOptionMenu() {
        // Before the menu exists there is nothing to update.
        if (menu == null) return;
        if (optionMenuOn) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(true);
                menu.getItem(i).setEnabled(true);
            }
        } else {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
                menu.getItem(i).setEnabled(false);
            }
        }
    }

    private void getDate() {
        // Loads the record for id and fills the read-only form; unlike the other calls it neither
        // shows nor hides the loading indicator.
        enqueueCall(RetrofitClient.getService(ApiService.class).getChannelInvite(id), new ToastCallback<SneakBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onResponse(final SneakBean bean) {
                super.onResponse(bean);
                sneakBean = bean;
                // Runs while editMode is still false, so all fields are locked before they are
                // filled.
                editText();
                if (bean.getGender().equals("1")) {
                    edit_input3.setText("男");
                    // Only "1" and "2" are handled; any other gender leaves the field and map
                    // untouched.
                    map.put("gender", bean.getGender());
                } else if (bean.getGender().equals("2")) {
                    map.put("gender", bean.getGender());
                    edit_input3.setText("女");
                }
                if (!TextUtils.isEmpty(bean.getCompany_name())) {
                    edit_input1.setText(bean.getCompany_name());
                }
                if (!TextUtils.isEmpty(bean.getName())) {
                    edit_input2.setText(bean.getName());
                }
                // Role "3" shows the institution row and "4" hides it; other values leave tv_form,
                // rl_1 and map as they were.
                if (bean.getRole().equals("3")) {
                    tv_form.setText("机构");
                    rl_1.setVisibility(View.VISIBLE);
                    map.put("role", bean.getRole());
                } else if (bean.getRole().equals("4")) {
                    rl_1.setVisibility(View.GONE);
                    tv_form.setText("个人");
                    map.put("role", bean.getRole());
                }

                String myPhone = bean.getPhone();

                if (!TextUtils.isEmpty(myPhone)) {
                    // The full stored phone, area code included, is shown and kept in map;
                    // editText splits it only when edit mode starts.
                    edit_content.setText(myPhone);
                    map.put("phone", myPhone);
                }

                if (!TextUtils.isEmpty(bean.getEmail())) {
                    edit_input4.setText(bean.getEmail());
                }
                if (!TextUtils.isEmpty(bean.getWechat_number())) {
                    edit_input5.setText(bean.getWechat_number());
                }
                // The three names are joined without separators, unlike the spaced picker text;
                // all three go into map so a save without reopening the picker keeps them.
                edit_input6.setText(bean.getCountry() + bean.getProvince() + bean.getCity());
                map.put("city", bean.getCity());
                map.put("country", bean.getCountry());
                map.put("province", bean.getProvince());

                if (!TextUtils.isEmpty(bean.getDuty())) {
                    edit_input7.setText(bean.getDuty());
                }
                if (!TextUtils.isEmpty(bean.getWork_background())) {
                    edit_input8.setText(bean.getWork_background());
                }
                // track_num is shown with the suffix 次; an empty value clears the field.
                if (!TextUtils.isEmpty(bean.getTrack_num())) {
                    edit_input9.setText(bean.getTrack_num() + "次");
                } else {
                    edit_input9.setText("");
                }


                rl_6.setVisibility(View.VISIBLE);
                // Only when the "inner_role" stored in prefs is "3" is the advisor row shown, and
                // its text is set only for a non-empty advisor name.
                if (shared.getString("inner_role", "").equals("3")) {
                    add_sneak_inner_name.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getInvest_advisor())) {
                        add_sneak_inner_name.setText("投资顾问：" + bean.getInvest_advisor());
                    }

                } else {
                    add_sneak_inner_name.setText("");
                    add_sneak_inner_name.setVisibility(View.GONE);
                }

                // The server's is_update flag decides whether the edit menu item stays available.
                optionMenuOn = bean.isIs_update();
                checkOptionMenu();
            }
        });
    }

    private void editText() {
        // Nothing to edit until the record has loaded, so a call before that changes no view.
        if (sneakBean == null) return;
        if (editMode) {
            rl_6.setVisibility(View.GONE);
            btn_bottom.setVisibility(View.VISIBLE);
            broker_img.setVisibility(View.VISIBLE);
            tv_prefix.setVisibility(View.VISIBLE);
            tv_form.setClickable(true);
            rl_4.setClickable(true);
            tv_form.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_my_bg_up, 0);
            // get_edit is applied to each text field in turn, moving focus along as it goes.
            get_edit(edit_input1);
            get_edit(edit_input2);
            edit_input3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_ico_right, 0);
            edit_input3.setFocusable(true);
            edit_input3.setClickable(true);
            get_edit(edit_content);
            get_edit(edit_input4);
            get_edit(edit_input5);
            edit_input6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_ico_right, 0);
            edit_input6.setClickable(true);
            get_edit(edit_input7);
            get_edit(edit_input8);

            // stored phone is "<area code> <number>": split it into prefix and number
            String phone = edit_content.getText().toString();
            // Example: "+86 12345" gives lastIndex 3, prefix text "+86" and number " 12345", whose
            // leading space the trim at save removes; getPhoneCode(false) then swaps the prefix
            // text for the matched entry's name and sets phoneStart.
            if (!TextUtils.isEmpty(phone) && phone.contains(" ")) {
                int lastIndex = phone.lastIndexOf(" ");
                String region = phone.substring(0, lastIndex);
                tv_prefix.setText(region);
                getPhoneCode(false);
                String cell = phone.substring(lastIndex);
                edit_content.setText(cell);
                map.put("phone", phone);
            } else {
                // Without a space no area code can be recovered, so prefix and number are cleared
                // and the user must choose a code and enter the number again.
                tv_prefix.setText("");
                edit_content.setText("");
            }


        } else {
            // Read-only mode: hides save, the prefix and broker_img, removes the picker arrows and
            // makes the inputs neither focusable nor clickable.
            rl_6.setVisibility(View.VISIBLE);
            btn_bottom.setVisibility(View.GONE);
            tv_prefix.setVisibility(View.GONE);
            broker_img.setVisibility(View.GONE);
            tv_form.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_form.setClickable(false);
            rl_4.setClickable(false);
            edit_input1.setFocusable(false);
            edit_input1.setClickable(false);

            edit_input2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            edit_input2.setFocusable(false);
            edit_input2.setClickable(false);
            edit_input3.setFocusable(false);
            edit_input3.setClickable(false);
            edit_content.setFocusable(false);
            edit_content.setClickable(false);

            edit_input4.setFocusable(false);
            edit_input4.setClickable(false);
            edit_input5.setFocusable(false);
            edit_input5.setClickable(false);

            edit_input6.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            edit_input6.setClickable(false);
            edit_input7.setFocusable(false);
            edit_input7.setClickable(false);

            edit_input8.setFocusable(false);
            edit_input8.setClickable(false);
        }
    }

    /**
     * Turns touch editing back on for one field and asks for focus on it; editText calls it for
     * each editable field in sequence.
     */
    public void get_edit(EditText editText) {
        editText.setClickable(true);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
    }

    /**
     * isGetCode true opens the picker once the list arrives; false instead matches the loaded
     * record's phone prefix against the list.
     */
    public void getPhoneCode(final boolean isGetCode) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getTerritoryPhone("phone_code"), new ToastCallback<TerritoryPhoneBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onResponse(TerritoryPhoneBean data) {
                super.onResponse(data);

                // The list is rebuilt on each call; the "+86" entry is added only when parsing
                // throws, after any entries parsed before the failure.
                mPhoneCode = new ArrayList<>();
                TerrPhoneBean clickData = new TerrPhoneBean();
                clickData.setCode("+86");
                clickData.setName("中国 +86");
                try {
                    JSONArray content = new JSONArray(data.getContent());
                    for (int i = 0; i < content.length(); i++) {
                        // content is a JSON array string whose elements are parsed as objects with
                        // "code" and "name"; optString turns missing keys into empty strings.
                        JSONObject json = new JSONObject(content.optString(i));
                        TerrPhoneBean bean = new TerrPhoneBean();
                        bean.setCode(json.optString("code"));
                        bean.setName(json.optString("name"));
                        mPhoneCode.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPhoneCode.add(clickData);
                }

                if (isGetCode) {
                    showPhoneCode();
                } else {
                    if (sneakBean != null) {
                        String phone = sneakBean.getPhone();
                        if (TextUtils.isEmpty(phone) || !phone.contains(" ")) {
                            tv_prefix.setText("");
                            edit_content.setText("");
                        } else {
                            // The prefix is everything before the last space and is compared with
                            // each entry's code; the first match becomes phoneStart and its name
                            // is shown.
                            String substring = phone.substring(0, phone.lastIndexOf(" "));
                            for (TerrPhoneBean bean : mPhoneCode) {
                                if (bean.getCode().equals(substring)) {
                                    phoneStart = bean;
                                    tv_prefix.setText(phoneStart.getName());
                                    break;
                                }
                            }
                            // With no match and no earlier choice phoneStart stays null, so save
                            // will ask for an area code.
                            if (phoneStart == null) {
                                tv_prefix.setText("");
                            }
                        }
                    }
                }
            }
        });
    }

    public void showPhoneCode() {
        // A missing or empty list starts a fetch whose callback calls back here once the list is
        // filled.
        if (mPhoneCode == null || mPhoneCode.size() == 0) {
            getPhoneCode(true);
            return;
        }

        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes mPhoneCode; the prefix view shows the entry's name while save
                // uses its code.
                phoneStart = mPhoneCode.get(options1);
                tv_prefix.setText(phoneStart.getName());
            }
        }).setCancelColor(getResources().getColor(R.color.color_33))
                .setSubmitColor(getResources().getColor(R.color.color_33))
                .build();
        build.setPicker(mPhoneCode);
        build.show();
    }
}
