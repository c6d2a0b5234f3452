package ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.service;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener whose granted access lets MyCallScreenService reach the telecom media
 * session to answer a call.
 */
public class ServiceDemo extends NotificationListenerService {
}
