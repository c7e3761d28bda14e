/*
 * Declares an abstract class without members; only concrete subclasses can be created.
 */
package com.obdavel.utility;

public abstract class BaseDataHolder {}
