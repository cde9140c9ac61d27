/*
 * Opens High Scores before any match and again after the computer has scored. It compares the
 * alert's text with the goals held by the computer's goal, and checks that OK leads back to the
 * menu.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

/** High Scores shows the goals of the match so far, then the menu comes back. */
public class HighScoresTest
{
    @Test
    public void highScoresShowTheMatchScoreThenTheMenuComesBack()
    {
        Phone.start();
        // Before any match, its goals don't exist yet.
        assertEquals("Player:00\nCom:00", showScores());
        Phone.command("OK");
        Phone.select("Play Game");
        Phone.command("Go");
        Phone.waitForClockToRun();
        // Waits on the goal's own counter rather than on the top bar text.
        Phone.waitFor("the computer to score", () -> Phone.layers().mySoccerGoalCom.myCurrentScore > 0);
        Phone.command("Menu");
        String shown = showScores();
        // Menu leaves the match paused, so this count is the one the alert was built from.
        int com = Phone.layers().mySoccerGoalCom.myCurrentScore;
        // Scores are padded to two digits: 3 gives "Com:03", while 12 gives "Com:12".
        assertEquals("Player:00\nCom:" + (com < 10 ? "0" : "") + com, shown);

        Phone.command("OK");
        Phone.waitFor("the menu", () -> Phone.current() instanceof MenuList);
    }

    private static String showScores()
    {
        Phone.select("High Scores");
        Phone.waitFor("the scores", () -> Phone.current() instanceof Alert);
        assertEquals("High Scores", Phone.current().getTitle());
        return ((Alert) Phone.current()).getString();
    }
}
