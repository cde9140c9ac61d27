/*
 * Tests single rules on the match that Play Game shows without Go, calling the game's methods
 * directly on one shared layer manager, player and ball. They are read once, after the game
 * objects exist. Each test resets the ball first, but the player keeps whatever the last test
 * left, so every test sets its own positions.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The game's rules, played on the match that Play Game shows before Go: its
 * thread does not run, so each step is the test's own.
 */
public class RulesTest
{
    static MSLayerManager layers;
    static SoccerPlayer player;
    static SoccerBall ball;

    @BeforeClass
    public static void showTheMatch()
    {
        Phone.start();
        Phone.select("Play Game");
        Phone.waitFor("the match", () -> MSLayerManager.gameObjectsInitialized);
        layers = Phone.layers();
        player = layers.myPlayer;
        ball = layers.myBall;
    }

    @Before
    public void freeTheBall()
    {
        // Puts the ball back as after a goal, so no state left by an earlier test carries over.
        ball.resetAfterGoal();
    }

    @Test
    public void aBallPastTheEdgeBesideTheGoalIsNoGoal()
    {
        // 30 px beside each goal and just past the field's edge; neither is a goal, and both
        // scores stay 0.
        ball.setRefPixelPosition(layers.mySoccerGoal.getRefPixelX() + 30, -10);
        assertFalse(ball.isGoal(layers.mySoccerGoal, layers.mySoccerGoalCom));
        ball.setRefPixelPosition(layers.mySoccerGoalCom.getRefPixelX() - 30, SoccerField.TOTAL_HEIGHT + 10);
        assertFalse(ball.isGoal(layers.mySoccerGoal, layers.mySoccerGoalCom));
        assertEquals(0, layers.mySoccerGoal.myCurrentScore + layers.mySoccerGoalCom.myCurrentScore);
    }

    @Test
    public void thePlayerTakesTheBallOnlyWhileFacingIt()
    {
        player.setRefPixelPosition(90, 150);
        // The ball stands 8 px above the player.
        ball.setRefPixelPosition(90, 142);
        // After moveTo("B", 0), advance leaves the ball free; after moveTo("F", 0), the same
        // advance takes it.
        player.moveTo("B", 0);
        player.advance(ball);
        assertNull(player.myBall);

        player.moveTo("F", 0);
        player.advance(ball);
        assertSame(ball, player.myBall);
        assertSame(player, ball.myCurrentOwner);
    }

    @Test
    public void aKickedBallRollsFortyFourPixelsThenThePlayerIsFreeAgain()
    {
        player.setRefPixelPosition(90, 150);
        player.moveTo("F", 0);
        player.catchBall(ball);
        // Both readings use getY, so the 44 px compares the same edge before and after.
        int from = ball.getY();
        player.kickBall();
        assertNull(player.myBall);
        assertEquals("KICKING", player.myState);

        // 100 ticks are more than the roll needs, so the ball must have stopped after exactly 44
        // px upward.
        for (int tick = 0; tick < 100; tick++)
            ball.advance();
        assertEquals(from - 44, ball.getY());
        // The player's state goes from KICKING back to empty once the roll is over.
        assertEquals("", player.myState);
    }

    @Test
    public void playersStopAtTheFieldsEdgeWhereTheBallGoesOn()
    {
        // Each first faces up inside the field, then stands at the top edge.
        player.setPosition(50, 40);
        player.moveTo("F", 0);
        player.setPosition(50, 4);
        // A step up at y 4 leaves the player at 4, while a step down moves it back into the field.
        player.moveTo("F", 1);
        assertEquals(4, player.getY());
        player.moveTo("B", 1);
        assertTrue(player.getY() > 4);

        ball.setPosition(50, 40);
        ball.moveTo("F", 0);
        ball.setPosition(50, 4);
        ball.moveTo("F", 1);
        // The same step takes the ball on to 3, past where the player stopped.
        assertEquals(3, ball.getY());
    }
}
