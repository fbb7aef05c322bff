/*
 * Holds the arguments for one render call. When invoked with a composer, it passes them to the
 * owner's render$runtime_release together with a changed-flags value that ChangedFlags.updateFlags
 * computes from 3073, and then returns Unit.
 */
package unnamed;

public final class RenderInvoker implements SuspendFunction2 {
   public final RenderOwner owner;
   public final RenderState state;
   public final float threshold;
   public final long timestamp;
   public final int flags;
   // unusedFlags is accepted but not stored.
   public RenderInvoker(RenderOwner owner, RenderState state, float threshold, long timestamp, int unusedFlags, int flags){
      super();
      this.owner = owner;
      this.state = state;
      this.threshold = threshold;
      this.timestamp = timestamp;
      this.flags = flags;
   }
   @Override
   public final Object invoke(Object composer, Object changed){
      changed.getClass();
      int changedValue = ChangedFlags.updateFlags(3073);
      this.owner.render$runtime_release(this.state, this.threshold, this.timestamp, ((Composer)composer), changedValue, this.flags);
      return Unit.INSTANCE;
   }
}
