/*
 * Declares an empty abstract class with no members; it cannot be instantiated directly.
 */
package com.obdavel;

abstract public class AbstractPlaceholder {
}
