/*
 * Declares a final class that contains no fields or methods.
 */
package com.veldevo.trapeziumview;

public final class R$drawable {
}
