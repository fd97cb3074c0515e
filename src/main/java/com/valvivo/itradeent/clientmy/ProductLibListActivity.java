/*
 * Hosts a tabbed product library for one user, with a list page for each of ten fixed category
 * tags. The options menu either opens a product search or submits the products selected in the
 * lists. The user id arrives in the "id" intent extra and is passed to both the search screen and
 * the submission. The activity closes after a successful submission, or when any screen it started
 * returns RESULT_OK.
 */
package com.valvivo.itradeent.clientmy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.dalmevan.base.activity.TabHeadActivity;
import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.adapter.ProductLibListBaseAdapter;
import com.prinotor.itrade.api.bean.jsonbean.PdtTag;
import com.prinotor.itrade.api.bean.postbody.Product_Vos;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class ProductLibListActivity extends TabHeadActivity<PdtTag> {
    public ArrayList<PdtTag> mTagList =new ArrayList<>();
    public String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the launching intent to carry extras; a missing "id" leaves id null, which
        // blocks the search menu item.
        id=getIntent().getExtras().getString("id");
        setTitle("产品库");
        setTabModeScroll();
        // Ten category tags in tab order, with ids "-1" and "1" to "9". The list page created for
        // each tag sends its id as the tag filter.
        mTagList.add(AddTagDate("-1","全部类别"));
        mTagList.add(AddTagDate("1","固收理财"));
        mTagList.add(AddTagDate("2","海外房产"));
        mTagList.add(AddTagDate("3","房产基金"));
        mTagList.add(AddTagDate("4","对冲另类"));
        mTagList.add(AddTagDate("5","独角兽"));
        mTagList.add(AddTagDate("6","保单管理"));
        mTagList.add(AddTagDate("7","移民护照"));
        mTagList.add(AddTagDate("8","家族信托"));
        mTagList.add(AddTagDate("9","公募基金"));
        initTab();


    }
    /**
     * Builds a tag with the given id and display name.
     */
    public static PdtTag AddTagDate(String id,String tag) {
        PdtTag pdtTag=new PdtTag();
        pdtTag.setId(id);
        pdtTag.setTag(tag);
        return pdtTag;
    }
    @Override
    public String getTabName(int position) {
        return mTagList.get(position).getTag();
    }

    @Override
    public BaseFragment getItemFragment(int i, PdtTag pdtTag) {
        // Creates one list fragment per tag and passes the tag in its arguments.
        return ProductLibListFragment.newInstance(pdtTag);
    }

    @Override
    public List<PdtTag> getTag() {
        return mTagList;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this activity, whatever the request code, for example when the
        // search screen started with 11000 reports success.
        if (resultCode == Activity.RESULT_OK){
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_add_product,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The title item opens the search screen, passing the user id under "intent_type", but
        // only when the id is non-empty; either way the item is consumed. Every other item id
        // triggers a submission before being passed to the base class.
        if ((item.getItemId() == R.id.menu_activity_title)) {
            if (!TextUtils.isEmpty(id)) {
                Bundle bundle=new Bundle();
                bundle.putString("intent_type", id);
                ActivityNavigator.startActivityWithRequest(activity, MyClientPrdSearchActivity.class, bundle, 11000);
            }
            return true;
        }
        subDate();
        return super.onOptionsItemSelected(item);
    }

    private void subDate() {
        // Sends the user id together with the selections returned by the adapter's static
        // collectSelectedProducts. The activity finishes only after a successful response.
        Product_Vos product_vos =new Product_Vos();
        product_vos.setUser_id(id);
        product_vos.setUser_favor_product_base_vos(ProductLibListBaseAdapter.collectSelectedProducts());
        enqueueCall(RetrofitClient.getService(ApiService.class).addUserFavorProduct(product_vos),
                new ToastCallback<String>() {
                    @Override
                    public void onResponse(String data) {
                        super.onResponse(data);
                        finish();

                    }

                });

    }


}
