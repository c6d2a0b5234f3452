/*
 * Adapter callback that holds only a BackgroundPage reference, which other listeners reach through
 * its page field.
 */
package app.listener;

import ff.lovevideoringtone.videoringtone.setvideoringtoneforcalls.Activity.BackgroundPage;
import adapters.BackgroundAdapter;

public class BackgroundPageHolder implements BackgroundAdapter.BackgroundCallback {

    public final BackgroundPage page;

	public BackgroundPageHolder(BackgroundPage page) {
        this.page = page;
	}
}
