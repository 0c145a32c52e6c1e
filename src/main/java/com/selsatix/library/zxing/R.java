package com.selsatix.library.zxing;

public final class R {

    public static final class id {
        public static final int mo_scanner_preview_view = 2131689489;
        public static final int decode_succeeded = 2131689481;
        public static final int decode_failed = 2131689480;
        public static final int decode = 2131689479;
        public static final int quit = 2131689494;
        public static final int auto_focus = 2131689476;
        public static final int launch_product_query = 2131689487;
        public static final int restart_preview = 2131689495;
        public static final int return_scan_result = 2131689496;
        public static final int encode_succeeded = 2131689483;
        public static final int encode_failed = 2131689482;
        public static final int search_book_contents_succeeded = 2131689498;
        public static final int search_book_contents_failed = 2131689497;
    }

    public static final class raw {
        public static final int mo_scanner_beep = 2131165184;
    }
}
