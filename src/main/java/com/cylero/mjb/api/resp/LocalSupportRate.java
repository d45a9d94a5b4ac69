/*
 * Computes a rate as the provider's base rate for a term, multiplied by a fixed multiple and
 * rounded to two decimals. The name and the custom flag come from the caller.
 */
package com.cylero.mjb.api.resp;

import com.cylero.mjb.api.resp.interfaces.ISupportRate;
import com.cylero.mjb.api.resp.interfaces.ISupportTerm;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LocalSupportRate implements ISupportRate {

    private String name;
    private float multiple;
    private BaseRateProvider baseRateProvider;
    private boolean isCustomType = false;

    public LocalSupportRate(String name, BaseRateProvider baseRateProvider, float multiple) {
        this.name = name;
        this.baseRateProvider = baseRateProvider;
        this.multiple = multiple;
        // Only negative multiples are rejected, and only after the fields are assigned; zero is
        // allowed and yields a rate of 0.
        if (multiple < 0) {
            throw new IllegalArgumentException("baseValue or value must greater than 0");
        }
    }

    @Override
    public float _getValue(ISupportTerm term) {
        // Both floats pass through String.valueOf into BigDecimal, so the product uses their short
        // decimal forms rather than binary float error; e.g. base 4.9 times 1.1 gives exactly
        // 5.39, then HALF_UP keeps two places.
        BigDecimal value = new BigDecimal(String.valueOf(_getBaseValue(term)));
        BigDecimal multi = new BigDecimal(String.valueOf(multiple));
        return value.multiply(multi).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    @Override
    public float _getBaseValue(ISupportTerm term) {
        return baseRateProvider.provideBaseRate(term);
    }

    @Override
    public String _getName() {
        return name;
    }

    public boolean isCustomType() {
        return isCustomType;
    }

    public LocalSupportRate setCustomType(boolean customType) {
        isCustomType = customType;
        return this;
    }

    @Override
    public boolean _isCustomType() {
        return isCustomType;
    }
}
