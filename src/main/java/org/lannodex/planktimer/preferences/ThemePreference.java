/*
 * Three theme choices, each holding a lowercase value string and a display-name resource id from
 * unnamed.R, are turned into what the UI needs: toPreviewImage gives a drawable id from
 * org.lannodex.planktimer.R, toThemeIcon returns a vector icon that it builds on first request and
 * then keeps in a static field of another class, and toThemeMode gives the matching
 * AppCompatDelegate night-mode constant. A Companion instance is created at class initialization,
 * after $ENTRIES.
 */
package org.lannodex.planktimer.preferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.R;
import androidx.appcompat.app.AppCompatDelegate;

import unnamed.a00;
import unnamed.ao4;
import unnamed.bc0;
import unnamed.IllegalStateError;
import unnamed.r52;
import unnamed.ThemePreferenceCompanion;
import unnamed.ty2;
import unnamed.lu0;
import unnamed.wq0;
import unnamed.zb2;

/* Represents a theme that the user prefers for the application.
 */
public enum ThemePreference {
    LIGHT("light", R.theme_light),
    DARK("dark", R.theme_dark),
    SYSTEM("system", R.theme_system);

    /**
     * values() is wrapped once at class load, so getEntries always hands back this same read-only
     * list of LIGHT, DARK and SYSTEM in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ThemePreferenceCompanion Companion = new ThemePreferenceCompanion();
    /**
     * Kept apart from the constant name, so renaming a constant does not change what getValue
     * returns.
     */
    private final String value;
    private final int displayNameResId;

    ThemePreference(String value, int displayNameResId) {
        this.value = value;
        this.displayNameResId = displayNameResId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getDisplayNameResId() {
        return displayNameResId;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Every constant has its own case, so the default branch calling IllegalStateError.fail() is
     * only reached if a constant is added without one; the preview drawable is chosen by constant,
     * not by the value string.
     */
    public final int toPreviewImage() {
        switch (this) {
            case LIGHT -> {
                return org.lannodex.planktimer.R.drawable.theme_light_preview;
            }
            case DARK -> {
                return org.lannodex.planktimer.R.drawable.theme_dark_preview;
            }
            case SYSTEM -> {
                return org.lannodex.planktimer.R.drawable.theme_system_preview;
            }
            default -> {
                IllegalStateError.fail();
                return 0;
            }
        }
    }

    // Builds each icon once and caches it in the icon's holder field
    public final ImageVector toThemeIcon(ThemePreference $this$toThemeIcon) {
        // The switch reads the argument, not this, so LIGHT.toThemeIcon(DARK) yields the dark-mode
        // icon and the receiver has no effect on the result.
        switch ($this$toThemeIcon) {
            case LIGHT: {
                // A non-null zb2.L means an earlier call already built this icon, so that same
                // instance is returned and the building below is skipped.
                ImageVector cached = zb2.L;
                if (cached != null) {
                    return cached;
                }
                // A new builder per build, labelled Filled.LightMode; its other constructor
                // arguments are the same in all three cases.
                r52 builder = new r52("Filled.LightMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                // All three cases make their fill from the same bc0.b value, so the icons differ
                // only in name and path.
                ao4 fill = new ao4(bc0.b);
                // LIGHT and DARK both start their path through wq0.g(x, y); SYSTEM instead
                // constructs ty2 directly.
                ty2 path = wq0.g(12.0F, 7.0F);
                path.c(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                path.j(2.24F, 5.0F, 5.0F, 5.0F);
                path.j(5.0F, -2.24F, 5.0F, -5.0F);
                path.i(14.76F, 7.0F, 12.0F, 7.0F);
                path.f(12.0F, 7.0F);
                // From here the path follows a repeated pattern of an h call, further calls and a
                // closing a(), giving nine a() calls in all.
                path.a();
                path.h(2.0F, 13.0F);
                path.g(2.0F, 0.0F);
                path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.j(-0.45F, -1.0F, -1.0F, -1.0F);
                path.g(-2.0F, 0.0F);
                path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.i(1.45F, 13.0F, 2.0F, 13.0F);
                path.a();
                path.h(20.0F, 13.0F);
                path.g(2.0F, 0.0F);
                path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.j(-0.45F, -1.0F, -1.0F, -1.0F);
                path.g(-2.0F, 0.0F);
                path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.i(19.45F, 13.0F, 20.0F, 13.0F);
                path.a();
                path.h(11.0F, 2.0F);
                path.l(2.0F);
                path.c(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.j(1.0F, -0.45F, 1.0F, -1.0F);
                path.k(2.0F);
                path.c(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.i(11.0F, 1.45F, 11.0F, 2.0F);
                path.a();
                path.h(11.0F, 20.0F);
                path.l(2.0F);
                path.c(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.j(1.0F, -0.45F, 1.0F, -1.0F);
                path.l(-2.0F);
                path.c(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.b(11.45F, 19.0F, 11.0F, 19.45F, 11.0F, 20.0F);
                path.a();
                path.h(5.99F, 4.58F);
                path.c(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                path.c(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                path.g(1.06F, 1.06F);
                path.c(0.39F, 0.39F, 1.03F, 0.39F, 1.41F, 0.0F);
                path.j(0.39F, -1.03F, 0.0F, -1.41F);
                path.f(5.99F, 4.58F);
                path.a();
                path.h(18.36F, 16.95F);
                path.c(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                path.c(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                path.g(1.06F, 1.06F);
                path.c(0.39F, 0.39F, 1.03F, 0.39F, 1.41F, 0.0F);
                path.c(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
                path.f(18.36F, 16.95F);
                path.a();
                path.h(19.42F, 5.99F);
                path.c(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
                path.c(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                path.g(-1.06F, 1.06F);
                path.c(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                path.j(1.03F, 0.39F, 1.41F, 0.0F);
                path.f(19.42F, 5.99F);
                path.a();
                path.h(7.05F, 18.36F);
                path.c(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
                path.c(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
                path.g(-1.06F, 1.06F);
                path.c(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
                path.j(1.03F, 0.39F, 1.41F, 0.0F);
                path.f(7.05F, 18.36F);
                path.a();
                // The path's a field and the fill go to r52.a together only after every drawing
                // call above, and builder.b() then produces the ImageVector.
                r52.a(builder, path.a, fill);
                // Assigning and returning in one expression makes the cached object and the
                // returned one identical, so later calls get the very same instance.
                return zb2.L = builder.b();
            }
            case DARK: {
                // DARK repeats the cache-then-build steps of LIGHT, with a00.J as its own cache
                // field.
                ImageVector cached = a00.J;
                if (cached != null) {
                    return cached;
                }
                r52 builder = new r52("Filled.DarkMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                ao4 fill = new ao4(bc0.b);
                ty2 path = wq0.g(12.0F, 3.0F);
                path.c(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                path.j(4.03F, 9.0F, 9.0F, 9.0F);
                path.j(9.0F, -4.03F, 9.0F, -9.0F);
                path.c(0.0F, -0.46F, -0.04F, -0.92F, -0.1F, -1.36F);
                path.c(-0.98F, 1.37F, -2.58F, 2.26F, -4.4F, 2.26F);
                path.c(-2.98F, 0.0F, -5.4F, -2.42F, -5.4F, -5.4F);
                path.c(0.0F, -1.81F, 0.89F, -3.42F, 2.26F, -4.4F);
                path.b(12.92F, 3.04F, 12.46F, 3.0F, 12.0F, 3.0F);
                path.f(12.0F, 3.0F);
                path.a();
                r52.a(builder, path.a, fill);
                return a00.J = builder.b();
            }
            case SYSTEM: {
                // SYSTEM uses lu0.m; each theme has a separate cache field, so building one icon
                // leaves the others unbuilt.
                ImageVector cached = lu0.m;
                if (cached != null) {
                    return cached;
                }
                r52 builder = new r52("Filled.SettingsBrightness", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                ao4 fill = new ao4(bc0.b);
                // Unlike the other cases, the path is constructed empty and its drawing begins
                // with the h call below.
                ty2 path = new ty2();
                path.h(21.0F, 3.0F);
                path.f(3.0F, 3.0F);
                path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.l(14.0F);
                path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.e(18.0F);
                path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.f(23.0F, 5.0F);
                path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.a();
                path.h(21.0F, 19.01F);
                path.f(3.0F, 19.01F);
                path.f(3.0F, 4.99F);
                path.e(18.0F);
                path.l(14.02F);
                path.a();
                path.h(8.0F, 16.0F);
                path.e(2.5F);
                path.g(1.5F, 1.5F);
                path.g(1.5F, -1.5F);
                path.f(16.0F, 16.0F);
                path.l(-2.5F);
                path.g(1.5F, -1.5F);
                path.g(-1.5F, -1.5F);
                path.f(16.0F, 8.0F);
                path.e(-2.5F);
                path.f(12.0F, 6.5F);
                path.f(10.5F, 8.0F);
                path.f(8.0F, 8.0F);
                path.l(2.5F);
                path.f(6.5F, 12.0F);
                path.f(8.0F, 13.5F);
                path.f(8.0F, 16.0F);
                path.a();
                path.h(12.0F, 9.0F);
                path.c(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
                path.j(-1.34F, 3.0F, -3.0F, 3.0F);
                path.f(12.0F, 9.0F);
                path.a();
                r52.a(builder, path.a, fill);
                return lu0.m = builder.b();
            }
            // Only a constant without its own case lands here; the branch calls
            // IllegalStateError.fail() and has null as its return value.
            default:
                IllegalStateError.fail();
                return null;
        }
    }
    /**
     * LIGHT maps to MODE_NIGHT_NO, DARK to MODE_NIGHT_YES and SYSTEM to MODE_NIGHT_FOLLOW_SYSTEM,
     * the night-mode values AppCompatDelegate.setDefaultNightMode accepts.
     */
    public final int toThemeMode() {
        return switch (this) {
            case LIGHT -> AppCompatDelegate.MODE_NIGHT_NO;
            case DARK -> AppCompatDelegate.MODE_NIGHT_YES;
            case SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            // Reached only by a constant without a case, after IllegalStateError.fail(), yielding
            // 0.
            default -> {
                IllegalStateError.fail();
                yield 0;
            }
        };
    }
}
