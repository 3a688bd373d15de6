/*
 * Shared constants: permission request codes, list-type selectors, a storage folder path,
 * preference file and key names, and keys for bundle extras.
 */
package com.brivaza.crayringtones2018.global;

public class Constant {

    /**
     * Each code must differ from the others so that a permission result can be matched to the
     * request that raised it.
     */
    public class Permissions {
        public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 0x1;
        public static final int REQUEST_CAMERA = 0x2;
        public static final int REQUEST_WRITE_SETTINGS = 101;
        public static final int REQUEST_AUDIO = 0x7e2;
    }

    /**
     * These three distinct values, 0 to 2, select which ringtone list to load.
     */
    public static final int RINGTONE_LIST_POPULAR = 0;
    public static final int RINGTONE_LIST_FEATURED = 1;
    public static final int RINGTONE_LIST_CATEGORY = 2;

    /**
     * These strings are static but not final, so any code can reassign them at runtime.
     */
    public static String RINGTONE_PATH = "/R Ringtone/";
    public static String PREFERENCE_NAME ="zringtone_preferenece";
    public static String PREFERENCE_SHOW_RATE_APP_DIALOG ="show_rate_app_dialog";
    public static String PREFERENCE_RATE_APP_DIALOG_CLICKED ="rate_app_dialog_clicked";
    public static String PREFERENCE_PREVIEW_RINGTONE ="preview_ringtone";
    public static String PREFERENCE_DISABLE_DELETE_DIALOG ="disable_delete_dialog";
    public static String PREFERENCE_ZRINGTONE = "zringtone_string";

    public static String BUNDLE_RINGTONE_OBJ = "ringtone_obj";
    public static String BUNDLE_RINGTONE_ID = "ringtone_id";
    public static String BUNDLE_RINGTONE_URL = "ringtone_url";
    public static String BUNDLE_RINGTONE_TITLE = "ringtone_title";
}
