package unnamed

import android.content.Context
import android.util.Log

import java.util.Collections

import org.lannodex.commons.metrics.Metrics.Category

/**
 * Coroutine body shared by several suspend lambdas; [caseIndex] selects which one runs.
 */
class TaskContinuation : SuspendLambda2, TwoArgFunction {
    /**
     * Resume point of the state machine. 0 means not started, and each suspension sets it before
     * the call so that resuming continues after that call.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects both which captured fields are used and which body invokeSuspend runs.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The value captured last in the constructors. Its type depends on caseIndex.
     */
    @JvmField
    val payload: Any?

    @JvmField
    var target: Any? = null

    /**
     * Holds a captured value for some cases and is reused in others to keep locals across a
     * suspension.
     */
    @JvmField
    var state: Any? = null

    /**
     * Single-value form: the value lands in payload, and state and target stay null until create
     * fills one of them.
     */
    constructor(value: Any?, completion: CoroutineContinuation?, index: Int) : super(2, completion) {
        caseIndex = index
        payload = value
    }

    constructor(first: Any?, second: Any?, completion: CoroutineContinuation?, index: Int) : super(2, completion) {
        caseIndex = index
        target = first
        payload = second
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: CoroutineContinuation?,
        index: Int
    ) : super(2, completion) {
        caseIndex = index
        state = first
        target = second
        payload = third
    }

    private fun loginWithGoogle(value: Any?): Any? {
        val services = App.instance
        val viewModel = state as ProfileViewModel
        val currentLabel = label
        var failure: Exception? = null
        if (currentLabel == 0) {
            ResultChecks.throwOnFailure(value)
            val uiState = viewModel.uiState
            // The loading flag is set before anything can fail, so the UI shows progress even if
            // authorize throws.
            uiState.update(null, LoginUiState.copy(uiState.getValue() as LoginUiState?, true, null))
            try {
                services.metrics().logEvent(Category.USER, "Profile_LoginWithGoogle")
                val currentTimeMillis = System.currentTimeMillis()
                // The start time is stored on the view model before authorize is called, so the
                // result callback can measure the elapsed time.
                viewModel.loginStartedAt = currentTimeMillis
                val authorizer = viewModel.authorizer
                val context = target as Context?
                val launcher = payload as ActivityLauncher?
                val callback = FunctionRef(
                    1, state as ProfileViewModel?, ProfileViewModel::class.java, "onGoogleAuthResult",
                    "onGoogleAuthResult(Lcom/google/android/gms/auth/api/identity/AuthorizationResult;)V",
                    0, 0, 14
                )
                label = 1
                val result = authorizer.authorize(context, launcher, callback, this)
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
            } catch (e: Exception) {
                failure = e
            }
        } else {
            if (currentLabel != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultChecks.throwOnFailure(value)
            } catch (e: Exception) {
                failure = e
            }
        }
        // On failure, loading is cleared and the exception message is shown; the error is also
        // reported to metrics. On success, uiState is left for the callback to update.
        if (failure != null) {
            val uiState = viewModel.uiState
            uiState.update(null, LoginUiState.copy(uiState.getValue() as LoginUiState?, false, failure.message))
            services.metrics().logError(Category.USER, "Profile_LoginWithGoogle_Failed", "", failure)
        }
        return UnitValue.INSTANCE
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        // The receiver is cast according to the case. Every case not listed expects a TaskScope.
        val argument: Any? = when (caseIndex) {
            else -> p1 as TaskScope?
        }
        // A fresh continuation is created on each invoke, so this instance only holds captured
        // values and can be invoked more than once.
        return (create(p2 as CoroutineContinuation?, argument) as TaskContinuation).invokeSuspend(unit)
    }

    /**
     * The copy keeps the captured values in the same slots. The invoke argument goes into state or
     * target, whichever the case body reads it from.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val third = payload
        return when (caseIndex) {
            14 -> TaskContinuation(
                state as DeleteRequest?, target as ExerciseListViewModel?, third as Exercise?, completion, 14
            )
            20 -> TaskContinuation(
                state as HistoryEvent?, target as HistoryViewModel?, third as HistoryUiState?, completion, 20
            )
            23 -> TaskContinuation(
                state as ProfileViewModel?, target as NoArgFunction?, third as NoArgFunction?, completion, 23
            )
            24 -> TaskContinuation(
                state as ProfileViewModel?, target as Context?, third as ActivityLauncher?, completion, 24
            )
            else -> TaskContinuation(
                state as ProfileScreenModel?, target as Context?, third as ActivityLauncher?, completion, 29
            )
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        when (caseIndex) {
            14 -> {
                val exercise = payload as Exercise
                val viewModel = target as ExerciseListViewModel
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                var failure: Exception? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(value)
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    // Confirmation is logged before the delete is attempted, so it is recorded
                    // even when the delete fails.
                    AnalyticsEvents.log("Delete.Confirmed", null, (state as DeleteRequest).exercise.id, null, 10)
                    try {
                        val repository = viewModel.repository
                        label = 1
                        val dispatcher: Dispatcher = DispatcherRegistry.io
                        // The delete runs on the IO dispatcher; this coroutine resumes afterwards
                        // on its own context.
                        if (CoroutineBuilders.withContext(
                                IoDispatcher.INSTANCE, DeleteExerciseBlock(exercise, repository, null, 0), this
                            ) === suspended
                        ) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // The dialog is hidden only after a successful delete. A failure while hiding it
                // is handled like a delete failure.
                if (failure == null) {
                    try {
                        viewModel.deleteDialogVisible.emitValue(false)
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure != null) {
                    Log.e("ExerciseListViewModel", "Failed to delete exercise: " + exercise.id, failure)
                    val exerciseId = exercise.id
                    val message = failure.message
                    // A null exception message is reported as "Unknown Error".
                    val properties = Collections.singletonMap("error_message", message ?: "Unknown Error")
                    AnalyticsEvents.log("Delete.Failed", null, exerciseId, properties, 2)
                    val errorMessages = viewModel.errorMessages
                    val failedToDeleteExercise = StringRes.failed_to_delete_exercise
                    // The user-facing message is a string resource, sent through tryEmit without
                    // suspending.
                    errorMessages.tryEmit(failedToDeleteExercise)
                }
                return UnitValue.INSTANCE
            }
            20 -> {
                val unit = UnitValue.INSTANCE
                val event = state as HistoryEvent
                val viewModel = target as HistoryViewModel
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                var failure: Exception? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(value)
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    try {
                        val eventId: Number? = event.id
                        // An event without an id skips the delete but still hides the dialog and
                        // clears state as if it had succeeded.
                        if (eventId != null) {
                            val longValue = eventId.toLong()
                            val repository = viewModel.repository
                            label = 1
                            val dispatcher: Dispatcher = DispatcherRegistry.io
                            val deleted = CoroutineBuilders.withContext(
                                IoDispatcher.INSTANCE, DeleteEventBlock(repository, longValue, null, 0), this
                            )
                            if ((if (deleted !== suspended) unit else deleted) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure == null) {
                    try {
                        viewModel.deleteDialogVisible.emitValue(false)
                        val uiState = viewModel.uiState
                        // The new state is copied from the HistoryUiState captured when this job
                        // was created, not from the current uiState value.
                        val updated = HistoryUiState.copy(payload as HistoryUiState?, null, 15)
                        uiState.update(null, updated)
                        return unit
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // Any failure, from the delete or from the state update, ends here. It is logged
                // and tracked with the event properties plus error_message.
                Log.e("HistoryViewModel", "Error deleting event: " + event.id, failure)
                val properties = HistoryViewModel.eventProperties(event)
                val message = failure.message
                val errorProperties = Collections.singletonMap("error_message", message ?: "Unknown Error")
                HistoryViewModel.track(
                    viewModel, "History.Delete.Failed", null, MapUtils.plus(properties, errorProperties), 6
                )
                val errorMessages = viewModel.errorMessages
                val errorDeletingEvent = StringRes.error_deleting_event
                errorMessages.tryEmit(errorDeletingEvent)
                return unit
            }
            23 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val events = (state as ProfileViewModel).events
                    val handler = EventHandler(7, target as NoArgFunction?, payload as NoArgFunction?)
                    label = 1
                    // Events are collected until the flow completes, handing each one to the two
                    // callbacks.
                    if (events.collect(handler, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            24 -> return loginWithGoogle(value)
            else -> {
                val services = App.instance
                val screenModel = state as ProfileScreenModel
                val uiState = screenModel.uiState
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                var failure: Exception? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(value)
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    // Unlike case 24, the state is replaced only when it is not already a
                    // LoginUiState. An existing LoginUiState keeps its current fields.
                    if (uiState.getValue() !is LoginUiState) {
                        val loading = LoginUiState(true, null, null, null, 12)
                        uiState.update(null, loading)
                    }
                    try {
                        services.metrics().logEvent(Category.USER, "Profile_LoginWithGoogle")
                        val currentTimeMillis = System.currentTimeMillis()
                        screenModel.loginStartedAt = currentTimeMillis
                        val authorizer = screenModel.authorizer
                        val context = target as Context?
                        val launcher = payload as ActivityLauncher?
                        val callback = FunctionRef(
                            1, screenModel, ProfileScreenModel::class.java, "onGoogleAuthResult",
                            "onGoogleAuthResult(Lcom/google/android/gms/auth/api/identity/AuthorizationResult;)V",
                            0, 0, 15
                        )
                        label = 1
                        if (authorizer.authorize(context, launcher, callback, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // Failure replaces the whole state with a fresh not-loading LoginUiState
                    // carrying the message, rather than copying the previous one.
                    val failed = LoginUiState(false, failure.message, null, null, 12)
                    uiState.update(null, failed)
                    services.metrics().logError(Category.USER, "Profile_LoginWithGoogle_Failed", "", failure)
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
