/*
 * Holds the catalogue of sibling apps this library can list: a display name and Android package
 * name for each app, bit-flag market IDs, priority numbers, and assorted preference keys, message
 * codes, dialog IDs and sort codes. The public static array ixvaDexApplicationsInfo ties these
 * constants together, one entry per app, along with a drawable from the library's R class. The two
 * static lookups turn a package name into store data: getMarketUrl returns a link string, and
 * getMarketUrlAndPrice returns a link plus a price label. Both pick their output from a local
 * marketId set to 0, so the market-URI branch decides what callers receive.
 */
package com.ixvadex.mobilerisecommonlibrary.otherapplications;

import com.ixvadex.mobilerisecommonlibrary.R;

/**
 * Every member is static, so callers use the class without an instance. It declares no
 * constructor, so Java supplies a public no-argument one.
 */
public class ConstantsOtherApps {

    /**
     * These are compile-time String constants, so javac inlines their values into every class that
     * reads them. After changing one, recompile those callers too, or they keep the old value.
     */
    public static final String SHARED_PREFS_NAME = "mobilerisecommon_preferences";
    public static final String LOG_TAG = "IxvaDex_Common_Library";

    /**
     * Each app is described by an APP_NAME_ display label and a PACKAGE_NAME_ package name.
     * Nothing but naming links the two halves of a pair, so the array entries and the lookup
     * methods must keep using them together by hand.
     */
    public static final String APP_NAME_SMS_RISE = "SMS Rise";
    /**
     * Package names are compared with String.equals in the lookups below, which is exact and
     * case-sensitive. A value here must match the argument callers pass character for character,
     * or the generic fallback is used instead.
     */
    public static final String PACKAGE_NAME_SMS_RISE = "com.ixvadex.SendTc";

    public static final String APP_NAME_DRAW_FUN = "Draw Fun";
    public static final String PACKAGE_NAME_DRAW_FUN = "com.ixvadex.DrawFun";

    public static final String APP_NAME_HOUR_GLASS = "Hour Glass";
    public static final String PACKAGE_NAME_HOUR_GLASS = "com.ixvadex.hourglass";

    public static final String APP_NAME_ICY_AIR_HOCKEY_FREE = "Icy Air Hockey";
    public static final String PACKAGE_NAME_ICY_AIR_HOCKEY_FREE = "com.ixvadex.udo.icyairhockeyfree";

    public static final String APP_NAME_ICY_AIR_HOCKEY_PRO = "Icy Air Hockey Pro";
    public static final String PACKAGE_NAME_ICY_AIR_HOCKEY_PRO = "com.ixvadex.udo.icyairhockey";

    public static final String APP_NAME_LAVA_POOL_LIVEWALLPAPER_FREE = "Lava Pool Live Wallpaper";
    public static final String PACKAGE_NAME_LAVA_POOL_LIVEWALLPAPER_FREE = "com.ixvadex.lavapoolfree";

    public static final String APP_NAME_LAVA_POOL_LIVEWALLPAPER_PRO = "Lava Pool Live Wallpaper Pro";
    public static final String PACKAGE_NAME_LAVA_POOL_LIVEWALLPAPER_PRO = "com.ixvadex.lavapool";

    public static final String APP_NAME_MAPS_RULER_2_FREE = "Maps Ruler 2";
    public static final String PACKAGE_NAME_MAPS_RULER_2_FREE = "com.ixvadex.MapsRuler2";

    public static final String APP_NAME_MAPS_RULER_2_PRO = "Maps Ruler 2 Pro";
    public static final String PACKAGE_NAME_MAPS_RULER_2_PRO = "com.ixvadex.MapsRuler2Pro";

    /**
     * This package has dedicated cases only in the market branches of the two lookups. Under the
     * MARKET_ID_NOOK branch it is the first entry checked.
     */
    public static final String APP_NAME_MAPS_RULER_AMAZON = "Maps Ruler (Kindle Tablet Edition)";
    public static final String PACKAGE_NAME_MAPS_RULER_AMAZON = "com.ixvadex.mapsruler2amazon";

    /**
     * Only a PACKAGE_NAME_MAZE_TILT_PRO constant exists for this label. The array entry pairs that
     * package with APP_NAME_MAZE_TILT.
     */
    public static final String APP_NAME_MAZE_TILT = "Maze Tilt";
    public static final String PACKAGE_NAME_MAZE_TILT_PRO = "com.ixvadex.mazetiltpro";

    public static final String APP_NAME_MY_POSITION_FREE = "My Position";
    public static final String PACKAGE_NAME_MY_POSITION_FREE = "com.ixvadex.MyPosition";

    public static final String APP_NAME_MY_POSITON_PRO = "My Position Pro";
    public static final String PACKAGE_NAME_MY_POSITON_PRO = "com.ixvadex.paid.MyPosition";

    public static final String APP_NAME_MY_STREET_VIEW_FREE = "My Street View";
    public static final String PACKAGE_NAME_MY_STREET_VIEW_FREE = "com.ixvadex.mystreetview";

    public static final String APP_NAME_MY_STREET_VIEW_PRO = "My Street View Pro";
    public static final String PACKAGE_NAME_MY_STREET_VIEW_PRO = "com.ixvadex.mystreetviewpaid";

    public static final String APP_NAME_MY_STREET_VIEW_LIST_FREE = "Street View List";
    public static final String PACKAGE_NAME_MY_STREET_VIEW_LIST_FREE = "com.ixvadex.BOSV";

    public static final String APP_NAME_MY_STREET_VIEW_LIST_PRO = "Street View List Pro";
    public static final String PACKAGE_NAME_MY_STREET_VIEW_LIST_PRO = "com.ixvadex.BOSVPRO";

    public static final String APP_NAME_SMART_CUBE_LITE = "Smart Cube Lite";
    public static final String PACKAGE_NAME_SMART_CUBE_LITE = "com.ixvadex.smartcubelite";

    public static final String APP_NAME_SMART_CUBE_FREE = "Smart Cube";
    public static final String PACKAGE_NAME_SMART_CUBE_FREE = "com.ixvadex.smartcube";

    public static final String APP_NAME_SMART_CUBE_PRO = "Smart Cube Pro";
    public static final String PACKAGE_NAME_SMART_CUBE_PRO = "com.ixvadex.smartcubepro";

    public static final String APP_NAME_UNINSTALLER = "Uninstaller";
    public static final String PACKAGE_NAME_UNINSTALLER = "com.ixvadex.uninstaller";

    public static final String APP_NAME_APPS_SHARE = "Apps Share";
    public static final String PACKAGE_NAME_APPS_SHARE = "com.ixvadex.appsshare";

    public static final String APP_NAME_DIGITAL_ALARM_CLOCK = "Digital Alarm Clock";
    public static final String PACKAGE_NAME_DIGITAL_ALARM_CLOCK = "com.ixvadex.alarmclock";

    public static final String APP_NAME_WINTER_SNOW_LIVEWALLPAPER_FREE = "Winter Snow Live Wallpaper";
    public static final String PACKAGE_NAME_WINTER_SNOW_LIVEWALLPAPER_FREE = "com.ixvadex.winterlivewallpaper";

    public static final String APP_NAME_WINTER_SNOW_LIVEWALLPAPER_PRO = "Winter Snow Live Wallpaper Pro";
    public static final String PACKAGE_NAME_WINTER_SNOW_LIVEWALLPAPER_PRO = "com.ixvadex.winterlivewallpaperpro";

    public static final String APP_NAME_WIDGET_TIMER_FREE = "Widget T\u0130mer";
    public static final String PACKAGE_NAME_WIDGET_TIMER_FREE = "com.ixvadex.WidgetTimer";

    public static final String APP_NAME_WIDGET_TIMER_PRO = "Widget Timer Pro";
    public static final String PACKAGE_NAME_WIDGET_TIMER_PRO = "com.ixvadex.WidgetTimerPro";

    public static final String APP_NAME_WEATHER_RISE = "Weather Rise";
    /**
     * This package and PACKAGE_NAME_ICY_AIR_HOCKEY_PRO each have a dedicated case in all three
     * branches of getMarketUrlAndPrice, so both get a URL and price label whichever branch runs.
     */
    public static final String PACKAGE_NAME_WEATHER_RISE = "com.ixvadex.weather.imp";

    // Market IDs

    public static final int MARKET_ID_NOOK = 1;
    /**
     * Market IDs are bit flags. The single markets are 1, 2, 4 and 8, and each combined ID is the
     * bitwise OR, or sum, of its parts: MARKET_ID_NOOK_AND_AMAZON_KINDLE_AND_GOOGLE_PLAY is 1 | 2
     * | 8 = 11. To test one market, use a bitwise AND: 11 & 8 = 8, so 8 is included, while 11 & 4
     * = 0, so 4 is not.
     */
    public static final int MARKET_ID_AMAZON_KINDLE = 2;
    public static final int MARKET_ID_NOOK_AND_AMAZON_KINDLE = 3;
    /**
     * Value 4 is the third bit. Adding it to 1 gives 5, the NOOK_AND_AMAZON_GENERAL combination,
     * and adding it to 2 gives 6.
     */
    public static final int MARKET_ID_AMAZON_GENERAL = 4;
    public static final int MARKET_ID_NOOK_AND_AMAZON_GENERAL = 5;
    public static final int MARKET_ID_AMAZON_KINDLE_AND_AMAZON_GENERAL = 6;
    public static final int MARKET_ID_NOOK_AND_AMAZON_KINDLE_AND_AMAZON_GENERAL = 7;
    /**
     * 8 is the highest bit, so every ID from 8 to 15 includes MARKET_ID_GOOGLE_PLAY and every ID
     * below 8 excludes it. For example, 9 is 1 + 8.
     */
    public static final int MARKET_ID_GOOGLE_PLAY = 8;
    public static final int MARKET_ID_NOOK_AND_GOOGLE_PLAY = 9;
    public static final int MARKET_ID_AMAZON_KINDLE_AND_GOOGLE_PLAY = 10;
    public static final int MARKET_ID_NOOK_AND_AMAZON_KINDLE_AND_GOOGLE_PLAY = 11;
    public static final int MARKET_ID_AMAZON_GENERAL_AND_GOOGLE_PLAY = 12;
    public static final int MARKET_ID_NOOK_AND_AMAZON_GENERAL_AND_GOOGLE_PLAY = 13;
    public static final int MARKET_ID_AMAZON_KINDLE_AND_AMAZON_GENERAL_AND_GOOGLE_PLAY = 14;
    /**
     * 15 = 1 + 2 + 4 + 8 sets all four bits, so no valid combination exceeds it. Zero equals none
     * of these constants, including the local marketId of 0 used by the lookup methods.
     */
    public static final int MARKET_ID_ALL_MARKETS = 15;

    /**
     * Priorities are plain integers assigned per app, and they repeat. Three constants equal 1,
     * two equal 2, two equal 3, two equal 4, and many equal 10. A priority therefore neither
     * identifies an app nor gives a strict order without another tie-breaker. This class assigns
     * the numbers but never compares them.
     */
    public static final int PRIORTY_MAZE_TILT_FREE = 1;
    public static final int PRIORTY_DRAW_FUN = 2;
    public static final int PRIORTY_ICY_AIR_HOCKEY_PRO = 3;
    public static final int PRIORTY_ICY_AIR_HOCKEY_FREE = 4;
    public static final int PRIORTY_SMART_CUBE_PRO = 5;
    public static final int PRIORTY_SMART_CUBE_FREE = 6;
    /**
     * This value is 4, the same as PRIORTY_ICY_AIR_HOCKEY_FREE, not the next number after
     * PRIORTY_SMART_CUBE_FREE's 6.
     */
    public static final int PRIORTY_SMART_CUBE_LITE = 4;
    public static final int PRIORTY_WINTER_SNOW_PRO = 10;
    public static final int PRIORTY_WINTER_SNOW_FREE = 10;
    /**
     * This value is 2, the same as PRIORTY_DRAW_FUN, while the matching free edition below is 10.
     */
    public static final int PRIORTY_WIDGET_TIMER_PRO = 2;
    public static final int PRIORTY_WIDGET_TIMER_FREE = 10;
    public static final int PRIORTY_WEATHER_RISE = 1;
    public static final int PRIORTY_UNINSTALLER = 3;
    public static final int PRIORTY_APPS_SHARE = 10;
    public static final int PRIORTY_DIGITAL_ALARM_CLOCK = 1;
    public static final int PRIORTY_MY_POSITION_FREE = 10;
    public static final int PRIORTY_MY_POSITION_PRO = 10;
    public static final int PRIORTY_MAPS_RULER_2_FREE = 10;
    public static final int PRIORTY_MAPS_RULER_2_PRO = 10;
    public static final int PRIORTY_HOUR_GLASS = 10;
    public static final int PRIORTY_SMS_RISE = 10;
    public static final int PRIORTY_MY_STREET_VIEW_FREE = 10;
    public static final int PRIORTY_MY_STREET_VIEW_PRO = 10;
    public static final int PRIORTY_STREET_VIEW_LIST_FREE = 10;
    public static final int PRIORTY_STREET_VIEW_LIST_PRO = 10;
    public static final int PRIORTY_LAVAPOOL_FREE = 10;
    public static final int PRIORTY_LAVAPOOL_PRO = 10;

    /**
     * These are three distinct codes, 1 to 3. getMarketUrlAndPrice does not use them; it reports
     * prices as display text such as "Free" or "$1.99".
     */
    public static final int PRICE_INFO_PAID = 1;
    public static final int PRICE_INFO_FREE = 2;
    public static final int PRICE_INFO_IN_APP_PAYMENT = 3;

    /**
     * The message codes 0, 1 and 2 are distinct, so one handler can switch on them without
     * ambiguity.
     */
    public static final int MSG_HTTP_SUCCESS = 0;
    public static final int MSG_IMAGE_FETCHED = 1;
    public static final int MSG_LAST_ONE_READED = 2;

    /**
     * This value lies far outside the 0–2 range of the other message codes, so it cannot collide
     * with them.
     */
    public static final int MSG_TEST = 10013;

    /**
     * The protected constants are visible within this package and to subclasses elsewhere. The
     * neighbouring public ones are visible everywhere.
     */
    protected static final String KEY_VIEW_TYPE = "KEY_VIEW_TYPE";

    protected static final String KEY_LIST_SORT = "KEY_LIST_SORT";
    protected static final String KEY_ORDER_LIST = "KEY_ORDER_LIST";
    /**
     * The dialog IDs in this class are 1, 5 and 6. Keep them distinct, so that code keying dialogs
     * by ID can tell them apart.
     */
    protected static final int DIALOG_SORT_ORDER_LIST = 1;

    public static final int DIALOG_KEY_WAIT = 5;

    public static final int DIALOG_KEY_SEARCH_RESULTS = 6;

    /**
     * Unlike KEY_VIEW_TYPE, KEY_LIST_SORT and KEY_ORDER_LIST, this key is public, so code outside
     * the package and its subclasses can also use it.
     */
    public static final String KEY_SEARCH_TEXT = "KEY_SEARCH_TEXT";

    /**
     * The sort codes alternate direction: odd values (1 name, 3 size) are ascending and even
     * values (2 name, 4 size) are descending. A code's field is therefore (code + 1) / 2 in
     * integer division, giving 1 for name and 2 for size.
     */
    public static final int NAME_ASCENDING = 1;
    public static final int NAME_DESCENDING = 2;
    public static final int SIZE_ASCENDING = 3;
    public static final int SIZE_DESCENDING = 4;

    /**
     * There is one entry per app, and each APP_NAME_ and PACKAGE_NAME_ constant above appears in
     * exactly one of the 28 entries. Each entry passes, in order: the package name, the display
     * name, two empty strings, a drawable resource ID, a market bit-flag ID and a priority.
     * Editions of one app share a drawable; the three entries for PACKAGE_NAME_MAPS_RULER_2_PRO,
     * PACKAGE_NAME_MAPS_RULER_AMAZON and PACKAGE_NAME_MAPS_RULER_2_FREE all use
     * R.drawable.mapsruler. Market IDs decode by bits; the first entry's 9 means bits 1 and 8. The
     * field is public, static and not final, so any reassignment, or any change to an element, is
     * seen by every reader in the process.
     */
    public static IxvaDexApplicationInformation[] ixvaDexApplicationsInfo = new IxvaDexApplicationInformation[] {
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_DRAW_FUN, ConstantsOtherApps.APP_NAME_DRAW_FUN, "", "", R.drawable.drawfun, ConstantsOtherApps.MARKET_ID_NOOK_AND_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_DRAW_FUN),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_WEATHER_RISE, ConstantsOtherApps.APP_NAME_WEATHER_RISE, "", "", R.drawable.weatherrise, ConstantsOtherApps.MARKET_ID_NOOK_AND_AMAZON_KINDLE_AND_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_WEATHER_RISE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_ICY_AIR_HOCKEY_PRO, ConstantsOtherApps.APP_NAME_ICY_AIR_HOCKEY_PRO, "", "", R.drawable.airhockey, ConstantsOtherApps.MARKET_ID_NOOK_AND_AMAZON_KINDLE_AND_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_ICY_AIR_HOCKEY_PRO),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_ICY_AIR_HOCKEY_FREE, ConstantsOtherApps.APP_NAME_ICY_AIR_HOCKEY_FREE, "", "", R.drawable.airhockey, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_ICY_AIR_HOCKEY_FREE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_SMART_CUBE_PRO, ConstantsOtherApps.APP_NAME_SMART_CUBE_PRO, "", "", R.drawable.smartcube, ConstantsOtherApps.MARKET_ID_NOOK_AND_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_SMART_CUBE_PRO),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_SMART_CUBE_FREE, ConstantsOtherApps.APP_NAME_SMART_CUBE_FREE, "", "", R.drawable.smartcube, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_SMART_CUBE_FREE),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_SMART_CUBE_LITE, ConstantsOtherApps.APP_NAME_SMART_CUBE_LITE, "", "", R.drawable.smartcube, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_SMART_CUBE_LITE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_WINTER_SNOW_LIVEWALLPAPER_PRO, ConstantsOtherApps.APP_NAME_WINTER_SNOW_LIVEWALLPAPER_PRO, "", "", R.drawable.wintersnow, ConstantsOtherApps.MARKET_ID_NOOK_AND_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_WINTER_SNOW_PRO),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_WINTER_SNOW_LIVEWALLPAPER_FREE, ConstantsOtherApps.APP_NAME_WINTER_SNOW_LIVEWALLPAPER_FREE, "", "", R.drawable.wintersnow, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_WINTER_SNOW_FREE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_WIDGET_TIMER_PRO, ConstantsOtherApps.APP_NAME_WIDGET_TIMER_PRO, "", "", R.drawable.widgettimer, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_WIDGET_TIMER_PRO),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_WIDGET_TIMER_FREE, ConstantsOtherApps.APP_NAME_WIDGET_TIMER_FREE, "", "", R.drawable.widgettimer, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_WIDGET_TIMER_FREE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_UNINSTALLER, ConstantsOtherApps.APP_NAME_UNINSTALLER, "", "", R.drawable.uninstaller, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_UNINSTALLER),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_APPS_SHARE, ConstantsOtherApps.APP_NAME_APPS_SHARE, "", "", R.drawable.appshare, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_APPS_SHARE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_MY_POSITON_PRO, ConstantsOtherApps.APP_NAME_MY_POSITON_PRO, "", "", R.drawable.myposition, ConstantsOtherApps.MARKET_ID_AMAZON_KINDLE_AND_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_MY_POSITION_PRO),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_MY_POSITION_FREE, ConstantsOtherApps.APP_NAME_MY_POSITION_FREE, "", "", R.drawable.myposition, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_MY_POSITION_FREE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_MAZE_TILT_PRO, ConstantsOtherApps.APP_NAME_MAZE_TILT, "", "", R.drawable.mazetilt, ConstantsOtherApps.MARKET_ID_NOOK_AND_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_MAZE_TILT_FREE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_MAPS_RULER_2_PRO, ConstantsOtherApps.APP_NAME_MAPS_RULER_2_PRO, "", "", R.drawable.mapsruler, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_MAPS_RULER_2_PRO),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_MAPS_RULER_AMAZON, ConstantsOtherApps.APP_NAME_MAPS_RULER_AMAZON, "", "", R.drawable.mapsruler, ConstantsOtherApps.MARKET_ID_AMAZON_KINDLE, ConstantsOtherApps.PRIORTY_MAPS_RULER_2_PRO),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_MAPS_RULER_2_FREE, ConstantsOtherApps.APP_NAME_MAPS_RULER_2_FREE, "", "", R.drawable.mapsruler, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_MAPS_RULER_2_FREE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_MY_STREET_VIEW_PRO, ConstantsOtherApps.APP_NAME_MY_STREET_VIEW_PRO, "", "", R.drawable.mystreetview, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_MY_STREET_VIEW_PRO),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_MY_STREET_VIEW_FREE, ConstantsOtherApps.APP_NAME_MY_STREET_VIEW_FREE, "", "", R.drawable.mystreetview, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_MY_STREET_VIEW_FREE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_MY_STREET_VIEW_LIST_PRO, ConstantsOtherApps.APP_NAME_MY_STREET_VIEW_LIST_PRO, "", "", R.drawable.streetviewlist, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_STREET_VIEW_LIST_PRO),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_MY_STREET_VIEW_LIST_FREE, ConstantsOtherApps.APP_NAME_MY_STREET_VIEW_LIST_FREE, "", "", R.drawable.streetviewlist, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_STREET_VIEW_LIST_FREE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_HOUR_GLASS, ConstantsOtherApps.APP_NAME_HOUR_GLASS, "", "", R.drawable.hourglass, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_HOUR_GLASS),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_SMS_RISE, ConstantsOtherApps.APP_NAME_SMS_RISE, "", "", R.drawable.smsrise, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_SMS_RISE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_LAVA_POOL_LIVEWALLPAPER_PRO, ConstantsOtherApps.APP_NAME_LAVA_POOL_LIVEWALLPAPER_PRO, "", "", R.drawable.lavapool, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_LAVAPOOL_PRO),
            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_LAVA_POOL_LIVEWALLPAPER_FREE, ConstantsOtherApps.APP_NAME_LAVA_POOL_LIVEWALLPAPER_FREE, "", "", R.drawable.lavapool, ConstantsOtherApps.MARKET_ID_GOOGLE_PLAY, ConstantsOtherApps.PRIORTY_LAVAPOOL_FREE),

            new IxvaDexApplicationInformation(ConstantsOtherApps.PACKAGE_NAME_DIGITAL_ALARM_CLOCK, ConstantsOtherApps.APP_NAME_DIGITAL_ALARM_CLOCK, "", "", R.drawable.digitalalarmclock, ConstantsOtherApps.MARKET_ID_NOOK, ConstantsOtherApps.PRIORTY_DIGITAL_ALARM_CLOCK)


    };

    /**
     * Returns a store link for the given package by branching on a local marketId rather than on a
     * parameter or field. With marketId at 0, the result is always the market URI prefix followed
     * by the package name, and no equals comparison runs. It never returns null.
     */
    public static String getMarketUrl(String appPackageName){

        // This is the default result: any branch that matches no package leaves the empty string
        // as the return value.
        String marketUrl = "";

        // This local is set here and never reassigned, so the first branch of the following
        // if/else chain is the one taken on every call.
        int marketId = 0;

        if (marketId == 0){

            // Java string concatenation turns a null argument into the text "null" instead of
            // throwing. For example, "com.example.app" yields the prefix with "com.example.app"
            // appended, and null yields the prefix with "null" appended.
            marketUrl = "market://details?id=" + appPackageName;

        } else if (marketId == ConstantsOtherApps.MARKET_ID_AMAZON_KINDLE){

            // In this branch, each case stores a fixed string from the code instead of building
            // one from the package name. The checks are separate ifs, not else-ifs, but the
            // package constants are all different, so at most one matches. An unlisted package
            // leaves the result empty. A null argument would throw NullPointerException at the
            // first equals call.
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MAZE_TILT_PRO)){
                marketUrl = "2940043886743";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_DRAW_FUN)){
                marketUrl = "2940043927415";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_ICY_AIR_HOCKEY_PRO)){
                marketUrl = "2940043933492";
            }
            // The free and pro editions of this app get the same string here, and so do the two
            // Winter Snow and the two Smart Cube editions below. The result alone therefore cannot
            // tell those editions apart.
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_ICY_AIR_HOCKEY_FREE)){
                marketUrl = "2940043933492";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WINTER_SNOW_LIVEWALLPAPER_PRO)){
                marketUrl = "2940043944351";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WINTER_SNOW_LIVEWALLPAPER_FREE)){
                marketUrl = "2940043944351";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_SMART_CUBE_PRO)){
                marketUrl = "2940043943774";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_SMART_CUBE_FREE)){
                marketUrl = "2940043943774";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_DIGITAL_ALARM_CLOCK)){
                marketUrl = "2940043946508";
            }
            // This is the last check in the branch. Packages not named in any case, such as
            // PACKAGE_NAME_MAPS_RULER_2_FREE, return the empty string.
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WEATHER_RISE)){
                marketUrl = "2940147111680";
            }

        } else if (marketId == ConstantsOtherApps.MARKET_ID_NOOK){

            // Only four packages have cases in this branch, and each stores a whole fixed link.
            // Every other package returns "", so callers must handle an empty result before using
            // it as a URI.
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MAPS_RULER_AMAZON)){
                marketUrl = "http://www.amazon.com/gp/mas/dl/android?p=com.ixvadex.mapsruler2amazon&showAll=1";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_ICY_AIR_HOCKEY_PRO)){
                marketUrl = "http://www.amazon.com/gp/mas/dl/android?p=com.ixvadex.udo.icyairhockey&showAll=1";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MY_POSITON_PRO)){
                marketUrl = "http://www.amazon.com/gp/mas/dl/android?p=com.ixvadex.paid.MyPosition&showAll=1";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WEATHER_RISE)){
                marketUrl = "http://www.amazon.com/gp/mas/dl/android?p=com.ixvadex.weather.imp&showAll=1";
            }

        }

        // The method returns a non-null string: either the built market URI, a fixed branch
        // string, or "" when nothing matched.
        return marketUrl;

    }

    /**
     * Returns a two-element array where index 0 is a store link and index 1 is a price label. The
     * same local marketId as in getMarketUrl picks the branch. With marketId 0, index 0 always
     * equals what getMarketUrl returns for the same non-null package. Index 1 then comes from a
     * per-package case, or is "Free" when no case matches.
     */
    public static String[] getMarketUrlAndPrice(String appPackageName){

        // A fresh array is allocated on every call, so a caller can modify the returned array
        // without affecting later calls. Both slots start empty, which is what a branch with no
        // match returns.
        String[] marketUrlAndPrice = new String[] {"",""};

        // As in getMarketUrl, this value is fixed, so the marketId == 0 branch below runs on each
        // call.
        int marketId = 0;

        if (marketId == 0){

            // This is an else-if chain, so the first equal package wins and the later checks are
            // skipped. Because appPackageName.equals is called directly, a null argument throws
            // NullPointerException here, unlike getMarketUrl, which returns a string for null.
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_DRAW_FUN)){
                // The URL is built from the constant instead of the argument. Since equals just
                // matched, both give the same text, so the result is identical to the fallback at
                // the end of the chain.
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_DRAW_FUN;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WEATHER_RISE)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_WEATHER_RISE;
                // Prices are stored as literal display text with a currency sign, for example
                // "$0.99" here and "$3.99" for PACKAGE_NAME_MY_STREET_VIEW_LIST_PRO. Callers that
                // want a number must parse the text themselves.
                marketUrlAndPrice[1] = "$0.99";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_ICY_AIR_HOCKEY_PRO)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_ICY_AIR_HOCKEY_PRO;
                marketUrlAndPrice[1] = "$0.99";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_ICY_AIR_HOCKEY_FREE)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_ICY_AIR_HOCKEY_FREE;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_SMART_CUBE_PRO)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_SMART_CUBE_PRO;
                marketUrlAndPrice[1] = "$1.99";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_SMART_CUBE_FREE)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_SMART_CUBE_FREE;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WINTER_SNOW_LIVEWALLPAPER_PRO)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_WINTER_SNOW_LIVEWALLPAPER_PRO;
                marketUrlAndPrice[1] = "$0.99";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WINTER_SNOW_LIVEWALLPAPER_FREE)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_WINTER_SNOW_LIVEWALLPAPER_FREE;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WIDGET_TIMER_PRO)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_WIDGET_TIMER_PRO;
                marketUrlAndPrice[1] = "$1.99";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WIDGET_TIMER_FREE)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_WIDGET_TIMER_FREE;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_UNINSTALLER)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_UNINSTALLER;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_APPS_SHARE)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_APPS_SHARE;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MY_POSITON_PRO)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_MY_POSITON_PRO;
                marketUrlAndPrice[1] = "$1.99";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MY_POSITION_FREE)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_MY_POSITION_FREE;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MAZE_TILT_PRO)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_MAZE_TILT_PRO;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MAPS_RULER_2_PRO)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_MAPS_RULER_2_PRO;
                marketUrlAndPrice[1] = "$1.99";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MAPS_RULER_2_FREE)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_MAPS_RULER_2_FREE;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MY_STREET_VIEW_PRO)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_MY_STREET_VIEW_PRO;
                marketUrlAndPrice[1] = "$1.99";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MY_STREET_VIEW_FREE)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_MY_STREET_VIEW_FREE;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MY_STREET_VIEW_LIST_PRO)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_MY_STREET_VIEW_LIST_PRO;
                marketUrlAndPrice[1] = "$3.99";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MY_STREET_VIEW_LIST_FREE)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_MY_STREET_VIEW_LIST_FREE;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_HOUR_GLASS)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_HOUR_GLASS;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_SMS_RISE)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_SMS_RISE;
                marketUrlAndPrice[1] = "Free";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_LAVA_POOL_LIVEWALLPAPER_PRO)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_LAVA_POOL_LIVEWALLPAPER_PRO;
                marketUrlAndPrice[1] = "$0.99";
            } else if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_LAVA_POOL_LIVEWALLPAPER_FREE)){
                marketUrlAndPrice[0] = "market://details?id=" + ConstantsOtherApps.PACKAGE_NAME_LAVA_POOL_LIVEWALLPAPER_FREE;
                marketUrlAndPrice[1] = "Free";
            }  else  {
                // Any package not named above takes this fallback, including a known package
                // spelled with different letter case. It still receives a market link and the
                // label "Free", so in this branch both slots are always non-empty.
                marketUrlAndPrice[0] = "market://details?id=" + appPackageName;
                marketUrlAndPrice[1] = "Free";

            }

        } else if (marketId == ConstantsOtherApps.MARKET_ID_AMAZON_KINDLE){

            // These checks are separate ifs, and each sets both slots from fixed strings. An
            // unmatched package returns {"", ""}. Packages that share a link string here, such as
            // the two Icy Air Hockey editions, are told apart only by their price labels.
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MAZE_TILT_PRO)){
                marketUrlAndPrice[0] = "2940043886743";
                marketUrlAndPrice[1] = "$1.99";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_DRAW_FUN)){
                marketUrlAndPrice[0] = "2940043927415";
                marketUrlAndPrice[1] = "$2.99";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_ICY_AIR_HOCKEY_PRO)){
                marketUrlAndPrice[0] = "2940043933492";
                marketUrlAndPrice[1] = "$1.99";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_ICY_AIR_HOCKEY_FREE)){
                // This is the same link string as the pro edition above, but the label is "Free"
                // instead of "$1.99".
                marketUrlAndPrice[0] = "2940043933492";
                marketUrlAndPrice[1] = "Free";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WINTER_SNOW_LIVEWALLPAPER_PRO)){
                marketUrlAndPrice[0] = "2940043944351";
                marketUrlAndPrice[1] = "$0.99";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WINTER_SNOW_LIVEWALLPAPER_FREE)){
                marketUrlAndPrice[0] = "2940043944351";
                marketUrlAndPrice[1] = "Free";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_SMART_CUBE_PRO)){
                marketUrlAndPrice[0] = "2940043943774";
                marketUrlAndPrice[1] = "$1.99";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_SMART_CUBE_FREE)){
                marketUrlAndPrice[0] = "2940043943774";
                marketUrlAndPrice[1] = "Free";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_DIGITAL_ALARM_CLOCK)){
                marketUrlAndPrice[0] = "2940043946508";
                marketUrlAndPrice[1] = "$1.99";
            }
            // This is the final case of the branch. Every package without a case, for example
            // PACKAGE_NAME_UNINSTALLER, leaves both slots empty.
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WEATHER_RISE)){
                marketUrlAndPrice[0] = "2940147111680";
                marketUrlAndPrice[1] = "$0.99";
            }

        } else if (marketId == ConstantsOtherApps.MARKET_ID_NOOK){

            // This branch has cases for four packages only, the same four as the matching branch
            // of getMarketUrl. Each stores a whole fixed link and a price. Any other package
            // returns {"", ""}.
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MAPS_RULER_AMAZON)){
                marketUrlAndPrice[0] = "http://www.amazon.com/gp/mas/dl/android?p=com.ixvadex.mapsruler2amazon&showAll=1";
                marketUrlAndPrice[1] = "$1.99";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_ICY_AIR_HOCKEY_PRO)){
                marketUrlAndPrice[0] = "http://www.amazon.com/gp/mas/dl/android?p=com.ixvadex.udo.icyairhockey&showAll=1";
                marketUrlAndPrice[1] = "$0.99";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_MY_POSITON_PRO)){
                marketUrlAndPrice[0] = "http://www.amazon.com/gp/mas/dl/android?p=com.ixvadex.paid.MyPosition&showAll=1";
                marketUrlAndPrice[1] = "$1.99";
            }
            if (appPackageName.equals(ConstantsOtherApps.PACKAGE_NAME_WEATHER_RISE)){
                marketUrlAndPrice[0] = "http://www.amazon.com/gp/mas/dl/android?p=com.ixvadex.weather.imp&showAll=1";
                marketUrlAndPrice[1] = "$0.99";
            }

        }

        // The returned array always has length 2 and holds no nulls. Ownership passes to the
        // caller, since nothing else keeps a reference to it.
        return marketUrlAndPrice;

    }

}
