package com.example.slidelly;

public final class R {

    public static final class color {
        public static int colorPrimary = 2131034155;

        private color() {
        }
    }

    public static final class drawable {
        public static int logo_512x512 = 2131165277;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_banner = 2131492864;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131558430;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Slidelly = 2131624206;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131755008;

        private xml() {
        }
    }

    private R() {
    }
}
