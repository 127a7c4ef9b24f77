/*
 * Empty interface that NYEventClassFinder implements; it declares no methods.
 */
package com.mindorks.nybus.finder;

public interface EventClassFinder {
}
