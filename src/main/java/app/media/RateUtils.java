package app.media;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for rates (commission percentages), free of double rounding noise.
 */
public class RateUtils {

    /**
     * Product of the two values computed with BigDecimal, e.g. 1.1 * 0.8 = 0.88 (not 0.8800000000000001).
     */
    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
