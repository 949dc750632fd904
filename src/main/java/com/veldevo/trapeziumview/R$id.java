/*
 * An empty final class that declares no members of any kind.
 */
package com.veldevo.trapeziumview;

public final class R$id {
}
