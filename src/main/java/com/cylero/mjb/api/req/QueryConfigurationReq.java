/*
 * Asks for one configuration dictionary entry by key. The static factories fix the keys for the
 * loan calculator's terms, its commercial rate list and its fund rate list.
 */
package com.cylero.mjb.api.req;

public class QueryConfigurationReq extends Req {
    /**
     * Any key can still be passed through the public constructor.
     */
    private String dictKey;

    public QueryConfigurationReq(String dictKey) {
        this.dictKey = dictKey;
    }

    public static QueryConfigurationReq queryCalculatorTerms() {
        return new QueryConfigurationReq("jsq_loan_periods");
    }

    public static QueryConfigurationReq queryCalculatorBusinessRatesList() {
        return new QueryConfigurationReq("commercial_loan_rate");
    }

    public static QueryConfigurationReq queryCalculatorFundRatesList() {
        return new QueryConfigurationReq("accumulation_fund_loan_rate");
    }
}
