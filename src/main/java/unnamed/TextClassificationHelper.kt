/*
 * Classifies a selected span of text with a platform TextClassifier and keeps the latest result in
 * Compose state. The mutex guards only the cache check and the cache write. The classifier call
 * runs outside the lock, so the call that finishes last sets the cached result.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class TextClassificationHelper(
    private val scope: lo0,
    private val context: Context,
    private val dispatcher: hd4,
    private val userLocales: yp2?,
) {

    private var classifier: TextClassifier? = null
    private val mutex = Mutex()
    private val cachedResult = mutableStateOf<TextClassificationResult?>(null)

    private val lock = Any()

    suspend fun classifyText(
        text: CharSequence,
        selection: TextRange,
        classifier: TextClassifier,
    ) {
        // Check if we already have the result in cache
        mutex.withLock {
            // A cached result for an equal text and selection ends the call early. This return
            // leaves classifyText, and withLock still releases the mutex.
            cachedResult.value?.let {
                if (
                    selection == it.selection &&
                    text == it.text
                ) {
                    return
                }
            }
        }

        val textClassification = classifier.classifyText(
            TextClassification.Request.Builder(
                text,
                selection.start,
                selection.end
            ).setDefaultLocales(getLocales()).build()
        )

        mutex.withLock {
            cachedResult.value = TextClassificationResult(
                text = text,
                selection = selection,
                textClassification = textClassification
            )
        }
    }

    /**
     * Uses the user locales when they are given, and otherwise a single locale taken from the
     * first entry of zk3.a.i().x.
     */
    private fun getLocales(): LocaleList {
        return userLocales?.let {
            LocaleList(*it.map { locale -> locale.a }.toTypedArray())
        } ?: LocaleList(zk3.a.i().x[0].a)
    }
}
