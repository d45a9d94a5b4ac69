/*
 * Shows each month's repayment as one row, labelled with its month number.
 */
package com.cylero.mjb.app.ui.pager;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylero.zhwallet.R;

public class CalculateResultAdapter extends BaseQuickAdapter<Double, BaseViewHolder> {

    public CalculateResultAdapter() {
        super(R.layout.item_calculate_result_repay_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Double item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_term, context.getResources()
                .getString(R.string.calculate_result_term_format, helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_value, context.getResources().getString(R.string.price_unit_format_yuan, String.valueOf(item)));
    }
}
