package gg;

import kotlin.SinceKotlin;
import kotlin.Unit;
import kotlin.Metadata;

import kotlin.jvm.functions.Function1;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u001a)\u0010\u0005\u001a\u00020\u00022\u0017\u0010\u0004\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00020\0\u00a2\u0006\u0002\b\u0003H\u0087\b\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lkotlin/Function1;",
        "Lgg/c;", "Lag/l1;", "Lag/j;", "builder", "a", "(Ltg/l;)V", "kotlin-stdlib"}, k = 2, mv = {1, 1, 15})
public final class d_2 {
    @SinceKotlin(version = "1.3")
    @f_2
    @pg.b
    @pg.f_2
    private static final void a(Function1<? super c, Unit> builder) {
    }
}
