package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import org.lannodex.commons.metrics.Metrics$Category;
import org.lannodex.planktimer.system.sync.fgService.SyncService;

/**
 * One suspend lambda class serves thirteen bodies, chosen by caseIndex. The type held in capture
 * must match the index, and create and invokeSuspend must keep the same mapping. Any index outside
 * 0 to 11 holds a Disposable.
 */
public final class ContinuationTask extends SuspendLambda2 implements SuspendFunction2 {
   public final int caseIndex;
   public final Object capture;
   public ContinuationTask(Object capture, Continuation continuation, int caseIndex){
      super(2, continuation);
      this.caseIndex = caseIndex;
      this.capture = capture;
   }
   @Override
   public final Object invoke(Object input, Object continuation){
      int ciassa = this.caseIndex;
      Unit unit = Unit.INSTANCE;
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
         case 2: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
            return unit;
         }
         case 3: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
            return unit;
         }
         case 4: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
            return unit;
         }
         case 5: {
            Boolean flag = (Boolean)input;
            ((ContinuationTask)this.create((Continuation)continuation, flag)).invokeSuspend(unit);
            return unit;
         }
         case 6: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
            return unit;
         }
         case 7: {
            CoroutineScope scope = (CoroutineScope)input;
            return ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 8: {
            Result result = (Result)input;
            return ((ContinuationTask)this.create((Continuation)continuation, result)).invokeSuspend(unit);
         }
         case 9: {
            Unit value = (Unit)input;
            ((ContinuationTask)this.create((Continuation)continuation, value)).invokeSuspend(unit);
            return unit;
         }
         case 10: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
            return unit;
         }
         case 11: {
            CoroutineScope scope = (CoroutineScope)input;
            return ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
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
         case 2: 
            return new ContinuationTask((DrawerViewModel)capt, continuation, 2);
         case 3: 
            return new ContinuationTask((ExerciseEvent)capt, continuation, 3);
         case 4: 
            return new ContinuationTask((ExerciseSummaryState)capt, continuation, 4);
         case 5: 
            return new ContinuationTask((ExerciseStatsViewModel)capt, continuation, 5);
         case 6: 
            return new ContinuationTask((String)capt, continuation, 6);
         case 7: 
            return new ContinuationTask((TextClassificationHelper)capt, continuation, 7);
         case 8: 
            return new ContinuationTask((Result)capt, continuation, 8);
         case 9: 
            return new ContinuationTask((SyncScheduler)capt, continuation, 9);
         case 10: 
            return new ContinuationTask((SyncService)capt, continuation, 10);
         case 11: 
            return new ContinuationTask((ApiService)capt, continuation, 11);
         default: 
            return new ContinuationTask((Disposable)capt, continuation, 12);
      }
   }
   @Override
   public final Object invokeSuspend(Object resultValue){
      int ciassa = this.caseIndex;
      UUID uuid = null;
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
         case 2: {
            resetValue.resetValue(resultValue);
            DrawerViewModel drawerviewmodel = (DrawerViewModel)capt;
            AuthManager authmanager = drawerviewmodel.authManager;
            // authManager and its authState may each be null. In that case nothing is collected
            // and Unit is still returned.
            if(authmanager != null) {
               DeviceDataViewModel stateFlow = authmanager.authState;
               if(stateFlow != null) {
                  DrawerFlowCollector wrapper = new DrawerFlowCollector(drawerviewmodel, null, 3);
                  FlowScopes.collectIn(new CollectFlowWrapper(stateFlow, wrapper, 1), ScopeProvider.scopeOf(drawerviewmodel));
               }
            }
            return unit;
         }
         case 3: 
            resetValue.resetValue(resultValue);
            // The screen name is the prefix joined to the id, so id 7 logs "ExerciseFinished_7".
            App.instance.getMetrics().logScreenView("ExerciseFinished_" + ((ExerciseEvent)capt).exerciseId);
            return unit;
         case 4: 
            resetValue.resetValue(resultValue);
            ((ExerciseSummaryState)capt).onResult(null);
            return unit;
         case 5: {
            resetValue.resetValue(resultValue);
            ExerciseStatsViewModel exercisestatsviewmodel = (ExerciseStatsViewModel)capt;
            // The stats load is started in a new coroutine in the view model's scope, so this body
            // returns without waiting for it.
            CoroutineLauncher.launch(ScopeProvider.scopeOf(exercisestatsviewmodel), null, null, new StatsLoadTask(exercisestatsviewmodel, null), 3);
            return unit;
         }
         case 6: {
            resetValue.resetValue(resultValue);
            Analytils analytils = App.instance.getMetrics();
            Metrics$Category category = Metrics$Category.USER;
            Map map = Collections.singletonMap("surface", (String)capt);
            analytils.logMap(category, "Login_Dialog_Shown", map);
            return unit;
         }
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
            textclassificationhelper.classifier = textclassifier;
            return value;
         }
         case 8: 
            resetValue.resetValue(resultValue);
            // The captured Result is passed through unchanged.
            return (Result)capt;
         case 9: 
            resetValue.resetValue(resultValue);
            Log.d("SyncOrchestrator", "DB write triggering sync");
            SyncScheduler.schedule((SyncScheduler)capt, 3);
            return unit;
         case 10: {
            SyncService syncservice = (SyncService)capt;
            resetValue.resetValue(resultValue);
            Mutex mutex = SyncLock.mutex;
            // Another sync holds the lock: report it and stop the service.
            if(!SyncLock.mutex.isLocked()) {
               int progress = SyncService.INITIAL_PROGRESS;
               Object obj = syncservice.getSystemService("notification");
               ((NotificationManager)obj).notify(42, syncservice.buildProgressNotification(100, "Another sync running"));
               // A flag of 1 is STOP_FOREGROUND_REMOVE, so the foreground notification is removed
               // before the service stops.
               syncservice.stopForeground(1);
               syncservice.stopSelf();
               return unit;
            }
            try {
               int progress = SyncService.INITIAL_PROGRESS;
               throw null;
            } catch(Throwable error) {
               try {
                  int progress = SyncService.INITIAL_PROGRESS;
                  throw null;
               } finally {
                  // The mutex is unlocked however the inner block exits.
                  SyncLock.mutex.unlock(null);
               }
            }
         }
         case 11: {
            resetValue.resetValue(resultValue);
            ApiService apiservice = (ApiService)capt;
            AppComponents appcomponents = App.instance;
            AuthStore serviceImpl = (AuthStore)apiservice.authStore;
            String s = serviceImpl.getAuthToken();
            SharedPreferences sharedpreferences = serviceImpl.prefs;
            RefreshResult refreshResult;
            // With no stored token, no request is made and the result is RefreshNoToken.
            if(s == null) {
               appcomponents.analytics().logSimple(Metrics$Category.API, "Auth_TokenRefresh_NoToken");
               refreshResult = RefreshNoToken.INSTANCE;
            } else {
               ApiResponse response;
               try {
                  response = ((AuthApi)apiservice.authApi).refreshToken(new RefreshTokenBody(s)).execute();
               } catch(Exception exception) {
                  AuthLog.reportTokenRefreshError(exception);
                  return new RefreshUnknown(exception);
               }
               RawResponse rawResponse = response.response;
               // 401 is checked before success and maps to RefreshExpired. Any other unsuccessful
               // code falls through to RefreshUnknown(null).
               if(rawResponse.code == 401) {
                  appcomponents.analytics().logSimple(Metrics$Category.API, "Auth_TokenRefresh_Expired");
                  refreshResult = RefreshExpired.INSTANCE;
               } else if(rawResponse.successful) {
                  AuthResponse credentialsResponse = (AuthResponse)response.body;
                  // A successful response with no body counts as an unknown failure.
                  if(credentialsResponse == null) {
                     AuthLog.reportTokenRefreshError(null);
                     refreshResult = new RefreshUnknown(null);
                  } else {
                     // Persist the refreshed credentials.
                     String accessToken = credentialsResponse.accessToken;
                     SharedPreferences.Editor editor = sharedpreferences.edit();
                     // A null access token removes "authToken" rather than storing null. The
                     // refresh token is overwritten only when the response has one, otherwise the
                     // old value stays.
                     if(accessToken == null) {
                        editor.remove("authToken");
                     } else {
                        editor.putString("authToken", accessToken);
                     }
                     // Each editor is committed with its own apply, and apply writes to disk
                     // asynchronously.
                     editor.apply();
                     String refreshToken = credentialsResponse.refreshToken;
                     if(refreshToken != null) {
                        SharedPreferences.Editor refreshEditor = sharedpreferences.edit();
                        refreshEditor.putString("refreshToken", refreshToken);
                        refreshEditor.apply();
                     }
                     String userIdText = credentialsResponse.userId;
                     // A userId that is not a valid UUID leaves the stored "userId" unchanged, and
                     // the refresh still counts as a success.
                     try {
                        uuid = UUID.fromString(userIdText);
                        value = uuid;
                     } catch(IllegalArgumentException ignored) {
                     }
                     if(value != null) {
                        SharedPreferences.Editor userEditor = sharedpreferences.edit();
                        // The canonical lower-case form is stored, so
                        // "123E4567-E89B-12D3-A456-426614174000" is saved as
                        // "123e4567-e89b-12d3-a456-426614174000".
                        userEditor.putString("userId", uuid.toString());
                        userEditor.apply();
                     }
                     appcomponents.analytics().logSimple(Metrics$Category.API, "Auth_TokenRefresh_Success");
                     // The access token carried here may be null.
                     refreshResult = new RefreshSuccess(accessToken);
                  }
               } else {
                  AuthLog.reportTokenRefreshError(null);
                  refreshResult = new RefreshUnknown(null);
               }
            }
            return refreshResult;
         }
         default: 
            resetValue.resetValue(resultValue);
            ((Disposable)capt).dispose();
            return unit;
      }
   }
}
