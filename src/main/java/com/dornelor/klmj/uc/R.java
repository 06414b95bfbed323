package com.dornelor.klmj.uc;

public final class R {
    public static final class drawable {
        public static final int bg_loading_view=0x7f060037;
        public static final int sdk_init_loading=0x7f060038;
    }
    public static final class id {
        public static final int iv_icon=0x7f070153;
        public static final int ll_content=0x7f070152;
        public static final int tv_text=0x7f070154;
    }
    public static final class layout {
        public static final int loading_view=0x7f09005c;
    }
    public static final class string {
        public static final int app_name=0x7f0b0000;
    }
    public static final class xml {
        public static final int sdk_file_paths=0x7f0e0001;
    }
}
