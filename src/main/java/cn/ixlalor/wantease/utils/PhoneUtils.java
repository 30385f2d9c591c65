package cn.ixlalor.wantease.utils;

import java.util.regex.Pattern;

/**
 * 手机号码校验
 */
public class PhoneUtils {

    /**
     * Eleven digits: a leading 1, then 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否是手机号码; null is not.
     */
    public static boolean isMobileNumber(String phone) {
        // matches needs the whole string, so spaces, "+86" or other extra characters fail.
        return phone != null && MOBILE_PATTERN.matcher(phone).matches();
    }
}
