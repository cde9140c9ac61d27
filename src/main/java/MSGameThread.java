/**
 * Runs the game loop on its own thread. The first call to go starts the thread, and later calls
 * toggle the pause flag. Until stop is requested, each pass polls keys and advances the canvas
 * whenever the game is not paused.
 */
public class MSGameThread extends Thread
{     
	static volatile boolean bolShouldPause;
	static volatile boolean bolShouldStop;    
	boolean bolAlreadyStarted;
	MSCanvas myCanvas;
    
    MSGameThread(MSCanvas parent)
    {      
        myCanvas  = parent;				        
    }

    void go()
    {                
    	if(!bolAlreadyStarted)
    	{
    		bolAlreadyStarted = true;
    		start();                      
    	}
    	else
    	{
    		bolShouldPause = !bolShouldPause;	
    	}
    		
    }

    void pause()
    {
        bolShouldPause = true;
    }

    static void requestStop()
    {
        bolShouldStop = true;
    }

    public void run()
    {
        myCanvas.flushKeys();

        // Both flags are reset when the thread starts, so a pause or stop requested before then is
        // lost.
        bolShouldStop = false;        
        bolShouldPause = false;

        while (bolShouldStop == false)
        {
            if (bolShouldPause == false)
            {
                myCanvas.checkKeys();
                myCanvas.advance();
            }
        } 
    }    
}
