/*
 * Empty interface that NYPublisher implements; it declares no methods.
 */
package com.mindorks.nybus.publisher;

public interface Publisher {

}
