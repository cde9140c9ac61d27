/*
 * Starts the game and checks that the first screen is the Mobile Soccer list. It must show the
 * four menu entries in order, each with an image, and an Exit command.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.List;

import org.junit.Test;

/** The game starts at its menu. */
public class StartTest
{
    @Test
    public void theMenuListsTheGamesChoicesWithIconsAndExit()
    {
        Phone.start();
        List menu = (List) Phone.current();
        assertEquals("Mobile Soccer", menu.getTitle());
        String[] entries = {"Play Game", "Instructions", "Configuration", "High Scores"};
        // The size check ensures that no entry is listed beyond the four.
        assertEquals(entries.length, menu.size());
        for (int i = 0; i < entries.length; i++)
        {
            assertEquals(entries[i], menu.getString(i));
            assertNotNull(entries[i] + " has no icon", menu.getImage(i));
        }
        assertNotNull(Phone.find("Exit"));
    }
}
