/*
 * Lets the user pick a unit in a property project, or type one in by hand, before going on to
 * TrdSelectHouses. The project comes from the launching intent. getHouseList is fetched again with
 * the current block, floor and apartment filters each time one of the three pickers changes.
 * setDateView then fills two adapters with the same house list: a flow grid and a vertical list,
 * toggled by trd_tab_ico. A selection in either one is mirrored into the other by position.
 * Picking the "其它" block, or getting a response with no blocks, switches to manual entry, which
 * submits through SubDate and CreatHous_id.
 */
package com.valvivo.itradeent.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.FlowLayoutManager;
import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.adapter.ProductAdapter;
import com.prinotor.itrade.adapter.TrdSeletctHouseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.Apartment_list;
import com.prinotor.itrade.api.bean.jsonbean.FillBean;
import com.prinotor.itrade.api.bean.jsonbean.Floor_list;
import com.prinotor.itrade.api.bean.jsonbean.HouseSelect;
import com.prinotor.itrade.api.bean.jsonbean.Houses;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.DividerItemDecoration;
import app.common.SpanTextBuilder;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import app.common.BitmapUtil;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.flow.SpaceItemDecoration;
import app.util.ScreenUtils2;
import app.dialog2.PhotoPreviewDialog;
import app.links.AppUtils;
import app.wechat.WeChatShare;

import prinotor.com.admini.ittade.R;

public class TrdSelectHouse extends ToolbarActivity {
    @BindView(R.id.address_name)
    public TextView address_name;
    @BindView(R.id.trd_tab_ico)
    public TextView trd_tab_ico;
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.trd_houser_img)
    public ImageView trd_houser_img;
    @BindView(R.id.name)
    public TextView tvName;
    @BindView(R.id.mysetting_introduce)
    public TextView mysetting_introduce;
    @BindView(R.id.trdselect_tv)
    public TextView trdselect_tv;
    @BindView(R.id.trdselecthouse_tv)
    public TextView trdselecthouse_tv;
    @BindView(R.id.select_floor)
    public RelativeLayout select_floor;
    @BindView(R.id.select_housetype)
    public RelativeLayout select_housetype;

    @BindView(R.id.trdselect_content)
    public TextView trdselect_content;


    @BindView(R.id.view_input1)
    public View view_input1;
    @BindView(R.id.view_input2)
    public View view_input2;
    @BindView(R.id.relat_input1)
    public RelativeLayout relat_input1;
    @BindView(R.id.relat_input2)
    public RelativeLayout relat_input2;
    @BindView(R.id.relat_input3)
    public RelativeLayout relat_input3;
    @BindView(R.id.ed_input1)
    public EditText ed_input1;
    @BindView(R.id.ed_input2)
    public EditText ed_input2;
    @BindView(R.id.ed_input3)
    public EditText ed_input3;
    @BindView(R.id.trd_subscription)
    public TextView trd_subscription;
    @BindView(R.id.id_house_type)
    public TextView id_house_type;
    @BindView(R.id.id_number)
    public TextView id_number;
    @BindView(R.id.id_amount)
    public TextView id_amount;
    @BindView(R.id.id_subscription)
    public TextView id_subscription;
    @BindView(R.id.trdselecthouse_but)
    public TextView trdselecthouse_but;
    @BindView(R.id.popuwin_item1)
    public RelativeLayout popuwin_item1;
    @BindView(R.id.id_recyView)
    public RecyclerView id_recyView;
    @BindView(R.id.product_view)
    public RecyclerView product_view;
    /**
     * Last house-list response. The pickers, the submit path and the image preview all read it,
     * and onClick ignores every click until it is set.
     */
    public HouseSelect response;
    public ProductAdapter productAdapter;
    /**
     * apartment_id, block and floor_id are the filters sent with each house-list fetch. house_ids
     * is the id of the chosen house, and showItem copies the amount and deposit strings into zje
     * and ddje.
     */
    private String apartment_id, block, floor_id, house_ids, zje, ddje;
    /**
     * islib is true while the vertical list is shown in place of the grid. isSubDate is true in
     * manual-entry mode, which reroutes the submit button to SubDate.
     */
    private Boolean islib = false, isSubDate = false;
    /**
     * Project passed in under the "context" extra. Its id goes into every request and it is
     * forwarded to the next screen.
     */
    private TrdParticulars entity;
    private int type;
    /**
     * Trimmed texts of the three manual inputs, refreshed by getTextValue before validation and
     * reused when building the manual Houses object.
     */
    public String trim1;
    public String trim2;
    public String trim3;
    private TrdSeletctHouseAdapter mTrdadapter;
    /**
     * aBoole stays true after a floor pick, so setDateView keeps the chosen floor label instead of
     * resetting it to the first floor. aAperam stays true until an apartment is picked, and while
     * it is true the apartment label resets to the first apartment.
     */
    private boolean aBoolean = false, aBoole = false, aAperam = true;

    @Override
    public int getLayout() {
        return R.layout.trdselecthouse;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_service, menu);
        // The service item is inflated but hidden, so only the remaining items of this menu are
        // visible.
        menu.findItem(R.id.menu_service).setVisible(false);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_question:
                // Shares the project as a mini-program card built from the project id and product
                // type. It relies on entity having been loaded from the intent.
                WeChatShare.shareMiniProgramCover(
                        UrlBuilder.buildProductUrl(entity.getId(), entity.getProduct_type()),
                        UrlBuilder.buildProductPageUrl("pages/estate/product/product_detail/main", entity.getId(), entity.getProduct_type()),
                        entity.getName(), 1, "YOUR_MINI_PROGRAM_ID");
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {


        setTitle("选择房产");

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();


        // Puts 10dp of spacing between the flow-laid grid cells.
        product_view.addItemDecoration(new SpaceItemDecoration(ScreenUtils2.dpToPx(10.0F)));
        product_view.setLayoutManager(flowLayoutManager);
        productAdapter = new ProductAdapter(activity);
        product_view.setAdapter(productAdapter);

        id_recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        id_recyView.addItemDecoration(new DividerItemDecoration(this, 1, 1, getResources().getColor(R.color.mainGrayF0)));
        id_recyView.setItemAnimator(new DefaultItemAnimator());
        mTrdadapter = new TrdSeletctHouseAdapter(activity);
        id_recyView.setAdapter(mTrdadapter);
        // The first fetch runs with every filter still null, so the server decides which block,
        // floor and apartment to return.
        getHouseData();


    }

    private void getHouseData() {

        Intent intent = getIntent();
        // Without an intent nothing is loaded, so response stays null and onClick ignores every
        // button.
        if (intent == null) {
            return;
        }

        // type is only stored here and passed through unchanged in the bundle for the next screen.
        type = intent.getIntExtra("id", 0);
        entity = (TrdParticulars) intent.getSerializableExtra("context");
        // This runs on every fetch, so each picker change also records a visit event.
        onStatistics("choose_house:init:visit", entity.getId());

        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getHouseList(apartment_id, block, floor_id, entity.getId()), new ToastCallback<HouseSelect>() {
            @Override
            public void onResponse(HouseSelect response) {
                super.onResponse(response);
                TrdSelectHouse.this.response = response;
                setDateView();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Hides the loading indicator that was shown just before the call.
                hide();
            }
        });
    }

    private void setDateView() {


        if (response == null) {
            return;
        }
        ArrayList<Houses> houses = response.getHouse_list();

        List<String> block_list = response.getBlock_list();

        // With no blocks there is nothing to choose from, so the screen goes straight to manual
        // entry and labels the block "其它".
        if (block_list.size() == 0) {

            mysetting_introduce.setText("其它");

            viewHide();
        } else if (houses.size() == 0) {


            // With blocks but no houses, trdselect_content is shown and the grid, its toggle and
            // popuwin_item1 are hidden.
            trdselect_content.setVisibility(View.VISIBLE);

            product_view.setVisibility(View.GONE);
            trd_tab_ico.setVisibility(View.GONE);
            popuwin_item1.setVisibility(View.GONE);


        } else {

            trdselect_content.setVisibility(View.GONE);

            // Keeps the user's grid/list choice across refetches: in list mode the grid stays
            // hidden.
            product_view.setVisibility(islib ? View.GONE : View.VISIBLE);
            trd_tab_ico.setVisibility(View.VISIBLE);
            popuwin_item1.setVisibility(islib ? View.GONE : View.VISIBLE);


        }


        if (!TextUtils.isEmpty(response.getName())) {
            tvName.setText(response.getName());

        }

        if (!TextUtils.isEmpty(response.getAddress())) {
            address_name.setText(response.getAddress());
        }
        RequestOptions options = new RequestOptions();
        options = options.placeholder(R.mipmap.itade_bg_zw_hotspot);
        Glide.with(activity).load(response.getUrl()) .apply(options).into(trd_houser_img);


        if (!TextUtils.isEmpty(response.getCurrent_block())) {
            mysetting_introduce.setText(response.getCurrent_block());
        }


        // After a block pick, aBoole is false, so the first floor returned is shown and its id is
        // kept in floor_id. A later apartment pick then fetches with that floor as a filter.
        if (!aBoole) {
            ArrayList<Floor_list> floor_lists = response.getFloor_list();

            if (floor_lists.size() != 0) {
                trdselect_tv.setText(response.getFloor_list().get(0).getFloor_num());
                floor_id = floor_lists.get(0).getFloor_id();
            }

        }


        if (aAperam) {
            ArrayList<Apartment_list> apartment_lists = response.getApartment_list();
            if (apartment_lists.size() != 0) {
                trdselecthouse_tv.setText(apartment_lists.get(0).getApartment_name());
            }

        }


        if (!TextUtils.isEmpty(response.getDeposit())) {
            // Renders the deposit as a grey label followed by a blue amount with a currency sign.
            new SpanTextBuilder().appendColor("订金：",Color.parseColor("#666666")).appendColor("￥" + response.getDeposit(),Color.parseColor("#306FF4")).applyTo(trd_subscription);
        }


        // Clears the old selection, since positions in a new house list no longer match.
        productAdapter.setSelectedPosition(-1);
        productAdapter.setHouses(houses);
        productAdapter.setListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {


                // Grid taps on sold ("2") or reserved ("3") houses only show a toast. Any other
                // status is selectable here.
                if (productAdapter.getHouse(position).getStatus().equals("2")) {
                    showToast("房产已售出");
                    return;
                } else if (productAdapter.getHouse(position).getStatus().equals("3")) {
                    showToast("房产已预订");
                    return;
                }

                productAdapter.setSelectedPosition(position);
                // Both adapters hold the same list, so the same position picks the same house in
                // the hidden view.
                mTrdadapter.setSelectedPosition(position);
                house_ids = productAdapter.getHouse(position).getId();
                showItem(productAdapter.getHouse(position));


            }
        });
        mTrdadapter.setSelectedPosition(-1);
        mTrdadapter.setNewData(houses);
        mTrdadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                Houses house = mTrdadapter.getData().get(position);


                // The list only accepts status "1". Statuses other than 1, 2 or 3 are ignored
                // without a message.
                if ("1".equals(house.getStatus())) {
                    house_ids = house.getId();
                    mTrdadapter.setSelectedPosition(position);
                    productAdapter.setSelectedPosition(position);
                    showItem(mTrdadapter.getItem(position));
                } else if ("2".equals(house.getStatus())) {
                    showToast("房产已售出");
                } else if ("3".equals(house.getStatus())) {
                    showToast("房产已预定");
                }


            }
        });

        // House 0 is shown first even if it is sold, so the detail panel is never blank while
        // houses exist.
        if (response.getHouse_list().size() != 0) {
            showItem(productAdapter.getHouse(0));
        }


        // Preselects the first house with status "1". For statuses ["2","1","1"], position 1 is
        // selected in both adapters. If none has status "1", both selections stay -1 and submit
        // shows the sold-out toast.
        for (int i = 0; i < response.getHouse_list().size(); i++) {
            if (response.getHouse_list().get(i).getStatus().equals("1")) {
                productAdapter.setSelectedPosition(i);
                mTrdadapter.setSelectedPosition(i);
                house_ids = productAdapter.getHouse(i).getId();
                showItem(productAdapter.getHouse(i));
                showItem(mTrdadapter.getItem(i));
                break;
            }

        }


    }


    /**
     * Fills the detail panel from one house and stores its amount and the response deposit for
     * later use.
     */
    private void showItem(Houses house) {
        id_house_type.setText("户型:" + house.getType());
        String houseNumberText="房产编号:" + house.getName();
        AppUtils.setTextIfNotEmpty(houseNumberText,id_number);

        zje = house.getAmount();
        ddje = response.getDeposit();
        String totalPriceText="总房价:" + zje;
        AppUtils.setTextIfNotEmpty(totalPriceText,id_amount);
        String unitPriceText="单价:" + house.getPrice();
        // The unit-price line is written only when the house has a price. Otherwise the previous
        // house's price text stays.
        if (!TextUtils.isEmpty(house.getPrice())) {
            AppUtils.setTextIfNotEmpty(unitPriceText,id_subscription);
        }

        AppUtils.loadImage(house.getUrl(),iv_image);

    }

    private void showWindow() {
        // The list is filled only after the picker is built. The listener reads it by index, and
        // "其它" is appended last as the manual-entry option.
        List<String> blocks = new ArrayList<>();

        // With no blocks the picker is not shown at all.
        if (response.getBlock_list().size() == 0) {
            return;
        }

        OptionsPickerView poView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                aBoolean = true;
                aBoole = false;
                aAperam = true;
                mysetting_introduce.setText(blocks.get(options1));
                trdselecthouse_tv.setText("请选择");
                block = blocks.get(options1);

                // A new block invalidates the old floor and apartment, so both filters are cleared
                // before the refetch.
                if (aBoolean) {
                    floor_id = null;
                    apartment_id = null;
                }


                // Choosing "其它" enters manual mode without any fetch.
                if (blocks.get(options1).equals("其它")) {

                    viewHide();

                } else {
                    // Leaves manual mode: back to grid view, hides the inputs, re-enables the
                    // floor and apartment selectors, then refetches for the chosen block.
                    isSubDate = false;
                    islib = false;
                    trd_tab_ico.setCompoundDrawables(null, null, BitmapUtil.loadDrawable(R.mipmap.trd_select_ico), null);

                    id_recyView.setVisibility(View.GONE);

                    popuwin_item1.setVisibility(View.VISIBLE);
                    trd_tab_ico.setVisibility(View.VISIBLE);
                    product_view.setVisibility(View.VISIBLE);
                    view_input1.setVisibility(View.GONE);
                    view_input2.setVisibility(View.GONE);
                    relat_input1.setVisibility(View.GONE);
                    relat_input2.setVisibility(View.GONE);
                    relat_input3.setVisibility(View.GONE);
                    trdselect_tv.setTextColor(Color.parseColor("#000000"));
                    trdselecthouse_tv.setTextColor(Color.parseColor("#000000"));
                    select_floor.setEnabled(true);
                    select_housetype.setEnabled(true);
                    getHouseData();


                }


            }


        }).build();

        blocks.addAll(response.getBlock_list());
        blocks.add("其它");
        poView.setPicker(blocks);
        poView.show();


    }

    private void showWindow1() {
        if (response.getFloor_list().size() == 0) {
            showToast("暂无选项");
            return;
        }

        // floor_names is built in the same order as floors, so the picker index options1 addresses
        // both lists.
        List<Floor_list> floors = (List<Floor_list>) response.getFloor_list();
        List<String> floor_names = new ArrayList<>();
        for (int i = 0; i < floors.size(); i++)
            floor_names.add(floors.get(i).getFloor_num());

        OptionsPickerView popView1 = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Keeps the chosen floor label on refetch, and clears apartment_id so the
                // apartment label resets to the new floor's first apartment.
                aBoole = true;
                aAperam = true;
                floor_id = floors.get(options1).getFloor_id();
                apartment_id = null;
                trdselect_tv.setText(floor_names.get(options1));

                getHouseData();
            }
        }).build();
        popView1.setPicker(floor_names);
        popView1.show();
    }

    private void showWindow2() {

        if (response.getApartment_list().size() == 0) {
            showToast("未维护房源信息");
            return;
        }

        List<Apartment_list> apartments = (List<Apartment_list>) response.getApartment_list();

        List<String> apartment_names = new ArrayList<>();
        for (int i = 0; i < apartments.size(); i++)
            apartment_names.add(apartments.get(i).getApartment_name());

        OptionsPickerView popView2 = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stops setDateView from overwriting the chosen apartment name. floor_id is kept,
                // so the fetch filters by floor and apartment.
                aAperam = false;
                apartment_id = apartments.get(options1).getApartment_id();
                trdselecthouse_tv.setText(apartment_names.get(options1));
                getHouseData();


            }
        }).build();
        popView2.setPicker(apartment_names);
        popView2.show();
    }


    // Switches to manual entry of block, floor and room number
    private void viewHide() {


        // Routes the submit button to SubDate instead of the grid/list selection.
        isSubDate = true;

        id_recyView.setVisibility(View.GONE);
        trd_tab_ico.setVisibility(View.GONE);
        popuwin_item1.setVisibility(View.GONE);
        product_view.setVisibility(View.GONE);
        trdselect_tv.setText("其它");
        trdselecthouse_tv.setText("其它");
        trdselect_tv.setTextColor(Color.parseColor("#555555"));
        trdselecthouse_tv.setTextColor(Color.parseColor("#555555"));
        // The floor and apartment selectors are disabled because their values come from the manual
        // inputs.
        select_floor.setEnabled(false);
        select_housetype.setEnabled(false);
        view_input1.setVisibility(View.VISIBLE);
        view_input2.setVisibility(View.VISIBLE);
        relat_input1.setVisibility(View.VISIBLE);
        relat_input2.setVisibility(View.VISIBLE);
        relat_input3.setVisibility(View.VISIBLE);

        trdselect_content.setVisibility(View.GONE);

    }

    public void getTextValue() {
        trim1 = ed_input1.getText().toString().trim();
        trim2 = ed_input2.getText().toString().trim();
        trim3 = ed_input3.getText().toString().trim();
    }

    @OnClick({R.id.select_building, R.id.select_floor, R.id.select_housetype, R.id.trdselecthouse_but, R.id.trd_tab_ico, R.id.trd_houser_img})
    public void onClick(View view) {
        if (response == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.select_building:
                showWindow();
                break;
            case R.id.select_floor:
                showWindow1();
                break;
            case R.id.select_housetype:
                showWindow2();
                break;
            case R.id.trdselecthouse_but:

                if (isSubDate) {
                    SubDate();

                } else {
                    // An empty house list in both adapters makes submit do nothing.
                    if (productAdapter.getItemCount() == 0 && mTrdadapter.getItemCount() == 0) {
                        return;
                    }
                    // Both selections are -1 only when no available house was preselected or
                    // tapped.
                    if (productAdapter.getSelectedIndex() == -1 && mTrdadapter.getSelectedPosition() == -1) {
                        showToast("当前房源已售罄，请重新选择");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", type);
                    bundle.putSerializable("context", entity);
                    bundle.putString("house_ids", house_ids);
                    bundle.putString("ddje", response.getDeposit());
                    bundle.putString("name", response.getName());
                    // Sends the selected house from whichever view is showing. Both share
                    // positions, so normally it is the same house.
                    if (islib) {
                        bundle.putSerializable("date", mTrdadapter.getSelectedHouse());
                    } else {
                        bundle.putSerializable("date", productAdapter.getSelectedHouse());
                    }

                    ActivityNavigator.launchActivity(this, TrdSelectHouses.class, bundle);
                }

                break;

            case R.id.trd_tab_ico:
                // Swaps between the flow grid and the vertical list and flips the toggle icon to
                // match. Selection state is untouched because both adapters are kept in step.
                if (islib) {
                    trd_tab_ico.setCompoundDrawables(null, null, BitmapUtil.loadDrawable(R.mipmap.trd_select_ico), null);
                    id_recyView.setVisibility(View.GONE);
                    popuwin_item1.setVisibility(View.VISIBLE);
                    product_view.setVisibility(View.VISIBLE);
                    islib = false;
                } else {
                    trd_tab_ico.setCompoundDrawables(null, null, BitmapUtil.loadDrawable(R.mipmap.trd_un_select_ico), null);
                    popuwin_item1.setVisibility(View.GONE);
                    product_view.setVisibility(View.GONE);
                    id_recyView.setVisibility(View.VISIBLE);
                    islib = true;

                }

                break;
            case R.id.trd_houser_img:
                // Opens a one-image preview of the project picture at index 0.
                PhotoPreviewDialog dialog = new PhotoPreviewDialog(activity);
                ArrayList<String> images = new ArrayList<>();
                images.add(response.getUrl());
                dialog.setImages(images, 0);
                dialog.show();
                break;
        }
    }

    private void SubDate() {

        getTextValue();


        // Checks the inputs in the order block, floor, room number. Only the first empty one is
        // reported.
        if (TextUtils.isEmpty(trim1)) {
            showToast("请输入楼栋");
            return;
        }
        if (TextUtils.isEmpty(trim2)) {
            showToast("请输入楼层");
            return;
        }
        if (TextUtils.isEmpty(trim3)) {
            showToast("请输入房间号");
            return;
        }


        HashMap<String, String> map = new HashMap<>();

        map.put("block", trim1);
        map.put("floor_num", trim2);
        map.put("house_num", trim3);
        // Request keys are block, floor_num, house_num and product_id. All values are the trimmed
        // input strings.
        map.put("product_id", entity.getId());


        if (isSubDate) {

            enqueueCall(RetrofitClient.getService(ApiService.class).createHouseOrder(map), new ToastCallback<String>() {
                @Override
                public void onResponse(String houseIds) {
                    super.onResponse(houseIds);
                    // The string returned by the order call is passed on as the house id for the
                    // next screen.
                    CreatHous_id(houseIds);

                }
            });
        } else {
            CreatHous_id("");
        }


    }

    private void CreatHous_id(String houseIds) {


        // Fetches the project's deposit, name and id so the next screen gets the same keys as the
        // normal path.
        enqueueCall(RetrofitClient.getService(ApiService.class).getEstateFillInInfo(null, entity.getId()), new ToastCallback<FillBean>() {
            @Override
            public void onResponse(FillBean res) {
                super.onResponse(res);
                Bundle bundle = new Bundle();
                bundle.putInt("id", type);
                bundle.putSerializable("context", entity);
                bundle.putString("ddje", res.getDeposit());
                bundle.putString("name", res.getName());

                if (isSubDate) {
                    // Manual entries use the id returned by createHouseOrder. Otherwise the id
                    // from this response is used.
                    bundle.putString("house_ids", houseIds);
                } else {

                    bundle.putString("house_ids", res.getId());
                }


                Houses houses = new Houses();
                // Joins the inputs with dashes: "5", "12" and "1203" give "5-12-1203". The type,
                // price and amount fields then carry the block, floor and room strings.
                houses.setNumber(trim1 + "-" + trim2 + "-" + trim3);
                houses.setType(trim1);
                houses.setPrice(trim2);
                houses.setAmount(trim3);
                houses.setName("人工输入");
                bundle.putSerializable("date", houses);

                // Tells the next screen whether the house data came from manual input.
                bundle.putBoolean("isSubDate", isSubDate);

                ActivityNavigator.launchActivity(TrdSelectHouse.this, TrdSelectHouses.class, bundle);

            }
        });

    }

    private int dp2px(float value) {
        // Converts dp to pixels with the display metrics. For example, 10dp at density 2.0 gives
        // 20, truncated toward zero by the int cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }


}
