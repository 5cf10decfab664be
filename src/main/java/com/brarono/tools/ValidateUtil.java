package com.brarono.tools;

public class ValidateUtil {

    /** A mobile number, as PhoneValidator.isValidPhone. */
    public static boolean isPhoneNumber(String value) {
        return PhoneValidator.isValidPhone(value);
    }
}
