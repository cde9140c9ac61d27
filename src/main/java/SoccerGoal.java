/**
 * Shows a still goal sprite and holds the score that SoccerBall.isGoal increments. A "HOME" goal
 * is rotated, pinned at y=5 and anchored at its top edge. A "VISIT" goal is anchored at its bottom
 * edge. advance does nothing.
 */
public class SoccerGoal extends AnimatedObject{
	
	static int WIDTH = 21;
	static int HEIGHT = 7;
	static int[] FRAME_SEQUENCE = {0};
	
	int myCurrentScore = 0;
	String myType;
	int myRefPixelY;
	int myRefPixelX;
	
	public SoccerGoal(int x, int y, String type) throws Exception {	
		super(x, y, MSCanvas.myGoalPic, WIDTH, HEIGHT, FRAME_SEQUENCE);
		myRefPixelX = (WIDTH/2 + 1 );
		if (type == "HOME") {
			y = 5;
			myRefPixelY = 0;
			setTransform (TRANS_MIRROR_ROT180);
		}		
		else	if (type == "VISIT")
			myRefPixelY = HEIGHT;
		defineReferencePixel(myRefPixelX, myRefPixelY);		
		setRefPixelPosition(x, y );
		System.out.println("Soccer Goal loaded ok");
	}
	
	public void advance() {
	}
}
