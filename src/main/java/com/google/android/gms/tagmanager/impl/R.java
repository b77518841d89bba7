package com.google.android.gms.tagmanager.impl;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int tagmanager_preview_dialog_button;
        public static final int tagmanager_preview_dialog_message;
        public static final int tagmanager_preview_dialog_title;

        static {
            tagmanager_preview_dialog_button = 0x7f11028c;
            tagmanager_preview_dialog_message = 0x7f11028d;
            tagmanager_preview_dialog_title = 0x7f11028e;
        }

        private string() {
        }
    }
}
