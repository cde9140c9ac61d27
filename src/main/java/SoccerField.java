/*
 * Builds the pitch background as a grid of 18 by 24 tiles, each 10 pixels square, and gives each
 * cell its own tile in order. isObjectAtBoundary reports when an object near an edge is still
 * heading toward that edge. The centre getters give the kickoff spot. TOTAL_WIDTH and TOTAL_HEIGHT
 * must hold the field's pixel size before any of these queries are used.
 */
import javax.microedition.lcdui.game.TiledLayer;

public class SoccerField extends TiledLayer {
	
	static int TILE_WIDTH = 10;
	static int TILE_HEIGHT = 10;
	
	static int COLUMNS = 18;
	static int ROWS = 24;
	
	static int myBoundaryFL = 5;
	static int myBoundaryRB = 14;
	
	static int TOTAL_WIDTH;
	static int TOTAL_HEIGHT;
		
	public SoccerField() throws Exception {	
		super(COLUMNS,ROWS, MSCanvas.myFieldPic, TILE_WIDTH, TILE_HEIGHT);			   				
		System.out.println("Soccer Field Image ok");
		setPosition(0,0);		       	
    	
    	int index = 0;
    	// Tile indices in a TiledLayer start at 1, so cell (i, j) gets j*18 + i + 1; for example,
    	// (0, 1) gets tile 19.
    	for (int j = 0; j < ROWS; j++)
    		for (int i = 0; i < COLUMNS; i++) 
				setCell(i,j, ++index);
    	System.out.println("Soccer Field loaded ok");
	}
	
	public boolean isObjectAtBoundary(AnimatedObject object) {
		// The result depends on heading as well as position. An object at x=3 heading "L" is at
		// the boundary, but the same object heading "R" is not. The right and bottom margins are
		// 14 pixels, while the top and left margins are 5.
		if ((object.getY() < myBoundaryFL && object.getDirection() == "F") ||
				(object.getX() < myBoundaryFL  && object.getDirection() == "L") || 
				(object.getX() > (TOTAL_WIDTH - myBoundaryRB) && object.getDirection() == "R") ||
				(object.getY() > (TOTAL_HEIGHT - myBoundaryRB) && object.getDirection() == "B"))
			return true;		
		return false;
	}

	/**
	 * These use integer division, so a width of 185 gives a centre of 92.
	 */
	static int getXCenterOfField() { return (TOTAL_WIDTH/2); };
	static int getYCenterOfField() { return (TOTAL_HEIGHT/2); };	
	
}
