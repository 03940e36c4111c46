package org.torbedex.gifview;

public final class R {
    public static final class attr {
        public static final int gif=0x7f010000;
        public static final int paused=0x7f010001;
        public static final int gifViewStyle=0x7f010002;
    }
    public static final class drawable {
        public static final int pause=0x7f020082;
    }
    public static final class layout {
        public static final int pause=0x7f03001d;
    }
    public static final class string {
        public static final int pause=0x7f050001;
        public static final int play=0x7f050000;
    }
    public static final class style {
        public static final int Widget_GifView=2131099648;
    }
    public static final class styleable {
        public static final int[] CustomTheme = { 0x7f010002 };
        public static final int[] GifView = { 0x7f010000, 0x7f010001 };
        public static final int CustomTheme_gifViewStyle = 0;
        public static final int GifView_gif = 0;
        public static final int GifView_paused = 1;
    }
}
