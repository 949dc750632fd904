/*
 * An empty final class; nothing is declared inside its body.
 */
package com.veldevo.trapeziumview;

public final class R$bool {
}
