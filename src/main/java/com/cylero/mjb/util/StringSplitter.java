/*
 * Returns one item of a split string: the whole string when the separator is absent, "" for null
 * or empty input, and an index that is clamped to the valid range.
 */
package com.cylero.mjb.util;

import java.util.regex.Pattern;

public class StringSplitter {

    private static String DEFAULT_SEPARATOR = ",";

    public static String getSplitItem(String source,int index){
        return getSplitItem(source,DEFAULT_SEPARATOR,index);
    }
    /**
     *  获取split 的第几项
     * @param source 源
     * @param sep 分隔符
     * @param index 项
     */
    public static String getSplitItem(String source,String sep,int index) {
        if (source == null || source.isEmpty()) {
            return "";
        }
        if (!source.contains(sep)) {
            return source;
        }
        // Pattern.quote makes the separator match literally, so "." or "|" work as separators. For
        // example, "a,b,c" with index 5 gives "c", and with index -1 gives "a".
        String[] result = source.split(Pattern.quote(sep));
        if(index > result.length-1){
            return result[result.length-1];
        }else if(index < 0){
            return result[0];
        }
        return result[index];
    }
}
