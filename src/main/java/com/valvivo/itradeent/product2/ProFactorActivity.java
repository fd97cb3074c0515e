/*
 * Shows a product's key terms as a vertical list of label and value rows. The product details come
 * from ParticularsCache, which reads them out of the intent's extras in onCreate. getDate turns
 * them into FactorAdapter items: a name row first, then rows for the product type's extension
 * fields. onCreate sets the list as the adapter's data. Rows are built once per creation, and a
 * product that changes later is not reflected until the screen is recreated.
 */
package com.valvivo.itradeent.product2;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.api.bean.jsonbean.TrdFinance_Immigrant_Extend;
import com.prinotor.itrade.api.bean.jsonbean.TrdFinance_Insurance_Extend;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;

import java.util.ArrayList;
import java.util.List;

import app.media.ParticularsCache;

public class ProFactorActivity extends ListActivity{
    /**
     * Assigned in onCreate from the cache. It is public, and getDate receives it as an argument
     * rather than reading the field.
     */
    public TrdParticulars particulars;


    /**
     * Builds the rows for one product. Null input is replaced by an empty TrdParticulars so the
     * name row can still be built. The product name row always comes first. The rows after it
     * depend on the product type string, and each is added only when TextUtils.isEmpty is false
     * for its value, that is when the value is neither null nor zero-length. Row order follows the
     * order of the checks. Example: type "3" with insured years "10", a company set and every
     * other field empty gives three rows: name, 投保年限 and 保险公司.
     */
    private List<FactorAdapter.Item> getDate(TrdParticulars particulars){
        if(particulars == null) particulars = new TrdParticulars();
        List<FactorAdapter.Item> list = new ArrayList<>();
        // The same TYPE_FACTOR is passed unchanged to every row, and the third argument is always null.
        list.add(new FactorAdapter.Item("产品名称", particulars.getName(), null, FactorAdapter.TYPE_FACTOR));
        // Switching on a String needs a non-null product type, because Java throws
        // NullPointerException for a null switch value. Any type other than "1", "3", "4" or "5"
        // falls through with no case, so the list holds only the name row.
        switch (particulars.getProduct_type()){
            case "1":

                // The first two type "1" rows read directly from particulars. The rest read from
                // getFinance_extend(), which must return non-null here because it is dereferenced
                // without a check.
                if(!TextUtils.isEmpty(particulars.getInvest_term())){
                    list.add(new FactorAdapter.Item("投资期限", particulars.getInvest_term(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(particulars.getStart_interest_day())){
                    list.add(new FactorAdapter.Item("产品起息日", particulars.getStart_interest_day(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(particulars.getFinance_extend().getCustodian_bank())){
                    list.add(new FactorAdapter.Item("托管银行", particulars.getFinance_extend().getCustodian_bank(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(particulars.getFinance_extend().getAudit_authority())){
                    list.add(new FactorAdapter.Item("审计机构", particulars.getFinance_extend().getAudit_authority(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(particulars.getFinance_extend().getRedeem_time())){
                    list.add(new FactorAdapter.Item("申购赎回", particulars.getFinance_extend().getRedeem_time(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(particulars.getFinance_extend().getInvest_object())){
                    list.add(new FactorAdapter.Item("投资标的", particulars.getFinance_extend().getInvest_object(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(particulars.getFinance_extend().getFee())){
                    list.add(new FactorAdapter.Item("费用", particulars.getFinance_extend().getFee(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(particulars.getFinance_extend().getQualified_investor())){
                    list.add(new FactorAdapter.Item("合格投资人", particulars.getFinance_extend().getQualified_investor(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(particulars.getFinance_extend().getAdministration())){
                    list.add(new FactorAdapter.Item("行政管理", particulars.getFinance_extend().getAdministration(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(particulars.getFinance_extend().getDividend_way())){
                    list.add(new FactorAdapter.Item("派息方式", particulars.getFinance_extend().getDividend_way(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(particulars.getFinance_extend().getFund_manager())){
                    list.add(new FactorAdapter.Item("基金经理", particulars.getFinance_extend().getFund_manager(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(particulars.getFinance_extend().getSupplement())){
                    list.add(new FactorAdapter.Item("其他", particulars.getFinance_extend().getSupplement(), null, FactorAdapter.TYPE_FACTOR));
                }
                break;
            case "4":
                // Type "4" reads every field from the immigrant extension. The extension object is
                // dereferenced without a null check.
                TrdFinance_Immigrant_Extend TrdImmigrant = particulars.getFinance_immigrant_extend();
                if(!TextUtils.isEmpty(TrdImmigrant.getCycle_time())){
                    list.add(new FactorAdapter.Item("办理周期", TrdImmigrant.getCycle_time(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(TrdImmigrant.getService_fee())){
                    list.add(new FactorAdapter.Item("服务费", TrdImmigrant.getService_fee(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(TrdImmigrant.getInvest_amount_requirement())){
                    list.add(new FactorAdapter.Item("投资金额", TrdImmigrant.getInvest_amount_requirement(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(TrdImmigrant.getIntroduction())){
                    list.add(new FactorAdapter.Item("产品介绍", TrdImmigrant.getIntroduction(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(TrdImmigrant.getAdvantage())){
                    list.add(new FactorAdapter.Item("项目优势", TrdImmigrant.getAdvantage(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(TrdImmigrant.getImmigration_type())){
                    list.add(new FactorAdapter.Item("移民类型", TrdImmigrant.getImmigration_type(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(TrdImmigrant.getResident_requirement())){
                    list.add(new FactorAdapter.Item("居住要求", TrdImmigrant.getResident_requirement(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(TrdImmigrant.getSupplement())){
                    list.add(new FactorAdapter.Item("更多介绍", TrdImmigrant.getSupplement(), null, FactorAdapter.TYPE_FACTOR));
                }
                break;
            // Types "3" and "5" share one case and build the same insurance rows, so they display
            // identically.
            case "3":
            case "5":
                // The insurance extension is dereferenced without a null check. Both types
                // therefore need it to be populated.
                TrdFinance_Insurance_Extend finance_insurance_extend = particulars.getFinance_insurance_extend();
                if(!TextUtils.isEmpty(finance_insurance_extend.getInsured_years())){
                    list.add(new FactorAdapter.Item("投保年限", finance_insurance_extend.getInsured_years(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(finance_insurance_extend.getInsurance_company())){
                    list.add(new FactorAdapter.Item("保险公司", finance_insurance_extend.getInsurance_company(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(finance_insurance_extend.getInsured_age())){
                    list.add(new FactorAdapter.Item("投保年龄", finance_insurance_extend.getInsured_age(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(finance_insurance_extend.getPayment_period())){
                    list.add(new FactorAdapter.Item("保费缴付期", finance_insurance_extend.getPayment_period(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(finance_insurance_extend.getMinimum_insured_amount())){
                    list.add(new FactorAdapter.Item("最低保险金额", finance_insurance_extend.getMinimum_insured_amount(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(finance_insurance_extend.getPolicy_currency())){
                    list.add(new FactorAdapter.Item("保单货币", finance_insurance_extend.getPolicy_currency(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(finance_insurance_extend.getPolicy_period())){
                    list.add(new FactorAdapter.Item("保单期限", finance_insurance_extend.getPolicy_period(), null, FactorAdapter.TYPE_FACTOR));
                }
                if(!TextUtils.isEmpty(finance_insurance_extend.getSupplement())){
                    // Both this row and the type "1" supplement row use the label 其他. The type "4"
                    // supplement uses 更多介绍 instead.
                    list.add(new FactorAdapter.Item("其他", finance_insurance_extend.getSupplement(), null, FactorAdapter.TYPE_FACTOR));
                }
                break;
        }
        return list;
    }

    /**
     * Returns 0 where a header layout resource is expected. Android never assigns 0 as a valid
     * resource id.
     */
    @Override
    public int getHeadLayout() {
        return 0;
    }

    /**
     * Like getHeadLayout, returns 0 where a footer layout resource is expected.
     */
    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call must come first, as Android requires for onCreate, before any inherited
        // fields are used below.
        super.onCreate(savedInstanceState);
        setTitle("产品要素");

        Bundle bundle = getIntent().getExtras();
        // Resolves the product from the extras. The result goes straight to getDate, so a null
        // result yields an empty product with just the name row.
        particulars = ParticularsCache.getInstance().getParticularsFromBundle(activity, bundle);

        // Gives the inherited refresh container a white background.
        mSmartRefreshLayout.setBackgroundResource(R.color.white);
        // Lays the rows out vertically in normal top-to-bottom order (reverseLayout is false).
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter<FactorAdapter.Item, BaseViewHolder> adapter = new FactorAdapter(activity);
        recyclerView.setAdapter(adapter);
        // setNewData replaces the adapter's data with the freshly built rows. It runs after
        // setAdapter, so the attached RecyclerView shows them directly.
        adapter.setNewData(getDate(particulars));
    }




}
