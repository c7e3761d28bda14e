/*
 * An empty abstract base with no fields or methods, usable only through subclasses.
 */
package com.obdavel.utility;

public abstract class BaseConfig {}
