/*
 * Declares three no-argument callbacks for pause, resume and destroy events.
 */
package unnamed;

public interface LifecycleCallbacks {

    void onPause();
    void onResume();
    void onDestroy();
}
