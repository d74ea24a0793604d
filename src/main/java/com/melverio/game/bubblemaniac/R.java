package com.melverio.game.bubblemaniac;

public final class R {

    public static final class attr {

        public static final int adSize = 0x7f010000;

        public static final int adSizes = 0x7f010001;

        public static final int adUnitId = 0x7f010002;

        public static final int cameraBearing = 0x7f010004;

        public static final int cameraTargetLat = 0x7f010005;

        public static final int cameraTargetLng = 0x7f010006;

        public static final int cameraTilt = 0x7f010007;

        public static final int cameraZoom = 0x7f010008;

        public static final int mapType = 0x7f010003;

        public static final int uiCompass = 0x7f010009;

        public static final int uiRotateGestures = 0x7f01000a;

        public static final int uiScrollGestures = 0x7f01000b;

        public static final int uiTiltGestures = 0x7f01000c;

        public static final int uiZoomControls = 0x7f01000d;

        public static final int uiZoomGestures = 0x7f01000e;

        public static final int useViewLifecycle = 0x7f01000f;

        public static final int zOrderOnTop = 0x7f010010;

    }

    public static final class color {

        public static final int app_categray_color = 0x7f050010;

        public static final int app_name_color = 0x7f05000e;

        public static final int app_price_color = 0x7f05000d;

        public static final int app_vendor_color = 0x7f05000f;

        public static final int background = 0x7f05000b;

        public static final int black = 0x7f05000a;

        public static final int border_color = 0x7f05000c;

        public static final int common_action_bar_splitter = 0x7f050009;

        public static final int common_signin_btn_dark_text_default = 0x7f050000;

        public static final int common_signin_btn_dark_text_disabled = 0x7f050002;

        public static final int common_signin_btn_dark_text_focused = 0x7f050003;

        public static final int common_signin_btn_dark_text_pressed = 0x7f050001;

        public static final int common_signin_btn_default_background = 0x7f050008;

        public static final int common_signin_btn_light_text_default = 0x7f050004;

        public static final int common_signin_btn_light_text_disabled = 0x7f050006;

        public static final int common_signin_btn_light_text_focused = 0x7f050007;

        public static final int common_signin_btn_light_text_pressed = 0x7f050005;

        public static final int common_signin_btn_text_dark = 0x7f050012;

        public static final int common_signin_btn_text_light = 0x7f050013;

        public static final int tab_name_color = 0x7f050011;

    }

    public static final class drawable {

        public static final int app_icon = 0x7f020000;

        public static final int app_more_icon = 0x7f020001;

        public static final int button_style = 0x7f020002;

        public static final int close_button = 0x7f020003;

        public static final int close_normal = 0x7f020004;

        public static final int close_pressed = 0x7f020005;

        public static final int common_signin_btn_icon_dark = 0x7f020006;

        public static final int common_signin_btn_icon_disabled_dark = 0x7f020007;

        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020008;

        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020009;

        public static final int common_signin_btn_icon_disabled_light = 0x7f02000a;

        public static final int common_signin_btn_icon_focus_dark = 0x7f02000b;

        public static final int common_signin_btn_icon_focus_light = 0x7f02000c;

        public static final int common_signin_btn_icon_light = 0x7f02000d;

        public static final int common_signin_btn_icon_normal_dark = 0x7f02000e;

        public static final int common_signin_btn_icon_normal_light = 0x7f02000f;

        public static final int common_signin_btn_icon_pressed_dark = 0x7f020010;

        public static final int common_signin_btn_icon_pressed_light = 0x7f020011;

        public static final int common_signin_btn_text_dark = 0x7f020012;

        public static final int common_signin_btn_text_disabled_dark = 0x7f020013;

        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020014;

        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020015;

        public static final int common_signin_btn_text_disabled_light = 0x7f020016;

        public static final int common_signin_btn_text_focus_dark = 0x7f020017;

        public static final int common_signin_btn_text_focus_light = 0x7f020018;

        public static final int common_signin_btn_text_light = 0x7f020019;

        public static final int common_signin_btn_text_normal_dark = 0x7f02001a;

        public static final int common_signin_btn_text_normal_light = 0x7f02001b;

        public static final int common_signin_btn_text_pressed_dark = 0x7f02001c;

        public static final int common_signin_btn_text_pressed_light = 0x7f02001d;

        public static final int corner_bottom_left = 0x7f02001e;

        public static final int corner_bottom_right = 0x7f02001f;

        public static final int corner_top_left = 0x7f020020;

        public static final int featured_frame_back_a = 0x7f020021;

        public static final int featured_frame_back_b = 0x7f020022;

        public static final int featured_frame_bg = 0x7f020023;

        public static final int featured_frame_close_a = 0x7f020024;

        public static final int featured_frame_close_b = 0x7f020025;

        public static final int featured_frame_exit_a = 0x7f020026;

        public static final int featured_frame_exit_b = 0x7f020027;

        public static final int featured_frame_free_a = 0x7f020028;

        public static final int featured_frame_free_b = 0x7f020029;

        public static final int featured_frame_game = 0x7f02002a;

        public static final int featured_frame_rate = 0x7f02002b;

        public static final int featured_frame_rate_a = 0x7f02002c;

        public static final int featured_frame_rate_b = 0x7f02002d;

        public static final int free = 0x7f02002e;

        public static final int holder = 0x7f02002f;

        public static final int ic_plusone_medium_off_client = 0x7f020030;

        public static final int ic_plusone_small_off_client = 0x7f020031;

        public static final int ic_plusone_standard_off_client = 0x7f020032;

        public static final int ic_plusone_tall_off_client = 0x7f020033;

        public static final int icon = 0x7f020034;

        public static final int line = 0x7f020035;

        public static final int line_selected = 0x7f020036;

        public static final int myprogress = 0x7f020037;

        public static final int no_connection = 0x7f020038;

        public static final int no_game = 0x7f020039;

        public static final int progress_bg = 0x7f02003a;

        public static final int progress_circle = 0x7f02003b;

        public static final int r_icon = 0x7f02003c;

        public static final int self = 0x7f02003d;

        public static final int tab_pressed = 0x7f02003e;

        public static final int thanks = 0x7f02003f;

        public static final int title = 0x7f020040;

        public static final int title_background = 0x7f020041;

    }

    public static final class id {

        public static final int ad_area = 0x7f060009;

        public static final int advance = 0x7f060012;

        public static final int btn_classic = 0x7f06000e;

        public static final int btn_pause = 0x7f060010;

        public static final int btn_props = 0x7f06000f;

        public static final int classic = 0x7f060011;

        public static final int connectionLostImageView = 0x7f060042;

        public static final int connectionLostTextView = 0x7f060043;

        public static final int content_panel = 0x7f06004f;

        public static final int defaultCloseButton = 0x7f060032;

        public static final int description = 0x7f060056;

        public static final int game_holder = 0x7f060015;

        public static final int game_quick_start = 0x7f06000a;

        public static final int game_start = 0x7f060028;

        public static final int game_start_view = 0x7f060014;

        public static final int game_view = 0x7f060017;

        public static final int hybrid = 0x7f060004;

        public static final int icon = 0x7f060055;

        public static final int id_progressbar = 0x7f060008;

        public static final int id_progressbar_bg = 0x7f060005;

        public static final int id_progressbar_smallbg = 0x7f060006;

        public static final int id_progressbar_wait = 0x7f060007;

        public static final int interstitialDefault = 0x7f060030;

        public static final int interstitialDefaultImageView = 0x7f060031;

        public static final int interstitialFullScreen = 0x7f06002e;

        public static final int interstitialFullScreenImageView = 0x7f06002f;

        public static final int level_complete = 0x7f060018;

        public static final int loadingwrapper = 0x7f060016;

        public static final int moreConnectionLost = 0x7f060041;

        public static final int moreContent = 0x7f060034;

        public static final int dorneLioListitemAppIcon = 0x7f06004a;

        public static final int dorneLioListitemAppName = 0x7f06004d;

        public static final int dorneLioListitemAppPrice = 0x7f06004c;

        public static final int dorneLioListitemAppPriceRegion = 0x7f06004b;

        public static final int dorneLioListitemAppVendor = 0x7f06004e;

        public static final int moreList = 0x7f06002d;

        public static final int moreNoAds = 0x7f060044;

        public static final int moreProcessProgressBar = 0x7f060033;

        public static final int moreThanks = 0x7f060047;

        public static final int more_games = 0x7f06000c;

        public static final int msg_advanced = 0x7f060023;

        public static final int msg_classic = 0x7f060020;

        public static final int msg_finish_loading = 0x7f060029;

        public static final int msg_game_fail = 0x7f06001b;

        public static final int msg_game_success = 0x7f06001c;

        public static final int msg_home = 0x7f060021;

        public static final int msg_level_advanced = 0x7f060027;

        public static final int msg_level_classic = 0x7f060026;

        public static final int msg_more = 0x7f06001f;

        public static final int msg_option = 0x7f06001e;

        public static final int msg_picklevel = 0x7f060024;

        public static final int msg_pickstyle = 0x7f060025;

        public static final int msg_rate = 0x7f06002b;

        public static final int msg_restart = 0x7f060022;

        public static final int msg_share = 0x7f06002a;

        public static final int msg_showAd = 0x7f06002c;

        public static final int msg_start = 0x7f06001d;

        public static final int navigation_region = 0x7f060036;

        public static final int navigation_tab = 0x7f060037;

        public static final int noAdsImageView = 0x7f060045;

        public static final int noAdsTextView = 0x7f060046;

        public static final int nomove = 0x7f06001a;

        public static final int none = 0x7f060000;

        public static final int normal = 0x7f060001;

        public static final int option = 0x7f06000b;

        public static final int pager = 0x7f060040;

        public static final int r_dlg_closebutton = 0x7f060051;

        public static final int r_dlg_content = 0x7f060052;

        public static final int r_dlg_exitbutton = 0x7f060054;

        public static final int r_dlg_title = 0x7f060050;

        public static final int r_dlg_urlbutton = 0x7f060053;

        public static final int resume_activity = 0x7f06000d;

        public static final int satellite = 0x7f060002;

        public static final int stage = 0x7f060013;

        public static final int tabButton1 = 0x7f060038;

        public static final int tabButton2 = 0x7f060039;

        public static final int tabButton3 = 0x7f06003a;

        public static final int tabButton4 = 0x7f06003b;

        public static final int tabLine1 = 0x7f06003c;

        public static final int tabLine2 = 0x7f06003d;

        public static final int tabLine3 = 0x7f06003e;

        public static final int tabLine4 = 0x7f06003f;

        public static final int terrain = 0x7f060003;

        public static final int thanksImageView = 0x7f060048;

        public static final int thanksTextView = 0x7f060049;

        public static final int time_up = 0x7f060019;

        public static final int title = 0x7f060035;

    }

    public static final class integer {

        public static final int google_play_services_version = 0x7f080000;

    }

    public static final class layout {

        public static final int game_list_region = 0x7f030000;

        public static final int interstitial = 0x7f030001;

        public static final int main = 0x7f030002;

        public static final int more_activity = 0x7f030003;

        public static final int more_listitem = 0x7f030004;

        public static final int r_dlg = 0x7f030005;

        public static final int r_dlg_2 = 0x7f030006;

        public static final int r_statusbar = 0x7f030007;

    }

    public static final class raw {

        public static final int background1 = 0x7f040000;

        public static final int background2 = 0x7f040001;

        public static final int background3 = 0x7f040002;

        public static final int ball_collsion = 0x7f040003;

        public static final int ball_on = 0x7f040004;

        public static final int bomb_quick = 0x7f040005;

        public static final int button = 0x7f040006;

        public static final int down = 0x7f040007;

        public static final int fail1 = 0x7f040008;

        public static final int fire = 0x7f040009;

        public static final int ice = 0x7f04000a;

        public static final int pressure = 0x7f04000b;

        public static final int reflect = 0x7f04000c;

        public static final int same = 0x7f04000d;

        public static final int select_stage = 0x7f04000e;

        public static final int stone = 0x7f04000f;

        public static final int success = 0x7f040010;

        public static final int timeout_warning = 0x7f040011;

        public static final int with = 0x7f040012;

    }

    public static final class string {

        public static final int app_name = 0x7f070025;

        public static final int auth_client_needs_enabling_title = 0x7f070015;

        public static final int auth_client_needs_installation_title = 0x7f070016;

        public static final int auth_client_needs_update_title = 0x7f070017;

        public static final int auth_client_play_services_err_notification_msg = 0x7f070018;

        public static final int auth_client_requested_by_msg = 0x7f070019;

        public static final int auth_client_using_bad_version_title = 0x7f070014;

        public static final int common_google_play_services_enable_button = 0x7f070006;

        public static final int common_google_play_services_enable_text = 0x7f070005;

        public static final int common_google_play_services_enable_title = 0x7f070004;

        public static final int common_google_play_services_install_button = 0x7f070003;

        public static final int common_google_play_services_install_text_phone = 0x7f070001;

        public static final int common_google_play_services_install_text_tablet = 0x7f070002;

        public static final int common_google_play_services_install_title = 0x7f070000;

        public static final int common_google_play_services_invalid_account_text = 0x7f07000c;

        public static final int common_google_play_services_invalid_account_title = 0x7f07000b;

        public static final int common_google_play_services_network_error_text = 0x7f07000a;

        public static final int common_google_play_services_network_error_title = 0x7f070009;

        public static final int common_google_play_services_unknown_issue = 0x7f07000d;

        public static final int common_google_play_services_unsupported_date_text = 0x7f070010;

        public static final int common_google_play_services_unsupported_text = 0x7f07000f;

        public static final int common_google_play_services_unsupported_title = 0x7f07000e;

        public static final int common_google_play_services_update_button = 0x7f070011;

        public static final int common_google_play_services_update_text = 0x7f070008;

        public static final int common_google_play_services_update_title = 0x7f070007;

        public static final int common_signin_button_text = 0x7f070012;

        public static final int common_signin_button_text_long = 0x7f070013;

        public static final int location_client_powered_by_google = 0x7f07001a;

        public static final int no_ads = 0x7f07001c;

        public static final int no_android_market = 0x7f07001e;

        public static final int no_connection = 0x7f07001b;

        public static final int share_content = 0x7f07001f;

        public static final int share_content_level = 0x7f070022;

        public static final int share_content_level_mode = 0x7f070023;

        public static final int share_content_score = 0x7f070020;

        public static final int share_content_score_mode = 0x7f070021;

        public static final int share_mcity = 0x7f070024;

        public static final int thanks = 0x7f07001d;

    }

    public static final class style {

        public static final int NotificationText = 0x7f090000;

        public static final int NotificationTitle = 0x7f090001;

    }

    public static final class styleable {

        public static final int[] AdsAttrs = {0x7f010000, 0x7f010001, 0x7f010002};

        public static final int AdsAttrs_adSize = 0;

        public static final int AdsAttrs_adSizes = 1;

        public static final int AdsAttrs_adUnitId = 2;

        public static final int[] MapAttrs = {0x7f010003, 0x7f010004, 0x7f010005,
                0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
                0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
                0x7f010010};

        public static final int MapAttrs_cameraBearing = 1;

        public static final int MapAttrs_cameraTargetLat = 2;

        public static final int MapAttrs_cameraTargetLng = 3;

        public static final int MapAttrs_cameraTilt = 4;

        public static final int MapAttrs_cameraZoom = 5;

        public static final int MapAttrs_mapType = 0;

        public static final int MapAttrs_uiCompass = 6;

        public static final int MapAttrs_uiRotateGestures = 7;

        public static final int MapAttrs_uiScrollGestures = 8;

        public static final int MapAttrs_uiTiltGestures = 9;

        public static final int MapAttrs_uiZoomControls = 10;

        public static final int MapAttrs_uiZoomGestures = 11;

        public static final int MapAttrs_useViewLifecycle = 12;

        public static final int MapAttrs_zOrderOnTop = 13;

    }
}
