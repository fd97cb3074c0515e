package app.util.text;

import kotlin.Metadata;
import kotlin.internal.InlineOnly;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0014\n\u0002\u0010\f\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0006\u001a\u001c\u0010\u0003\u001a\u00020\u0001*\u00020\u00002\u0006\u0010\u0002\u001a\u00020\u0001H\u0087\n\u00a2\u0006\u0004\b\u0003\u0010\u0004\u001a#\u0010\u0007\u001a\u00020\u0005*\u00020\u00002\u0006\u0010\u0002\u001a\u00020\u00002\b\b\u0002\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\u0004\b\u0007\u0010\b\u001a\u0011\u0010\t\u001a\u00020\u0005*\u00020\0\u00a2\u0006\u0004\b\t\u0010\n\u00a8\u0006\u000b"},
        d2 = {"", "", "other", "y", "(CLjava/lang/String;)Ljava/lang/String;", "", "ignoreCase", "v", "(CCZ)Z", "x", "(C)Z", "kotlin-stdlib"},
        k = 5,
        mv = {1, 1, 15},
        xs = "kotlin/text/CharsKt"
)
public class CharUtilsKt extends TextBase {
    public static final boolean equalsChar(char $this$equals, char other, boolean ignoreCase) {
        if ($this$equals == other) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            return Character.toUpperCase($this$equals) == Character.toUpperCase(other) || Character.toLowerCase($this$equals) == Character.toLowerCase(other);
        }
    }

    // Applies the default ignoreCase = false when bit 2 of the mask is set
    public static boolean equalsCharDefault(char $this$equals, char other, boolean ignoreCase, int mask, Object marker) {
        return equalsChar($this$equals, other, (mask & 2) != 0 ? false : ignoreCase);
    }

    @InlineOnly
    private static final String prependChar(char $this$plus, String other) {
        return String.valueOf($this$plus) + other;
    }

    public static final boolean isSurrogate(char $this$isSurrogate) {
        return '\ud800' <= $this$isSurrogate && '\udfff' >= $this$isSurrogate;
    }
}
