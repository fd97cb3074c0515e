/*
 * Three integer mode constants, valued 1, 2 and 3.
 */
package app.chat.model;

public class Modes {

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    public static final int MODE_THREE = 3;

}
