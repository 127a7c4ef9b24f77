/*
 * Turns a Retrofit call into the core Result type, so callers get either Success with the body or
 * Error carrying a typed exception with a user-facing message in Arabic or English. safeApiResult
 * runs the call and checks the HTTP status first. It parses the JSON error body only for statuses
 * that no earlier branch handles. Group-order errors are passed to toGroupOrderResult. Thrown
 * exceptions are caught and turned into Error values too, and unexpected or unparseable failures
 * are also sent to Crashlytics. safeApiResultEmpty wraps safeApiResult for endpoints without a
 * body.
 */
package get.dukan.driver.app.data.response

import com.dallevik.core.data.exception.CoreException
import com.dallevik.core.data.exception.ExpiredException
import com.dallevik.core.data.exception.NotFoundException
import com.dallevik.core.data.exception.NotSupportedException
import com.dallevik.core.data.exception.PaymentException
import com.dallevik.core.data.exception.ServerException
import com.dallevik.core.data.exception.TooManyRequestsException
import com.dallevik.core.data.exception.UnAuthorizedException
import com.dallevik.core.data.exception.groupOrder.GroupOrderCancelledException
import com.dallevik.core.data.exception.groupOrder.GroupOrderException
import com.dallevik.core.data.exception.groupOrder.GroupOrderExpiredException
import com.dallevik.core.data.exception.groupOrder.GroupOrderNotFoundException
import com.dallevik.core.data.exception.groupOrder.GroupOrderNotMemberException
import com.dallevik.core.data.rest.response.Result
import com.dallevik.core.data.rest.response.Result.Error
import com.dallevik.core.data.rest.response.Result.Success
import com.dallevik.core.data.rest.response.ServerErrorResponse
import com.dallevik.core.enum_.error.ErrorEntity
import com.dallevik.core.enum_.error.GroupOrderErrorType
import com.dallevik.core.util.LangHelper
import com.dallevik.core.util.isValidJson
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Looks up the GroupOrderErrorType whose value equals errorCode, and falls back to UNKNOWN when
 * none matches. UNKNOWN, like any type without its own branch, becomes a plain
 * GroupOrderException. In every case the server message is kept and the cause is null.
 */
internal fun ServerErrorResponse.toGroupOrderResult(): Result.Error {
    val type = GroupOrderErrorType.values()
        .firstOrNull { it.value == errorCode }
        ?: GroupOrderErrorType.UNKNOWN
    return when (type) {
        GroupOrderErrorType.CANCELLED -> Result.Error(GroupOrderCancelledException(message, null))
        GroupOrderErrorType.EXPIRED -> Result.Error(GroupOrderExpiredException(message, null))
        GroupOrderErrorType.NOT_FOUND -> Result.Error(GroupOrderNotFoundException(message, null))
        GroupOrderErrorType.NOT_MEMBER -> Result.Error(GroupOrderNotMemberException(message, null))
        else -> Result.Error(GroupOrderException(message, null))
    }
}

/**
 * Runs [call] and maps the response, or the exception it throws, to a [Result],
 * logging failures together with [place].
 */
suspend fun <T : Any> safeApiResult(
    call: suspend () -> Response<T>,
    place: String
): Result<T> {
    // Generic fallback text, picked once per call from the current language. It is reused by most
    // error branches and catch blocks that have no more specific message.
    val msg = if (LangHelper.isArabic())
        "حدثت مشكلة في استرداد البيانات من النظام. \n  الرجاء المحاولة مرة أخرى."
    else
        "There was a problem retrieving data from the system. \nPlease try again."
    // These are filled in only on the non-success path, so that the catch-all can report them. If
    // the call itself throws, they keep -1, "NA" and null.
    var serverMessage: String? = null
    var responseCode: Int = -1
    var message: String = "NA"

    return try {
        val myResp = call.invoke()
        val rawRp = myResp.raw()

        if (myResp.isSuccessful) {
            Success(myResp.body())
        } else {
            responseCode = myResp.code()
            message = rawRp.message
            // The error body is read into a string once and kept here, because an OkHttp body
            // stream can only be consumed once. Later branches and the crash report all use this
            // copy.
            serverMessage = myResp.errorBody()?.string()

            // 401, 404 and 5xx are checked before the body is looked at, so for these statuses the
            // server's own message is never used.
            if (myResp.code() == 401) {
                Timber.e("place : $place UnAuthorized Access")
                val pp = if (LangHelper.isArabic())
                    "دخول غير مرخص"
                else
                    "Your session has expired."
                Error(UnAuthorizedException(pp))
            } else if (myResp.code() == 404) {
                Timber.e("place : $place Not found, please try again later.")
                val pp = if (LangHelper.isArabic())
                    "غير موجود ، يرجى المحاولة مرة أخرى.\n"
                else
                    "Not found, please try again later."
                Error(NotFoundException(pp))
            } else if (myResp.code() / 500 == 1) {
                Timber.e("place : $place Server error, please try again.")
                val pp = if (LangHelper.isArabic())
                    "خطأ في الخادم ، يرجى المحاولة مرة أخرى.\n"
                else
                    "Server error, please try again."
                Error(ServerException(pp))
            } else if (serverMessage != null) {
                // A 429 gets the generic message rather than the server text, which is only
                // logged.
                if (myResp.code() == 429) {
                    Timber.e("place : $place TooManyRequests Exception $serverMessage")
                    Error(TooManyRequestsException(msg))
                } else {
                    if (!serverMessage.isValidJson()) {
                        // A body that is not JSON is reported with its status code, status message
                        // and raw text, so the unexpected payload can be inspected.
                        Firebase.crashlytics.recordException(
                            Exception(
                                "place : $place. Error Not valid Json. Code : $responseCode Message : $message\nResponse String : $serverMessage"
                            )
                        )
                        Timber.e("place : $place. Error Not valid Json${myResp.code()} ${rawRp.message}")
                        Error(CoreException(msg))
                    } else {
                        val response =
                            Gson().fromJson(serverMessage, ServerErrorResponse::class.java)
                        // Guards against Gson producing no object from the body, which is mapped
                        // to the generic error.
                        if (response == null) {
                            Error(CoreException(msg))
                        } else {
                            // The entity field is checked before the status code. A group-order
                            // error is mapped by its errorCode alone, whatever the HTTP status.
                            when (ErrorEntity.fromValue(response.entity)) {
                                ErrorEntity.GROUP_ORDER -> {
                                    response.toGroupOrderResult()
                                }
                                else -> {
                                    val errorMessage = response.message
                                    if (errorMessage != null) {
                                        // Non-group errors that carry a message are split by
                                        // status. For example, 422 with message "x" gives
                                        // ExpiredException("x"), and 400 with "x" gives
                                        // CoreException("x").
                                        if (myResp.code() == 422) {
                                            Timber.e("place : $place expired, please try again later.")
                                            Error(ExpiredException(errorMessage))
                                        } else if (myResp.code() == 410) {
                                            Timber.e("place : $place NotSupported Exception $errorMessage")
                                            Error(NotSupportedException(errorMessage))
                                        } else {
                                            if (myResp.code() == 402) {
                                                Timber.e("place : $place Payment error, please try again.")
                                                Error(PaymentException(errorMessage))
                                            } else {
                                                Timber.e("place : $place Core Exception $errorMessage")
                                                Error(CoreException(errorMessage))
                                            }
                                        }
                                    } else {
                                        // The body parsed but had no message, so the generic text
                                        // is returned instead.
                                        Timber.e("place : $place. Error ${myResp.code()} ${rawRp.message}")
                                        Error(CoreException(msg))
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached when an unhandled error status came with no body at all.
                Timber.e("place : $place. Error ${myResp.code()} ${rawRp.message}")
                Error(CoreException(msg))
            }

        }
    } catch (e: CancellationException) {
        // Cancellation is not rethrown here. It comes back as an Error with the generic message,
        // like other failures.
        Timber.e("place : $place. CancellationException ${e.message}")
        Error(CancellationException(msg))
    } catch (e: IllegalStateException) {
        Timber.e("place : $place. IllegalStateException ${e.message}")
        Error(IllegalStateException(msg))
    } catch (e: UnknownHostException) {
        // UnknownHostException is a subclass of IOException, so this catch must stay above the
        // IOException catch for offline failures to get their own message. The local msg shadows
        // the generic one only inside this block.
        Timber.e("place : $place. UnknownHostException ${e.message}")
        val msg = if (LangHelper.isArabic())
            "لا يبدو أنك متصل بالإنترنت. يرجى التحقق من اتصالك وحاول مرة أخرى."
        else
            "You don’t seem to be connected to the internet. Please check your connection and try again."
        Error(UnknownHostException(msg))
    } catch (e: IOException) {
        Timber.e("place : $place. IOException ${e.message}")
        Error(CoreException(msg))
    } catch (e: Exception) {
        // The record includes responseCode, message and serverMessage. These still hold their
        // defaults when the failure happened before any response was received, for example in
        // call.invoke().
        Firebase.crashlytics.recordException(
            Exception(
                "place : $place. Catch block. " +
                        " Code : $responseCode Message : $message\nResponse String : $serverMessage . Caught exception : $e"
            )
        )
        Timber.e("place : $place. Exception ${e.message}")
        // Only this branch keeps the original exception as the cause. The other catches replace it
        // with a new exception carrying just the message.
        Error(CoreException(msg, e))
    }
}

/**
 * The data sources name [Result] by these too.
 */
typealias ApiResult<T> = Result<T>
typealias ResponseResult<T> = Result<T>

/**
 * [safeApiResult] for an endpoint that answers without a body: success carries Unit.
 */
suspend fun safeApiResultEmpty(call: suspend () -> Response<Void>, place: String): Result<Unit> =
    when (val result = safeApiResult(call, place)) {
        is Success -> Success(Unit)
        is Error -> result
    }
