/*
 * Opens Instructions from the menu and expects an alert titled Instructions with no timeout. It
 * checks that the alert's OK leads back to the menu.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

/** Instructions shows how to play until it is dismissed, then the menu comes back. */
public class InstructionsTest
{
    @Test
    public void instructionsShowUntilDismissedThenTheMenuComesBack()
    {
        Phone.start();
        Phone.select("Instructions");
        Phone.waitFor("the instructions", () -> Phone.current() instanceof Alert);
        Alert instructions = (Alert) Phone.current();
        assertEquals("Instructions", instructions.getTitle());
        // FOREVER keeps the alert up until it is dismissed, which is why the test presses OK
        // itself.
        assertEquals(Alert.FOREVER, instructions.getTimeout());

        Phone.command("OK");
        Phone.waitFor("the menu", () -> Phone.current() instanceof MenuList);
    }
}
