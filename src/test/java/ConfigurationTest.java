/*
 * Plays a match, then twice goes through Menu and Configuration. Each time it checks that the list
 * shows the pace set before, and that the computer player's lastMoveTimer follows the new pace
 * once Go resumes play. The calls chain: Normal is shown at first and Fast is chosen, then Fast is
 * shown and Slow is chosen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import org.junit.Test;

/** Configuration sets the computer player's pace for the running match. */
public class ConfigurationTest
{
    @Test
    public void fastMakesTheComputerActOnEveryTickAndSlowOnEveryThird() throws Exception
    {
        Phone.play();
        choosePace("Normal", "Fast");
        // The computer's move timer counts down to 0, where it acts, and starts over at the pace.
        long end = System.currentTimeMillis() + 300;
        // With Fast the pace is 1, so for 300 ms the timer never reads above 1.
        while (System.currentTimeMillis() < end)
            assertTrue(Phone.layers().myPlayerCom.lastMoveTimer <= 1);

        choosePace("Fast", "Slow");
        // Only a pace of 3 lets the timer reach 3, so this shows that Slow took hold.
        Phone.waitFor("a tick at 3", () -> Phone.layers().myPlayerCom.lastMoveTimer == 3);
    }

    /** From the running match: Menu, Configuration, a pace chosen over the one shown, and back. */
    private static void choosePace(String shown, String chosen)
    {
        // Each step waits inside Phone for its screen or command, so no fixed sleeps are needed
        // between them.
        Phone.command("Menu");
        Phone.select("Configuration");
        Phone.waitFor("the configuration", () -> "Configuration".equals(Phone.current().getTitle()));
        List paces = (List) Phone.current();
        assertEquals(shown, paces.getString(paces.getSelectedIndex()));
        paces.setSelectedIndex(Phone.indexOf(chosen), true);
        Phone.command("OK");
        Phone.select("Play Game");
        Phone.command("Go");
        // The match must be running again before the caller reads the timer.
        Phone.waitForClockToRun();
    }
}
