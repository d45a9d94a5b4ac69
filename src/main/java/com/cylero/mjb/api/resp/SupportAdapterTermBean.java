/*
 * Builds a month-based term from a configuration whose value packs three items. Items 0, 1 and 2
 * are read through StringSplitter as the month count, the business base rate and the fund base
 * rate.
 */
package com.cylero.mjb.api.resp;

import com.cylero.mjb.api.resp.interfaces.ISupportTerm;
import com.cylero.mjb.util.StringSplitter;

/**
 * Term data
 */
public class SupportAdapterTermBean implements ISupportTerm {
    private ConfigurationBean termConfiguration;
    private int monthCount;
    private float businessBaseRate;
    private float fundBaseRate;

    public SupportAdapterTermBean(ConfigurationBean termConfiguration) {
        this.termConfiguration = termConfiguration;

        // All three items are parsed in the constructor; a non-numeric item throws here and aborts
        // construction.
        monthCount = Integer.valueOf(StringSplitter.getSplitItem(termConfiguration.getDictVal(), 0));

        businessBaseRate = Float.valueOf(StringSplitter.getSplitItem(termConfiguration.getDictVal(), 1));

        fundBaseRate = Float.valueOf(StringSplitter.getSplitItem(termConfiguration.getDictVal(), 2));
    }

    public float getBusinessBaseRate() {
        return businessBaseRate;
    }

    /**
     * Changing a rate here updates only this field; the configuration value it came from is left
     * as it was.
     */
    public SupportAdapterTermBean setBusinessBaseRate(float businessBaseRate) {
        this.businessBaseRate = businessBaseRate;
        return this;
    }

    public float getFundBaseRate() {
        return fundBaseRate;
    }

    public SupportAdapterTermBean setFundBaseRate(float fundBaseRate) {
        this.fundBaseRate = fundBaseRate;
        return this;
    }

    /**
     * The unit is always MONTH, so _getValue and _getMonthValue return the same count.
     */
    @Override
    public Unit _getUnit() {
        return Unit.MONTH;
    }

    @Override
    public int _getValue() {
        return monthCount;
    }

    /**
     * The label is the configuration's name as given, not built from the month count.
     */
    @Override
    public String _getFullName() {
        return termConfiguration.getDictName();
    }

    @Override
    public int _getMonthValue() {
        return monthCount;
    }
}
