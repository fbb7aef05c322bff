/*
 * Renders one of twenty-nine small Compose content bodies: 28 numbered ids plus a default. The
 * bodies cover dialog and timer button labels, empty-list messages, spacers, settings section
 * headers with icons, a sign-in row and a tooltip. invoke casts its three Object arguments to a
 * layout scope, a Composer and an Integer of changed flags, then switches on the id fixed at
 * construction. Each body either emits its content or, when the flags and the composer's skipping
 * state allow, calls skipToGroupEnd. Four vector icons are built on first use and stored in static
 * fields of other classes, so later calls reuse them. Every path returns Unit.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreHorizKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import org.lannodex.planktimer.R;

// Composable content lambdas; the id picks which body is rendered.
public final class ScreenContentLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set once by the constructor and read on every invoke to pick the branch, so one instance
     * always renders the same body.
     */
    public final int id;

    /**
     * Any int is accepted; ids outside 0 to 27, including negatives, all reach the default branch
     * of invoke.
     */
    public ScreenContentLambda(int id) {
        this.id = id;
    }

    /**
     * The three arguments arrive untyped and are cast per branch, so a receiver of the wrong scope
     * type or a non-Integer flags value fails with ClassCastException. A null flags value fails
     * with NullPointerException when intValue is called.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flagsObject) {
        // Copied into a local before the switch; each case below is independent, and none falls
        // through to another.
        int i = this.id;
        // The empty Modifier that the spacer, padding and size modifiers in several cases start
        // from.
        Modifier.Companion companion = Modifier.Companion;
        // Returned by every case, because Function3 must produce an Object and these bodies have
        // no result of their own.
        Unit unit = Unit.INSTANCE;
        // Cases 19 and 24 to 27 delegate to private helpers at the end of the class; the rest are
        // written inline.
        switch (i) {
            case 0: {
                // Only BoxScope and ColumnScope receivers appear here, apart from the TooltipScope
                // of case 11. The scope is cast for its null check only and is not otherwise used.
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                // Unboxes the changed flags that the caller passes with each call; the test below
                // reads their low bits.
                int intValue = ((Integer) flagsObject).intValue();
                // getClass throws NullPointerException on a null receiver, so a missing scope
                // fails here before anything is emitted.
                boxScope.getClass();
                // The flag test is false only when bit 4 is set and bit 0 is clear. For
                // example, 16 gives false, while 17 and 0 give true. When it is false and the
                // composer is skipping, nothing is emitted and skipToGroupEnd is called instead.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Emits a single text with the app's own cancel string. Apart from the text
                    // and composer, the arguments are zero, null or false and the trailing
                    // integers.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.cancel, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 8190);
                } else {
                    // Reached only when bit 4 is set, bit 0 is clear and the composer reports
                    // skipping; the group is closed without emitting anything.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                boxScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // The same pattern as case 0, with the app's apply string.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.apply, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 8190);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                final ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                columnScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Uses the four-argument Text overload from this package's TextKt, with no
                    // modifier, unlike the longer overload in the button-label cases.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.default_exercises, composer, 0), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                final ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                columnScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Empty-list message, shown in place of the default exercise list.
                    String text = StringResources_androidKt.stringResource(R.string.no_default_exercises_available, composer, 0);
                    // fillMaxSize with fraction 1.0 takes the whole available area, and paddingAll
                    // adds 16 on every side inside it. A 360 by 200 area therefore leaves 328 by
                    // 168 for the text.
                    Modifier padding = ModifierExt.paddingAll(SizeKt.fillMaxSize(companion, 1.0F), 16.0F);
                    // consume reads the Typography currently provided to the composition, so the
                    // style follows whatever theme encloses this content.
                    TextStyle labelLarge = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                    // The color is taken from the current ColorScheme through Colors.onSurface and
                    // is passed together with the labelLarge style and the padded modifier.
                    TextKt.Text(text, padding, Colors.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelLarge, composer, 48, 0, 4088);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                final ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                columnScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.custom_exercises, composer, 0), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                final ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                columnScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    String text = StringResources_androidKt.stringResource(R.string.no_custom_exercises_available, composer, 0);
                    // Same layout as case 3, with the custom exercises message.
                    Modifier padding = ModifierExt.paddingAll(SizeKt.fillMaxSize(companion, 1.0F), 16.0F);
                    TextStyle labelLarge = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                    TextKt.Text(text, padding, Colors.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelLarge, composer, 48, 0, 4088);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                final ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                columnScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // A fixed 100-high spacer; the value passed is 100.0F, and
                    // SizeModifiersKt.height applies it to the empty modifier.
                    SpacerKt.Spacer(SizeModifiersKt.height(companion, 100.0F), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                boxScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // The label for adding ten seconds, drawn with the bodyLarge style read from
                    // the current theme.
                    String text = StringResources_androidKt.stringResource(R.string.add_10_seconds, composer, 0);
                    TextStyle bodyLarge = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                    // paddingSymmetric from ModifierExt receives 16.0F and 8.0F; its argument
                    // order is set in that helper.
                    TextKt.Text(text, ModifierExt.paddingSymmetric(companion, 16.0F, 8.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 48, 0, 4092);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                boxScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // The app's sign-out string, in the same plain label form as the other dialog
                    // buttons.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.sign_out, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 8190);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                boxScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Cases 0, 9, 13 and 15 all render R.string.cancel; case 24 differs by using
                    // the platform's android.R.string.cancel.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.cancel, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 8190);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                boxScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Children of the column are separated by 12 and centred vertically. With the
                    // three children below there are two gaps, adding 24 between them.
                    SpacedArrangement spacing = new SpacedArrangement(12.0F, Alignment.Companion.getCenterVertically());
                    // Children are centred across the column's width.
                    Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
                    Modifier columnModifier = SizeKt.fillMaxSize(companion, 1.0F);
                    // The measure policy is built from the arrangement and alignment above, before
                    // the node is opened, so it is ready when the setters run.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, horizontal, composer, 54);
                    // This int is boxed below and handed to SetCompositeKeyHash.
                    int currentCompositeKeyHash = composer.getCompoundKeyHash();
                    // Captured before the node starts, so the values resolved here are the ones in
                    // scope for this column.
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    // Turns the fillMaxSize modifier into the form the node stores; setModifier
                    // below applies it.
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    // Opens the layout node that the image, text and spacer below become children
                    // of; endNode must close it.
                    composer.startReusableNode();
                    // On first composition a new node is created with the constructor. On
                    // recomposition the existing node is reused, and the setters then update only
                    // the values that changed.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Each setter applies its value to the node that was just created or reused.
                    // The modifier is set last.
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentCompositionLocalMap);
                    Integer keyHash = currentCompositeKeyHash;
                    Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materializeModifier);
                    // A 40 by 40 drawable image with a null content description, placed first in
                    // the column.
                    ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.google_android_neutral_sq_na, composer, 0), null, SizeModifiersKt.size(companion, 40.0F), null, null, 0.0F, null, composer, 440, 120);
                    // The sign-in label string, looked up through the composer so it follows the
                    // current resources.
                    String signInText = StringResources_androidKt.stringResource(R.string.sign_in_with_google, composer, 0);
                    FontWeight medium = FontWeight.Companion.getMedium();
                    // The label gets a LayoutWeightElement of weight 1 with fill set, so the
                    // column gives it the space left after the 40 image, the 20 spacer and the two
                    // 12 gaps. It uses a medium font weight and a ButtonTextStyle built from 3.
                    TextKt.Text(signInText, new LayoutWeightElement(1.0F, true), 0L, 0L, medium, 0L, new ButtonTextStyle(3), 0L, 0, false, 0, 0, null, composer, 24576, 0, 8108);
                    // A 20 by 20 spacer closes the row of children.
                    SpacerKt.Spacer(SizeModifiersKt.size(companion, 20.0F), composer, 6);
                    // Ends the node opened by startReusableNode. Leaving it out would leave the
                    // composer inside this node for whatever is emitted next.
                    composer.endNode();
                } else {
                    // When skipped, nothing inside the node is touched and the previous children
                    // stay as they were.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                // The only case with a TooltipScope receiver. Unlike the others it passes the
                // receiver on and so must know whether it changed.
                final TooltipScope tooltipState = (TooltipScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                tooltipState.getClass();
                // Mask 6 clear means the caller has not yet said whether the receiver changed, so
                // it is worked out here. Bit 3 chooses changedInstance over changed, and the
                // answer adds 4 for changed or 2 for unchanged. Example: 16 has bits 1, 2 and 3
                // clear, so changed is asked; a false answer gives 16 or 2, which is 18.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(tooltipState) : composer.changedInstance(tooltipState)) ? 4 : 2;
                }
                // This case tests mask 19 against 18, not 17 against 16, because bits 1 and 2 now
                // carry the receiver's state. Example: 18 (16 plus the "unchanged" 2) makes the
                // flag test false, while 20 (16 plus the "changed" 4) makes it true.
                if ((intValue & 19) != 18 || !composer.getSkipping()) {
                    // Only bits 1 to 3 (mask 14) of the possibly updated flags are forwarded, so
                    // the state computed just above reaches PlainTooltip.
                    PlainTooltipKt.PlainTooltip(tooltipState, null, 0.0F, null, 0L, 0L, composer, (intValue & 14) | 805306368);
                } else {
                    // Reached when the receiver was found unchanged, bit 0 is clear and the
                    // composer is skipping.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                boxScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Uses the app's own ok string, while case 23 uses the platform's
                    // android.R.string.ok.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.ok, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 8190);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                boxScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.cancel, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 8190);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                boxScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // The app's sign-in string as a plain label.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.sign_in, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 8190);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                boxScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.cancel, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 8190);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                final ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                columnScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Each settings header from case 16 to case 21 starts with a 16-high spacer,
                    // so consecutive sections stay evenly separated.
                    SpacerKt.Spacer(SizeModifiersKt.height(companion, 16.0F), composer, 6);
                    String title = StringResources_androidKt.stringResource(R.string.exercise_title, composer, 0);
                    // A non-null static field means the icon was already built by an earlier call
                    // and is used as is.
                    ImageVector imageVector = ModifierExt.sportsIcon;
                    // First use only: the vector is built from path data, stored back into
                    // ModifierExt.sportsIcon, and reused from then on.
                    if (imageVector == null) {
                        float size = 24.0F;
                        // The builder receives the name Filled.Sports and 24 for each of its four
                        // size arguments.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Sports", size, size, size, size, 0L, 0, false, 96);
                        long black;
                        SolidColor solidColor = new SolidColor(black = Color.Black);
                        // pathFrom returns the PathBuilder that the calls below extend, seeded
                        // with 11.23 and 6.0. The calls add three closed subpaths to one path.
                        PathBuilder pathBuilder = VectorPaths.pathFrom(11.23F, 6.0F);
                        pathBuilder.curveTo(9.57F, 6.0F, 8.01F, 6.66F, 6.87F, 7.73F);
                        pathBuilder.curveTo(6.54F, 6.73F, 5.61F, 6.0F, 4.5F, 6.0F);
                        pathBuilder.curveTo(3.12F, 6.0F, 2.0F, 7.12F, 2.0F, 8.5F);
                        pathBuilder.curveTo(2.0F, 9.88F, 3.12F, 11.0F, 4.5F, 11.0F);
                        pathBuilder.relativeCurveTo(0.21F, 0.0F, 0.41F, -0.03F, 0.61F, -0.08F);
                        pathBuilder.relativeCurveTo(-0.05F, 0.25F, -0.09F, 0.51F, -0.1F, 0.78F);
                        pathBuilder.relativeCurveTo(-0.18F, 3.68F, 2.95F, 6.68F, 6.68F, 6.27F);
                        pathBuilder.relativeCurveTo(2.55F, -0.28F, 4.68F, -2.26F, 5.19F, -4.77F);
                        pathBuilder.relativeCurveTo(0.15F, -0.71F, 0.15F, -1.4F, 0.06F, -2.06F);
                        pathBuilder.relativeCurveTo(-0.09F, -0.6F, 0.38F, -1.13F, 0.99F, -1.13F);
                        pathBuilder.horizontalLineTo(22.0F);
                        pathBuilder.verticalLineTo(6.0F);
                        pathBuilder.horizontalLineTo(11.23F);
                        pathBuilder.close();
                        pathBuilder.moveTo(4.5F, 9.0F);
                        pathBuilder.curveTo(4.22F, 9.0F, 4.0F, 8.78F, 4.0F, 8.5F);
                        pathBuilder.curveTo(4.0F, 8.22F, 4.22F, 8.0F, 4.5F, 8.0F);
                        pathBuilder.smoothCurveTo(5.0F, 8.22F, 5.0F, 8.5F);
                        pathBuilder.curveTo(5.0F, 8.78F, 4.78F, 9.0F, 4.5F, 9.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(11.0F, 15.0F);
                        pathBuilder.relativeCurveTo(-1.66F, 0.0F, -3.0F, -1.34F, -3.0F, -3.0F);
                        pathBuilder.relativeSmoothCurveTo(1.34F, -3.0F, 3.0F, -3.0F);
                        pathBuilder.relativeSmoothCurveTo(3.0F, 1.34F, 3.0F, 3.0F);
                        pathBuilder.smoothCurveTo(12.66F, 15.0F, 11.0F, 15.0F);
                        pathBuilder.close();
                        // Adds the first path to the builder, filled with the black SolidColor.
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor);
                        // Reuses the same Color.Black value that was stored in black when the
                        // first fill was made, so both paths share one color.
                        SolidColor solidColor2 = new SolidColor(black);
                        // The second path is built from raw PathNode entries instead of a
                        // PathBuilder; capacity 32 is room to spare for the four nodes added.
                        ArrayList arrayList = new ArrayList(32);
                        // Starts at (11, 12), then moves 2 left to (9, 12).
                        arrayList.add(new PathNode.MoveTo(11.0F, 12.0F));
                        arrayList.add(new PathNode.RelativeMoveTo(-2.0F, 0.0F));
                        // Two arcs of radius 2 with the large-arc flag set: the first goes 4 right
                        // to (13, 12) and the second 4 back to (9, 12). Together they trace a full
                        // circle of radius 2 centred at (11, 12).
                        arrayList.add(new PathNode.ArcTo(2.0F, 2.0F, 0.0F, true, true, 4.0F, 0.0F));
                        arrayList.add(new PathNode.ArcTo(2.0F, 2.0F, 0.0F, true, true, -4.0F, 0.0F));
                        ImageVectorBuilder.addPath(builder, arrayList, solidColor2);
                        // build produces the ImageVector from both paths added to the builder.
                        imageVector = builder.build();
                        // Stored so later compositions skip the build. Any other code that reads
                        // this field sees the same vector.
                        ModifierExt.sportsIcon = imageVector;
                    }
                    // IconRow receives the header title, the icon and a null third argument.
                    CoroutineBuilders.IconRow(title, imageVector, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                final ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                columnScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    SpacerKt.Spacer(SizeModifiersKt.height(companion, 16.0F), composer, 6);
                    String title = StringResources_androidKt.stringResource(R.string.appearance, composer, 0);
                    // Same build-once pattern as the sports icon, cached in
                    // ColorLensIcons.paletteIcon.
                    ImageVector imageVector = ColorLensIcons.paletteIcon;
                    if (imageVector == null) {
                        float size = 24.0F;
                        // Named Filled.Palette, with 24 for each of the four size arguments.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Palette", size, size, size, size, 0L, 0, false, 96);
                        SolidColor solidColor = new SolidColor(Color.Black);
                        // One path holds all five closed subpaths, so a single addPath call with
                        // one black fill draws the whole icon.
                        PathBuilder pathBuilder = VectorPaths.pathFrom(12.0F, 2.0F);
                        pathBuilder.curveTo(6.49F, 2.0F, 2.0F, 6.49F, 2.0F, 12.0F);
                        pathBuilder.relativeSmoothCurveTo(4.49F, 10.0F, 10.0F, 10.0F);
                        pathBuilder.relativeCurveTo(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F);
                        pathBuilder.relativeCurveTo(0.0F, -0.61F, -0.23F, -1.2F, -0.64F, -1.67F);
                        pathBuilder.relativeCurveTo(-0.08F, -0.1F, -0.13F, -0.21F, -0.13F, -0.33F);
                        pathBuilder.relativeCurveTo(0.0F, -0.28F, 0.22F, -0.5F, 0.5F, -0.5F);
                        pathBuilder.horizontalLineTo(16.0F);
                        pathBuilder.relativeCurveTo(3.31F, 0.0F, 6.0F, -2.69F, 6.0F, -6.0F);
                        pathBuilder.curveTo(22.0F, 6.04F, 17.51F, 2.0F, 12.0F, 2.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(17.5F, 13.0F);
                        pathBuilder.relativeCurveTo(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        pathBuilder.relativeCurveTo(0.0F, -0.83F, 0.67F, -1.5F, 1.5F, -1.5F);
                        pathBuilder.relativeSmoothCurveTo(1.5F, 0.67F, 1.5F, 1.5F);
                        pathBuilder.curveTo(19.0F, 12.33F, 18.33F, 13.0F, 17.5F, 13.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(14.5F, 9.0F);
                        pathBuilder.curveTo(13.67F, 9.0F, 13.0F, 8.33F, 13.0F, 7.5F);
                        pathBuilder.curveTo(13.0F, 6.67F, 13.67F, 6.0F, 14.5F, 6.0F);
                        pathBuilder.smoothCurveTo(16.0F, 6.67F, 16.0F, 7.5F);
                        pathBuilder.curveTo(16.0F, 8.33F, 15.33F, 9.0F, 14.5F, 9.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(5.0F, 11.5F);
                        pathBuilder.curveTo(5.0F, 10.67F, 5.67F, 10.0F, 6.5F, 10.0F);
                        pathBuilder.smoothCurveTo(8.0F, 10.67F, 8.0F, 11.5F);
                        pathBuilder.curveTo(8.0F, 12.33F, 7.33F, 13.0F, 6.5F, 13.0F);
                        pathBuilder.smoothCurveTo(5.0F, 12.33F, 5.0F, 11.5F);
                        pathBuilder.close();
                        pathBuilder.moveTo(11.0F, 7.5F);
                        pathBuilder.curveTo(11.0F, 8.33F, 10.33F, 9.0F, 9.5F, 9.0F);
                        pathBuilder.smoothCurveTo(8.0F, 8.33F, 8.0F, 7.5F);
                        pathBuilder.curveTo(8.0F, 6.67F, 8.67F, 6.0F, 9.5F, 6.0F);
                        pathBuilder.smoothCurveTo(11.0F, 6.67F, 11.0F, 7.5F);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor);
                        imageVector = builder.build();
                        // Written back only after build succeeds, so a failure while building
                        // leaves the field null and the next call tries again.
                        ColorLensIcons.paletteIcon = imageVector;
                    }
                    // The appearance header, with the palette icon.
                    CoroutineBuilders.IconRow(title, imageVector, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                final ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                columnScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    SpacerKt.Spacer(SizeModifiersKt.height(companion, 16.0F), composer, 6);
                    String title = StringResources_androidKt.stringResource(R.string.notifications, composer, 0);
                    // Cached in NotificationIcons.notificationsActive and built only when that
                    // field is still null.
                    ImageVector imageVector = NotificationIcons.notificationsActive;
                    if (imageVector == null) {
                        float size = 24.0F;
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.NotificationsActive", size, size, size, size, 0L, 0, false, 96);
                        SolidColor solidColor = new SolidColor(Color.Black);
                        // Unlike the sports and palette icons, this path starts from an empty
                        // PathBuilder, and its first moveTo sets the start point.
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(7.58F, 4.08F);
                        pathBuilder.lineTo(6.15F, 2.65F);
                        pathBuilder.curveTo(3.75F, 4.48F, 2.17F, 7.3F, 2.03F, 10.5F);
                        pathBuilder.relativeHorizontalLineTo(2.0F);
                        pathBuilder.relativeCurveTo(0.15F, -2.65F, 1.51F, -4.97F, 3.55F, -6.42F);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.97F, 10.5F);
                        pathBuilder.relativeHorizontalLineTo(2.0F);
                        pathBuilder.relativeCurveTo(-0.15F, -3.2F, -1.73F, -6.02F, -4.12F, -7.85F);
                        pathBuilder.relativeLineTo(-1.42F, 1.43F);
                        pathBuilder.relativeCurveTo(2.02F, 1.45F, 3.39F, 3.77F, 3.54F, 6.42F);
                        pathBuilder.close();
                        pathBuilder.moveTo(18.0F, 11.0F);
                        pathBuilder.relativeCurveTo(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F);
                        pathBuilder.lineTo(13.5F, 4.0F);
                        pathBuilder.relativeCurveTo(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        pathBuilder.relativeSmoothCurveTo(-1.5F, 0.67F, -1.5F, 1.5F);
                        pathBuilder.relativeVerticalLineTo(0.68F);
                        pathBuilder.curveTo(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                        pathBuilder.relativeVerticalLineTo(5.0F);
                        pathBuilder.relativeLineTo(-2.0F, 2.0F);
                        pathBuilder.relativeVerticalLineTo(1.0F);
                        pathBuilder.relativeHorizontalLineTo(16.0F);
                        pathBuilder.relativeVerticalLineTo(-1.0F);
                        pathBuilder.relativeLineTo(-2.0F, -2.0F);
                        pathBuilder.relativeVerticalLineTo(-5.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0F, 22.0F);
                        pathBuilder.relativeCurveTo(0.14F, 0.0F, 0.27F, -0.01F, 0.4F, -0.04F);
                        pathBuilder.relativeCurveTo(0.65F, -0.14F, 1.18F, -0.58F, 1.44F, -1.18F);
                        pathBuilder.relativeCurveTo(0.1F, -0.24F, 0.15F, -0.5F, 0.15F, -0.78F);
                        pathBuilder.relativeHorizontalLineTo(-4.0F);
                        pathBuilder.relativeCurveTo(0.01F, 1.1F, 0.9F, 2.0F, 2.01F, 2.0F);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor);
                        imageVector = builder.build();
                        // Stored after the single addPath and build, so later calls take the
                        // cached vector.
                        NotificationIcons.notificationsActive = imageVector;
                    }
                    // The notifications header, with the notification icon.
                    CoroutineBuilders.IconRow(title, imageVector, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19:
                // The language header is built in renderTranslateIcon; the arguments are cast the
                // same way as in the inline cases.
                return renderTranslateIcon((ColumnScope) receiver, (Composer) composerObject, ((Integer) flagsObject).intValue());
            case 20: {
                final ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                columnScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    SpacerKt.Spacer(SizeModifiersKt.height(companion, 16.0F), composer, 6);
                    // Uses the library's filled Person icon, which needs no local cache here.
                    CoroutineBuilders.IconRow(StringResources_androidKt.stringResource(R.string.profile_title, composer, 0), PersonKt.getPerson(Icons.Filled.INSTANCE), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                final ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                columnScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    SpacerKt.Spacer(SizeModifiersKt.height(companion, 16.0F), composer, 6);
                    // Uses the library's filled MoreHoriz icon for the last header.
                    CoroutineBuilders.IconRow(StringResources_androidKt.stringResource(R.string.other, composer, 0), MoreHorizKt.getMoreHoriz(Icons.Filled.INSTANCE), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                final ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                columnScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // A 36-high spacer with no other content.
                    SpacerKt.Spacer(SizeModifiersKt.height(companion, 36.0F), composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                boxScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // The platform's ok string, as opposed to the app's R.string.ok in case 12.
                    TextKt.Text(StringResources_androidKt.stringResource(android.R.string.ok, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 8190);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24:
                // Cases 24 to 27 share one layout: a plain label for 24, and the timer start,
                // pause and continue labels in the helpers below.
                return renderCancelButton((BoxScope) receiver, (Composer) composerObject, ((Integer) flagsObject).intValue());
            case 25:
                return renderTimerStartButton((BoxScope) receiver, (Composer) composerObject, ((Integer) flagsObject).intValue());
            case 26:
                return renderTimerPauseButton((BoxScope) receiver, (Composer) composerObject, ((Integer) flagsObject).intValue());
            case 27:
                return renderTimerContinueButton((BoxScope) receiver, (Composer) composerObject, ((Integer) flagsObject).intValue());
            // Catches every id not listed, from 28 upward and any negative value. For example, ids
            // 28 and -1 both render the timer cancel label.
            default: {
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                boxScope.getClass();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // Uses the timer button look shared with the start, pause and continue
                    // helpers: white at 0.95 alpha and a copy of bodyLarge with a semi-bold
                    // weight.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.timer_cancel_button_text, composer, 0), null, Color.withAlpha(0.95F, Color.White), 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.copy(((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, 0L, null, 16777211), composer, 384, 0, 4090);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Receives the already-cast scope, composer and flags from invoke, and applies the same skip
     * test as the inline cases.
     */
    private final Object renderCancelButton(BoxScope boxScope, Composer composer, int i) {
        boxScope.getClass();
        if ((i & 17) != 16 || !composer.getSkipping()) {
            // Uses the platform's android.R.string.cancel rather than the app's R.string.cancel.
            TextKt.Text(StringResources_androidKt.stringResource(android.R.string.cancel, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 8190);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the start label in the timer button style; only the string differs from the pause
     * and continue helpers.
     */
    private final Object renderTimerStartButton(BoxScope boxScope, Composer composer, int i) {
        boxScope.getClass();
        if ((i & 17) != 16 || !composer.getSkipping()) {
            // The TextStyles.copy result is recomputed on every composition from the current
            // bodyLarge, so theme changes reach this label.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.timer_start_button_text, composer, 0), null, Color.withAlpha(0.95F, Color.White), 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.copy(((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, 0L, null, 16777211), composer, 384, 0, 4090);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as the start helper, with the pause string.
     */
    private final Object renderTimerPauseButton(BoxScope boxScope, Composer composer, int i) {
        boxScope.getClass();
        if ((i & 17) != 16 || !composer.getSkipping()) {
            // Same color, weight and style as the start label.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.timer_pause_button_text, composer, 0), null, Color.withAlpha(0.95F, Color.White), 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.copy(((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, 0L, null, 16777211), composer, 384, 0, 4090);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as the start helper, with the continue string.
     */
    private final Object renderTimerContinueButton(BoxScope boxScope, Composer composer, int i) {
        boxScope.getClass();
        if ((i & 17) != 16 || !composer.getSkipping()) {
            // Same color, weight and style as the start and pause labels.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.timer_continue_button_text, composer, 0), null, Color.withAlpha(0.95F, Color.White), 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.copy(((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, 0L, null, 16777211), composer, 384, 0, 4090);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of case 19: a 16-high spacer followed by the language header row.
     */
    private final Object renderTranslateIcon(ColumnScope columnScope, Composer composer, int i) {
        columnScope.getClass();
        if ((i & 17) != 16 || !composer.getSkipping()) {
            SpacerKt.Spacer(SizeModifiersKt.height(Modifier.Companion, 16.0F), composer, 6);
            String title = StringResources_androidKt.stringResource(R.string.language, composer, 0);
            // Read from IconsKt.translateIcon; null means it has not yet been built in this
            // process.
            ImageVector imageVector = IconsKt.translateIcon;
            if (imageVector == null) {
                // Named Filled.Translate, with 24 for each of the four size arguments, as for the
                // other cached icons.
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Translate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                SolidColor solidColor = new SolidColor(Color.Black);
                // One PathBuilder holds three closed subpaths, each started by its own moveTo.
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.moveTo(12.87F, 15.07F);
                pathBuilder.relativeLineTo(-2.54F, -2.51F);
                pathBuilder.relativeLineTo(0.03F, -0.03F);
                pathBuilder.relativeCurveTo(1.74F, -1.94F, 2.98F, -4.17F, 3.71F, -6.53F);
                pathBuilder.lineTo(17.0F, 6.0F);
                pathBuilder.lineTo(17.0F, 4.0F);
                pathBuilder.relativeHorizontalLineTo(-7.0F);
                pathBuilder.lineTo(10.0F, 2.0F);
                pathBuilder.lineTo(8.0F, 2.0F);
                pathBuilder.relativeVerticalLineTo(2.0F);
                pathBuilder.lineTo(1.0F, 4.0F);
                pathBuilder.relativeVerticalLineTo(1.99F);
                pathBuilder.relativeHorizontalLineTo(11.17F);
                pathBuilder.curveTo(11.5F, 7.92F, 10.44F, 9.75F, 9.0F, 11.35F);
                pathBuilder.curveTo(8.07F, 10.32F, 7.3F, 9.19F, 6.69F, 8.0F);
                pathBuilder.relativeHorizontalLineTo(-2.0F);
                pathBuilder.relativeCurveTo(0.73F, 1.63F, 1.73F, 3.17F, 2.98F, 4.56F);
                pathBuilder.relativeLineTo(-5.09F, 5.02F);
                pathBuilder.lineTo(4.0F, 19.0F);
                pathBuilder.relativeLineTo(5.0F, -5.0F);
                pathBuilder.relativeLineTo(3.11F, 3.11F);
                pathBuilder.relativeLineTo(0.76F, -2.04F);
                pathBuilder.close();
                pathBuilder.moveTo(18.5F, 10.0F);
                pathBuilder.relativeHorizontalLineTo(-2.0F);
                pathBuilder.lineTo(12.0F, 22.0F);
                pathBuilder.relativeHorizontalLineTo(2.0F);
                pathBuilder.relativeLineTo(1.12F, -3.0F);
                pathBuilder.relativeHorizontalLineTo(4.75F);
                pathBuilder.lineTo(21.0F, 22.0F);
                pathBuilder.relativeHorizontalLineTo(2.0F);
                pathBuilder.relativeLineTo(-4.5F, -12.0F);
                pathBuilder.close();
                pathBuilder.moveTo(15.88F, 17.0F);
                pathBuilder.relativeLineTo(1.62F, -4.33F);
                pathBuilder.lineTo(19.12F, 17.0F);
                pathBuilder.relativeHorizontalLineTo(-3.24F);
                pathBuilder.close();
                // Added with the single black fill, the only path in this icon.
                ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor);
                imageVector = builder.build();
                // Cached so that later calls, and other readers of this field, reuse the same
                // vector.
                IconsKt.translateIcon = imageVector;
            }
            // The language header, with the translate icon.
            CoroutineBuilders.IconRow(title, imageVector, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
