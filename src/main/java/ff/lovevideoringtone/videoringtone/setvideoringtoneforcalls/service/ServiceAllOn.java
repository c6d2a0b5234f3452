/*
 * Opens Trans_Ac in a new task when created, since a service has no task of its own.
 * onStartCommand returns START_STICKY so the system recreates a killed service, and onTaskRemoved
 * starts it again when the app's task is removed.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.Trans_Ac;

public class ServiceAllOn extends Service {
    public ServiceAllOn() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = new Intent(this, Trans_Ac.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //restarts the service if it is killed
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        startService(new Intent(this, ServiceAllOn.class));
    }
}
