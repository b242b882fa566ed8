/*
 * Draws a filled rectangle with a black outline, placed by its horizontal centre and bottom edge
 * and starting at (400, 300). Callers shift it with moveLeft, redraw it with draw, and read getX
 * and getWidth to tell when it has left the screen.
 */
import ecs100.UI;

import java.awt.Color;

/**
 * A coloured box that sits on the conveyor belt and can be moved left.
 */

public class Box {

    private double x;
    private double y;
    private double width;
    private double height;
    private Color color;

    public Box(double width, double height, Color color){
        this.width = width;
        this.height = height;
        this.color = color;
        x = 400;
        y = 300;
        draw();
    }


    public void moveLeft(double pixels){
        x = x - pixels;
    }


    public double getX(){
        return this.x;
    }

    public double getWidth(){
        return this.width;
    }

    public void draw(){
        UI.setColor(this.color);
        // x is the centre and y is the bottom edge, so a box 100 wide and 50 high at (400, 300)
        // spans from (350, 250) to (450, 300).
        UI.fillRect(x-(width/2), y-height, width, height);
        UI.setColor(Color.black);
        UI.drawRect(x-(width/2), y-height, width, height);

    }
}
