/*
 * Plays a match and then chooses Menu and Exit. It checks that the game thread stops within five
 * seconds and that the host no longer reports this MIDlet as its current one.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit destroys the MIDlet and ends the game thread. */
public class ExitTest
{
    @Test
    public void exitDestroysTheMidletAndEndsTheGameThread() throws Exception
    {
        Phone.play();
        MobileSoccer game = MSCanvas.myGame;
        Thread thread = game.myThread;
        Phone.command("Menu");
        Phone.command("Exit");

        // join returns after 5000 ms even if the thread lives on, so the next assertion decides.
        thread.join(5000);
        assertFalse("the game thread still runs", thread.isAlive());
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
    }
}
