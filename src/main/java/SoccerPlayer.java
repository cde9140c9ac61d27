/**
 * Holds a player's movement, ball carrying and simple chasing and attacking logic. Every move also
 * drags a held ball and re-anchors it ahead of the player. catchBall and kickBall move ownership
 * through the shared fields of SoccerBall. A player can also run a scripted path of relative turns
 * one step per call through stepThePath, selected by makeALeftLoop or makeLeftZigZag. The goal
 * decisions in goToMyGoal and moveAwayFromPlayer need setGoal to have been called.
 */
public class SoccerPlayer extends AnimatedObject {

	String myState = "";

	static int WIDTH = 13;
	
	static int HEIGHT = 13;
	static int[] FRAME_SEQUENCE = { 0, 0, 0, 0, 0, 1, 1, 1, 1, 1 };
	/**
	 * The kick animation opens with frame 2 for three ticks and then falls back to the walking
	 * frames.
	 */
	static int[] FRAME_SEQUENCE_KICK = { 2, 2, 2, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1 };

	SoccerBall myBall;
	static int INITIAL_CATCH_BALL_TIMER = 20;
	/**
	 * This is a cooldown: canCatchBall requires the timer to go below zero after its decrement, so
	 * a value of 20 takes 21 checks before a catch is possible.
	 */
	int catchBallTimer = 0;
	SoccerGoal myGoal;	
	
	public SoccerPlayer(int x, int y) throws Exception {
		super(x, y, MSCanvas.myPlayerPic, WIDTH, HEIGHT, FRAME_SEQUENCE);
		System.out.println("Soccer player loaded ok");
		defineReferencePixel(WIDTH / 2 + 1, HEIGHT / 2 + 1);		
	}
	
	public String getDirection() {
		return myDirection;
	}

	/**
	 * Each entry is one step. "L" and "R" turn relative to the current facing, and "" keeps going.
	 * This path has four left turns, 12 steps apart, across 48 steps.
	 */
	static String[] LEFT_LOOP_PATH = { "L", "", "", "", "", "", "", "", "", "", "", "", 
		                              "L", "", "", "", "", "", "", "", "", "", "", "", 
		                              "L", "", "", "", "", "", "", "", "", "", "", "", 
		                              "L", "", "", "", "", "", "", "", "", "", "", "", };
	/**
	 * This path turns left at step 0 and right at step 20, then goes straight until all 49 entries
	 * are used.
	 */
	static String[] LEFT_ZIGZAG_PATH = { "L", "", "", "", "", "", "", "", "", "", "", "", 
		                               "", "", "", "", "", "", "", "", "R", "", "", "",
                                       "", "", "", "", "", "", "", "", "", "", "", "", 
                                       "", "", "", "", "", "", "", "", "", "", "", "", 
                                       "", };
	String[] myCurrentPath;
	/**
	 * The counter is set to 0 when a path starts and is read as a post-increment in stepThePath.
	 */
	int myStepCounter = -1;
		
	public void moveForward() {
		// The ball is moved along and then snapped back in front of the player, which keeps its
		// offset matched to the new facing.
		super.moveTo("F", mySpeed);
		if (myBall != null) {
			myBall.moveTo("F", mySpeed);
			myBall.setPosition(this);
		}
	}

	public void moveBackwards() {
		super.moveTo("B", mySpeed);
		if (myBall != null) {
			myBall.moveTo("B", mySpeed);
			myBall.setPosition(this);
		}
	}

	public void moveLeft() {
		super.moveTo("L", mySpeed);
		if (myBall != null) {
			myBall.moveTo("L", mySpeed);
			myBall.setPosition(this);
		}
	}

	public void turn(String direction) {
		if (direction.equals("R")){
			turnRight();	
		}	
		else if (direction.equals("L")){
			turnLeft();	
		}	
		else	
			keepGoing();
	}
	
	/**
	 * Facing B becomes L, L becomes F, F becomes R and R becomes B. Each call also takes one step,
	 * because it goes through the move methods.
	 */
	public void turnLeft() {
		System.out.println("LEFT");			
		if (myDirection == "B"){
			moveLeft();
		}	
		else if (myDirection == "L"){
			moveForward();
		}					
		else if (myDirection == "F"){
			moveRight();
		}
		else if (myDirection == "R"){
			moveBackwards();
		}
	}
	
	/**
	 * This is the reverse mapping of turnLeft: B becomes R, L becomes B, F becomes L and R becomes
	 * F.
	 */
	public void turnRight() {
		System.out.println("RIGHT");
			if (myDirection == "B"){
				moveRight();
			}	
			else if (myDirection == "L"){
				moveBackwards();
			}					
			else if (myDirection == "F"){
				moveLeft();
			}
			else if (myDirection == "R"){
				moveForward();
			}
	}		
	
	/**
	 * Losing the ball resets the state, but this call still takes its step. The post-increment
	 * reads entry counter-1, so counter 0 uses entry 0. Once every entry has been used, the next
	 * call returns the player to its normal state.
	 */
	public void stepThePath() {
		if (myBall == null) {
			setAsNormalWithBall();
		}
		
		if (myStepCounter++ < myCurrentPath.length) 
			turn (myCurrentPath[myStepCounter - 1]);		
		else		
			setAsNormalWithBall();		
	}

	public void moveRight() {
		super.moveTo("R", mySpeed);
		if (myBall != null) {
			myBall.moveTo("R", mySpeed);
			myBall.setPosition(this);
		}
	}
	
	public void catchBall(SoccerBall ball) {	
			myBall = ball;
			// The previous holder is kept as myLastOwner before this player takes over. It then
			// loses its ball reference and its cooldown is cleared, so it can try to win the ball
			// back at once.
			if (myBall.myCurrentOwner != null) 
				myBall.myLastOwner = myBall.myCurrentOwner;
			myBall.myCurrentOwner = this;
			if (myBall.myLastOwner != null &&
				myBall.myCurrentOwner != myBall.myLastOwner) {
				myBall.myLastOwner.myBall = null;
				myBall.myLastOwner.catchBallTimer = 0; 
			}				
			myBall.setPosition(this);
			myBall.myCurrentOwner.catchBallTimer = INITIAL_CATCH_BALL_TIMER;
			System.out.println("Ball Catched");
	}

	public void kickBall() {
		// Kicking changes only the state and animation. The ball flies in whatever direction the
		// player is facing now.
		if (myBall != null) {	
			myBall.setAsKicked(this);
			myState = "KICKING";
			setFrameSequence(FRAME_SEQUENCE_KICK);
			myBall = null;
			catchBallTimer = 0;
		}
	}
		
	public void keepGoing() {
		if (myDirection == "L") {
			moveLeft();
		} else if (myDirection == "F") {
			moveForward();
		} else if (myDirection == "R") {
			moveRight();
		} else if (myDirection == "B") {
			moveBackwards();
		}
	}
	
	public void makeALeftLoop() {
		System.out.println("MAKING_LEFT_LOOP");	
		myStepCounter = 0;
		myState = "MAKING_LEFT_LOOP";
		myCurrentPath = LEFT_LOOP_PATH;
	}

	public void setAsNormal() {
		System.out.println("NORMAL");
		myState = "";
		setFrameSequence(FRAME_SEQUENCE);
		myBall = null;
		catchBallTimer = 0;
	}
					
	static int PANIC_DISTANCE = 30;	
	
	public void advance(SoccerBall ball) {
		
		if (ball == null)
			return;
		
		// A catch needs a sprite collision and a passed cooldown check, and the player must be
		// facing the ball.
		if (collidesWith(ball, true) && canCatchBall(ball))
		{		
			catchBall(ball);
			catchBallTimer = INITIAL_CATCH_BALL_TIMER;
		}
	}

	public boolean canCatchBall(SoccerBall ball) {
		// A holder returns early, so its cooldown does not tick while it carries the ball.
		if (myBall != null)
			return false;
		
		if (--catchBallTimer < 0)
			if (isLookingAt(ball))
				return true;
		return false;
	}

	public boolean isGoingToGoal() {
		// The player is heading to its goal when the goal is above it and it faces "F", or when
		// the goal is below it and it faces "B".
		if ((myGoal.getRefPixelY() < getRefPixelY() && getDirection() == "F") ||
			(myGoal.getRefPixelY() > getRefPixelY() && getDirection() == "B"))
			return true;
		
		return false;
	}
	
	public boolean hasTheBall() {
		if (myBall != null  && myBall.myCurrentOwner == this)
			return true;
		return false;		
	}

	public void goToMyGoal() {
		
		if (myGoal == null)
			return;
		
		// Out of kick range, the player steps on both axes toward the goal. In range but not lined
		// up, it steps on the X axis only. Lined up, it takes one Y step to face the goal and
		// kicks. Without the ball isOnRange is false, so the player simply walks toward the goal.
		if (!isOnRange()){
			followThisY(myGoal);			
			followThisX(myGoal);			
		}	
		else{
			if (!isInfront(myGoal))
				followThisX(myGoal);				
			else {				
					followThisY(myGoal);
					kickBall();				
			}	
		}									
	}		
	
	public void followBall(SoccerBall ball) {
		if (ball != null) 				
			followThis(ball);		
	}

	public void setGoal(SoccerGoal goal) {
		myGoal = goal;
	}
	
	public void followThis(AnimatedObject object) {
		// This takes up to two steps per call, Y first and then X. An axis where the coordinates
		// are equal gets no step, so the final facing comes from the X axis when both differ.
		if (object.getRefPixelY() > getRefPixelY())
			moveBackwards(); 
		else if (object.getRefPixelY() < getRefPixelY())
			moveForward();
		
		if (object.getRefPixelX() > getRefPixelX())
			moveRight();
		else if (object.getRefPixelX() < getRefPixelX())
			moveLeft();					
	}

	public void followThisX(AnimatedObject object) {
		if (object.getRefPixelX() > getRefPixelX())
			moveRight();
		else if (object.getRefPixelX() < getRefPixelX())
			moveLeft();					
	}
	public void followThisY(AnimatedObject object) {
		if (object.getRefPixelY() > getRefPixelY())
			moveBackwards(); 
		else if (object.getRefPixelY() < getRefPixelY())
			moveForward();
	}

	public boolean isOnRange() {
		if (myBall == null)
			return false;				
		// The ball is in range when its vertical distance to the goal is at most KICK_RANGE (30).
		if (myBall.getYDistance(myGoal) > SoccerBall.KICK_RANGE)
			return false;		
		return true;
	}
		
	public void moveAwayFromPlayer(SoccerPlayer player) {
		
		// When the opponent is close sideways and also blocking, and the player is not heading to
		// goal, goToMyGoal runs twice in one call.
		if (isCloseAside(player))
			goToMyGoal();		
		
		if (shallIAvoid(player)) {							
			if (isGoingToGoal())
				makeLeftZigZag();				
			else				
				goToMyGoal();											 								
		}
	}

	public boolean shallIAvoid(SoccerPlayer player) {
		return (isDangerouslyClose(player) && isBetweenY(player,myGoal));
	}

	public void setToCentralArea() {
		// The human player starts 20 pixels below centre and the computer player 20 above. A
		// single Y step toward its own goal then sets its facing.
		int offsetY = 20;	
		if (this instanceof SoccerPlayerCom)
			offsetY *=-1;
		
		setRefPixelPosition(SoccerField.getXCenterOfField(),
				SoccerField.getYCenterOfField() + offsetY );		
		followThisY(myGoal);	
	}
	

	public boolean isLookingAt(AnimatedObject object) {
		// Facing "B" checks isInFrontOf, "F" checks isAtBackOf, "R" checks isAtLeftOf and "L"
		// checks isAtRightOf.
		return getDirection().equals("B") && isInFrontOf(object) ||
		getDirection().equals("F") && isAtBackOf(object) ||
		getDirection().equals("R") && isAtLeftOf(object) ||
		getDirection().equals("L") && isAtRightOf(object) ;
	}

	public void makeLeftZigZag() {
		System.out.println("MAKING_LEFTZIGZAG");
		myStepCounter = 0;
		myState = "MAKING_LEFTZIGZAG";
		myCurrentPath = LEFT_ZIGZAG_PATH;
	}

	/**
	 * Only horizontal distance is checked here; isCloseAhead checks vertical distance instead.
	 */
	public boolean isCloseAside(SoccerPlayer player) {
		if (getXDistance(player) < PANIC_DISTANCE)
			return true;			
		return false;		
	}
	
	public boolean isCloseAhead(SoccerPlayer player) {
		if (getYDistance(player) < PANIC_DISTANCE)
			return true;			
		return false;		
	}

	/**
	 * Unlike setAsNormal, this keeps myBall and the catch cooldown, so a player leaving a path
	 * keeps the ball.
	 */
	public void setAsNormalWithBall() 
	{
		System.out.println("WITHBALL");
		myState = "";
		setFrameSequence(FRAME_SEQUENCE);
	}

	public boolean isDangerouslyClose(SoccerPlayer player) {
		
		if (myBall == null)		
			return false;
		
		// Both distances must be under PANIC_DISTANCE (30), and only a ball holder can be in
		// danger.
		if (isCloseAhead(player) && isCloseAside(player))
			return true;
		
		return false;
	}
	
	
}
