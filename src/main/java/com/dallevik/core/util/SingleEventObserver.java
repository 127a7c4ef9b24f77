/*
 * Passes a value to the wrapped Observer only while the event's pending flag is set.
 */
package com.dallevik.core.util;

import androidx.lifecycle.Observer;

public final class SingleEventObserver implements Observer {
    public final Object observer;
    public final SingleLiveEvent event;

    public SingleEventObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.event = singleLiveEvent;
        this.observer = observer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        SingleLiveEvent event = this.event;
        Object observer = this.observer;
        // The atomic swap clears the flag, so one value reaches one wrapper. Further changes are
        // dropped until pending is true again.
        if (event.pending.compareAndSet(true, false)) {
            ((Observer) observer).onChanged(t);
        }
    }
}
