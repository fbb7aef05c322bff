/*
 * Thin static wrappers that each forward to one Android framework or graphics call, mostly filling
 * in fixed arguments such as a zero offset, a single space of text or a true flag. The methods
 * share no state and need no call order. A PositionedGlyphs returned by shapeSpace can be passed
 * to getGlyphFont.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.textclassifier.TextSelection;

import androidx.compose.ui.platform.AndroidComposeView;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class ApiHelper {

    /**
     * Requests only the whole-package SHA-256 checksum, with includeSplits false so split APKs are
     * left out. The certificates list goes straight through as the installer-certificate argument,
     * and results arrive later through callback.
     */
    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList certificates, ChecksumListener callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, certificates, callback);
    }

    /**
     * Zero offset on both axes, so the effect leaves content where it is.
     */
    public static RenderEffect createOffsetEffect() {
        return RenderEffect.createOffsetEffect(0f, 0f);
    }

    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    /**
     * Index 0 is the first glyph, so text must hold at least one glyph.
     */
    public static Font getGlyphFont(PositionedGlyphs text) {
        int glyphIndex = 0;
        return text.getFont(glyphIndex);
    }

    /**
     * Shapes the one-character string " " with start 0 and count 1, a context of that same single
     * character, left-to-right, at origin (0, 0) with the given paint.
     */
    public static PositionedGlyphs shapeSpace(Paint kotlinPaint) {
        final var text = " ";
        final boolean isRtl = false;
        final int glyphCount = 1;
        var offsetX = 0;
        var offsetY = 0;
        return TextRunShaper.shapeTextRun(text, 0, glyphCount, 0, glyphCount, (float) offsetX, (float) offsetY, isRtl, kotlinPaint);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(AndroidComposeView view, Rect rect, Point point, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, rect, point, callback);
    }

    /**
     * Makes exactly the same request as requestPackageChecksums.
     */
    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList certificates, ChecksumListener callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, Checksum.TYPE_WHOLE_SHA256, certificates, callback);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void setExpedited(JobInfo.Builder jobInfo) {
        jobInfo.setExpedited(true);
    }

    public static void setIncludeTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }
}
