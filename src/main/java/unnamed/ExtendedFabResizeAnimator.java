/*
 * Animates an ExtendedFloatingActionButton between its current size and a target FabSizeSpec,
 * expanding or collapsing as set by extended. createAnimator takes the custom motion spec or a
 * lazily loaded default, retargets each property the spec defines, and builds the AnimatorSet
 * through the base class. onAnimationStart registers the animator in the shared AnimatorTracker,
 * and onAnimationEnd or onAnimationCancel then writes the target size into the button's layout
 * params.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabResizeAnimator extends FabMotionStrategy {
	public final ExtendedFloatingActionButton button;
	/**
	 * Target size and padding that every animated property ends at, whether the button is
	 * expanding or collapsing.
	 */
	public final FabSizeSpec collapsedState;
	public final boolean extended;

	public ExtendedFabResizeAnimator (ExtendedFloatingActionButton extendedFloatingActionButton, AnimatorTracker tracker, FabSizeSpec sizeSpec, boolean extended) {
		super(extendedFloatingActionButton, tracker);
		this.button = extendedFloatingActionButton;
		this.collapsedState = sizeSpec;
		this.extended = extended;
	}
	@Override
	public final AnimatorSet createAnimator () {
		AnimationSpec motionSpec = (AnimationSpec) this.customSpec;
		if (motionSpec == null) {
			if (this.defaultSpec == null) {
				// The default spec is loaded from resources only once and cached in defaultSpec
				// for later animations.
				this.defaultSpec = AnimationSpec.fromResource(this.context, getMotionSpecId());
			}
			motionSpec = (AnimationSpec) this.defaultSpec;
		}
		if (motionSpec.hasValues("width")) {
			PropertyValuesHolder[] widthValues = motionSpec.getValues("width");
			// Only the first holder is retargeted. Because it starts from the button's current
			// width, an animation begins from wherever an interrupted one left off.
			widthValues[0].setFloatValues(
				this.button.getWidth(),
				this.collapsedState.getWidth());
			motionSpec.setValues("width", widthValues);
		}
		if (motionSpec.hasValues("height")) {
			PropertyValuesHolder[] heightValues = motionSpec.getValues("height");
			heightValues[0].setFloatValues(
				this.button.getHeight(),
				this.collapsedState.getHeight());
			motionSpec.setValues("height", heightValues);
		}
		if (motionSpec.hasValues("paddingStart")) {
			PropertyValuesHolder[] paddingStartValues = motionSpec.getValues("paddingStart");
			paddingStartValues[0].setFloatValues(
				this.button.getPaddingStart(),
				this.collapsedState.getPaddingStart());
			motionSpec.setValues("paddingStart", paddingStartValues);
		}
		if (motionSpec.hasValues("paddingEnd")) {
			PropertyValuesHolder[] paddingEndValues = motionSpec.getValues("paddingEnd");
			paddingEndValues[0].setFloatValues(
				this.button.getPaddingEnd(),
				this.collapsedState.getPaddingEnd());
			motionSpec.setValues("paddingEnd", paddingEndValues);
		}
		if (motionSpec.hasValues("labelOpacity")) {
			PropertyValuesHolder[] labelOpacityValues = motionSpec.getValues("labelOpacity");
			int originalAlpha = Color.alpha(this.button.getCurrentOriginalTextColor());
			int currentAlpha = Color.alpha(this.button.getCurrentTextColor());
			// Start opacity is the current text alpha relative to the original: 128 of 255 gives
			// about 0.5, and an original alpha of 0 yields 0 rather than a division by zero. The
			// end value is 1 when extending and 0 when collapsing.
			float startOpacity = originalAlpha != 0 ? (float) currentAlpha / originalAlpha : 0.0f;
			boolean extending = this.extended;
			labelOpacityValues[0].setFloatValues(startOpacity, extending ? 1f : 0.0f);
			motionSpec.setValues("labelOpacity", labelOpacityValues);
		}
		return createAnimatorSet(motionSpec);
	}
	@Override
	public final int getMotionSpecId () {
		if (this.extended) {
			return Animators.mtrl_extended_fab_change_size_expand_motion_spec;

		}
		return Animators.mtrl_extended_fab_change_size_collapse_motion_spec;
	}
	@Override
	public final void onAnimationCancel () {
		((AnimatorTracker) this.tracker).currentAnimator = null;
		this.button.J0 = false;
		this.button.setHorizontallyScrolling(false);
		ViewGroup.LayoutParams layoutParams = this.button.getLayoutParams();
		if (layoutParams == null) 
			return;
		// Cancelling still snaps the layout size to the target. Unlike onAnimationEnd, it leaves
		// padding unchanged, and it resizes nothing when there are no layout params.
		layoutParams.width = this.collapsedState.getLayoutParams().width;
		layoutParams.height = this.collapsedState.getLayoutParams().height;
	}
	@Override
	public final void onAnimationStart (Animator animator) {
		AnimatorTracker listener = (AnimatorTracker) this.tracker;
		Animator animator2 = (Animator) listener.currentAnimator;
		// The earlier animator is cancelled before the new one is recorded, so the tracker keeps
		// only the newest animator.
		if (animator2 != null) 
			animator2.cancel();
		listener.currentAnimator = animator;
		this.button.I0 = this.extended;
		this.button.J0 = true;
		this.button.setHorizontallyScrolling(true);
		this.button.A();
	}
	@Override
	public final void onAnimationEnd () {
		this.button.I0 = this.extended;
		ViewGroup.LayoutParams layoutParams = this.button.getLayoutParams();
		if (layoutParams == null) 
			return;
		if (!this.extended) {
			// When collapsing, the layout size is copied into M0 and N0 before it is overwritten
			// with the target size.
			this.button.M0 = layoutParams.width;
			this.button.N0 = layoutParams.height;
		}
		layoutParams.width = this.collapsedState.getLayoutParams().width;
		layoutParams.height = this.collapsedState.getLayoutParams().height;
		if (this.extended) {
			this.button.z(this.button.L0);
		} else if (this.button.getText() != null && this.button.getText() != "") {
			this.button.z(ColorStateList.valueOf(Color.TRANSPARENT));
		}
		// Start and end padding come from the target while top and bottom padding are kept.
		// requestLayout is needed because changing the layout params object in place does not
		// trigger a new layout.
		int paddingStart = this.collapsedState.getPaddingStart();
		int paddingTop = this.button.getPaddingTop();
		int paddingEnd = this.collapsedState.getPaddingEnd();
		int paddingBottom = this.button.getPaddingBottom();
		this.button.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
		this.button.requestLayout();
		this.button.A();
	}
	@Override
	public final boolean shouldSkipAnimation () {
		// The animation is skipped when I0 already matches the requested direction, when the
		// button has no icon, or when its text is empty.
		return this.extended == this.button.I0 || this.button.getIcon() == null || TextUtils.isEmpty(this.button.getText());
	}
}
