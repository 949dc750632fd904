/*
 * A final class with an empty body and no declared members.
 */
package com.veldevo.trapeziumview;

public final class R$interpolator {
}
