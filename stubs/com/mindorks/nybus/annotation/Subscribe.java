// Stand-in for NYBus's annotation (the library is not served): marks a public one-argument method
// as a subscriber of the named channels, delivered on the given thread.
package com.mindorks.nybus.annotation;

import com.mindorks.nybus.thread.NYThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    String channelId();

    NYThread threadType() default NYThread.POSTING;
}
