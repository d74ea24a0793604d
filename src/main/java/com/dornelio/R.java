package com.dornelio;

public final class R {
    public static final class color {
        public static final int app_categray_color=0x7f050010;
        public static final int app_name_color=0x7f05000e;
        public static final int app_price_color=0x7f05000d;
        public static final int app_vendor_color=0x7f05000f;
        public static final int background=0x7f05000b;
        /** 分界线背景
         */
        public static final int border_color=0x7f05000c;
        public static final int tab_name_color=0x7f050011;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int app_more_icon=0x7f020001;
        public static final int button_style=0x7f020002;
        public static final int close_button=0x7f020003;
        public static final int close_normal=0x7f020004;
        public static final int close_pressed=0x7f020005;
        public static final int corner_bottom_left=0x7f02001e;
        public static final int corner_bottom_right=0x7f02001f;
        public static final int corner_top_left=0x7f020020;
        public static final int free=0x7f02002e;
        public static final int holder=0x7f02002f;
        public static final int line=0x7f020035;
        public static final int line_selected=0x7f020036;
        public static final int myprogress=0x7f020037;
        public static final int no_connection=0x7f020038;
        public static final int no_game=0x7f020039;
        public static final int progress_bg=0x7f02003a;
        public static final int progress_circle=0x7f02003b;
        public static final int r_icon=0x7f02003c;
        public static final int tab_pressed=0x7f02003e;
        public static final int thanks=0x7f02003f;
        public static final int title=0x7f020040;
        public static final int title_background=0x7f020041;
    }
    public static final class id {
        public static final int connectionLostImageView=0x7f060042;
        public static final int connectionLostTextView=0x7f060043;
        public static final int defaultCloseButton=0x7f060032;
        public static final int description=0x7f060056;
        public static final int icon=0x7f060055;
        public static final int id_progressbar=0x7f060008;
        public static final int id_progressbar_bg=0x7f060005;
        public static final int id_progressbar_smallbg=0x7f060006;
        public static final int id_progressbar_wait=0x7f060007;
        public static final int interstitialDefault=0x7f060030;
        public static final int interstitialDefaultImageView=0x7f060031;
        public static final int interstitialFullScreen=0x7f06002e;
        public static final int interstitialFullScreenImageView=0x7f06002f;
        public static final int moreConnectionLost=0x7f060041;
        public static final int moreContent=0x7f060034;
        public static final int dorneLioListitemAppIcon=0x7f06004a;
        public static final int dorneLioListitemAppName=0x7f06004d;
        public static final int dorneLioListitemAppPrice=0x7f06004c;
        public static final int dorneLioListitemAppPriceRegion=0x7f06004b;
        public static final int dorneLioListitemAppVendor=0x7f06004e;
        public static final int moreList=0x7f06002d;
        public static final int moreNoAds=0x7f060044;
        public static final int moreProcessProgressBar=0x7f060033;
        public static final int moreThanks=0x7f060047;
        /** 导航标签视图布局
         */
        public static final int navigation_region=0x7f060036;
        /** 导航标签视图添加到此处
         */
        public static final int navigation_tab=0x7f060037;
        public static final int noAdsImageView=0x7f060045;
        public static final int noAdsTextView=0x7f060046;
        public static final int pager=0x7f060040;
        /** 导航标签视图的按钮布局
         */
        public static final int tabButton1=0x7f060038;
        public static final int tabButton2=0x7f060039;
        public static final int tabButton3=0x7f06003a;
        public static final int tabButton4=0x7f06003b;
        /** 导航标签视图的标签布局
         */
        public static final int tabLine1=0x7f06003c;
        public static final int tabLine2=0x7f06003d;
        public static final int tabLine3=0x7f06003e;
        public static final int tabLine4=0x7f06003f;
        public static final int thanksImageView=0x7f060048;
        public static final int thanksTextView=0x7f060049;
        public static final int title=0x7f060035;
    }
    public static final class layout {
        public static final int game_list_region=0x7f030000;
        public static final int interstitial=0x7f030001;
        public static final int more_activity=0x7f030003;
        public static final int more_listitem=0x7f030004;
        public static final int r_statusbar=0x7f030007;
    }
    public static final class string {
        public static final int no_ads=0x7f07001c;
        public static final int no_android_market=0x7f07001e;
        public static final int no_connection=0x7f07001b;
        public static final int share_content=0x7f07001f;
        public static final int share_content_level=0x7f070022;
        public static final int share_content_level_mode=0x7f070023;
        public static final int share_content_score=0x7f070020;
        public static final int share_content_score_mode=0x7f070021;
        public static final int share_mcity=0x7f070024;
        public static final int thanks=0x7f07001d;
    }
    public static final class style {
        public static final int NotificationText=0x7f090000;
        public static final int NotificationTitle=0x7f090001;
    }
}
