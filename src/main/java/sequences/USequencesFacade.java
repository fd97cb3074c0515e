/*
 * Final, non-instantiable class exposing the static members of USequencesKt.
 */
package sequences;

@ag.Metadata(bv = {1, 0, 3}, d1 = {"dh/a0"}, d2 = {}, k = 4, mv = {1, 1, 15})
public final class USequencesFacade extends USequencesKt {
    private USequencesFacade() {
    }
}
