/*
 * Holds one name/value pair. Its setters return the same instance so a bean can be built in one
 * chained expression, as SupportAdapterRateBean does for its manual-entry default.
 */
package com.cylero.mjb.api.resp;

import java.io.Serializable;

/**
 * Dictionary
 */
public class ConfigurationBean implements Serializable{
    // name
    private String dictName;
    // value
    private String dictVal;

    public String getDictName() {
        return dictName;
    }

    public ConfigurationBean setDictName(String dictName) {
        this.dictName = dictName;
        return this;
    }

    public String getDictVal() {
        return dictVal;
    }

    public ConfigurationBean setDictVal(String dictVal) {
        this.dictVal = dictVal;
        return this;
    }
}
