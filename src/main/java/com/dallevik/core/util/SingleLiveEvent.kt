/*
 * LiveData that hands each setValue to one observer callback once; the pending flag is consumed by
 * whichever wrapped observer sees it first.
 */
package com.dallevik.core.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value : T) : super(value)

    /**
     * True from setValue until an observer consumes it, so a rotation or re-observe replays
     * nothing.
     */
    @JvmField val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Deliver each set value only once
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
