/*
 * Gathers static helpers that share no state except the lazily built check icon: argument and
 * index checks that format their messages with StringFormat.lenientFormat, coroutine builders that
 * join a scope or caller context with a block and start a job, Compose provider functions that
 * push a CompositionLocal map around a content lambda, and helpers for text ellipsis, credential
 * exceptions, JSON maps and signature digests. The coroutine builders choose the job class by
 * start mode or by how the new context differs from the old one. runBlocking then parks the
 * calling thread on an event loop, and withContext uses an atomic decision flag to return either a
 * result or a suspension marker. Both provider functions save the composer's providersInvalid flag
 * on a stack before running content and restore it afterwards, so nested providers see their
 * parent's flag again. Composable entry points register a restart block that repeats the call with
 * the same arguments.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.text.Layout;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException;
import androidx.credentials.internal.FrameworkClassParsingException;

import com.google.common.util.concurrent.ListenableFuture;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import kotlinx.coroutines.DispatchException;

/**
 * The library members that R8 merged into CoroutineBuilders, moved here unchanged: Guava
 * Preconditions, the kotlinx launch/async/runBlocking/withContext bodies, CompositionLocalProvider,
 * text ellipsis offsets, the Filled.Check icon, credential exception mapping, JSON map append,
 * signature SHA-1 and other library statics, with the abstract instance part below. Kept out of the
 * build: no job reaches them (app callers of launch/withContext/runBlocking/async call the real
 * kotlinx.coroutines functions instead).
 *
 * Callback and Receiver hooks are no-ops here, and subclasses supply withType and resolve. The
 * static members are independent of any instance.
 */
public abstract class CoroutineBuildersLib implements Callback, Receiver {
    /**
     * Returns an instance set up for the given class and serializer; each subclass decides how.
     */
    public abstract CoroutineBuildersLib withType(KClassRef klass, Object serializer);

    /**
     * Each subclass decides how an object is looked up for the given class.
     */
    public abstract Object resolve(KClassRef klass);

    @Override
    public void onStart(Object context) {}

    @Override
    public void onResult(Object result) {}

    @Override
    public void onStop(Object context) {}

    // The six composable lambdas that CoroutineBuilders held (moved here unchanged; nothing reads them).
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(
            408497756,
            false,
            new Lambda3(3)
    );

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(
            131692822,
            false,
            new Lambda1(1)
    );

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(
            -160693003,
            false,
            new Lambda1(2)
    );

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(
            -453078828,
            false,
            new Lambda1(3)
    );

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(
            2039884035,
            false,
            new Lambda2(20, (byte) 0)
    );

    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(
            903939589,
            false,
            new Lambda2(21, (byte) 0)
    );

    public static final SingletonLambda singletonLambda = new SingletonLambda();
    /**
     * Null until getCheckIcon first runs; from then on it holds the built icon, and later calls
     * return it without building again.
     */
    public static IconVector checkIcon;
    public static final IntLambda intLambda = new IntLambda(29);
    public static final IntLambda2 intLambda2 = new IntLambda2(9);

    /**
     * A valid element index lies in [0, size). A negative index is reported first, whatever size
     * is, so index -1 with size 3 gives "index (-1) must not be negative". Index 5 with size 3
     * gives "index (5) must be less than size (3)".
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index >= 0) {
                // A negative size is only checked once the index is known to be non-negative and
                // not below size; that case goes to ErrorReporter.negativeSize and returns instead
                // of throwing here.
                if (size < 0) {
                    ErrorReporter.negativeSize("negative size: ", 26, size);
                    return;
                } else {
                    message = StringFormat.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
                    throw new IndexOutOfBoundsException(message);
                }
            }
            message = StringFormat.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Only listenableFuture is tested for null; obj is used only to fill the message template.
     */
    public static void checkNotNullMessage(ListenableFuture listenableFuture, Object obj, String str) {
        if (listenableFuture == null) {
            Coroutines.throwNullPointer(StringFormat.lenientFormat(str, obj));
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            Coroutines.throwNullPointer(str);
        }
    }

    /**
     * Unlike an element index, a position index may equal size: index 3 with size 3 passes, and
     * index 4 fails with "index (4) must not be greater than size (3)".
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            IllegalStateError.outOfBounds(outOfBoundsMessage(index, size, "index"));
        }
    }

    /**
     * The checks run in a fixed order: the start index is blamed first, then the end index, and
     * only when both lie inside [0, size] is the order itself reported. Example: start 2, end 1,
     * size 5 gives "end index (1) must not be less than start index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = outOfBoundsMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = outOfBoundsMessage(end, size, "end index");
            } else {
                message = StringFormat.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * The bounds check comes before the order check, so fromIndex 4, toIndex 2, size 3 passes the
     * bounds and fails with "fromIndex: 4 > toIndex: 2". A fromIndex above size is caught by the
     * order check whenever toIndex stays within size.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            IllegalStateError.outOfBoundsSize(StringConcat.range("fromIndex: ", fromIndex, ", toIndex: ", ", size: ", toIndex), size);
        } else if (fromIndex > toIndex) {
            SharedFunctions.illegalArgument(StringConcat.pair("fromIndex: ", fromIndex, toIndex, " > toIndex: "));
        }
    }

    /**
     * The boolean comes second and the message first; the message is passed through unformatted.
     */
    public static void checkArgument(String str, boolean z) {
        if (!z) {
            SharedFunctions.illegalArgument(str);
        }
    }

    // Writes the two table bytes for each source byte of value, from the most significant one down.
    public static final void writeBytes(long value, byte[] out, int offset, int startIndex, int endIndex) {
        // Source byte 0 is the most significant, so shift counts bytes from the low end:
        // startIndex 0 gives shift 7, the top byte of value.
        int shift = 7 - startIndex;
        int last = 8 - endIndex;
        // An empty range writes nothing. startIndex 3 and endIndex 3 give shift 4 and last 5, so
        // the method returns at once.
        if (last > shift) {
            return;
        }
        // The loop writes source bytes startIndex through endIndex - 1, two output bytes each, for
        // 2 * (endIndex - startIndex) bytes from offset. Example: startIndex 6 and endIndex 8 give
        // shift 1 and last 0, so the two lowest bytes of value fill out[offset] through out[offset
        // + 3].
        int position = offset;
        while (true) {
            // Each table entry packs two output bytes: its high byte is written first, then its
            // low byte.
            int chars = ByteTable.entries[(int)((value >> (shift << 3)) & 255)];
            int next = position + 1;
            out[position] = (byte) (chars >> 8);
            position = next + 1;
            out[next] = (byte) chars;
            if (shift == last) {
                break;
            } else {
                shift--;
            }
        }
    }

    public static String activityResultMessage(int resultCode) {
        return StringConcat.surround(resultCode, "activity with result code: ", " indicating not RESULT_OK");
    }

    /**
     * The first call builds the icon and stores it in checkIcon, and every later call returns that
     * same instance.
     */
    public static final IconVector getCheckIcon() {
        IconVector cached = checkIcon;
        if (cached != null) {
            return cached;
        } else {
            IconVectorBuilder builder = new IconVectorBuilder(
                    "Filled.Check",
                    24.0F,
                    24.0F,
                    24.0F,
                    24.0F,
                    0L,
                    0,
                    false,
                    96
            );
            int fillType = VectorDefaults.FILL_TYPE;
            SolidBrush fill = new SolidBrush(ColorValues.BLACK);
            // The path draws a tick in the 24 by 24 viewport. It starts at (9, 16.17), runs
            // down-left to (4.83, 12), steps relatively by (-1.42, 1.41), goes to (9, 19) and up
            // to (21, 7), steps back by (-1.41, -1.41) and closes.
            ArrayList path = new ArrayList<>(32);
            path.add(new MoveToNode(9.0F, 16.17F));
            path.add(new LineToNode(4.83F, 12.0F));
            path.add(new RelativeLineToNode(-1.42F, 1.41F));
            path.add(new LineToNode(9.0F, 19.0F));
            path.add(new LineToNode(21.0F, 7.0F));
            path.add(new RelativeLineToNode(-1.41F, -1.41F));
            path.add(CloseNode.INSTANCE);
            IconVectorBuilder.addPath(builder, path, fill);
            cached = builder.build();
            checkIcon = cached;
            return cached;
        }
    }

    /**
     * Returns a non-zero shift only for an ellipsized left-to-right line (direction 1) whose left
     * edge lies at a negative x. Every other line gives 0.
     */
    public static final float ellipsisLineOffsetStart(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        ThreadLocal cache = SharedLayout.LOCAL;
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            // textWidth is the span from the line's left edge to where the ellipsis starts, plus
            // the width of the ellipsis glyph.
            float ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float textWidth = paint.measureText("…") + ellipsisOffset;
            Layout.Alignment alignment = layout.getParagraphAlignment(line);
            float abs;
            float space;
            // When the alignment maps to switch case 1, the free space is split in half; any other
            // alignment, or none, keeps all of it. Example: width 100, textWidth 80 and lineLeft
            // -10 give 10 + 10 = 20 in case 1, and 20 + 10 = 30 otherwise.
            if ((alignment == null ? -1
                    : AlignmentMappings.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()]) == 1) {
                abs = Math.abs(lineLeft);
                space = (layout.getWidth() - textWidth) / 2.0F;
            } else {
                abs = Math.abs(lineLeft);
                space = layout.getWidth() - textWidth;
            }
            return space + abs;
        } else {
            return 0.0F;
        }
    }

    /**
     * The mirror of ellipsisLineOffsetStart for right-to-left lines (direction -1) whose right
     * edge lies past the layout width. The result is zero or negative.
     */
    public static final float ellipsisLineOffsetEnd(Layout layout, int line, Paint paint) {
        ThreadLocal cache = SharedLayout.LOCAL;
        if (layout.getEllipsisCount(line) > 0) {
            int direction = layout.getParagraphDirection(line);
            if (direction == -1 && (float) layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                // Measured from the ellipsis start to the line's right edge, because in this
                // direction the ellipsis sits toward the right.
                float ellipsisOffset = layout.getLineRight(line) - ellipsisStart;
                float ellipsisWidth = paint.measureText("…");
                float textWidth = ellipsisWidth + ellipsisOffset;
                Layout.Alignment alignment = layout.getParagraphAlignment(line);
                float overflow;
                float space;
                if ((alignment != null
                        ? AlignmentMappings.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()] : -1) == 1) {
                    overflow = (float) layout.getWidth() - layout.getLineRight(line);
                    space = ((float) layout.getWidth() - textWidth) / 2.0F;
                } else {
                    overflow = (float) layout.getWidth() - layout.getLineRight(line);
                    space = (float) layout.getWidth() - textWidth;
                }

                // overflow is negative because lineRight exceeds the width. Example: width 100,
                // lineRight 110 and textWidth 80 give -10 - 20 = -30, or -10 - 10 = -20 in case 1.
                return overflow - space;
            }
        }

        return 0.0F;
    }

    /**
     * Returns null unless the package has exactly one signing signature. A package that cannot be
     * found throws NameNotFoundException.
     */
    public static byte[] getSignatureSha1(Context context, String str) throws PackageManager.NameNotFoundException {
        PackageInfo info = PackageManagerWrapper.of(context).getPackageInfo(64, str);
        Signature[] signatures = info.signatures;
        if (signatures != null && signatures.length == 1) {
            MessageDigest digest = null;
            // MessageDigest.getInstance is tried at most twice; a NoSuchAlgorithmException on both
            // tries leaves digest null.
            for (int attempt = 0; attempt < 2; attempt++) {
                try {
                    digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        break;
                    }
                } catch (NoSuchAlgorithmException e) {
                }
            }

            if (digest == null) {
                return null;
            } else {
                // Digests the encoded bytes of the single signature; a SHA-1 result is 20 bytes.
                return digest.digest(info.signatures[0].toByteArray());
            }
        } else {
            return null;
        }
    }

    /**
     * With empty text the paragraph direction is returned at once and no line lookup is made.
     */
    public static final OffsetResult resolveOffset(TextLayoutDelegate textLayoutDelegate, int i) {
        TextLayoutInput textLayoutInput = textLayoutDelegate.input;
        TextLayoutPositions textLayoutPositions = textLayoutDelegate.positions;

        if (textLayoutInput.text.value.length() != 0) {
            int line = textLayoutPositions.lineForOffset(i);
            // An offset shared with a neighbouring character on the same line resolves by its bidi run.
            if (i != 0 && line == textLayoutPositions.lineForOffset(i - 1)
                    || i != textLayoutInput.text.value.length() && line == textLayoutPositions.lineForOffset(i + 1)) {
                return textLayoutDelegate.bidiRunDirection(i);
            }
        }

        return textLayoutDelegate.paragraphDirection(i);
    }

    /**
     * Cancels the whole job that SupportFunctions.jobOf finds for owner; no child is cancelled on
     * its own.
     */
    public static final void cancelChildren(Owner owner) {
        SupportFunctions.jobOf(owner).cancel();
    }

    public static final PersistentJob launch(LaunchScope scope, ContextChain context, StartMode start, BinaryFunction block) {
        // The scope's context and the given context are combined once here, and the job is created
        // with the result.
        ContextChain coroutineContext = CommonFunctions.newCoroutineContext(scope, context);
        PersistentJob standaloneCoroutine;
        // A LAZY start keeps the block inside LazyCoroutine for a later start. Every other mode
        // creates a PersistentJob flagged active.
        if (start == StartMode.LAZY) {
            standaloneCoroutine = new LazyCoroutine(coroutineContext, block);
        } else {
            standaloneCoroutine = new PersistentJob(coroutineContext, true);
        }

        // start is called for every mode, with the new job as both the job and the receiver of
        // block.
        standaloneCoroutine.start(start, standaloneCoroutine, block);
        return standaloneCoroutine;
    }

    /**
     * Bit 1 of defaults replaces context with the empty context, and bit 2 replaces start with
     * DEFAULT. Example: defaults 3 launches with the empty context and DEFAULT start, whatever was
     * passed in.
     */
    public static PersistentJob launchWithDefaults(LaunchScope scope, ContextChain context, StartMode start, BinaryFunction block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = StartMode.DEFAULT;
        }
        return launch(scope, context, start, block);
    }

    /**
     * This and the two modifier helpers below append one element after the existing chain with
     * then, so it comes after all earlier elements.
     */
    public static final UiModifier modifierWith(UiModifier modifier, UnaryFunction block) {
        return modifier.then(new Tracker3(block));
    }

    public static final UiModifier offsetModifier(UiModifier modifier, float f, float f2) {
        return modifier.then(new Offset3(f, f2));
    }

    public static final UiModifier clickableModifier(UiModifier modifier, UnaryFunction block) {
        return modifier.then(new Click1(block));
    }

    /**
     * Stops once target lies strictly between queue.current and queue.end, or when current and
     * target are both 0. Example: with current 0 and target 0 it returns at once without
     * advancing.
     */
    public static final void drainPending(SlotQueue queue, PendingSink sink, int target) {
        while (true) {
            int current = queue.current;
            if (target > current && target < queue.end || current == 0 && target == 0) {
                return;
            }

            // Each step advances the queue and flushes the sink when the new current slot is a
            // node, then skips past that slot before testing again.
            queue.advance();
            if (queue.isNode(queue.current)) {
                sink.flush();
            }

            queue.skip();
        }
    }

    // Runs the block on the current thread, driving an event loop until it completes.
    public static final Object runBlocking(ContextChain context, BinaryFunction block) {
        try {
            InterceptorKey key = InterceptorKey.KEY;
            Interceptor interceptor = (Interceptor) context.get(key);
            EmptyContext empty = EmptyContext.INSTANCE;
            LoopDriver loop;
            ContextChain newContext;
            // Without an interceptor the thread's own event loop is fetched and added to the
            // context. With one, the thread-local loop is read as is and may be null.
            if (interceptor == null) {
                loop = ThreadLoops.current();
                newContext = CommonFunctions.foldCopies(empty, context.plus(loop), true);
                DefaultDispatcher dispatcher = DispatcherDefaults.DEFAULT;
                // DEFAULT is added only when the combined context has no interceptor and is not
                // that dispatcher itself.
                if (newContext != dispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(dispatcher);
                }
            } else {
                loop = (LoopDriver) ThreadLoops.LOCAL.get();
                newContext = CommonFunctions.foldCopies(empty, context, true);
                DefaultDispatcher dispatcher = DispatcherDefaults.DEFAULT;
                if (newContext != dispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(dispatcher);
                }
            }
            BlockingJob coroutine = new BlockingJob(newContext, Thread.currentThread(), loop);
            coroutine.start(StartMode.DEFAULT, coroutine, block);
            LoopDriver eventLoop = coroutine.loop;
            if (eventLoop != null) {
                int threshold = LoopDriver.threshold;
                // The loop's use count goes up before the wait and down in the finally block, so a
                // failure inside the wait still releases it.
                eventLoop.incrementUseCount(false);
            }
            try {
                while (true) {
                    // processNextEvent returns how long the thread may park before the next event
                    // is due. Without a loop the thread parks with no limit, and the job's
                    // completion must unpark it.
                    long parkNanos = eventLoop != null ? eventLoop.processNextEvent() : Long.MAX_VALUE;
                    // The state is checked after processing events and before parking, so a block
                    // that finishes during an event ends the wait at once.
                    if (!(coroutine.state() instanceof IncompleteState)) {
                        break;
                    }
                    LockSupport.parkNanos(coroutine, parkNanos);
                    // An interrupt cancels the job but does not leave the loop; the wait goes on
                    // until the job reaches a completed state.
                    if (Thread.interrupted()) {
                        coroutine.cancelWith(new InterruptedException());
                    }
                }
            } finally {
                if (eventLoop != null) {
                    int threshold = LoopDriver.threshold;
                    eventLoop.decrementUseCount(false);
                }
            }
            // A FailedResult state rethrows its cause on the calling thread; any other unboxed
            // state is returned as the result.
            Object result = StateBoxes.unbox(coroutine.state());
            FailedResult failed;
            if (result instanceof FailedResult) {
                failed = (FailedResult) result;
            } else {
                failed = null;
            }
            if (failed != null) {
                throw failed.cause;
            }
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Single-value form of provideValues. The ValueHolder is remembered in a slot, so an unchanged
     * value keeps the locals map already stored in the composition.
     */
    public static final void provideValue(ProvidedEntry entry, BinaryFunction content, GroupComposer composer, int changed) {
        composer.startRestartGroup(-149765515);
        IntegerStack providerUpdates = composer.providerUpdates;
        LocalsMap locals = composer.currentLocals();
        composer.startGroup(201, GroupKeys.PROVIDER);
        Object remembered = composer.rememberedValue();
        ValueHolder previous;
        // EMPTY means no value was remembered yet, so updatedStateOf receives null as the previous
        // holder.
        if (Checks.areEqual(remembered, ComposerEmpty.EMPTY)) {
            previous = null;
        } else {
            previous = (ValueHolder) remembered;
        }
        CompositionLocal local = (CompositionLocal) entry.local;
        ValueHolder updated = local.updatedStateOf(entry, previous);
        boolean unchanged = updated.equals(previous);
        if (!unchanged) {
            composer.updateRememberedValue(updated);
        }
        boolean changedProviders;
        // While inserting, the value is added unless the local already exists and the entry may
        // not override it. Inserting never counts as a provider change.
        if (composer.inserting) {
            if (entry.canOverride || !locals.containsKey(local)) {
                locals = locals.putValue(local, updated);
            }
            composer.writerHasProvider = true;
            changedProviders = false;
        } else {
            GroupReader reader = composer.reader;
            int parent = reader.parent;
            LocalsMap storedLocals = (LocalsMap) reader.aux(reader.groups, parent);
            // The stored map is reused only when providersInvalid is false. If it is true, locals
            // stays as the parent's map, unless the value changed and the entry may be written, in
            // which case the value is added.
            if (composer.isSkipping() && unchanged || !entry.canOverride && locals.containsKey(local)) {
                if (unchanged && !composer.providersInvalid || !composer.providersInvalid) {
                    locals = storedLocals;
                }
            } else {
                locals = locals.putValue(local, updated);
            }
            // The change test compares map references, so a newly built map counts as changed even
            // if it holds equal entries; reuse also counts as a change.
            if (composer.reusing || storedLocals != locals) {
                changedProviders = true;
            } else {
                changedProviders = false;
            }
        }
        if (changedProviders && !composer.inserting) {
            composer.recordProviderUpdate(locals);
        }
        // Pushes the outer providersInvalid so the pop after content restores it.
        providerUpdates.push(composer.providersInvalid ? 1 : 0);
        composer.providersInvalid = changedProviders;
        composer.providerCache = locals;
        composer.start(202, 0, GroupKeys.LOCAL_MAP, locals);
        // Shifts changed right by three bits and keeps bits 1 to 3 for content. Example: changed
        // 0x70 becomes 0xe.
        content.invoke(composer, changed >> 3 & 0xe);
        // The first end closes the locals group opened just above, and the second closes the
        // provider group; reversing them would unbalance the groups.
        composer.end(false);
        composer.end(false);
        composer.providersInvalid = providerUpdates.pop() != 0;
        composer.providerCache = null;
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition the scope calls this function again with the same entry, content
            // and changed bits.
            scope.updateBlock = new RestartLambda(changed, 4, entry, content);
        }
    }

    public static final Object withContext(ContextChain context, BinaryFunction block, ResumeHandle continuation) {
        try {
            ContextChain oldContext = continuation.getContext();
            Boolean initial = Boolean.FALSE;
            ContextChain newContext;
            // The fold over the Lambda2 function decides whether the given context is simply added
            // to the old one or merged through foldCopies.
            if (!(Boolean) context.fold(new Lambda2(23, (byte) 0), initial)) {
                newContext = oldContext.plus(context);
            } else {
                newContext = CommonFunctions.foldCopies(oldContext, context, false);
            }
            Checks.ensureActive(newContext);
            Object result;
            // Same context: the block runs in place in a ScopedJob, with no dispatch and no
            // thread-context change.
            if (newContext == oldContext) {
                ScopedJob scoped = new ScopedJob(continuation, newContext);
                result = SupportFunctions.startUndispatched(scoped, true, scoped, block);
            } else {
                InterceptorKey key = InterceptorKey.KEY;
                // A different interceptor means the block must be dispatched. A dispatch failure
                // is unwrapped from DispatchException, passed to the job as a failure and thrown.
                if (!Checks.areEqual(newContext.get(key), oldContext.get(key))) {
                    DispatchedJob dispatched = new DispatchedJob(continuation, newContext);
                    try {
                        DispatchResume.resume(Continuations.intercepted(Continuations.create(dispatched, dispatched, block)), UnitValue.INSTANCE);
                    } catch (Throwable error) {
                        Throwable cause = error;
                        if (cause instanceof DispatchException) {
                            cause = ((DispatchException) cause).cause;
                        }
                        dispatched.resumeWith(Results.failure(cause));
                        throw cause;
                    }
                    // The decision field starts at 0. If the block has already finished it holds
                    // 2, and the result or failure is returned at once. Otherwise the field is
                    // moved from 0 to 1 and the caller gets COROUTINE_SUSPENDED. Any other value
                    // reaches the "Already suspended" error.
                    AtomicIntegerFieldUpdater decision = DispatchedJob.DECISION;
                    do {
                        int current = decision.get(dispatched);
                        if (current != 0) {
                            if (current == 2) {
                                result = StateBoxes.unbox(dispatched.state());
                                if (result instanceof FailedResult) {
                                    throw ((FailedResult) result).cause;
                                }
                                return result;
                            }
                            SharedFunctions.illegalState("Already suspended");
                            return null;
                        }
                    } while (!decision.compareAndSet(dispatched, 0, 1));
                    return SuspendMarker.COROUTINE_SUSPENDED;
                }
                // Same interceptor but other elements differ, so the block starts undispatched on
                // this thread. The thread context is switched for the run and restored in the
                // finally block, even when the block throws.
                UndispatchedJob undispatched = new UndispatchedJob(continuation, newContext);
                ContextChain saved = undispatched.savedContext;
                Object threadState = ThreadContexts.update(saved, null);
                try {
                    result = SupportFunctions.startUndispatched(undispatched, true, undispatched, block);
                } finally {
                    ThreadContexts.restore(saved, threadState);
                }
            }
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stores two slots in group 204: the merged map first and the provided entries second. The
     * reads below take slot 0 as the merged map and slot 1 as the provided map, so the write order
     * must stay the same.
     */
    public static final void provideValues(ProvidedEntry[] entries, BinaryFunction content, GroupComposer composer, int changed) {
        composer.startRestartGroup(415205898);
        IntegerStack providerUpdates = composer.providerUpdates;
        LocalsMap parentLocals = composer.currentLocals();
        composer.startGroup(201, GroupKeys.PROVIDER);
        GroupKey providerMaps = GroupKeys.PROVIDER_MAPS;
        LocalsMap locals;
        boolean changedProviders;
        if (composer.inserting) {
            // While inserting there is no stored provided map, so the entries are resolved against
            // an empty one.
            LocalsMap provided = LocalMaps.update(entries, parentLocals, LocalsMap.EMPTY);
            LocalsMapBuilder builder = new LocalsMapBuilder(parentLocals);
            builder.source = parentLocals;
            builder.putAll(provided);
            locals = builder.build();
            composer.startGroup(204, providerMaps);
            composer.startSlot();
            composer.updateSlot(locals);
            composer.startSlot();
            composer.updateSlot(provided);
            composer.end(false);
            composer.writerHasProvider = true;
            changedProviders = false;
        } else {
            GroupReader reader = composer.reader;
            LocalsMap storedLocals = (LocalsMap) reader.groupGet(reader.parent, 0);
            GroupReader providedReader = composer.reader;
            LocalsMap storedProvided = (LocalsMap) providedReader.groupGet(providedReader.parent, 1);
            LocalsMap provided = LocalMaps.update(entries, parentLocals, storedProvided);
            // When skipping, not reusing and with equal provided entries, the whole group is
            // skipped. nodeIndex advances by the count that skipGroup returns, and the stored
            // merged map is reused.
            if (composer.isSkipping() && !composer.reusing && storedProvided.equals(provided)) {
                int nodeIndex = composer.nodeIndex;
                composer.nodeIndex = composer.reader.skipGroup() + nodeIndex;
                locals = storedLocals;
                changedProviders = false;
            } else {
                LocalsMapBuilder builder = new LocalsMapBuilder(parentLocals);
                builder.source = parentLocals;
                builder.putAll(provided);
                locals = builder.build();
                composer.startGroup(204, providerMaps);
                composer.startSlot();
                composer.updateSlot(locals);
                composer.startSlot();
                composer.updateSlot(provided);
                composer.end(false);
                // The stored merged map is compared with equals here, not by reference; a reused
                // composition always counts as changed.
                if (composer.reusing || !Checks.areEqual(locals, storedLocals)) {
                    changedProviders = true;
                } else {
                    changedProviders = false;
                }
            }
        }
        if (changedProviders && !composer.inserting) {
            composer.recordProviderUpdate(locals);
        }
        providerUpdates.push(composer.providersInvalid ? 1 : 0);
        composer.providersInvalid = changedProviders;
        composer.providerCache = locals;
        composer.start(202, 0, GroupKeys.LOCAL_MAP, locals);
        // content receives changed shifted right by three bits with bits 1 to 3 kept, as in
        // provideValue.
        content.invoke(composer, changed >> 3 & 0xe);
        composer.end(false);
        composer.end(false);
        composer.providersInvalid = providerUpdates.pop() != 0;
        composer.providerCache = null;
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(changed, 5, entries, content);
        }
    }

    /**
     * Writes keys in the map's iteration order, each value quoted or as null, with a comma before
     * every entry but the first. Example: keys a and b mapped to 1 and null give
     * {"a":"1","b":null}; an empty map gives {}.
     */
    public static void appendJsonMap(StringBuilder builder, HashMap map) {
        builder.append("{");
        boolean first = true;

        for (String key : (Set<String>) map.keySet()) {
            if (!first) {
                builder.append(",");
            }

            String value = (String) map.get(key);
            SharedHelpers.appendAll(builder, "\"", key, "\":");
            if (value == null) {
                builder.append("null");
            } else {
                SharedHelpers.appendAll(builder, "\"", value, "\"");
            }

            first = false;
        }

        builder.append("}");
    }

    /**
     * A create-type exception gets a new type made of a fixed prefix and domError.type. A get-type
     * exception is rebuilt from domError and the message, and any other exception ends in
     * FrameworkClassParsingException.
     */
    public static final Exception mapCredentialException(DomErrorType domError, String str, Exception exc) {
        try {
            if (exc instanceof CreatePublicKeyCredentialDomException) {
                String type;
                CreatePublicKeyCredentialDomException mapped = new CreatePublicKeyCredentialDomException(str,
                        type = "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/".concat(domError.type));
                if (type.length() <= 0) {
                    SharedFunctions.illegalArgument("type must not be empty");
                    throw null;
                }
                return mapped;
            }
            if (!(exc instanceof GetPublicKeyCredentialDomException)) {
                throw new FrameworkClassParsingException();
            }
            return new GetPublicKeyCredentialDomException(domError, str);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Only bit 2 of defaults is read: if set the start is DEFAULT, otherwise UNDISPATCHED. The
     * context is always the scope's context joined with the empty context.
     */
    public static DeferredJob async(LaunchScope scope, BinaryFunction block, int defaults) {
        StartMode start;
        if ((defaults & 2) != 0) {
            start = StartMode.DEFAULT;
        } else {
            start = StartMode.UNDISPATCHED;
        }
        ContextChain context = CommonFunctions.newCoroutineContext(scope, EmptyContext.INSTANCE);
        DeferredJob deferred;
        if (start == StartMode.LAZY) {
            deferred = new LazyDeferred(context, block);
        } else {
            deferred = new DeferredJob(context, true);
        }
        deferred.start(start, deferred, block);
        return deferred;
    }

    /**
     * Names the failing bound for the given label. Example: 7 with size 5 and label "start index"
     * gives "start index (7) must not be greater than size (5)". A negative size is passed to
     * ErrorReporter.negativeSize and null is returned.
     */
    public static String outOfBoundsMessage(int i, int i2, String str) {
        if (i < 0) {
            return StringFormat.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return StringFormat.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        ErrorReporter.negativeSize("negative size: ", 26, i2);
        return null;
    }

    public static void checkState(boolean z) {
        if (!z) {
            ErrorReporter.failState();
        }
    }

    /**
     * The template is filled with the single obj argument only when the condition is false.
     */
    public static void checkArgumentFormat(boolean z, String str, Object obj) {
        if (!z) {
            SharedFunctions.illegalArgument(StringFormat.lenientFormat(str, obj));
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an erased type parameter is unchecked, so a checked throwable passes without
        // being declared; the return type lets callers write throw and end the branch.
        throw (T) thrown;
    }

    // navigation-compose's back-stack-entry content (LocalOwnersProvider) and its SaveableStateProvider
    public static final void ScreenContent(ScreenState screenState, ScreenActions screenActions, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(233973821);
        // Example: changed 0x80 with neither argument changed gives 0x80 | 2 | 16 = 0x92, which
        // passes the 0x93 mask test, so the group is skipped when the composer allows it.
        if ((((composer.changedInstance(screenState) ? 4 : 2) | changed | (composer.changedInstance(screenActions) ? 32 : 16)) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The same screenState is provided under three locals, and the content lambda is
            // remembered under its own key so it keeps its identity across recompositions.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ProviderA.local.provides(screenState), ProviderB.local.provides(screenState), ProviderC.local.provides(screenState)}, (Function2) ComposableLambdaKt.rememberComposableLambda(1808964477, true, new Lambda5(5, screenActions, content), composer, 54), composer, 56);
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentBlock(changed, 12, screenState, screenActions, content));
        }

    }


    public static final void ViewModelHost(ScreenActions screenActions, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(832919318);
        // dirty sets 4 or 2 for screenActions and 32 or 16 for content, depending on whether each
        // instance changed, and ORs in changed.
        int dirty = (composer.changedInstance(screenActions) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object remembered = composer.rememberedValue();
            // The initializer is created once and remembered in a slot, so every recomposition
            // passes the same function to the factory builder.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new IntLambda3(2);
                composer.updateRememberedValue(remembered);
            }
            Function1 createHandle = (Function1) remembered;
            ViewModelStoreOwner storeOwner = ProviderA.current(composer);
            // Without a store owner from the local, the view model cannot be scoped, so the call
            // fails here.
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            KClass modelClass = Reflection.getOrCreateKotlinClass(HostViewModel.class);
            InitializerViewModelFactoryBuilder params = new InitializerViewModelFactoryBuilder();
            params.addInitializer(Reflection.getOrCreateKotlinClass(HostViewModel.class), createHandle);
            // Creation extras come from the owner's defaults when it supplies them and are empty
            // otherwise; the factory's single initializer creates HostViewModel.
            HostViewModel viewModel = (HostViewModel) ViewModelResolver.get(modelClass, storeOwner, params.build(),
                    storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer);
            // factory is assigned on every pass that is not skipped, replacing the one set before.
            viewModel.factory = new ViewModelFactory(screenActions);
            // Moves the screenActions bits to bits 7 to 9 and keeps the content bits at 4 to 6.
            // Example: dirty 0x14 gives 0x100 | 0x10 = 0x110.
            screenActions.content(viewModel.state, content, composer, dirty << 6 & 0x380 | dirty & 0x70);
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ViewModelHostBlock(changed, 24, screenActions, content));
        }

    }


    /**
     * Restart block for ViewModelHost; its id argument is not stored.
     */
    static final class ViewModelHostBlock implements Function2<Composer, Integer, Unit> {
        private final int changed;
        private final ScreenActions screenActions;
        private final Function2 content;

        ViewModelHostBlock(int changed, int id, ScreenActions screenActions, Function2 content) {
            this.changed = changed;
            this.screenActions = screenActions;
            this.content = content;
        }

        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            // The lowest changed bit is set before updateChangedFlags adjusts the flags for the
            // restarted call.
            ViewModelHost(screenActions, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }


    /** ScreenContent's content (id 5): ViewModelHost(screenActions, content) in the provided locals. */
    static final class Lambda5 implements Function2<Composer, Integer, Unit> {
        private final ScreenActions screenActions;
        private final Function2 content;

        /**
         * The id argument is not stored; only the two captured values are kept.
         */
        Lambda5(int id, ScreenActions screenActions, Function2 content) {
            this.screenActions = screenActions;
            this.content = content;
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // Skips when the low two bits of changed equal 2 and the composer allows skipping;
            // otherwise ViewModelHost runs with no changed bits set.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ViewModelHost(screenActions, content, composer, 0);
            }
            return Unit.INSTANCE;
        }
    }

}
