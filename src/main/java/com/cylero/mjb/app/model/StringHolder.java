/*
 * Holds one mutable String in a Serializable object; the setter returns the holder so calls can
 * chain.
 */
package com.cylero.mjb.app.model;

import java.io.Serializable;

/**
 * 一个String类型的包装类
 */
public class StringHolder implements Serializable {

    private String value;

    public String getValue() {
        return value;
    }

    public StringHolder setValue(String value) {
        this.value = value;
        return this;
    }
}
