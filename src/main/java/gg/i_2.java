package gg;

import kotlin.SinceKotlin;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bg\u0018\u00002\u00020\u0001J\u0018\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u00a7\u0004\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lgg/i;",
        "Lgg/e;", "", "booleanExpression", "Lgg/b;", "a", "(Z)Lgg/b;", "kotlin-stdlib"}, k = 1, mv = {1, 1, 15})
@SinceKotlin(version = "1.3")
@f_2
@pg.b
public interface i_2 extends e_2 {
    @ci.d_2
    @f_2
    @pg.b
    b a(boolean booleanExpression);
}
