package com.ixnezo.clib;

/**
 * Subclass of CommTimer that adds no fields or methods of its own.
 */
public class CommTimerYmt extends CommTimer {
}
