/*
 * Groups public static final string constants for the social-sharing consumer key and secret, the
 * ad network app key, wall and slot identifiers, and two in-app product identifiers. The class has
 * no behaviour; because each field is a compile-time constant string, Java copies its value into
 * every class that reads it.
 */
package com.fenrelor.shitsuji;

/**
 * 共通情報
 *
 */
public class Common {
	/********************************************
	 * Twitter情報
 	 ********************************************/
	public static final String TWITTER_KEY	 		= "YOUR_TWITTER_CONSUMER_KEY";				        //comsumer key
	/**
	 * Editing any value here needs every reading class recompiled, since constant strings are
	 * inlined at compile time.
	 */
	public static final String TWITTER_SECRET	 		= "YOUR_TWITTER_CONSUMER_SECRET";	    //comsumer secret

	/********************************************
	 * AppliMavi情報
 	 ********************************************/
    public static final String AD_PROMO_APPKEY       = "YOUR_PROMO_APPKEY";
	public static final String AD_PROMO_WALLID1     = "YOUR_PROMO_WALLID1";
	public static final String AD_PROMO_WALLID2     = "YOUR_PROMO_WALLID2";
	public static final String AD_PROMO_WALLID3     = "YOUR_PROMO_WALLID3";

	public static final String AD_AID_1="YOUR_AD_AID_1";
	public static final String AD_AID_2="YOUR_AD_AID_2";
	public static final String AD_AID_3="YOUR_AD_AID_3";

	/********************************************
	 * アドステア情報
 	 ********************************************/
	public static final String AD_ADSTIR_MEDIAID      = "YOUR_ADSTIR_MEDIAID";//mediaID

	/********************************************
	 * 課金情報
	 ********************************************/
    public static final String PRODUCT_ITEM1 = "com.fenrelor.shitsuji.pid01";
    /**
     * Product identifiers are prefixed with the app's package name, matching the first two
     * numbered items.
     */
    public static final String PRODUCT_ITEM2 = "com.fenrelor.shitsuji.pid02";

}
