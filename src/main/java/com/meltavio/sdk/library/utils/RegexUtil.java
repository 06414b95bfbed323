/*
 * Tests whether a whole string matches a regular expression, compiling the pattern anew on every
 * call.
 */
package com.meltavio.sdk.library.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {
    /**
     * 方法说明：判断字符串是否完整匹配正则表达式
     *
     * @param value 输入字符串
     * @param regex 正则表达式字符串
     */
    public static boolean matches(String value, String regex) {
        Pattern p  = Pattern.compile(regex);
        Matcher m  = p.matcher(value);
        // matches() needs the entire input to match: "abc" against "b" gives false.
        boolean ok = m.matches();
        return ok;
    }
}
