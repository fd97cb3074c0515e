/*
 * Lets the user pick a city, either from an alphabetical list read from a bundled JSON asset or
 * from a Baidu location fix, then saves it and opens NewInterestActivity. onCreate builds the list
 * and sidebar first, then starts locating only if fine-location permission is already granted;
 * otherwise tv_city shows a prompt that requests permission when tapped. The shared LocationClient
 * is stopped on the first fix, on a manual pick and in onStop, so a fix cannot overwrite a city
 * picked by hand.
 */
package com.valvivo.itradeent.start;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.city.CityList;
import com.valvivo.itradeent.clientmy.SideBar;
import com.valvivo.itradeent.clientmy.SortCityAdapter;

import app.api.ApiService;
import app.common.AssetReader;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.permission.PermissionCallback;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 定位界面
 *
 */
public class NewLocationCityActivity extends ToolbarActivity {


    @BindView(R.id.tv_city)
    public TextView tv_city;

    @BindView(R.id.dialog)
    public TextView dialog;
    @BindView(R.id.sidebar)
    public SideBar sidebar;
    @BindView(R.id.listview)
    public ListView listView;
    private SortCityAdapter sortadapter;
    /**
     * True only when permission was already granted at onCreate; while false, tapping the city
     * text requests permission, and since a grant here does not set it, each tap asks again.
     */
    private boolean isLocaAddas = false;

    /**
     * Connects the sidebar to the list and creates sortadapter, so it must run before initJsonData
     * fills that adapter.
     */
    private void init() {

        listView = (ListView) findViewById(R.id.listview);
        dialog = (TextView) findViewById(R.id.dialog);
        sidebar.setTextView(dialog);

        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onLetterChanged(String letter) {
                //该字母首次出现的位置
                int position = sortadapter.getPositionForSection(letter.charAt(0));
                // getPositionForSection returns -1 for a letter with no city, and the list then
                // stays where it is.
                if (position != -1) {
                    listView.setSelection(position);
                }

            }
        });


        sortadapter = new SortCityAdapter(activity);
        listView.setAdapter(sortadapter);
        //条目点击
        sortadapter.setOnItemClickListener(new SortCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The picked name replaces any located city, and locating stops so a later fix
                // cannot overwrite it.
                CityList city = sortadapter.getCities().get(position);
                tv_city.setText(city.getName());
                if (null != mLocationClient) {
                    mLocationClient.stop();
                }
            }
        });
    }


    //声明LocationClient类对象
    public LocationClient mLocationClient = null;


    /**
     * Shared handler for the three views the view binding wires to OnClick.
     */
    @OnClick({R.id.but_save, R.id.tv_skip, R.id.tv_city})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.but_save:
                String city = tv_city.getText().toString();
                // The prompt text is not a city, so it is never sent; the update goes out with no
                // callback and the next screen opens without waiting.
                if (!TextUtils.isEmpty(city) && !city.equals("定位失败，点击授权")) {
                    enqueueCall(RetrofitClient.getService(ApiService.class).updateAdvisorCity(city), null);
                }
                // Started with no extras, so NewInterestActivity runs with isFromSet and isAct
                // both false.
                ActivityNavigator.launchClass(activity, NewInterestActivity.class);
                break;
            case R.id.tv_skip:
                ActivityNavigator.launchClass(activity, NewLoginSucceedActivity.class);
                break;
            case R.id.tv_city:
                if (!isLocaAddas) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionCallback() {
                        @Override
                        public void granted() {
                            startLocaion();
                        }

                        @Override
                        public void denied(List<String> deniedList) {
                            showToast("拒绝开启定位权限，无法定位");
                            showLocIgnoredDialog(activity);
                        }
                    });
                }
                break;
        }
    }


    /**
     * Reads test.json from assets: its "city" entry fills the list and its "letter_list" array the
     * sidebar, and a failed parse leaves either one empty or partly filled.
     */
    public void initJsonData() {
        AssetReader city =new AssetReader();
        String cities = city.readAssetText(this, "test.json");
        ArrayList<CityList> list = parseData(cities);
        String[] lettersList = parseLetterData(cities);
        if (lettersList.length != 0) {
            sidebar.setSideDate(lettersList);
        } else {
            sidebar.setSideDate(new String[]{});
        }
        sortadapter.setCities(list);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化组件
        init();
        //初始化json
        initJsonData();
        // Without permission nothing is located until the user taps tv_city and grants it.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            tv_city.setTextColor(getResources().getColor(R.color.mainBlue));
            tv_city.setText("定位失败，点击授权");
            isLocaAddas = false;
        } else {
            isLocaAddas = true;
            startLocaion();
        }
    }


    /**
     * Stops any earlier client before replacing it, so only one client runs. Fixes are requested
     * every 1000 ms with address data, but the listener stops the client after the first one.
     */
    private void startLocaion() {
        if (null != mLocationClient) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        LocationListener myListener = new LocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();

        option.setIsNeedAddress(true);
        // 设置是否需要地址信息
        option.setOpenGps(true);
        // 设置是否打开gps进行定位
        option.setCoorType("bd09ll");
        // 设置坐标系为bd09ll
        option.setScanSpan(1000);
        // 设置扫描间隔
        mLocationClient.setLocOption(option);
        // 设置 LocationClientOption
        mLocationClient.start();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        // Locating stops when the screen leaves the foreground, and onResume does not restart it.
        super.onStop();
        if (null != mLocationClient) {
            mLocationClient.stop();
        }
    }


    //解析json
    public ArrayList<CityList> parseData(String result) {
        // The "city" value is read as text and parsed again as an array, and each element becomes
        // a CityList through Gson; any exception ends parsing and returns the entries read so far.
        ArrayList<CityList> detail = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);
            JSONArray array = new JSONArray(object.getString("city"));
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                CityList entity = gson.fromJson(array.optJSONObject(i).toString(), CityList.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    //解析json
    public String[] parseLetterData(String result) {
        // Starts empty so a missing or malformed "letter_list" yields a zero-length array.
        String[] lett = new String[]{};
        try {
            JSONObject object = new JSONObject(result);
            JSONArray array = object.getJSONArray("letter_list");
            lett = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                lett[i] = array.optString(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lett;
    }

    //自定义一个LocationListener类，继承BDAbstractLocationListener
    public class LocationListener extends BDAbstractLocationListener {


        @Override

        public void onReceiveLocation(BDLocation bdLocation) {
            String address = bdLocation.getAddrStr();

            String country = bdLocation.getCountry();
            // 获取国家;

            String province = bdLocation.getProvince();
            // 获取省份;

            String city = bdLocation.getCity();

            String district = bdLocation.getDistrict();

            String street = bdLocation.getStreet();

            String cityCode = bdLocation.getCityCode();

            // The normal text color is applied on every fix; the text changes only when the city
            // is non-empty, so the prompt or an earlier value stays otherwise.
            tv_city.setTextColor(getResources().getColor(R.color.color_32));
            // 获取城市
            if (!TextUtils.isEmpty(city)) {
                tv_city.setText(city);
            }
            // Stopping here turns the 1000 ms scan into a single reading per startLocaion.
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        }

    }
    @Override
    public int getLayout() {
        return R.layout.module_activity_new_location_city;
    }

    /**
     * Shown after a permission denial; it offers to open this app's details page in the system
     * settings.
     */
    public void showLocIgnoredDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);


        builder.setIcon(R.mipmap.ic_launcher_itrade);
        builder.setTitle("手机已关闭位置权限");
        builder.setMessage("请在 设置-应用权限 (将位置权限打开)");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClickTracker.trackDialogClick(dialog, which);
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 9) {
                    // Opens the application-details settings page for this package.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                context.startActivity(intent);
            }
        });


        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClickTracker.trackDialogClick(dialog, which);
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }
}
