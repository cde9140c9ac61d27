/*
 * Opens Play Game without Go and checks the paused match: its commands, and a rendering of the
 * canvas into an offscreen image whose colours must include those of the field, both players and
 * the ball. It also checks that both goals are among the layer manager's layers and that the top
 * bar shows its starting texts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Layer;

import org.junit.Test;

/** Play Game shows the match, paused, with its field, players, ball and goals. */
public class PlayGameTest
{
    @Test
    public void playGameShowsThePausedMatch()
    {
        Phone.start();
        Phone.select("Play Game");
        Phone.waitFor("the game screen", () -> Phone.current() instanceof MSCanvas);
        assertNotNull(Phone.find("Menu"));
        assertNotNull(Phone.find("Go"));
        assertNull(Phone.find("Pause"));

        // Painting before the game objects exist would miss the pieces, so the test waits until
        // this flag is set.
        Phone.waitFor("the host to paint the match", () -> MSLayerManager.gameObjectsInitialized);

        MSCanvas canvas = (MSCanvas) Phone.current();
        Image screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
        // Painting into an Image gives the test pixels to inspect without reading the host's
        // screen.
        canvas.paint(screen.getGraphics());
        int[] pixels = new int[screen.getWidth() * screen.getHeight()];
        screen.getRGB(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        Set<Integer> colours = new HashSet<Integer>();
        for (int pixel : pixels)
            colours.add(pixel & 0xffffff);
        // The placeholder art of the field, both players and the ball; the goals lie at the
        // field's ends, outside the view.
        int[] pieces = {0x288c28, 0x0000c8, 0xc80000, 0xffffff};
        for (int piece : pieces)
            assertTrue(Integer.toHexString(piece) + " is not on screen", colours.contains(piece));
        // The goals lie outside the view, so they are found by layer membership instead of by
        // colour.
        Set<Layer> layers = new HashSet<Layer>();
        for (int i = 0; i < Phone.layers().getSize(); i++)
            layers.add(Phone.layers().getLayerAt(i));
        assertTrue(layers.contains(Phone.layers().mySoccerGoal));
        assertTrue(layers.contains(Phone.layers().mySoccerGoalCom));

        // A match starts at 45:00 with no goals on either side.
        assertEquals("Time: 45:00", MSCanvas.myTopBar.myCurrentTime);
        assertEquals("Player:00", MSCanvas.myTopBar.myCurrentScore);
        assertEquals("Com:00", MSCanvas.myTopBar.myCurrentScoreCom);
    }
}
