/**
 * Computer-controlled player that acts on every second call. It first finishes any scripted path.
 * Otherwise it chases the ball, or, while holding it, heads for its goal or sidesteps the opponent
 * when that opponent is dangerously close.
 */
public class SoccerPlayerCom extends SoccerPlayer {
	
	static int INITIAL_LAST_MOVE_TIMER = 2;
	int lastMoveTimer = INITIAL_LAST_MOVE_TIMER;

	public SoccerPlayerCom(int x, int y) throws Exception {		
		super(x, y);		
		setImage( MSCanvas.myPlayerComPic,
				  WIDTH, HEIGHT);					
		System.out.println("Soccer playerCOM  loaded ok");		
	}	

	public void advance(SoccerBall ball, SoccerPlayer myOpponent) {
		
		if (!isTimerOk())
			return;															
		
		if (myState == "MAKING_LEFT_LOOP") {
			stepThePath();			
			advance (ball);			
			return;
		}

		if (myState == "MAKING_LEFTZIGZAG") {
			stepThePath();			
			advance (ball);			
			return;
		}		
		
		advance(ball);
		
		if (!hasTheBall()) 
			followBall(ball);
		
		else {
			if (!isDangerouslyClose(myOpponent)) 
				goToMyGoal();			
			
			else 			
				moveAwayFromPlayer(myOpponent);						
		}	
	}
	
	private boolean isTimerOk() {
		// The timer starts at 2. The first call drops it to 1 and returns false, and the second
		// drops it to 0, returns true and reloads it.
		if (--lastMoveTimer == 0) {
			lastMoveTimer = INITIAL_LAST_MOVE_TIMER;
			return true;				
		}	
		return false;
	}
}
