import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class MobileSoccer extends MIDlet implements Runnable
{
    /**
     * The canvas and thread are built with the MIDlet instance, before startApp runs.
     */
    MSCanvas myCanvas = new MSCanvas(this);    
    MSGameThread myThread = new MSGameThread(myCanvas);

    static int gameRunNumber = 0;

    private static MenuList menuList;
    
    public void startApp() throws MIDletStateChangeException
	{
        // getCurrent is null only on the first start. On resume, the screen shown before pausing
        // is set again.
        Displayable dsp =  Display.getDisplay(this).getCurrent();
        if (dsp == null)
		{          
          menuList = new MenuList(this);
          Display.getDisplay(this).setCurrent(menuList);
		} 
		else
		{
		  if( dsp == myCanvas)
		  {
          // is the current displayable
		  }
		  Display.getDisplay(this).setCurrent(dsp);
		}
	}
    
    public void destroyApp(boolean unconditional)throws MIDletStateChangeException
    {
		// This only sets the static stop flag; the game loop exits at its next check.
		MSGameThread.requestStop();
		// free resources
        myThread = null;
        myCanvas = null;

		// request garbage collection
        System.gc();
    }
    
    public void pauseApp()
    {
        myThread.pause();
        myCanvas.setStatePaused();
    }
    
    public void run()
    {
        menuList = new MenuList(this);
    }
    
    void userAction_Continue()
	{
        myThread.go();
    }
    
    /*==============================================
     * This is a high level Listener shared by the Canvas and List menu
     =============================================*/
    void userAction_NewGame()
    {
    	// On the first run the canvas shows paused with the Go command; the thread starts only
    	// when Go is chosen.
    	Display.getDisplay(this).setCurrent(myCanvas);
    	
		if(gameRunNumber != 0)
		{
		   // Thread Stopped?			
		   if(MSGameThread.bolShouldPause == true)
		   {
			  //here the game was resstarting, ...just set it as a Normat Game again		
  		      myCanvas.setCommandListener(myCanvas);	
		   }
		   else
		   {
           //a finished Thread can't be restarted, so create a new one
		   myThread = new MSGameThread(myCanvas);
		   myCanvas.setStatePaused();        	
		   }      
		}
		else
		{
			//Here the game was created Show directly  (but with State Paused and starting commants)
			myCanvas.setStatePaused();
			
			gameRunNumber++;
   		    myCanvas.setCommandListener(myCanvas);	                
		}
    }

    void userAction_HighScore()
    {
        // The goals exist from the match's first paint; until then both scores are 0, as the top
        // bar shows them.
        MSLayerManager layers = MSCanvas.myLayerManager;
        int player = layers.mySoccerGoal == null ? 0 : layers.mySoccerGoal.myCurrentScore;
        int com = layers.mySoccerGoalCom == null ? 0 : layers.mySoccerGoalCom.myCurrentScore;
        Alert scores = new Alert("High Scores", "Player:" + MSCanvas.myTopBar.formatNumber(player)
            + "\nCom:" + MSCanvas.myTopBar.formatNumber(com), null, null);
        scores.setTimeout(Alert.FOREVER);
        Display.getDisplay(this).setCurrent(scores, menuList);
    }
    
    void userAction_Instructions()
    {
        Alert instructions = new Alert("Instructions",
            "The arrow keys move your player. Run into the ball while facing it to take it, and "
            + "kick it with the game A key (1). You score in the goal at the top, the computer in "
            + "the goal at the bottom. The match clock starts at 45:00. Go starts or resumes the "
            + "match, Pause stops it, and Menu comes back here.", null, null);
        instructions.setTimeout(Alert.FOREVER);
        Display.getDisplay(this).setCurrent(instructions, menuList);
    }
    
    void userAction_Configuration()
    {
        Display.getDisplay(this).setCurrent(new ConfigurationList(this));
    }
    
    void userAction_Quit()
    {
        try
        {
            destroyApp(false);
            notifyDestroyed();
        } 
		catch (MIDletStateChangeException e) 
		{

        }
    }
    
    void menu_BackToMenuFromGame()
    {
		 pauseApp();
           
		 menuList.restoreMenu();
         Display.getDisplay(this).setCurrent(menuList);
         // The menu's listener is set again so its selections reach this MIDlet.
         menuList.setCommandListener(menuList);	    	
    }
}
