package retrofit2;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 2,
        d1 = "\0\n\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u001c\u0010\u0002\u001a\u00028\0\"\u0006\b\0\u0010\0\u0018\u0001*\u00020\u0001H\u0086\b\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004",
        d2 = {"T", "Lretrofit2/Retrofit;", "create", "(Lretrofit2/Retrofit;)Ljava/lang/Object;", "retrofit"}
)
public final class _KotlinExtensions {
    private static final <T> T create(@NotNull Retrofit retrofit) {
        Intrinsics.reifiedOperationMarker(4, "T");
        return retrofit.create((Class<T>) Object.class);
    }
}
