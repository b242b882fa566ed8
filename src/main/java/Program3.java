/*
 * Computes a three-point moving average of numbers read from a file or typed into a text field,
 * prints both series and plots them together. Both inputs go through doFindMovingAverage, which
 * parses the leading numbers, calls findMovingAverage, prints the results, then calls display.
 * display scales the values to fit a fixed box and draws the raw values in red and the averages in
 * blue.
 */
import ecs100.UI;

import java.awt.Color;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Program 3
 */

public class Program3 {
    /**
     * Constructor does nothing.
     */
    public Program3() {
        // Nothing to do
    }

    /**
     * Task 1: Write a method that takes a list of numbers as a parameter,
     *  and returns a list containing the moving average of those numbers.
     * 
     **/
     
    public ArrayList<Double> findMovingAverage(ArrayList<Double> nums){
        ArrayList<Double> averages = new ArrayList<Double>();
        // Only interior points get an average, so n inputs give n-2 outputs and fewer than three
        // give an empty list. For 1, 2, 6, 4 the result is 3.0, 4.0.
        for (int i = 1; i < nums.size()-1; i++){
            double a = nums.get(i);
            double b = nums.get(i-1);
            double c = nums.get(i+1);

            averages.add((a+b+c)/3.0);
        }
        return averages;
    }

    /**
     * Task 2: Write the graphical user interface. 
     */

    private void doRun() {

        try {
            // The path is resolved against the working directory, and a failed read is printed to
            // the text pane rather than thrown.
            String input = Files.readString(Path.of("q3data.txt"));
            doFindMovingAverage(input);
        } catch (IOException e) {
            UI.println("Error reading file: " + e.getMessage());
        }

    }

    private void doFindMovingAverage(String s){
        ArrayList<Double> nums = new ArrayList<Double>();
        Scanner scanner = new Scanner(s);
        // Parsing stops at the first token that is not a number, so "1 2 x 3" yields only 1 and 2.
        while (scanner.hasNextDouble()){
            nums.add(scanner.nextDouble());
        }
        
        ArrayList<Double> averages = findMovingAverage(nums);
        UI.print("Input: ");
        UI.println(nums.toString());
        UI.println("Moving Average:");
        for (Double d: averages){
            UI.printf(" %.2f%n", d);
        }
        UI.println();

        display(nums, averages);
    }

    //Display Data Here:
    private final double GRAPH_LEFT = 50;
    private final double GRAPH_BASELINE = 350;
    private final double GRAPH_WIDTH = 400;
    private final double GRAPH_HEIGHT = 300;

    private void display(ArrayList<Double> nums, ArrayList<Double> averages){
        UI.clearGraphics();
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (Double d: nums){
            min = Math.min(min,d);
            max = Math.max(max,d);
        }
        if (max == min) {
            // a flat series still needs a non-zero range
            max = max + 1;
            min = min - 1;
        }
        // max is padded first, so the lower pad uses the widened range. Values from 0 to 10 give
        // max 11, then min -1.1.
        max = max + (max-min)*0.1;
        min = min - (max-min)*0.1;
        

        // yStep is pixels per data unit. xStep divides the width by the point count, so point i
        // sits at GRAPH_LEFT + i*xStep and the last point falls one step short of the right end.
        double yStep = GRAPH_HEIGHT / (max-min);
        double xStep = GRAPH_WIDTH / (nums.size());

        //Axes
        UI.setColor(Color.BLACK);
        UI.drawLine(GRAPH_LEFT, GRAPH_BASELINE, GRAPH_LEFT, GRAPH_BASELINE-GRAPH_HEIGHT);
        UI.drawLine(GRAPH_LEFT, GRAPH_BASELINE, GRAPH_LEFT+GRAPH_WIDTH, GRAPH_BASELINE);
        //X Axis Guides
        for (int i = 0; i < nums.size(); i++) {
            UI.drawLine(GRAPH_LEFT + (xStep*i), GRAPH_BASELINE+5, GRAPH_LEFT + (xStep*i), GRAPH_BASELINE-5);
            UI.drawString(String.format("%d",i), GRAPH_LEFT + (xStep*i) - 3, GRAPH_BASELINE + 20);
        }
        //Y Axis Guides
        for (double y = min; y <= max; y += (max-min)*0.1) {
            // Ticks are placed every tenth of the padded range from min to max, which gives up to
            // eleven ticks; rounding in the repeated additions decides whether the top tick is
            // drawn.
            UI.drawLine(GRAPH_LEFT-5, GRAPH_BASELINE - ((y-min)*yStep), GRAPH_LEFT + 5, GRAPH_BASELINE - ((y-min)*yStep));
            UI.drawString(String.format("%.2f",y), GRAPH_LEFT - 30, GRAPH_BASELINE - ((y-min)*yStep) + 5);
        }
        
        //Actual Data
        UI.setColor(Color.RED);
        // Each segment joins point i-1 to point i, so a single number draws no data line.
        for (int i = 1; i < nums.size(); i++) {
            UI.drawLine(GRAPH_LEFT + (i-1)*xStep, GRAPH_BASELINE - (nums.get(i-1)-min)*yStep,
                          GRAPH_LEFT + i*xStep, GRAPH_BASELINE - (nums.get(i)-min)*yStep);
        }
        
        UI.setColor(Color.BLUE);
        for (int i = 1; i < averages.size(); i++) {
            // averages.get(j) is centred on input index j+1, so the segment from average i-1 to
            // average i runs from x slot i to i+1 and stays aligned with the red points it
            // summarises.
            UI.drawLine(GRAPH_LEFT + (i)*xStep, GRAPH_BASELINE - (averages.get(i-1)-min)*yStep,
                          GRAPH_LEFT + (i+1)*xStep, GRAPH_BASELINE - (averages.get(i)-min)*yStep);
        }

    }
    public void setupGUI() {
        UI.initialise();
        UI.addButton("Run", this::doRun);
        // Typed text takes the same path as the file contents, so it is parsed, printed and
        // plotted the same way.
        UI.addTextField("", this::doFindMovingAverage);
        UI.addButton("Quit", UI::quit);
        UI.setWindowSize(700, 500);
        UI.setDivider(0.3);
    }
 
    public static void main(String[] arguments) {
        new Program3().setupGUI();
    }
 }
