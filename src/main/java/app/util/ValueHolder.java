/*
 * Wraps one mutable int behind a getter and setter, so code sharing one instance sees each other's
 * updates. Values lists named int constants whose names repeat their values.
 */
package app.util;

/**
 * 变量容器
 */
public class ValueHolder {
    private int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public static final class Values {

        public static final int ID_16 = 16;

        public static final int ID_17 = 17;

        public static final int ID_19 = 19;

        public static final int ID_20 = 20;

        public static final int ID_22 = 22;

        public static final int ID_23 = 23;

        public static final int ID_24 = 24;

        public static final int ID_25 = 25;

        public static final int ID_32 = 32;
    }
}
