/*
 * Drives the game inside MicroEmulator's headless host for the tests. start launches the
 * MobileSoccer MIDlet, and the other helpers read the shown Displayable through the static
 * MSCanvas.myGame. They send commands and keys through the host's DisplayAccess and read game
 * state straight from the static fields of MSCanvas. Every action first polls in waitFor until the
 * screen offers what it needs, so tests need no fixed delays for screen changes.
 */
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Test helper: starts the game in MicroEmulator's in-process host, as the phone does, and works
 * it as a person would, with keys and the commands of the screen shown.
 */
class Phone
{
    /**
     * Key codes the tests pass to keyPressed for the arrow keys.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

    static void start()
    {
        // Headless AWT lets the host run without a display.
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--appclassloader", "system", "MobileSoccer"});
        waitFor("the menu", () -> current() instanceof MenuList);
    }

    /** Starts the game, chooses Play Game, then Go, and waits for the clock to run. */
    static void play()
    {
        start();
        select("Play Game");
        command("Go");
        waitForClockToRun();
    }

    static int clock()
    {
        // The remaining match time counts down, so a running clock shows as a smaller value.
        return MSCanvas.myTopBar.myCurrentTimeINT;
    }

    static void waitForClockToRun()
    {
        int from = clock();
        // Any value below the one read at the call passes; a clock that never moves fails after 20
        // seconds.
        waitFor("the clock to run", () -> clock() < from);
    }

    static MSLayerManager layers()
    {
        return MSCanvas.myLayerManager;
    }

    static DisplayAccess access()
    {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current()
    {
        // Null until MSCanvas.myGame is set, so waitFor can poll before the game is up without a
        // NullPointerException.
        return MSCanvas.myGame == null ? null : Display.getDisplay(MSCanvas.myGame).getCurrent();
    }

    /** Chooses the soft command with this label, once the screen shown has it. */
    static void command(String label)
    {
        waitFor("a command " + label, () -> find(label) != null);
        // find is called again because the condition's result is not kept; the command reaches the
        // shown screen as a soft key press would.
        access().commandAction(find(label), current());
    }

    static Command find(String label)
    {
        // Looks only at the commands of the screen now shown, so a label that belongs to another
        // screen gives null.
        for (Object ui : access().getCurrentUI().getCommandsUI())
            if (((CommandUI) ui).getCommand().getLabel().equals(label))
                return ((CommandUI) ui).getCommand();
        return null;
    }

    /** Chooses an entry of the shown list, once it shows, as the select key does. */
    static void select(String entry)
    {
        waitFor("a list with " + entry, () -> indexOf(entry) >= 0);
        List list = (List) current();
        list.setSelectedIndex(indexOf(entry), true);
        // SELECT_COMMAND is what a List hands its listener when an entry is chosen.
        access().commandAction(List.SELECT_COMMAND, list);
    }

    static int indexOf(String entry)
    {
        // Screens other than lists give -1, so select keeps waiting until a list with the entry
        // appears.
        if (current() instanceof List)
            for (int i = 0; i < ((List) current()).size(); i++)
                if (((List) current()).getString(i).equals(entry))
                    return i;
        return -1;
    }

    /** Holds a key down until the game shows what the key is for. */
    static void holdUntil(int key, String what, BooleanSupplier condition)
    {
        access().keyPressed(key);
        waitFor(what, condition);
        // The key is released only after the condition holds, so it stays down for as long as the
        // game needs.
        access().keyReleased(key);
    }

    static void waitFor(String what, BooleanSupplier condition)
    {
        // Polls every 5 ms for up to 20 seconds, then fails naming what it waited for.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what);
            // An interrupt becomes a test failure.
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
