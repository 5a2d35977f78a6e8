package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.bluetooth.le.ScanRecord;

import dx.i_2;
import dx.j_2;

/**
 * Kotlin-style property reference for javaClass; its instance is passed as the receiver of the
 * reflective parse call.
 */
final class JavaClassPropertyReference extends i_2 {
    public static final dz.g_2 instance;

    @Override
    public Object get(Object obj) {
        return dv.a_2.a((ScanRecord) obj);
    }

    @Override
    public String getName() {
        return "javaClass";
    }

    @Override
    public dz.d_2 getOwner() {
        return j_2.a(dv.a_2.class, "receiver_release");
    }

    @Override
    public String getSignature() {
        return "getJavaClass(Ljava/lang/Object;)Ljava/lang/Class;";
    }

    static {
        // Single shared instance created once at class load.
        dz.g_2 reference = new JavaClassPropertyReference();
        instance = reference;
    }
}
