/*
 * Single callback passing a long value to position().
 */
package com.miverix.altarbell.listener;

public interface PlayerListener
{
    void position(long duration);

}
