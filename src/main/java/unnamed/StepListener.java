/*
 * Callback interface with one hook for when a step starts and one for when it finishes.
 */
package unnamed;

public interface StepListener {

  public abstract void onStepStarted();

  public abstract void onStepFinished();
}
