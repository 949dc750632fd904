/*
 * Declares a final class that has no fields and no methods.
 */
package com.veldevo.trapeziumview;

public final class R$attr {
}
