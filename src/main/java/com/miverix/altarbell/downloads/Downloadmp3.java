/*
 * Declares an empty public class with no fields or methods.
 */
package com.miverix.altarbell.downloads;

public class Downloadmp3 {
}
