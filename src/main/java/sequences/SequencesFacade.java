/*
 * Final, non-instantiable class that exposes the static members of SequencesKt___SequencesKt under
 * its own name.
 */
package sequences;

import kotlin.sequences.SequencesKt___SequencesKt;

@ag.Metadata(bv = {1, 0, 3}, d1 = {"dh/q", "dh/r", "dh/s", "dh/t", "kotlin/sequences/SequencesKt___SequencesKt"}, d2 = {}, k = 4, mv = {1, 1, 15})
public final class SequencesFacade extends SequencesKt___SequencesKt {
    private SequencesFacade() {
    }
}
