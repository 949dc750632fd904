/*
 * Declares an empty final class with no fields or methods.
 */
package com.veldevo.trapeziumview;

public final class R$string {
}
