/*
 * Kotlin property reference for the javaClass extension, read on a ScanRecord: get casts its
 * argument to ScanRecord and returns that object's runtime Java class. The single shared instance
 * is built in the static initializer. LegacyScanner passes it as the receiver of its reflective
 * parseFromBytes call.
 */
package com.selrodor.cuetv.broadcast.receiver.ble.scanner;

import android.bluetooth.le.ScanRecord;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

final class JavaClassPropertyReference extends PropertyReference1 {
    public static final KProperty1 instance;

    @Override
    public Object get(Object obj) {
        // An argument that is not a ScanRecord fails here with a ClassCastException.
        return JvmClassMappingKt.getJavaClass((ScanRecord) obj);
    }

    @Override
    public String getName() {
        return "javaClass";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(JvmClassMappingKt.class, "receiver_release");
    }

    @Override
    public String getSignature() {
        return "getJavaClass(Ljava/lang/Object;)Ljava/lang/Class;";
    }

    static {
        KProperty1 reference = new JavaClassPropertyReference();
        instance = reference;
    }
}
