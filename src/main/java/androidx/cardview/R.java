package androidx.cardview;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {

    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] a = {
                16843071,
                16843072,
                2130903214,
                2130903215,
                2130903216,
                2130903218,
                2130903219,
                2130903220,
                2130903388,
                2130903389,
                2130903391,
                2130903392,
                2130903394,
        };
    }

}
