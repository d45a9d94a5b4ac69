/*
 * Serializable repayment term held as a value in a YEAR or MONTH unit, with accessors for that raw
 * value, its month equivalent and a display name.
 */
package com.cylero.mjb.api.resp.interfaces;

import java.io.Serializable;

/**
 * Desc  : 还款期限
 */

public interface ISupportTerm extends Serializable {

    enum Unit{
        YEAR("年"),
        MONTH("月");
        String name;
        Unit(String name){this.name = name;}
        public String getName(){return name;}
    }

    /**
     * 获取期限单位
     */
    Unit _getUnit();

    /**
     * 获取真实值
     */
    int _getValue();

    /**
     * 获取转换为月后的值
     */
    int _getMonthValue();

    String _getFullName();
}
