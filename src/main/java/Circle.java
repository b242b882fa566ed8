import ecs100.UI;

import java.awt.Color;

public class Circle {
    private Color color;
    private double size;
    private double x;
    private double y;
    
    /**
     * constructor method, creates the circle
     * with the given x, y, size and color
     * @param x the x position
     * @param y the y position
     * @param size the size of the circle
     * @param color the color of the circle
     */
    public Circle(double x,
                  double y,
                  double size,
                  Color color){
        this.x = x;
        this.y = y;
        this.size = size;
        this.color = color;
    }
    
    /**
     * grows the circle by 5 pixels and redraws it
     */
    public void grow(){
        // Erase before changing size, so the old outline is cleared at its old bounds; otherwise
        // shrinking leaves a ring behind.
        erase();
        size+= 5;
        draw();
    }
    
    /**
     * shrinks the circle by wanted amount and redraws it
     * @param amount the amount to shrink the circle by
     */
    public void shrink(double amount){
        erase();
        size -= amount;
        draw();
    }
    
    /**
     * draws the circle and waits 100 milliseconds
     */
    public void draw(){
        UI.setColor(color);
        // x and y are the centre and size is the diameter, so a 35 circle at (250, 100) fills from
        // (232.5, 82.5).
        UI.fillOval(x-(size/2), y-(size/2), size, size);
        // The pause makes each grow or shrink show as a separate step.
        UI.sleep(100);
    }
    
    /**
     * erases the circle from the screen
     */
    public void erase(){
        UI.eraseOval(x-(size/2), y-(size/2), size, size);
    }
}
