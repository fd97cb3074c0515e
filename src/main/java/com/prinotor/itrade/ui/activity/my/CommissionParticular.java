/*
 * Shows a commission detail list filtered by three drop-down menus: contribution period, currency
 * and payment method. onCreate seeds the period options, and getDatas sets up the title bar and
 * reads the intent extras. getDatas then fetches the period names for the "intent_id" extra. When
 * that reply arrives, the server list replaces the period options, initView builds the menus and
 * the list, and the first query runs. Each menu click stores its label in one of three filter
 * fields and calls getCommisData again. getCommisData turns any "all" label into an empty string
 * before the commission request, and the reply replaces the adapter's rows.
 */
package com.prinotor.itrade.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SingleChoiceAdapter;

import butterknife.BindView;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.adapter.CommParticularAdapter;
import com.prinotor.itrade.api.bean.jsonbean.CommissionListBean;
import com.prinotor.itrade.utils.CustomTitleBar;
import com.yyydjk.library.DropDownMenu;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import tracking.ClickTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prinotor.com.admini.ittade.R;

/***
 * 推广费明细表
 */

public class CommissionParticular extends BaseActivity {

    @BindView(R.id.toolbar)
    public CustomTitleBar commissTitleBar;

    @BindView(R.id.dropDownMenu)
    public DropDownMenu mDropDownMenu;
    /**
     * Options for the period menu: seeded with the "all" label in onCreate, then replaced by the
     * server list in getDatas.
     */
    private ArrayList<String> constellations;
    /**
     * One single-choice adapter per menu grid, kept so each click handler can mark its selected
     * index.
     */
    private SingleChoiceAdapter constellationAdapter0,constellationAdapter1,constellationAdapter2;
    /**
     * Default tab titles, in menu order. Each also equals the "all" label that getCommisData maps
     * to an empty filter.
     */
    private String[] headers = {"全部供款期", "全部币种", "全部缴费方式"};
    /**
     * Index 0 is the "all" entry, which matches headers[1] and is sent as an empty currency.
     */
    private String[] constellations1 = { "全部币种", "美元", "港币", "人民币","澳门元"};
    /**
     * Index 0 is the "all" entry, which matches headers[2] and is sent as an empty payment method.
     */
    private String[] constellations2 = { "全部缴费方式","年缴","非年缴","整付"};
    /**
     * Popup views, added in the same order as headers so each tab opens its own grid.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Created in initView, so getCommisData can only run after initView.
     */
    private CommParticularAdapter adapter;//适配器
    private RecyclerView recyView;
    /**
     * Read in getDatas. Its "intent_id" value keys both server requests.
     */
    private Bundle extras;//值接受
    /**
     * The three filter values start empty, meaning no filter, and each holds the label last picked
     * in its menu.
     */
    private String contribution_period ="";
    private String currency ="";
    private String pay_method ="";

    /**
     * 查询佣金
     */
    private void getCommisData(){
        // The loading indicator is hidden in onAfter, so it also goes away when the request fails.
        showLoding("正在加载");
        // A field holding an "all" label is overwritten with "" here, so later queries keep
        // sending an empty filter until another item is chosen.
        if(contribution_period.equals("全部供款期")){
            contribution_period="";
        }
        if(currency.equals("全部币种")){
            currency="";
        }
        if(pay_method.equals("全部缴费方式")){
            pay_method="";
        }
        enqueueCall(RetrofitClient.getService(ApiService.class)
                .getInsuranceCommissionList(extras.getString("intent_id"), contribution_period, currency, pay_method),
                new ToastCallback<List<CommissionListBean>>() {
            @Override
            public void onResponse(List<CommissionListBean> bean) {
                super.onResponse(bean);
                // An empty reply still sets a new empty list, so rows from an earlier filter do
                // not stay on screen.
                if (bean.size() != 0) {
                    // 更新数据源
                    adapter.setItems(bean);
                } else {
                    adapter.setItems(new ArrayList<CommissionListBean>());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }


    private void getDatas(){
        commissTitleBar.setTitle_text("推广费明细表");
        commissTitleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // Extras must be read before the callback below runs, because getCommisData reads
        // "intent_id" from them.
        extras = getIntent().getExtras();
        enqueueCall(RetrofitClient.getService(ApiService.class)
                .getManagementSublineNames(extras.getString("intent_id")),new ToastCallback<ArrayList<String>>(){
            @Override
            public void onResponse(ArrayList<String> bean) {
                super.onResponse(bean);
                // The server list replaces the seeded list, so position 0 of the period grid is
                // whatever the server returns first.
                constellations=bean;
                // initView must run before getCommisData, because it creates the adapter that the
                // query's reply fills.
                initView();
                getCommisData();
            }
        });
    }
    /**
     * Builds three grid popups from one shared layout, wires their click handlers, creates the
     * list view and hands both to the drop-down menu.
     */
    private void initView() {

        //init constellations
        View periodView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView gridView = (GridView) periodView.findViewById(R.id.constellation);
        constellationAdapter0 = new SingleChoiceAdapter(CommissionParticular.this, constellations);
        gridView.setAdapter(constellationAdapter0);
        //init constellationedView1
        View currencyView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView constellation1 = (GridView) currencyView.findViewById(R.id.constellation);
        constellationAdapter1 = new SingleChoiceAdapter(CommissionParticular.this, Arrays.asList(constellations1));
        constellation1.setAdapter(constellationAdapter1);
        // init constellationedView2
        View payMethodView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView constellation2 = (GridView) payMethodView.findViewById(R.id.constellation);
        constellationAdapter2 = new SingleChoiceAdapter(CommissionParticular.this, Arrays.asList(constellations2));
        constellation2.setAdapter(constellationAdapter2);
        // init popupViews
        popupViews.add(periodView);
        popupViews.add(currencyView);
        popupViews.add(payMethodView);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ClickTracker.trackItemClick(adapterView, view, position, id);
                constellationAdapter0.setSelectedIndex(position);
                // Position 0 restores the default tab title. Any other position shows the picked
                // label, for example position 2 shows the third period name.
                mDropDownMenu.setTabText(position == 0 ? headers[0] : constellations.get(position));
                mDropDownMenu.closeMenu();
                // The raw label is stored. If it equals the "all" text, getCommisData clears it to
                // "".
                contribution_period=constellations.get(position);
                getCommisData();
            }
        });

        constellation1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ClickTracker.trackItemClick(adapterView, view, position, id);
                constellationAdapter1.setSelectedIndex(position);
                // For example, position 1 sets the tab to "美元" and sends "美元" as the currency.
                // Position 0 shows "全部币种" and sends "".
                mDropDownMenu.setTabText(position == 0 ? headers[1] : constellations1[position]);

                mDropDownMenu.closeMenu();
                currency=constellations1[position];
                getCommisData();
            }
        });

        constellation2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ClickTracker.trackItemClick(adapterView, view, position, id);
                constellationAdapter2.setSelectedIndex(position);
                mDropDownMenu.setTabText(position == 0 ? headers[2] : constellations2[position]);
                mDropDownMenu.closeMenu();
                // For example, position 3 sends "整付". Position 0 is cleared to "" in
                // getCommisData.
                pay_method=constellations2[position];
                getCommisData();
            }
        });

        // This layout becomes the content area under the menu tabs, holding the commission list.
        View recyclerLayout = getLayoutInflater().inflate(R.layout.commission_layouts, null);

        recyView = recyclerLayout.findViewById(R.id.id_recyView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyView.setLayoutManager(layoutManager);
        adapter = new CommParticularAdapter(this);
        // The adapter starts empty and is filled by getCommisData replies.
        recyView.setAdapter(adapter);

        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, recyclerLayout);
    }

    /**
     * While a menu is open, the first back press only closes it, and a second press leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayout() {
        // The layout must contain the toolbar and dropDownMenu ids that are bound to this
        // activity's fields.
        return R.layout.item_commissionparticular;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds the period options with the "all" label before the server list arrives.
        constellations=new ArrayList<String>();
        constellations.add("全部供款期");
        getDatas();

    }
}
