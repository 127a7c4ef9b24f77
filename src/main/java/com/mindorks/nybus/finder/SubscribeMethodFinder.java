/*
 * Empty interface that NYSubscribeMethodFinder implements; it declares no methods.
 */
package com.mindorks.nybus.finder;

public interface SubscribeMethodFinder {
}
