/*
 * Declares two groups of int codes and a set of String fields, and has no methods. The CALL_ codes
 * number the requests that code built on this interface passes around as a single int. The GET_
 * codes form a second, smaller numbering. The TT_ strings are produced at run time by decoder
 * calls instead of being written as literals. The ints and the strings behave differently under
 * Java's rules for interface constants, so the two halves are used and initialized in different
 * ways.
 */
package com.bytedance.sdk.openadsdk.downloadnew.core;

import app.crypt.strings.codec.StringDecoder;
import com.text.codec.TextDecoder;

/**
 * Every field here is implicitly public, static and final. A class that implements this interface
 * gains only these names in scope and has no methods to supply. Because the interface declares no
 * default methods, initializing an implementing class does not initialize it.
 */
public interface TTDownloadField {

    /**
     * The CALL_ codes run from 0 to 153 with no value used twice, and 11 is never assigned. Each
     * is a constant expression, so it can serve as a case label in a switch, and code that reads
     * it holds the literal number rather than a reference to this field. Renumbering an existing
     * code therefore changes nothing for callers until they are rebuilt. A new code needs an
     * unused value, or two requests become indistinguishable.
     */
    int CALL_SHOW_INSTALL_DIALOG = 0;

    int CALL_OBTAIN_SDK_VERSION = 1;

    int CALL_IS_INTERCEPT_EVENT = 2;

    int CALL_REMOVE_LOG_HANDLER = 3;

    int CALL_UN_BIND = 4;

    int CALL_BIND = 5;

    int CALL_IS_DOWNLOADING = 6;

    int CALL_CLEAR_ALL_DATA = 7;

    int CALL_CANCEL = 8;

    int CALL_ADD_LOG_HANDLER = 9;

    int CALL_SYNC_CONFIG = 10;

    /**
     * Numbering resumes at 12 after 10. Value 11 matches none of the named codes, so a switch over
     * them sends it to its default branch.
     */
    int CALL_TRY_OPEN_MARKET = 12;

    int CALL_WEB_TRY_START_DOWNLOAD = 13;

    int CALL_WEBVIEW_BIND = 14;

    int CALL_IS_MARKET_URI = 15;

    int CALL_ACTION_5_PARAMS = 16;

    int CALL_ACTION_7_PARAMS = 17;

    int CALL_WEBVIEW_UNBIND = 18;

    int CALL_IS_DOWNLOAD_INFO_EXISTED = 19;

    int CALL_INIT = 20;

    int CALL_IS_PURE_ENHANCED_MODE_OPENED = 21;

    int CALL_CHECK_PURE_ENHANCED_MODE_ENABLED = 22;

    /**
     * From 23 onward, several codes name a BUILD_ step: 23, 25, 29, 32, 56 and 80. Each BUILD_ALL_
     * code (32, 56, 80) is followed directly by a block of codes sharing one prefix, so the
     * builder and its accessors sit in adjacent numbers.
     */
    int CALL_BUILD_AD_DOWNLOAD_MODEL = 23;

    int CALL_UPDATE_DOWNLOAD_MODE = 24;

    int CALL_BUILD_DOWNLOAD_CONTROLLER = 25;

    int CALL_SET_DOWNLOAD_MODE = 26;

    int CALL_GET_DOWNLOAD_MODE = 27;

    int CALL_SET_ENABLE_OPPO_AUTO_DOWNLOAD = 28;

    int CALL_BUILD_DOWNLOAD_EVENT_CONFIG = 29;

    int CALL_SET_DOWNLOAD_SCENE = 30;

    int CALL_SET_IS_SHOW_TOAST = 31;

    int CALL_BUILD_ALL_PARAMETER_DOWNLOAD_CONTROLLER = 32;

    /**
     * Codes 33 to 55 all carry the CONTROLLER_ prefix. A range test such as code >= 33 && code <=
     * 55 picks out that family only while the block stays contiguous, and a controller code
     * appended after 153 would fall outside it.
     */
    int CALL_CONTROLLER_GET_LINK_MODE = 33;

    int CALL_CONTROLLER_IS_ENABLE_BACK_DIALOG = 34;

    int CALL_CONTROLLER_IS_ADD_TO_DOWNLOAD_MANAGE = 35;

    int CALL_CONTROLLER_GET_EXTRA_CLICK_OPERATION = 36;

    int CALL_CONTROLLER_IS_ENABLE_MULTIPLE_DOWNLOAD = 37;

    int CALL_CONTROLLER_GET_DOWNLOAD_CHUNK_COUNT = 38;

    int CALL_CONTROLLER_SHOULD_USE_NEW_WEB_VIEW = 39;

    int CALL_CONTROLLER_GET_INTERCEPT_FLAG = 40;

    int CALL_CONTROLLER_GET_EXTRA_JSON = 41;

    int CALL_CONTROLLER_GET_EXTRA_OBJECT = 42;

    /**
     * Within the controller block, the values from 43 to 55 mix setters with ENABLE_ and IS_
     * flags. A name alone does not fix a code's position, so dispatch must match exact values
     * rather than assume that getters and setters alternate.
     */
    int CALL_CONTROLLER_SET_DOWNLOAD_MODE = 43;

    int CALL_CONTROLLER_SET_LINK_MODE = 44;

    int CALL_CONTROLLER_ENABLE_SHOW_COMPLIANCE_DIALOG = 45;

    int CALL_CONTROLLER_SET_ENABLE_SHOW_COMPLIANCE_DIALOG = 46;

    int CALL_CONTROLLER_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = 47;

    int CALL_CONTROLLER_ENABLE_NEW_ACTIVITY = 48;

    int CALL_CONTROLLER_SET_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = 49;

    int CALL_CONTROLLER_SET_ENABLE_NEW_ACTIVITY = 50;

    int CALL_CONTROLLER_ENABLE_AH = 51;

    int CALL_CONTROLLER_ENABLE_AM = 52;

    int CALL_CONTROLLER_SET_EXTRA_OBJECT = 53;

    int CALL_CONTROLLER_SET_EXTRA_JSON = 54;

    int CALL_CONTROLLER_ENABLE_OPPO_AUTO_DOWNLOAD = 55;

    int CALL_BUILD_ALL_PARAMETER_DOWNLOAD_EVENT_CONFIG = 56;

    /**
     * Codes 57 to 79 carry the EVENT_CONFIG_ prefix. The GET_ and IS_ codes occupy 57 to 71 and
     * the SET_ codes 72 to 79, so every event-config setter has a higher value than every
     * event-config getter.
     */
    int CALL_EVENT_CONFIG_GET_REFER = 57;

    int CALL_EVENT_CONFIG_GET_CLICK_BUTTON_TAG = 58;

    int CALL_EVENT_CONFIG_GET_CLICK_ITEM_TAG = 59;

    int CALL_EVENT_CONFIG_GET_CLICK_LABEL = 60;

    int CALL_EVENT_CONFIG_GET_CLICK_START_LABEL = 61;

    int CALL_EVENT_CONFIG_GET_CLICK_PAUSE_LABEL = 62;

    int CALL_EVENT_CONFIG_GET_CLICK_CONTINUE_LABEL = 63;

    int CALL_EVENT_CONFIG_GET_CLICK_INSTALL_LABEL = 64;

    int CALL_EVENT_CONFIG_GET_STORAGE_DENY_LABEL = 65;

    int CALL_EVENT_CONFIG_GET_EXTRA_EVENT_OBJECT = 66;

    int CALL_EVENT_CONFIG_GET_DOWNLOAD_SCENE = 67;

    int CALL_EVENT_CONFIG_IS_ENABLE_CLICK_EVENT = 68;

    int CALL_EVENT_CONFIG_IS_ENABLE_V3_EVENT = 69;

    int CALL_EVENT_CONFIG_GET_EXTRA_JSON = 70;

    int CALL_EVENT_CONFIG_GET_PARAMS_JSON = 71;

    int CALL_EVENT_CONFIG_SET_EXTRA_EVENT_OBJECT = 72;

    int CALL_EVENT_CONFIG_SET_CLICK_BUTTON_TAG = 73;

    int CALL_EVENT_CONFIG_SET_EXTRA_JSON = 74;

    int CALL_EVENT_CONFIG_SET_PARAMS_JSON = 75;

    int CALL_EVENT_CONFIG_SET_CLICK_ITEM_TAG = 76;

    int CALL_EVENT_CONFIG_SET_DOWNLOAD_SCENE = 77;

    int CALL_EVENT_CONFIG_SET_REFER = 78;

    int CALL_EVENT_CONFIG_SET_QUICK_APP_EVENT_TAG = 79;

    int CALL_BUILD_ALL_PARAM_DOWNLOAD_MODEL = 80;

    /**
     * Codes 81 to 153 carry the DOWNLOAD_MODEL_ prefix and form the largest block, 73 values.
     * Those from 81 to 122 read or test a property, and those from 123 to 153 begin with SET_.
     */
    int CALL_DOWNLOAD_MODEL_GET_ID = 81;

    int CALL_DOWNLOAD_MODEL_GET_MD5 = 82;

    int CALL_DOWNLOAD_MODEL_GET_EXPECT_FILE_LENGTH = 83;

    int CALL_DOWNLOAD_MODEL_GET_EXTRA_VALUE = 84;

    int CALL_DOWNLOAD_MODEL_GET_DOWNLOAD_URL = 85;

    int CALL_DOWNLOAD_MODEL_GET_BACKUP_URLS = 86;

    int CALL_DOWNLOAD_MODEL_GET_NOTIFICATION_JUMP_URL = 87;

    int CALL_DOWNLOAD_MODEL_GET_NAME = 88;

    int CALL_DOWNLOAD_MODEL_GET_MIME_TYPE = 89;

    int CALL_DOWNLOAD_MODEL_GET_HEADERS = 90;

    int CALL_DOWNLOAD_MODEL_IS_SHOW_TOAST = 91;

    int CALL_DOWNLOAD_MODEL_IS_SHOW_NOTIFICATION = 92;

    int CALL_DOWNLOAD_MODEL_IS_NEED_WIFI = 93;

    int CALL_DOWNLOAD_MODEL_IS_IN_EXTERNAL_PUBLIC_DIR = 94;

    int CALL_DOWNLOAD_MODEL_IS_VISIBLE_IN_DOWNLOADS_UI = 95;

    int CALL_DOWNLOAD_MODEL_GET_FILE_PATH = 96;

    int CALL_DOWNLOAD_MODEL_GET_FILE_NAME = 97;

    int CALL_DOWNLOAD_MODEL_FORCE_WIFI = 98;

    int CALL_DOWNLOAD_MODEL_GET_DOWNLOAD_SETTINGS = 99;

    int CALL_DOWNLOAD_MODEL_FORCE_HIDE_TOAST = 100;

    int CALL_DOWNLOAD_MODEL_FORCE_HIDE_NOTIFICATION = 101;

    int CALL_DOWNLOAD_MODEL_NEED_INDEPENDENT_PROCESS = 102;

    int CALL_DOWNLOAD_MODEL_GET_VERSION_CODE = 103;

    int CALL_DOWNLOAD_MODEL_GET_VERSION_NAME = 104;

    int CALL_DOWNLOAD_MODEL_IS_AD = 105;

    int CALL_DOWNLOAD_MODEL_GET_LOG_EXTRA = 106;

    int CALL_DOWNLOAD_MODEL_GET_PACKAGE_NAME = 107;

    int CALL_DOWNLOAD_MODEL_GET_APP_ICON = 108;

    int CALL_DOWNLOAD_MODEL_GET_DEEP_LINK = 109;

    int CALL_DOWNLOAD_MODEL_GET_CLICK_TRACK_URL = 110;

    int CALL_DOWNLOAD_MODEL_GET_EXTRA = 111;

    int CALL_DOWNLOAD_MODEL_GET_MODEL_TYPE = 112;

    int CALL_DOWNLOAD_MODEL_GET_QUICK_APP_MODEL = 113;

    int CALL_DOWNLOAD_MODEL_AUTO_INSTALL_WITHOUT_NOTIFICATION = 114;

    int CALL_DOWNLOAD_MODEL_SHOULD_DOWNLOAD_WITH_PATCH_APPLY = 115;

    int CALL_DOWNLOAD_MODEL_GET_EXECUTOR_GROUP = 116;

    int CALL_DOWNLOAD_MODEL_GET_FUNNEL_TYPE = 117;

    int CALL_DOWNLOAD_MODEL_GET_START_TOAST = 118;

    int CALL_DOWNLOAD_MODEL_GET_SDK_MONITOR_SCENE = 119;

    int CALL_DOWNLOAD_MODEL_IS_AUTO_INSTALL = 120;

    int CALL_DOWNLOAD_MODEL_DISTINCT_DIR = 121;

    int CALL_DOWNLOAD_MODEL_ENABLE_PAUSE = 122;

    /**
     * The setter run for the download model starts here at 123 and continues without gaps to 153,
     * the highest code. For example, SET_MD5 is 123 while GET_MD5 is 82, so a getter and its
     * matching setter are not a fixed distance apart.
     */
    int CALL_DOWNLOAD_MODEL_SET_MD5 = 123;

    int CALL_DOWNLOAD_MODEL_SET_EXPECT_FILE_LENGTH = 124;

    int CALL_DOWNLOAD_MODEL_SET_NEED_WIFI = 125;

    int CALL_DOWNLOAD_MODEL_SET_IS_SHOW_TOAST = 126;

    int CALL_DOWNLOAD_MODEL_SET_EXTRA_VALUE = 127;

    int CALL_DOWNLOAD_MODEL_SET_APP_NAME = 128;

    int CALL_DOWNLOAD_MODEL_SET_EXTRA = 129;

    int CALL_DOWNLOAD_MODEL_SET_START_TOAST = 130;

    int CALL_DOWNLOAD_MODEL_SET_SDK_MONITOR_SCENE = 131;

    int CALL_DOWNLOAD_MODEL_SET_ID = 132;

    int CALL_DOWNLOAD_MODEL_SET_IS_AD = 133;

    int CALL_DOWNLOAD_MODEL_SET_MODEL_TYPE = 134;

    int CALL_DOWNLOAD_MODEL_SET_LOG_EXTRA = 135;

    int CALL_DOWNLOAD_MODEL_SET_PACKAGE_NAME = 136;

    int CALL_DOWNLOAD_MODEL_SET_APP_ICON = 137;

    int CALL_DOWNLOAD_MODEL_SET_DEEP_LINK = 138;

    int CALL_DOWNLOAD_MODEL_SET_CLICK_TRACK_URL = 139;

    int CALL_DOWNLOAD_MODEL_SET_DOWNLOAD_URL = 140;

    int CALL_DOWNLOAD_MODEL_SET_BACKUP_URLS = 141;

    int CALL_DOWNLOAD_MODEL_SET_NOTIFICATION_JUMP_URL = 142;

    int CALL_DOWNLOAD_MODEL_SET_MIME_TYPE = 143;

    int CALL_DOWNLOAD_MODEL_SET_HEADERS = 144;

    int CALL_DOWNLOAD_MODEL_SET_IS_SHOW_NOTIFICATION = 145;

    int CALL_DOWNLOAD_MODEL_SET_FILE_PATH = 146;

    int CALL_DOWNLOAD_MODEL_SET_FILE_NAME = 147;

    int CALL_DOWNLOAD_MODEL_SET_NEED_INDEPENDENT_PROCESS = 148;

    int CALL_DOWNLOAD_MODEL_SET_VERSION_CODE = 149;

    int CALL_DOWNLOAD_MODEL_SET_VERSION_NAME = 150;

    int CALL_DOWNLOAD_MODEL_SET_QUICK_APP_MODEL = 151;

    int CALL_DOWNLOAD_MODEL_SET_AUTO_INSTALL_WITHOUT_NOTIFICATION = 152;

    int CALL_DOWNLOAD_MODEL_SET_FUNNEL_TYPE = 153;

    /**
     * GET_DOWNLOAD_PATH and GET_IS_DOWNLOAD_STORAGE reuse 0 and 1, the same values as
     * CALL_SHOW_INSTALL_DIALOG and CALL_OBTAIN_SDK_VERSION. An int alone does not say which group
     * it belongs to, so the receiving side must already know whether it is reading a CALL_ code or
     * a GET_ code.
     */
    int GET_DOWNLOAD_PATH = 0;

    int GET_IS_DOWNLOAD_STORAGE = 1;

    /**
     * Unlike the ints, these fields are not constant expressions, because each is the result of a
     * static method call. They cannot be case labels, and every read goes through the field at run
     * time. The first such read initializes the interface, which runs every decode call below in
     * source order. Reading an int constant above does not trigger this. If any call throws, the
     * first access fails with ExceptionInInitializerError and later accesses throw
     * NoClassDefFoundError.
     */
    String TT_DOWNLOAD_URL = StringDecoder.decode(new byte[]{}, 239);

    /**
     * Two decoder classes are used, StringDecoder and TextDecoder, and each call passes a new byte
     * array and an int key between 1 and 255. Each field keeps exactly what its decoder returns,
     * and nothing here checks that value, so a null or repeated result would be stored as is.
     */
    String TT_DOWNLOAD_MODEL = TextDecoder.decode(new byte[]{}, 85);

    String TT_DOWNLOAD_STATUSCHANGE_LISTENER = TextDecoder.decode(new byte[]{}, 8);

    String TT_ITEM_CLICK_LISTENER = StringDecoder.decode(new byte[]{}, 255);

    String TT_DOWNLOAD_BUTTON_CLICK_LISTENER = TextDecoder.decode(new byte[]{}, 143);

    String TT_DOWNLOAD_EVENT_CONFIG = StringDecoder.decode(new byte[]{}, 198);

    String TT_DOWNLOAD_CONTROLLER = TextDecoder.decode(new byte[]{}, 6);

    String TT_HASHCODE = StringDecoder.decode(new byte[]{}, 7);

    String TT_ACTIVITY = StringDecoder.decode(new byte[]{}, 81);

    String TT_EXIT_INSTALL_LISTENER = TextDecoder.decode(new byte[]{}, 192);

    String TT_TAG_INTERCEPT = TextDecoder.decode(new byte[]{}, 82);

    String TT_LABEL = StringDecoder.decode(new byte[]{}, 218);

    String TT_META = TextDecoder.decode(new byte[]{}, 24);

    String TT_HID = TextDecoder.decode(new byte[]{}, 190);

    String TT_ID = TextDecoder.decode(new byte[]{}, 174);

    String TT_ACTION_TYPE_BUTTON = TextDecoder.decode(new byte[]{}, 106);

    String TT_FORCE = StringDecoder.decode(new byte[]{}, 241);

    String TT_ONEVENT_LOG_HANDLER = TextDecoder.decode(new byte[]{}, 23);

    String TT_LOG_EXTRA = TextDecoder.decode(new byte[]{}, 153);

    /**
     * Fields with the same decoder and the same arguments get values only as different as that
     * decoder makes them. Whether two such keys compare equal depends entirely on the decoder.
     */
    String TT_IS_DISABLE_DIALOG = StringDecoder.decode(new byte[]{}, 241);

    String TT_USERAGENT = TextDecoder.decode(new byte[]{}, 113);

    String TT_URI = TextDecoder.decode(new byte[]{}, 86);

    String TT_DOWNLOAD_PATH = TextDecoder.decode(new byte[]{}, 180);

    String TT_MATE_IS_EMPTY = StringDecoder.decode(new byte[]{}, 219);

    String TT_APP_ICON = StringDecoder.decode(new byte[]{}, 100);

    String TT_IS_SHOW_NOTIFICATION = StringDecoder.decode(new byte[]{}, 32);

    String TT_IS_AUTO_INSTALL_WITHOUT_NOTIFICATION = TextDecoder.decode(new byte[]{}, 1);

    String TT_EXTRA_JSON = StringDecoder.decode(new byte[]{}, 201);

    String TT_DOWNLOAD_SETTINGS = StringDecoder.decode(new byte[]{}, 128);

    String TT_FILE_PATH = TextDecoder.decode(new byte[]{}, 131);

    String TT_APP_NAME = TextDecoder.decode(new byte[]{}, 223);

    String TT_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, 215);

    String TT_IS_NEED_INDEPENDENT_PROCESS = StringDecoder.decode(new byte[]{}, 146);

    String TT_OPEN_URL = TextDecoder.decode(new byte[]{}, 169);

    String TT_WEB_TITLE = TextDecoder.decode(new byte[]{}, 201);

    String TT_WEB_URL = TextDecoder.decode(new byte[]{}, 25);

    String TT_AUTO_OPEN = StringDecoder.decode(new byte[]{}, 120);

    String TT_DOWNLOAD_MODE = StringDecoder.decode(new byte[]{}, 111);

    String TT_IS_HAVE_DOWNLOAD_SDK_CONFIG = StringDecoder.decode(new byte[]{}, 238);

    String TT_IS_ENABLE_AH = TextDecoder.decode(new byte[]{}, 20);

    String TT_IS_ENABLE_AM = TextDecoder.decode(new byte[]{}, 155);

    String TT_IS_ENABLE_OPPO_AUTO_DOWNLOAD = StringDecoder.decode(new byte[]{}, 144);

    /**
     * The field order here also fixes the order of the decode calls. Moving a declaration changes
     * when its call runs relative to the others, which matters only if a decoder keeps state
     * between calls.
     */
    String TT_TAG = TextDecoder.decode(new byte[]{}, 118);

    String TT_CLICK_BUTTON_TAG = StringDecoder.decode(new byte[]{}, 166);

    String TT_CLICK_ITEM_TAG = TextDecoder.decode(new byte[]{}, 64);

    String TT_LABEL_CLICK_START = StringDecoder.decode(new byte[]{}, 237);

    String TT_LABEL_CLICK_CONTINUE = TextDecoder.decode(new byte[]{}, 13);

    String TT_LABEL_CLICK_PAUSE = StringDecoder.decode(new byte[]{}, 224);

    String TT_LABEL_STORAGE_DENY = TextDecoder.decode(new byte[]{}, 240);

    String TT_LABEL_CLICK_INSTALL = StringDecoder.decode(new byte[]{}, 128);

    String TT_IS_ENABLE_CLICK_EVENT = StringDecoder.decode(new byte[]{}, 144);

    String TT_IS_ENABLE_V3_EVENT = StringDecoder.decode(new byte[]{}, 95);

    String TT_EXTRA_EVENT_OBJECT = TextDecoder.decode(new byte[]{}, 233);

    String TT_DOWNLOAD_SCENE = TextDecoder.decode(new byte[]{}, 73);

    String TT_IS_SHOW_TOAST = StringDecoder.decode(new byte[]{}, 21);

    String TT_LINK_MODE = TextDecoder.decode(new byte[]{}, 249);

    String TT_IS_ENABLE_BACK_DIALOG = TextDecoder.decode(new byte[]{}, 139);

    String TT_IS_ADD_TO_DOWNLOAD_MANAGE = TextDecoder.decode(new byte[]{}, 109);

    String TT_EXTRA_OPERATION = TextDecoder.decode(new byte[]{}, 227);

    String TT_SHOULD_USE_NEW_WEB_VIEW = TextDecoder.decode(new byte[]{}, 99);

    String TT_INTERCEPT_FLAG = StringDecoder.decode(new byte[]{}, 198);

    String TT_EXTRA_OBJECT = TextDecoder.decode(new byte[]{}, 127);

    String TT_ENABLE_SHOW_COMPLIANCE_DIALOG = StringDecoder.decode(new byte[]{}, 224);

    String TT_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = StringDecoder.decode(new byte[]{}, 86);

    String TT_ENABLE_NEW_ACTIVITY = StringDecoder.decode(new byte[]{}, 24);

    String TT_CLICK_LABEL = TextDecoder.decode(new byte[]{}, 107);

    String TT_REFER = TextDecoder.decode(new byte[]{}, 80);

    String TT_PARAMS_JSON = TextDecoder.decode(new byte[]{}, 20);

    String TT_EVENT_CONFIG_EXTRA_JSON = StringDecoder.decode(new byte[]{}, 248);

    String TT_QUICK_APP_EVENT_TAG = StringDecoder.decode(new byte[]{}, 247);

    String TT_EXPECT_FILE_LENGTH = TextDecoder.decode(new byte[]{}, 39);

    String TT_MD5 = StringDecoder.decode(new byte[]{}, 241);

    String TT_EXTRA_VALUE = StringDecoder.decode(new byte[]{}, 54);

    String TT_IS_AD = StringDecoder.decode(new byte[]{}, 188);

    String TT_MODEL_TYPE = TextDecoder.decode(new byte[]{}, 139);

    String TT_CLICK_TRACK_URL = TextDecoder.decode(new byte[]{}, 166);

    String TT_BACK_UP_URLS = StringDecoder.decode(new byte[]{}, 18);

    String TT_NOTIFICATION_JUMP_URL = StringDecoder.decode(new byte[]{}, 25);

    String TT_MIME_TYPE = TextDecoder.decode(new byte[]{}, 146);

    String TT_HEADERS = StringDecoder.decode(new byte[]{}, 159);

    String TT_NEED_WIFI = TextDecoder.decode(new byte[]{}, 211);

    String TT_FILE_NAME = StringDecoder.decode(new byte[]{}, 230);

    String TT_VERSION_CODE = StringDecoder.decode(new byte[]{}, 254);

    String TT_VERSION_NAME = TextDecoder.decode(new byte[]{}, 54);

    String TT_QUICK_APP_MODEL_OPEN_URL = TextDecoder.decode(new byte[]{}, 80);

    String TT_QUICK_APP_MODEL_EXTRA_DATA = StringDecoder.decode(new byte[]{}, 191);

    String TT_EXECUTOR_GROUP = TextDecoder.decode(new byte[]{}, 188);

    String TT_START_TOAST = TextDecoder.decode(new byte[]{}, 190);

    String TT_SDK_MONITOR_SCENE = StringDecoder.decode(new byte[]{}, 96);

    String TT_AUTO_INSTALL = TextDecoder.decode(new byte[]{}, 185);

    String TT_DISTINCT_DIR = TextDecoder.decode(new byte[]{}, 218);

    String TT_ENABLE_PAUSE = StringDecoder.decode(new byte[]{}, 151);

    /**
     * This is the last initializer, so every decode call above must have finished before this
     * field is assigned. Reading it first still runs all of them, because interface initialization
     * assigns every field, not just the one being read.
     */
    String TT_FUNNEL_TYPE = TextDecoder.decode(new byte[]{}, 21);
}
