/* Stand-in for the push-notification service's builder (not rebuilt here): its settings go nowhere. */
package n8;

import android.content.Context;

public class h2_2 {
    public enum n_2 {
        Notification
    }

    public static g_2 G(Context context) {
        return new g_2();
    }

    public static class g_2 {
        public void a(boolean value) {
        }

        public void b(boolean value) {
        }

        public void c(n_2 display) {
        }

        public void e(boolean value) {
        }

        public void d() {
        }
    }
}
