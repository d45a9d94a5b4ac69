/*
 * Builds a rate from a name/value configuration. The name is shown as is, and the value, parsed
 * once as a float, scales the provider's base rate for each term. The second constructor makes the
 * manual-entry variant with scale 1, marked as custom.
 */
package com.cylero.mjb.api.resp;

import com.cylero.mjb.api.resp.interfaces.ISupportRate;
import com.cylero.mjb.api.resp.interfaces.ISupportTerm;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rate rules
 */
public class SupportAdapterRateBean implements ISupportRate {

    private ConfigurationBean configurationBean;
    private BaseRateProvider baseRateProvider;
    private float scale;
    private boolean isCustomType = false;

    public SupportAdapterRateBean(ConfigurationBean configurationBean, BaseRateProvider baseRateProvider) {
        this.configurationBean = configurationBean;
        this.baseRateProvider = baseRateProvider;
        // Parsed once here. A null dictVal throws NullPointerException and a non-numeric one
        // NumberFormatException, so bad configuration fails at construction.
        scale = Float.valueOf(configurationBean.getDictVal());
    }

    public SupportAdapterRateBean(BaseRateProvider baseRateProvider) {
        this(new ConfigurationBean()
                .setDictName("手动输入")
                .setDictVal("1"), baseRateProvider);
        // Set after this(...) because the delegated constructor leaves the flag false. Scale 1
        // means the value equals the base rate, rounded.
        isCustomType = true;
    }

    public boolean isCustomType() {
        return isCustomType;
    }

    public SupportAdapterRateBean setCustomType(boolean customType) {
        isCustomType = customType;
        return this;
    }

    @Override
    public float _getValue(ISupportTerm term) {
        // Same arithmetic as LocalSupportRate; e.g. base 4.9 with scale 0.9 gives 4.41.
        BigDecimal value = new BigDecimal(String.valueOf(_getBaseValue(term)));
        BigDecimal multi = new BigDecimal(String.valueOf(scale));
        return value.multiply(multi).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    @Override
    public float _getBaseValue(ISupportTerm term) {
        return baseRateProvider.provideBaseRate(term);
    }

    @Override
    public String _getName() {
        return configurationBean.getDictName();
    }

    @Override
    public boolean _isCustomType() {
        return isCustomType;
    }
}
