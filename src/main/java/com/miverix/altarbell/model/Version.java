/*
 * Wraps a single numeric version value in a public double field.
 */
package com.miverix.altarbell.model;

public class Version {

public double version;

}
