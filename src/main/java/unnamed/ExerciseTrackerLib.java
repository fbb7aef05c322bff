/*
 * Reuses two fields, bits and delegate, for unrelated roles. The constructor picks the role, along
 * with the methods a caller then uses. As a bit set, bits holds indexes 0 to 63 and delegate an
 * optional chained instance for higher ones, so the bit methods subtract 64 and recurse, and
 * insert and remove carry the edge bit between nodes. As a header reader or media input, delegate
 * is the wrapped source and bits is either a shrinking character budget or an offset taken off
 * reported positions. Elsewhere bits is a packed float pair, a last-fetch time or a timestamp.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import androidx.lifecycle.ViewModelKt;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.lannodex.planktimer.system.sounds.Sound;
import org.json.JSONObject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The library members that R8 merged into ExerciseTracker (Compose bit set, OkHttp header reader,
 * packed offsets, ExoPlayer forwarding extractor input, AdMob app-settings fetch, latency report,
 * offline signal insert), moved here unchanged. Kept out of the build: no job reaches them.
 * What delegate and bits hold depends on the constructor and on which methods are called.
 * Examples: a chained 64-bit set (kind 0), a header reader with a character budget (kind 2),
 * packed float offsets (kind 3), and a media input shifted by an offset (kind 4).
 */
public final class ExerciseTrackerLib implements MediaInput, MediaOutput, FailureCallback, DatabaseFunction {
    /**
     * Only toString reads this after construction: kind 0 renders the bit-set chain, and any other
     * value gives the default Object text. The int constructor also branches on it.
     */
    public int kind;
    /**
     * Meaning depends on the role: bit-set word, remaining header budget, media offset, packed
     * float pair (x in the high 32 bits), elapsedRealtime of the last settings fetch, or a
     * timestamp for onFailure and apply.
     */
    public long bits;
    /**
     * Holds a chained node, text source, media input or output, Orientation, Context, failure
     * tracker or holder. Every method casts it to the type its own role needs, so calling a method
     * of another role fails.
     */
    public Object delegate;

    /**
     * Kind 7 starts with an empty ArrayList as delegate, and kind 9 keeps the field defaults 0 and
     * null. Kind 10 sets all 64 bits (-1) with no chain. Any other kind, including the 0 that
     * ensureNext passes, starts as an empty set.
     */
    public ExerciseTrackerLib(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.delegate = new ArrayList<>();
                break;
            case 9:
                break;
            case 10:
                this.delegate = null;
                this.bits = -1;
                break;
            default:
                this.bits = 0;
                break;
        }
    }

    /**
     * Starts the accumulated offset at raw bits 0, which unpacks to +0.0f on both axes, and keeps
     * the orientation so calcOffset works along one axis.
     */
    public ExerciseTrackerLib(Orientation orientation) {
        this(orientation, 0L, 3);
    }

    public ExerciseTrackerLib(Object value, long initialBits, int kind) {
        this.kind = kind;
        this.delegate = value;
        this.bits = initialBits;
    }

    /**
     * Stores the source with a budget of 262144 characters (256 × 1024) that readHeaders draws
     * down. Calling getClass rejects a null source with NullPointerException before anything is
     * stored.
     */
    public ExerciseTrackerLib(BufferedTextSource source) {
        this.kind = 2;
        source.getClass();
        this.delegate = source;
        this.bits = 262144L;
    }

    /**
     * The clock is required to be non-null; bits stays at its default of 0.
     */
    public ExerciseTrackerLib(Clock clock) {
        this.kind = 12;
        NullChecks.requireNonNull(clock);
        this.delegate = clock;
    }

    /**
     * The offset is checked against the input's current length before it is stored, so getLength
     * starts non-negative. Reads still go to the wrapped input unchanged; only the reported
     * positions and length are shifted.
     */
    public ExerciseTrackerLib(MediaInput input, long offset) {
        this.kind = 4;
        this.delegate = input;
        Checks.require(input.getLength() >= offset);
        this.bits = offset;
    }

    /**
     * Same as the three-argument constructor above, with the first two parameters in the other
     * order.
     */
    public ExerciseTrackerLib(long initialBits, Object value, int kind) {
        this.kind = kind;
        this.bits = initialBits;
        this.delegate = value;
    }

    /**
     * Sends nothing when reporter is null or the latency flag is off. Otherwise it sends one event
     * with action lat_init and the value under key as decimal text; e.g. value 42 is sent as "42".
     */
    public static final void reportLatency(EventReporter reporter, String key, long value) {
        if (reporter != null) {
            if ((Boolean) AdsSettings.instance.flags.get(Flags.latencyReporting)) {
                ReportEvent event = reporter.newEvent();
                event.put("action", "lat_init");
                event.put(key, Long.toString(value));
                event.send();
            }
        }
    }

    /**
     * Byte reads and peeks forward unchanged; the offset in bits only changes what getPosition,
     * getPeekPosition and getLength report.
     */
    @Override
    public boolean readFully(byte[] bArr, int i, int i2, boolean z) throws IOException {
        return ((MediaInput) this.delegate).readFully(bArr, i, i2, z);
    }

    @Override
    public void readExactly(int i, byte[] bArr, int i2) throws IOException {
        ((MediaInput) this.delegate).readExactly(i, bArr, i2);
    }

    @Override
    public boolean peekFully(byte[] bArr, int i, int i2, boolean z) throws IOException {
        return ((MediaInput) this.delegate).peekFully(bArr, i, i2, z);
    }

    @Override
    public int readInto(int i, byte[] bArr, int i2) throws IOException {
        return ((MediaInput) this.delegate).readInto(i, bArr, i2);
    }

    // Bits beyond the first 64 are kept in a chained tracker.
    public boolean get(int i) {
        // An index of 64 or more first creates an empty chained node if none exists, so a plain
        // query can grow the chain. E.g. get(70) becomes next.get(6), which returns false on a
        // fresh node.
        if (i >= 64) {
            ensureNext();
            return ((ExerciseTrackerLib) this.delegate).get(i - 64);
        }
        // Example: bits 0b101 and i = 2 test the mask 0b100, giving true.
        return (1L << i & this.bits) != 0L;
    }

    /**
     * Ignores the exception and copies bits into the tracker's atomic last-failure time.
     */
    @Override
    public void onFailure(Exception e) {
        FailureTracker tracker = (FailureTracker) this.delegate;
        long timestamp = this.bits;
        ((AtomicLong) tracker.lastFailureTime).set(timestamp);
    }

    /**
     * Adds j to the accumulated packed offset, storing the sum only when z is true. Returns how
     * far the sum reaches past the threshold f, or the unspecified packed value when it stays
     * below f.
     */
    public long calcOffset(float f, long j, boolean z) {
        long j2 = this.bits;
        long g;
        if (z) {
            g = OffsetMath.plus(j2, j);
            this.bits = g;
        } else {
            g = OffsetMath.plus(j2, j);
        }
        // With no orientation the test uses the packed pair's distance; with one, it uses the
        // absolute value of the component along that axis.
        if ((this.delegate == null ? OffsetMath.getDistance(g) : Math.abs(toFloat(g))) >= f) {
            Orientation orientation = (Orientation) this.delegate;
            long j3 = this.bits;
            if (orientation == null) {
                // Divides both components by the distance to get a unit direction, scales it by f
                // and subtracts it from the stored bits. E.g. stored (6, 8) has distance 10; with
                // f = 5 that gives (3, 4), returning (3, 4).
                float c = OffsetMath.getDistance(j3);
                long floatToRawIntBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (j3 >> 32)) / c);
                long floatToRawIntBits2 = Float.floatToRawIntBits(Float.intBitsToFloat((int) (j3 & 4294967295L)) / c);
                return OffsetMath.minus(this.bits, OffsetMath.times(f, ((floatToRawIntBits & 4294967295L) << 32) | (floatToRawIntBits2 & 4294967295L)));
            }
            // The main-axis overshoot keeps its sign: a main component of 7 with f = 5 gives 2,
            // and one of -7 gives -2.
            float signum = toFloat(j3) - (Math.signum(toFloat(this.bits)) * f);
            long j4 = this.bits;
            // The cross-axis component is kept unchanged. For Horizontal it is the low half, since
            // toFloat reads the high half as the main axis; otherwise it is the high half.
            float intBitsToFloat = Float.intBitsToFloat((int) (((Orientation) this.delegate) == Orientation.Horizontal ? j4 & 4294967295L : j4 >> 32));
            // Repacks with x in the high 32 bits and y in the low 32, putting the reduced value
            // back on the main axis.
            if (((Orientation) this.delegate) == Orientation.Horizontal) {
                return ((long) Float.floatToRawIntBits(signum) << 32) | (Float.floatToRawIntBits(intBitsToFloat) & 4294967295L);
            }
            return ((long) Float.floatToRawIntBits(intBitsToFloat) << 32) | (Float.floatToRawIntBits(signum) & 4294967295L);
        }
        // Packed value of an unspecified offset
        return 9205357640488583168L;
    }

    // Inserts a bit at the given index, shifting higher bits up; the top bit moves into the chained tracker.
    public void insert(int i, boolean z) {
        // Higher indexes pass to the chained node, which is created if needed.
        if (i >= 64) {
            ensureNext();
            ((ExerciseTrackerLib) this.delegate).insert(i - 64, z);
            return;
        }
        long j = this.bits;
        // Bit 63 is pushed out by the shift and has to move to index 0 of the chained node.
        boolean z2 = (Long.MIN_VALUE & j) != 0;
        // Mask of all bits below i; e.g. i = 2 gives 0b11.
        long j2 = (1L << i) - 1;
        // Keeps the bits below i and shifts the rest up one place; the two parts never overlap, so
        // XOR acts as OR. Example: bits 0b1011 with i = 2 give 0b11 | (0b1000 << 1) = 0b10011,
        // leaving bit 2 free for the new value.
        this.bits = j2 & j ^ ((j2 ^ (-1)) & j) << 1;
        if (z) {
            set(i);
        } else {
            clear(i);
        }
        // An existing chain is shifted even when the carried bit is false, so every later bit
        // moves up by one. A new chain is created only when a set bit falls off.
        if (z2 || this.delegate != null) {
            ensureNext();
            ((ExerciseTrackerLib) this.delegate).insert(0, z2);
        }
    }

    /**
     * New nodes come from the int constructor with kind 0, so they start empty and print as part
     * of the chain in toString.
     */
    public void ensureNext() {
        if (this.delegate == null) {
            this.delegate = new ExerciseTrackerLib(0);
        }
    }

    /**
     * Returns the main-axis float: the high 32 bits for Horizontal, otherwise the low 32 bits,
     * which includes a null delegate.
     */
    public float toFloat(long j) {
        return Float.intBitsToFloat((int) ((((Orientation) this.delegate) == Orientation.Horizontal ? j >> 32 : j & 4294967295L) & 4294967295L));
    }

    // Reads header lines until an empty line, counting their length against the remaining limit.
    public HeaderList readHeaders() throws EOFException {
        HeaderListBuilder builder = new HeaderListBuilder(13);
        while (true) {
            // Each line is read against whatever remains of the budget, and its length is then
            // subtracted, so the limit passed to each read reflects everything read before it.
            String line = ((TextSource) this.delegate).readLine(this.bits);
            this.bits -= (long) line.length();
            // A blank line ends the block and builds the list; it costs nothing from the budget.
            if (line.length() == 0) {
                return builder.build();
            }
            // Splits at the colon found by the search: the name is the text before it and the
            // value is everything after. E.g. "Accept: x" gives name "Accept" and value " x".
            int index = TextSearch.indexOf(line, ':', 1, 4);
            if (index != -1) {
                String name = line.substring(0, index);
                HeaderParsing.addHeader(builder, name, line.substring(index + 1));
                continue;
            }
            // Reached when the search found no colon but the line starts with one: the name is
            // empty and the value is the rest of the line.
            if (line.charAt(0) == ':') {
                HeaderParsing.addHeader(builder, "", line.substring(1));
                continue;
            }
            // A line with no colon becomes a value with an empty name.
            HeaderParsing.addHeader(builder, "", line);
        }
    }

    @Override
    public long getLength() {
        // Length as seen through the offset; e.g. a wrapped length of 1000 with offset 200 reports
        // 800.
        return ((MediaInput) this.delegate).getLength() - this.bits;
    }

    // Removes the bit at the given index, shifting higher bits down; the chained tracker refills the top bit.
    public boolean remove(int i) {
        // Indexes of 64 or more go to the chained node, which is created if needed.
        if (i >= 64) {
            ensureNext();
            return ((ExerciseTrackerLib) this.delegate).remove(i - 64);
        }
        long mask = 1L << i;
        long j = this.bits;
        // The removed bit's prior value, returned to the caller.
        boolean z = (j & mask) != 0L;
        long cleared = j & ~mask;
        this.bits = cleared;
        long lowMask = mask - 1L;
        // Bits above i move down one place. The cleared bit i rotates to the top, so bit 63 ends
        // at 0, ready for a refill. Example: 0b10110 with i = 1 gives 0b1010.
        this.bits = cleared & lowMask | Long.rotateRight(~lowMask & cleared, 1);
        ExerciseTrackerLib exerciseTracker = (ExerciseTrackerLib) this.delegate;
        if (exerciseTracker != null) {
            // Refills bit 63 from the chain's bit 0, then removes that bit so the whole chain
            // shifts down by one.
            if (exerciseTracker.get(0)) {
                set(63);
            }
            ((ExerciseTrackerLib) this.delegate).remove(0);
        }
        return z;
    }

    /**
     * Zeros every node but keeps the chain itself in place.
     */
    public void reset() {
        this.bits = 0;
        ExerciseTrackerLib exerciseTracker = (ExerciseTrackerLib) this.delegate;
        if (exerciseTracker != null) {
            exerciseTracker.reset();
        }
    }

    /**
     * An index of 64 or more creates the chained node if needed; a lower index sets one bit in
     * place.
     */
    public void set(int i) {
        if (i >= 64) {
            ensureNext();
            ((ExerciseTrackerLib) this.delegate).set(i - 64);
            return;
        }
        this.bits |= 1L << i;
    }

    /**
     * Requests app settings through a remote function call. bits holds the elapsedRealtime of the
     * last attempt and delegate the context used. Completion is handled by listeners on the
     * returned future.
     */
    public void fetchAppSettings(Context context, VersionInfoParcel parcel, boolean isInit, AppSettings settings, String appId,
            String adUnitId, Runnable runnable, TraceRecorder recorder, EventReporter reporter, Long startTime,
            boolean inspectorEnabled) {
        AdServices services = AdServices.instance;
        // Throttle fetches to one every five seconds
        if (SystemClock.elapsedRealtime() - this.bits < 5000L) {
            AdLog.warn("Not retrying to fetch app settings");
            return;
        }
        // The attempt time is stored before the cache, context and id checks, so a call that stops
        // at any of them still blocks retries for five seconds.
        this.bits = SystemClock.elapsedRealtime();
        // Skips the request while cached JSON exists, is complete, and is no older than the flag's
        // refresh interval, measured in wall-clock milliseconds since lastUpdateTime.
        if (settings != null && !TextUtils.isEmpty(settings.settingsJson)) {
            long age = System.currentTimeMillis() - settings.lastUpdateTime;
            if (age <= (Long) AdsSettings.instance.flags.get(Flags.settingsRefreshInterval) && settings.complete) {
                return;
            }
        }
        if (context == null) {
            AdLog.warn("Context not provided to fetch application settings");
            return;
        }
        // At least one of appId and adUnitId is needed; when both are set, only app_id is sent.
        if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(adUnitId)) {
            AdLog.warn("App settings could not be fetched. Required parameters missing");
            return;
        }
        Context applicationContext = context.getApplicationContext();
        // Prefers the application context and falls back to the given one when it is null.
        // Registry creation and getApplicationInfo read it from delegate.
        this.delegate = applicationContext == null ? context : applicationContext;
        TraceSpan trace = TraceSpan.create(context, 4);
        trace.start();
        FunctionRegistry registry = services.functionFactory.create((Context) this.delegate, parcel, recorder);
        JsonCodec codec = JsonCodecs.JSON;
        RemoteCall call = registry.newFunction("google.afma.config.fetchAppSettings", codec, codec);
        try {
            JSONObject object = new JSONObject();
            if (!TextUtils.isEmpty(appId)) {
                object.put("app_id", appId);
            } else if (!TextUtils.isEmpty(adUnitId)) {
                object.put("ad_unit_id", adUnitId);
            }
            object.put("is_init", isInit);
            object.put("pn", context.getPackageName());
            AdsSettings adsSettings = AdsSettings.instance;
            object.put("experiment_ids", TextUtils.join(",", adsSettings.experiments.getIds()));
            object.put("js", parcel.x);
            if ((Boolean) adsSettings.flags.get(Flags.inspectorEnabled)) {
                object.put("inspector_enabled", inspectorEnabled);
            }
            try {
                ApplicationInfo applicationInfo = ((Context) this.delegate).getApplicationInfo();
                if (applicationInfo != null) {
                    // A missing package only logs a debug line, so the request is still sent, just
                    // without a version field.
                    PackageInfo info = PackageLookup.of(context).getPackageInfo(0, applicationInfo.packageName);
                    if (info != null) {
                        object.put("version", info.versionCode);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                AdLog.debug("Error fetching PackageInfo.");
            }
            // The transform, the optional runnable and the latency task all run on the background
            // executor. The runnable and the latency task listen to the raw call future, not to
            // the transformed one.
            ListenableFuture future = call.invoke(object);
            RemoteCall transform = new RemoteCall(startTime, reporter, trace, recorder, 2);
            AdExecutor executor = AdExecutors.background;
            ChainedFuture chained = FutureChains.transform(future, transform, executor);
            if (runnable != null) {
                ((AdFuture) future).listeners.add(runnable, executor);
            }
            if (startTime != null) {
                LatencyReportTask task = new LatencyReportTask(10, reporter, startTime);
                ((AdFuture) future).listeners.add(task, executor);
            }
            // Failures of the transformed future are logged under the same tag, either through a
            // callback listener or through FutureLogging, depending on the flag.
            if ((Boolean) AdsSettings.instance.flags.get(Flags.useLoggingCallback)) {
                FailureLogger logger = new FailureLogger("ConfigLoader.maybeFetchNewAppSettings", 7);
                chained.addListener(new CallbackRunner(0, chained, logger), executor);
            } else {
                FutureLogging.logFailures(chained, "ConfigLoader.maybeFetchNewAppSettings", executor);
            }
        } catch (Exception e) {
            // Any failure while building or sending the request is logged, and the trace is ended
            // as failed before it is recorded.
            AdLog.error("Error requesting application settings", e);
            trace.setError(e);
            trace.finish(false);
            recorder.record(trace.build());
        }
    }

    /**
     * Indexes beyond an absent chain are left alone, since those bits already read as false;
     * unlike set, no node is created.
     */
    public void clear(int i) {
        if (i >= 64) {
            ExerciseTrackerLib exerciseTracker = (ExerciseTrackerLib) this.delegate;
            if (exerciseTracker != null) {
                exerciseTracker.clear(i - 64);
            }
            return;
        }
        this.bits &= ~(1L << i);
    }

    @Override
    public void rewindPeek() {
        ((MediaInput) this.delegate).rewindPeek();
    }

    /**
     * Counts the set bits at indexes below i. Example: bits 0b1011 and i = 3 count 0b011, giving
     * 2. With a chain and i ≥ 64, the whole first word's count is added to the chain's count below
     * i - 64.
     */
    public int getBitCount(int i) {
        ExerciseTrackerLib exerciseTracker = (ExerciseTrackerLib) this.delegate;
        if (exerciseTracker == null) {
            long j = this.bits;
            return i >= 64 ? Long.bitCount(j) : Long.bitCount(j & ((1L << i) - 1));
        }
        if (i < 64) {
            return Long.bitCount(((1L << i) - 1) & this.bits);
        }
        int bitCount = exerciseTracker.getBitCount(i - 64);
        return Long.bitCount(this.bits) + bitCount;
    }

    @Override
    public int peekInto(int i, byte[] bArr, int i2) throws IOException {
        return ((MediaInput) this.delegate).peekInto(i, bArr, i2);
    }

    @Override
    public int read() throws IOException {
        return ((MediaInput) this.delegate).read();
    }

    @Override
    public long getPosition() {
        // Positions are reported relative to the offset; e.g. a wrapped position of 1200 with
        // offset 200 reports 1000.
        return ((MediaInput) this.delegate).getPosition() - this.bits;
    }

    @Override
    public Object apply(Object o) {
        // Runs against the given database. Unless the config is suppressed, it bumps the
        // total_requests counter and then inserts a serialized OfflineSignal stamped with bits.
        // The result is always null.
        SQLiteDatabase database = (SQLiteDatabase) o;
        if (!((SignalConfig) ((Holder) this.delegate).value).isSuppressed()) {
            long timestamp = this.bits;
            SignalBuilder builder = OfflineSignal.newBuilder();
            builder.copyOnWrite();
            ((OfflineSignal) builder.instance).setTimestamp(timestamp);
            byte[] bytes = ((OfflineSignal) builder.build()).toByteArray();
            database.execSQL("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = 'total_requests'");
            OfflineSignalStore.insert(database, timestamp, bytes);
        }
        return null;
    }

    @Override
    public long getPeekPosition() {
        // The peek position is shifted by the same offset as getPosition.
        return ((MediaInput) this.delegate).getPeekPosition() - this.bits;
    }

    @Override
    public void resetPeek() {
        ((MediaOutput) this.delegate).resetPeek();
    }

    @Override
    public void skipFully(int i) throws IOException {
        ((MediaInput) this.delegate).skipFully(i);
    }

    @Override
    public void setListener(SeekTable seekTable) {
        // Wraps the seek table together with this instance before handing it to the wrapped
        // output.
        ShiftedSeekTable shiftedSeekTable = new ShiftedSeekTable(this, seekTable, seekTable);
        ((MediaOutput) this.delegate).setListener(shiftedSeekTable);
    }

    @Override
    public void advancePeek(int i) throws IOException {
        ((MediaInput) this.delegate).advancePeek(i);
    }

    @Override
    public void peekExactly(int i, byte[] bArr, int i2) throws IOException {
        ((MediaInput) this.delegate).peekExactly(i, bArr, i2);
    }

    /**
     * Track creation goes straight to the wrapped output.
     */
    @Override
    public TrackSink openTrack(int i, int i2) {
        return ((MediaOutput) this.delegate).openTrack(i, i2);
    }

    @Override
    public boolean skipAhead(int i, boolean z) throws IOException {
        return ((MediaInput) this.delegate).skipAhead(i, z);
    }

    @Override
    public String toString() {
        // Kind 0 prints the chained nodes first, then "xx", then this node in binary.
        // Long.toBinaryString drops leading zeros, so segment widths vary.
        switch (this.kind) {
            case 0:
                return ((ExerciseTrackerLib) this.delegate) == null ? Long.toBinaryString(this.bits) : ((ExerciseTrackerLib) this.delegate).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }
}
