/*
 * Holds static helpers in a companion object, next to three abstract members (isAttached, measure,
 * getChildView) that subclasses supply. The helpers stand alone: four wrappers that return iy2.d()
 * applied to a new element, a check on scroll constraints, lookup and merging of composition
 * locals, direct writes into a slot table, window-size calculation, a serialization error, and a
 * loop that waits for a matching event. The only mutable shared state is the pair of icon caches,
 * filled on first request and reused afterwards. No helper needs another to be called first.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.view.View
import androidx.compose.runtime.Composable
import kotlinx.serialization.SerializationException
import java.util.ArrayList

abstract class ComposeUtils2 {
    abstract val isAttached: Boolean

    companion object {
        /**
         * Built once when the companion initializes; each value pairs a fixed integer key with a
         * lambda instance and the flag false.
         */
        val lateKeyFactory: ve0 = ve0(1243198231, ScreenContentLambda(24), false)
        val stringKeyFactory: ve0 = ve0(-1128518635, ScreenContentLambda(23), false)
        val intKeyFactory: ve0 = ve0(-1317997886, Lambda3(4), false)

        // Maps the root bounds of the coordinates through z() and builds a rect from both corners
        fun calculateCenter(coordinates: jh2): zy3 {
            val bounds: zy3 = h97.l(coordinates, true)
            val topLeft: Long = coordinates.z(bounds.e())
            val right: Float = bounds.c
            val bottom: Float = bounds.d
            // The far corner is packed like the other Long positions here: raw float bits of right
            // in the high 32 bits, bottom in the low 32 bits. For example, right 10f and bottom
            // 20f put the bits of 10f above the bits of 20f.
            return gv5.i(topLeft, coordinates.z((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 4294967295L)))
        }
        fun wrapWithClick(modifier: iy2, stepId: su1): iy2 {
            return modifier.d(ql0(stepId))
        }
        fun wrapWithPointer(ticker: iy2, stepId: su1): iy2 {
            return ticker.d(yb3(stepId))
        }

        fun checkNotNull(value: Any?, message: String) {
            // A non-null value returns at once, so only a null value reaches tv0.e with the
            // message.
            if (value != null) return
            tv0.e(message)
        }

        fun checkScrollConstraints(constraints: Long, orientation: ee3) {
            // Only the axis that matches the orientation is checked: ee3.Vertical reads the height
            // bound and every other orientation reads the width bound.
            if (orientation == ee3.Vertical) {
                val maxHeight: Int = kl0.g(constraints)
                // Int.MAX_VALUE as the bound marks it as unbounded, and that case reaches i82.c
                // with the explanation. Any finite bound passes silently.
                if (maxHeight == 2147483647) {
                    i82.c("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else {
                val maxWidth: Int = kl0.h(constraints)
                if (maxWidth == 2147483647) {
                    i82.c("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            }
        }

        fun resolveLocal(map: cj3, key: androidx.compose.runtime.e): Any? {
            // A non-null entry in the map wins; otherwise the key's own b() supplies the holder.
            // Either way the holder must be a jf5, or the cast throws, and its a(map) produces the
            // result.
            val value: Any? = map.get(key)
            val holder: Any? = if (value == null) key.b() else value
            return (holder as jf5).a(map)
        }

        fun toRecord(entity: ExerciseEvent): ExerciseEvent3 {
            val record = ExerciseEvent3()
            record.ledgerId = entity.ledgerId
            // The date must be set, because !! throws NullPointerException on null. The UUIDs and
            // syncStatus are stored in their toString form.
            record.date = entity.date!!
            record.exerciseUuid = entity.exerciseUuid.toString()
            record.timeSpent = entity.timeSpent
            record.timeInPause = entity.timeInPause
            record.timeRunning = entity.timeRunning
            record.exerciseTitle = entity.exerciseTitle
            record.uuid = entity.uuid.toString()
            record.version = entity.version
            record.updatedAt = entity.updatedAt
            record.syncStatus = entity.syncStatus.toString()
            record.syncDate = entity.syncDate
            record.syncError = entity.syncError
            return record
        }
        fun wrapWithKeyHandler(modifier: iy2, km: km5): iy2 {
            return modifier.d(d92(km))
        }

        fun getWindowSize(view: View): l01 {
            val context = view.context
            // Walk up the wrappers until an Activity, InputMethodService or Application is reached
            var current: Context? = context
            // The loop stops with the context found, or with null when it reaches a
            // non-ContextWrapper or a wrapper whose baseContext is null. Null sends the method to
            // the configuration fallback below.
            while (true) {
                if (current is ContextWrapper) {
                    if (current is Activity || current is InputMethodService || current is Application) {
                        break
                    }
                    if (current.baseContext != null) {
                        current = current.baseContext
                        continue
                    }
                }
                current = null
                break
            }
            if (current != null) {
                val helper = do5.b
                val wrapper = current as ContextWrapper
                val sdk = Build.VERSION.SDK_INT
                // Selects the bounds provider by SDK level: 34 and above uses b01.y, 30 to 33 uses
                // i00.y, below 30 uses i20.j0.
                val bounds = (if (sdk >= 34) b01.y else if (sdk >= 30) i00.y else i20.j0).b(wrapper, helper.b).a
                val width = bounds.c().width()
                // Width goes into the high 32 bits and height into the low 32. For example, 1080
                // by 2400 gives (1080 shl 32) or 2400.
                val intSize = (bounds.c().height().toLong() and 4294967295L) or (width.toLong() shl 32)
                val dpSize = xa5.b(current).q(bq0.A(intSize))
                return l01(intSize, dpSize)
            }
            val configuration = context.resources.configuration
            val density = xa5.b(context)
            // Fallback path: uses the configuration's dp size when no Activity, InputMethodService
            // or Application wraps the view's context.
            val packedSize = qq8.c(configuration.screenWidthDp, configuration.screenHeightDp)
            val sizePx = density.w0(packedSize)

            // Each half of sizePx holds float bits; toInt truncates toward zero, so 411.5f becomes
            // 411.
            val width = Float.fromBits((sizePx shr 32).toInt()).toInt()
            val height = Float.fromBits((sizePx and 4294967295L).toInt()).toInt()
            val intSize = (height.toLong() and 4294967295L) or (width.toLong() shl 32)
            return l01(intSize, packedSize)
        }

        fun launchInScope(scope: uo0, nextIndex: ou6, block: gv1?) {
            n88.w(scope, lc(nextIndex, block, null, 19), 1)
        }

        fun areEqual(entry: Long, y: Long): Boolean {
            return entry == y;
        }

        fun setTwoSlots(slotTable: xd3, index1: Int, value1: Any?, index2: Int, value2: Any?) {
            // Slot indexes are relative to v minus the b of the last entry in q, at index r - 1,
            // so r must be at least 1. For example, v = 20 and b = 5 give offset 15, and index1 =
            // 2 writes slot 17.
            val offset = slotTable.v - slotTable.q[slotTable.r - 1].b
            val slots = slotTable.u
            slots[index1 + offset] = value1
            slots[offset + index2] = value2
        }

        fun wrapWithHandler(modifier: iy2, refresher: hq1): iy2 {
            return modifier.d(iq1(refresher));
        }

        val emptyLongArray: LongArray = LongArray(0);

        val instanceZero: sh7 = sh7(0)

        val instanceTen: xx7 = xx7(10)

        // Returns the scope itself when e().c() holds, otherwise wraps it
        fun ensureFullyMeasured(scope: mf2): mf2 {
            // When the check fails, a new q93 is returned around the scope instead of the scope
            // itself.
            return if (scope.e().c()) scope else q93(scope)
        }

        var outlinedTimerIcon: s52? = null

        /**
         * Builds the icon on the first call and stores it in outlinedTimerIcon; every later call
         * returns that same s52.
         */
        fun outlinedTimerIconOrCreate(): s52 {
            val cached = outlinedTimerIcon
            if (cached != null) {
                return cached
            }
            val builder = r52("Outlined.Timer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = ao4(bc0.b)
            val path = ty2()
            path.h(15.0f, 1.0f)
            path.d(9.0f)
            path.l(2.0f)
            path.e(6.0f)
            path.k(1.0f)
            path.a()

            path.h(11.0f, 14.0f)
            path.e(2.0f)
            path.k(8.0f)
            path.e(-2.0f)
            path.k(14.0f)
            path.a()

            path.h(19.03f, 7.39f)
            path.g(1.42f, -1.42f)
            path.c(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f)
            path.g(-1.42f, 1.42f)
            path.b(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f)
            path.c(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
            path.j(4.02f, 9.0f, 9.0f, 9.0f)
            path.j(9.0f, -4.03f, 9.0f, -9.0f)
            path.b(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f)
            path.a()

            path.h(12.0f, 20.0f)
            path.c(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
            path.j(3.13f, -7.0f, 7.0f, -7.0f)
            path.j(7.0f, 3.13f, 7.0f, 7.0f)
            path.i(15.87f, 20.0f, 12.0f, 20.0f)
            path.a()
            r52.a(builder, path.a, fill)
            val icon = builder.b()
            outlinedTimerIcon = icon
            return icon
        }

        var filledDoneIcon: s52? = null

        /**
         * Same caching as the timer icon, but the path is passed as an explicit node list. The 32
         * is only the list's starting capacity.
         */
        fun filledDoneIconOrCreate(): s52 {
            val cached = filledDoneIcon
            if (cached != null) {
                return cached
            }
            val builder = r52("Filled.Done", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = ao4(bc0.b)
            val nodes = ArrayList<Any>(32)
            nodes.add(rh3(9.0f, 16.2f))
            nodes.add(qh3(4.8f, 12.0f))
            nodes.add(yh3(-1.4f, 1.4f))
            nodes.add(qh3(9.0f, 19.0f))
            nodes.add(qh3(21.0f, 7.0f))
            nodes.add(yh3(-1.4f, -1.4f))
            nodes.add(qh3(9.0f, 16.2f))
            nodes.add(nh3.c)
            r52.a(builder, nodes, fill)
            val icon = builder.b()
            filledDoneIcon = icon
            return icon
        }

        // Builds a new map from the values, skipping locals the parent already has unless forced
        fun mergeLocals(values: Array<qj>, parentScope: cj3, previous: cj3): cj3 {
            val empty = cj3.G
            val builder = bj3(empty)
            builder.J = empty
            // Entries are written in array order, and put replaces an existing key, so a later
            // value for the same local overwrites an earlier one.
            for (value in values) {
                val local = value.f as androidx.compose.runtime.e
                if (value.e || !parentScope.containsKey(local)) {
                    // The stored entry comes from local.c, given the new value and the previous
                    // map's entry for that local, which is null when there is none.
                    builder.put(local, local.c(value, previous.get(local) as jf5?))
                }
            }
            return builder.a()
        }

        fun isVisibleLayoutNode(node: di2): Boolean {
            // True only when node.K is set and either v() gives null or a node with null K, or
            // j0.b is set. For example, K set and v() null gives true.
            return node.K != null && (node.v()?.K == null || node.j0.b)
        }


        fun setSlot(slotTable: xd3, id: Int, position: Any?) {
            slotTable.u[slotTable.v - slotTable.q[slotTable.r - 1].b + id] = position;
        }

        @Composable
        fun BoolComposable(
            value: Boolean,
            composable: @Composable () -> Unit
        ) {
            mb9.h(value, composable)
        }

        fun throwSubclassNotFound(base: ba0, klassName: String?) {
            // Always throws. A null klassName picks the missing-discriminator message; otherwise
            // the message names the subclass.
            val info: kotlin.String = "in the polymorphic scope of '${base.c()}'"
            if (klassName == null) {
                throw SerializationException("Class discriminator was missing and no default serializers were registered $info.")
            } else {
                throw SerializationException("Serializer for subclass '$klassName' is not found $info.\nCheck if class with serial name '$klassName' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '$klassName' has to be '@Serializable', and the base class '${base.c()}' has to be sealed and '@Serializable'.")
            }
        }


        // Waits until an event of a matching type arrives in which every change passes gv5.s
        suspend fun collectFirstValid(scope: fu4): Any? {
            while (true) {
                val sl = scope.a(tl3.Main)
                val all = sl.a

                // An event is accepted only when its d shares a bit with 0x42 and every change
                // passes gv5.s. Otherwise it is dropped and the next event is awaited. The
                // accepted event's first change is returned.
                val shouldReturn = (sl.d and 0x42) != 0 && all.all { gv5.s(it) }
                if (shouldReturn) {
                    return all[0]
                }
            }
        }
    }
    abstract fun measure(result: Int, random: Int, constraints: kh2): Int
    abstract fun getChildView(i: Int): View
}
