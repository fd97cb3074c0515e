/*
 * Shows the project information of one estate product. It reads a TrdParticulars from the
 * launching intent, logs a visit event with its id, and fills a fixed set of text views. The name
 * comes from the particulars and every other value from its finance_estate_desc. All of this
 * happens once, in onCreate, with no network calls or later updates.
 */
package com.valvivo.itradeent.product;

import android.os.Bundle;
import android.widget.TextView;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.TrdFnance_Estate_Eesc;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;

import app.links.AppUtils;

import prinotor.com.admini.ittade.R;

//功能:项目信息
public class PrdProjectMessage  extends ToolbarActivity {

    /**
     * Set from the "context" extra. initView uses it without a null check, so the extra must be
     * present whenever the intent has extras.
     */
    private TrdParticulars particulars;
    /**
     * Taken from particulars and read by every field except the name, so it must not be null.
     */
    private TrdFnance_Estate_Eesc finance_estate_desc;
    private TextView id_trdprojectmessage;//项目名称
    private TextView id_trdmess_intro; /*楼盘介绍*/
    private TextView id_trdproject_area;//项目位置
    private TextView id_mess_property_type;//物业类型
    private TextView id_mess_project_structure;//项目结构
    private TextView id_mess_address;//项目地址
    private TextView id_mess_compete_date;//竣工日期
    private TextView id_mess_property_fee;//物业费
    private TextView id_mess_maintenance_funds;//维修基金
    private TextView id_mess_shop_num;///商铺数量
    private TextView id_mess_house_num;////住宅数量
    private TextView id_mess_parking_num;//停车位数量
    private TextView id_mess_apartment_layout_desc;//户型介绍

    @Override
    public int getLayout() {
        return R.layout.activity_trdprojectmessage;
    }

    /**
     * Without extras the method returns before any lookup, leaving the layout's own text in place
     * and the view fields null.
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        particulars = (TrdParticulars) bundle.getSerializable("context");
        onStatistics("estate_project_info:init:visit", particulars.getId());

        finance_estate_desc = particulars.getFinance_estate_desc();

        id_trdmess_intro= findViewById(R.id.id_trdmess_intro); /*楼盘介绍*/
        id_trdprojectmessage = findViewById(R.id.id_trdprojectmessage);//项目名称
        id_trdproject_area= findViewById(R.id.id_trdproject_area);//项目位置
        id_mess_property_type= findViewById(R.id.id_mess_property_type);//物业类型
        id_mess_project_structure= findViewById(R.id.id_mess_project_structure);//项目结构
        id_mess_address= findViewById(R.id.id_mess_address);//项目地址
        id_mess_compete_date= findViewById(R.id.id_mess_compete_date);//竣工日期
        id_mess_property_fee= findViewById(R.id.id_mess_property_fee);//物业费
        id_mess_maintenance_funds= findViewById(R.id.id_mess_maintenance_funds);//维修基金
        id_mess_shop_num= findViewById(R.id.id_mess_shop_num);///商铺数量
        id_mess_house_num= findViewById(R.id.id_mess_house_num);//住宅数量
        id_mess_parking_num= findViewById(R.id.id_mess_parking_num);//停车位数量
        id_mess_apartment_layout_desc= findViewById(R.id.id_mess_apartment_layout_desc);//户型介绍

        // Each value goes through AppUtils.setTextIfNotEmpty, so the rule for empty values lives
        // there. The order of these calls does not matter because each one touches its own view.
        AppUtils.setTextIfNotEmpty(finance_estate_desc.getProject_intro(),id_trdmess_intro);//楼盘介绍
        AppUtils.setTextIfNotEmpty(particulars.getName(), id_trdprojectmessage);//项目名称
        AppUtils.setTextIfNotEmpty(finance_estate_desc.getProject_area(),id_trdproject_area);//项目位置
        AppUtils.setTextIfNotEmpty(finance_estate_desc.getProperty_type(),id_mess_property_type);//物业类型
        AppUtils.setTextIfNotEmpty(finance_estate_desc.getProject_structure(), id_mess_project_structure);//项目结构
        AppUtils.setTextIfNotEmpty(finance_estate_desc.getAddress(),id_mess_address);//项目地址
        AppUtils.setTextIfNotEmpty(finance_estate_desc.getCompete_date(),id_mess_compete_date);//竣工日期
        AppUtils.setTextIfNotEmpty(finance_estate_desc.getProperty_fee(), id_mess_property_fee);//物业费
        AppUtils.setTextIfNotEmpty(finance_estate_desc.getMaintenance_funds(),id_mess_maintenance_funds);//维修基金
        AppUtils.setTextIfNotEmpty(finance_estate_desc.getShop_num(),id_mess_shop_num);///商铺数量
        AppUtils.setTextIfNotEmpty(finance_estate_desc.getParking_num(),id_mess_parking_num);//停车位数量
        AppUtils.setTextIfNotEmpty(finance_estate_desc.getHouse_num(),id_mess_house_num);//住宅数量
        AppUtils.setTextIfNotEmpty(finance_estate_desc.getApartment_layout_desc(),id_mess_apartment_layout_desc);//户型介绍
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView runs after super.onCreate and setTitle. Its findViewById lookups need the
        // content view named by getLayout to be in place by then.
        super.onCreate(savedInstanceState);
        setTitle("项目信息");
        initView();
    }

}
