package app.config;

/**
 * Holds a tag key whose value is its own name.
 */
public class SpecialTag {
    public static final String  ESPECIAL_TAG = "ESPECIAL_TAG";
}
