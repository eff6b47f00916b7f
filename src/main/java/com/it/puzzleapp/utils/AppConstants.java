/*
 * Shared values for the app, held as interface fields, which are implicitly public static final
 * and so fixed when the interface initializes. They cover other apps' package ids, status and
 * success codes, menu and request-code integers, UI keys, storage subpaths, date formatters, time
 * spans in milliseconds and an email-matching pattern. The formatter and pattern objects are
 * created once and shared by every user. The millisecond spans build on each other, so DAY_MILLIS
 * is 24 × 3,600,000 = 86,400,000.
 */
package com.it.puzzleapp.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public interface AppConstants {

    String APPID_FIGHT = "com.it.freedomfighters";
    String APPID_NCERT_SOLUTION = "com.it.ncertallsolution";

    String APPID_ALL_CLASS_Hi = "com.it.ncertallhindi";

    String APPID_6_CLASS = "com.it.ncert6thclassenglish";
    String APPID_7_CLASS = "com.it.ncert7thclassenglish";
    String APPID_8_CLASS = "com.it.ncert08thclassenglish";

    String APPID_9_CLASS = "com.it.ncert9thclass";
    String APPID_10_CLASS = "com.it.ncert10thclass";

    String APPID_11_CLASS = "com.it.ncert11thclass";
    String APPID_12_CLASS = "com.it.ncert12thclassenglish";

    String APPID_HSG = "com.it.hindisamanyagyan";
    String APPID_KAVITAYE = "com.it.hindikavitaye";
    String APPID_COI = "com.it.constitutionofindia";
    String APPID_PANCH = "com.it.panchtantrakikahaniya";
    String APPID_TENALI = "com.it.tenaliramkikahaniya";
    String APPID_SHEKH = "com.it.shekhchillikikahaniya";
    String APPID_GM_DIET = "com.it.gmdiet";
    String APPID_ALL_CLASS_EN = "com.it.ncertallclass";
    String APPID_KRISHI = "com.it.krishivigyan";
    String APPID_VRAT = "com.it.vratkatha";

    /**
     * This id equals this app's own package name, unlike the other ids.
     */
    String APPID_Fruit_Benefits = "com.it.puzzleapp";

    String USER_ACTIVE = "USER_ACTIVE";
    String USER_INACTIVE = "USER_INACTIVE";

    String AGENT_ACTIVE = "AGENT_ACTIVE";
    String AGENT_INACTIVE = "AGENT_INACTIVE";

    /**
     * These texts repeat, word for word, the three messages in BaseInterface, plus
     * UNEXPECTED_ERROR; editing one copy leaves the other unchanged.
     */
    String UNEXPECTED_ERROR = "Whoops! Something is happen unexpectedly. Please try again.";
    String UNEXPECTED_RESPONSE = "Whoops! Something is happen unexpectedly. Response is not in proper format.";
    String PARSING_ERROR = "Whoops! Something is happen unexpectedly. Exception in data parsing.";
    String EXCEPTION = "Whoops! Something is happen unexpectedly. Exception in data processing.";


    /**
     * Status flags are the strings "1" and "0", unlike the int success codes below, so compare
     * them with equals rather than ==.
     */
    String ACTIVE_STATUS = "1";
    String INACTIVE_STATUS = "0";

    /**
     * SUCCESS_0 and SUCCESS_FALSE share the value 0, so one switch statement cannot list both as
     * separate cases.
     */
    int SUCCESS_0 = 0;
    int SUCCESS_FALSE = 0;
    int SUCCESS_TRUE = 1;

    /**
     * Menu indices run 0 to 5 and then jump to 7; no constant here holds 6.
     */
    int MENU_MY_PROFILE = 0;
    int MENU_ADD_ITEM = 1;
    int MENU_ORDER_HISTORY = 2;
    int MENU_CATALOG = 3;
    int MENU_NOTIFICATIONS = 4;
    int MENU_SETTINGS = 5;
    int MENU_STATISTICS = 7;

    /**
     * Request codes 111 to 113 are distinct, so a result handler can tell gallery, camera and crop
     * results apart.
     */
    int CAMERA = 112;
    int CROP = 113;
    int GALLERY = 111;

    /**
     * This DEVICE_TYPE lets to identify the device from where it is makign request
     */
    String DEVICE_TYPE = "Android";

    /**
     * THis OFF ON Constants represents that service of the user is started or Stopped
     *
     */
    String ON = "ON";
    String OFF = "OFF";
    String FROM_NOTIFICATION = "from_notification";
    String FROM_SPLASH_NOTIFICATION = "from_splash_notification";
    String REGISTRATION = "registration";

    String MALE = "Male";
    String FEMALE = "Female";

    /*Storage Path*/
    String IMAGE_DIRECTORY = "/DCIM/PICTURES";
    String IMAGE_DIRECTORY_CROP = "/DCIM/CROP_PICTURES";

    /**
     * Date Formatters
     */
    SimpleDateFormat YYYY_MM_DD_NEW = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Each formatter captures Locale.getDefault() once at initialization, so a later locale change
     * does not reach it; SimpleDateFormat is not thread-safe, so these shared instances must not
     * be used from two threads at once.
     */
    SimpleDateFormat DD_MMM_YYYY = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    /**
     * Same pattern as YYYY_MM_DD_NEW, but a separate object.
     */
    SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat MMMMM_YYYY = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    /**
     * hh is the 12-hour clock with an AM/PM marker, so 14:05 formats as "02:05 PM" in an English
     * locale; YYYY_MM_DD_HH_MM_SS uses 24-hour HH instead.
     */
    SimpleDateFormat HH_MM_AM_PM = new SimpleDateFormat("hh:mm a", Locale.getDefault());
    SimpleDateFormat YYYY_MM_DD_HH_MM_SS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    SimpleDateFormat MMMMM_DD_YYYY = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    SimpleDateFormat MMM_DD_YYYY = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    SimpleDateFormat MMMMM_DD = new SimpleDateFormat("MMMM dd", Locale.getDefault());
    SimpleDateFormat DD_MM_YYYY = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    String ITEM = "item";
    String ITEM_VIEW = "item_view";

    String FACEBOOK_PICTURE_NAME = "FACEBOOK_PICTURE_NAME";
    /**
     * The literal text FACEBOOK_PICTURE_NAME is embedded as a path segment, so a caller can swap
     * it for an id with String.replace; replacing it with 42 puts 42 in that segment, and the 400
     * by 400 size query stays the same.
     */
    String FACEBOOK_PICTURE_PATH = "https://graph.facebook.com/" + FACEBOOK_PICTURE_NAME + "/picture?type=large&height=400&width=400";
    String HEIGHT = "height";
    String WEIGHT = "weight";

    /** Approx number of milliseconds in an hour. */
    int HOUR_MILLIS = 60 * 60 * 1000;

    /** Approx number of milliseconds in an minute. */
    int MINUTE_MILLIS = 60 * 1000;

    /** Approx number of milliseconds in an second. */
    int SECOND_MILLIS = 1000;

    /** Approx number of milliseconds in an day. */
    int DAY_MILLIS = 24 * HOUR_MILLIS;

    String ADMIN = "ADMIN";
    String ACCEPT_REQUEST = "ACCEPT_REQUEST";

    /**Regular expression for the email validation*/
    Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("^([a-zA-Z0-9._-]+)@{1}(([a-zA-Z0-9_-]{1,67})|([a-zA-Z0-9-]+\\.[a-zA-Z0-9-]{1,67}))\\.(([a-zA-Z0-9]{2,6})(\\.[a-zA-Z0-9]{2,6})?)$");

}
