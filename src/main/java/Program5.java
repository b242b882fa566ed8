import ecs100.UI;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Random;
import java.util.Scanner;

/**
 * Program 5
 */

public class Program5 {
    // Your fields here
    private boolean[][] grid = new boolean[5][5];
    private int[] rowCounts = new int[5];

    public final int TOP = 50;
    public final int LEFT = 50;
    public final int SIZE = 20;
    /**
     * The count column is SIZE wide, and the grid starts 5 pixels to its right.
     */
    public final int GRID_LEFT = LEFT + SIZE + 5;
    public final int GRID_TOP = TOP;


    /**
     * task 1: The simple checking method (checks the number of squares per row)
     **/
     public boolean checkRowsSimple(){
        for(int r = 0; r < grid.length; r++){
            int count = 0;
            for (int c = 0; c < grid[r].length; c++){
                // Only the number of filled cells is compared; their positions are ignored.
                if (grid[r][c]) count++;
            }
            // rowCounts needs an entry for every grid row; each place that builds them gives both
            // the same length.
            if (count != rowCounts[r]) return false;
        }
        return true;
     }

    /**
     * Task 2: The more thorough checking method
     * - The number of squares per row
     * - That all the grey squares in a row are in a contiguous block.  
     **/
     public boolean checkRowsContinuous(){
        for(int r = 0; r < grid.length; r++){
            int count = 0;
            for (int c = 0; c < grid[r].length; c++){
                if (grid[r][c]) count++;
                else if (count != 0 && count != rowCounts[r]) {
                    return false;
                }
            }
            if (count != rowCounts[r]) return false;
        }
        return true;
     }

    /**
     * Create a new random grid size 4*4 to 6*6
     * Randomly sets the numbers at the side, but does not make sure they are consistent
     * (ie it doesn't go through and fill in the grid based on the rules).
     **/
    public void makeNewGrid(){
        Random  r = new Random();
        // The grid size is 4 to 6 inclusive.
        int gridSize = 4 + r.nextInt(3);
        grid = new boolean[gridSize][gridSize];
        rowCounts = new int[gridSize];

        for (int i = 0; i < gridSize; i++){
            // Each count is 0 to gridSize inclusive. Counts are random, not derived from any
            // filled grid.
            rowCounts[i] = r.nextInt(gridSize+1);
        }

        drawGrid();
    }
    /**
     * Draws the grid: 
     * - the numbers for each row, based on the length of the rowCounts field.
     * - a square for each grid element, grey if there is a true entry, empty if not.
     **/
     public void drawGrid(){
        UI.clearGraphics();
        for (int r = 0; r < rowCounts.length; r++){
            UI.drawRect(LEFT, TOP+(r*SIZE), SIZE, SIZE);
            String text = ""+rowCounts[r];
            FontMetrics metrics = UI.getGraphics().getFontMetrics(UI.getGraphics().getFont());
            // Centre the number horizontally. The baseline is cell top + half the vertical slack +
            // ascent.
            int x = LEFT + (SIZE - metrics.stringWidth(text))/2;
            int y = TOP + r*SIZE + (SIZE - metrics.getHeight())/2 + metrics.getAscent();
            UI.drawString(text, x, y);
        }

        for (int r = 0; r < grid.length; r++){
            for (int c = 0; c < grid[r].length; c++){
                UI.drawRect(GRID_LEFT+SIZE*c, GRID_TOP+SIZE*r, SIZE, SIZE);
                if (grid[r][c]){
                    UI.fillRect(GRID_LEFT+SIZE*c, GRID_TOP+SIZE*r, SIZE, SIZE);
                }
            }
        }

    }

    /**
     * If the click is in the grid, toggle the square that was clicked on.
     **/
    private void doMouse (String action, double x, double y){

        // Only presses toggle, so a click's release does not undo it.
        if (!action.equals("pressed")) return;
        // The grid is square, so columns are bounded by grid.length. Strict bounds keep the
        // computed index in 0..n-1; clicks exactly on the outer edge are ignored.
        if (x <= GRID_LEFT || x >= GRID_LEFT + SIZE*grid.length) return;
        // grid[0] exists because a grid is only replaced by one with at least one row.
        if (y <= GRID_TOP || y >= GRID_TOP + SIZE*grid[0].length) return;

        // For example, y 95 gives (95 - 50) / 20 = 2.25, so row 2.
        int row = (int)((y - GRID_TOP)/SIZE);
        int col = (int)((x - GRID_LEFT)/SIZE);

        grid[row][col] = !grid[row][col];
        drawGrid();
    }

    public void doCheckRowsSimple() {
        if (checkRowsSimple()) UI.println("Rows are valid.");
        else UI.println("Rows are not valid.");
    }

    public void doCheckRowsContinuous() {
        if (checkRowsContinuous()) UI.println("Rows are valid.");
        else UI.println("Rows are not valid.");
    }

    /**
     * Add a mouse listener and  buttons and textfield etc to the gui.
     * Set the size and divider properly for the window.
     */
    public void setupGUI() {
        UI.initialise();
        UI.addButton("Make New Grid", this::makeNewGrid);
        UI.addTextField("", (String s) -> doTextField(s));
        UI.addButton("Check Rows (Simple)", this::doCheckRowsSimple);
        UI.addButton("Check Rows (Continuous)", this::doCheckRowsContinuous);
        UI.setMouseListener(this::doMouse);
        UI.setWindowSize(800, 500);
        UI.setDivider(0.25);
        // Draw an initial grid so the canvas is not empty at start.
        makeNewGrid();
	}

    private void doTextField(String s) {
        //Create a grid with rows corresponding to the string of counts passed in.
        Scanner scan = new Scanner(s);
        ArrayList<Integer> counts = new ArrayList<>();
        while (scan.hasNextInt()) {
            counts.add(scan.nextInt());
        }
        // Counts are not range-checked, so a negative count or one over the row length can never
        // be met.
        if (counts.size() > 0) {
            grid = new boolean[counts.size()][counts.size()];
            rowCounts = new int[counts.size()];
            for (int i = 0; i < rowCounts.length; i++) {
                rowCounts[i] = counts.get(i);
            }
        }else {
            // The current grid is kept and redrawn unchanged.
            UI.println("Error creating grid.");
        }
        drawGrid();
        
    }
 
 
    public static void main(String[] arguments) {
        new Program5().setupGUI();
	}
}
