/*
 * Final class with no members, so it holds no constants or behavior.
 */
package net.velnetix.mobile.yst;

public final class AppConstants {
}
