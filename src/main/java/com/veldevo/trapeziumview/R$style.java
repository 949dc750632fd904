/*
 * A final class whose body is empty, holding no members.
 */
package com.veldevo.trapeziumview;

public final class R$style {
}
