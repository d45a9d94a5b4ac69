/*
 * Describes a loan term as a unit and a count, and converts it to months for its label and for
 * calculation.
 */
package com.cylero.mjb.api.resp;

import com.cylero.mjb.api.resp.interfaces.ISupportTerm;

public class LocalSupportTerm implements ISupportTerm {

    private Unit unit;
    private int value;

    public LocalSupportTerm(Unit unit, int value) {
        this.unit = unit;
        this.value = value;
    }

    public Unit getUnit() {
        return unit;
    }

    public LocalSupportTerm setUnit(Unit unit) {
        this.unit = unit;
        return this;
    }

    public int getValue() {
        return value;
    }

    public LocalSupportTerm setValue(int value) {
        this.value = value;
        return this;
    }

    @Override
    public Unit _getUnit() {
        return getUnit();
    }

    @Override
    public int _getValue() {
        return getValue();
    }

    @Override
    public String _getFullName() {
        // Six months always gets the fixed half-year label, whichever unit produced it. Otherwise,
        // e.g., 2 YEAR gives 2, the unit's getName() text and " (24期)".
        int term = _getMonthValue();
        if (term == 6) {
            return "半年 (6期)";
        }
        return value + unit.getName() + " (" + term + "期)";
    }

    @Override
    public int _getMonthValue() {
        // Only YEAR and MONTH are handled; any other unit falls past the switch and throws. A null
        // unit makes the switch itself throw NullPointerException.
        switch (unit) {
            case YEAR:
                return getValue() * 12;
            case MONTH:
                return getValue();
        }
        throw new IllegalArgumentException("not support this unit:" + unit);
    }
}
