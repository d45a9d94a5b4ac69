/*
 * Two repayment methods, equal installment and equal principal, each returning its Chinese label
 * from getName.
 */
package com.cylero.mjb.api.resp.interfaces;

/**
 * 还款方式
 */
public enum SupportRepayType {
    FIXED_INSTALLMENT("等额本息"),
    FIXED_PRINCIPAL("等额本金");

    String name;
    SupportRepayType(String name){
        this.name = name;
    }
    public String getName(){
        return name;
    }
}
