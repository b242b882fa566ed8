import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class Program2Test {

    @Test
    void runSimulationMovesABoxLeftAlongTheBelt() {
        new Program2().setupGUI();
        OpenWindow.click("Run Simulation");
        assertTrue(OpenWindow.waitFor(() -> beltDrawn(OpenWindow.canvas())), "belt with its four rollers");

        int start = boxLeftEdge();
        OpenWindow.sleep(500);
        int later = boxLeftEdge();
        assertTrue(start >= 0 && later >= 0 && later < start, "box left edge went from " + start + " to " + later);
    }

    /**
     * Whether a whole frame shows the top and bottom of the belt, and four rollers of about 630
     * grey pixels each.
     */
    private static boolean beltDrawn(BufferedImage canvas) {
        return canvas.getRGB(250, 305) == Color.DARK_GRAY.getRGB() && canvas.getRGB(250, 345) == Color.DARK_GRAY.getRGB()
                && OpenWindow.count(canvas, Color.GRAY) > 4 * 550;
    }

    /**
     * The leftmost column above the belt that is not background, once a frame shows the box.
     */
    private int boxLeftEdge() {
        int[] edge = new int[1];
        OpenWindow.waitFor(() -> (edge[0] = leftmostDrawn(OpenWindow.canvas())) >= 0);
        return edge[0];
    }

    private static int leftmostDrawn(BufferedImage canvas) {
        for (int x = 0; x < canvas.getWidth(); x++) {
            for (int y = 0; y < 300; y++) {
                if (canvas.getRGB(x, y) != Color.WHITE.getRGB()) return x;
            }
        }
        return -1;
    }
}
