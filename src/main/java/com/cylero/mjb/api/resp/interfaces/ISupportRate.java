/*
 * Serializable named interest rate whose value and base value both depend on the given term,
 * flagged when user-defined; BaseRateProvider supplies base rates by term.
 */
package com.cylero.mjb.api.resp.interfaces;

import java.io.Serializable;

/**
 * Desc  : 利率
 */

public interface ISupportRate extends Serializable{

    /**
     * 获取名称
     */
    String _getName();

    /**
     * 获取利率
     */
    float _getValue(ISupportTerm term);
    float _getBaseValue(ISupportTerm term);

    /**
     * 是否是用户自定义的
     */
    boolean _isCustomType();
    
    /**
     * 按期限提供基准利率
     */
    interface BaseRateProvider{
        float provideBaseRate(ISupportTerm term);
    }
}
