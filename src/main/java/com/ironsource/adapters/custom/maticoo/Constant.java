/*
 * Keys used to read ad settings from AdData, plus the platform tag sent with reports and extras.
 */
package com.ironsource.adapters.custom.maticoo;

public class Constant {

    static final String ADAPTER_PLAT = "ironsource";

    public static final String APP_KEY = "app_key";
    public static final String PLACEMENT_ID = "placement_id";
    public static final String PARAMS_CAN_CLOSE_AD = "can_close_ad";

}
