package com.adjust.sdk.vivo;

public final class R {

    public static final class string {
        public static final int app_name = 2131886178;

        private string() {
        }
    }

    private R() {
    }
}
