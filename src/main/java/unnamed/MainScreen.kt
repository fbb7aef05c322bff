package unnamed

import android.app.Activity
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.lannodex.planktimer.preferences.GenderPreference
import org.lannodex.planktimer.preferences.ThemePreference

/** The app's colours: dark or light by the theme preference, the accent by the gender preference. */
@Composable
fun PlankTimerTheme(theme: ThemePreference, gender: GenderPreference, content: @Composable () -> Unit) {
    val dark = when (theme) {
        ThemePreference.LIGHT -> false
        ThemePreference.DARK -> true
        ThemePreference.SYSTEM -> isSystemInDarkTheme()
    }
    val primary = if (gender == GenderPreference.FEMALE) Color(0xFFAD1457) else Color(0xFF1565C0)
    val colors = if (dark) darkColorScheme(primary = primary) else lightColorScheme(primary = primary)
    MaterialTheme(colorScheme = colors, content = content)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(prefs: SharedPreferences, activity: Activity, themeKey: String, store: PreferenceStore, genderKey: String) {
    var theme by remember { mutableStateOf(store.themePreference) }
    var gender by remember { mutableStateOf(store.genderPreference) }
    // The theme follows the preferences as soon as the settings change them.
    DisposableEffect(prefs) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == themeKey) theme = store.themePreference
            if (key == genderKey) gender = store.genderPreference
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    PlankTimerTheme(theme, gender) {
        Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.app_name)) }) }) { padding ->
            ExerciseListScreen(rememberExerciseListViewModel(activity as ComponentActivity), Modifier.fillMaxSize().padding(padding))
        }
    }
}
