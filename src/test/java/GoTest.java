/*
 * Starts a match and waits, within Phone's 20-second limit, for the computer player to own the
 * ball and then to be more than 20 px further down while still owning it.
 */
import org.junit.Test;

/** Go runs the match: the clock counts down and the computer player plays the ball. */
public class GoTest
{
    @Test
    public void theComputerPlayerTakesTheBallAndCarriesItTowardTheBottomGoal()
    {
        Phone.play();
        SoccerPlayerCom com = Phone.layers().myPlayerCom;
        SoccerBall ball = Phone.layers().myBall;
        Phone.waitFor("the computer player to take the ball", () -> ball.myCurrentOwner == com);
        // The y value grows toward the bottom goal, so carrying the ball down shows as a larger y.
        int takenAt = com.getRefPixelY();
        Phone.waitFor("the computer player to carry the ball down",
                      () -> ball.myCurrentOwner == com && com.getRefPixelY() > takenAt + 20);
    }
}
