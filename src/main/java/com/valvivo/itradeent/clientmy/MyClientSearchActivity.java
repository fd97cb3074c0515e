/*
 * Searches clients by the typed text and lists them with a letter index. getData empties the list,
 * posts searchUserTrack with the key and shows a loading view until the call ends; on reply it
 * fills the side bar with the returned letters and the list with every group's clients joined in
 * order. init creates sortadapter before the first getData(""), which needs it because getData
 * calls setClients at once. Text changes search with the new query, and closing the search view
 * reloads with "".
 */
package com.valvivo.itradeent.clientmy;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.ClientSearchBean;
import com.valvivo.itradeent.bean.LetterUserList;
import com.valvivo.itradeent.bean.UserListBean;
import com.valvivo.itradeent.widget.SearchView;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class MyClientSearchActivity extends ToolbarActivity {
    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.dialog)
    public TextView dialog;
    @BindView(R.id.sidebar)
    public SideBar sidebar;
    @BindView(R.id.listview)
    public ListView listView;
    private SortAdapter sortadapter;
    /**
     * Flat list of clients from the last reply; replaced on each response, not appended.
     */
    public ArrayList<ClientSearchBean> userlist;

    private void getData(String key) {
        // The list is emptied before the request is sent, so earlier results vanish even if no
        // response arrives.
        sortadapter.setClients(new ArrayList<ClientSearchBean>());
        enqueueCall(RetrofitClient.getService(ApiService.class).searchUserTrack(key), new ToastCallback<LetterUserList>() {
            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onResponse(LetterUserList response) {
                super.onResponse(response);
                sidebar.setVisibility(View.VISIBLE);
                // An empty letter list still resets the side bar, to an empty array.
                if (response.getLetter_list().length != 0) {
                    sidebar.setSideDate(response.getLetter_list());
                } else {
                    sidebar.setSideDate(new String[]{});
                }
                ArrayList<UserListBean> list = response.getLetter_user_list();
                userlist = new ArrayList<ClientSearchBean>();
                // Joins each group's clients in the order the reply lists the groups.
                for (UserListBean bean : list) {
                    userlist.addAll(bean.getUserlist());
                }
                sortadapter.setClients(userlist);
                listView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }

    private void init() {
        // These lookups reassign the same views the binding class fills for ids listview and
        // dialog.
        listView = findViewById(R.id.listview);
        dialog = findViewById(R.id.dialog);
        sidebar.setTextView(dialog);
        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onLetterChanged(String s) {
                //该字母首次出现的位置
                int position = sortadapter.findPositionByLetter(s.charAt(0));
                // -1 means no client matches that letter, and the list is then left where it is.
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
        sortadapter = new SortAdapter(activity);
        listView.setAdapter(sortadapter);
        // An empty key loads the initial list.
        getData("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索客户");
        searchView.setHint("搜索客户姓名或微信号或手机号");
        init();
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String item) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                getData(query);
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public void onClose() {
                getData("");
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_client_search;
    }
}
