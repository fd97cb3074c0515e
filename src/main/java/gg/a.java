package gg;

import kotlin.SinceKotlin;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bg\u0018\u00002\u00020\u0001\u00a8\u0006\u0002", d2 = {"Lgg/a;",
        "Lgg/e;", "kotlin-stdlib"}, k = 1, mv = {1, 1, 15})
@SinceKotlin(version = "1.3")
@f_2
@pg.b
public interface a extends e_2 {
}
