/*
 * Declares an empty final class here, holding no fields or methods to reference.
 */
package com.jalmelin.monitor;

public final class R$drawable {
}
