package com.obdaren.ws.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.rumtel.word.search.puzzle.children.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Response;
import unnamed.AnimUtil;
import unnamed.HttpCallback;
import unnamed.HttpRequest;
import unnamed.JsonUtil;
import unnamed.ResultCallback;
import unnamed.ToastUtil;

/**
 * Base of every screen: binds the views of its layout, keeps its background work until it is
 * destroyed, asks for permissions, shows a loading view and sends requests to the score server.
 */
public class BaseActivity extends Activity {
    public static final int REQUEST_PERMISSIONS = 9000;

    public Activity activity;
    public Context context;
    public Unbinder unbinder;
    public CompositeDisposable disposables = new CompositeDisposable();
    public AnimUtil.Callback permissionCallback;
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
    }

    /**
     * Sets the layout and binds the screen's views and listeners through its _ViewBinding.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Asks for the permissions not granted yet, then calls back with whether all are granted; with
     * all granted already it calls back at once.
     */
    public void checkPermissions(AnimUtil.Callback callback, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(true);
            return;
        }
        permissionCallback = callback;
        requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || permissionCallback == null) {
            return;
        }
        boolean granted = true;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        AnimUtil.Callback callback = permissionCallback;
        permissionCallback = null;
        callback.onResult(granted);
    }

    /**
     * Covers the screen with the loading view until dismissLoading.
     */
    public void showLoading() {
        if (loadingView == null) {
            loadingView = getLayoutInflater().inflate(R.layout.layout_loading, null);
            addContentView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismissLoading() {
        if (loadingView != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            loadingView = null;
        }
    }

    /**
     * Sends a request to the score server; its JSON reply, read as the given class, reaches the
     * callback on the main thread. A failure ends the loading view and says so.
     */
    public <T> void sendRequest(HttpRequest.Builder builder, Class<T> cls, ResultCallback<T> callback) {
        Observable.<T>create(emitter -> HttpRequest.send(builder, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                emitter.tryOnError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    emitter.onNext(JsonUtil.fromJson(cls, response.body().string()));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }
        })).observeOn(AndroidSchedulers.mainThread()).doOnError(e -> {
            dismissLoading();
            ToastUtil.show(R.string.network_error);
        }).subscribe(callback);
        addDisposable(callback);
    }
}
