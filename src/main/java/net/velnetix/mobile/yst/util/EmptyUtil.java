/*
 * Declares a public class with no fields or methods.
 */
package net.velnetix.mobile.yst.util;

public class EmptyUtil {
}
