package com.brarono.tools;

import java.util.regex.Pattern;

/**
 * Checks of what users type as contacts: mainland mobile numbers (11 digits starting 13-19),
 * landline numbers (optional area code 0xx or 0xxx, 7 or 8 digits, optional extension) and email
 * addresses. Spaces around the value are ignored; null is never valid.
 */
public class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private static boolean matches(Pattern pattern, String value) {
        return value != null && pattern.matcher(value.trim()).matches();
    }

    public static boolean isMobileNumber(String value) {
        return matches(MOBILE, value);
    }

    public static boolean isPhoneNumber(String value) {
        return isMobileNumber(value);
    }

    public static boolean isValidMobile(String value) {
        return isMobileNumber(value);
    }

    public static boolean isValidTelephone(String value) {
        return matches(TELEPHONE, value);
    }

    /** A mobile number, that a code can be sent to (a landline is isValidTelephone). */
    public static boolean isValidPhone(String value) {
        return isMobileNumber(value);
    }

    public static boolean isEmail(String value) {
        return matches(EMAIL, value);
    }

    public static boolean isValidEmail(String value) {
        return isEmail(value);
    }

    /** A contact a code or message can be sent to: a mobile number or an email address. */
    public static boolean isValid(String value) {
        return isMobileNumber(value) || isEmail(value);
    }

    /**
     * Whether a page asks to be closed by going to a link whose last path segment, query left
     * out, is "back" or "exit" (with or without an extension), e.g. ".../back.do".
     */
    public static boolean isExitUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = url.split("[?#]", 2)[0];
        String last = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        int dot = last.indexOf('.');
        String name = dot < 0 ? last : last.substring(0, dot);
        return name.equals("back") || name.equals("exit");
    }
}
