/*
 * Hosts the app's screens in one composable: it reads theme and gender from PreferenceStore, keeps
 * them live through a SharedPreferences listener and wraps everything in PlankTimerTheme.
 * Navigation is a back stack held by a MutableStore whose last entry picks the screen; back
 * presses and the top bar's arrow pop it, and the menu button opens the drawer. Each screen gets
 * its view model either from the activity's store, shared across visits, or from a store tied to
 * its route, where the timer and finished view models load their route's ids. Both helpers build
 * view models from the application's dependencies module.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import org.lannodex.planktimer.PlankTimerApplication
import org.lannodex.planktimer.preferences.GenderPreference
import org.lannodex.planktimer.preferences.ThemePreference

/** The app's colours: dark or light by the theme preference, the accent by the gender preference. */
@Composable
fun PlankTimerTheme(theme: ThemePreference, gender: GenderPreference, content: @Composable () -> Unit) {
    // SYSTEM reads the device setting during composition, so a system switch between dark and
    // light recomposes with the new scheme, while LIGHT and DARK ignore it.
    val dark = when (theme) {
        ThemePreference.LIGHT -> false
        ThemePreference.DARK -> true
        ThemePreference.SYSTEM -> isSystemInDarkTheme()
    }
    // Only FEMALE picks the pink accent; every other gender value gets the blue one.
    val primary = if (gender == GenderPreference.FEMALE) Color(0xFFAD1457) else Color(0xFF1565C0)
    // Both schemes keep the library defaults for every colour except primary.
    val colors = if (dark) darkColorScheme(primary = primary) else lightColorScheme(primary = primary)
    MaterialTheme(colorScheme = colors, content = content)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(prefs: SharedPreferences, activity: Activity, themeKey: String, store: PreferenceStore, genderKey: String) {
    // Seeded once from the store; remember keeps these values across recompositions, so later
    // changes arrive only through the listener below.
    var theme by remember { mutableStateOf(store.themePreference) }
    var gender by remember { mutableStateOf(store.genderPreference) }
    // The theme follows the preferences as soon as the settings change them.
    DisposableEffect(prefs) {
        // Compares the changed key with the two given keys and rereads just that preference; a
        // change to any other key leaves theme and gender alone.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == themeKey) theme = store.themePreference
            if (key == genderKey) gender = store.genderPreference
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Unregistering when prefs changes or the screen leaves composition stops the old listener
        // from writing into state that is no longer shown.
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    // The exercise list is the start screen; the navigator puts the others on top of it.
    val navigator = remember { MutableStore(Unit) }
    // The back stack's last entry is the current route and picks the screen below.
    val route = navigator.backStack.last()
    // Enabled only above the start entry, so a back press on the start screen goes on to the
    // activity; the drawer's handler is registered after this one, so while the drawer is open a
    // back press closes it instead of popping.
    BackHandler(navigator.backStack.size > 1) { navigator.popBackStack() }
    var drawerOpen by remember { mutableStateOf(false) }
    BackHandler(drawerOpen) { drawerOpen = false }
    // Built in the activity's store, so the drawer keeps the same view model across routes and
    // reopenings.
    val drawerModel = rememberAppViewModel(activity as ComponentActivity) { DrawerViewModel(it.authManager.value as AuthManager) }
    PlankTimerTheme(theme, gender) {
        Box {
        // The banner is told the current route only by its class's simple name.
        Scaffold(bottomBar = { ReauthBanner(rememberAuthManager(activity), navigator, route.javaClass.simpleName) }, topBar = {
            TopAppBar(
                title = { Text(stringResource(screenTitle(route))) },
                navigationIcon = {
                    if (navigator.backStack.size > 1) {
                        // With something to pop, the arrow replaces the menu button, so the drawer
                        // opens only from the start screen.
                        IconButton(navigator::popBackStack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                    } else {
                        IconButton({ drawerOpen = true }) {
                            Icon(Icons.Filled.Menu, stringResource(R.navigation_drawer_open))
                        }
                    }
                }
            )
        }) { padding ->
            val content = Modifier.fillMaxSize().padding(padding)
            // Routes that are single objects are matched by equality or identity, routes that
            // carry data by type; any other route falls through to the exercise list.
            if (route == SettingsRoute) {
                // Activity-scoped, so leaving and reopening settings finds the same editor.
                val editor = rememberAppViewModel(activity as ComponentActivity) { PreferenceEditor(it) }
                Box(content) { CoroutineBuilders.ConsentScreen(editor, currentComposer, 0) }
            } else if (route === SignInScreen.INSTANCE) {
                val viewModel = rememberRouteViewModel(route, activity as ComponentActivity, navigator) {
                    ProfileViewModel(ViewModelFactory(it, it.application, 1).get() as GoogleAuthClient, it.authManager.value as AuthManager)
                }
                SignInContent(viewModel, content, navigator::popBackStack)
            } else if (route == HistoryRoute || route == StatisticsRoute) {
                // Both routes ask the activity for the same view model class, so history and
                // statistics share one ExerciseReportViewModel.
                val history = rememberAppViewModel(activity as ComponentActivity) {
                    ExerciseReportViewModel(it.historyRepository.value as HistoryRepository, it.syncScheduler.value as SyncScheduler)
                }
                if (route == HistoryRoute) HistoryScreen(history, navigator, content) else StatisticsScreen(history, navigator, content)
            } else if (route is TimerNavigation) {
                val viewModel = rememberRouteViewModel(route, activity as ComponentActivity, navigator) {
                    // The initializer runs only when the route's store has no ExerciseViewModel
                    // yet, so the countdown source is set and the exercise loaded once per route
                    // entry, not on every recomposition.
                    ExerciseViewModel(PreferenceStore(it.application), it.historyRepository.value as HistoryRepository).apply {
                        countdownSource = CountdownSource(navigator, 0)
                        load(route.exerciseId, it.exerciseRepository.value as ExerciseRepository)
                    }
                }
                // A run that could not be saved says so (SaveExerciseEventCoroutine's failed_to_save_exercise).
                LaunchedEffect(viewModel) { viewModel.errorMessages.collect { Toast.makeText(activity, it, Toast.LENGTH_LONG).show() } }
                Box(content) { ExerciseUiHelpers.ExerciseStepContent(viewModel, Modifier, currentComposer, 0) }
            } else if (route is ExerciseFinished) {
                val tracker = rememberRouteViewModel(route, activity as ComponentActivity, navigator) {
                    // As with the timer, the tracker loads its event id and finish type only when
                    // first created for this route.
                    ExerciseFinishedTracker(it.historyRepository.value as HistoryRepository).apply {
                        countdown = CountdownSource(navigator, 0)
                        load(route.eventId, route.finishedType)
                    }
                }
                ExerciseFinishedScreen(tracker, route, content)
            } else if (route is ExerciseDetailsRoute) {
                ExerciseDetailsScreen(rememberExerciseDetails(activity as ComponentActivity, navigator, route), content)
            } else {
                val viewModel = rememberAppViewModel(activity as ComponentActivity) {
                    ExerciseListViewModel(it.exerciseRepository.value as ExerciseRepository,
                        it.postLoginSync.value as PostLoginSync, RateHelper(it.profileSource))
                }
                // A tapped exercise is pushed as a details route on top of the list.
                ExerciseListScreen(viewModel, content) { navigator.navigate(null, ExerciseDetailsRoute(it)) }
            }
        }
        // Drawn after the Scaffold inside the Box, so the countdown overlay and the drawer sit
        // above the screen content.
        if (route is TimerNavigation) CountdownOverlay()
        // The drawer closes itself through this callback, which clears the same flag the back
        // handler clears.
        if (drawerOpen) AppDrawer(drawerModel, navigator) { drawerOpen = false }
        }
    }
}

/** The settings screen's route. */
object SettingsRoute

/** The view model of type [T] of a route's screen, built from the app's dependencies when it first shows; it lives while the route is on the navigator's back stack. */
@Composable
inline fun <reified T : ViewModel> rememberRouteViewModel(route: Any, activity: ComponentActivity, navigator: MutableStore, crossinline create: (AppModule) -> T): T =
    remember(route) {
        // The application must be a PlankTimerApplication, else the cast throws.
        val module = (activity.application as PlankTimerApplication).dependencies
        // Keyed by T's class in the route's store: the initializer runs only when that store has
        // no T yet; otherwise the existing instance is returned.
        ViewModelProvider(navigator.storeOf(route), viewModelFactory { initializer { create(module) } })[T::class.java]
    }

/** The activity's view model of type [T], built once by [create] from the app's dependencies. */
@Composable
inline fun <reified T : ViewModel> rememberAppViewModel(activity: ComponentActivity, crossinline create: (AppModule) -> T): T =
    remember(activity) {
        // remember keyed on the activity skips the provider lookup on recomposition; a new
        // activity instance repeats it.
        val module = (activity.application as PlankTimerApplication).dependencies
        // The activity's store survives configuration changes, so the same T comes back after a
        // rotation and create runs once per store.
        ViewModelProvider(activity, viewModelFactory { initializer { create(module) } })[T::class.java]
    }
