/*
 * Shows one product's details as a vertical list of label and value rows. newInstance packs the
 * product into the fragment arguments through ParticularsCache, and initView unpacks it with the
 * same cache. When a product comes back, setupView wires the RecyclerView and adapter, then
 * buildDetailItems fills rows according to the product type. Each type reads its own extension
 * object and adds a row only when that value is non-empty, so rows keep a fixed order and blank
 * fields are skipped. The adapter must exist before buildDetailItems runs, because that method
 * ends by handing its list to it.
 */
package com.valvivo.itradeent.product;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.adapter.TrdFg1Adapter;
import com.prinotor.itrade.api.bean.jsonbean.TrdFg1Bean;
import com.prinotor.itrade.api.bean.jsonbean.TrdFinance_Immigrant_Extend;
import com.prinotor.itrade.api.bean.jsonbean.TrdFinance_Insurance_Extend;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;

import java.util.ArrayList;
import java.util.List;

import app.common.DividerItemDecoration;

import app.media.ParticularsCache;

import prinotor.com.admini.ittade.R;

import app.links.AppUtils;

public class PrdDetailsElementFragment extends ListFragment {
    /**
     * The arguments come from ParticularsCache.toBundle, and initView reads them back with
     * getParticularsFromBundle on the same singleton, so these two calls must stay paired for the
     * product to survive into the view.
     */
    public static PrdDetailsElementFragment newInstance(TrdParticulars particulars){
        PrdDetailsElementFragment fragment = new PrdDetailsElementFragment();
        fragment.setArguments(ParticularsCache.getInstance().toBundle(particulars));
        return fragment;
    }

    /**
     * Created only in setupView and null until then, so nothing may call setNewData on it before
     * setupView runs.
     */
    private TrdFg1Adapter adapter;
    /**
     * Restored in initView; when it comes back null, initView stops early and the list is never
     * set up.
     */
    private TrdParticulars particulars;

    /**
     * Replaced with a new list on every buildDetailItems call rather than cleared, so the adapter
     * gets a fresh list each time.
     */
    private List<TrdFg1Bean> beans;

    /**
     * Requires particulars to be non-null and adapter to be assigned. It turns the product into
     * rows by type: "1" reads the finance extension, "3" the insurance extension and "4" the
     * immigration extension. Any other type adds no rows, so the adapter still receives an empty
     * list.
     */
    private void buildDetailItems(){
        beans = new ArrayList<>();
        String product_type = particulars.getProduct_type();
        // A Java switch on a String throws NullPointerException when the string is null, so
        // product_type must be set.
        switch (product_type){
            // For type "1", every row after the first two calls getFinance_extend() again, so that
            // extension must be non-null for this type.
            case "1": {
                TrdFg1Bean bean00 = new TrdFg1Bean();
                bean00.setName("产品名称");
                bean00.setContext(particulars.getName());
                // Every row is built first and then kept only if AppUtils.isNotEmpty accepts its
                // value. For example, with an empty name and an invest term present, the invest
                // term becomes the first row.
                if (AppUtils.isNotEmpty(particulars.getName())) beans.add(bean00);

                TrdFg1Bean bean0 = new TrdFg1Bean();
                bean0.setName("投资期限");
                bean0.setContext(particulars.getInvest_term());
                if (AppUtils.isNotEmpty(particulars.getInvest_term())) beans.add(bean0);

                TrdFg1Bean bean1 = new TrdFg1Bean();
                bean1.setName("产品起息日");
                bean1.setContext(particulars.getStart_interest_day());
                if (AppUtils.isNotEmpty(particulars.getStart_interest_day())) beans.add(bean1);

                TrdFg1Bean bean2 = new TrdFg1Bean();
                bean2.setName("托管银行");
                bean2.setContext(particulars.getFinance_extend().getCustodian_bank());
                if (AppUtils.isNotEmpty(particulars.getFinance_extend().getCustodian_bank())) beans.add(bean2);

                TrdFg1Bean bean3 = new TrdFg1Bean();
                bean3.setName("审计机构");
                bean3.setContext(particulars.getFinance_extend().getAudit_authority());
                if (AppUtils.isNotEmpty(particulars.getFinance_extend().getAudit_authority())) beans.add(bean3);

                TrdFg1Bean bean4 = new TrdFg1Bean();
                bean4.setName("申购赎回");
                bean4.setContext(particulars.getFinance_extend().getRedeem_time());
                if (AppUtils.isNotEmpty(particulars.getFinance_extend().getRedeem_time())) beans.add(bean4);

                TrdFg1Bean bean5 = new TrdFg1Bean();
                bean5.setName("投资标的");
                bean5.setContext(particulars.getFinance_extend().getInvest_object());
                if (AppUtils.isNotEmpty(particulars.getFinance_extend().getInvest_object())) beans.add(bean5);

                TrdFg1Bean bean6 = new TrdFg1Bean();
                bean6.setName("费用");
                bean6.setContext(particulars.getFinance_extend().getFee());
                if (AppUtils.isNotEmpty(particulars.getFinance_extend().getFee())) beans.add(bean6);

                TrdFg1Bean bean7 = new TrdFg1Bean();
                bean7.setName("合格投资人");
                bean7.setContext(particulars.getFinance_extend().getQualified_investor());
                if (AppUtils.isNotEmpty(particulars.getFinance_extend().getQualified_investor())) beans.add(bean7);

                TrdFg1Bean bean8 = new TrdFg1Bean();
                bean8.setName("行政管理");
                bean8.setContext(particulars.getFinance_extend().getAdministration());
                if (AppUtils.isNotEmpty(particulars.getFinance_extend().getAdministration())) beans.add(bean8);

                TrdFg1Bean bean9 = new TrdFg1Bean();
                bean9.setName("派息方式");
                bean9.setContext(particulars.getFinance_extend().getDividend_way());
                if (AppUtils.isNotEmpty(particulars.getFinance_extend().getDividend_way())) beans.add(bean9);

                TrdFg1Bean bean10 = new TrdFg1Bean();
                bean10.setName("基金经理");
                bean10.setContext(particulars.getFinance_extend().getFund_manager());
                if (AppUtils.isNotEmpty(particulars.getFinance_extend().getFund_manager())) beans.add(bean10);

                TrdFg1Bean bean11 = new TrdFg1Bean();
                bean11.setName("其他");
                bean11.setContext(particulars.getFinance_extend().getSupplement());
                // The "其他" row is always the last one in this branch, so free-form supplement text
                // appears below the structured fields.
                if (AppUtils.isNotEmpty(particulars.getFinance_extend().getSupplement())) beans.add(bean11);
                break;
            }
            case "3":{
                // The insurance extension is fetched once and reused for every row below. It must
                // be non-null when the type is "3", because each row reads from it directly.
                TrdFinance_Insurance_Extend finance_insurance_extend = particulars.getFinance_insurance_extend();

                TrdFg1Bean bean00 = new TrdFg1Bean();
                bean00.setName("产品名称");
                bean00.setContext(particulars.getName());
                // The product name is checked on particulars itself, not on the extension, which
                // gives all three types the same first row.
                if (AppUtils.isNotEmpty(particulars.getName())) beans.add(bean00);

                TrdFg1Bean bean0 = new TrdFg1Bean();
                bean0.setName("投保年限");
                bean0.setContext(finance_insurance_extend.getInsured_years());
                if (AppUtils.isNotEmpty(finance_insurance_extend.getInsured_years())) beans.add(bean0);

                TrdFg1Bean bean1 = new TrdFg1Bean();
                bean1.setName("保险公司");
                bean1.setContext(finance_insurance_extend.getInsurance_company());
                if (AppUtils.isNotEmpty(finance_insurance_extend.getInsurance_company())) beans.add(bean1);

                TrdFg1Bean bean2 = new TrdFg1Bean();
                bean2.setName("投保年龄");
                bean2.setContext(finance_insurance_extend.getInsured_age());
                if (AppUtils.isNotEmpty(finance_insurance_extend.getInsured_age())) beans.add(bean2);

                TrdFg1Bean bean3 = new TrdFg1Bean();
                bean3.setName("保费缴付期");
                bean3.setContext(finance_insurance_extend.getPayment_period());
                if (AppUtils.isNotEmpty(finance_insurance_extend.getPayment_period())) beans.add(bean3);

                TrdFg1Bean bean4 = new TrdFg1Bean();
                bean4.setName("最低保险金额");
                bean4.setContext(finance_insurance_extend.getMinimum_insured_amount());
                if (AppUtils.isNotEmpty(finance_insurance_extend.getMinimum_insured_amount())) beans.add(bean4);

                TrdFg1Bean bean5 = new TrdFg1Bean();
                bean5.setName("保单货币");
                bean5.setContext(finance_insurance_extend.getPolicy_currency());
                if (AppUtils.isNotEmpty(finance_insurance_extend.getPolicy_currency())) beans.add(bean5);

                TrdFg1Bean bean6 = new TrdFg1Bean();
                bean6.setName("保单期限");
                bean6.setContext(finance_insurance_extend.getPolicy_period());
                if (AppUtils.isNotEmpty(finance_insurance_extend.getPolicy_period())) beans.add(bean6);

                TrdFg1Bean bean7 = new TrdFg1Bean();
                bean7.setName("其他");
                bean7.setContext(finance_insurance_extend.getSupplement());
                if (AppUtils.isNotEmpty(finance_insurance_extend.getSupplement())) beans.add(bean7);
                break;
            }
            case "4":{
                // Type "4" reads the immigration extension once, and it must be non-null for the
                // same reason as the insurance branch.
                TrdFinance_Immigrant_Extend finance_immigrant_extend = particulars.getFinance_immigrant_extend();

                TrdFg1Bean bean00 = new TrdFg1Bean();
                bean00.setName("产品名称");
                bean00.setContext(particulars.getName());
                if (AppUtils.isNotEmpty(particulars.getName())) beans.add(bean00);

                TrdFg1Bean bean0 = new TrdFg1Bean();
                bean0.setName("办理周期");
                bean0.setContext(finance_immigrant_extend.getCycle_time());
                if (AppUtils.isNotEmpty(finance_immigrant_extend.getCycle_time())) beans.add(bean0);

                TrdFg1Bean bean1 = new TrdFg1Bean();
                bean1.setName("服务费");
                bean1.setContext(finance_immigrant_extend.getService_fee());
                if (AppUtils.isNotEmpty(finance_immigrant_extend.getService_fee())) beans.add(bean1);

                TrdFg1Bean bean2 = new TrdFg1Bean();
                bean2.setName("投资金额");
                bean2.setContext(finance_immigrant_extend.getInvest_amount_requirement());
                if (AppUtils.isNotEmpty(finance_immigrant_extend.getInvest_amount_requirement())) beans.add(bean2);

                TrdFg1Bean bean3 = new TrdFg1Bean();
                bean3.setName("产品介绍");
                bean3.setContext(finance_immigrant_extend.getIntroduction());
                if (AppUtils.isNotEmpty(finance_immigrant_extend.getIntroduction())) beans.add(bean3);

                TrdFg1Bean bean4 = new TrdFg1Bean();
                bean4.setName("项目优势");
                bean4.setContext(finance_immigrant_extend.getAdvantage());
                if (AppUtils.isNotEmpty(finance_immigrant_extend.getAdvantage())) beans.add(bean4);

                TrdFg1Bean bean5 = new TrdFg1Bean();
                bean5.setName("移民类型");
                bean5.setContext(finance_immigrant_extend.getImmigration_type());
                if (AppUtils.isNotEmpty(finance_immigrant_extend.getImmigration_type())) beans.add(bean5);

                TrdFg1Bean bean6 = new TrdFg1Bean();
                bean6.setName("居住要求");
                bean6.setContext(finance_immigrant_extend.getResident_requirement());
                if (AppUtils.isNotEmpty(finance_immigrant_extend.getResident_requirement())) beans.add(bean6);

                TrdFg1Bean bean7 = new TrdFg1Bean();
                bean7.setName("更多介绍");
                bean7.setContext(finance_immigrant_extend.getSupplement());
                // The supplement here is labelled "更多介绍" rather than "其他", so the same getter
                // shows under a different label depending on the type.
                if (AppUtils.isNotEmpty(finance_immigrant_extend.getSupplement())) beans.add(bean7);
                break;
            }
        }
        // Runs after the switch for every type, including an unmatched one, so the list is always
        // replaced and never keeps rows from an earlier call.
        adapter.setNewData(beans);
    }

    /**
     * refreshLayout and recyclerView are inherited from ListFragment. The steps below configure
     * the layout, then create and attach the adapter, and only then build the items, because
     * buildDetailItems needs adapter to be non-null.
     */
    private void setupView(){
        refreshLayout.setBackgroundResource(R.color.mainGrayF0);

        // A vertical, non-reversed layout, so rows appear top to bottom in the order
        // buildDetailItems added them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The divider is also vertical, to match the layout orientation above.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        adapter = new TrdFg1Adapter(getActivity());
        recyclerView.setAdapter(adapter);

        // Must stay last in setupView; moving it above the adapter assignment would make
        // setNewData run on a null adapter.
        buildDetailItems();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // activity is a ListFragment field. If the cache cannot restore the product, the early
        // return skips setupView, so the list stays unconfigured and adapter stays null.
        particulars = ParticularsCache.getInstance().getParticularsFromBundle(activity, getArguments());
        if (particulars == null) return;

        setupView();
    }

    /**
     * Returns the same 0 as getFootLayout; how a 0 layout id is handled is decided by the
     * ListFragment base.
     */
    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }
}
