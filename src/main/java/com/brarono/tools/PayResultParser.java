package com.brarono.tools;

/**
 * Reads the status out of a pay result string such as
 * resultStatus={9000};result={...};memo={...}. "9000" means paid and "8000" still being confirmed.
 */
public class PayResultParser {

    public String resultStatus;

    public PayResultParser(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }
}
