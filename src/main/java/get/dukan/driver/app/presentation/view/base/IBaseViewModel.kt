/*
 * Lets a screen derive a Boolean loading flag from its view model's progress state, so
 * implementers supply only progress.
 */
package get.dukan.driver.app.presentation.view.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * A view model whose screen shows a loading indicator while [progress] is PREPARING.
 */
interface IBaseViewModel {
    val progress: LiveData<Progress>

    fun loadingState(): LiveData<Boolean> = progress.map { it == Progress.PREPARING }

    enum class Progress {
        IDLE,
        PREPARING
    }
}
