/*
 * Gathers four small exercises behind buttons. printStuff repeats lines of text to form a block
 * and a tree shape, and useCircle grows and shrinks two circles. averageArray prints the mean of a
 * fixed array, and countPositives counts the positive values the user enters. setupGUI must run
 * first so the window exists and each button calls its method.
 */
import ecs100.UI;

import java.awt.Color;
import java.util.ArrayList;

/**
 * Program 1
 */

public class Program1 {
    /**
     * Constructor does nothing.
     */
    public Program1() {
        // Nothing to do
    }

    public void printStuff() {
        UI.clearText();
        
        String text = "All Work And No Play Makes Jack A Dull Boy";
        int n = 10;
        myMethod(n, text);
        
        UI.println();
        myMethod(4, "       #");
        myMethod(4, "      ###");
        myMethod(3, "     #####");
        myMethod(2, "    #######");
        myMethod(2, "   ## ### ##");
        myMethod(1, "  ###########");
        myMethod(2, "  ##  # #  ##");
        myMethod(1, " ##  #   #  ##");
        myMethod(1, "##  #     #  ##");
    }

    /**
     * Prints text n times, each on its own line; an n of zero or less prints nothing.
     */
    private void myMethod(int n , String text) {
        for (int i = 0; i < n; i++) {
            UI.println(text);
        }
    }
    
    
    public void useCircle() {
        Circle c1 = new Circle(250, 100, 35, Color.BLUE);
        Circle c2 = new Circle(75, 300, 20, Color.GREEN);
        
        c1.draw();
        c2.draw();
        
        // Each grow or shrink erases, resizes and redraws with a 100 ms pause, so c1 goes 35, 40,
        // 45 then 25 and c2 goes 20, 25, 30, 35 then 23.
        c1.grow();
        c1.grow();
        
        c2.grow();
        c2.grow();
        c2.grow();
        
        c1.shrink(20);
        c2.shrink(12);
    }
    
    public void averageArray(int[] nums){
        double average = 0;
        for (int n: nums) average += n;
        // average is a double, so the division is not truncated: the fixed array sums to 27 and 27
        // / 8 gives 3.375. An empty array gives 0.0 / 0, which is NaN.
        average = average/nums.length;
        UI.println("The average is: " + average);
    }
    

    public void countPositives(){
        ArrayList<Double> nums = UI.askNumbers("Enter numbers here: ");
        int count = 0;
        for (double d:nums){
            // Zero is not counted as positive.
            if (d > 0) count ++; 
        }
        UI.println("There were " + count + " positive numbers");
    }

    /**
     * Task 2: Setting up the interface
     */
    public void setupGUI() {
        UI.initialise();
        UI.addButton("(a) myMethod(...)", this::printStuff);
        UI.addButton("(b) useCircle()", this::useCircle);
        UI.addButton("(c) averageArray(...)", ()->{averageArray(new int[]{2,6,3,4,1,2,9,0});});
        UI.addButton("(d) countPositives()", this::countPositives);
        UI.addButton("Quit", () -> UI.quit() );
        UI.setWindowSize(800, 500);
        UI.setDivider(0.5);
    }
    
    
    public static void main(String[] arguments) {
	    new Program1().setupGUI();
    }
}
