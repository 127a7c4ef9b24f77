/*
 * Empty interface; AndroidLogger implements it without adding members.
 */
package com.mindorks.nybus.logger;

public interface Logger {

}
