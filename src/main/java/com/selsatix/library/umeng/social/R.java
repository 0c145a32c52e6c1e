package com.selsatix.library.umeng.social;

public final class R {

    public static final class drawable {
        public static final int umeng_socialize_fav = 2130839570;
        public static final int umeng_socialize_qq = 2130839571;
        public static final int umeng_socialize_qzone = 2130839572;
        public static final int umeng_socialize_sina = 2130839573;
        public static final int umeng_socialize_wechat = 2130839574;
        public static final int umeng_socialize_wxcircle = 2130839575;
    }
}
