/*
 * Runs one of six coroutine bodies, picked by caseIndex, over a single captured object. invoke
 * builds a fresh ContinuationTask through create and runs its invokeSuspend at once. invokeSuspend
 * here does the action on the capture itself. Cases 0, 1, 4 and the default run only for their
 * side effect and return Unit; case 7 returns a text classifier session and case 8 returns the
 * captured Result. The type of capture must match caseIndex, because every branch casts it without
 * a check.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

/**
 * The library cases that R8 merged into ContinuationTask (Startable.start, Refresher.refresh, a
 * text classifier session, an ExerciseSummaryState result reset, a Result passed through, a
 * Disposable disposed), moved here unchanged. Kept out of the build: no job reaches them.
 */
public final class ContinuationTaskLib extends SuspendLambda2 implements SuspendFunction2 {
   /**
    * Picks the branch in all three methods. Any value other than 0, 1, 4, 7 or 8 falls to the
    * Disposable branch.
    */
   public final int caseIndex;
   public final Object capture;
   /**
    * The arity of 2 matches invoke's two arguments, the input and the continuation.
    */
   public ContinuationTaskLib(Object capture, Continuation continuation, int caseIndex){
      super(2, continuation);
      this.caseIndex = caseIndex;
      this.capture = capture;
   }
   @Override
   public final Object invoke(Object input, Object continuation){
      int ciassa = this.caseIndex;
      Unit unit = Unit.INSTANCE;
      // Cases 0, 1, 4 and the default throw away what invokeSuspend returns and give Unit; only
      // cases 7 and 8 hand that result back to the caller.
      switch(ciassa) {
         case 0: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
            return unit;
         }
         case 1: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
            return unit;
         }
         case 4: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
            return unit;
         }
         case 7: {
            CoroutineScope scope = (CoroutineScope)input;
            return ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 8: {
            // This is the one case that casts the input to Result instead of CoroutineScope, so
            // passing a CoroutineScope here throws ClassCastException.
            Result result = (Result)input;
            return ((ContinuationTask)this.create((Continuation)continuation, result)).invokeSuspend(unit);
         }
         default: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
            return unit;
         }
      }
   }
   @Override
   public final Continuation create(Continuation continuation, Object input){
      int ciassa = this.caseIndex;
      Object capt = this.capture;
      switch(ciassa) {
         case 0: 
            return new ContinuationTask((Startable)capt, continuation, 0);
         case 1: 
            return new ContinuationTask((Refresher)capt, continuation, 1);
         case 4: 
            return new ContinuationTask((ExerciseSummaryState)capt, continuation, 4);
         case 7: 
            return new ContinuationTask((TextClassificationHelper)capt, continuation, 7);
         case 8: 
            return new ContinuationTask((Result)capt, continuation, 8);
         default: 
            return new ContinuationTask((Disposable)capt, continuation, 12);
      }
   }
   @Override
   public final Object invokeSuspend(Object resultValue){
      int ciassa = this.caseIndex;
      // Stays null unless case 7 creates a session, so the early exit for an unmapped ordinal
      // returns null.
      Object value = null;
      Unit unit = Unit.INSTANCE;
      Object capt = this.capture;
      switch(ciassa) {
         case 0: 
            resetValue.resetValue(resultValue);
            ((Startable)capt).start();
            return unit;
         case 1: 
            resetValue.resetValue(resultValue);
            Refresher.refresh((Refresher)capt);
            return unit;
         case 4: 
            resetValue.resetValue(resultValue);
            ((ExerciseSummaryState)capt).onResult(null);
            return unit;
         case 7: {
            resetValue.resetValue(resultValue);
            TextClassificationHelper textclassificationhelper = (TextClassificationHelper)capt;
            Context context = textclassificationhelper.context;
            TextWidgetType widgetType = textclassificationhelper.widgetType;
            TextClassificationManager textclassificationmanager = context.getSystemService(TextClassificationManager.class);
            // Only ordinal 0 maps to "edittext" and 1 to "textview". Any other widget type calls
            // Directory.fail and returns null instead of a classifier.
            int ordinal = widgetType.ordinal();
            String type;
            if(ordinal != 0) {
               if(ordinal != 1) {
                  Directory.fail();
                  return value;
               }
               type = "textview";
            } else {
               type = "edittext";
            }
            // The session is kept in the helper's classifier field as well as returned.
            TextClassifier textclassifier = textclassificationmanager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), type).build());
            value = textclassifier;
            // Stored after creation and before returning, so the helper and the caller hold the
            // same session.
            textclassificationhelper.classifier = textclassifier;
            return value;
         }
         case 8: 
            resetValue.resetValue(resultValue);
            // The captured Result is passed through unchanged.
            return (Result)capt;
         default: 
            // Disposes the capture and returns Unit; nothing else is passed back.
            resetValue.resetValue(resultValue);
            ((Disposable)capt).dispose();
            return unit;
      }
   }
}
