/*
 * Plays a match and holds Up and then 1 until the ball is being kicked with the player as its last
 * owner. It then holds Left, Right and Down in turn until the player's position changes in that
 * direction.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The arrow keys move the player, who takes the ball by running into it and kicks it with 1. */
public class PlayerTest
{
    @Test
    public void theKeysMoveThePlayerWhoTakesAndKicksTheBall()
    {
        Phone.play();
        SoccerPlayer player = Phone.layers().myPlayer;
        SoccerBall ball = Phone.layers().myBall;

        // The player stands below the ball, facing it: running up into it takes it, and 1 kicks it.
        Phone.access().keyPressed(Phone.UP);
        Phone.holdUntil(Canvas.KEY_NUM1, "the player to take and kick the ball",
                        () -> "BEING_KICKED".equals(ball.myState) && ball.myLastOwner == player);
        Phone.access().keyReleased(Phone.UP);

        int x = player.getRefPixelX();
        Phone.holdUntil(Phone.LEFT, "the player to move left", () -> player.getRefPixelX() < x);
        // Right is measured against the x from before Left, so the player must travel back past
        // where it started.
        Phone.holdUntil(Phone.RIGHT, "the player to move right", () -> player.getRefPixelX() > x);
        int y = player.getRefPixelY();
        Phone.holdUntil(Phone.DOWN, "the player to move down", () -> player.getRefPixelY() > y);
    }
}
