/*
 * An empty abstract class with no members; it cannot be instantiated directly.
 */
package com.obdavel.utility;

public abstract class AppResourceHelper {}
