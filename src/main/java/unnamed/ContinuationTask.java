/*
 * Runs one of seven small coroutine bodies, picked by caseIndex, each over a single captured
 * object. The bodies observe auth state for the drawer, log a screen view or a login-dialog
 * metric, start a stats load, schedule a sync, run a foreground sync under a shared mutex, or
 * refresh the auth token. invoke copies the task through create and then runs invokeSuspend on the
 * copy. Every case but 11 discards the body's value and returns Unit; case 11 hands back the
 * RefreshResult.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import retrofit2.Response;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.system.sync.fgService.SyncService;

public final class ContinuationTask extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects the case in invoke, create and invokeSuspend. All three switches must cover the same
    * values, because an index that is missing from any one of them throws IllegalArgumentException
    * there.
    */
   public final int caseIndex;
   /**
    * The one object the body works on. Its type depends on caseIndex: for example a SyncService
    * for case 10, the login surface String for case 6, or an ApiService for case 11.
    */
   public final Object capture;
   public ContinuationTask(Object capture, Continuation continuation, int caseIndex){
      // Arity 2 matches the Function2 shape of invoke, a receiver value plus a continuation.
      super(2, continuation);
      this.caseIndex = caseIndex;
      this.capture = capture;
   }
   @Override
   public final Object invoke(Object input, Object continuation){
      // The cast in each case only checks the input's type, and a mismatch throws
      // ClassCastException. The copy built by create takes its state from capture alone, so the
      // input value itself is not kept.
      int ciassa = this.caseIndex;
      Unit unit = Unit.INSTANCE;
      switch(ciassa) {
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
            // Unlike the other cases, this returns the body's value, which is the RefreshResult,
            // so the caller receives the outcome of the refresh.
            return ((ContinuationTask)this.create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         default:
            // The library cases are in ContinuationTaskLib, out of the build.
            throw new IllegalArgumentException("ContinuationTask: no app case " + ciassa);
      }
   }
   @Override
   public final Continuation create(Object value, Continuation completion){
      // Swaps the arguments into the two-argument overload below, so both create entry points
      // share one switch.
      return create(completion, value);
   }
   /**
    * Copies this task with the same capture and case, casting capture to that case's type. A
    * capture of the wrong type fails here, before any body runs.
    */
   public final Continuation create(Continuation continuation, Object input){
      int ciassa = this.caseIndex;
      Object capt = this.capture;
      switch(ciassa) {
         case 2: 
            return new ContinuationTask((DrawerViewModel)capt, continuation, 2);
         case 3: 
            return new ContinuationTask((ExerciseFinished)capt, continuation, 3);
         case 5: 
            return new ContinuationTask((ExerciseReportViewModel)capt, continuation, 5);
         case 6: 
            return new ContinuationTask((String)capt, continuation, 6);
         case 9: 
            return new ContinuationTask((SyncScheduler)capt, continuation, 9);
         case 10: 
            return new ContinuationTask((SyncService)capt, continuation, 10);
         case 11: 
            return new ContinuationTask((ApiService)capt, continuation, 11);
         default:
            throw new IllegalArgumentException("ContinuationTask: no app case " + ciassa);
      }
   }
   @Override
   public final Object invokeSuspend(Object resultValue){
      int ciassa = this.caseIndex;
      // Used only by case 11. value stays null unless the user id parses as a UUID.
      UUID uuid = null;
      Object value = null;
      Unit unit = Unit.INSTANCE;
      Object capt = this.capture;
      switch(ciassa) {
         case 2: {
            ResultKt.throwOnFailure(resultValue);
            DrawerViewModel drawerviewmodel = (DrawerViewModel)capt;
            AuthManager authmanager = drawerviewmodel.authManager;
            // With no auth manager, or no auth-state flow, nothing is collected and the body just
            // returns.
            if(authmanager != null) {
               StateFlow stateFlow = authmanager.getAuthState();
               if(stateFlow != null) {
                  ExerciseCollector wrapper = new ExerciseCollector(drawerviewmodel, null, 3);
                  // launchIn starts the collection in the view model's scope, which the lifecycle
                  // library cancels when the view model is cleared. The body returns without
                  // waiting.
                  FlowKt.launchIn(FlowKt.onEach(stateFlow, wrapper), ViewModelKt.getViewModelScope(drawerviewmodel));
               }
            }
            return unit;
         }
         case 3: 
            ResultKt.throwOnFailure(resultValue);
            // The screen name is the prefix plus the event id, so an event id of 7 logs
            // "ExerciseFinished_7".
            App.instance.getMetrics().logScreenView("ExerciseFinished_" + ((ExerciseFinished)capt).getEventId());
            return unit;
         case 5: {
            ResultKt.throwOnFailure(resultValue);
            ExerciseReportViewModel exercisestatsviewmodel = (ExerciseReportViewModel)capt;
            // The stats load runs as its own coroutine in the view model's scope, so this body
            // returns at once.
            BuildersKt.launch(ViewModelKt.getViewModelScope(exercisestatsviewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatsLoadTask(exercisestatsviewmodel, null));
            return unit;
         }
         case 6: {
            ResultKt.throwOnFailure(resultValue);
            Analytics analytics = App.instance.getMetrics();
            Metrics.Category category = Metrics.Category.USER;
            // A one-entry map that tags the event with the surface string captured at creation.
            Map map = Collections.singletonMap("surface", (String)capt);
            analytics.logMap(category, "Login_Dialog_Shown", map);
            return unit;
         }
         case 9: 
            ResultKt.throwOnFailure(resultValue);
            Log.d("SyncOrchestrator", "DB write triggering sync");
            // Passes the scheduler and the value 3 to the static schedule method. The log line
            // above it runs on every trigger.
            SyncScheduler.schedule((SyncScheduler)capt, 3);
            return unit;
         case 10: {
            SyncService syncservice = (SyncService)capt;
            ResultKt.throwOnFailure(resultValue);
            // Another sync holds the lock: report it and stop the service.
            if(!SyncLock.mutex.tryLock(null)) {
               ((NotificationManager) syncservice.getSystemService(Context.NOTIFICATION_SERVICE)).notify(42, syncservice.buildProgressNotification(100, "Another sync running"));
               syncservice.stopForeground(Service.STOP_FOREGROUND_REMOVE);
               syncservice.stopSelf();
               return unit;
            }
            try {
               // runSync is called while this coroutine holds the mutex, so no second run can
               // start until the finally block unlocks it.
               syncservice.runSync();
            } catch(Throwable error) {
               // A failed run is reported in the log; the next trigger starts a new one.
               Log.w("SyncService", "Sync failed", error);
            } finally {
               // The mutex is unlocked however the sync exits, and the service stops.
               SyncLock.mutex.unlock(null);
               syncservice.stopForeground(Service.STOP_FOREGROUND_REMOVE);
               syncservice.stopSelf();
            }
            return unit;
         }
         case 11: {
            ResultKt.throwOnFailure(resultValue);
            ApiService apiservice = (ApiService)capt;
            App appcomponents = App.instance;
            AuthStore authStore = apiservice.authStore;
            // A null refresh token short-circuits to RefreshNoToken with no network call.
            String s = authStore.refreshToken();
            SharedPreferences sharedpreferences = authStore.prefs;
            RefreshResult refreshResult;
            if(s == null) {
               appcomponents.getMetrics().logSimple(Metrics.Category.API, "Auth_TokenRefresh_NoToken");
               refreshResult = RefreshNoToken.INSTANCE;
            } else {
               Response<AuthResponse> response;
               try {
                  // execute() is a blocking Retrofit call on the coroutine's current thread. If it
                  // throws, the error is reported and RefreshUnknown is returned straight away,
                  // with no metric logged.
                  response = apiservice.authApi.refreshToken(new RefreshTokenBody(s)).execute();
               } catch(Exception exception) {
                  AuthLog.reportTokenRefreshError(exception);
                  return new RefreshUnknown(exception);
               }
               okhttp3.Response rawResponse = response.raw();
               // A 401 is checked before success and maps to RefreshExpired. Any other status
               // outside the success range falls through to RefreshUnknown(null).
               if(rawResponse.code() == 401) {
                  appcomponents.getMetrics().logSimple(Metrics.Category.API, "Auth_TokenRefresh_Expired");
                  refreshResult = RefreshExpired.INSTANCE;
               } else if(rawResponse.isSuccessful()) {
                  AuthResponse credentialsResponse = response.body();
                  // A successful response with no body is treated as an unknown failure, and
                  // nothing is stored.
                  if(credentialsResponse == null) {
                     AuthLog.reportTokenRefreshError(null);
                     refreshResult = new RefreshUnknown(null);
                  } else {
                     // Persist the refreshed credentials.
                     String accessToken = credentialsResponse.accessToken;
                     SharedPreferences.Editor editor = sharedpreferences.edit();
                     // A missing access token removes the stored authToken instead of keeping the
                     // old one.
                     if(accessToken == null) {
                        editor.remove("authToken");
                     } else {
                        editor.putString("authToken", accessToken);
                     }
                     editor.apply();
                     String refreshToken = credentialsResponse.refreshToken;
                     // The stored refresh token is overwritten only when the response carries a
                     // new one; otherwise the old one stays.
                     if(refreshToken != null) {
                        SharedPreferences.Editor refreshEditor = sharedpreferences.edit();
                        refreshEditor.putString("refreshToken", refreshToken);
                        refreshEditor.apply();
                     }
                     String userIdText = credentialsResponse.userId;
                     try {
                        // UUID.fromString throws IllegalArgumentException for malformed text and
                        // NullPointerException for null. Both are swallowed, which leaves value
                        // null and the stored userId unchanged.
                        uuid = UUID.fromString(userIdText);
                        value = uuid;
                     } catch(IllegalArgumentException | NullPointerException ignored) {
                     }
                     if(value != null) {
                        SharedPreferences.Editor userEditor = sharedpreferences.edit();
                        // The id is stored in UUID.toString form, so an id sent in upper-case hex
                        // is saved in lower case.
                        userEditor.putString("userId", uuid.toString());
                        userEditor.apply();
                     }
                     appcomponents.getMetrics().logSimple(Metrics.Category.API, "Auth_TokenRefresh_Success");
                     // The success result carries the access token, which is null when the
                     // response omitted it.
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
            throw new IllegalArgumentException("ContinuationTask: no app case " + ciassa);
      }
   }
}
