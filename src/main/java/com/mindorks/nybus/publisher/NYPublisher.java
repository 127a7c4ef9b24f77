/*
 * Groups seven raw-typed RxJava PublishSubject fields, one per kind of notification; the class has
 * no methods.
 */
package com.mindorks.nybus.publisher;

import io.reactivex.subjects.PublishSubject;

public class NYPublisher implements Publisher {

    public PublishSubject eventSubject;
    public PublishSubject errorSubject;
    public PublishSubject stickySubject;
    public PublishSubject nextSubject;
    public PublishSubject completeSubject;
    public PublishSubject subscribeSubject;
    public PublishSubject unsubscribeSubject;
}
