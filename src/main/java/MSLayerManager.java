import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.LayerManager;

//###########################################
//Layer manager 
public class MSLayerManager extends LayerManager
{                
    static int CANVAS_X;
    static int CANVAS_Y;
    static int DISP_WIDTH;
    static int DISP_HEIGHT;  
    
    SoccerPlayer myPlayer;
    SoccerPlayerCom myPlayerCom;
    SoccerField myField;
    SoccerBall myBall;
    SoccerGoalSign myGoalSign;
    SoccerGoal mySoccerGoal;
    SoccerGoal mySoccerGoalCom;
    
    static int intCurrentLeftX;
    static int intCurrentLeftY;
    static boolean gameObjectsInitialized = false;
    
    static int cameraBottomLimit;
    static int cameraRightLimit;
    
    /**
     * These fields are static, so the most recently built manager sets the region every static
     * helper uses.
     */
    public MSLayerManager(int c_X, int c_Y, int w, int h) throws Exception
    {

        CANVAS_X = c_X;
        CANVAS_Y = c_Y;
        DISP_WIDTH = w;
        DISP_HEIGHT = h;

    }    

    //#######################################################
    //I extend paint so I can add my layers overhere..
    public void paint(Graphics g) throws Exception
    {
    	// Game objects are created on the first paint, so paint must run before advance.
    	// MSCanvas.advance keeps that order.
    	if(gameObjectsInitialized == false)
    		initGameObjects();
        
        // set view window position on the SoccerField
         setViewWindow(intCurrentLeftX, intCurrentLeftY, DISP_WIDTH, DISP_HEIGHT);
         
         // Paint my objects to the SoccerField at PUBLIC position x,y
	     paint(g, CANVAS_X, CANVAS_Y);	
  
    }        
       

    //ME MUEVO SEGUN MY DIRECTION
    void MoveLeft()
    {
          myPlayer.moveLeft();
    }
  
    void MoveRight()
    {   	 
          myPlayer.moveRight();	
    }
   
    void MoveBack()
    {   
      myPlayer.moveBackwards();
    }
  
    void MoveForward()
    {   
          myPlayer.moveForward();   
    }
  
    void PlayerKick()
    {   
          myPlayer.kickBall(); 
    }
        
    void advance()
    {
    	// Let the GoalSign advance in any case
      myGoalSign.advance();


  	//If it is Still Showing get out ...
      if(isStillShowingGoal())
        return;

        myBall.advance();
	      
	      //advance my Objects...
	      myPlayer.advance(myBall);
	      // The computer player advances after the user's player and sees its new position.
	      myPlayerCom.advance(myBall, myPlayer);
	      
	      //Check for goals

        if( myBall.isGoal(mySoccerGoal,mySoccerGoalCom) )
	      {
	        // After a goal the order is: show the sign, reset the ball, centre the camera, then
	        // put both players back.
	        myGoalSign.goal();            
          myBall.resetAfterGoal();
	        
	        //adjust the camera in the center
	        setScreenAtCenter();
		      
	        //Pongo los Jugadores en sus separados roles
		      myPlayerCom.setToCentralArea();
		      myPlayer.setToCentralArea();	        
	      }    
    }

 void initGameObjects() throws Exception
 {
	    myField = new SoccerField();    	  
	    
	    myPlayer = new SoccerPlayer(0,0);	    
	    myBall = new SoccerBall(0,0);
	    myPlayerCom = new SoccerPlayerCom(0,0);
	    myGoalSign = new SoccerGoalSign(getXCenterOfScreen(), getYCenterOfScreen());
	    
	    // The home goal sits at the top edge (y 0), and the visiting goal at the bottom edge (y =
	    // field height).
	    mySoccerGoal = new SoccerGoal(SoccerField.getXCenterOfField(), 0,"HOME");
	    mySoccerGoalCom = new SoccerGoal(SoccerField.getXCenterOfField(), SoccerField.TOTAL_HEIGHT,"VISIT");
	    
	    //Set the container y el loner de la botca  
	    myPlayer.setContainer(myField);
	    myPlayerCom.setContainer(myField);
	    myBall.setContainer(myField);
	    mySoccerGoal.setContainer(myField);
	    mySoccerGoalCom.setContainer(myField);
	    
	    myPlayer.setGoal(mySoccerGoal);
	    myPlayerCom.setGoal(mySoccerGoalCom);
	    
	    //Tomo distancias y lo pongo al medio pero esto lo puede hace el container base ya?	    
	    myBall.setBallAtCenter();
	    
	    //Pongo los Jugadores en sus separados roles
	    myPlayer.setToCentralArea();
	    myPlayerCom.setToCentralArea();
	    
	    //Orden de debajo hacia arriba me isenten de numero pongo el MSField el ultimo para q qde en el fondo    	     
	    
    	append(myGoalSign); 
    	
	    append(myPlayer); 
	    append(myPlayerCom);
	    append(mySoccerGoal); 
	    append(mySoccerGoalCom);
	    append(myBall);	    
	    append(myField);
	    
	    //Seteo los limites de la camara Horizontal y vertical para el unbounds
  	    cameraBottomLimit=SoccerField.TOTAL_HEIGHT-DISP_HEIGHT;
  	    cameraRightLimit=SoccerField.TOTAL_WIDTH-DISP_WIDTH;	    
	    
  	    gameObjectsInitialized = true;
  	    System.out.println("Game objects initialized OK");
 }
    
    static int getXCenterOfScreen()
    {
    	return intCurrentLeftX + DISP_WIDTH/2;
    }
    
    static int getYCenterOfScreen()
    {
    	return intCurrentLeftY + DISP_HEIGHT/2;
    }
    
    public boolean isStillShowingGoal()
    {
    	return myGoalSign.isShowing();
    	
    }

    public void setScreenAtCenter()
    { 	  				
        // The view's top-left is the field centre minus half the view. For example, centre (120,
        // 240) with a 240x306 view gives (0, 87).
        intCurrentLeftX = SoccerField.getXCenterOfField() - DISP_WIDTH/2; 
        intCurrentLeftY =SoccerField.getYCenterOfField() - DISP_HEIGHT/2; 
                    
    	setViewWindow(intCurrentLeftX, intCurrentLeftY, DISP_WIDTH, DISP_HEIGHT);      	
    }
    
} 
// end class
