/*
 * Opens Program5's window once and checks its grid: a row-count box at the left of each row, and
 * cells 20 pixels square with the grid's top-left corner at (75, 50), toggled by canvas presses
 * and judged by two check buttons. The ordering makes the first test run before any typed grid
 * replaces the random one drawn at start.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ecs100.UI;
import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Program5Test {

    @BeforeAll
    static void open() {
        new Program5().setupGUI();
    }

    @Test
    @Order(1)
    void startAndMakeNewGridDrawARandomGridWithItsCounts() {
        assertRandomGrid();
        // A one-cell grid comes first, so a new random grid of at least four can be told apart
        // from it.
        newGrid("1");
        OpenWindow.click("Make New Grid");
        OpenWindow.waitFor(() -> gridSize(OpenWindow.canvas()) >= 4);
        assertRandomGrid();
    }

    @Test
    void textFieldBuildsAnEmptyGridFromTheCounts() {
        newGrid("2 0 1");
        BufferedImage canvas = OpenWindow.canvas();
        for (int r = 0; r < 3; r++) {
            assertTrue(hasCount(canvas, r));
            for (int c = 0; c < 3; c++) assertEquals(Color.WHITE, cell(r, c));
        }
        UI.clearText();
        OpenWindow.enter("no numbers");
        OpenWindow.shows("Error creating grid.\n");
        // The failed entry leaves the 3-wide grid drawn.
        assertEquals(3, gridSize(OpenWindow.canvas()));
    }

    @Test
    void aPressTogglesTheCell() {
        newGrid("2 0 1");
        // Row 1, column 2 is pressed at its centre, (125, 80).
        toggle(1, 2);
        assertEquals(Color.BLACK, cell(1, 2));
        assertEquals(Color.WHITE, cell(1, 1));
        toggle(1, 2);
        assertEquals(Color.WHITE, cell(1, 2));
    }

    @Test
    void checksTellCountsFromContiguousBlocks() {
        newGrid("2 0 1");
        check("not valid", "not valid");
        toggle(0, 0);
        toggle(0, 1);
        toggle(2, 2);
        // Row 0 holds two joined cells and row 2 one, matching counts 2, 0 and 1 under both
        // checks.
        check("valid", "valid");
        // row 0 still has two cells, but split
        toggle(0, 1);
        toggle(0, 2);
        // The simple check still passes on two cells in the row, but the continuous one needs them
        // joined.
        check("valid", "not valid");
    }

    private void check(String simple, String continuous) {
        UI.clearText();
        OpenWindow.click("Check Rows (Simple)");
        OpenWindow.shows("Rows are " + simple + ".\n");
        OpenWindow.click("Check Rows (Continuous)");
        // The second click appends to the first line, so shows expects both.
        OpenWindow.shows("Rows are " + simple + ".\nRows are " + continuous + ".\n");
    }

    /**
     * Types the counts and waits for the grid's last cell, which is drawn last.
     */
    private void newGrid(String counts) {
        int size = counts.split(" ").length;
        // Clearing first keeps the wait from passing on a corner left by the previous grid.
        UI.clearGraphics();
        OpenWindow.enter(counts);
        // For "2 0 1" the size is 3 and the bottom-right corner is at (135, 110).
        OpenWindow.waitFor(() -> OpenWindow.colour(75 + 20 * size, 50 + 20 * size).equals(Color.BLACK));
        assertEquals(size, gridSize(OpenWindow.canvas()));
    }

    private void assertRandomGrid() {
        BufferedImage canvas = OpenWindow.canvas();
        int size = gridSize(canvas);
        assertTrue(size >= 4 && size <= 6, "grid size " + size);
        for (int r = 0; r < size; r++) assertTrue(hasCount(canvas, r));
    }

    private void toggle(int row, int column) {
        OpenWindow.press(85 + 20 * column, 60 + 20 * row);
    }

    private Color cell(int row, int column) {
        return OpenWindow.colour(85 + 20 * column, 60 + 20 * row);
    }

    /**
     * The number of columns, from the black cell edges along the first row.
     */
    private static int gridSize(BufferedImage canvas) {
        int lines = 0;
        while (canvas.getRGB(75 + 20 * lines, 60) == Color.BLACK.getRGB()) lines++;
        // n columns have n + 1 edges: for size 3, x = 75, 95, 115 and 135 are black and 155 is
        // not, giving 4 - 1 = 3.
        return lines - 1;
    }

    /**
     * Whether the count box of the row holds a drawn number.
     */
    private static boolean hasCount(BufferedImage canvas, int row) {
        // A 15-pixel box from (53, 53), moved down 20 pixels per row, left of the grid's edge at
        // 75.
        for (int x = 53; x < 68; x++) {
            for (int y = 53 + 20 * row; y < 68 + 20 * row; y++) {
                if (canvas.getRGB(x, y) == Color.BLACK.getRGB()) return true;
            }
        }
        return false;
    }
}
