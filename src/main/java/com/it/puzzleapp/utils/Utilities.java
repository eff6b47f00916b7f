/*
 * Lazy singleton: the first call creates the instance from the caller's application context, and
 * later calls return it and ignore their argument.
 */
package com.it.puzzleapp.utils;

import android.content.Context;

/**
 * One shared instance, holding the application context.
 */
public class Utilities {

    private static Utilities utilities;
    private Context context;

    private Utilities(Context context) {
        this.context = context;
    }

    public static Utilities getInstance(Context context) {
        if (utilities == null) {
            utilities = new Utilities(context.getApplicationContext());
        }
        return utilities;
    }
}
