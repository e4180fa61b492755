package unnamed;

import com.obdaren.ws.application.AndApp;
import com.rumtel.word.search.puzzle.children.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Talks to the score server: each request POSTs its params as a form to the base URL + path.
 */
public class HttpRequest {
    private static final OkHttpClient client = new OkHttpClient();

    public static class Builder {
        /** Relative to the base URL, e.g. "score/update". */
        public String path;
        public Map<String, Object> params = new HashMap<>();
    }

    /**
     * The system property score.server.url (ending in "/") wins over R.string.score_server_url.
     */
    private static String baseUrl() {
        String url = System.getProperty("score.server.url");
        return url != null ? url : AndApp.getInstance().getString(R.string.score_server_url);
    }

    /**
     * Values are sent as their String.valueOf text. The callback runs on okhttp's thread.
     */
    public static Call send(Builder builder, HttpCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : builder.params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        Request request = new Request.Builder().url(baseUrl() + builder.path).post(form.build()).build();
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }
}
