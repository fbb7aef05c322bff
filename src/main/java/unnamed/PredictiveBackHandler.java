/*
 * Turns back-gesture callbacks into a stream. Each gesture opens a channel and launches a
 * coroutine in scope to collect it. Progress events are forwarded into the channel, which is
 * closed on completion or cancelled on abort. onBackCancelled is the common teardown, run before
 * every new gesture and when disabling interrupts one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class PredictiveBackHandler extends BackCallback {

    public final uo0 scope;

    /**
     * True only between onBackStarted and the next press or cancel; a press without it treats any
     * open channel as stale.
     */
    public boolean backStarted;

    public CommandChannel progressChannel;

    public TickerJob collectJob;

    public StateFunction backState;

    public PredictiveBackHandler(uo0 scope, BackCallbackOwner owner) {
        super(owner);
        this.scope = scope;
        this.backState = new StateFactory(2, null, 1);
    }

    @Override
    public final void onBackProgressed(BackProgress backProgress) {
        ValueTransform channelVar = this.progressChannel;
        if (channelVar != null) {
            // Progress that arrives with no open channel is dropped.
            channelVar.convert(backProgress);
        }
    }

    @Override
    public final void onBackPressed() {
        if (this.progressChannel != null && !this.backStarted) {
            onBackCancelled();
        }
        // A press with no gesture in progress still opens a channel and collector, so the block
        // also runs for plain presses.
        if (this.progressChannel == null) {
            this.backStarted = false;
            this.progressChannel = ChannelFactory.create(-2, 4, OverflowPolicy.SUSPEND);
            CoroutineTask backBlock = new CoroutineTask(this, null, 16);
            this.collectJob = CoroutineBuilders.start(this.scope, null, null, backBlock, 3);
        }
        CommandChannel channelVar = this.progressChannel;
        if (channelVar != null) {
            // Closing rather than cancelling lets the collector see a normal end of the stream.
            channelVar.close(null);
        }
        this.backStarted = false;
    }

    @Override
    public final void onBackCancelled() {
        CommandChannel channelVar = this.progressChannel;
        if (channelVar != null) {
            channelVar.cancelWith(new CancellationException("onBack cancelled"), true);
        }
        jd2 jobVar = this.collectJob;
        if (jobVar != null) {
            jobVar.a(null);
        }
        this.progressChannel = null;
        this.collectJob = null;
        this.backStarted = false;
    }

    @Override
    public final void onBackStarted() {
        onBackCancelled();
        if (super.isEnabled()) {
            this.backStarted = true;
            this.progressChannel = ChannelFactory.create(-2, 4, OverflowPolicy.SUSPEND);
            CoroutineTask backBlock = new CoroutineTask(this, null, 16);
            this.collectJob = CoroutineBuilders.start(this.scope, null, null, backBlock, 3);
        }
    }

    public final void setEnabled(boolean z) {
        // Disabling an enabled handler may cancel the current gesture before the enabled state
        // changes.
        if (!z && super.isEnabled()) {
            jd2 jobVar = this.collectJob;
            if (jobVar != null && !jobVar.c()) {
                onBackCancelled();
            }
        }
        ((BooleanHolder) enabledHolder).set(z);
        ((BooleanListener) enabledListener).update(z);
    }
}
