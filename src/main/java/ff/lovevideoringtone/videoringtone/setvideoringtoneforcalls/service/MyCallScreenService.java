/*
 * Shows a full-screen overlay call screen for an incoming call, with answer and hang-up buttons
 * over a ringtone video or GIF. The ringtone is either the global choice or one set for the
 * caller's saved number. CallStateListener drives it. On ringing it stores callerNumber and
 * callerName in static fields, saves and silences the ringer, may start toggleFlash, and starts
 * the service, whose onCreate reads those statics. On idle, off-hook or a blocked number it stops
 * the service, and onDestroy restores the ringer and removes the overlay. The static flashing flag
 * is the one way any path ends the torch loop.
 */
package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

import utils.AppPrefs;

public class MyCallScreenService extends Service {

    /**
     * Read by each toggleFlash tick, and setting it false makes the next tick release the camera.
     * Every ringing event sets it true. Idle, off-hook or hang-up set it false only when the flash
     * preference is on.
     */
    public static boolean flashing = true;
    /**
     * Ringer mode captured on the first ringing event of a call and written back in onDestroy.
     */
    public static int savedRingerMode;
    /**
     * Flips to false on the first ringing event of a call and back to true in onDestroy, so
     * savedRingerMode holds the mode from before this call's ringer was silenced.
     */
    public static boolean firstCall = true;
    /**
     * Current torch state as toggled by toggleFlash; it decides whether the next tick turns the
     * torch off or on, and is cleared when the loop ends.
     */
    public static boolean torchOn;
    /**
     * Filled by CallStateListener before it starts the service, because onCreate reads both once
     * to label the screen and to pick a per-contact ringtone.
     */
    public static String callerName = "";
    public static String callerNumber = "";
    /**
     * Numbers that have their own ringtone, loaded from keys pc0 to pc(psize-1); a number's index
     * here selects the ringtone key ind plus that index.
     */
    public ArrayList<String> savedNumbers = new ArrayList<>();
    public View rootView;
    public WindowManager windowManager;
    public TextView numberText;
    public TextView nameText;
    public View endCallButton;
    public View answerButton;
    public ImageView gifView;
    public VideoView videoView;
    public Context context;
    public ImageView endIcon;
    public ImageView receiveIcon;
    public LinearLayout gravityLayout;
    public String ringtonePath;
    public ImageView profileImage;
    public ImageView backgroundView;
    public String mediaType;

    public MyCallScreenService() {
    }

    /**
     * Opens the camera once and toggles the torch every 500 ms by posting the tick again. The loop
     * ends, and the camera is released, when flashing is false at a tick. The Handler binds to the
     * calling thread's Looper, so call this from a thread that has one. If the camera cannot be
     * opened the error is swallowed and nothing blinks.
     */
    public static void toggleFlash() {
        try {
            Camera mCamera = Camera.open();
            final Camera.Parameters params = mCamera.getParameters();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (flashing) {
                        try {
                            if (torchOn) {
                                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                mCamera.setParameters(params);
                                mCamera.stopPreview();
                                torchOn = false;
                            } else {
                                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                mCamera.setParameters(params);
                                mCamera.startPreview();
                                torchOn = true;
                            }
                            handler.postDelayed(this, 500);
                        } catch (Exception ex) {
                            ex.toString();
                        }
                    } else {
                        mCamera.release();
                        torchOn = false;
                    }
                }
            }, 500);

        } catch (Exception ignored) {

        }
    }

    /**
     * Hangs up the current call through the hidden ITelephony interface, reached by reflection. A
     * placeholder Binder goes through ServiceManagerNative.asInterface to get a ServiceManager,
     * which is asked for the "phone" service. The returned binder is converted with the first
     * public nested class of ITelephony, used as its stub, and endCall is invoked on the result.
     * Any reflection or invocation failure is printed and swallowed, so the call simply stays up.
     */
    public static void endCall() {
        String serviceManagerName = "android.os.ServiceManager";
        String serviceManagerNativeName = "android.os.ServiceManagerNative";
        String telephonyName = "com.android.internal.telephony.ITelephony";

        Class<?> telephonyClass;
        Class<?> telephonyStubClass;
        Class<?> serviceManagerClass;
        Class<?> serviceManagerNativeClass;

        Method telephonyEndCall;
        Method getService;
        Method getServiceManager;
        Method telephonyCallAsInterface;
        Object telephonyObject;
        Object serviceManagerObject;
        try {
            telephonyClass = Class.forName(telephonyName);
            // Relies on the stub being the first entry returned by getClasses.
            telephonyStubClass = telephonyClass.getClasses()[0];
            serviceManagerClass = Class.forName(serviceManagerName);
            serviceManagerNativeClass = Class.forName(serviceManagerNativeName);
            getService = serviceManagerClass.getMethod(
                    "getService", String.class);
            getServiceManager = serviceManagerNativeClass.getMethod(
                    "asInterface", IBinder.class);
            Binder tmpBinder = new Binder();
            tmpBinder.attachInterface(null, "fake");
            telephonyEndCall = telephonyClass.getMethod("endCall");
            telephonyCallAsInterface = telephonyStubClass.getMethod(
                    "asInterface", IBinder.class);
            serviceManagerObject = getServiceManager.invoke(null, tmpBinder);
            IBinder retbinder = (IBinder) getService.invoke(
                    serviceManagerObject, "phone");
            telephonyObject = telephonyCallAsInterface
                    .invoke(null, retbinder);
            telephonyEndCall.invoke(telephonyObject);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the overlay in a fixed order: inflate and bind views, attach the window, apply
     * themes, pick the caller's ringtone, decide video or GIF, wire the buttons, then start
     * playback. callerNumber and callerName must already be set, since they are read only here.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.my_call_screen, null);
        endCallButton = rootView.findViewById(R.id.btnendcall);
        numberText = rootView.findViewById(R.id.setnumber);
        nameText = rootView.findViewById(R.id.setName);
        answerButton = rootView.findViewById(R.id.btncallreceived);
        gifView = rootView.findViewById(R.id.setgif);
        receiveIcon = rootView.findViewById(R.id.imgrec);
        endIcon = rootView.findViewById(R.id.imgend);
        profileImage = rootView.findViewById(R.id.imgprofile);
        videoView = rootView.findViewById(R.id.videoView);
        backgroundView = rootView.findViewById(R.id.setbg);
        gravityLayout = rootView.findViewById(R.id.layprogravity);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // TYPE_APPLICATION_OVERLAY is the overlay type from API 26 and TYPE_PHONE is used below
        // it. FLAG_SHOW_WHEN_LOCKED lets the screen appear over the lock screen, and TRANSLUCENT
        // keeps transparent parts of the layout see-through.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT);
        layoutParams.screenBrightness = 100.0F;

        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Attached here, so onDestroy has to remove this same view to take the overlay off the
        // screen.
        windowManager.addView(rootView, layoutParams);

        RelativeLayout.LayoutParams btnParam = AppPrefs.getSquareLayoutParams(200, context);
        endIcon.setLayoutParams(btnParam);
        receiveIcon.setLayoutParams(btnParam);
        gravityLayout.setGravity(Gravity.CENTER);

        // The stored position starts at 0 and the asset files at 1, as in PreviewPage: 0 loads a1.png.
        int profileTheme = AppPrefs.prefs.getInt("profiletheme", 0) + 1;
        Glide.with(context).load("file:///android_asset/profiletheme/a" + profileTheme + ".png").into(profileImage);
        // Button themes are zero-based folders: theme 2 loads callbtns/c2/0.png for the answer
        // icon and c2/1.png for the hang-up icon.
        int btnTheme = AppPrefs.prefs.getInt("btntheme", 0);
        Glide.with(context).load("file:///android_asset/callbtns/c" + btnTheme + "/0.png").into(receiveIcon);
        Glide.with(context).load("file:///android_asset/callbtns/c" + btnTheme + "/1.png").into(endIcon);

        // One Animation instance is shared by both icons so they pulse in step.
        Animation animationanswer = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ring_shrink);
        receiveIcon.startAnimation(animationanswer);
        endIcon.startAnimation(animationanswer);
        profileImage.setLayoutParams(AppPrefs.getSquareLayoutParams(251, context));
        savedNumbers.clear();
        // With psize 0 the list stays empty, no caller matches, and the global ringtone is used.
        int psize = AppPrefs.prefs.getInt("psize", 0);
        for (int i = 0; i < psize; i++) {
            savedNumbers.add(AppPrefs.prefs.getString("pc" + i, ""));
        }
        new AppPrefs(context);
        // The global choice under "sel", or else the bundled d1 raw resource as an
        // android.resource URI.
        ringtonePath = AppPrefs.prefs.getString("sel", ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.d1);
        // Normalised for lookup by the same rule CallStateListener applies to the block list.
        // Separators are stripped, and anything longer than 10 characters loses its first two. For
        // example, "+91 98765-43210" becomes "919876543210" and then "9876543210".
        String toSearch = callerNumber.replaceAll("[-+.^:,() ]", "");
        if (toSearch.length() > 10) {
            toSearch = toSearch.substring(2, toSearch.length());
        }
        // Exact string match. A hit reads that contact's ringtone from "ind" plus the index,
        // keeping the global path when that key is absent.
        int pIndex = savedNumbers.indexOf(toSearch);

        if (pIndex >= 0){
            ringtonePath = AppPrefs.prefs.getString("ind" + pIndex, ringtonePath);
        }

        String bgName = AppPrefs.prefs.getString("bg","w1.png");
        // Posted to the view's queue so the load runs after onCreate has finished attaching the
        // overlay.
        backgroundView.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(context).load("file:///android_asset/bg/" + bgName).into(backgroundView);
            }
        });

        File file = new File(ringtonePath);

        // A path without "storage" is read as a resource URI whose last segment is a numeric
        // resource id, so file.getName() yields that id. Entry names starting with "g" are GIFs
        // and the rest videos. Any path containing "storage" is treated as a video.
        if (!ringtonePath.contains("storage")) {
            String resourceEntryName = getResources().getResourceEntryName(Integer.parseInt(file.getName()));
            if (resourceEntryName.startsWith("g")) {
                mediaType = "gif";
            } else {
                mediaType = "mp4";
            }
        } else {
            mediaType = "mp4";
        }

        // Video mode keeps the answer and hang-up icons. GIF mode hides both icons, leaving the
        // animated image on screen.
        if (mediaType.equalsIgnoreCase("mp4")) {
            videoView.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
        } else {
            videoView.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            endIcon.setVisibility(View.GONE);
            receiveIcon.setVisibility(View.GONE);
        }
        // When the name equals the number, ignoring case, the name line is hidden so the number
        // isn't shown twice.
        if (callerName.equalsIgnoreCase(callerNumber)){
            nameText.setVisibility(View.GONE);
        }
        nameText.setText(callerName);
        numberText.setText(callerNumber);

        // Answers by simulating a headset-hook press, chosen by API level. From 26 it sends a down
        // and an up event to the telecom media session, and from 21 to 25 only an up event. Below
        // 21 it sends ordered media-button broadcasts. Only the oldest branch stops the service
        // here; in the others the screen stays until something else stops the service, such as
        // CallStateListener on the off-hook state.
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCallScreenService myCallScreenService = MyCallScreenService.this;
                int currentapiVersion = Build.VERSION.SDK_INT;
                if (currentapiVersion >= Build.VERSION_CODES.O) {
                    Thread keyPressThread = new Thread(new KeyPressRunnable(myCallScreenService));
                    keyPressThread.start();
                } else if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    Thread keyReleaseThread = new Thread(new KeyReleaseRunnable(myCallScreenService));
                    keyReleaseThread.start();
                } else {
                    //  For Android versions below Lollipop

                    //  Create an Intent with ACTION_MEDIA_BUTTON action
                    Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);

                    //  Add a KeyEvent corresponding to KEYCODE_HEADSETHOOK action down
                    KeyEvent hookKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
                    mediaButtonIntent.putExtra(Intent.EXTRA_KEY_EVENT, hookKeyEvent);

                    //  Broadcast the Intent
                    sendOrderedBroadcast(mediaButtonIntent, android.Manifest.permission.CALL_PRIVILEGED);

                    //  Create another Intent with a KeyEvent for the KEYCODE_HEADSETHOOK action up
                    Intent mediaButtonUpIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                    KeyEvent hookUpKeyEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
                    mediaButtonUpIntent.putExtra(Intent.EXTRA_KEY_EVENT, hookUpKeyEvent);

                    //  Broadcast the second Intent
                    sendOrderedBroadcast(mediaButtonUpIntent, android.Manifest.permission.CALL_PRIVILEGED);

                    //  Stop the service
                    stopService(new Intent(getApplicationContext(), MyCallScreenService.class));
                }
            }
        });

        // Hangs up, ends the flash loop when flash is enabled, and stops the service, whose
        // onDestroy then restores the ringer and removes the overlay.
        endCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endCall();
                if (AppPrefs.prefs.getBoolean("flash", false)) {
                    flashing = false;
                }
                context.stopService(new Intent(context, MyCallScreenService.class));
            }
        });

        // bringToFront lifts the hang-up icon above its siblings so the video view cannot cover
        // it. Playback waits for preparation, when VolumeRampListener sets the volume and starts
        // the video.
        if (mediaType.equalsIgnoreCase("mp4")) {
            videoView.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            endIcon.bringToFront();
            videoView.setVideoPath(ringtonePath);
            videoView.setOnPreparedListener(new VolumeRampListener(this));
        } else {
            // GIF mode loads the path straight into the image view, so there is no sound and no
            // volume ramp.
            Glide.with(context).load(ringtonePath).into(gifView);
        }
    }

    /**
     * Undoes what the ringing event and onCreate set up: restores the saved ringer mode, re-arms
     * firstCall for the next call and detaches the overlay. The torch loop is not stopped here;
     * only the flashing flag ends it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(savedRingerMode);
        firstCall = true;
        if (rootView != null) {
            windowManager.removeView(rootView);
        }

        try {
            System.gc();
        } catch (Exception e) {
        }
    }


    /**
     * Used as a started service only; returning null refuses binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Reacts to phone state changes and is the part that starts and stops MyCallScreenService.
     * While the "onoff" preference is false it does nothing at all.
     */
    public static class CallStateListener extends PhoneStateListener {

        public int offHookState = TelephonyManager.CALL_STATE_OFFHOOK;
        public int ringingState = TelephonyManager.CALL_STATE_RINGING;
        public Context context;

        public CallStateListener(Context context) {
            this.context = context;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            ArrayList<String> blockedNumbers = new ArrayList<>();
            // Block list entries live under keys c0 to c(csize-1).
            int csize = AppPrefs.prefs.getInt("csize", 0);
            new AppPrefs(context);
            boolean isOnPressed = AppPrefs.prefs.getBoolean("onoff", true);
            boolean isFlashPressed = AppPrefs.prefs.getBoolean("flash", false);
            if (isOnPressed) {
                for (int j = 0; j < csize; j++) {
                    blockedNumbers.add(AppPrefs.prefs.getString("c" + j, ""));
                }
                // Same trimming as in onCreate, so stored block-list entries only match when saved
                // in that trimmed form.
                String toCompare = incomingNumber.replaceAll("[-+.^:,() ]", "");
                if (toCompare.length() > 10) {
                    toCompare = toCompare.substring(2, toCompare.length());
                }
                // A blocked caller is hung up at once and any call screen is stopped, leaving the
                // caller statics as they were.
                if (blockedNumbers.contains(toCompare)) {
                    endCall();
                    context.stopService(new Intent(context, MyCallScreenService.class));
                } else {
                    // Set before startService below because onCreate reads them; if the name
                    // lookup throws, callerName keeps its previous value.
                    callerNumber = incomingNumber;

                    try {
                        callerName = AppPrefs.callerDisplayName(context, incomingNumber);
                    } catch (Exception e) {
                    }

                    if (state == ringingState) {
                        flashing = true;
                        // Only the first ringing event of a call saves the mode, so a repeated
                        // ringing event cannot capture the silent mode set just after it.
                        if (firstCall) {
                            firstCall = !firstCall;
                            savedRingerMode = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
                        }
                        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        if (isFlashPressed) {
                            // Runs toggleFlash on this callback's thread, which needs a Looper for
                            // the Handler inside it.
                            toggleFlash();
                        }
                        // startService on a running service does not create it again, so onCreate
                        // and the overlay happen once per service lifetime.
                        context.startService(new Intent(context, MyCallScreenService.class));
                    } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                        if (isFlashPressed) {
                            flashing = false;
                        }
                        context.stopService(new Intent(context, MyCallScreenService.class));
                    } else if (state == offHookState) {
                        if (isFlashPressed) {
                            flashing = false;
                        }
                        context.stopService(new Intent(context, MyCallScreenService.class));
                    }
                }
            }
        }
    }

    /**
     * Answers through the telecom media session. Listing active sessions requires ServiceDemo to
     * be an enabled notification listener. It sends a headset-hook down then up to the first
     * session from com.android.server.telecom. A SecurityException, thrown when that access is
     * missing, is swallowed and the call keeps ringing.
     */
    public class KeyPressRunnable implements Runnable {
        public final MyCallScreenService myCallScreenService;

        public KeyPressRunnable(MyCallScreenService myCallScreenService) {
            this.myCallScreenService = myCallScreenService;
        }

        @SuppressLint("NewApi")
        @Override
        public void run() {
            MediaSessionManager mediaSessionManager;
            List<MediaController> mediaControllers;
            try {
                mediaSessionManager = (MediaSessionManager) myCallScreenService.getApplicationContext().getSystemService(MEDIA_SESSION_SERVICE);
                ComponentName componentName = new ComponentName(myCallScreenService.getApplicationContext(), ServiceDemo.class);
                mediaControllers = mediaSessionManager.getActiveSessions(componentName);
                for (MediaController controller : mediaControllers) {
                    if ("com.android.server.telecom".equals(
                            controller.getPackageName())) {
                        controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
                        controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                        // Stops at the first telecom session so the key is sent only once.
                        break;
                    }
                }
            } catch (SecurityException e) {
            }
        }
    }

    /**
     * Same search as KeyPressRunnable, but it dispatches only the key-up event; the answer button
     * uses it on API 21 to 25.
     */
    public class KeyReleaseRunnable implements Runnable {
        public final MyCallScreenService myCallScreenService;

        public KeyReleaseRunnable(MyCallScreenService myCallScreenService) {
            this.myCallScreenService = myCallScreenService;
        }

        @SuppressLint("NewApi")
        @Override
        public void run() {
            MediaSessionManager mediaSessionManager;
            List<MediaController> mediaControllers;
            try {

                mediaSessionManager = (MediaSessionManager) myCallScreenService.getApplicationContext().getSystemService(MEDIA_SESSION_SERVICE);
                ComponentName componentName = new ComponentName(myCallScreenService.getApplicationContext(), ServiceDemo.class);
                mediaControllers = mediaSessionManager.getActiveSessions(componentName);
                for (MediaController controller : mediaControllers) {
                    if ("com.android.server.telecom".equals(
                            controller.getPackageName()
                    )) {
                        controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                        break;
                    }
                }
            } catch (SecurityException e) {
            }
        }
    }
}
