/*
 * Declares an empty annotation whose marks stay readable through reflection at runtime.
 */
package com.ixmerex.fan.app.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope{
}
