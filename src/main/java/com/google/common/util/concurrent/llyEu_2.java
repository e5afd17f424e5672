/*
 * Declares an empty final class in this package that has no fields or methods.
 */
package com.google.common.util.concurrent;

public final class llyEu_2 {
}
