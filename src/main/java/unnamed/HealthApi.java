/*
 * A Retrofit endpoint that issues a suspending GET to the relative path "health" and returns the
 * raw response.
 */
package unnamed;

public interface HealthApi {
    @retrofit2.http.GET("health")
    public Object fetchHealth(kotlin.coroutines.Continuation<? super retrofit2.Response<Object>> continuation);
}
