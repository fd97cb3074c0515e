/*
 * Lists the process detail entries for the id passed as "intent_data". onCreate starts the request
 * and then attaches a vertical list with its adapter. The response replaces the adapter's data in
 * one step. The loading indicator is shown before the call and hidden in onAfter, whether the call
 * succeeds or fails.
 */
package com.valvivo.itradeent.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiService;

import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.api.bean.postbody.ProcessDetailList;

import app.net.RetrofitClient;
import app.net.ToastCallback;

public class ProcessDetail extends ListActivity {
    public ProcessDetailAdapter processDetailAdapter;

    /**
     * The request id is read from the intent each time this runs.
     */
    private void getDate() {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getOrderProcessDetail(getIntent().getStringExtra("intent_data")), new ToastCallback<ProcessDetailList>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(ProcessDetailList processDetailList) {
                super.onResponse(processDetailList);
                // setNewData replaces any rows already shown rather than adding to them.
                processDetailAdapter.setNewData(processDetailList.getProcessDetailList());
            }

        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("进程详情");
        getDate();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        processDetailAdapter = new ProcessDetailAdapter(activity);
        recyclerView.setAdapter(processDetailAdapter);


    }

    @Override
    public int getHeadLayout() {
        // Both layout hooks return 0; this screen adds no header or footer of its own.
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

}
