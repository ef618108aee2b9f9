/*
 * Process-wide static values that any code can read or change directly, with no synchronisation.
 * maxItems is not enforced against recentItems here.
 */
package com.aldaren.photocollagemaker.model;

import java.util.ArrayList;

public class GlobalSettings {

    public static boolean visible = false;

    public static int maxItems = 20;

    public static ArrayList<String> recentItems = new ArrayList<>();

    public static int selectedIndex = 0;

    public static boolean showHints = true;
}
