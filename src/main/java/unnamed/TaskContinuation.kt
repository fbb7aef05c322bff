// The class is a suspend lambda in its lowered form: SuspendLambda and Result.throwOnFailure are
// internal to the Kotlin standard library, as the compiler itself uses them.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import java.util.Collections

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.lannodex.commons.metrics.Metrics.Category

/**
 * Coroutine body shared by several suspend lambdas; [caseIndex] selects which one runs.
 */
class TaskContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point for the body that is running: 0 means the body has not started, and 1 means it
     * is waiting at its one suspension point. Any other value makes the resume path throw
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the body run by create and invokeSuspend. Values 14, 20, 23 and 24 each have their
     * own body, and any other value runs the ProfileScreenModel login body.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Last captured value. Case 14 keeps the Exercise here, case 20 the HistorySuccess, case 23
     * the second Function0, and cases 24 and the default the ActivityResultLauncher.
     */
    @JvmField
    val payload: Any?

    @JvmField
    var target: Any? = null

    /**
     * First captured value, which is the object the body works on (the request, event or model).
     * Only the three-value constructor sets it.
     */
    @JvmField
    var state: Any? = null

    /**
     * Keeps a single captured value in payload and leaves target and state null. The arity 2 given
     * to super matches the Function2 that invoke implements.
     */
    constructor(value: Any?, completion: Continuation<*>?, index: Int) : super(2, completion as Continuation<Any?>?) {
        caseIndex = index
        payload = value
    }

    /**
     * Keeps two captured values in target and payload. state stays null, so this form does not
     * suit bodies that read state.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, index: Int) : super(2, completion as Continuation<Any?>?) {
        caseIndex = index
        target = first
        payload = second
    }

    /**
     * create always uses this constructor, so each fresh copy carries all three captured values
     * together with the new completion.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        index: Int
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = index
        state = first
        target = second
        payload = third
    }

    /**
     * Body for case 24. On the first entry it marks the ProfileViewModel state as loading, records
     * metrics and the start time, then starts authorizer.signIn. When signIn suspends, the method
     * returns COROUTINE_SUSPENDED and is entered again with label 1 once signIn finishes.
     */
    private fun loginWithGoogle(value: Result<Any?>): Any? {
        val services = App.instance
        val viewModel = state as ProfileViewModel
        val currentLabel = label
        var failure: Exception? = null
        if (currentLabel == 0) {
            value.throwOnFailure()
            val uiState = viewModel.uiState
            // The state is copied with the flag true and the message null. The failure path below
            // copies it again with false and the exception message.
            uiState.value = LoginUiState.copy(uiState.value as LoginUiState?, true, null)
            try {
                services.getMetrics().logSimple(Category.USER, "Profile_LoginWithGoogle")
                val currentTimeMillis = System.currentTimeMillis()
                // The start time is stored on the view model before sign-in begins, so it is
                // already set when the sign-in call runs.
                viewModel.loginStartedAt = currentTimeMillis
                val authorizer = viewModel.authorizer
                val context = target as Context?
                val launcher = payload as ActivityResultLauncher<IntentSenderRequest>?
                val callback = ActionHandlerLambda(
                    1, state as ProfileViewModel?, ProfileViewModel::class.java, "onGoogleAuthResult",
                    "onGoogleAuthResult(Lcom/google/android/gms/auth/api/identity/AuthorizationResult;)V",
                    0, 0, 14
                )
                // label must be set before the call starts, so that a later resume takes the else
                // branch instead of running the setup again.
                label = 1
                // This continuation is passed as the completion. If signIn returns at once without
                // suspending, control falls through to the end with no failure.
                val result = suspend { authorizer.signIn(context!!, launcher!!, callback) }.startCoroutineUninterceptedOrReturn(this)
                val suspended = COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
            } catch (e: Exception) {
                // Only exceptions thrown before signIn suspends are caught here. A failure after
                // suspension arrives through the Result on resume.
                failure = e
            }
        } else {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // A failed Result from signIn is rethrown here so that it takes the same failure
                // path as a synchronous exception.
                value.throwOnFailure()
            } catch (e: Exception) {
                failure = e
            }
        }
        // On success the state is left exactly as the first entry set it.
        if (failure != null) {
            val uiState = viewModel.uiState
            // failure.message can be null, in which case null is stored as the message.
            uiState.value = LoginUiState.copy(uiState.value as LoginUiState?, false, failure.message)
            services.getMetrics().logError(Category.USER, "Profile_LoginWithGoogle_Failed", "", failure)
        }
        return Unit
    }

    /**
     * Builds a fresh copy through create and runs it from label 0 with a successful Unit result.
     * The copy returns COROUTINE_SUSPENDED if it suspends, or Unit once it ends.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // The receiver is cast according to the case. Every case not listed expects a CoroutineScope.
        val argument: Any? = when (caseIndex) {
            else -> p1 as CoroutineScope?
        }
        // The receiver passed to create is ignored there, so the copy depends only on the captured
        // fields.
        return (create(argument, p2 as Continuation<*>) as TaskContinuation).invokeSuspend(Result.success(unit))
    }

    /**
     * Copies state, target and payload into a new instance that has the given completion. The
     * receiver value is not used. An index outside the listed cases becomes 29, which
     * invokeSuspend still routes to its default body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val third = payload
        return when (caseIndex) {
            14 -> TaskContinuation(
                state as DeleteRequest?, target as ExerciseListViewModel?, third as Exercise?, completion, 14
            )
            20 -> TaskContinuation(
                state as ExerciseEvent3?, target as ExerciseReportViewModel?, third as HistorySuccess?, completion, 20
            )
            23 -> TaskContinuation(
                state as ProfileViewModel?, target as Function0<*>?, third as Function0<*>?, completion, 23
            )
            24 -> TaskContinuation(
                state as ProfileViewModel?, target as Context?, third as ActivityResultLauncher<IntentSenderRequest>?, completion, 24
            )
            else -> TaskContinuation(
                state as ProfileScreenModel?, target as Context?, third as ActivityResultLauncher<IntentSenderRequest>?, completion, 29
            )
        }
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (caseIndex) {
            // Deletes an Exercise and then hides the delete dialog. Any failure is logged,
            // reported to analytics and signalled through errorMessages.
            14 -> {
                val exercise = payload as Exercise
                val viewModel = target as ExerciseListViewModel
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = label
                var failure: Exception? = null
                // Resume path: only label 1 is valid, and a failed deletion is rethrown from the
                // Result and caught.
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        value.throwOnFailure()
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    value.throwOnFailure()
                    // This event is logged outside the try, so an exception here is not turned
                    // into the Delete.Failed path.
                    AnalyticsEvents.log("Delete.Confirmed", null, (state as DeleteRequest).exercise.id, null, 10)
                    try {
                        val repository = viewModel.repository
                        label = 1
                        val dispatcher: CoroutineDispatcher = Dispatchers.IO
                        // DeleteExerciseBlock runs on Dispatchers.IO through withContext. This
                        // body suspends until the block ends.
                        if (suspend {
                                withContext(dispatcher, DeleteExerciseBlock(exercise, repository, null, 0))
                            }.startCoroutineUninterceptedOrReturn(this) === suspended
                        ) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // The dialog is hidden only after a successful deletion. An exception raised while
                // hiding it also counts as a failure.
                if (failure == null) {
                    try {
                        viewModel.deleteDialogVisible.value = false
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure != null) {
                    Log.e("ExerciseListViewModel", "Failed to delete exercise: " + exercise.id, failure)
                    val exerciseId = exercise.id
                    val message = failure.message
                    // For example, an exception whose message is null is reported with
                    // error_message "Unknown Error".
                    val properties = Collections.singletonMap("error_message", message ?: "Unknown Error")
                    AnalyticsEvents.log("Delete.Failed", null, exerciseId, properties, 2)
                    val errorMessages = viewModel.errorMessages
                    val failedToDeleteExercise = R.failed_to_delete_exercise
                    errorMessages.tryEmit(failedToDeleteExercise)
                }
                return Unit
            }
            // Deletes a history event by id, then hides the dialog and copies the captured
            // HistorySuccess into stateFlow. A failure is logged and sent to messageChannel.
            20 -> {
                val unit = Unit
                val event = state as ExerciseEvent3
                val viewModel = target as ExerciseReportViewModel
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = label
                var failure: Exception? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        value.throwOnFailure()
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    value.throwOnFailure()
                    try {
                        val eventId: Number? = event.id
                        // When the event id is null, no deletion is attempted and nothing
                        // suspends. Control goes straight to the success path, which hides the
                        // dialog and updates the state.
                        if (eventId != null) {
                            val longValue = eventId.toLong()
                            val repository = viewModel.historyRepository
                            label = 1
                            val dispatcher: CoroutineDispatcher = Dispatchers.IO
                            val deleted = suspend {
                                withContext(dispatcher, DeleteEventBlock(repository, longValue, null, 0))
                            }.startCoroutineUninterceptedOrReturn(this)
                            if ((if (deleted !== suspended) unit else deleted) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // The success path returns from inside the try, so the code below runs only when
                // failure is non-null.
                if (failure == null) {
                    try {
                        viewModel.deleteDialogVisible.value = false
                        val uiState = viewModel.stateFlow
                        // The new state is copied from the HistorySuccess captured when this job
                        // was created, not from the current uiState value.
                        val updated = HistorySuccess.copy(payload as HistorySuccess, null, 15)
                        uiState.value = updated
                        return unit
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                Log.e("HistoryViewModel", "Error deleting event: " + event.id, failure)
                // Map addition lets later keys win, so error_message overrides any key of the same
                // name in the event metadata.
                val properties = ExerciseReportViewModel.exerciseMetadata(event)
                val message = failure.message
                val errorProperties = Collections.singletonMap("error_message", message ?: "Unknown Error")
                ExerciseReportViewModel.`logEvent$default`(
                    viewModel, "History.Delete.Failed", null, properties + errorProperties, 6
                )
                val errorMessages = viewModel.messageChannel
                val errorDeletingEvent = R.error_deleting_event
                errorMessages.trySend(errorDeletingEvent)
                return unit
            }
            // Collects ProfileViewModel.events with an EventHandler built from the two captured
            // Function0 values. The body stays suspended while collect runs and returns Unit when
            // collect ends. Nothing here catches exceptions, so they reach the completion.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value.throwOnFailure()
                } else {
                    value.throwOnFailure()
                    val events = (state as ProfileViewModel).events
                    val handler = EventHandler(7, target as Function0<*>?, payload as Function0<*>?)
                    label = 1
                    if (suspend { events.collect(handler) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 24 shares its logic with the default body. It differs in that it reads a
            // ProfileViewModel and always copies the existing state.
            24 -> return loginWithGoogle(value)
            else -> {
                // Default body: Google login through ProfileScreenModel, with the same two-step
                // flow as loginWithGoogle. It runs for any caseIndex not matched above.
                val services = App.instance
                val screenModel = state as ProfileScreenModel
                val uiState = screenModel.uiState
                val suspended = COROUTINE_SUSPENDED
                val currentLabel = label
                var failure: Exception? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        value.throwOnFailure()
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    value.throwOnFailure()
                    // Unlike case 24, the state is replaced when it is not already a
                    // LoginUiState. An existing LoginUiState is copied with loading set and the
                    // error cleared.
                    if (uiState.value !is LoginUiState) {
                        val loading = LoginUiState(true, null, null, null, 12)
                        uiState.value = loading
                    } else {
                        uiState.value = LoginUiState.copy(uiState.value as LoginUiState?, true, null)
                    }
                    try {
                        services.getMetrics().logSimple(Category.USER, "Profile_LoginWithGoogle")
                        val currentTimeMillis = System.currentTimeMillis()
                        // As in case 24, the start time is set before authorizer.signIn is called.
                        screenModel.loginStartedAt = currentTimeMillis
                        val authorizer = screenModel.authorizer
                        val context = target as Context?
                        val launcher = payload as ActivityResultLauncher<IntentSenderRequest>?
                        val callback = ActionHandlerLambda(
                            1, screenModel, ProfileScreenModel::class.java, "onGoogleAuthResult",
                            "onGoogleAuthResult(Lcom/google/android/gms/auth/api/identity/AuthorizationResult;)V",
                            0, 0, 15
                        )
                        // Set before the call so that a resume after suspension takes the branch
                        // that checks the Result.
                        label = 1
                        if (suspend { authorizer.signIn(context!!, launcher!!, callback) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // On failure a new LoginUiState holding only the flag false and the message
                // replaces the whole state. Nothing from the previous value is carried over.
                if (failure != null) {
                    val failed = LoginUiState(false, failure.message, null, null, 12)
                    uiState.value = failed
                    services.getMetrics().logError(Category.USER, "Profile_LoginWithGoogle_Failed", "", failure)
                }
                return Unit
            }
        }
    }
}
