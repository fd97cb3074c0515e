/*
 * Shows a list of TrdFinance_Question_List items, passed as a fragment argument, in the vertical
 * RecyclerView that ListFragment provides. newInstance stores the list under the "intent_data"
 * key. initView reads it back and, only when it is present, initList sets up the layout manager,
 * the TrdFg3Adapter and the data, in that order.
 */
package com.valvivo.itradeent.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmevan.base.adapter.EmptyType;
import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.adapter.TrdFg3Adapter;
import com.prinotor.itrade.api.bean.jsonbean.TrdFinance_Question_List;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

@SuppressLint("ValidFragment")
public class PrdDetailsMatterFragment extends ListFragment {
	private List<TrdFinance_Question_List> finance_question_list;
	private TrdFg3Adapter adapter;

	@Override
	public void initView(Bundle savedInstanceState, View view) {
		// Unchecked cast of the serialized argument; if nothing was stored under the key, the list
		// stays unset and no adapter is attached.
		if ((finance_question_list = (List<TrdFinance_Question_List>) this.getArguments()
				.getSerializable("intent_data")) == null) {
			return;
		}
		initList();
	}

	@Override
	public int getHeadLayout() {
		return 0;
	}

	@Override
	public int getFootLayout() {
		return 0;
	}

	private void initList() {
		refreshLayout.setBackgroundResource(R.color.mainGrayF0);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		adapter = new TrdFg3Adapter(getActivity());
		recyclerView.setAdapter(adapter);
		adapter.setEmptyType(EmptyType.NO_COMMENT);
		// The empty type is set before the data, so an empty list shows the NO_COMMENT state.
		adapter.setNewData(finance_question_list);
	}

	public static PrdDetailsMatterFragment newInstance(ArrayList<TrdFinance_Question_List> finance_question_list) {
		PrdDetailsMatterFragment fragment = new PrdDetailsMatterFragment();
		Bundle bundle = new Bundle();
		// This key must match the one read back in initView.
		bundle.putSerializable("intent_data", finance_question_list);
		fragment.setArguments(bundle);
		return fragment;
	}

}
