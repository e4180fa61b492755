package unnamed;

import java.io.IOException;

/**
 * 请求数据回调接口
 */
public interface HttpCallback {
    /**
     * Failures arrive with an IOException; responses arrive with the HttpResponse, each paired
     * with its call.
     */
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response);
}
