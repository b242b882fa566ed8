/*
 * One Program3 serves both the window and direct calls to findMovingAverage; each test starts from
 * a cleared text pane and canvas, so shows can match the pane's whole text.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import ecs100.UI;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Program3Test {
    private static final Program3 program = new Program3();

    @BeforeAll
    static void open() {
        program.setupGUI();
    }

    @BeforeEach
    void clear() {
        UI.clearText();
        UI.clearGraphics();
    }

    @Test
    void runShowsTheFilesNumbersAndTheirMovingAverage() {
        OpenWindow.click("Run");
        // Each average is over three neighbours: (3+5+4)/3 = 4.00 and (7+9+12)/3 = 9.33, so twelve
        // inputs give ten averages.
        OpenWindow.shows("Input: [3.0, 5.0, 4.0, 6.0, 8.0, 7.0, 9.0, 12.0, 10.0, 11.0, 13.0, 12.0]\n"
                + "Moving Average:\n 4.00\n 5.00\n 6.00\n 7.00\n 8.00\n 9.33\n 10.33\n 11.00\n 11.33\n 12.00\n\n");
        assertGraphDrawn(true);
    }

    @Test
    void typedNumbersTakeTheSamePath() {
        OpenWindow.enter("1 2 3 4");
        // (1+2+3)/3 = 2.00 and (2+3+4)/3 = 3.00.
        OpenWindow.shows("Input: [1.0, 2.0, 3.0, 4.0]\nMoving Average:\n 2.00\n 3.00\n\n");
        assertGraphDrawn(true);
    }

    @Test
    void textWithNoNumbersLeavesOnlyTheAxes() {
        // A word with no numbers gives an empty input and no averages.
        OpenWindow.enter("none");
        OpenWindow.shows("Input: []\nMoving Average:\n\n");
        assertGraphDrawn(false);
    }

    @Test
    void findMovingAverageGivesTwoFewerCentredAverages() {
        assertEquals(List.of(2.0, 3.0), program.findMovingAverage(new ArrayList<Double>(List.of(1.0, 2.0, 3.0, 4.0))));
        // Two numbers are too few for one three-wide average, so the list is empty.
        assertEquals(List.of(), program.findMovingAverage(new ArrayList<Double>(List.of(1.0, 2.0))));
    }

    /**
     * The black axes, and the red data and blue average lines when there are numbers.
     */
    private void assertGraphDrawn(boolean lines) {
        // Waits until an axis point is black and blue's presence matches the expectation, so the
        // checks below read a finished drawing; the wait's result is not asserted, and the checks
        // below report any failure.
        OpenWindow.waitFor(() -> OpenWindow.colour(250, 350).equals(Color.BLACK)
                && (OpenWindow.count(OpenWindow.canvas(), Color.BLUE) > 0) == lines);
        BufferedImage canvas = OpenWindow.canvas();
        assertEquals(Color.BLACK.getRGB(), canvas.getRGB(50, 200));
        assertEquals(Color.BLACK.getRGB(), canvas.getRGB(250, 350));
        assertEquals(lines, OpenWindow.count(canvas, Color.RED) > 0);
        assertEquals(lines, OpenWindow.count(canvas, Color.BLUE) > 0);
    }
}
