package retrofit2;

import ag.t_2;

import ci.d_2;

import ug.e0_2;

@t_2(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 2,
        d1 = "\0\n\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u001c\u0010\u0002\u001a\u00028\0\"\u0006\b\0\u0010\0\u0018\u0001*\u00020\u0001H\u0086\b\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004",
        d2 = {"T", "Lretrofit2/Retrofit;", "create", "(Lretrofit2/Retrofit;)Ljava/lang/Object;", "retrofit"}
)
public final class _KotlinExtensions {
    private static final <T> T create(@d_2 Retrofit retrofit) {
        e0_2.x(4, "T");
        return retrofit.create((Class<T>) Object.class);
    }
}
