/*
 * A suspend lambda with many bodies, chosen by caseIndex. invoke casts its first argument to the
 * type that case expects and builds a new TaskContinuation through create, copying this object's
 * state, target and payload into it. It then runs that continuation's invokeSuspend. Each body is
 * a resumable state machine: label 0 runs up to the first suspension point, stores what it needs
 * in state and target, sets the next label and returns COROUTINE_SUSPENDED. A resume re-enters at
 * the stored label. The bodies cover interaction emits, anchored drags, snapshot flows,
 * bring-into-view queuing, data store reads and writes, scrolling, frame draining, sheet
 * animation, future bridging, measurement, back navigation, a directory watch and a network
 * constraint.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import androidx.compose.foundation.gestures.AnchoredDragFinishedSignal
import androidx.compose.runtime.snapshotFlow
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * The library cases of [TaskContinuation] (Compose interactions, anchored drag, bring-into-view,
 * scroll, DataStore store, file watch, WorkManager network constraint, futures bridge, measurement),
 * moved here unchanged from TaskContinuation.kt, whose fields, other constructors and app cases
 * (14, 20, 23, 24, 29) stay there. Kept out of the build: no job reaches these cases, the real
 * libraries come from the registry, and their stand-in names would need more than small mends.
 */
class TaskContinuationLib : SuspendLambda2, TwoArgFunction {
    /**
     * Case 15's form, with arity 2: the interaction source goes to state and the handler to
     * payload. target stays open until create fills it with the scope value that invoke receives.
     */
    constructor(
        interactionSource: InteractionSource?,
        handler: InteractionHandler?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        caseIndex = 15
        state = interactionSource
        payload = handler
    }

    /**
     * Case 26 body, a callback-flow producer. It adds a FileChangeForwarder for the file to the
     * shared DirectoryObserver of the file's parent directory and sends one Unit at once. It then
     * waits until the flow's channel closes, and the close action receives the registration. Label
     * 1 resumes after that first send and label 2 after awaitClose.
     */
    private fun watchDirectory(value: Any?): Any? {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val currentLabel = label
        val producer: ChannelProducer
        val registration: ObserverRegistration?
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                if (currentLabel == 2) {
                    ResultChecks.throwOnFailure(value)
                    return UnitValue.INSTANCE
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resuming after the first send: the registration and the producer were saved in state
            // and target before the suspension, because locals do not survive it.
            registration = state as ObserverRegistration?
            producer = target as ChannelProducer
            ResultChecks.throwOnFailure(value)
        } else {
            ResultChecks.throwOnFailure(value)
            producer = target as ChannelProducer
            val file = payload as File
            val callback = FileChangeForwarder(9, file, producer)
            // The canonical path of the parent is the map key, so two spellings of one directory
            // resolve to the same observer.
            val path = file.parentFile.canonicalFile.path
            // Observers are shared per directory; the first listener starts watching.
            synchronized(DirectoryObserver.LOCK) {
                // The lookup and the insert happen under LOCK, so two watchers that start together
                // on one directory cannot each create an observer.
                val observers = DirectoryObserver.OBSERVERS
                var observer = observers[path]
                if (observer == null) {
                    observer = DirectoryObserver(path)
                    observers[path] = observer
                }
                val directoryObserver = observer as DirectoryObserver
                directoryObserver.listeners.add(callback)
                if (directoryObserver.listeners.size == 1) {
                    directoryObserver.startWatching()
                }
            }
            registration = ObserverRegistration(1, path, callback)
            target = producer
            state = registration
            label = 1
            // If the send suspends, execution comes back at label 1 with the registration and
            // producer restored from the fields.
            if (producer.channel.send(this, UnitValue.INSTANCE) === suspended) {
                return suspended
            }
        }
        // state and target are cleared before the final suspension, so the waiting frame holds
        // only what the close action was built with.
        val closeAction = ActionLambda(registration, 11)
        target = null
        state = null
        label = 2
        if (ChannelAwaits.awaitClose(producer, closeAction, this) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }

    /**
     * Case 28 body, a callback-flow producer that reports whether a WorkManager-style network
     * constraint is met. The request comes from the constraints, or is built from the required
     * network type. With no request the channel closes without any emission. Otherwise a monitor
     * coroutine is launched and a ConstraintStateListener is registered, through one shared
     * default-network callback on API 30 and up or a per-request callback below that. The flow
     * then waits for close, and the disposer undoes the registration at that point.
     */
    private fun scheduleNetworkConstraint(value: Any?): Any? {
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
            val producer = state as ChannelProducer
            // An explicit request on the constraints wins. Only when it is null is a request
            // derived from requiredNetworkType.
            var request: NetworkRequest? = (target as Constraints).requiredNetworkRequest()
            if (request == null) {
                val networkType = (target as Constraints).requiredNetworkType
                if (networkType == NetworkType.NOT_REQUIRED) {
                    request = null
                } else {
                    // The base request needs internet and a validated network. NOT_VPN and
                    // NOT_RESTRICTED, which a default NetworkRequest.Builder carries, are removed,
                    // so VPN and restricted networks can still match.
                    var builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN).removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                    // The temporarily-not-metered capability exists only from API 30. Below that,
                    // this type falls into the ordinal checks.
                    if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED) {
                        request = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED).build()
                    } else {
                        // Ordinal 2 adds NOT_METERED, ordinal 3 adds NOT_ROAMING and ordinal 4
                        // adds the cellular transport. Any other ordinal keeps just the base
                        // capabilities.
                        val ordinal = networkType.ordinal
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal == 4) {
                                    builder = builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                                }
                            } else {
                                builder = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                            }
                        } else {
                            builder = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                        }
                        request = builder.build()
                    }
                }
            }
            // No request means there is nothing to watch: the channel closes normally and the flow
            // ends without a value.
            if (request == null) {
                producer.channel.close(null, false)
                return UnitValue.INSTANCE
            }
            val networkRequest: NetworkRequest = request
            val job = CoroutineBuilders.launch(
                producer, null, null,
                NetworkMonitorBlock(payload as NetworkRequestTracker?, producer, null, 18), 3
            )
            // Both registration paths below report to this one listener. It is built with the
            // monitor job and the producer.
            val listener = ConstraintStateListener(7, job, producer)
            val disposer: NoArgFunction
            // From API 30, every listener shares SharedNetworkCallback, with its request stored in
            // REQUESTS. Below API 30, each listener registers a callback of its own for its
            // request.
            if (Build.VERSION.SDK_INT >= 30) {
                val callback = SharedNetworkCallback.INSTANCE
                val connectivityManager: ConnectivityManager = (payload as NetworkRequestTracker).connectivityManager
                synchronized(SharedNetworkCallback.LOCK) {
                    val requests = SharedNetworkCallback.REQUESTS
                    // Emptiness is read before the put, so only the listener that finds the map
                    // empty registers the shared callback.
                    val empty = requests.isEmpty()
                    requests.put(listener, networkRequest)
                    if (empty) {
                        WorkLogger.get().debug(
                            ConstraintLogTags.TAG,
                            "NetworkRequestConstraintController register shared callback"
                        )
                        connectivityManager.registerDefaultNetworkCallback(callback)
                    } else if (SharedNetworkCallback.hasInitialState && SharedNetworkCallback.lastBlocked != null) {
                        WorkLogger.get().debug(
                            ConstraintLogTags.TAG,
                            "NetworkRequestConstraintController send initial capabilities"
                        )
                        val capabilities: NetworkCapabilities? = SharedNetworkCallback.lastCapabilities
                        val blocked = SharedNetworkCallback.lastBlocked
                        listener.onConstraintState(
                            if (!blocked && networkRequest.canBeSatisfiedBy(capabilities)) ConstraintsMet.INSTANCE
                            else ConstraintsNotMet(7)
                        )
                    }
                }
                disposer = SharedCallbackDisposer(9, listener, connectivityManager)
            } else {
                val callbackCounter = IndividualNetworkCallback.counter
                val connectivityManager: ConnectivityManager = (payload as NetworkRequestTracker).connectivityManager
                val callback = IndividualNetworkCallback(listener)
                // registered stays false when registration throws. It goes to the disposer
                // together with the callback.
                val registered = BooleanHolder()
                try {
                    WorkLogger.get().debug(ConstraintLogTags.TAG, "NetworkRequestConstraintController register callback")
                    connectivityManager.registerNetworkCallback(networkRequest, callback)
                    registered.value = true
                } catch (e: RuntimeException) {
                    // Only an exception whose class name ends in TooManyRequestsException is
                    // absorbed. It is logged, and the listener is told the constraint is not met.
                    // Any other RuntimeException propagates out of the flow.
                    if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                        throw e
                    }
                    val logger = WorkLogger.get()
                    val tag = ConstraintLogTags.TAG
                    // 3 is Log.DEBUG's value, so the message is written only when the logger's
                    // level allows debug output.
                    if (logger.level <= 3) {
                        Log.d(tag, "NetworkRequestConstraintController couldn't register callback", e)
                    }
                    listener.onConstraintState(ConstraintsNotMet(7))
                }
                disposer = NetworkCallbackDisposer(registered, connectivityManager, callback, 9)
            }
            // The disposer is wrapped as the await-close action, so unregistering happens when the
            // flow's channel closes.
            val closeAction = AwaitCloseAction(11, disposer)
            label = 1
            // The producer stays suspended here for as long as the flow is collected. A resume at
            // label 1 then just returns Unit.
            if (ChannelAwaits.awaitClose(producer, closeAction, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * The first argument's cast depends on the case, and create receives it as value. The second
     * argument is the completion. Cases not listed take it as a TaskScope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val argument: Any? = when (caseIndex) {
            3 -> p1 as AnchorSet?
            4 -> p1 as ValuePair?
            5 -> p1 as SendScope?
            10 -> p1 as FlowEmitter?
            12 -> p1 as DragInput?
            26, 28 -> p1 as ChannelProducer?
            else -> p1 as TaskScope?
        }
        // Each call runs on a new continuation rather than on this object, so label and fields are
        // never shared between two invocations. Unit is passed as the first result.
        return (create(p2 as CoroutineContinuation?, argument) as TaskContinuation).invokeSuspend(unit)
    }

    /**
     * payload is always passed third. Cases whose lambda takes an argument store value in the
     * copy's state, except cases 10, 15 and 26, which store it in target. All other cases drop
     * value. Any case missing below, such as 14 or 20, throws.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val third = payload
        return when (caseIndex) {
            0 -> TaskContinuation(
                state as InteractionSource?, target as PressInteraction?, third as FinishCallback?, completion, 0
            )
            1 -> TaskContinuation(state as TwoArgFunction?, target, third as TaskScope?, completion, 1)
            2 -> {
                val copy = TaskContinuation(target as NoArgFunction?, third as TwoArgFunction?, completion, 2)
                copy.state = value
                copy
            }
            3 -> {
                val copy = TaskContinuation(target as ThreeArgFunction?, third as DragAnchorsState?, completion, 3)
                copy.state = value
                copy
            }
            4 -> {
                val copy = TaskContinuation(target as FourArgFunction?, third as DragAnchorsState?, completion, 4)
                copy.state = value
                copy
            }
            5 -> {
                val copy = TaskContinuation(target as ObservedValue?, third as MutableValue?, completion, 5)
                copy.state = value
                copy
            }
            6 -> TaskContinuation(target as StateCell?, third as PriorityMutator?, completion, 6)
            7 -> TaskContinuation(
                state as BringIntoViewNode?, target as LayoutTarget?, third as RectProvider?, completion, 7
            )
            8 -> {
                val copy = TaskContinuation(target as FlowEmitter?, third as ChannelFactory?, completion, 8)
                copy.state = value
                copy
            }
            9 -> TaskContinuation(target as ObjectHolder?, third as SuspendSupplier?, completion, 9)
            10 -> {
                val copy = TaskContinuation(third as StoreImpl?, completion, 10)
                copy.target = value
                copy
            }
            11 -> {
                val copy = TaskContinuation(target as StoreImpl?, third as TwoArgFunction?, completion, 11)
                copy.state = value
                copy
            }
            12 -> {
                val copy = TaskContinuation(target as ScrollingNode?, third as TwoArgFunction?, completion, 12)
                copy.state = value
                copy
            }
            13 -> TaskContinuation(
                state as ScrollingNode?, target as InputPriority?, third as TwoArgFunction?, completion, 13
            )
            15 -> {
                val copy = TaskContinuation(state as InteractionSource?, third as InteractionHandler?, completion)
                copy.target = value
                copy
            }
            16 -> {
                val copy = TaskContinuation(target as ThreeArgFunction?, third as FlowEmitter?, completion, 16)
                copy.state = value
                copy
            }
            17 -> TaskContinuation(state as TaskContext?, target as FlowSource?, third as SendScope?, completion, 17)
            18 -> TaskContinuation(
                state as InteractionSource?, target as FocusInteraction?, third as FinishCallback?, completion, 18
            )
            19 -> TaskContinuation(third as MessageChannel?, completion, 19)
            21 -> TaskContinuation(
                state as SheetController?, target as AnimationSpecHolder?, third as ValueListener?, completion, 21
            )
            22 -> {
                val copy = TaskContinuation(target as TwoArgFunction?, third as FutureBridge?, completion, 22)
                copy.state = value
                copy
            }
            25 -> TaskContinuation(state as MeasurementClient?, target as Uri?, third as InputEvent?, completion, 25)
            26 -> {
                val copy = TaskContinuation(third as File?, completion, 26)
                copy.target = value
                copy
            }
            27 -> TaskContinuation(
                state as NavigationState?, target as MutableValue?, third as FloatState?, completion, 27
            )
            28 -> {
                val copy = TaskContinuation(target as Constraints?, third as NetworkRequestTracker?, completion, 28)
                copy.state = value
                copy
            }
            else -> throw IllegalStateException("Unknown case $caseIndex")
        }
    }

    /**
     * Shape shared by every body: throwOnFailure rethrows a failed result before work continues. A
     * label that a case does not expect reports the resume-before-invoke error and returns null.
     */
    override fun invokeSuspend(value: Any?): Any? {
        when (caseIndex) {
            // Case 0 emits a press interaction to the source. The finish callback, if there is
            // one, runs only after the emit completes, whether or not it suspended. An exception
            // from the emit skips it.
            0 -> {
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
                    val source = state as InteractionSource
                    val interaction = target as PressInteraction?
                    label = 1
                    if (source.emit(interaction, this) === suspended) {
                        return suspended
                    }
                }
                val callback = payload as FinishCallback?
                callback?.onFinished()
                return UnitValue.INSTANCE
            }
            // Case 1 runs the drag block with its argument. Only a normal return leads to
            // cancelScope with an AnchoredDragFinishedSignal, so an exception from the block
            // propagates and skips that step.
            1 -> {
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
                    val function = state as TwoArgFunction
                    val argument = target
                    label = 1
                    if (function.invoke(argument, this) === suspended) {
                        return suspended
                    }
                }
                ScopeUtils.cancelScope(payload as TaskScope?, AnchoredDragFinishedSignal())
                return UnitValue.INSTANCE
            }
            // Case 2 collects a snapshotFlow of target's reader. Each run builds a new
            // ObjectHolder and passes it to CollectorLambda 0 together with the scope and the
            // handler from payload.
            2 -> {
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
                    val scope = state as TaskScope?
                    val holder = ObjectHolder()
                    val flow: CollectableFlow = snapshotFlow(target as NoArgFunction?)
                    val collector = CollectorLambda(holder, scope, payload as TwoArgFunction?, 0)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 3 calls the drag function with the anchors state's dragScope and the anchor set
            // that invoke passed in, which create stored in state.
            3 -> {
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
                    val anchors = state as AnchorSet?
                    val function = target as ThreeArgFunction
                    val dragScope = (payload as DragAnchorsState).dragScope
                    label = 1
                    if (function.invoke(dragScope, anchors, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 4 works like case 3, but the argument is a pair. Its first value is the anchor
            // set and its second is passed through as the function's extra argument.
            4 -> {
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
                    val pair = state as ValuePair
                    val anchors = pair.first as AnchorSet?
                    val second = pair.second
                    val function = target as FourArgFunction
                    val dragScope = (payload as DragAnchorsState).dragScope
                    label = 1
                    if (function.invoke(dragScope, anchors, second, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 5 builds a snapshot flow that reads the observed value through ActionLambda 2.
            // It collects the flow with CollectorLambda 1, which gets the send scope, the observed
            // value and the mutable value.
            5 -> {
                val observed = target as ObservedValue?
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
                    val sink = state as SendScope?
                    val flow: CollectableFlow = snapshotFlow(ActionLambda(observed, 2))
                    val collector = CollectorLambda(sink, observed, payload as MutableValue?, 1)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 6 sets the flag cell to true, then runs the mutator with PreventUserInput
            // priority (label 1). After success (label 2) or failure (label 3), the mutator's
            // restore block may run inside runWith on the flag cell. A failure is kept in state
            // across that restore and rethrown after it.
            6 -> {
                val flagCell = target as StateCell
                val mutator = payload as PriorityMutator
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                var failure: Throwable? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        if (currentLabel != 2) {
                            // The restore after a failure has finished. The saved failure is
                            // thrown, unless the restore itself failed, in which case
                            // throwOnFailure throws that error instead.
                            if (currentLabel == 3) {
                                val pending = state as Throwable
                                ResultChecks.throwOnFailure(value)
                                throw pending
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(value)
                        return UnitValue.INSTANCE
                    }
                    // A failed result at label 1 is caught rather than thrown, so the restore
                    // below still gets its chance before the rethrow.
                    try {
                        ResultChecks.throwOnFailure(value)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    try {
                        flagCell.update(null, true)
                        val priority = InputPriority.PreventUserInput
                        label = 1
                        if (mutator.mutate(priority, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    if (mutator.shouldRestore()) {
                        val restore = RestoreBlock(mutator, null, 1)
                        state = failure
                        label = 3
                        if (StateScopes.runWith(flagCell, restore, this) === suspended) {
                            return suspended
                        }
                    }
                    // When shouldRestore is false, or the restore returns without suspending, the
                    // failure is rethrown at once.
                    throw failure
                }
                if (mutator.shouldRestore()) {
                    val restore = RestoreBlock(mutator, null, 1)
                    label = 2
                    if (StateScopes.runWith(flagCell, restore, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 7 brings a rectangle into view. Bounds that are null or already visible finish
            // at once. Otherwise a request holding a cancellable continuation is put into the
            // responder's queue, and the body suspends on that continuation.
            7 -> {
                val unit = UnitValue.INSTANCE
                val node = state as BringIntoViewNode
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
                    val responder = node.responder
                    val calculator = RectCalculator(node, target as LayoutTarget?, payload as RectProvider?)
                    label = 1
                    // label is set to 1 before the check, so a suspension further down resumes at
                    // label 1.
                    val initialBounds = calculator.invoke() as Bounds?
                    val result: Any?
                    if (initialBounds != null &&
                        !ScrollableContentNode.isRectVisible(responder, initialBounds, 0L, 0L, 3)
                    ) {
                        val continuation = SuspendableResult(1, ContinuationUtils.intercepted(this))
                        continuation.initCancellability()
                        val request = BringIntoViewRequest(calculator, continuation)
                        val queue = responder.requests
                        val requests = queue.items
                        // Bounds are read again after the request is built. If they have become
                        // null in the meantime, the continuation resumes at once and nothing is
                        // queued.
                        val currentBounds = calculator.invoke() as Bounds?
                        if (currentBounds == null) {
                            continuation.resumeWith(unit)
                        } else {
                            continuation.invokeOnCancellation(RemoveRequestHandler(8, queue, request))
                            // The walk starts at the newest request, at index size - 1. With an
                            // empty queue the loop is skipped and the request goes in front.
                            val range = CommonFunctions.until(0, requests.size)
                            val first = range.first
                            var index = range.last
                            var inserted = false
                            // Walk existing requests from the newest and place the new one after the
                            // first request whose bounds contain it.
                            if (first <= index) {
                                while (true) {
                                    val existing = (requests.content[index] as BringIntoViewRequest)
                                        .boundsProvider.invoke() as Bounds?
                                    if (existing != null) {
                                        val intersection = currentBounds.intersect(existing)
                                        if (intersection == currentBounds) {
                                            requests.add(index + 1, request)
                                            inserted = true
                                            break
                                        }
                                        // When the existing rect does not lie inside the new one,
                                        // every request newer than it is cancelled, from the
                                        // newest down to index + 1. The walk then continues to
                                        // older ones. For example, with A, B, C where C lies
                                        // inside the new rect and B contains the new rect, nothing
                                        // is cancelled and the new request lands at index 2,
                                        // before C.
                                        if (intersection != existing) {
                                            val cancellation = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call"
                                            )
                                            var cancelIndex = requests.size - 1
                                            if (cancelIndex > index) {
                                                while (true) {
                                                    (requests.content[cancelIndex] as BringIntoViewRequest)
                                                        .continuation.cancel(cancellation)
                                                    if (cancelIndex == index + 1) {
                                                        break
                                                    }
                                                    cancelIndex--
                                                }
                                            }
                                        }
                                    }
                                    if (index == first) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // No queued request contains the new rect, so it goes to index 0, the
                            // oldest slot.
                            if (!inserted) {
                                requests.add(0, request)
                            }
                            if (!responder.isAnimating) {
                                responder.launchAnimation(0L)
                            }
                        }
                        // getResult gives the suspend marker while the continuation has not
                        // resumed. Any other outcome is replaced by Unit.
                        var outcome = continuation.getResult()
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                        result = outcome
                    } else {
                        result = unit
                    }
                    if (result === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Case 8 produces a channel from the factory in the scope and emits all of it into the
            // emitter. state is cleared first, so the scope is not kept in the frame while the
            // body waits.
            8 -> {
                val unit = UnitValue.INSTANCE
                val scope = state as TaskScope?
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
                    val emitter = target as FlowEmitter?
                    val channel = (payload as ChannelFactory).produceIn(scope)
                    state = null
                    label = 1
                    val emitted = FlowEmits.emitAll(emitter, channel, true, this)
                    if ((if (emitted !== suspended) unit else emitted) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Case 9 awaits the supplier and stores its result in the holder. The holder is saved
            // in state, so it can be found again at label 1, where the resumed value is the
            // result.
            9 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                val result: Any?
                val holder: ObjectHolder
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = state as ObjectHolder
                    ResultChecks.throwOnFailure(value)
                    result = value
                } else {
                    ResultChecks.throwOnFailure(value)
                    holder = target as ObjectHolder
                    val supplier = payload as SuspendSupplier
                    state = holder
                    label = 1
                    result = supplier.get(this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                holder.value = result
                return UnitValue.INSTANCE
            }
            // Case 10 reads a data store. The current state is loaded in the store's scope (label
            // 1). A DataState's value is emitted first (label 2), a read error is thrown, and a
            // final state ends the flow with no value. The cache's state flow is then collected
            // into the emitter until it completes (label 3).
            10 -> {
                val unit = UnitValue.INSTANCE
                val store = payload as StoreImpl
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                val emitter: FlowEmitter?
                val storeState: StoreState?
                if (currentLabel != 0 && currentLabel != 1) {
                    if (currentLabel != 2) {
                        if (currentLabel == 3) {
                            ResultChecks.throwOnFailure(value)
                            return unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    storeState = state as DataState?
                    emitter = target as FlowEmitter?
                    ResultChecks.throwOnFailure(value)
                } else {
                    val loaded: Any?
                    if (currentLabel != 0) {
                        emitter = target as FlowEmitter?
                        ResultChecks.throwOnFailure(value)
                        loaded = value
                    } else {
                        ResultChecks.throwOnFailure(value)
                        emitter = target as FlowEmitter?
                        target = emitter
                        label = 1
                        loaded = CoroutineBuilders.withContext(
                            store.scope.getCoroutineContext(), StoreBlock(store, null, 2), this
                        )
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    storeState = loaded as StoreState?
                    if (storeState is DataState) {
                        val data = storeState.value
                        target = emitter
                        state = storeState
                        label = 2
                        if (emitter!!.emit(data, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // An uninitialized state after loading is reported as an internal error,
                        // and the body returns null.
                        if (storeState is UninitializedState) {
                            Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        if (storeState is ReadErrorState) {
                            throw storeState.error
                        }
                        if (storeState is FinalState) {
                            return unit
                        }
                    }
                }
                // Later values come from the cache's state flow. It is read through StoreBlock 0,
                // filtered by FilterBlock 2 and combined with ValueBlock 2, which starts from the
                // state already handled above. The result is wrapped with the store's
                // CompletionBlock.
                val stateFlow = store.cache.stateFlow as StateCell
                val readBlock = StoreBlock(store, null, 0)
                val readFlow = TransformedFlow(readBlock, stateFlow)
                val filter = FilterBlock(2, null, 0)
                val filteredFlow = TransformedFlow(readFlow, filter, 4)
                val startBlock = ValueBlock(storeState, null, 2)
                val combined = CombinedFlow(filteredFlow, startBlock, 0)
                val collectable = CollectableFlow(combined, 0)
                val completionBlock = CompletionBlock(store, null)
                val finalFlow = TransformedFlow(collectable, completionBlock, 0)
                target = null
                state = null
                label = 3
                // An AbortingCollector ends the body with its own error before any collection.
                if (emitter is AbortingCollector) {
                    throw emitter.error
                }
                val collected = finalFlow.collect(emitter, this)
                if ((if (collected !== suspended) unit else collected) !== suspended) {
                    return unit
                }
                return suspended
            }
            // Case 11 updates a data store. It builds an UpdateMessage with the transform, a new
            // completable, the cached state and the caller's context, then queues the message on
            // the write actor. It suspends until the completable completes, and the completable's
            // value becomes this call's result.
            11 -> {
                val store = target as StoreImpl
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        ResultChecks.throwOnFailure(value)
                        return value
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwOnFailure(value)
                    val scope = state as TaskScope
                    val completable = Completables.create()
                    val currentState = store.cache.currentState()
                    val message = UpdateMessage(
                        payload as TwoArgFunction?, completable, currentState, scope.getCoroutineContext()
                    )
                    val actor = store.writeActor
                    val sendResult = (actor.messageQueue as MessageChannel).trySend(message)
                    // A closed queue rethrows its close cause, or a ClosedSendChannelException
                    // when it was closed normally.
                    if (sendResult is ClosedResult) {
                        val cause = sendResult.cause
                        throw cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    // A send that neither closed nor failed counts the message. A failed send on
                    // an open channel breaks an invariant and reports Check failed.
                    if (sendResult !is FailedResult) {
                        // The first queued message starts the consumer coroutine.
                        if (((actor.remainingMessages as CounterHolder).count as AtomicInteger).getAndIncrement() == 0) {
                            CoroutineBuilders.launch(actor.scope as TaskScope?, null, null, ActorConsumer(actor, null, 0), 3)
                        }
                        // The completable is the only link between this caller and the actor. Its
                        // value, or its error, is what the update returns.
                        label = 1
                        val awaited = completable.await(this)
                        return if (awaited === suspended) suspended else awaited
                    }
                    Errors.illegalState("Check failed.")
                }
                return null
            }
            // Case 12 keeps inProgress true for the whole block. The flag is set to false after
            // the block in every outcome, success or failure at either label, and only then is a
            // failure rethrown.
            12 -> {
                val inProgress = (target as ScrollingNode).inProgress
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                var failure: Throwable? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(value)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val input = state as DragInput?
                    (inProgress as SnapshotState).setValue(true)
                    try {
                        val block = payload as TwoArgFunction
                        label = 1
                        if (block.invoke(input, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                (inProgress as SnapshotState).setValue(false)
                if (failure != null) {
                    throw failure
                }
                return UnitValue.INSTANCE
            }
            // Case 13 runs case 12, built with this node and block, inside MutateBlock.
            // MutateBlock gets the priority, the node's mutex and its scroll scope, so the
            // in-progress flag wraps the guarded scroll.
            13 -> {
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
                    val node = state as ScrollingNode
                    val mutex = node.mutex
                    val scrollHandle = node.scrollScope
                    val priority = target as InputPriority?
                    val inner = TaskContinuation(node, payload as TwoArgFunction?, null, 12)
                    label = 1
                    if (ScopeUtils.runScoped(MutateBlock(priority, mutex, inner, scrollHandle, null), this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 15 collects the source's interactions through CollectorLambda 2, which gets a
            // new list, the scope and the handler. The return value of collect is ignored, and the
            // suspend marker is returned in its place.
            15 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                val result: Any?
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        ResultChecks.throwOnFailure(value)
                        result = UnitValue.INSTANCE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val scope = target as TaskScope?
                    val list = ArrayList<Any?>()
                    val interactions = (state as InteractionSource).interactions
                    val collector = CollectorLambda(list, scope, payload as InteractionHandler?, 2)
                    label = 1
                    // Collecting a shared flow never completes normally.
                    SharedEventFlow.collect(interactions, collector, this)
                    result = suspended
                }
                return result
            }
            // Case 16 calls the three-argument function with the scope and the emitter. state is
            // cleared first, so the scope is not held in the frame while the body is suspended.
            16 -> {
                val scope = state as TaskScope?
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
                    val function = target as ThreeArgFunction
                    val emitter = payload as FlowEmitter?
                    state = null
                    label = 1
                    if (function.invoke(scope, emitter, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            // Case 17 collects the source into the send scope. In an empty context it collects
            // directly with ForwardingCollector (label 1). Otherwise it collects inside
            // withContext through CollectBlock (label 2). Both labels resume to the same end.
            17 -> {
                val sink = payload as SendScope?
                val source = target as FlowSource
                val context = state as TaskContext?
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel == 0) {
                    ResultChecks.throwOnFailure(value)
                    if (CommonFunctions.areEqual(context, EmptyContext.INSTANCE)) {
                        val collector = ForwardingCollector(sink, 0)
                        label = 1
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = CollectBlock(source, sink, null, 0)
                        label = 2
                        if (CoroutineBuilders.withContext(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (currentLabel != 1 && currentLabel != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(value)
                }
                return UnitValue.INSTANCE
            }
            // Case 18 works like case 0, but with a focus interaction in place of a press.
            18 -> {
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
                    val source = state as InteractionSource
                    val interaction = target as FocusInteraction?
                    label = 1
                    if (source.emit(interaction, this) === suspended) {
                        return suspended
                    }
                }
                val callback = payload as FinishCallback?
                callback?.onFinished()
                return UnitValue.INSTANCE
            }
            // Case 19 drains a message channel. For each Unit received it clears the pending-frame
            // flag, and it advances the global snapshot when the current snapshot has modified
            // states. The loop ends when hasNext is false. The channel is cancelled on every exit,
            // with the failure attached when there is one.
            19 -> {
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                val channel: ReceiverChannel?
                var cursor: ChannelCursor? = null
                var hasNext: Any? = null
                var failure: Throwable? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    cursor = target as ChannelCursor?
                    channel = state as ReceiverChannel?
                    try {
                        ResultChecks.throwOnFailure(value)
                        hasNext = value
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val messages = payload as MessageChannel?
                    channel = messages
                    try {
                        cursor = ChannelCursor(messages)
                        state = channel
                        target = cursor
                        label = 1
                        hasNext = cursor.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure == null) {
                    try {
                        while (hasNext as Boolean) {
                            cursor!!.next() as UnitValue
                            FrameScheduler.pending.set(false)
                            // The modified-states check runs under the global lock. A null or
                            // empty set skips the advance.
                            val hasChanges = synchronized(GlobalSnapshotState.LOCK) {
                                val modified = GlobalSnapshotState.current.modifiedStates
                                modified != null && modified.isNotEmpty()
                            }
                            if (hasChanges) {
                                GlobalSnapshotState.advance()
                            }
                            state = channel
                            target = cursor
                            label = 1
                            hasNext = cursor.hasNext(this)
                            if (hasNext === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure == null) {
                    channel!!.cancel(null)
                    return UnitValue.INSTANCE
                }
                val error: Throwable = failure
                try {
                    throw error
                } finally {
                    // A failure that is already a CancellationException cancels the channel as it
                    // is. Any other failure becomes the cause of a new CancellationException.
                    var cancellation: CancellationException? = if (error is CancellationException) error else null
                    if (cancellation == null) {
                        cancellation = CancellationException("Channel was consumed, consumer had failed")
                        cancellation.initCause(error)
                    }
                    channel!!.cancel(cancellation)
                }
            }
            // Case 21 animates the sheet's offset to 0 with the given spec, reporting each value
            // to the listener through ProgressCallback 1, and then marks the sheet settled.
            // setAnimating(false) runs on success and on every failure path before the rethrow.
            21 -> {
                val controller = state as SheetController
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(value)
                    } catch (e: Throwable) {
                        controller.setAnimating(false)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    try {
                        val offset = controller.offset
                        val spec = target as AnimationSpecHolder?
                        val listener = payload as ValueListener?
                        val callback = ProgressCallback(listener, controller, 1)
                        label = 1
                        if (AnimatedFloat.animateTo(offset, 0.0f, spec, callback, this, 4) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        controller.setAnimating(false)
                        throw e
                    }
                }
                try {
                    val settled = controller.settled
                    (settled as SnapshotState).setValue(true)
                } catch (e: Throwable) {
                    controller.setAnimating(false)
                    throw e
                }
                controller.setAnimating(false)
                return UnitValue.INSTANCE
            }
            // Case 22 runs the block in the scope and completes the future bridge. A result is set
            // on the bridge, and a failure becomes the bridge's exception. A cancellation, whether
            // thrown by the block or by set, marks the bridge cancelled and cancels its future.
            22 -> {
                val bridge = payload as FutureBridge
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                val currentLabel = label
                var cancelled = false
                var failure: Throwable? = null
                var result: Any? = null
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(value)
                        result = value
                    } catch (e: CancellationException) {
                        cancelled = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val scope = state as TaskScope?
                    try {
                        val block = target as TwoArgFunction
                        label = 1
                        result = block.invoke(scope, this)
                        if (result === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        cancelled = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (!cancelled && failure == null) {
                    try {
                        bridge.set(result)
                    } catch (e: CancellationException) {
                        cancelled = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (cancelled) {
                    bridge.cancelled = true
                    val future = bridge.future
                    // The bridge's references are cleared only when cancelling the delegate
                    // succeeds. A future that has already completed returns false from cancel and
                    // keeps them.
                    if (future != null && future.delegate.cancel(true)) {
                        bridge.tag = null
                        bridge.future = null
                        bridge.cancellationHook = null
                    }
                } else if (failure != null) {
                    bridge.setException(failure)
                }
                return UnitValue.INSTANCE
            }
            // Case 25 registers a measurement source with the client's manager for the uri and the
            // input event. It resumes at label 1 once the registration completes.
            25 -> {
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
                    val manager = (state as MeasurementClient).manager
                    val uri = target as Uri?
                    val event = payload as InputEvent?
                    label = 1
                    if (manager.registerSource(uri, event, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            26 -> return watchDirectory(value)
            27 -> {
                val entries: ReadableState = target as MutableValue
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
                    // Case 27 animates back only when there are at least two entries. The entry
                    // second from the end is the destination, and the float state's current value
                    // is the starting progress. For example, with entries A, B, C the target is B,
                    // and with a single entry nothing runs.
                    if ((entries.getValue() as List<*>).size > 1) {
                        val previous = (entries.getValue() as List<*>)[(entries.getValue() as List<*>).size - 2]
                            as BackStackEntry?
                        val navigation = state as NavigationState
                        val progress = (payload as FloatState).currentValue()
                        label = 1
                        if (navigation.animateBack(progress, previous, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            28 -> return scheduleNetworkConstraint(value)
        }
        // A case with no body here falls out of the when and throws.
        throw IllegalStateException("Unknown case $caseIndex")
    }
}
