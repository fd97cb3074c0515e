/*
 * Binds each bank account record into an expandable card for a RecyclerView list, switching
 * between a tap-to-expand mode and a statement mode driven by the single selectedPosition field.
 * The owning screen changes that field through setSelectedPosition, which rebinds every row.
 * convert then picks visibility from it, adjusts labels and optional rows by currency, and fills
 * the detail text fields. Child clicks on the edit and add views are registered here so the owning
 * screen's child-click listener receives them.
 */
package com.valvivo.itradeent.my;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.BankList;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class BankListAdapter extends BaseAdapter<BankList> {

    private Activity activity;
    /**
     * Zero or more is the adapter position of the one expanded row, so the first row starts
     * expanded; negative values switch convert into statement mode.
     */
    private int selectedPosition = 0;

    public BankListAdapter(Activity activity) {
        super(activity, R.layout.item_banklist, new ArrayList<>());
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, BankList item) {
        // selectedPosition 为负数时为对账单模式，-2 时显示编辑按钮
        if (selectedPosition < 0) {
            // In statement mode, taps do not expand rows: a record with saved info shows its
            // details, and otherwise the fill-in placeholder with its add link is shown instead
            // (setGone with true makes a view visible).
            if (item.isHas_info()) {
                helper.setGone(R.id.bank_info, true);
                helper.setGone(R.id.ll_null, false);
            } else {
                helper.setGone(R.id.bank_info, false);
                helper.setGone(R.id.ll_null, true);
            }
            helper.setText(R.id.tv_item_hint, "您暂无" + StatementFragment.currencyNames.get(item.getCurrency()) + "账户信息，请补充");

            helper.setGone(R.id.bank_redact, selectedPosition == -2);
        } else {
            ImageView img = helper.getView(R.id.ico_bank_img);
            helper.setGone(R.id.ll_null, false);
            // Only the row whose adapter position matches is expanded and shows the up arrow.
            // Tapping an already expanded row leaves it expanded, since the stored value does not
            // change.
            if (selectedPosition == (helper.getAdapterPosition())) {
                helper.setGone(R.id.bank_info, true);
                img.setImageResource(R.mipmap.ico_top);
            } else {
                helper.setGone(R.id.bank_info, false);
                img.setImageResource(R.mipmap.ico_buttom);
            }
        }
        // HKD and CNY hide the two extra rows and label the account number field differently;
        // every other currency shows both rows under a generic label.
        if (item.getCurrency().equals("HKD")) {
            helper.setGone(R.id.rl_other, false);
            helper.setGone(R.id.rl_code, false);
            helper.setText(R.id.receipt_user_address, "收款人账号(港币)");
        } else if (item.getCurrency().equals("CNY")) {
            helper.setGone(R.id.rl_other, false);
            helper.setGone(R.id.rl_code, false);
            helper.setText(R.id.receipt_user_address, "收款人账号");
        } else {
            helper.setGone(R.id.rl_other, true);
            helper.setGone(R.id.rl_code, true);
            helper.setText(R.id.receipt_user_address, "收款方账号");
        }
        if (item.getCurrency().equals("USD")) {
            helper.setText(R.id.bank_currency, "美金账户");
        } else if (item.getCurrency().equals("EUR")) {
            helper.setText(R.id.bank_currency, "欧元账户");
        } else if (item.getCurrency().equals("HKD")) {
            helper.setText(R.id.bank_currency, "港币账户");
        } else if (item.getCurrency().equals("CNY")) {
            helper.setText(R.id.bank_currency, "人民币账户");
        } else {
            helper.setText(R.id.bank_currency, "");
        }

        // Each field is written on every bind, empty text included, because rows are reused and
        // would otherwise keep the previous record's values.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.account_name, item.getName());
        } else {
            helper.setText(R.id.account_name, "");
        }
        if (!TextUtils.isEmpty(item.getBank_name())) {
            helper.setText(R.id.bank_name, item.getBank_name());
        } else {
            helper.setText(R.id.bank_name, "");
        }
        if (!TextUtils.isEmpty(item.getSub_bank_name())) {
            helper.setText(R.id.bank_branch_name, item.getSub_bank_name());
        } else {
            helper.setText(R.id.bank_branch_name, "");
        }
        if (!TextUtils.isEmpty(item.getBank_address())) {
            helper.setText(R.id.open_bank_name, item.getBank_address());
        } else {
            helper.setText(R.id.open_bank_name, "");
        }
        if (!TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.receipt_address_name, item.getAddress());
        } else {
            helper.setText(R.id.receipt_address_name, "");
        }
        if (!TextUtils.isEmpty(item.getAccount_number())) {
            helper.setText(R.id.receipt_user_name, item.getAccount_number());
        } else {
            helper.setText(R.id.receipt_user_name, "");
        }
        if (!TextUtils.isEmpty(item.getSwift_code())) {
            helper.setText(R.id.receipt_info_name, item.getSwift_code());
        } else {
            helper.setText(R.id.receipt_info_name, "");
        }
        helper.addOnClickListener(R.id.bank_redact);
        helper.addOnClickListener(R.id.tv_item_add);

    }

    /**
     * Rebinds the whole list rather than one row, so both the newly expanded row and the
     * previously expanded one are redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
