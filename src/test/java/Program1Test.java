/*
 * Opens Program1's window once and presses each of its four buttons, polling the text pane or
 * canvas because each action runs on a thread of its own; the pane is shared and never cleared, so
 * most checks match only its end.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Program1Test {

    @BeforeAll
    static void open() {
        new Program1().setupGUI();
    }

    @Test
    void myMethodPrintsTheSentenceTenTimesThenTheTree() {
        OpenWindow.click("(a) myMethod(...)");
        // Waits for the tree's last line so the split below sees the whole output.
        OpenWindow.waitFor(() -> OpenWindow.text().endsWith("##  #     #  ##\n"));
        // The limit -1 keeps the empty string after the final newline, which the count of 32
        // depends on.
        String[] lines = OpenWindow.text().split("\n", -1);
        for (int i = 0; i < 10; i++) {
            assertEquals("All Work And No Play Makes Jack A Dull Boy", lines[i]);
        }
        assertEquals("", lines[10]);
        assertEquals("       #", lines[11]);
        assertEquals("       #", lines[14]);
        assertEquals("      ###", lines[15]);
        // 10 sentences, a blank line, 20 lines of tree and the empty end after the last newline
        assertEquals(32, lines.length);
    }

    @Test
    void useCircleLeavesBothCirclesAtTheirFinalSizes() {
        OpenWindow.click("(b) useCircle()");
        assertTrue(OpenWindow.waitFor(() -> atFinalSizes(OpenWindow.canvas())));
    }

    /**
     * Whether the blue circle is 25 across at (250, 100) and the green one 23 across at (75, 300).
     */
    private static boolean atFinalSizes(BufferedImage canvas) {
        // A circle 25 across has radius 12.5, so 11 right of its centre is inside and 14 outside;
        // for 23 across, radius 11.5, 10 is inside and 13 outside.
        return canvas.getRGB(250 + 11, 100) == Color.BLUE.getRGB() && canvas.getRGB(250 + 14, 100) == Color.WHITE.getRGB()
                && canvas.getRGB(75 + 10, 300) == Color.GREEN.getRGB() && canvas.getRGB(75 + 13, 300) == Color.WHITE.getRGB();
    }

    @Test
    void averageArrayPrintsTheAverage() {
        OpenWindow.click("(c) averageArray(...)");
        assertTrue(OpenWindow.waitFor(() -> OpenWindow.text().endsWith("The average is: 3.375\n")), OpenWindow.text());
    }

    @Test
    void countPositivesCountsNeitherZeroNorNegatives() {
        OpenWindow.click("(d) countPositives()");
        // Of 3, -1, 0 and 2.5 only 3 and 2.5 count, giving 2.
        OpenWindow.answer("3 -1 0 2.5");
        assertTrue(OpenWindow.waitFor(() -> OpenWindow.text().endsWith("There were 2 positive numbers\n")), OpenWindow.text());
    }
}
