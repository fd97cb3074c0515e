package ag;

import kotlin.Metadata;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\b\u0003\u001a#\u0010\u0003\u001a\b\u0012\u0004\u0012\u00028\u00000\u0002\"\u000b\b\0\u0010\u0001\u0018\u0001\u00a2\u0006\u0002\b\0H\u0086\b\u00a2\u0006\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0005"},
   d2 = {"Lpg/n;", "T", "", "a", "()[Ljava/lang/Object;", "kotlin-stdlib"},
   k = 2,
   mv = {1, 1, 15}
)
public final class a {
   @ci.d_2
   public static final <T> T[] a() {
      ug.e0_2.x(0, "T?");
      return (T[]) new Object[0];
   }
}
