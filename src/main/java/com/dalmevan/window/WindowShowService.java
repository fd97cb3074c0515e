/*
 * Background service that runs the floating-window permission manager while it is started. Each
 * start command passes this service to the manager as both context and listener. When the manager
 * asks for permission, the service broadcasts WindShowSpUtils.BROADCAST_ACTION, and an
 * activity-registered receiver shows the dialog. The manager is stopped in onDestroy.
 */
package com.dalmevan.window;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import floatwindow.WindowPermissionManager;

public class WindowShowService extends Service implements WindowPermissionManager.ShowPermissionListener {

    @Override
    public void onDestroy() {
        super.onDestroy();
        WindowPermissionManager.getInstance().stop();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding is not supported.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every startService call, so the manager's start is called again each time.
        WindowPermissionManager.getInstance().start(this, this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void showPermissionDialog() {
        Intent intent = new Intent(WindShowSpUtils.BROADCAST_ACTION);
        sendBroadcast(intent);
    }
}
