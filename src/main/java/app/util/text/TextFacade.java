/*
 * Non-instantiable holder exposing the char helpers inherited from CharUtilsKt.
 */
package app.util.text;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"fh/b", "fh/c"}, d2 = {}, k = 4, mv = {1, 1, 15})
public final class TextFacade extends CharUtilsKt {
    private TextFacade() {
    }
}
