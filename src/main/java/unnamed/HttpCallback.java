package unnamed;

import java.io.IOException;

/**
 * 请求数据回调接口
 */
public interface HttpCallback extends okhttp3.Callback {
    /**
     * Failures arrive with an IOException; responses arrive with the okhttp3.Response, each paired
     * with its call.
     */
    void onFailure(okhttp3.Call call, IOException e);

    void onResponse(okhttp3.Call call, okhttp3.Response response);
}
