/*
 * AppLauncher: runs the app under Robolectric the way a phone's launcher starts it, driven by text
 * commands, printing what is on screen after every step and saving a PNG of it. It names no app
 * class: the Application comes from the manifest, the first activity from PackageManager.
 *
 *   mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
 *       -Dlauncher.script=cmds.txt -Dlauncher.data=appdata -Dlauncher.out=shots
 *
 * Commands, one a line (blank lines and #comments skipped):
 *   tap TEXT   click the view / Compose node showing TEXT (exact, else contains, any case)
 *   type TEXT  set the text of the focused (else first) editable field
 *   back       back press on the top window (dialog, popup, else the top activity)
 *   wait N     let N seconds of app time pass (timers, coroutine delays, background threads)
 *   quit       stop the app (end of script does the same)
 *   alarms     list the alarms the app set;  fire  the due (earliest) alarm goes off (its PendingIntent is sent)
 *   boot       a reboot: alarms and notifications dropped, then BOOT_COMPLETED is broadcast
 *   notifications  list the posted notifications;  notification TEXT  tap the one showing TEXT (its content intent)
 *   swipe up|down  scroll the topmost scrollable thing by 3/4 of the screen (up shows what is below)
 * launcher.data keeps shared_prefs/, databases/, files/ between runs (loaded before Application.onCreate).
 * launcher.out receives NN-word.png per step and transcript.txt. launcher.qualifiers overrides the device.
 * launcher.script "-" (or unset) reads stdin, which surefire does not forward to its forked JVM: add
 * -DforkCount=0 -Drobolectric.usePreinstrumentedJars=false (the pom's argLine only reaches a fork).
 * An exception from the app prints its stack trace, saves the data and fails the run (exit code 1).
 * Time is Robolectric's fake clock, started at the real date: it moves in `wait` and while frames
 * settle (<= 0.5 s a step); the timer's classes that read System.currentTimeMillis (the countdowns,
 * StepTimer: robolectric.properties instruments them) read this clock too.
 */
package org.lannodex.planktimer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.QueuedWork;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON) // the Application is created on first getApplication(): data goes in first
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a common phone, 720x1280 px screenshots
public class AppLauncher {
  static final List<String> DATA = List.of("shared_prefs", "databases", "files");
  /** One visible text: its indent, click (semantic or touch), and setter if editable. */
  record Item(String text, int depth, boolean clickable, Runnable tap, Consumer<String> edit, boolean focused) {}

  final List<ActivityController<? extends Activity>> stack = new ArrayList<>(); // top = last
  final Set<Object> stopped = new HashSet<>();
  Application app; File out; PrintStream transcript; int step, toasts;

  @Test public void run() throws Throwable {
    String script = System.getProperty("launcher.script", "-");
    if (script.equals("-") && System.getProperty("sun.java.command", "").contains("surefirebooter"))
      throw new IllegalArgumentException("stdin is not forwarded to surefire's fork: use -Dlauncher.script=FILE or -DforkCount=0");
    Path data = Paths.get(System.getProperty("launcher.data", "appdata"));
    out = new File(System.getProperty("launcher.out", "shots")); out.mkdirs();
    transcript = new PrintStream(new FileOutputStream(new File(out, "transcript.txt"), true), true, StandardCharsets.UTF_8);
    // Robolectric puts the app's data dir at <temp>/<package>-dataDir; fill it before the Application exists.
    System.setProperty("kotlinx.coroutines.main.delay", "true"); // coroutine delay() on the main looper's (fake) clock
    ShadowChoreographer.setPaused(true); // frames only as the clock advances (else frame loops never idle)
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's date: the fake clock starts now, not in 1970
    Path appData = RuntimeEnvironment.getTempDirectory().createIfNotExists(manifestPackage() + "-dataDir");
    copyData(data, appData);
    // A phone without the framework's credential service (as before Android 14): Credential Manager asks the provider the manifest names.
    org.robolectric.shadows.ShadowServiceManager.setServiceAvailability("credential", false);
    app = RuntimeEnvironment.getApplication(); // attach + Application.onCreate run here
    if (!Files.isSameFile(appData, Paths.get(app.getApplicationInfo().dataDir)))
      throw new IllegalStateException("data dir is " + app.getApplicationInfo().dataDir + ", not " + appData);
    if (System.getProperty("launcher.qualifiers") != null) RuntimeEnvironment.setQualifiers(System.getProperty("launcher.qualifiers"));
    Throwable crash = null;
    try (BufferedReader in = new BufferedReader(script.equals("-") ? new InputStreamReader(System.in) : new FileReader(script))) {
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
      List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
      if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in " + app.getPackageName());
      main.setClassName(app.getPackageName(), found.get(0).activityInfo.name)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      start(main); settle(); report("start");
      for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
        line = line.strip();
        if (line.isEmpty() || line.startsWith("#")) continue;
        if (!command(line)) { closeAll(); report(line); break; }
        settle(); report(line);
      }
    } catch (Throwable t) {
      crash = t; StringWriter sw = new StringWriter(); t.printStackTrace(new PrintWriter(sw));
      say("!! exception: " + sw);
    } finally {
      try { closeAll(); } catch (Throwable t) { say("!! while closing: " + t); }
      QueuedWork.waitToFinish(); // pending SharedPreferences.apply() writes
      copyData(appData, data);
      say("data saved to " + data.toAbsolutePath());
    }
    if (crash != null) throw crash;
  }

  boolean command(String line) throws Exception {
    String word = line.split("\\s+", 2)[0], arg = line.substring(word.length()).strip();
    switch (word) {
      case "tap" -> { Item it = find(arg); if (it != null) it.tap().run(); }
      case "type" -> {
        Item it = items().stream().filter(i -> i.edit() != null && i.focused()).findFirst()
            .orElse(items().stream().filter(i -> i.edit() != null).findFirst().orElse(null));
        if (it == null) say("!! not found: an editable field"); else it.edit().accept(arg);
      }
      case "back" -> back();
      case "wait" -> { for (long ms = Math.round(Double.parseDouble(arg) * 1000); ms > 0; ms -= 100) {
          shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms))); Thread.sleep(5); follow(); } }
      case "quit" -> { return false; }
      case "alarms" -> alarms();
      case "fire" -> fireAlarm();
      case "boot" -> boot();
      case "notifications" -> notifications();
      case "notification" -> tapNotification(arg);
      case "swipe" -> swipe(arg);
      default -> say("!! unknown command: " + line);
    }
    return true;
  }

  // ---- activities: start, follow, close ----

  void start(Intent intent) throws Exception {
    ComponentName cn = intent.getComponent();
    ResolveInfo ri = cn == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
    if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
    if (cn == null || !cn.getPackageName().equals(app.getPackageName())) { say("-> leaves the app: " + intent); return; }
    ActivityController<? extends Activity> prev = top();
    boolean hide = prev != null && !prev.get().isFinishing();
    if (hide) prev.pause();
    stack.add(Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), intent).setup());
    if (hide) { prev.stop(); stopped.add(prev); }
  }

  /** Launches what the app started, closes what it finished; true if anything changed. */
  boolean follow() throws Exception {
    boolean changed = false;
    for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; changed = true) start(i);
    for (ActivityController<? extends Activity> c : new ArrayList<>(stack))
      if (c.get().isFinishing() || c.get().isDestroyed()) { close(c, true); changed = true; }
    return changed;
  }

  void close(ActivityController<? extends Activity> c, boolean uncover) {
    boolean live = !stopped.remove(c), wasTop = c == top();
    stack.remove(c);
    if (live) c.pause();
    if (uncover && wasTop && top() != null && stopped.remove(top())) top().restart().resume();
    if (live) c.stop();
    if (!c.get().isDestroyed()) c.destroy();
  }

  void closeAll() { for (int i = stack.size() - 1; i >= 0; i--) close(stack.get(i), false); }

  ActivityController<? extends Activity> top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

  /** Runs the main looper until quiet: due tasks, frames (<= 0.5 s of app clock), started/finished activities. */
  void settle() throws Exception {
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    long until = SystemClock.uptimeMillis() + 500;
    for (int i = 0; ; i++) {
      looper.idle();
      if (i < 3) Thread.sleep(5); // let background threads post back
      if (follow()) continue;
      for (View w : windows()) layoutCompose(w); // Robolectric draws no frames: lay out so positions (popups) update
      long now = SystemClock.uptimeMillis(), task = looper.getNextScheduledTaskTime().toMillis(),
          vsync = ShadowChoreographer.getNextVsyncTimeNanos() / 1_000_000; // paused choreographer: frame pending?
      long next = Math.min(task > 0 ? task : Long.MAX_VALUE, vsync > now ? vsync : Long.MAX_VALUE);
      if (next - now > 20 || now >= until) { if (i >= 3) break; continue; }
      looper.idleFor(Duration.ofMillis(Math.max(1, next - now)));
    }
  }

  static void layoutCompose(View v) {
    if (v instanceof ViewRootForTest r) r.measureAndLayoutForTest();
    else if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) layoutCompose(g.getChildAt(i));
  }

  void back() {
    List<View> wins = windows();
    View w = wins.isEmpty() ? null : wins.get(wins.size() - 1);
    if (w != null && top() != null && w != top().get().getWindow().getDecorView()) { // dialog or popup on top
      long t = SystemClock.uptimeMillis();
      w.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
      w.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    } else if (top() != null) top().get().onBackPressed(); // ComponentActivity: OnBackPressedDispatcher
  }

  // ---- the system's part: alarms, boot, notifications, swipes ----

  android.app.AlarmManager alarmManager() { return (android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE); }

  android.app.NotificationManager notificationManager() { return (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE); }

  /** Lists the alarms the app set: when (local time), repeat interval, and the intent they deliver. */
  void alarms() {
    List<org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm> all = shadowOf(alarmManager()).getScheduledAlarms();
    if (all.isEmpty()) say("(no alarms)");
    for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : all)
      say("(alarm) " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(a.triggerAtTime))
          + (a.interval > 0 ? " every " + a.interval / 60000 + " min" : "")
          + (a.operation == null ? "" : " -> " + shadowOf(a.operation).getSavedIntent()));
  }

  /** The due (earliest) alarm goes off: it leaves the list (a repeating one is set again) and its PendingIntent is sent. */
  void fireAlarm() {
    org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a = shadowOf(alarmManager()).peekNextScheduledAlarm();
    if (a == null) { say("!! no alarm is set"); return; }
    say("(alarm fires) " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(a.triggerAtTime)));
    shadowOf(alarmManager()).fireAlarm(a);
  }

  /** A reboot drops every alarm and notification; then BOOT_COMPLETED is broadcast. */
  void boot() {
    for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarmManager()).getScheduledAlarms())
      if (a.operation != null) alarmManager().cancel(a.operation);
    notificationManager().cancelAll();
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
  }

  /** Lists the posted notifications: id, channel, title and text. */
  void notifications() {
    android.service.notification.StatusBarNotification[] all = notificationManager().getActiveNotifications();
    if (all.length == 0) say("(no notifications)");
    for (android.service.notification.StatusBarNotification n : all) say("(notification) " + describe(n));
  }

  static String describe(android.service.notification.StatusBarNotification n) {
    android.os.Bundle x = n.getNotification().extras;
    return "#" + n.getId() + " [" + n.getNotification().getChannelId() + "] "
        + x.getCharSequence(android.app.Notification.EXTRA_TITLE) + ": " + x.getCharSequence(android.app.Notification.EXTRA_TEXT);
  }

  /** Taps the posted notification whose title or text contains TEXT (the first one if none given): sends its content intent, auto-cancel removes it. */
  void tapNotification(String text) throws Exception {
    for (android.service.notification.StatusBarNotification n : notificationManager().getActiveNotifications()) {
      if (!describe(n).toLowerCase().contains(text.toLowerCase())) continue;
      android.app.Notification no = n.getNotification();
      if ((no.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) notificationManager().cancel(n.getTag(), n.getId());
      if (no.contentIntent != null) no.contentIntent.send(); else say("!! the notification has no content intent");
      return;
    }
    say("!! no notification: " + text);
  }

  /** swipe up|down: a finger moves up (to see what is below) or down, by 3/4 of the screen, on the topmost scrollable thing. */
  void swipe(String dir) {
    List<View> ws = windows();
    for (int i = ws.size() - 1; i >= 0; i--) {
      float dy = ws.get(i).getHeight() * 0.75f * (dir.equals("down") ? -1 : 1);
      if (scrollIn(ws.get(i), dy)) return;
    }
    say("!! nothing to scroll");
  }

  boolean scrollIn(View v, float dy) {
    if (v instanceof ViewRootForTest r) return scrollNode(r.getSemanticsOwner().getUnmergedRootSemanticsNode(), dy);
    if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) if (scrollIn(g.getChildAt(i), dy)) return true;
    if (v.canScrollVertically((int) Math.signum(dy))) { v.scrollBy(0, (int) dy); return true; }
    return false;
  }

  boolean scrollNode(SemanticsNode n, float dy) {
    AccessibilityAction<kotlin.jvm.functions.Function2<Float, Float, Boolean>> scroll = get(n.getConfig(), SemanticsActions.INSTANCE.getScrollBy());
    if (scroll != null) { scroll.getAction().invoke(0f, dy); return true; }
    for (SemanticsNode child : n.getChildren()) if (scrollNode(child, dy)) return true;
    return false;
  }

  // ---- what is on screen ----

  /** The top activity's window and the windows over it (dialogs, popups), bottom to top. */
  List<View> windows() {
    List<View> ws = new ArrayList<>();
    View decor = top() == null ? null : top().get().getWindow().getDecorView();
    for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
      boolean activityWindow = v.getLayoutParams() instanceof WindowManager.LayoutParams lp
          && lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
      if (v == decor || (!activityWindow && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE)) ws.add(v);
    }
    if (decor != null && !ws.contains(decor)) ws.add(0, decor);
    return ws;
  }

  List<Item> items() { List<Item> all = new ArrayList<>(); List<View> ws = windows();
    for (int i = ws.size() - 1; i >= 0; i--) walkView(ws.get(i), 0, null, all); return all; } // topmost window first

  /** Exact text first, then contains (any case); clickable items before the rest; topmost window first. */
  Item find(String text) {
    List<Item> all = items();
    for (int pass = 0; pass < 4; pass++)
      for (Item it : all)
        if ((pass % 2 == 1 || it.clickable()) && (pass < 2 ? it.text().equals(text) : it.text().toLowerCase().contains(text.toLowerCase()))) return it;
    say("!! not found: " + text); return null;
  }

  void walkView(View v, int depth, Runnable tap, List<Item> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v.isClickable() && v.isEnabled()) tap = v::performClick;
    if (v instanceof ViewRootForTest r) walkNode(r.getSemanticsOwner().getUnmergedRootSemanticsNode(), r.getView(), depth, null, out);
    String s = v instanceof TextView t ? t.getText().toString() : "";
    if (s.isEmpty() && v instanceof EditText e && e.getHint() != null) s = "(" + e.getHint() + ")";
    if (s.isEmpty() && v.getContentDescription() != null) s = v.getContentDescription().toString();
    if (!s.isEmpty() || v instanceof EditText) {
      Consumer<String> edit = v instanceof EditText e ? x -> { e.requestFocus(); e.setText(x); e.setSelection(x.length()); } : null;
      out.add(new Item(s, depth++, tap != null, tap != null ? tap : touch(v, v.getWidth() / 2f, v.getHeight() / 2f), edit, v.isFocused()));
    }
    if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) walkView(g.getChildAt(i), depth, tap, out);
  }

  void walkNode(SemanticsNode n, View root, int depth, Runnable tap, List<Item> out) {
    SemanticsConfiguration c = n.getConfig();
    if (c.contains(SemanticsProperties.INSTANCE.getInvisibleToUser())) return;
    AccessibilityAction<Function0<Boolean>> click = get(c, SemanticsActions.INSTANCE.getOnClick());
    if (click != null && !c.contains(SemanticsProperties.INSTANCE.getDisabled())) tap = () -> click.getAction().invoke();
    AccessibilityAction<Function1<AnnotatedString, Boolean>> set = get(c, SemanticsActions.INSTANCE.getSetText());
    AccessibilityAction<Function0<Boolean>> focus = get(c, SemanticsActions.INSTANCE.getRequestFocus());
    List<String> texts = new ArrayList<>();
    Optional.ofNullable(get(c, SemanticsProperties.INSTANCE.getContentDescription())).ifPresent(texts::addAll);
    Optional.ofNullable(get(c, SemanticsProperties.INSTANCE.getText())).ifPresent(l -> l.forEach(a -> texts.add(a.getText())));
    AnnotatedString editable = get(c, SemanticsProperties.INSTANCE.getEditableText());
    if (editable != null) texts.add(editable.getText().isEmpty() ? "\"\"" : editable.getText());
    Optional.ofNullable(get(c, SemanticsProperties.INSTANCE.getToggleableState())).ifPresent(t -> texts.add("switch " + t.name().toLowerCase())); // a switch or checkbox
    if (!texts.isEmpty() || set != null) {
      Consumer<String> edit = set == null ? null : x -> {
        if (focus != null) focus.getAction().invoke();
        set.getAction().invoke(new AnnotatedString(x, List.of(), List.of())); };
      androidx.compose.ui.geometry.Rect b = n.getBoundsInRoot();
      out.add(new Item(String.join(" ", texts), depth++, tap != null, tap != null ? tap : touch(root, (b.getLeft() + b.getRight()) / 2, (b.getTop() + b.getBottom()) / 2), edit,
          Boolean.TRUE.equals(get(c, SemanticsProperties.INSTANCE.getFocused()))));
    }
    for (SemanticsNode child : n.getChildren()) walkNode(child, root, depth, tap, out);
  }

  static <T> T get(SemanticsConfiguration c, androidx.compose.ui.semantics.SemanticsPropertyKey<T> key) {
    return c.getOrElseNullable(key, () -> null);
  }

  /** Fallback for things with no click action: a finger down/up at (x, y) of view v. */
  static Runnable touch(View v, float x, float y) {
    return () -> { long t = SystemClock.uptimeMillis();
      for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
        MotionEvent e = MotionEvent.obtain(t, t, a, x, y, 0); v.dispatchTouchEvent(e); e.recycle(); } };
  }

  // ---- output ----

  void report(String command) throws IOException {
    String name = top() == null ? "(app closed)" : top().get().getClass().getSimpleName();
    StringBuilder sb = new StringBuilder("=== [" + step + "] " + command + " \u2014 " + name + "\n");
    List<View> ws = windows();
    for (View w : ws) {
      if (w != ws.get(0)) sb.append(((WindowManager.LayoutParams) w.getLayoutParams()).type < 1000 ? "--- dialog\n" : "--- popup\n");
      List<Item> items = new ArrayList<>(); walkView(w, 0, null, items);
      for (Item i : items) sb.append("  ".repeat(i.depth() + 1)).append(i.text())
          .append(i.edit() != null ? " [edit]" : "").append(i.clickable() ? " [tap]" : "").append('\n');
    }
    List<?> shown = shadowOf(app).getShownToasts();
    if (shown.size() > toasts) { sb.append("  (toast) ").append(ShadowToast.getTextOfLatestToast()).append('\n'); toasts = shown.size(); }
    if (!ws.isEmpty()) sb.append("shot: ").append(shot(ws, String.format("%02d-%s.png", step, command.split("\\s+")[0]))).append('\n');
    step++;
    say(sb.toString().stripTrailing());
  }

  /** Draws the activity window, dims and overlays the windows above it, writes a PNG. */
  String shot(List<View> ws, String file) throws IOException {
    View base = ws.get(0);
    if (base.getWidth() == 0 || base.getHeight() == 0) {
      base.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      base.layout(0, 0, 1080, 1920);
    }
    Bitmap bmp = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    base.draw(canvas);
    for (View w : ws.subList(1, ws.size())) {
      WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
      if (w.getWidth() == 0) continue;
      if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(((int) (lp.dimAmount * 255)) << 24);
      Rect at = new Rect(); // where the window manager would put it
      Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), lp.x, lp.y, at, w.getLayoutDirection());
      canvas.save(); canvas.translate(at.left, at.top); w.draw(canvas); canvas.restore();
    }
    File f = new File(out, file);
    try (FileOutputStream o = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, o); }
    return f.getPath();
  }

  void say(String s) { System.out.println(s); System.out.flush(); transcript.println(s); }

  // ---- app data ----

  /** The package in the manifest Robolectric reads (aar.sh writes its path to test_config.properties). */
  static String manifestPackage() throws Exception {
    Properties p = new Properties();
    try (InputStream in = AppLauncher.class.getResourceAsStream("/com/android/tools/test_config.properties")) { if (in != null) p.load(in); }
    return DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File(p.getProperty("android_merged_manifest", "src/main/AndroidManifest.xml"))).getDocumentElement().getAttribute("package");
  }

  /** Replaces to/{shared_prefs,databases,files} with the copies from `from` (when it has them). */
  static void copyData(Path from, Path to) throws IOException {
    Files.createDirectories(to);
    for (String d : DATA) {
      Path src = from.resolve(d), dst = to.resolve(d);
      if (!Files.isDirectory(src)) continue;
      if (Files.exists(dst)) try (Stream<Path> s = Files.walk(dst)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p); }
      try (Stream<Path> s = Files.walk(src)) {
        for (Path p : s.toList()) Files.copy(p, dst.resolve(src.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING); }
    }
  }
}
