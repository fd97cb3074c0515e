package sequences;

import kotlin.SinceKotlin;
import kotlin.UByte;
import kotlin.UInt;
import kotlin.ULong;
import kotlin.UShort;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

@ag.Metadata(bv = {1, 0, 3}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a\u001c\u0010\u0002\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00010\0H\u0007\u00f8\u0001\0\u00a2\u0006\u0004\b\u0002\u0010\u0003\u001a\u001c\u0010\u0005\u001a\u00020\u0004*\b\u0012\u0004\u0012\u00020\u00040\0H\u0007\u00f8\u0001\0\u00a2\u0006\u0004\b\u0005\u0010\u0006\u001a\u001c\u0010\b\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00070\0H\u0007\u00f8\u0001\0\u00a2\u0006\u0004\b\b\u0010\u0003\u001a\u001c\u0010\n\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\t0\0H\u0007\u00f8\u0001\0\u00a2\u0006\u0004\b\n\u0010\u0003\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u000b", d2 = {"Ldh/m;", "Lag/x0;", "b", "(Ldh/m;)I", "Lag/b1;", "c", "(Ldh/m;)J", "Lag/t0;", "a", "Lag/h1;", "d", "kotlin-stdlib"}, k = 5, mv = {1, 1, 15}, xs = "kotlin/sequences/USequencesKt")
public class USequencesKt {
    @SinceKotlin(version = "1.3")
    @ag.i_2
    @sg.JvmName(name = "sumOfUByte")
    public static final int sumOfUByte(@ci.d_2 Sequence<UByte> sequence) {
        Intrinsics.q(sequence, "$this$sum");
        int sum = 0;
        for (Iterator<UByte> iterator = sequence.iterator(); iterator.hasNext();) {
            UByte element = iterator.next();
            sum = UInt.h(sum + UInt.h(element.W() & 255));
        }
        return sum;
    }

    @SinceKotlin(version = "1.3")
    @ag.i_2
    @sg.JvmName(name = "sumOfUShort")
    public static final int sumOfUShort(@ci.d_2 Sequence<UShort> sequence) {
        Intrinsics.q(sequence, "$this$sum");
        int sum = 0;
        for (Iterator<UShort> iterator = sequence.iterator(); iterator.hasNext();) {
            UShort element = iterator.next();
            sum = UInt.h(sum + UInt.h(element.W() & '\uffff'));
        }
        return sum;
    }

    @SinceKotlin(version = "1.3")
    @ag.i_2
    @sg.JvmName(name = "sumOfUInt")
    public static final int sumOfUInt(@ci.d_2 Sequence<UInt> sequence) {
        Intrinsics.q(sequence, "$this$sum");
        int sum = 0;
        for (Iterator<UInt> iterator = sequence.iterator(); iterator.hasNext();) {
            UInt element = iterator.next();
            sum = UInt.h(sum + element.Y());
        }
        return sum;
    }

    @SinceKotlin(version = "1.3")
    @ag.i_2
    @sg.JvmName(name = "sumOfULong")
    public static final long sumOfULong(@ci.d_2 Sequence<ULong> sequence) {
        Intrinsics.q(sequence, "$this$sum");
        long sum = 0;
        for (Iterator<ULong> iterator = sequence.iterator(); iterator.hasNext();) {
            ULong element = iterator.next();
            sum = ULong.h(sum + element.Y());
        }
        return sum;
    }
}
