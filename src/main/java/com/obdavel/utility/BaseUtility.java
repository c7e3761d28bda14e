/*
 * An abstract class with an empty body, usable only as a superclass.
 */
package com.obdavel.utility;

public abstract class BaseUtility {}
