/*
 * Declares an empty final class with no fields or methods.
 */
package com.miverix.altarbell.di;

public final class AppSubcomponents {}
