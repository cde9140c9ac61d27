/*
 * Leaves a running match through Menu and records the clock. It then reopens Play Game and checks
 * that the match has no Pause command and that its clock is unchanged after 300 ms, until Go runs
 * it on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Menu during a match goes back to the menu; Play Game then shows the same match, paused. */
public class MenuDuringMatchTest
{
    @Test
    public void playGameComesBackToTheSameMatchPaused() throws Exception
    {
        Phone.play();
        Phone.command("Menu");
        Phone.waitFor("the menu", () -> Phone.current() instanceof MenuList);
        // Lets the pause take hold before the reference reading.
        Thread.sleep(100);
        int left = Phone.clock();

        Phone.select("Play Game");
        Phone.waitFor("the match", () -> Phone.current() instanceof MSCanvas);
        // A missing Pause command is how the paused state shows on this screen.
        assertNull(Phone.find("Pause"));
        Thread.sleep(300);
        assertEquals(left, Phone.clock());

        Phone.command("Go");
        Phone.waitForClockToRun();
    }
}
