/*
 * Collects a close-order service request on one screen and submits it as a single string map.
 * Pickers for date, city, product type and product each write their choice to a view and a key of
 * the shared map. The submit button checks the visible fields in a fixed order, adds the typed
 * fields and the phone prefix, then posts the map. Choosing a product type clears the chosen
 * product, records the type code and reloads the product list asynchronously. The city picker
 * loads its top level once and each lower level on demand, keeping the loaded children on the area
 * items.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.dalmevan.base.activity.ViewActivity;
import com.dalmevan.itrade_bean.base.BodyAccEss;
import com.dalmevan.itrade_bean.base.MyAccEss;
import com.prinotor.itrade.api.bean.jsonbean.ActApplyItem;
import com.prinotor.itrade.api.bean.postbody.ProductBase;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.media.MaxLengthInputFilter;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.phone.prefix.PhonePrefixController;
import app.links.AppUtils;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;

import area.AreaItem;
import area.AreaPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * 关单服务
 */
public class ReleOrderServiceActivity extends ViewActivity {
    @BindView(R.id.btn_bottom)
    public Button btn_bottom;
    @BindView(R.id.tv_releorder_prd)
    public TextView tv_releorder_prd;
    @BindView(R.id.city)
    public TextView city;
    @BindView(R.id.tv_releorder_time)
    public TextView tv_releorder_time;
    @BindView(R.id.layout_item_type2)
    public RelativeLayout layout_item_type2;
    @BindView(R.id.layout_item_type3)
    public RelativeLayout layout_item_type3;
    @BindView(R.id.edit_releorder_server)
    public EditText edit_releorder_server;
    @BindView(R.id.include_relation_ed_input2)
    public EditText include_relation_ed_input2;
    @BindView(R.id.ed_input2_phone)
    public EditText ed_input2_phone;
    @BindView(R.id.releorder_img)
    public ImageView releorder_img;
    @BindView(R.id.include_layout_tv_prefix)
    public TextView include_layout_tv_prefix;
    @BindView(R.id.tv_releorder_select_prd)
    public TextView tv_releorder_select_prd;

    /**
     * Request body built up across the screen: pickers add apply_time, address, product_type and
     * product_id as choices are made, and submit adds the remaining keys just before posting.
     * Entries stay after a failed submit, so a later submit sends them again.
     */
    public HashMap<String, String> map = new HashMap<>();
    /**
     * Products of the currently chosen type, in response order; cleared on each type choice and
     * refilled when the request returns, so it is empty while loading or if the response is null.
     */
    public ArrayList<ProductBase> products = new ArrayList<>();
    public PhonePrefixController selectPhone;

    /**
     * Top-level area list; stays null until the first fetch returns, and getCity uses that null to
     * decide whether to fetch. Lower levels are attached later as children of these items.
     */
    public List<AreaItem> citys = null;

    /**
     * Last column indexes reported by the area picker, passed back to it each time it is shown
     * again.
     */
    private int[] selectedOptions;
    /**
     * Created on the first showCity call and reused, so its listener keeps the ActApplyItem passed
     * on that first call.
     */
    public AreaPickerView areaPickerView;

    @Override
    public View getContentLayout() {
        return View.inflate(activity, R.layout.activity_releorderservice, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After base setup, the content view's layout params are cast to FrameLayout params and
        // given a 49dp bottom margin; the cast requires the content to sit in a FrameLayout
        // parent.
        super.onCreate(savedInstanceState);
        ((FrameLayout.LayoutParams) getContentView().getLayoutParams()).bottomMargin = ScreenUtils2.dpToPx(49.0F);
        onStatistics("close_order_service_page:init:visit", "");
        setTitle("关单服务");
        // The saved code shown by restoreSavedInput is selected, or +86 when none is stored.
        selectPhone = new PhonePrefixController(activity);
        selectPhone.restoreSavedInput();
        btn_bottom.setText("提交");
        // Tapping the image opens a fixed image page in the in-app browser under the same title.
        releorder_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracking.ClickTracker.trackClick(v);
                ActivityNavigator.openBrowserPage(activity, "关单服务", "https://cdn.example/20190531/3ee9a383596584f346d1aae6ca0fb4c3/3_2guandan.png");
            }
        });
        // Limits the follow-up input through the app's filter with a limit of 30; this one input
        // is read into both follow_up and product_type_desc on submit.
        edit_releorder_server.setFilters(new InputFilter[]{new MaxLengthInputFilter(30)});
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_service, menu);
        // The service item of the shared menu is hidden; of the remaining items only the question
        // item is handled, by opening the share dialog.
        menu.findItem(R.id.menu_service).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_question) {
            WeChatShare.showShareDialog(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }

    /**
     * 选择城市
     */
    private void getCity(ActApplyItem actApplyItem) {
        if (citys == null) {
            BodyAccEss body = new BodyAccEss();
            enqueueCall(RetrofitClient.getService(ApiService.class).getAccessDistrict(body), new ToastCallback<List<MyAccEss>>() {
                @Override
                public void onResponse(List<MyAccEss> response) {
                    super.onResponse(response);
                    citys = new ArrayList<>();
                    for (MyAccEss myAccEss : response) {
                        citys.add(new AreaItem(myAccEss.getName(), myAccEss.getCode()));
                    }
                    showCity(actApplyItem);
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
            showCity(actApplyItem);
        }
    }

    /**
     * Builds the picker once over the loaded list and wires on-demand loading. Moving the first
     * column fetches that country's regions if it has none. Moving the second column fetches that
     * region's cities. Otherwise the picker just redraws from the children already attached.
     */
    private void showCity(final ActApplyItem actApplyItem) {
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(activity, R.style.Dialog, citys);
            areaPickerView.setOnAreaSelectListener(new AreaPickerView.AreaSelectListener() {
                @Override
                public void onSelectChanged(int... options) {
                    selectedOptions = options;
                    // Two indexes mean the second column moved, so the region under it may still
                    // need its children; any other length is treated as a first-column change.
                    if (options.length == 2) {
                        AreaItem country = citys.get(options[0]);
                        AreaItem region = (AreaItem) country.getChildren().get(options[1]);
                        if (region.getChildren() == null) {
                            // The body names both country and region so the response holds the
                            // third level for that region.
                            final BodyAccEss itemBody = new BodyAccEss();
                            itemBody.setCountry(country.getName());
                            itemBody.setRegion(region.getName());
                            getRefreshCity(2, options[1], region, itemBody);
                        } else {
                            areaPickerView.refreshDistricts(options[1]);
                        }
                    } else {
                        AreaItem country = citys.get(options[0]);
                        if (country.getChildren() == null) {
                            final BodyAccEss itemBody = new BodyAccEss();
                            itemBody.setCountry(country.getName());
                            getRefreshCity(1, options[0], country, itemBody);
                        } else {
                            areaPickerView.refreshCities(options[0]);
                        }
                    }
                }

                @Override
                public void onConfirm(int... options) {
                    // Confirmation joins the chosen level names with spaces, e.g. indexes [0, 2]
                    // give the first country's name, a space and that country's third region's
                    // name. The same text goes to the city view, the item's value and the address
                    // key.
                    selectedOptions = options;
                    if (options.length == 2) {
                        AreaItem country = citys.get(options[0]);
                        AreaItem region = (AreaItem) country.getChildren().get(options[1]);
                        actApplyItem.value = country.getName() + " " + region.getName();
                        city.setText(country.getName() + " " + region.getName());
                        map.put("address", country.getName() + " " + region.getName());
                    } else if (options.length == 3) {
                        AreaItem country = citys.get(options[0]);
                        AreaItem region = (AreaItem) country.getChildren().get(options[1]);
                        // This local city shadows the field, so the field is reached through the
                        // qualified activity reference below.
                        AreaItem city = (AreaItem) region.getChildren().get(options[2]);
                        actApplyItem.value = country.getName() + " " + region.getName() + " " + city.getName();
                        ReleOrderServiceActivity.this.city.setText(country.getName() + " " + region.getName() + " " + city.getName());
                        map.put("address", ReleOrderServiceActivity.this.city.getText().toString());
                    }
                }
            });
        }
        // Restores the last indexes; before any selection this passes null.
        areaPickerView.setSelectedOptions(selectedOptions);
        areaPickerView.show();
    }

    /**
     * 重新获取二级，三级城市
     */
    private void getRefreshCity(final int type, final int option, final AreaItem country, BodyAccEss itemBody) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getAccessDistrict(itemBody), new ToastCallback<List<MyAccEss>>() {
            @Override
            public void onResponse(List<MyAccEss> data) {
                super.onResponse(data);
                ArrayList<AreaItem> region = new ArrayList<>();
                for (MyAccEss myAccEss : data) {
                    region.add(new AreaItem(myAccEss.getName(), myAccEss.getCode()));
                }
                country.setChildren(region);
                if (type == 1) {
                    areaPickerView.refreshCities(option);
                } else {
                    areaPickerView.refreshDistricts(option);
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

    @OnClick({R.id.layout_item_type1, R.id.layout_item_type2, R.id.layout_item_type4, R.id.btn_bottom, R.id.include_layout_tv_prefix, R.id.releorder_city, R.id.imgbut_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bottom:
                onStatistics("close_order_service_page:submit_button:click", "");
                String time = tv_releorder_time.getText().toString().trim();
                String describeStr = edit_releorder_server.getText().toString().trim();
                String contact = include_relation_ed_input2.getText().toString().trim();
                String phone = this.ed_input2_phone.getText().toString().trim();
                String site = city.getText().toString().trim();
                String productType = tv_releorder_prd.getText().toString().trim();
                String followUp = edit_releorder_server.getText().toString().trim();
                String productName = tv_releorder_select_prd.getText().toString().trim();
                // Checks stop at the first empty field and show its toast, so one tap gives at
                // most one message; the order is date, city, type, product, follow-up, contact,
                // phone.
                if (time.equals("")) {
                    showToast("请选择申请时间");
                    return;
                }
                if (site.equals("")) {
                    showToast("请选择所在城市");
                    return;
                }
                if (productType.equals("")) {
                    showToast("请选择产品类型");
                    return;
                }
                if (productName.equals("")) {
                    showToast("请选择产品");
                    return;
                }
                if (followUp.equals("")) {
                    showToast("请填写跟进情况");
                    return;
                }
                if (contact.equals("")) {
                    showToast("请填写联系人");
                    return;
                }
                if (phone.equals("")) {
                    showToast("请填写联系电话");
                    return;
                }
                // Passing the checks means the pickers have already set apply_time, address,
                // product_type and product_id, since each writes its key together with the text
                // checked above.
                map.put("follow_up", followUp);
                map.put("product_type_desc", describeStr);
                map.put("link_man", contact);
                // Stored as the selected prefix code, a space and the typed number, e.g. code 86
                // and number 5550100 give "86 5550100".
                map.put("phone", selectPhone.getSelectedCode().getCode() + " " + phone);
                map.put("source", "itrade_android");
                enqueueCall(RetrofitClient.getService(ApiService.class).closeOrderService(map), new ToastCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);
                        // Success is recognised only by a non-empty body containing "true"; then
                        // the success page opens and this screen closes, otherwise the form stays
                        // as filled.
                        if (!TextUtils.isEmpty(response) && response.contains("true")) {
                            ActivityNavigator.launchClass(activity, SelfServiceSucceed.class);
                            finish();
                        }
                    }
                });
                break;
            case R.id.imgbut_service:
                if (AppUtils.isServiceAvailable()) {
                    AppUtils.openService(activity);
                }
                break;
            case R.id.layout_item_type1:
                // Date picker showing only year, month and day columns; the chosen date is
                // formatted as yyyy-MM-dd for both the view and apply_time.
                TimePickerView pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String time = format.format(date);
                        tv_releorder_time.setText(time);
                        map.put("apply_time", time);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime.show();
                break;

            case R.id.layout_item_type2:
                // These labels must match the strings loadProductsOfType turns into type codes, in
                // the same order.
                final ArrayList<String> options = new ArrayList<>();
                options.add("金融产品");
                options.add("海外房产");
                options.add("香港保单");
                options.add("海外移民");
                options.add("美险保单");
                OptionsPickerView productTypePicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_releorder_prd.setText(options.get(options1));
                        // A new type drops any chosen product: the view goes back to its hint and
                        // product_id is emptied before the new list loads.
                        tv_releorder_select_prd.setText("");
                        tv_releorder_select_prd.setHint("请选择");
                        map.put("product_id", "");
                        loadProductsOfType(options.get(options1));
                    }
                }).build();
                productTypePicker.setPicker(options);
                productTypePicker.show();
                break;
            case R.id.releorder_city:
                getCity(new ActApplyItem());
                break;
            case R.id.layout_item_type4:
                // Raw list of product names, which is why reading it back needs the CharSequence
                // cast.
                final ArrayList names = new ArrayList<>();
                // The product list is filled by loadProductsOfType after a type is chosen. While it is empty,
                // the picker does not open.
                if (products.size() == 0) {
                    names.clear();
                    showToast("请选择产品类型");
                    return;
                }
                for (ProductBase productBase : products) {
                    names.add(productBase.getName());
                }
                OptionsPickerView productPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_releorder_select_prd.setText((CharSequence) names.get(options1));
                        // names was built from products in order, so the same index selects the
                        // matching product id.
                        ReleOrderServiceActivity.this.map.put("product_id", ReleOrderServiceActivity.this.products.get(options1).getId());
                    }
                }).build();
                productPicker.setPicker(names);
                productPicker.show();
                break;
            case R.id.include_layout_tv_prefix:
                selectPhone.showCodePicker();
                break;
        }
    }

    /**
     * Maps the type label to its code, "1" to "5" in picker order and an empty code for any other
     * label, and stores it under product_type before refetching products. The list is cleared
     * first, so until the response arrives the product picker shows a toast instead of opening; a
     * null response leaves it empty.
     */
    private void loadProductsOfType(String productTypeLabel) {
        String product_type = "";

        if (productTypeLabel.equals("金融产品")) {
            product_type = "1";
        } else if (productTypeLabel.equals("海外房产")) {
            product_type = "2";
        } else if (productTypeLabel.equals("香港保单")) {
            product_type = "3";
        } else if (productTypeLabel.equals("海外移民")) {
            product_type = "4";
        } else if (productTypeLabel.equals("美险保单")) {
            product_type = "5";
        }
        map.put("product_type", product_type);
        products.clear();
        enqueueCall(RetrofitClient.getService(ApiService.class).getProductByType(product_type), new ToastCallback<ArrayList<ProductBase>>() {
            @Override
            public void onResponse(ArrayList<ProductBase> data) {
                super.onResponse(data);
                if (data != null) {
                    products.addAll(data);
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
    public int getHeadLayout() {
        return R.layout.include_but_service;
    }


}
