package com.norsavik.faultcodesdtctranslatorlite;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class array {
        public static final int manufTitle=0x7f070000;
        public static final int manufSubTitle=0x7f070001;
    }
    public static final class drawable {
        public static final int body=0x7f020000;
        public static final int body85_85=0x7f020001;
        public static final int bs_logo=0x7f020002;
        public static final int bs_logo2=0x7f020003;
        public static final int chasis=0x7f020004;
        public static final int chasis85_85=0x7f020005;
        public static final int chrysler_logo=0x7f020006;
        public static final int communication=0x7f020007;
        public static final int extensive=0x7f020008;
        public static final int ford_logo=0x7f020009;
        public static final int global_logo=0x7f02000a;
        public static final int gm_flash_programming=0x7f02000b;
        public static final int gm_logo=0x7f02000c;
        public static final int honda_logo=0x7f02000d;
        public static final int hyundai_logo=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int ic_launcher_lite=0x7f020010;
        public static final int ic_launcher_lite2=0x7f020011;
        public static final int ic_launcher_lite3=0x7f020012;
        public static final int ic_launcher_lite4=0x7f020013;
        public static final int kia_logo=0x7f020014;
        public static final int mazda_logo=0x7f020015;
        public static final int mitsubishi_logo=0x7f020016;
        public static final int nissan_logo=0x7f020017;
        public static final int otto_chry1=0x7f020018;
        public static final int norsavik_bidirectional=0x7f020019;
        public static final int norsavik_diagnostics=0x7f02001a;
        public static final int norsavik_dtc_health_check=0x7f02001b;
        public static final int norsavik_logo80_80=0x7f02001c;
        public static final int norsavik_logo_blue=0x7f02001d;
        public static final int norsavik_overview=0x7f02001e;
        public static final int powertrain85_85=0x7f02001f;
        public static final int powertrain_0=0x7f020020;
        public static final int saturn_logo=0x7f020021;
        public static final int subaru_logo=0x7f020022;
        public static final int toyota_customize=0x7f020023;
        public static final int toyota_logo=0x7f020024;
        public static final int vehicle_logo=0x7f020025;
        public static final int white=0x7f020026;
        public static final int black=0x7f020027;
        public static final int green=0x7f020028;
        public static final int pink=0x7f020029;
        public static final int violet=0x7f02002a;
        public static final int grey=0x7f02002b;
        public static final int red=0x7f02002c;
        public static final int yellow=0x7f02002d;
        public static final int PowderBlue=0x7f02002e;
        public static final int brown=0x7f02002f;
        public static final int Hotpink=0x7f020030;
        public static final int darkgrey=0x7f020031;
    }
    public static final class layout {
        public static final int activity_first=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_obd__norsavik_scanner=0x7f030002;
        public static final int activity_youtube=0x7f030003;
        public static final int list_single=0x7f030004;
        public static final int spnner_rows=0x7f030005;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f050006;
        public static final int app_name=0x7f050001;
        public static final int button_text=0x7f050008;
        public static final int clarification=0x7f050005;
        public static final int dtc_hint=0x7f050007;
        public static final int ga_trackingId=0x7f050000;
        public static final int lite_pro_text=0x7f050009;
        public static final int note=0x7f050004;
        public static final int norsavik_coverage=0x7f05000a;
        public static final int norsavik_coverage_link=0x7f05000b;
        public static final int results_label=0x7f050003;
        public static final int search_web=0x7f050002;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
    public static final class xml {
        public static final int globaldtc=0x7f040000;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class id {
        public static final int editText1=0x7f0a000f;
        public static final int btnGetDescription=0x7f0a000e;
        public static final int RelativeLayout02=0x7f0a000d;
        public static final int suitcaseImage=0x7f0a0011;
        public static final int btnToyotaCustomize=0x7f0a001b;
        public static final int listViewResult=0x7f0a000a;
        public static final int btnSearchWeb=0x7f0a000b;
        public static final int btnBlueStreakSite=0x7f0a0008;
        public static final int txtMainDescription=0x7f0a0006;
        public static final int spinner=0x7f0a0009;
        public static final int txtAppName=0x7f0a0007;
        public static final int btnTryLiteApp=0x7f0a0005;
        public static final int textView2=0x7f0a0004;
        public static final int btnUpgrade=0x7f0a0003;
        public static final int textViewNorsavikLink=0x7f0a000c;
        public static final int txtDiagTool=0x7f0a0012;
        public static final int txtViewResultLabel=0x7f0a0010;
        public static final int btnNorsavikOverview=0x7f0a0015;
        public static final int btnBSEWebSite=0x7f0a0000;
        public static final int LinearLayout1=0x7f0a0014;
        public static final int LinearLayout2=0x7f0a0017;
        public static final int LinearLayout3=0x7f0a001a;
        public static final int LinearLayout4=0x7f0a001d;
        public static final int LinearLayout5=0x7f0a0020;
        public static final int LinearLayout6=0x7f0a0023;
        public static final int btnGMIfLASH=0x7f0a0016;
        public static final int textViewiFlashReprogramming=0x7f0a0019;
        public static final int textViewNorsavikOverview=0x7f0a0018;
        public static final int btnNorsavikSite=0x7f0a0001;
        public static final int btnBiDirectional=0x7f0a001c;
        public static final int textViewToyotaCustomize=0x7f0a001e;
        public static final int textViewNorsavikActuators=0x7f0a001f;
        public static final int btnChryslerDemo=0x7f0a0022;
        public static final int textViewDTCHealthCheck=0x7f0a0024;
        public static final int btnDTCHealthCheck=0x7f0a0021;
        public static final int textViewChryslerDemo=0x7f0a0025;
        public static final int imgSmallCarLogo=0x7f0a0002;
        public static final int img=0x7f0a0026;
        public static final int txtLearnMore=0x7f0a0013;
        public static final int txt=0x7f0a0027;
        public static final int image=0x7f0a0028;
        public static final int company=0x7f0a0029;
        public static final int obd2Scanner=0x7f0a002b;
        public static final int sub=0x7f0a002a;
        public static final int upgradeNow=0x7f0a002c;
        public static final int youtube=0x7f0a002d;
    }
}
