package com.IxdaRia.SpaceScapeFree;

public final class R {
    public static final class array {
        public static final int asteroidsSpeed=0x7f050002;
        public static final int asteroidsSpeedValues=0x7f050003;
        public static final int bottomStarColor=0x7f050006;
        public static final int bottomStarColorValues=0x7f050007;
        public static final int cameraPlace=0x7f050000;
        public static final int cameraPlaceValues=0x7f050001;
        public static final int topStarColor=0x7f050004;
        public static final int topStarColorValues=0x7f050005;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int adView=0x7f080001;
        public static final int topLayout=0x7f080000;
    }
    public static final class layout {
        public static final int admob_preference=0x7f030000;
    }
    public static final class string {
        public static final int app_description=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int botsSummary=0x7f06000e;
        public static final int botsTitle=0x7f06000d;
        public static final int cameraSummary=0x7f060008;
        public static final int cameraTitle=0x7f060007;
        public static final int doubleTapSummary=0x7f060004;
        public static final int doubleTapTitle=0x7f060003;
        public static final int simulateSwipeSummary=0x7f060006;
        public static final int simulateSwipeTitle=0x7f060005;
        public static final int speedSummary=0x7f06000a;
        public static final int speedTitle=0x7f060009;
        public static final int topsSummary=0x7f06000c;
        public static final int topsTitle=0x7f06000b;
        public static final int wallpaper_settings=0x7f060002;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
        public static final int wallpaper_settings=0x7f040001;
    }
}
