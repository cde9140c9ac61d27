/**
 * Shows a "goal" banner in the middle of the screen for a fixed number of frames. goal() only
 * raises a flag. The next advance call centres and shows the sign, and in that same call the timer
 * starts counting down from 100. The sign hides once the timer drops below zero, which is 101
 * calls in all, and the flag and timer are reset. nextFrame runs even while the sign is hidden.
 */
public class SoccerGoalSign extends AnimatedObject{
	
	static int WIDTH = 100;
	static int HEIGHT = 30;
	static int[] FRAME_SEQUENCE = {0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2 };
	
	boolean hasToShow = false;
	static int INITIAL_SHOW_TIMER = 100;
	int currentShowTimer = INITIAL_SHOW_TIMER;
		
	public SoccerGoalSign(int x, int y) throws Exception {	
		super(x, y, MSCanvas.myGoalSignPic, WIDTH, HEIGHT, FRAME_SEQUENCE);
		defineReferencePixel(WIDTH/2, (HEIGHT/2) + 7);
		setRefPixelPosition(x, y );
		setVisible(false);
		System.out.println("Soccer Goal Sign loaded ok");
	}
	
	public void advance() {
		if (hasToShow && !isShowing())
			showGoalSign();
		
		if (isShowing())
			if (--currentShowTimer < 0)
				removeGoalSign();
		
		nextFrame();
	}
	
	public void showGoalSign() {
		setRefPixelPosition(MSLayerManager.getXCenterOfScreen(), MSLayerManager.getYCenterOfScreen());
		setVisible(true);
		System.out.println("starting goal");
	}
	
	public void removeGoalSign() {
		setVisible(false);
		hasToShow = false;
		currentShowTimer = INITIAL_SHOW_TIMER;
		System.out.println("removing goal");
	}
	
	public boolean isShowing() {
		return isVisible();
	}

	public void goal() {
		hasToShow = true;
	}	
}
