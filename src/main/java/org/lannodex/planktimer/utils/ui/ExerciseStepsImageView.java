/*
 * Shows the step images of an exercise. It shows one large image when the exercise has a single
 * step and otherwise up to four small thumbnails. It shows a no-steps text when there is no
 * exercise or the exercise has no steps. setExercise stores the exercise and calls updateImages,
 * which clears every image before choosing one of these layouts.
 */
package org.lannodex.planktimer.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import images.ImageLoader;

import org.lannodex.planktimer.R;

import model.Exercise;

public class ExerciseStepsImageView extends FrameLayout {

    public Exercise exercise;
    public final ImageView imageView;
    /**
     * Thumbnail slots: the first three hold steps 0 to 2, and the fourth holds step 3 or a more
     * icon.
     */
    public final ImageView[] imageViews = new ImageView[4];
    public final TextView noStepsText;


    public ExerciseStepsImageView(Context context) {
        this(context, null);
    }

    public ExerciseStepsImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExerciseStepsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = View.inflate(getContext(), R.layout.exercise_steps_image_view, this);

        noStepsText = (TextView) rootView.findViewById(R.id.no_steps_text);

        imageView = (ImageView) rootView.findViewById(R.id.exercise_image_view);

        imageViews[0] = (ImageView) rootView.findViewById(R.id.exercise_image_view_1);
        imageViews[1] = (ImageView) rootView.findViewById(R.id.exercise_image_view_2);
        imageViews[2] = (ImageView) rootView.findViewById(R.id.exercise_image_view_3);
        imageViews[3] = (ImageView) rootView.findViewById(R.id.exercise_image_view_4);
    }

    public final void updateImages() {
        // Clearing first keeps images of a previously set exercise out of slots the new one does
        // not fill, for example slot 3 after going from four steps to two.
        for(ImageView iv : imageViews) {
            iv.setImageResource(android.R.color.transparent);
        }
        imageView.setImageResource(android.R.color.transparent);

        if (exercise == null || exercise.getSteps().isEmpty()) {
            noStepsText.setVisibility(VISIBLE);
            return;
        }

        if (exercise.getSteps().size() == 1) {
            ImageLoader.get()
                    .load(exercise.getStep(0).getImageUrl())
                    .into(imageView);
            noStepsText.setVisibility(GONE);
            return;
        }

        // Loads at most the first three steps; with two steps, only slots 0 and 1 get images.
        for (int i = 0; i < 3 && i < exercise.getSteps().size(); i++) {
            ImageLoader.get()
                    .load(exercise.getStep(i).getImageUrl())
                    .resize(120, 0)
                    .into(imageViews[i]);
        }
        // With six steps, slots 0 to 2 show steps 0 to 2 and slot 3 shows the more icon instead of
        // a fourth image.
        if (exercise.getSteps().size() > 4) {
            imageViews[3].setImageResource(R.drawable.ic_more_horiz_gray_24dp);
        } else if (exercise.getSteps().size() == 4) {
            ImageLoader.get()
                    .load(exercise.getStep(3).getImageUrl())
                    .resize(120, 0)
                    .into(imageViews[3]);
        }

        noStepsText.setVisibility(GONE);
    }

    public void setExercise(final Exercise exercise) {
        this.exercise = exercise;
        updateImages();
    }
}
