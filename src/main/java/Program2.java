/*
 * Animates one box of random size and colour sliding left across a drawn conveyor belt. Once the
 * box has fully passed the left edge, a new random box replaces it. runSimulation loops forever;
 * each frame clears the canvas, redraws the belt and rollers, moves the box by speed pixels and
 * pauses 30 ms. The shared frame counter and speed set the phase of the belt marks and roller
 * spokes, so they move in step with the box.
 */
import ecs100.UI;

import java.awt.Color;

/**
 * Program 2
 */

public class Program2 {
    /**
     * Constructor does nothing.
     */
    public Program2() {
        // Nothing to do
    }
 
    
    public void runSimulation(){
        // Width and height each fall in [0, 200), and the hue is random at full saturation and
        // brightness.
        Box b = new Box(Math.random()*200, Math.random()*200, Color.getHSBColor((float)Math.random(), 1f, 1f));
        while(true){
            UI.clearGraphics();
            drawConveyorBelt();

            b.moveLeft(speed);
            // The box is replaced only once its centre is below minus half its width, which means
            // its right edge is past x = 0.
            if (b.getX()<-(b.getWidth()/2)){
                b = new Box(Math.random()*200, Math.random()*200, Color.getHSBColor((float)Math.random(), 1f, 1f));
            }
            b.draw();
            UI.sleep(30);
            frame++;
        }

    }

    private int frame = 0;
    private int speed = 3;

    private void drawConveyorBelt(){

        //Top of the belt
        UI.eraseRect(0, 300, 500, 10);
        UI.setColor(Color.DARK_GRAY);
        UI.fillRect(0, 300, 500, 10);
        UI.setColor(Color.BLACK);
        UI.drawRect(0, 300, 500, 10);

        for (int i = 0; i < 5; i++) {
            // The top marks move left. With speed 3 at frame 10 the offset for i = 0 is 30, giving
            // x = 470, and the modulo wraps each mark back every 500 pixels.
            int x = 500 - Math.abs((i*100+frame*speed)%500);
            UI.drawLine(x, 309, x, 301);
        }


        drawRoller(50, 325);
        // Rollers sit 400/3 apart, at 50, about 183.3, about 316.7 and 450.
        drawRoller(50 + 400/3.0, 325);
        drawRoller(450 - 400/3.0, 325);
        drawRoller(450, 325);

        //Bottom of the belt
        UI.eraseRect(0, 340, 500, 10);
        UI.setColor(Color.DARK_GRAY);
        UI.fillRect(0, 340, 500, 10);
        UI.setColor(Color.BLACK);
        UI.drawRect(0, 340, 500, 10);

        for (int i = 0; i < 5; i++) {
            // The same offset is used without subtracting from 500, so the bottom marks move
            // right, opposite to the top run.
            int x = Math.abs((i*100+frame*speed)%500);
            UI.drawLine(x, 349, x, 340);
        }
    }

    private void drawRoller(double x, double y){

        //background
        UI.eraseOval(x - 15, y - 15, 30, 30);
        UI.setColor(Color.GRAY);
        UI.fillOval(x - 15, y - 15, 30, 30);
        UI.setColor(Color.DARK_GRAY);
        UI.drawOval(x - 15, y - 15, 30, 30);

        // The angle drops by speed/15 radians per frame, which turns the spoke anticlockwise on
        // screen, where y points down.
        double theta = -(speed * frame)/15.0;
        // Draws one 28-pixel spoke through the roller centre, which is what makes the rotation
        // visible.
        UI.drawLine(x+(14*Math.cos(theta)), y+(14*Math.sin(theta)), x-(14*Math.cos(theta)), y-(14*Math.sin(theta)));

    }
 

    /**
     * Task 2: Setting up the interface
     */
    public void setupGUI() {
        UI.initialise();
        UI.addButton("Run Simulation", this::runSimulation);
        UI.addButton("Quit", () -> {UI.quit();});
        UI.setWindowSize(500, 500);
        UI.setDivider(0.0);
	}
	
	
	public static void main(String[] arguments) {
	    new Program2().setupGUI();
	}
}
