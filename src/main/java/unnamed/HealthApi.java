package unnamed;

public interface HealthApi {
    @HttpGet("health")
    public Object fetchHealth(SuspendCallback<? super HttpResponse<Object>> continuation);
}
