import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/*
 * Everything that is Animated and will be part of the Game must extend from this object.
 * *Users (such as the SoccerPlayer) should extend from this userClass, so their futher methods are added here to*
 * 
 */
public class AnimatedObject extends Sprite
{
    
    boolean needsToRespectBoundary = true;	
    boolean needsToBeFollowedByCamera = false;
    boolean needsToBounce = false;
    
    //Normally I call this objects as Players 
    SoccerField myContainer;
	  String myDirection="";
	  public static String[] possibleDirections = {"F","B","L","R"};
    int myBoundary; 
    int mySpeed = 1;
        
    /**
     * The reference pixel is half the frame size plus one, so setRefPixelPosition puts that point
     * at (xPos, yPos). For example, a 16x20 frame gets reference pixel (9, 11).
     */
    public  AnimatedObject(int xPos, int yPos,Image img, int Width, int Height, int[] FrameSequence) 
    {
        super(img,Width, Height);

        //Sets the frames sequence, Pic (ImageWidth , ImageHeight, FrameSeq)
        setFrameSequence(FrameSequence);

        //divide the image height and width by 2 to get the centre of image  (x/2, y/2) +1 to round up/down
        defineReferencePixel( Width / 2+1,Height/ 2+1);
        
        //sets the Co-ordinates of reference pixel to the given position
        setRefPixelPosition( xPos, yPos );
    }
    
    /*You will not need to act directly with RTPlayers Thread, in the game higher layers should instruct them to do stuff*/
	public void moveTo(String Direction, int speed)
	{
		// The direction is stored before canMove, so getDirection reports the requested direction
		// even when the move is refused.
		myDirection = Direction;
		
		// When movement is refused, there is no transform change, no movement and no frame
		// advance.
		if(canMove()==false)
		  return ;
       	
		// "F" moves up the screen (negative y) and "B" moves down. Each branch turns the sprite,
		// moves by speed pixels, then lets the camera follow.
		if(myDirection=="F")
		{
          setTransform(TRANS_NONE);		 		
          move(0, -speed);
			    followCamera("F",speed);
		}
		else if(myDirection == "B")
		{
			// Invierte en vertical  (con 0,y roto y solo
			setTransform(TRANS_MIRROR_ROT180);		 
			move(0, speed);			  
			followCamera("B",speed);
		}
		else if(myDirection == "L")
		{						
			//Rota 270 grados
			setTransform(TRANS_ROT270);
			move(-speed,0);
			followCamera("L",speed);
		}
		else if(myDirection == "R")
		{
			//Rota 90 grados
			setTransform(TRANS_ROT90);
			move(speed,0);
			followCamera("R",speed);
		}
		

		// The frame advances for any direction that passes canMove, including one matching no
		// branch.
		nextFrame();
	}
	
	
	/*====================================================
	 * Here theres a way to acces to the MSField, so any kind of object can acces to check for collisons or other stuff
	 * But also it is used to know the boundaries of the field... 		 
	======================================================*/
	public boolean canMove()
	{
		// While the goal sign shows, nothing moves, even objects that ignore boundaries.
		if (MSCanvas. myLayerManager.myGoalSign.isShowing())
			return false;

		if(needsToRespectBoundary==false)
			return true;

		// An object that respects the boundary must have its container set through setContainer
		// before it moves.
		if(myContainer.isObjectAtBoundary(this)==true)
			return false;
		else
		{
			return true;		
		}		
	}
	 
	/*=============================================     
	*  Return the Direction of the player
	=============================================*/
	public String getDirection()
	{
		return (myDirection);
	}

	/*=============================================     
	 *  This is used to establish the contatiner object
	=============================================*/
    public void setContainer(SoccerField theField)
   	{
   		myContainer = theField;
   	}  
   	
		/**
		 * True when the horizontal distance between reference pixels is at most half the wider
		 * width plus one. For widths 16 and 10 that limit is 9.
		 */
		public boolean isInfront(AnimatedObject theObject)
    {
      int maxWidthObject;
        
      if (theObject.getWidth()>this.getWidth())
        maxWidthObject=theObject.getWidth();
      else
        maxWidthObject=this.getWidth();

      if (getXDistance(theObject)<=(maxWidthObject/2+1))
        return true;
      else
        return false;
    }
    
    public int getYDistance(AnimatedObject theObject)
    {
      return Math.abs(this.getRefPixelY()-theObject.getRefPixelY());
    }
    
    public int getXDistance(AnimatedObject theObject)
    {
      return Math.abs(this.getRefPixelX()-theObject.getRefPixelX());
    }

    /**
     * Only "F" (target has smaller y) and "B" (target has larger y) can return true; "L", "R" or
     * an empty direction return false.
     */
    public boolean isGoingTo(AnimatedObject theObject)
    {
      if(this.getDirection()=="F")
      {
         if (theObject.getRefPixelY()<this.getRefPixelY())
           return true;
         else
           return false;
      }
      else if(this.getDirection()=="B")
      {
        if (theObject.getRefPixelY()>this.getRefPixelY())
          return true;
        else
          return false;
      }
      else
        return false;
    }
    
    public boolean isAtLeftOf(AnimatedObject theObject)
    {
	    if (this.getRefPixelX()<theObject.getRefPixelX())
	      return true;
	    else
	      return false;
    }

    public boolean isAtRightOf(AnimatedObject theObject)
    {
      if (this.getRefPixelX()>theObject.getRefPixelX())
        return true;
      else
        return false;
    }

    /**
     * A smaller y counts as in front. Equal y is neither in front nor at the back.
     */
    public boolean isInFrontOf(AnimatedObject theObject)
    {
      if (this.getRefPixelY()<theObject.getRefPixelY())
        return true;
      else
        return false;
    }

    public boolean isOver(AnimatedObject theObject)
    {
      if (this.getRefPixelY()==theObject.getRefPixelY() &&
    	  this.getRefPixelX()==theObject.getRefPixelX())
        return true;
      else
        return false;
    }
    
    public boolean isAtBackOf(AnimatedObject theObject)
    {
      if (this.getRefPixelY()>theObject.getRefPixelY())
        return true;
      else
        return false;
    }
	 
    //Mueve la camara siguiendo al objeto
    public void followCamera(String Direction, int speed)
	{ 

      // The camera shifts only when this object is past the screen centre in its direction of
      // travel and the view is not at the field edge. It shifts by the same speed, so the object
      // keeps its place on screen.
      if(needsToBeFollowedByCamera==false)
			return;
      
      if(Direction=="F")  //Up  
      {
		       if((MSLayerManager.intCurrentLeftY>0) && 
		    	  (getRefPixelY()<MSLayerManager.getYCenterOfScreen() ))
		       {			   	   	
		    	MSLayerManager.intCurrentLeftY-=speed;			
		       }	
      } 
     else   if(Direction=="B")  //Down
     {
		   // The limit is tested before the step, so with speed above 1 the view can end up to
		   // speed-1 pixels past it.
		   if((MSLayerManager.intCurrentLeftY<MSLayerManager.cameraBottomLimit) && 
			  (getRefPixelY()>MSLayerManager.getYCenterOfScreen() ))
			  {
		   	    MSLayerManager.intCurrentLeftY+=speed;
			  }
     }	
    else     if(Direction=="R")  //Right
    {	
    	if((MSLayerManager.intCurrentLeftX<MSLayerManager.cameraRightLimit) && 			   	  
    	   (getRefPixelX()> MSLayerManager.getXCenterOfScreen()) )
    		 {			   	   	
    		  MSLayerManager.intCurrentLeftX+=speed;			
    		 }			
    }
    else     if(Direction=="L")  //Left
    {		
    	if((MSLayerManager.intCurrentLeftX>0) && 			   	  
  		   (getRefPixelX()< MSLayerManager.getXCenterOfScreen()) )
  		 {			   	   	
  		  MSLayerManager.intCurrentLeftX-=speed;			
  		 }			
    }
	   
	 }  
	 
	/*=================================================
	 * It is to know if the sprite is in between the other passed
	=========================================*/
	public boolean isBetweenX(AnimatedObject theObjectA, AnimatedObject theObjectB)
	{
		// True when theObjectA lies strictly between this object and theObjectB along x. Any equal
		// coordinates give false.
		if((((this.getRefPixelX()<theObjectA.getRefPixelX())&&
			 (theObjectA.getRefPixelX()<theObjectB.getRefPixelX()))
		    ||
		    ((this.getRefPixelX()>theObjectA.getRefPixelX())&&
		     (theObjectA.getRefPixelX()>theObjectB.getRefPixelX()))))
		  return true;
		else
		  return false;
	}
	
	/*=================================================
	 * It is to know if the sprite is in between the other passed
	=========================================*/
	public boolean isBetweenY(AnimatedObject theObjectA, AnimatedObject theObjectB)
	{
		// Same rule along y: theObjectA strictly between this object and theObjectB.
		if((((this.getRefPixelY()<theObjectA.getRefPixelY())&&
			 (theObjectA.getRefPixelY()<theObjectB.getRefPixelY()))
		    ||
		    ((this.getRefPixelY()>theObjectA.getRefPixelY())&&
		     (theObjectA.getRefPixelY()>theObjectB.getRefPixelY()))))
		  return true;
		else
		  return false;
	}
	
    
    
	
}
