package com.brarono.tools;

public class ValidateUtil {

    /** A mobile or a landline number, as PhoneValidator.isValidPhone. */
    public static boolean isPhoneNumber(String value) {
        return PhoneValidator.isValidPhone(value);
    }
}
