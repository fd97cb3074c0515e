/*
 * Shows a single marker on a Baidu map at a position passed in the intent. initView reads a
 * HashMap from "intent_data" and parses "address_lat" and "address_long" as doubles. It then
 * places a marker there and centres the map on it. The activity passes onResume, onPause and
 * onDestroy on to the MapView so that the map follows the activity's lifecycle.
 */
package com.valvivo.itradeent.product;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dalmevan.base.activity.ToolbarActivity;

import java.util.HashMap;

import prinotor.com.admini.ittade.R;

public class MapArrdss extends ToolbarActivity {

    public MapView mMapView;
    public BaiduMap mBaiduMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        setTitle("房产位置");
        mMapView = findViewById(R.id.mmap);
        mBaiduMap=mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The intent must carry this serializable map; the unchecked cast assumes it holds string
        // values.
        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("intent_data");
        // Both coordinates are required. Without either one, the map stays at its default view
        // with no marker.
        if (data.containsKey("address_lat")&&data.containsKey("address_long")){
            try {
                // Latitude comes first. For example, "30.5" and "114.3" parse to the point (30.5,
                // 114.3). Text that is not a number, or a null value, throws, and the catch below
                // leaves the map without a marker.
                LatLng point = new LatLng(Double.valueOf(data.get("address_lat")), Double.valueOf(data.get("address_long")));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.trd_ico_adrss);
                // The marker uses the trd_ico_adrss icon at z-index 1, and the user cannot drag
                // it.
                OverlayOptions option = new MarkerOptions().position(point).icon(bitmap).zIndex(1).draggable(false);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
                //普通点定位
                MapStatusUpdate update= MapStatusUpdateFactory.newLatLng(point);
                // newLatLng moves the map centre to the point and leaves the zoom level unchanged.
                mBaiduMap.setMapStatus(update);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.maparrdss;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed along with the activity so that it releases its map resources.
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
