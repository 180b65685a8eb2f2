package com.ralnetia.services.license;

/**
 * Character code of the licence option strings: coding a character twice with the same factor
 * gives it back, as Utils.createStringFromCode relies on.
 */
public class LicProperties {
    public static char getCode(char c, int factor) {
        return (char) (c ^ factor);
    }
}
