/*
 * One adapter class implements many small callback interfaces, and each method casts the single
 * target field to the type it needs and delegates to it. An instance is therefore only usable
 * through the interfaces that match the object it was built with; any other call fails with
 * ClassCastException. The int constructor picks a target from a fixed code, and the Object
 * constructor takes any target. Parcel, map and protobuf writers reach their target through these
 * casts, and the static fields cache a reflective class lookup.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.internal.ScrimInsetsFrameLayout;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class WrapperAdapter implements TypefaceCallback, FileSource, ValueProvider, ValueConverter, GhostViewHandle, RemoteCall, InsetsListener, TaskListener, EntryLookup {

    public static Class ghostViewClass;
    /**
     * Set once the lookup has been tried, even when it failed, so a failed lookup is not retried.
     */
    public static boolean ghostViewClassFetched;
    public static Method ghostMethod;
    public static boolean ghostMethodFetched;
    public static Method otherGhostMethod;
    public static boolean otherGhostMethodFetched;
    /**
     * Used when the protobuf runtime factory cannot be loaded or invoked.
     */
    public static final SimpleMessageInfoSource fallbackSource = new SimpleMessageInfoSource(1);
    public static final SharedDefaults sharedDefaults = new SharedDefaults();

    /**
     * The one delegate shared by every method; its required type depends on which method is
     * called.
     */
    public Object target;

    public WrapperAdapter(Object name) {
        this.target = name;
    }

    public WrapperAdapter() {
    }

    /**
     * Code 5 gives a TaggedStore, 7 a TimedCache on the system tick source, 9 an empty
     * LinkedHashMap of the kind putValue and createLinkedMap expect, and any other value a
     * composite message-info source.
     */
    public WrapperAdapter(int name) {
        switch (name) {
            case 5:
                this.target = new TaggedStore(25);
                break;
            case 7:
                var eye = java.util.concurrent.TimeUnit.MINUTES;
                eye.getClass();
                var cache = new TimedCache(TickSource.SYSTEM);
                this.target = cache;
                break;
            case 9:
                this.target = new LinkedHashMap();
                break;
            default:
                // Prefer the full protobuf runtime's factory when it is on the classpath.
                MessageInfoSource messageInfoSource;
                // Any failure counts as absent, whether the class is missing, the method is
                // missing, the invoke throws or the cast fails, and each of these selects
                // fallbackSource.
                try {
                    var cls = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
                    var method = cls.getDeclaredMethod("getInstance");
                    messageInfoSource = (MessageInfoSource) method.invoke(null);
                } catch (Exception e) {
                    messageInfoSource = fallbackSource;
                }
                // The composite holds both sources, with the generated source first and whichever
                // source the lookup produced second.
                MessageInfoSource[] factories = {SimpleMessageInfoSource.generatedSource, messageInfoSource};
                CompositeMessageInfoSource factory = new CompositeMessageInfoSource();
                factory.sources = factories;
                Charset charset = ProtoSupport.charset;
                this.target = factory;
                break;
        }
    }

    /**
     * When ClassNotFoundException occurs it logs at info level and leaves ghostViewClass null, and
     * the flag is still set afterwards.
     */
    public static void fetchGhostViewClass() {
        if (!ghostViewClassFetched) {
            try {
                ghostViewClass = Class.forName("android.view.GhostView");
            } catch (ClassNotFoundException e) {
                Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
            }
            ghostViewClassFetched = true;
        }
    }

    /**
     * Builds a line from the formatted timestamp, "logging error [", the log site, "]: " and the
     * message, then prints it to stderr and flushes. Nanoseconds become milliseconds by dividing
     * by 1,000,000, so 1,500,000,000 ns gives 1,500 ms. With no log site it calls StateChecks.fail
     * instead of printing.
     */
    public static void reportLoggingError(String message, LogRecord record) {
        StringBuilder builder = new StringBuilder();
        Date date = new Date(record.timestampNanos / 1000000L);
        builder.append(new SimpleDateFormat("").format(date));
        builder.append(": logging error [");
        LogSite logSite = record.logSite;
        if (logSite != null) {
            LogFormatting.appendLogSite(1, logSite, builder);
            StringBuilder line = builder.append("]: ").append(message);
            System.err.println(line);
            System.err.flush();
            return;
        }
        StateChecks.fail("cannot request log site information prior to postProcess()");
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        // update(false) runs only when applyTypeface returns true.
        var listener = (TypefaceHolder) target;
        if (listener.applyTypeface(typeface)) {
            listener.update(false);
        }
    }

    @Override
    public void reportFailure(Throwable e) {
        // The failure is dispatched while holding the host's monitor. Only the throwable's message
        // text is sent, and that text may be null.
        TransitionHost x = (BoundTransitionHost) target;
        var message = e.getMessage();
        synchronized (x) {
            x.dispatch(new FailureMessage(message, 3));
        }
    }

    @Override
    public File getFile() {
        return (File) target;
    }

    @Override
    public void setVisibility(int visibility) {
        ((View) target).setVisibility(visibility);
    }

    @Override
    public InsetsSnapshot applyWindowInsets(View v, InsetsSnapshot insets) {
        // The Rect is created on the first call and reused after that. Drawing is turned off when
        // the system insets equal InsetValues.NONE or when field x is null, and the consumed
        // insets are returned.
        ScrimInsetsFrameLayout x = (ScrimInsetsFrameLayout) target;
        if (x.y == null) {
            x.y = new Rect();
        }
        InsetsSnapshotImpl impl = insets.impl;
        x.y.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        x.e(insets);
        x.setWillNotDraw(impl.getSystemInsets().equals(InsetValues.NONE) || x.x == null);
        x.postInvalidateOnAnimation();
        return impl.consume();
    }

    public CrashSettings parseSettings(JSONObject settingsJson) throws JSONException {
        // getInt throws JSONException if the key is missing or is not a number. Only version 3
        // gets DefaultHandlersLib; any other version logs an error and falls back to
        // FallbackSettingsTransform.
        int settingsVersion = settingsJson.getInt("settings_version");
        SettingsTransform dh;

        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
            dh = new FallbackSettingsTransform(11);
        } else {
            dh = new DefaultHandlersLib(26);
        }

        // target must be a TimeSource.
        return dh.transform((TimeSource) target, settingsJson);
    }

    /**
     * Adding a child needs no handling here.
     */
    @Override
    public void onViewAdded(ViewGroup parent, View child) {

    }

    @Override
    public Object get() {
        // The service is passed to ProviderChecks.checkProvided before it is returned.
        var x = (ProvidedService) ((ServiceModule) target).service;
        ProviderChecks.checkProvided(x);
        return x;
    }

    /**
     * Runs under the controller's lock, so concurrent uncaught exceptions are handled one at a
     * time. The debug line is logged only when DEBUG (3) is loggable. The handling task is
     * submitted to the worker's executor and the caller blocks until it finishes. A timeout or any
     * other failure is only logged, so this method always returns normally.
     */
    public void handleUncaughtException(SettingsSource settingsData, Thread thread, Throwable ex) {
        CrashController x = (CrashController) target;
        synchronized (x) {
            String message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            ThreadChecks.verifyThread();
            long timestamp = System.currentTimeMillis();
            PendingTask a = ((TaskExecutor) x.worker.executor).submit(new CrashHandlingTask(x, timestamp, ex, thread, settingsData));

            try {
                TaskWaiter.await(a);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public void accept(Object left, Object right) {
        try {
            RemoteClient client = (TelemetryClient) left;
            TaskCompletion completion = (TaskCompletion) right;
            ServiceProxy proxy = (TelemetryServiceProxy) client.getService();
            Parcelable x = (TelemetryData) target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int i = ParcelSupport.marker;
            if (x == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                x.writeToParcel(parcel, 0);
            }

            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }

            completion.setResult(null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Object convert(Object context) {
        // target must be a ValueConverter. A null conversion result becomes an empty Optional
        // rather than null.
        return Optional.ofNullable(((ValueConverter) target).convert((ConvertSource) context));
    }

    public DataBundle createLinkedMap() {
        // Wraps the LinkedHashMap target, the same map that putValue fills, and then passes the
        // result through CursorCloser.check.
        var headerEntry = new DataBundle((LinkedHashMap) target);
        CursorCloser.check(headerEntry);
        return headerEntry;
    }

    /**
     * target must be a Parcel, and writeCompactLong writes through this method.
     */
    public void writeByte2(byte v) {
        ((Parcel) target).writeByte(v);
    }

    public void writeFloat2(float value) {

        ((Parcel) target).writeFloat(value);
    }

    /**
     * Writes a type byte and then, unless the type is the zero type, the size as a float. A type
     * of 2^32 writes byte 1 then the float, 8589934592 (2^33) writes byte 2 then the float, and
     * type 0 writes only byte 0.
     */
    public void writeCompactLong(long packed) {
        long v = PackedTextSize.getType(packed);
        byte a = 0;
        if (!TextSizeType.equalsType(v, 0L)) {
            if (TextSizeType.equalsType(v, 4294967296L)) {
                a = 1;
                //2 ^ 32
            } else if (TextSizeType.equalsType(v, 8589934592L)) {
                a = 2;
            }
        }

        this.writeByte2((byte) a);

        if (!TextSizeType.equalsType(PackedTextSize.getType(packed), 0L)) {
            writeFloat2(PackedTextSize.getValue(packed));
        }
    }

    @Override
    public IndexedEntry get(int index) {
        // index is ignored and the same FixedEntry target is returned for every index.
        return (FixedEntry) target;
    }

    @Override
    public void submitTask(Object task) {
        // Like reportFailure, the message is dispatched under the host's monitor; task must be a
        // TaskPayload.
        var handler = (BoundTransitionHost) target;
        TaskPayload payload = (TaskPayload) task;
        synchronized (handler) {
            handler.dispatch(new TaskMessage(payload, 0));
        }
    }

    /**
     * Uses length-delimited encoding, written as a tag with wire type 2, then the varint size the
     * schema reports, then the fields the schema writes through this adapter. The reported size
     * must equal the bytes the schema writes, or readers misparse what follows.
     */
    public void writeNestedMessage(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        CodedWriter writer = (CodedWriter) target;
        MessageBase abstractMessageLite = (MessageBase) value;
        writer.writeTag(fieldNumber, 2);
        writer.writeVarint(abstractMessageLite.getSerializedSize(schema));
        schema.writeTo(abstractMessageLite, this);
    }

    public void putAll(HashMap newValues) {
        // A null map throws here before any entry is stored. Each key must be a String, otherwise
        // a ClassCastException stops the loop with the earlier entries already stored.
        newValues.getClass();

        for (var entry : ((Set<Map.Entry>) newValues.entrySet())) {
            var key = (String) entry.getKey();
            putValue(entry.getValue(), key);
        }
    }

    /**
     * A null key throws at once. A null value is stored as a null mapping. Values matching one of
     * the listed scalar, String, boxed-array or String-array types are stored as they are.
     */
    public void putValue(Object value, String key /* != null */) {
        key.getClass();
        var map = ((LinkedHashMap) target);
        Object copy = null;

        if (value != null) {
            var clazz = ClassRefs.of(value.getClass());

            if (!clazz.equals(ClassRefs.of(boolean.class))
                    && !clazz.equals(ClassRefs.of(byte.class))
                    && !clazz.equals(ClassRefs.of(int.class))
                    && !clazz.equals(ClassRefs.of(long.class))
                    && !clazz.equals(ClassRefs.of(float.class))
                    && !clazz.equals(ClassRefs.of(double.class))
                    && !clazz.equals(ClassRefs.of(String.class))
                    && !clazz.equals(ClassRefs.of(Boolean[].class))
                    && !clazz.equals(ClassRefs.of(Byte[].class))
                    && !clazz.equals(ClassRefs.of(Integer[].class))
                    && !clazz.equals(ClassRefs.of(Long[].class))
                    && !clazz.equals(ClassRefs.of(Float[].class))
                    && !clazz.equals(ClassRefs.of(Double[].class))
                    && !clazz.equals(ClassRefs.of(String[].class))) {
                // Primitive arrays are stored as their boxed counterparts.
                if (clazz.equals(ClassRefs.of(boolean[].class))) {
                    // Primitive arrays are copied element by element into a new boxed array, so
                    // int[]{1, 2} is stored as Integer[]{1, 2}.
                    var array = (boolean[]) value;
                    String name = TypedArrays.name;
                    int length = array.length;

                    copy = new Boolean[length];
                    for (int i = 0; i < length; ++i) {
                        ((Boolean[]) copy)[i] = array[i];
                    }

                } else if (clazz.equals((ClassRefs.of(byte[].class)))) {
                    var array = (byte[]) value;
                    String name = TypedArrays.name;
                    int length = array.length;

                    copy = new Byte[length];
                    for (int i = 0; i < length; ++i) {
                        ((Byte[]) copy)[i] = array[i];
                    }

                } else if (clazz.equals(ClassRefs.of(int[].class))) {
                    var array = (int[]) value;
                    String name = TypedArrays.name;
                    int length = array.length;

                    copy = new Integer[length];
                    for (int i = 0; i < length; ++i) {
                        ((Integer[]) copy)[i] = array[i];
                    }

                } else if (clazz.equals(ClassRefs.of(long[].class))) {
                    var array = (long[]) value;
                    String name = TypedArrays.name;
                    int length = array.length;

                    copy = new Long[length];
                    for (int i = 0; i < length; ++i) {
                        ((Long[]) copy)[i] = array[i];
                    }

                } else if (clazz.equals(ClassRefs.of(float[].class))) {
                    var array = (float[]) value;
                    String name = TypedArrays.name;
                    int length = array.length;

                    copy = new Float[length];
                    for (int i = 0; i < length; ++i) {
                        ((Float[]) copy)[i] = array[i];
                    }

                } else if (clazz.equals(ClassRefs.of(double[].class))) {
                    var array = (double[]) value;
                    String name = TypedArrays.name;
                    int length = array.length;

                    copy = new Double[length];
                    for (int i = 0; i < length; ++i) {
                        ((Double[]) copy)[i] = array[i];
                    }

                } else {
                    // For any other type the method returns without calling put, so an existing
                    // entry for key stays unchanged.
                    Errors.invalidValue("Key ", key, " has invalid type ", clazz);
                    return;
                }
            } else {
                copy = value;
            }
        }

        // Replaces any earlier value stored under the same key.
        map.put(key, copy);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass through unchanged. Callers write "throw
        // rethrow(t)" so the compiler sees the path end, although that throw never runs.
        throw (T) thrown;
    }

}
