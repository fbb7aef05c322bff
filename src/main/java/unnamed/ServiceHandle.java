package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** A Retrofit service of the backend at baseUrl, sent through the given okhttp client (JSON by Gson). */
public final class ServiceHandle {
    public final String baseUrl;

    public ServiceHandle(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final <T> T create(Class<T> service, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build().create(service);
    }
}
