package com.ht.appslock;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int circleCrop=0x7f010005;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010003;
    }
    public static final class drawable {
        public static final int appslockicon=0x7f020000;
        public static final int btn_bg=0x7f020001;
        public static final int btn_black_bg=0x7f020002;
        public static final int btn_grey_bg=0x7f020003;
        public static final int close=0x7f020004;
        public static final int googleplay=0x7f020005;
        public static final int ic_settings=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int lock_yellow=0x7f020008;
        public static final int onoffbg=0x7f020009;
        public static final int open=0x7f02000a;
        public static final int openclose=0x7f02000b;
        public static final int precautions=0x7f02000c;
        public static final int precautionsimg=0x7f02000d;
        public static final int scrollbarred=0x7f02000e;
        public static final int scrollcustom=0x7f02000f;
        public static final int scrollvoilet=0x7f020010;
        public static final int settingsicon=0x7f020011;
        public static final int titlebar_lock=0x7f020012;
        public static final int toggle_off=0x7f020013;
        public static final int toggle_on=0x7f020014;
        public static final int toolbar_key=0x7f020015;
        public static final int unlock_green=0x7f020016;
    }
    public static final class id {
        public static final int adjust_height=0x7f070000;
        public static final int adjust_width=0x7f070001;
        public static final int appicon=0x7f07001f;
        public static final int appicon_googleplay=0x7f07002d;
        public static final int appicon_packageinstaller=0x7f070025;
        public static final int appicon_settings=0x7f070029;
        public static final int appslist=0x7f070030;
        public static final int apptitle=0x7f070020;
        public static final int apptitle_googleplay=0x7f07002e;
        public static final int apptitle_packageinstaller=0x7f070026;
        public static final int apptitle_settings=0x7f07002a;
        public static final int btCancel=0x7f070004;
        public static final int btOneTime=0x7f070005;
        public static final int btStart=0x7f070003;
        public static final int btn_back=0x7f07003c;
        public static final int btn_cancel=0x7f070039;
        public static final int btn_chagepwd=0x7f070042;
        public static final int btn_clear=0x7f070038;
        public static final int btn_exit=0x7f07001a;
        public static final int btn_homeshortcut=0x7f070012;
        public static final int btn_launch=0x7f070011;
        public static final int btn_lock=0x7f070014;
        public static final int btn_lyt_visiblity=0x7f070022;
        public static final int btn_no=0x7f070033;
        public static final int btn_precautions=0x7f070021;
        public static final int btn_ratting=0x7f07001e;
        public static final int btn_reset=0x7f070040;
        public static final int btn_settings=0x7f07001c;
        public static final int btn_submit=0x7f070037;
        public static final int btn_unistall=0x7f070013;
        public static final int btn_yes=0x7f070032;
        public static final int button_ourapps=0x7f07001d;
        public static final int button_share=0x7f07001b;
        public static final int camPreview=0x7f070034;
        public static final int capture=0x7f07003a;
        public static final int et_cnfmpwd=0x7f07003f;
        public static final int et_password=0x7f070036;
        public static final int et_pwd=0x7f07003e;
        public static final int linearLayout1=0x7f070016;
        public static final int linearLayout2=0x7f070017;
        public static final int linearLayout3=0x7f070018;
        public static final int linearLayout4=0x7f070019;
        public static final int linearLayout5=0x7f07003b;
        public static final int linearlayout01=0x7f070008;
        public static final int linearlayout02=0x7f070009;
        public static final int ll_pwd=0x7f070035;
        public static final int lockicon=0x7f07003d;
        public static final int lockicon_googleplay=0x7f07002f;
        public static final int lockicon_packageinstaller=0x7f070027;
        public static final int lockicon_settings=0x7f07002b;
        public static final int lyt_googleplay=0x7f07002c;
        public static final int lyt_packageinstaller=0x7f070024;
        public static final int lyt_parent_advanced=0x7f070023;
        public static final int lyt_settings=0x7f070028;
        public static final int none=0x7f070002;
        public static final int r1=0x7f070031;
        public static final int rootlinearlayout=0x7f070006;
        public static final int scrollView1=0x7f070015;
        public static final int tb_sound=0x7f070041;
        public static final int tv_appdescription=0x7f07000d;
        public static final int tv_appinstalleddate=0x7f070010;
        public static final int tv_apppath=0x7f07000e;
        public static final int tv_appsize=0x7f07000f;
        public static final int tv_apptitle=0x7f070007;
        public static final int tv_packagename=0x7f07000a;
        public static final int tv_versioncode=0x7f07000c;
        public static final int tv_versionname=0x7f07000b;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f050000;
    }
    public static final class layout {
        public static final int activity_alarm_manager=0x7f030000;
        public static final int appdetails=0x7f030001;
        public static final int custom_dialog=0x7f030002;
        public static final int gallerydialog=0x7f030003;
        public static final int inflatexml=0x7f030004;
        public static final int listapps=0x7f030005;
        public static final int lockactivity=0x7f030006;
        public static final int mirrorscreen=0x7f030007;
        public static final int precatutionsactivity=0x7f030008;
        public static final int row=0x7f030009;
        public static final int setpassword=0x7f03000a;
        public static final int settingsapplock=0x7f03000b;
    }
    public static final class string {
        public static final int accept=0x7f040001;
        public static final int all_market_apps=0x7f040002;
        public static final int all_playstore_apps=0x7f040003;
        public static final int app_link=0x7f040004;
        public static final int app_name=0x7f040005;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f040006;
        public static final int auth_google_play_services_client_google_display_name=0x7f040007;
        public static final int common_google_play_services_unknown_issue=0x7f040000;
        public static final int create_calendar_message=0x7f040008;
        public static final int create_calendar_title=0x7f040009;
        public static final int decline=0x7f04000a;
        public static final int facebookappid=0x7f04000b;
        public static final int hello=0x7f04000c;
        public static final int rate_link=0x7f04000d;
        public static final int store_picture_message=0x7f04000e;
        public static final int store_picture_title=0x7f04000f;
        public static final int twitterappid=0x7f040010;
    }
    public static final class style {
        public static final int Theme_IAPTheme=0x7f060000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView={
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
