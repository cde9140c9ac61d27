/*
 * Drives the game screen. The constructor loads the images, measures the display, builds the top
 * bar and a layer manager sized to the area below it, then records the field size and centres the
 * camera. The game thread calls checkKeys and then advance on each pass: checkKeys forwards the
 * pressed keys to the layer manager, and advance ticks the clock, repaints the top bar and layers,
 * flushes the buffer and moves the game objects. The Go, Pause and Menu commands switch between
 * running and paused states through the MIDlet. The layer manager and top bar are static so that
 * other classes can reach them, and errors while painting or advancing are only printed to the
 * console.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/*===========================================================
 * This class must: paint, receive User Input, advance 
 * The main class to do everything over screen 
===========================================================*/
public class MSCanvas extends GameCanvas implements CommandListener
{   
	
    static int CORNER_X = 0;
    static int CORNER_Y = 0;
    /**
     * Set from the clip size of the canvas graphics in the constructor; clearScreen and the
     * fallback layer manager use them.
     */
    static int DISP_WIDTH;
    static int DISP_HEIGHT; 
    
    static Display myDisplay;
    static MobileSoccer myGame;
    static MSLayerManager myLayerManager;   
    static Command theMenuCommand;
    static Command thePauseCommand;
    static Command theGoCommand;
    
    static MSTopBar myTopBar;
    
    static Image myPlayerPic;
    static Image myFieldPic;    
    static Image myPlayerComPic;    
    static Image myBallPic;
    static Image myGoalSignPic;
    static Image  myGoalPic;
     
    /**
     * Stays 0, so the layer manager's height is the display height minus the top bar.
     */
    static int DISPLAY_COMMANDS_HEIGHT=0;   
    
    public MSCanvas(MobileSoccer theGame)
    {
    	super(false); 		//To control whether keys will be suppressed by a built in soft key menu
    	myDisplay = Display.getDisplay(theGame);    	
        myGame = theGame;
        
        theMenuCommand = new Command("Menu", Command.EXIT, 1);
        this.addCommand(theMenuCommand);                 

        // Pause is created but not added yet; setStateRunning swaps it in for Go, and
        // setStatePaused swaps them back.
        thePauseCommand = new Command("Pause", Command.EXIT, 1);
        theGoCommand = new Command("Go", Command.EXIT, 1);
        this.addCommand(theGoCommand);
        
        //Step 1: Load my Images
        try 
        {
        	myPlayerPic = Image.createImage("/gamepics/player1.png");
        	myPlayerComPic = Image.createImage("/gamepics/player2.png");
        	myFieldPic = Image .createImage("/gamepics/soccer_field.png");
        	myBallPic = Image .createImage("/gamepics/ball.png");
        	myGoalSignPic = Image .createImage("/gamepics/goal_sign.png");
        	myGoalPic = Image .createImage("/gamepics/goal.png");	
        	
        	//Voy Obtener los width del Emulador obteniendo el alto y ancho de la pantalla  
        	DISP_WIDTH = this.getGraphics().getClipWidth();
       		DISP_HEIGHT = this.getGraphics().getClipHeight();

       		myTopBar = new MSTopBar(getGraphics());       		
       		// The layer manager starts just below the top bar and loses its height. For example, a
       		// 240x320 display with a 14-pixel bar gives a view at y 14 with height 306.
       		myLayerManager = new MSLayerManager(CORNER_X, CORNER_Y+myTopBar.HEIGHT, DISP_WIDTH, DISP_HEIGHT-myTopBar.HEIGHT-DISPLAY_COMMANDS_HEIGHT);			
        }        
        catch (Exception ex) 
        {
        	// Any failure to load an image or build the layers ends construction with a
        	// RuntimeException that carries only the text of the original exception.
        	throw new RuntimeException(ex.toString());
        }
        
        // The field's total size comes from the field image, and it is set before
        // setScreenAtCenter moves the camera.
        SoccerField.TOTAL_HEIGHT = myFieldPic.getHeight()  ;
	    SoccerField.TOTAL_WIDTH = myFieldPic.getWidth();
	    
	    // Only the camera offsets are set here; the game objects are created by the layer manager
	    // on its first paint.
	    myLayerManager.setScreenAtCenter();
           
    }
    
    public void paint(Graphics g)
    {
		clearScreen(g); 
		try
		{
		   if(myLayerManager==null)
           {
		      // This fallback covers the whole display with no top-bar offset.
		      myLayerManager = new MSLayerManager(CORNER_X, CORNER_Y, DISP_WIDTH, DISP_HEIGHT);	 			
           }

		   //So, the topBar is outside LayerMananger
		   myTopBar.paint(g);
		   // The top bar paints first and the layers paint after it, into the region below the
		   // bar.
		   myLayerManager.paint(g);		
		}
		catch (Exception e)
		{		
		    errorMsg(g, e);
		}    	
    }
    
    void advance()
    {
    	//0 Get new Time
    	myTopBar.getNewTime();
    	
    	//1 Paint my Screen
    	try 
    	{            
    		// paint draws into the off-screen buffer from getGraphics, and flushGraphics then
    		// copies that buffer to the display.
    		paint(getGraphics()); 
    		flushGraphics();
    	} 
    	catch (Exception e)
        {
               errorMsg(e);
        }
    	//2- Advance like if it was an  Sprite  (you must override advance of LayerManager)
    	try 
    	{  
    		if(myLayerManager!=null)
       		   myLayerManager.advance(); 
    	} 
    	catch (Exception ex)
    	{
    		errorMsg(ex);
		}
    	//3- Make a little wait to be sure everything was run
    	synchronized(this)
    	{
    		try
    		{
    			// wait must hold this object's monitor, which is why it sits inside the
    			// synchronized block. It returns after about a millisecond unless the object is
    			// notified, which gives a short pause between passes.
    			this.wait(1);
    		}
            catch (Exception e){}
    	}            
    }
       
    /**
     * getKeyStates returns the keys pressed since the previous call, so several moves and a kick
     * can all apply in one pass, in the order left, right, back, forward, kick.
     */
    public void checkKeys()
    {        
        // keys pressed in last interval
        int keyState = getKeyStates();            
        
        if ((keyState & LEFT_PRESSED) != 0)
            myLayerManager.MoveLeft();

        if ((keyState & RIGHT_PRESSED) != 0)  
        	myLayerManager.MoveRight();

        if ((keyState & DOWN_PRESSED) != 0)
            myLayerManager.MoveBack();

        if ((keyState & UP_PRESSED) != 0)
            myLayerManager.MoveForward();
        
        if ((keyState & GAME_A_PRESSED) != 0)
        	myLayerManager.PlayerKick();
    }
    
    public void clearScreen(Graphics g)
    {
        // clear the screen
    	g.setColor(0xdff4e5);
    	g.fillRect(CORNER_X, CORNER_Y, DISP_WIDTH, DISP_HEIGHT);
    }
    
    public void commandAction(Command c, Displayable s) 
    {           
        // Menu pauses the game and returns to the list. menu_BackToMenuFromGame calls pauseApp
        // once more.
        if (c == theMenuCommand) 
        {
        	myGame.pauseApp();
        	myGame.menu_BackToMenuFromGame();
        }
        else if(c == theGoCommand)
        {
        	setStateRunning();
        }
        else if(c == thePauseCommand)
        {
        	myGame.pauseApp();   	
        }
    }

    /**
     * This leaves full-screen mode on and swaps Go for Pause. The thread's go then starts the loop
     * the first time and toggles the pause flag after that.
     */
    public void setStateRunning()
    {
    	this.setFullScreenMode(true);
    	this.removeCommand(theGoCommand);
        this.addCommand(thePauseCommand);
        myGame.userAction_Continue();
    }

    /**
     * Only the screen mode and commands change here; the thread is paused by the caller, as in
     * pauseApp.
     */
    public void setStatePaused()
    {    	
    	this.setFullScreenMode(false);
    	this.removeCommand(thePauseCommand);
        this.addCommand(theGoCommand);
    }
    
    void flushKeys()
    {
        // Calling getKeyStates and discarding the result clears the keys latched before the loop
        // starts.
        getKeyStates();
    }

    void errorMsg(Exception e)
    {
        errorMsg(getGraphics(), e);
        flushGraphics();      
    }    
    
    void errorMsg(Graphics g, Exception e)
    {
        // If the exception has no message, only its class name is reported.
        if(e.getMessage() == null)
        {
            errorMsg(g, e.getClass().getName());
        }
        else
        {
            errorMsg(g, e.getClass().getName() + ":"
                + e.getMessage());
        }
        
    }    

    /**
     * The Graphics argument is not used; messages only reach the console.
     */
    void errorMsg(Graphics g, String msg)
    {
        // print it to the console
        System.out.println(msg);
    }   
    
    //-----------------------------------------
    class MSTopBar
    {
    	int CORNER_X = 0;
        int CORNER_Y = 0;
        int WIDTH;
        int HEIGHT;
        /**
         * 45 * 60 = 2700 seconds, which formatTime shows as 45:00.
         */
        int INITIAL_TIME=45*60;
        /**
         * getNewTime compares the count from before the increment, so the clock loses one second
         * on every seventh call.
         */
        int SECOND_DURATION=6;
        int myTickCounter=0;
        int myCurrentTimeINT=INITIAL_TIME;
        String myCurrentTime;
        String myCurrentScore; 
        String myCurrentScoreCom; 
        int headerOffset1;
        int headerOffset2;
       
        Font FONT_HEADER;
        int FONT_HEIGHT;

        public String formatNumber(int number)
    	{	
    		// Single digits get a leading zero: 7 becomes 07, and 12 stays 12.
    		if(number < 10)
    			return "0"+String.valueOf(number);
    		else
    			return String.valueOf(number);
    	};
    	
        public String formatTime(int currentTime)
        {
        	myCurrentTime="";
            // For example, 125 gives 2 minutes and 5 seconds, which becomes 2:05. Minutes are not
            // padded, and the text is also stored in myCurrentTime.
            int mySeconds = currentTime % 60;
            int myMinutes = currentTime / 60;            
            
        	myCurrentTime += myMinutes+":";
        	// This is true when the seconds are under 10, so they get a leading zero.
        	if(mySeconds/10 < 1)
        		myCurrentTime += "0";            
                                    		
            myCurrentTime += mySeconds;            
        	return myCurrentTime;
        }    
        
        
        public MSTopBar(Graphics g)
        {
            this.CORNER_X = g.getClipX();
            this.CORNER_Y = g.getClipY();
            this.WIDTH = g.getClipWidth();  
            //HEADER
            FONT_HEADER = Font.getFont(Font.FACE_PROPORTIONAL,
                                       Font.STYLE_PLAIN, Font.SIZE_SMALL);
            FONT_HEIGHT = FONT_HEADER.getHeight();
            // The bar is one font line plus 2 pixels, and its text is drawn at y 1.
            this.HEIGHT = FONT_HEIGHT+2;
            // Measuring sample strings places each score column after the widest expected text
            // before it.
            headerOffset1 = FONT_HEADER.stringWidth("Time: 00:00 ");
            headerOffset2 = FONT_HEADER.stringWidth("Time: 00:00 Player:00 ");
            
        }

        public void paint(Graphics g)
        {
        	//me dibuja su background y figurita
        	        	
            myCurrentTime = "Time: "+formatTime(myCurrentTimeINT);
            
        	// The goals exist only after the layer manager's first paint, so until then the bar
        	// shows 00.
        	if(MSCanvas.myLayerManager.mySoccerGoal!=null)
        	    myCurrentScore = "Player:"+formatNumber(MSCanvas.myLayerManager.mySoccerGoal.myCurrentScore);
        	else
        	    myCurrentScore = "Player:"+"00";
        	    
            if(MSCanvas.myLayerManager.mySoccerGoalCom!=null)
        	    myCurrentScoreCom = "Com:"+formatNumber(MSCanvas.myLayerManager.mySoccerGoalCom.myCurrentScore);
            else
        	    myCurrentScoreCom = "Com:"+"00";   
        	    
            // 0x99 is the RGB value 0x000099, a dark blue for the bar's background.
            g.setColor(0x99);
            g.fillRect(this.CORNER_X, this.CORNER_Y,
                       this.WIDTH, this.HEIGHT);

            // draw header text
            g.setColor(0xffffff);
            g.setFont(FONT_HEADER);
            g.drawString(myCurrentTime, 2, 1, Graphics.LEFT |
                         Graphics.TOP);

            // draw the Score Header
            g.drawString(myCurrentScore, 2+headerOffset1, 1, Graphics.LEFT |
                    Graphics.TOP);
            
            
            g.drawString(myCurrentScoreCom, 2+headerOffset2, 1, Graphics.LEFT |
                    Graphics.TOP);
          
        }
        
        public void getNewTime()
        {
        	if(myTickCounter++ == SECOND_DURATION)
        	{
        		// Decrements through the static top bar, which is the same object the constructor
        		// assigned.
        		MSCanvas.myTopBar.myCurrentTimeINT--;
        		myTickCounter=0;	  
        	}
        }
    }

}
