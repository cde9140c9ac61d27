/*
 * Lets the computer score on its own and checks the score texts, the goal sign and the reset
 * positions. It then pauses, places the ball just above the top edge at the home goal's x, and
 * resumes so that the player scores. Both resets are checked by assertBackAtTheCentre against the
 * field's centre.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A goal at the bottom counts for the computer, one at the top for the player; the goal
 * sign shows, and ball, view and players are back at the centre.
 */
public class GoalTest
{
    @Test
    public void goalsCountForTheirSideAndPutThePlayBackAtTheCentre() throws Exception
    {
        Phone.play();
        MSLayerManager layers = Phone.layers();

        Phone.waitFor("the computer to score", () -> "Com:01".equals(MSCanvas.myTopBar.myCurrentScoreCom));
        assertEquals("Player:00", MSCanvas.myTopBar.myCurrentScore);
        Phone.waitFor("the goal sign", () -> layers.myGoalSign.isShowing());
        assertBackAtTheCentre(layers);

        // While the sign still shows, the ball is put past the top edge, in front of the home goal.
        Phone.command("Pause");
        // Gives the game thread time to stop before the ball is moved by hand.
        Thread.sleep(100);
        // A y of -10 is 10 px above the field's top, in line with mySoccerGoal.
        layers.myBall.setRefPixelPosition(layers.mySoccerGoal.getRefPixelX(), -10);
        Phone.command("Go");
        Phone.waitFor("the player to score", () -> "Player:01".equals(MSCanvas.myTopBar.myCurrentScore));
        assertEquals("Com:01", MSCanvas.myTopBar.myCurrentScoreCom);
        Phone.waitFor("the goal sign", () -> layers.myGoalSign.isShowing());
        assertBackAtTheCentre(layers);
    }

    private static void assertBackAtTheCentre(MSLayerManager layers)
    {
        // The emulator's Sprite reads a turned sprite's reference pixel up to 1 px off.
        int x = SoccerField.getXCenterOfField(), y = SoccerField.getYCenterOfField();
        assertEquals(x, layers.myBall.getRefPixelX(), 1);
        assertEquals(y, layers.myBall.getRefPixelY(), 1);
        // The view's top sits half a display above the centre; for example, a centre y of 200 and
        // a DISP_HEIGHT of 160 give 120.
        assertEquals(y - MSLayerManager.DISP_HEIGHT / 2, MSLayerManager.intCurrentLeftY);
        // Each player stands 20 px from the centre, one step toward the goal it attacks.
        assertEquals(x, layers.myPlayer.getRefPixelX(), 1);
        // With the 1 px tolerance, y + 19 accepts 18 to 20 px. The player stands below the centre
        // and the computer above it.
        assertEquals(y + 19, layers.myPlayer.getRefPixelY(), 1);
        assertEquals(x, layers.myPlayerCom.getRefPixelX(), 1);
        assertEquals(y - 19, layers.myPlayerCom.getRefPixelY(), 1);
    }
}
