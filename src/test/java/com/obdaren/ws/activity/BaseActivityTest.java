package com.obdaren.ws.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;

import com.obdaren.ws.AppTest;
import com.rumtel.word.search.puzzle.children.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import unnamed.MenuDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The base screen's work, seen through the real screens. */
public class BaseActivityTest extends AppTest {

    @Test
    public void fieldsAreBoundBySetContentViewAndTapsReachTheScreen() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertNotNull(help.rvHelp);
        help.findViewById(R.id.ivClose).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1.2f, help.findViewById(R.id.ivClose).getScaleX(), 0.01f);
        help.findViewById(R.id.ivClose).performClick();
        idle();
        assertTrue(help.isFinishing());
    }

    @Test
    public void menuDialogShowsItsLayoutOverTheScreenAndDismisses() {
        SelectLevelActivity screen = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        MenuDialog dialog = new MenuDialog.Builder(screen, R.layout.pv_ad_exit,
                (popup, binder, item) -> binder.setOnClickListener(R.id.tvExit, v -> popup.dismiss())).build();
        dialog.show(screen.rvSelectLevel);
        assertTrue(dialog.isShowing());
        dialog.getContentView().findViewById(R.id.tvExit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void permissionCallbackRunsAfterTheUsersAnswer() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertNull(menu.exitDialog);
        String[] asked = shadowOf(menu).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        menu.onRequestPermissionsResult(BaseActivity.REQUEST_PERMISSIONS, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNotNull(menu.exitDialog);
    }

    @Test
    public void addedDisposableIsDisposedWhenTheScreenIsDestroyed() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        Disposable work = Disposables.empty();
        controller.get().addDisposable(work);
        controller.pause().stop().destroy();
        assertTrue(work.isDisposed());
    }
}
