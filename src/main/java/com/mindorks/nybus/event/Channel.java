/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.mindorks.nybus.event;

public interface Channel {

}
