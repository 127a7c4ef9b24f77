// Stand-in for NYBus's thread choice (the library is not served): MAIN delivers on the main
// looper, POSTING on the thread that posts.
package com.mindorks.nybus.thread;

/**
 * Only these two are offered here; NYBus itself also offers background threads such as IO.
 */
public enum NYThread {
    POSTING,
    MAIN
}
