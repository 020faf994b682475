/*
 * Holds shared string keys and ad ids as static fields. None are final, so any code can reassign
 * them while the app runs.
 */
package com.bravevan.guidexender.constants;

public class APIConstants {

    public static String KEY_FIRST_TIME = "firstTime";
    public static String KEY_SECOND_TIME = "secondTime";
    public static String KEY_Rate_CONDITION = "rateCondition";
    public static String DIALOG_FIRST_TIME = "dialogFirstTime";

    public static String GoogleAdsID = "ca-app-pub-0000000000000000~0000000000";

    public static String AdsMobSplace1 = "ca-app-pub-0000000000000000/0000000001";
    public static String AdsMobSplace2 = "ca-app-pub-0000000000000000/0000000002";

    public static String AdsMobListClick = "ca-app-pub-0000000000000000/0000000003";

}
