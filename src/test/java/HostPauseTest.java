/*
 * Plays a match and calls the host's pauseApp directly, then checks that the clock stays still for
 * 300 ms. It then calls startApp and expects the very same canvas back, which Go sets running
 * again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** When the host pauses the MIDlet the match pauses, and on resume its screen is back. */
public class HostPauseTest
{
    @Test
    public void theHostsPauseStopsTheMatchAndResumeShowsItAgain() throws Exception
    {
        Phone.play();
        MSCanvas match = (MSCanvas) Phone.current();
        MIDletAccess host = MIDletBridge.getMIDletAccess();
        host.pauseApp();
        // The first sleep lets the pause take hold before the reference reading.
        Thread.sleep(100);
        int left = Phone.clock();
        Thread.sleep(300);
        assertEquals(left, Phone.clock());

        host.startApp();
        // startApp must bring back this canvas instance, not a new match.
        assertSame(match, Phone.current());
        Phone.command("Go");
        Phone.waitForClockToRun();
    }
}
