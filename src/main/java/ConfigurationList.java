/*
 * Lets the user pick the computer player's pace from an exclusive list and writes it into the
 * static SoccerPlayerCom.INITIAL_LAST_MOVE_TIMER. The constructor marks the entry whose PACES
 * value equals the current setting. On OK, commandAction maps the selected index back through
 * PACES and returns to the menu through the MIDlet. List entries and PACES are linked only by
 * position, so their order must stay the same.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * <p>Title: ConfigurationList</p>
 * <p>Description: The configuration screen of the Mobile Soccer game. Its one setting is the
 * computer player's pace, SoccerPlayerCom.INITIAL_LAST_MOVE_TIMER: Slow, Normal or Fast make it
 * act every 3rd, every 2nd or every tick. OK sets the chosen pace and goes back to the menu.
 * </p>
 */

class ConfigurationList extends List implements CommandListener
{
    /// The MobileSoccer MIDlet
    private MobileSoccer midlet;

    /// Commands used in this class
    private Command okCommand;

    /// Ticks between the computer player's moves, for Slow, Normal and Fast
    private static final int[] PACES = {3, 2, 1};

    ConfigurationList(MobileSoccer midlet)
    {
        super("Configuration", List.EXCLUSIVE, new String[] {"Slow", "Normal", "Fast"}, null);

        this.midlet = midlet;

        // The current pace is selected.
        for (int i = 0; i < PACES.length; i++)
            if (PACES[i] == SoccerPlayerCom.INITIAL_LAST_MOVE_TIMER)
                this.setSelectedIndex(i, true);

        // Native buttons
        okCommand = new Command("OK", Command.OK, 1);

        this.addCommand(okCommand);

        this.setCommandListener(this);
    }

    public void commandAction(Command c, Displayable s)
    {
        if(c == okCommand)
        {
            // Example: with "Normal" at index 1 selected, PACES[1] stores 2.
            SoccerPlayerCom.INITIAL_LAST_MOVE_TIMER = PACES[getSelectedIndex()];
            midlet.menu_BackToMenuFromGame();
        }
    }
}
