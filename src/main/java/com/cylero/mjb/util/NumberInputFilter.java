/*
 * An EditText input filter that limits a decimal number to integerDigits digits before the point
 * and decimalDigits digits after it. It returns null to accept the input, "" to reject it, or a
 * trimmed part of the input. Single typed characters are checked against the existing text. Pasted
 * runs longer than one character are cut to fit.
 */
package com.cylero.mjb.util;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberInputFilter implements InputFilter {
    private final int maxLength;
    private final int decimalDigits;//小数位数
    private final int integerDigits;//整数位数
    /**
     * This value is recomputed at the start of every call where the text has no digits after a
     * point, so it carries no state from one call to the next.
     */
    private int currentLimit;


    public NumberInputFilter(int iDigits,int dDigits) {
        decimalDigits = dDigits;
        integerDigits = iDigits;
        // The length includes the point; for example, 6 integer and 2 decimal digits gives 9.
        maxLength = iDigits+ dDigits + 1;
        currentLimit = iDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Empty input means a deletion, and a deletion is always allowed.
        if ("".equals(source.toString())) { // delete
            return null;
        }

        String dValue = dest.toString();
        // split drops trailing empty strings, so "12." splits into just ["12"]. That is why the
        // length-1 case checks for a point separately.
        String[] splitArray = dValue.split("\\.");

        switch (splitArray.length) {
            case 1:
                /**根据是否已输入小数点确定长度上限*/
                if (dest.toString().contains(".")) {
                    currentLimit = maxLength;
                } else {
                    currentLimit = integerDigits;
                }

                if (source.length() > 1) {
                    String[] split = source.toString().split("\\.");
                    switch (split.length) {
                        case 1://得到两位数不包含. 比如空格12 前面就只保留1
                            // Example with 6 integer digits: existing "1234" plus a pasted "567"
                            // would be 7 characters, so only "56" is kept.
                            if (source.length() + dest.length() > currentLimit) {
                                return source.subSequence(0, currentLimit - dest.length());
                            }
                            break;
                        case 2:
                            /*得到12.1*/
                            /**在末尾输入时，分别限制整数和小数位数*/
                            if (dstart == dest.length()) {
                                String integerPart = "";
                                if (split[0].length() + splitArray[0].length() > integerDigits) {
                                    integerPart = integerPart + split[0].subSequence(0, integerDigits - splitArray[0].length());
                                } else {
                                    integerPart = integerPart + split[0];
                                }

                                if (split[1].length() > decimalDigits) {
                                    return integerPart + "." + split[1].substring(0, decimalDigits);
                                }
                                return integerPart + "." + split[1];
                            }
                            //对非 小数点开始位置的 就对 非小数点前的向后截取
                            else {
                                // When pasting in the middle, only the integer part of the pasted
                                // text is kept and its decimals are dropped.
                                if (split[0].length() + splitArray[0].length() > integerDigits) {
                                    return "" + split[0].subSequence(0, integerDigits - splitArray[0].length());
                                }
                                else {
                                    return "" + split[0];
                                }

                            }
                    }
                }
                // A single character once the integer part has reached its limit: only "." is
                // allowed. For example, with 6 digits, typing "7" after "123456" is rejected,
                // while "." is accepted.
                if (splitArray[0].length() >= currentLimit) {
                    if (".".equals(source.toString())) {
                        break;
                    } else {
                        return "";
                    }
                }
                break;
            case 2://有小数点的数字
                String preDot = splitArray[0];
                String afterDot = splitArray[1];

                int dotIndex = dValue.indexOf(".");
                // The cursor position decides which part is checked: at or before the point it is
                // the integer digits, after it the decimals. For example, with 2 decimals and
                // existing "3.1", typing "45" after the point keeps only "4".
                if (dstart <= dotIndex) {
                    if (preDot.length() >= integerDigits) {
                        return "";
                    } else if (preDot.length() + source.length() >= integerDigits) {
                        return source.subSequence(0, integerDigits - preDot.length());
                    } else {
                        break;
                    }
                } else {
                    if (afterDot.length() >= decimalDigits) {
                        return "";
                    } else if (afterDot.length() + source.length() >= decimalDigits) {
                        return source.subSequence(0, decimalDigits - afterDot.length());
                    } else {
                        break;
                    }
                }

        }
        return null;
    }
}
