/*
 * Both animation callbacks read ExpandableLinearViewGroup.DEFAULT_STATE into a local and then
 * throw NullPointerException, so that exception is raised at the start of any animator using this
 * listener.
 */
package com.dallevik.core.component.expandable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class PlayAnimationListener : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        val expandState = ExpandableLinearViewGroup.DEFAULT_STATE
        throw NullPointerException()
    }

    override fun onAnimationEnd(animation: Animator?) {
        val expandState = ExpandableLinearViewGroup.DEFAULT_STATE
        throw NullPointerException()
    }
}
