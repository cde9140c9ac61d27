import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * <p>Title: MenuList</p>
 * <p>Description: This class implements the menu list for the Mobile Soccer game. The menu
 * List has four basic options: "Play Game", "Instructions", "Configuration",
 * "High Scores". "Play Game" is where the "real" game starts running.
 * </p>
 */

class MenuList extends List implements CommandListener
{
    /// The MobileSoccer MIDlet
    private MobileSoccer midlet;

    /// Commands used in this class
    private Command exitCommand;

    /**
     * The icons are static so restoreMenu can reuse them for entry 0.
     */
    private static Image thePlayIcon;
    private static Image theInstructionsIcon;
    private static Image theConfigurationIcon;
    private static Image theHighScoresIcon;


    MenuList(MobileSoccer midlet)
	{
        super("Mobile Soccer", List.IMPLICIT);

        this.midlet = midlet;
        this.setFitPolicy(List.TEXT_WRAP_ON);

        // Loading stops at the first failing icon. Icons not loaded stay null, and those entries
        // show text only.
        try
        {
		   thePlayIcon = Image.createImage("/menupics/Play.png");
		   theInstructionsIcon = Image.createImage("/menupics/Instructions.png");
		   theConfigurationIcon = Image.createImage("/menupics/Configuration.png");
		   theHighScoresIcon = Image.createImage("/menupics/HighScores.png");
        }
        catch (Exception e)
        {
		   System.out.println("Error loading menu icons images");
        }

         // Front-end glyph of each menu options
         this.append("Play Game",thePlayIcon);
         this.append("Instructions",theInstructionsIcon);
         this.append("Configuration",theConfigurationIcon);
         this.append("High Scores",theHighScoresIcon);


        // Native buttons
        exitCommand = new Command("Exit", Command.EXIT, 1);

        this.addCommand(exitCommand);

        // Using Implicit Listen Loop
        this.setCommandListener(this);

    }

    public void commandAction(Command c, Displayable s)
	{
        if(c == List.SELECT_COMMAND)
        {
		    int selected = getSelectedIndex();
		    // -1 means no entry is selected.
		    if (selected != -1)
            {
			    // The pre-increment makes the cases 1-based, so index 0, "Play Game", is case 1.
			    switch (++selected)
                {
                case 1:
                    midlet.userAction_NewGame();
                    break;
                case 2:
                    midlet.userAction_Instructions();
                    break;
                case 3:
                    midlet.userAction_Configuration();
                    break;
                case 4:
                    midlet.userAction_HighScore();
                    break;
                default:
                    break;
			    }
            }
		}
        else if(c == exitCommand)
        {
		    midlet.userAction_Quit();
        }
    }


    /**
     * This rewrites entry 0 with its original text and icon.
     */
    public void restoreMenu()
    {
        set(0,"Play Game",thePlayIcon);
    }
}
