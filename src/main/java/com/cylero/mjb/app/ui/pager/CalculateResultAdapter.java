package com.cylero.mjb.app.ui.pager;

import android.content.Context;

import com.b.a.a.a.a_2;
import com.b.a.a.a.b_2;
import com.cylero.zhwallet.R;

public class CalculateResultAdapter extends a_2<Double, b_2> {

    public CalculateResultAdapter() {
        super(R.layout.item_calculate_result_repay_list);
    }

    @Override
    protected void a(b_2 helper, Double item) {
        Context context = helper.a.getContext();
        helper.a(R.id.tv_term, context.getResources()
                .getString(R.string.calculate_result_term_format, helper.e() + 1));
        helper.a(R.id.tv_value, context.getResources().getString(R.string.price_unit_format_yuan, String.valueOf(item)));
    }
}
