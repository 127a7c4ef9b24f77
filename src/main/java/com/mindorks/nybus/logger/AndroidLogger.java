/*
 * Implements the empty Logger interface and adds no members of its own.
 */
package com.mindorks.nybus.logger;

public class AndroidLogger implements Logger {

}
