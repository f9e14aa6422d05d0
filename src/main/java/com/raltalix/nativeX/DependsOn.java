/*
 * Kept at run time, so a kit's dependencies can be read by reflection; allowed on types only.
 */
package com.raltalix.nativeX;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The kits a kit needs started first.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DependsOn {
    Class<?>[] value();
}
