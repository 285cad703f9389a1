/*
 * Runtime-retained, documented marker annotation with no members; LoginComponent carries it.
 */
package com.miverix.altarbell.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityUserScope {}
