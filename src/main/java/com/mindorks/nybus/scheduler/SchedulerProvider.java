/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.mindorks.nybus.scheduler;

public interface SchedulerProvider {
}
