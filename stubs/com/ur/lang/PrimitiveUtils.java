// Stand-in for PolyScope's parsing of primitives.
package com.ur.lang;

public class PrimitiveUtils {

    public static int parseInteger(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }
}
