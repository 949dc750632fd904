/*
 * An empty final class that holds no members or behavior.
 */
package com.veldevo.trapeziumview;

public final class R$animator {
}
