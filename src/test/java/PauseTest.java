/*
 * Presses Pause in a running match and checks that the clock does not change for half a second. It
 * then presses Go and waits for the clock to count down again.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Pause stops the match clock, and Go runs it on. */
public class PauseTest
{
    @Test
    public void pauseStopsTheClockAndGoRunsItOn() throws Exception
    {
        Phone.play();
        Phone.command("Pause");
        // Lets the pause take hold before the reference value is read.
        Thread.sleep(100);
        int stopped = Phone.clock();
        Thread.sleep(500);
        assertEquals(stopped, Phone.clock());

        Phone.command("Go");
        Phone.waitForClockToRun();
    }
}
