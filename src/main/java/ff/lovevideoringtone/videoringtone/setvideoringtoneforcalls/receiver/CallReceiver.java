package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service.MyCallScreenService;

import utils.AppPrefs;

/**
 * On every broadcast, reads the "onoff" setting and registers or unregisters the one call-state
 * listener with TelephonyManager.
 */
public class CallReceiver extends BroadcastReceiver {
    public static MyCallScreenService.CallStateListener listener;

    @Override
    public void onReceive(Context context,Intent intent) {
        // Must run before AppPrefs.prefs is read on the next line.
        new AppPrefs(context);
        // Same key and default (true) as the switch in SettingPage.
        boolean on = AppPrefs.prefs.getBoolean("onoff", true);
        if (listener == null) {
            listener = new MyCallScreenService.CallStateListener(context.getApplicationContext());
        }
        if (on) {
            ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        } else {
            ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
