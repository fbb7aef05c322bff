/*
 * Drives one node of a tree of state-based animations. It keeps the target state, the (from, to)
 * segment, play time, and running and finished flags in snapshot state, and it holds child
 * animations and nested transitions. Most operations, such as seekTo, advanceTime, finish, reset
 * and interruptWith, act on this node's animations and then recurse into every nested transition.
 * Play time lives only at the root: children read it through the parent chain, and their writes
 * are ignored. Content pushes new targets, animateTo starts a segment, and advanceTime moves
 * animations frame by frame until finish commits the target to the host.
 */
package unnamed;

import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class TransitionState {
    public final String name;
    /**
     * Target state. It starts equal to the host's current state and moves through setTargetState
     * and animateTo.
     */
    public final MutableState currentState;

    /**
     * Holds the (from, to) states of the current segment; it starts with both set to the host's
     * state.
     */
    public final MutableState segmentState;

    /**
     * Written only when this node has no parent; see setRootPlayTime and getRootPlayTime.
     */
    public final LongStateCell playTimeNanos;

    // Long.MIN_VALUE marks an unset start frame time.
    public final LongStateCell startFrameTime;
    /**
     * Set true by setTargetState when no frame has started yet, and cleared by advanceTime and
     * seekTo.
     */
    public final MutableState isFinished;
    public final SnapshotStateList animations;
    public final SnapshotStateList subTransitions;
    /**
     * Set by animateTo and read by isAnimating; while it is true, Content does not push new
     * targets.
     */
    public final MutableState isRunning;
    public final DerivedState isInProgress;
    public final TransitionHost host;
    /**
     * Null for the root transition; a non-null parent makes play-time reads go to the root and
     * play-time writes be ignored.
     */
    public final TransitionState parent;

    public TransitionState(TransitionHost transitionHost, TransitionState transitionState, String str) {
        this.host = transitionHost;
        this.parent = transitionState;
        this.name = str;
        this.currentState = SnapshotStateKt.mutableStateOf(transitionHost.getCurrentState(), SnapshotStateKt.structuralEqualityPolicy());
        this.segmentState = SnapshotStateKt.mutableStateOf(new SegmentPair(transitionHost.getCurrentState(), transitionHost.getCurrentState()), SnapshotStateKt.structuralEqualityPolicy());
        this.playTimeNanos = SnapshotLongStateKt.mutableLongStateOf(0L);
        this.startFrameTime = SnapshotLongStateKt.mutableLongStateOf(Long.MIN_VALUE);
        this.isFinished = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.animations = new SnapshotStateList();
        this.subTransitions = new SnapshotStateList();
        this.isRunning = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.isInProgress = SnapshotStateKt.derivedStateOf(new TransitionLambda(this, 1));
        // Registration happens last, so the host only sees this instance with every field
        // assigned.
        transitionHost.registerTransition(this);
    }

    public final void Content(final Object obj, Composer composer, final int i) {
        int i2;
        composer.startRestartGroup(-1493585151);
        // Change bits follow the Compose convention: bits 1–2 describe obj and bits 4–5 describe
        // this. When the caller gave no answer, the composer compares the value: 4 or 0x20 marks a
        // change, and 2 or 16 marks no change. Bit 8 selects instance comparison for obj.
        if((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer.changed(obj) : composer.changedInstance(obj)) ? 4 : 2) | i;
        }
        else {
            i2 = i;
        }
        if((i & 0x30) == 0) {
            i2 |= composer.changed(this) ? 0x20 : 16;
        }
        // The body may be skipped only when both parameters are known to be unchanged (mask 18)
        // and bit 0 does not force a run.
        if(composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // A running transition keeps its current target; a new target from obj is applied only
            // when isAnimating is false.
            if(!this.isAnimating()) {
                composer.startReplaceGroup(466062241);
                this.setTargetState(obj);
                int i3 = i2 & 0x70;
                // i3 == 32 means this changed, which forces the remembered derived state to be
                // rebuilt for the new instance.
                boolean changed = i3 == 32;
                Object objectValue = composer.rememberedValue();
                SingletonObject empty1 = ComposerCompanion.Empty;
                // ComposerCompanion.Empty marks a slot with nothing remembered yet, so the value
                // is created on the first composition.
                if(changed || objectValue == empty1) {
                    objectValue = SnapshotStateKt.derivedStateOf(new TransitionLambda(this, 0));
                    composer.updateRememberedValue(objectValue);
                }
                if(((Boolean)((State)objectValue).getValue()).booleanValue()) {
                    composer.startReplaceGroup(466470356);
                    Object state = composer.rememberedValue();
                    if(state == empty1) {
                        state = EffectsKt.rememberScope(composer);
                        composer.updateRememberedValue(state);
                    }
                    RememberedCoroutineScope coroutineScope = (RememberedCoroutineScope)state;
                    // The effect block is rebuilt when the remembered scope or this instance
                    // changes, so it does not keep an outdated transition.
                    boolean z = composer.changedInstance(coroutineScope) | i3 == 32;
                    Object state1 = composer.rememberedValue();
                    if(z || state1 == empty1) {
                        state1 = new EffectBlock(29, coroutineScope, this);
                        composer.updateRememberedValue(state1);
                    }
                    EffectsKt.runEffect(coroutineScope, this, ((TickerStep)state1), composer);
                    composer.end(false);
                }
                else {
                    // Each branch opens its own replace group with a distinct key, so the slot
                    // table stays consistent when the chosen branch changes between compositions.
                    composer.startReplaceGroup(467712929);
                    composer.end(false);
                }
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(467722849);
                composer.end(false);
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        RestartScope end = composer.endRestartGroup();
        // A null restart scope means nothing read here needs recomposition. Otherwise the block
        // captures i, this and obj to rerun Content with the same arguments.
        if(end == null) {
            return;
        }
        end.block = new UpdateBlock(i, 13, this, obj);
    }

    /**
     * Returns the largest playTime among this node's animations and, recursively, its nested
     * transitions, or 0 when both lists are empty. For example, with play times of 300 ms and 500
     * ms and a child reporting 700 ms, the result is 700 ms in nanoseconds.
     */
    public final long getDurationNanos() {
        SnapshotStateList animations2 = this.animations;
        int size = animations2.size();
        long v = 0L;
        for(int index = 0; index < size; ++index) {
            v = Math.max(v, ((TransitionAnimation)animations2.get(index)).playTime.getLongValue());
        }
        SnapshotStateList subTransitions3 = this.subTransitions;
        int size2 = subTransitions3.size();
        long v2 = v;
        for(int index2 = 0; index2 < size2; ++index2) {
            v2 = Math.max(v2, ((TransitionState)subTransitions3.get(index2)).getDurationNanos());
        }
        return v2;
    }

    /**
     * Clears interruption, pending target and forced snap on every animation in the tree.
     */
    public final void reset() {
        SnapshotStateList animations2 = this.animations;
        int size = animations2.size();
        for(int index = 0; index < size; ++index) {
            TransitionAnimation animation = (TransitionAnimation)animations2.get(index);
            animation.interruption = null;
            animation.pendingTarget = null;
            animation.forceSnap = false;
        }
        SnapshotStateList subTransitions3 = this.subTransitions;
        int size2 = subTransitions3.size();
        for(int index2 = 0; index2 < size2; ++index2) {
            ((TransitionState)subTransitions3.get(index2)).reset();
        }
    }

    /**
     * Returns true as soon as any animation here or in any nested transition still has a pending
     * target; the search stops at the first one found.
     */
    public final boolean hasPendingAnimations() {
        SnapshotStateList animations2 = this.animations;
        int size = animations2.size();
        for(int index = 0; index < size; ++index) {
            if(((TransitionAnimation)animations2.get(index)).pendingTarget != null) {
                return true;
            }
        }
        SnapshotStateList subTransitions3 = this.subTransitions;
        int size2 = subTransitions3.size();
        for(int index2 = 0; index2 < size2; ++index2) {
            if(((TransitionState)subTransitions3.get(index2)).hasPendingAnimations()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks up the parent chain, so every node reports the root's play time; setRootPlayTime never
     * writes a child's own playTimeNanos.
     */
    public final long getRootPlayTime() {
        TransitionState transitionState = this.parent;
        if(transitionState != null) {
            return transitionState.getRootPlayTime();
        }
        return this.playTimeNanos.getLongValue();
    }

    public final SegmentValue getSegment() {
        MutableState state = this.segmentState;
        return (SegmentValue)((MutableStateImpl)state).getValue();
    }

    public final Object getCurrentState() {
        MutableState state = this.currentState;
        return ((MutableStateImpl)state).getValue();
    }

    public final boolean isAnimating() {
        MutableState state = this.isRunning;
        return ((Boolean)((MutableStateImpl)state).getValue()).booleanValue();
    }

    /**
     * Moves each unfinished animation to time v, or to its motion's full duration when z is true.
     * It recurses into nested transitions that have not reached their host's state, and calls
     * finish once every animation is finished and every child matches its host.
     */
    public final void advanceTime(long v, boolean z) {
        LongStateCell longStateCell = this.startFrameTime;
        // The first frame after a reset records v as the start time; later frames only raise the
        // host's running flag again if it was lowered.
        if(longStateCell.getLongValue() == Long.MIN_VALUE) {
            longStateCell.setLongValue(v);
            MutableStateImpl state = (MutableStateImpl)this.host.runningState;
            Boolean boolean_ = true;
            state.setValue(boolean_);
        }
        else {
            if(!((Boolean)((MutableStateImpl)this.host.runningState).getValue()).booleanValue()) {
                MutableStateImpl state1 = (MutableStateImpl)this.host.runningState;
                Boolean boolean_ = true;
                state1.setValue(boolean_);
            }
        }
        MutableState state2 = this.isFinished;
        ((MutableStateImpl)state2).setValue(Boolean.FALSE);
        boolean z1 = true;
        SnapshotStateList animations3 = this.animations;
        int size = animations3.size();
        for(int index = 0; index < size; ++index) {
            TransitionAnimation animation = (TransitionAnimation)animations3.get(index);
            MutableState state3 = animation.finished;
            if(!((Boolean)((MutableStateImpl)state3).getValue()).booleanValue()) {
                long time;
                if(z) {
                    time = animation.getMotion().durationNanos();
                }
                else {
                    time = v;
                }
                // The value and the velocity at that time are stored together, so interruptWith
                // can later capture both.
                animation.applyValue(animation.getMotion().valueAt(time));
                animation.segmentValue = animation.getMotion().velocityAt(time);
                if(animation.getMotion().isDone(time)) {
                    ((MutableStateImpl)state3).setValue(Boolean.TRUE);
                }
            }
            if(!((Boolean)((MutableStateImpl)state3).getValue()).booleanValue()) {
                z1 = false;
            }
        }
        SnapshotStateList subTransitions3 = this.subTransitions;
        int size2 = subTransitions3.size();
        for(int index2 = 0; index2 < size2; ++index2) {
            TransitionState transitionState = (TransitionState)subTransitions3.get(index2);
            MutableState state4 = transitionState.currentState;
            TransitionHost transitionHost = transitionState.host;
            // A nested transition is advanced only while its target differs from its host's state.
            // It is checked again afterwards, because its own finish can make the two match.
            if(!Intrinsics.areEqual(((MutableStateImpl)state4).getValue(), transitionHost.getCurrentState())) {
                transitionState.advanceTime(v, z);
            }
            if(!Intrinsics.areEqual(((MutableStateImpl)transitionState.currentState).getValue(), transitionHost.getCurrentState())) {
                z1 = false;
            }
        }
        if(z1) {
            this.finish();
        }
    }

    /**
     * The start time returns to the sentinel so the next advanceTime starts a fresh clock. A
     * mutable host takes the target as its current state, root play time returns to 0, the host
     * stops running, and every nested transition finishes too.
     */
    public final void finish() {
        LongStateCell longStateCell = this.startFrameTime;
        longStateCell.setLongValue(Long.MIN_VALUE);
        TransitionHost transitionHost = this.host;
        if(transitionHost instanceof MutableTransitionHost) {
            ((MutableTransitionHost)transitionHost).setCurrentState(((MutableStateImpl)this.currentState).getValue());
        }
        this.setRootPlayTime(0L);
        ((MutableStateImpl)transitionHost.runningState).setValue(Boolean.FALSE);
        SnapshotStateList subTransitions3 = this.subTransitions;
        int size = subTransitions3.size();
        for(int index = 0; index < size; ++index) {
            ((TransitionState)subTransitions3.get(index)).finish();
        }
    }

    public final void seekToFraction(float f) {
        SnapshotStateList animations2 = this.animations;
        int size = animations2.size();
        for(int index = 0; index < size; ++index) {
            TransitionAnimation action2 = (TransitionAnimation)animations2.get(index);
            // -4 and -5 are treated as snap requests; any other value is stored as the animation's
            // speed.
            if(f != -4f && f != -5f) {
                action2.speed.setFloatValue(f);
            }
            else {
                // An active interruption is undone first: the motion's start is restored and the
                // pending target dropped, so advanceInterruptions skips this animation afterwards.
                InterruptionState interruptionState = action2.interruption;
                if(interruptionState != null) {
                    action2.getMotion().setStartValue(interruptionState.startValue);
                    action2.pendingTarget = null;
                    action2.interruption = null;
                }
                // For -4 the motion's end value is used and for -5 its start value. With both ends
                // set to that value and playTime set to the full duration, the motion has nothing
                // left to play.
                Object endValue = f == -4f ? action2.getMotion().endValue : action2.getMotion().startValue;
                action2.getMotion().setStartValue(endValue);
                action2.getMotion().setEndValue(endValue);
                action2.applyValue(endValue);
                long durationNanos = action2.getMotion().durationNanos();
                action2.playTime.setLongValue(durationNanos);
            }
        }
        SnapshotStateList subTransitions3 = this.subTransitions;
        int size2 = subTransitions3.size();
        for(int index2 = 0; index2 < size2; ++index2) {
            ((TransitionState)subTransitions3.get(index2)).seekToFraction(f);
        }
    }

    public final void animateTo(Object obj, Object obj2) {
        LongStateCell longStateCell = this.startFrameTime;
        // The start time and the host's running flag are reset first, so the next advanceTime or
        // seekTo treats its time as the start of this segment.
        longStateCell.setLongValue(Long.MIN_VALUE);
        TransitionHost transitionHost = this.host;
        ((MutableStateImpl)transitionHost.runningState).setValue(Boolean.FALSE);
        // A repeat call while already running with the same from and to changes nothing. Otherwise
        // the host, the target, the running flag and the segment are all updated.
        if(!this.isAnimating() || !Intrinsics.areEqual(transitionHost.getCurrentState(), obj) || !Intrinsics.areEqual(((MutableStateImpl)this.currentState).getValue(), obj2)) {
            if(!Intrinsics.areEqual(transitionHost.getCurrentState(), obj) && transitionHost instanceof MutableTransitionHost) {
                ((MutableTransitionHost)transitionHost).setCurrentState(obj);
            }
            ((MutableStateImpl)this.currentState).setValue(obj2);
            ((MutableStateImpl)this.isRunning).setValue(Boolean.TRUE);
            SegmentPair segmentValue = new SegmentPair(obj, obj2);
            ((MutableStateImpl)this.segmentState).setValue(segmentValue);
        }
        SnapshotStateList subTransitions3 = this.subTransitions;
        int size = subTransitions3.size();
        for(int index = 0; index < size; ++index) {
            TransitionState transitionState = (TransitionState)subTransitions3.get(index);
            // Running nested transitions restart with their own current pair, so their clocks are
            // reset along with this one.
            if(transitionState.isAnimating()) {
                Object currentState = transitionState.host.getCurrentState();
                Object value = ((MutableStateImpl)transitionState.currentState).getValue();
                transitionState.animateTo(currentState, value);
            }
        }
        SnapshotStateList animations2 = this.animations;
        int size2 = animations2.size();
        // Every animation rewinds to time 0 for the new segment.
        for(int index2 = 0; index2 < size2; ++index2) {
            ((TransitionAnimation)animations2.get(index2)).seekTo(0L);
        }
    }

    /**
     * Only the first seek after a reset records v as the start time. Root play time becomes v, and
     * the animations and any nested transition not yet at its host's state all seek to v.
     */
    public final void seekTo(long v) {
        LongStateCell longStateCell = this.startFrameTime;
        if(longStateCell.getLongValue() == Long.MIN_VALUE) {
            longStateCell.setLongValue(v);
        }
        this.setRootPlayTime(v);
        MutableState state = this.isFinished;
        ((MutableStateImpl)state).setValue(Boolean.FALSE);
        SnapshotStateList animations2 = this.animations;
        int size = animations2.size();
        for(int index = 0; index < size; ++index) {
            ((TransitionAnimation)animations2.get(index)).seekTo(v);
        }
        SnapshotStateList subTransitions3 = this.subTransitions;
        int size2 = subTransitions3.size();
        for(int index2 = 0; index2 < size2; ++index2) {
            TransitionState transitionState = (TransitionState)subTransitions3.get(index2);
            if(!Intrinsics.areEqual(((MutableStateImpl)transitionState.currentState).getValue(), transitionState.host.getCurrentState())) {
                transitionState.seekTo(v);
            }
        }
    }

    /**
     * Freezes each animation where it stands. An animation whose motion has different start and
     * end values keeps that motion as its interruption, together with pendingTarget. Every
     * animation then gets a new interruption value that starts and ends at its current value with
     * its current velocity. playTime is set to the full duration, and forceSnap is raised.
     */
    public final void interruptWith(PendingTarget pendingTarget) {
        SnapshotStateList animations2 = this.animations;
        int size = animations2.size();
        for(int index = 0; index < size; ++index) {
            TransitionAnimation action2 = (TransitionAnimation)animations2.get(index);
            MutableState state = action2.startValue;
            if(!Intrinsics.areEqual(action2.getMotion().startValue, action2.getMotion().endValue)) {
                action2.interruption = action2.getMotion();
                action2.pendingTarget = pendingTarget;
            }
            InterruptionState interruptionState = new InterruptionState(action2.spec, action2.typeConverter, ((MutableStateImpl)state).getValue(), ((MutableStateImpl)state).getValue(), action2.segmentValue.copy());
            ((MutableStateImpl)action2.interruptionValue).setValue(interruptionState);
            long targetValueChange = action2.getMotion().durationNanos();
            action2.playTime.setLongValue(targetValueChange);
            action2.forceSnap = true;
        }
        SnapshotStateList subTransitions3 = this.subTransitions;
        int size2 = subTransitions3.size();
        for(int index2 = 0; index2 < size2; ++index2) {
            ((TransitionState)subTransitions3.get(index2)).interruptWith(pendingTarget);
        }
    }

    /**
     * Writes from children are ignored, matching getRootPlayTime, so only the root holds play
     * time.
     */
    public final void setRootPlayTime(long v) {
        if(this.parent == null) {
            this.playTimeNanos.setLongValue(v);
        }
    }

    public final void advanceInterruptions() {
        SnapshotStateList animations2 = this.animations;
        int size = animations2.size();
        for(int index = 0; index < size; ++index) {
            TransitionAnimation action2 = (TransitionAnimation)animations2.get(index);
            PendingTarget pendingTarget = action2.pendingTarget;
            if(pendingTarget != null) {
                InterruptionState interruptionState = action2.interruption;
                if(interruptionState != null) {
                    // Play time into the interrupted motion is totalNanos times fraction, rounded.
                    // For example, totalNanos 400,000,000 and fraction 0.25 give 100,000,000.
                    long action = Util.round((double)pendingTarget.totalNanos * pendingTarget.fraction);
                    Object animation = interruptionState.valueAt(action);
                    // With forceSnap set, the end value also moves to the sampled value, so start
                    // and end coincide.
                    if(action2.forceSnap) {
                        action2.getMotion().setEndValue(animation);
                    }
                    action2.getMotion().setStartValue(animation);
                    long durationNanos = action2.getMotion().durationNanos();
                    action2.playTime.setLongValue(durationNanos);
                    // -2 is the speed setTargetState assigns. With that speed, or with a forced
                    // snap, the sampled value is applied directly; otherwise the animation seeks
                    // to the resume spec's current value.
                    if(!(action2.speed.getFloatValue() == -2f) && !action2.forceSnap) {
                        action2.seekTo(action2.resumeSpec.currentValue());
                    }
                    else {
                        action2.applyValue(animation);
                    }
                    // Once the sampled time reaches totalNanos the interruption is over and both
                    // fields clear. Before that, complete is lowered on the pending target.
                    if(action >= pendingTarget.totalNanos) {
                        action2.pendingTarget = null;
                        action2.interruption = null;
                    }
                    else {
                        pendingTarget.complete = false;
                    }
                }
            }
        }
        SnapshotStateList subTransitions3 = this.subTransitions;
        int size2 = subTransitions3.size();
        for(int index2 = 0; index2 < size2; ++index2) {
            ((TransitionState)subTransitions3.get(index2)).advanceInterruptions();
        }
    }

    /**
     * Does nothing when obj is already the target.
     */
    public final void setTargetState(Object obj) {
        MutableState state = this.currentState;
        if(!Intrinsics.areEqual(((MutableStateImpl)state).getValue(), obj)) {
            // The segment runs from the old target to obj. The host is first synced to the old
            // target, so the segment starts where the last one was heading.
            SegmentPair segmentValue = new SegmentPair(((MutableStateImpl)state).getValue(), obj);
            ((MutableStateImpl)this.segmentState).setValue(segmentValue);
            TransitionHost transitionHost = this.host;
            if(!Intrinsics.areEqual(transitionHost.getCurrentState(), ((MutableStateImpl)state).getValue())) {
                transitionHost.setCurrentState(((MutableStateImpl)state).getValue());
            }
            ((MutableStateImpl)state).setValue(obj);
            // If no frame has started since the last reset, the transition is marked finished at
            // once.
            if(this.startFrameTime.getLongValue() == Long.MIN_VALUE) {
                ((MutableStateImpl)this.isFinished).setValue(Boolean.TRUE);
            }
            SnapshotStateList animations3 = this.animations;
            int size = animations3.size();
            // Every animation gets speed -2, which advanceInterruptions checks before applying
            // sampled values directly.
            for(int index = 0; index < size; ++index) {
                ((TransitionAnimation)animations3.get(index)).speed.setFloatValue(-2f);
            }
        }
    }

    @Override
    public String toString() {
        String string = "Transition animation values: ";
        SnapshotStateList animations2 = this.animations;
        int size = animations2.size();
        for(int index = 0; index < size; ++index) {
            // Each animation is followed by a comma and a space, the last one included.
            string = string + ((TransitionAnimation)animations2.get(index)) + ", ";
        }
        return string;
    }
}
