/*
 * Marks a method with the ordered labels of its parameters; RUNTIME retention keeps them readable
 * by reflection.
 */
package com.selsatix.client.utils.babymap.js;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JavaScript {
	String[] value();
}
