/**
 * Models the ball, which either sits a few pixels ahead of the player holding it or travels on its
 * own after a kick. SoccerPlayer writes the ownership fields myCurrentOwner and myLastOwner
 * directly when a ball is caught, and this class clears them on a kick and on a reset. Once
 * kicked, each advance call moves the ball in the kicker's direction while its speed runs down.
 * When the ball stops, the last owner is returned to its normal state. isGoal checks the ball
 * against the top and bottom field lines, and after a goal resetAfterGoal releases both owners and
 * puts the ball back at the field centre.
 */
public class SoccerBall extends AnimatedObject{

	String myState = "";	
	int myPow = 0;
	int myInertia = 0;
	SoccerPlayer myLastOwner;
	SoccerPlayer myCurrentOwner;
		
	static int KICK_RANGE = 30;	
	static int FIELD_OFFSET_Y = 0;
	static int INITIAL_POW = 8;
	static int INITIAL_INERTIA = 16;	
	static int WIDTH = 9;
	static int HEIGHT = 9;
	
	static int playerShift = 7;
	int currentXShift;
	int currentYShift;
	
	static int[] FRAME_SEQUENCE = { 0, 0, 0, 0, 0, 1, 1, 1, 1,
	 1, 2, 2, 2, 2, 2, 2, };	
	
	public SoccerBall(int x, int y) throws Exception {	
		super(x, y, MSCanvas.myBallPic, WIDTH, HEIGHT, FRAME_SEQUENCE);
		setRefPixelPosition(x, y );
		needsToRespectBoundary = false;
		needsToBeFollowedByCamera = true;
		System.out.println("Soccer ball loaded ok");		
	}	
	
	public void setPosition(SoccerPlayer currentOwner) {	
	
	// Each facing maps to a unit offset: "F" is up, "B" down, "L" left and "R" right. The ball is
	// then placed playerShift (7) pixels from the owner along that offset; for example, an owner
	// facing "L" at (50, 80) puts the ball at (43, 80).
	if (currentOwner.getDirection().equals("F")){
		currentYShift = -1;
		currentXShift = 0;
	}
	if (currentOwner.getDirection().equals("B")){
		currentYShift = 1;	
		currentXShift = 0;
	}
	if (currentOwner.getDirection().equals("L")){
		{currentXShift = -1;
		currentYShift = 0;}
	}
	if (currentOwner.getDirection().equals("R")){
		{currentXShift = 1;
		currentYShift = 0;}
	}
		moveTo(currentOwner.getDirection(), 0);
		setRefPixelPosition((currentOwner.getRefPixelX() + (currentXShift * playerShift)), (currentOwner.getRefPixelY() + (currentYShift * playerShift)));		
		myCurrentOwner = currentOwner;
		// Clearing the state ends any kick in progress, so advance no longer moves a ball that is
		// being carried.
		myState = "";
	}	
	
	public void setAsKicked(SoccerPlayer owner) {		
		myState = "BEING_KICKED";
		myLastOwner = owner;	
		myCurrentOwner = null;
		myPow = INITIAL_POW;						
		myInertia = INITIAL_INERTIA;										
		// The ball keeps the kicker's facing at the moment of the kick and travels in a straight
		// line that way.
		myDirection = owner.getDirection();				
	}	

	public void advance() {
		
		if (myState == "BEING_KICKED") {
			nextFrame();
			// Speed falls by one each tick from 8 to 1, moving 7, 6, … 1 pixels. After that it
			// stays at 1 while inertia counts down from 16. That makes about 44 pixels in all
			// before the else branch stops the ball.
			if ( (myInertia > 0) && (myPow > 0)) {					
				if (myPow-- == 1) {
					myInertia--;
					myPow = 1;
				}	
				moveTo(myDirection, myPow);								
			}	
			else{
				myState = "";				
				myPow = INITIAL_POW;
				// Putting the kicker back to normal restores its walking frame sequence after the
				// kick animation.
				myLastOwner.setAsNormal();	
			}
		}				
	}

	public boolean isGoal(SoccerGoal myGoal, SoccerGoal otherGoal) {
		// A ball past the top edge in front of myGoal, or past the bottom edge in front of
		// otherGoal, scores for the goal whose line it crossed. Only one of the two goals is
		// counted per call.
		if (getRefPixelY() < 0 && isInfront(myGoal)) {
			System.out.println("com goal"); 			
			myGoal.myCurrentScore++;
			return true;
		}
		if (getRefPixelY() > SoccerField.TOTAL_HEIGHT && isInfront(otherGoal)) {
			System.out.println("player goal"); 	
			otherGoal.myCurrentScore++;
			return true;
		}
		return false;		
	}
	
	public void resetAfterGoal() {
		myPow = INITIAL_POW;						
		// Zero inertia and an empty state keep the ball still until the next kick.
		myInertia = 0;								
		myState = "";
		myDirection = "";		
		if (myLastOwner!= null)
			myLastOwner.setAsNormal();
		if (myCurrentOwner!= null)
			myCurrentOwner.setAsNormal();
		
		setBallAtCenter();		
	}
	
	/**
	 * FIELD_OFFSET_Y shifts the kickoff spot vertically from the exact field centre.
	 */
	public void setBallAtCenter(){
		setRefPixelPosition(SoccerField.getXCenterOfField(),
				SoccerField.getYCenterOfField() + FIELD_OFFSET_Y );							
	}
	
}
