/*
 * Final, non-instantiable holder that exposes the static members of CollectionsKtBase.
 */
package collections;

@ag.Metadata(bv = {1, 0, 3}, d1 = {"dg/b", "dg/c"}, d2 = {}, k = 4, mv = {1, 1, 15}, pn = "kotlin.collections")
public final class CollectionsKt extends CollectionsKtBase {
    private CollectionsKt() {
    }
}
