package com.seldetor.soorty.Custom;

import java.util.HashMap;

/**
 * Chosen option value id per property key (prprty_key -> value id).
 * One map for the whole process.
 */
public class MyAppValues {

    private static final HashMap<String, String> instance = new HashMap<>();

    public static HashMap<String, String> getInstance() {
        return instance;
    }
}
