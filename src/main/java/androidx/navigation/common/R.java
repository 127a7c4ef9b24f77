package androidx.navigation.common;

public final class R {

    public static final class attr {
    }

    public static final class styleable {
        public static final int[] a = {16842960, 2130903453, 2130903513, 2130903524, 2130903727, 2130904008, 2130904009, 2130904010, 2130904011, 2130904012, 2130904051};
        public static final int[] b = {16842755, 16843245, 2130903115, 2130903963};
        public static final int[] c = {16844014, 2130903056, 2130903893, 2130904378};
        public static final int[] d = {2130904136};
        public static final int[] e = {16842753, 16842960, 2130904057};
    }
}
