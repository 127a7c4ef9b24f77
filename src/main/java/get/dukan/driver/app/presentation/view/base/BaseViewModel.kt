/*
 * Base view model that holds LiveData for progress, errors, messages and navigation, plus a
 * coroutine launcher whose failures go to one exception handler. Progress starts IDLE, and
 * showLoading and hideLoading switch it between PREPARING and IDLE. The handler runs its work on
 * the main context. It first resets progress that was PREPARING, then acts by exception type.
 * Unauthorized errors post to BaseActivity's channel and clear the session. Not-supported errors
 * post their message to BaseFragment's channel. CoreException goes to exceptionEvent. Anything
 * else is sent to Crashlytics and replaced by a generic localized message. T is the type of input
 * accepted by loadInput.
 */
package get.dukan.driver.app.presentation.view.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevik.core.data.exception.CoreException
import com.dallevik.core.data.exception.NotSupportedException
import com.dallevik.core.data.exception.UnAuthorizedException
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.LangHelper
import com.dallevik.core.util.SingleLiveEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.mindorks.nybus.NYBus
import get.dukan.driver.app.domain.repository.user.UserRepository
import get.dukan.driver.app.presentation.view.base.IBaseViewModel.Progress
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseViewModel<T>(repository: UserRepository, val contextProvider: CoroutineContextProvider) : ViewModel(),
    IBaseViewModel, LifecycleObserver {

    final override val progress: MutableLiveData<Progress> = MutableLiveData()
    val exceptionEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val messageEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val navigationEvent = SingleLiveEvent<Any>()

    init {
        // MutableLiveData.setValue must run on the main thread, so this view model has to be
        // constructed there.
        progress.value = Progress.IDLE
    }

    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The handler can be called on whatever thread failed, so LiveData is touched only
            // after switching to contextProvider.main.
            GlobalScope.launch(contextProvider.main) {
                // Only PREPARING is reset; any other progress state is left as it was.
                if (progress.value == Progress.PREPARING) {
                    progress.value = Progress.IDLE
                }
                when (exception) {
                    is UnAuthorizedException -> {
                        // The payload is empty because BaseActivity.onEvent ignores it.
                        NYBus.get().post("", "UNAUTHORIZED_CHANNEL")
                        //cleare session
                        repository.clearSession()
                    }
                    is NotSupportedException -> {
                        // A null exception message is posted as an empty string.
                        NYBus.get().post(exception.message ?: "", "APP_NOT_SUPPORTED_CHANNEL")
                    }
                    is CoreException -> {
                        exceptionEvent.value = exception
                    }
                    else -> {
                        // The original exception appears only as text in the message, so the
                        // recorded stack trace points here rather than to the failure.
                        Firebase.crashlytics.recordException(Exception("Technical crash.Caught exception : $exception"))
                        // The user sees a fixed message chosen by LangHelper.isArabic(), not the
                        // underlying error.
                        exceptionEvent.value =
                            Exception(if (LangHelper.isArabic()) "حدث خطأ. يرجى إعادة المحاولة" else "Something went wrong, please try again.")
                    }
                }
            }
        }
    }

    /** Starts the screen's work with the arguments it was opened with. */
    open fun loadInput(input: T) {}

    /** Runs [block] in this view model's scope; failures go to [exceptionHandler]. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(contextProvider.coroutineContext + exceptionHandler, block = block)

    fun showLoading() {
        progress.value = Progress.PREPARING
    }

    fun hideLoading() {
        progress.value = Progress.IDLE
    }

}
