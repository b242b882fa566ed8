import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Works the window that a program opens through ecs100.UI as a user would, and reads what it
 * shows: the text pane's text and the canvas's pixels.
 */
class OpenWindow {

    static void click(String button) {
        onEdt(() -> find(frame(), AbstractButton.class, button).doClick());
    }

    /**
     * Types the text into the window's text field and presses Enter.
     */
    static void enter(String text) {
        onEdt(() -> {
            JTextField field = find(frame(), JTextField.class, null);
            field.setText(text);
            field.postActionEvent();
        });
    }

    /**
     * Waits for an ask dialog, types the reply and presses OK.
     */
    static void answer(String reply) {
        waitFor(() -> dialog() != null);
        onEdt(() -> {
            JDialog dialog = dialog();
            find(dialog, JTextField.class, null).setText(reply);
            find(dialog, AbstractButton.class, "OK").doClick();
        });
    }

    /**
     * Presses and releases the mouse at the point of the canvas.
     */
    static void press(int x, int y) {
        onEdt(() -> {
            Component canvas = canvasComponent();
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(), 0, x, y, 1, false));
            }
        });
    }

    static String text() {
        String[] text = new String[1];
        onEdt(() -> text[0] = find(frame(), JTextArea.class, null).getText());
        return text[0];
    }

    /**
     * Waits until the text pane shows the expected text, and fails if it does not.
     */
    static void shows(String expected) {
        waitFor(() -> text().equals(expected));
        assertEquals(expected, text());
    }

    static BufferedImage canvas() {
        Component canvas = canvasComponent();
        BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
        onEdt(() -> canvas.paint(image.getGraphics()));
        return image;
    }

    static Color colour(int x, int y) {
        return new Color(canvas().getRGB(x, y));
    }

    /**
     * How many pixels of the canvas image have this colour.
     */
    static int count(BufferedImage image, Color colour) {
        int count = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (image.getRGB(x, y) == colour.getRGB()) count++;
            }
        }
        return count;
    }

    /**
     * Waits up to ten seconds for the condition, and tells whether it was met.
     */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            sleep(50);
        }
        return true;
    }

    static void sleep(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Component canvasComponent() {
        return find(frame(), JSplitPane.class, null).getRightComponent();
    }

    private static Frame frame() {
        for (Frame frame : Frame.getFrames()) {
            if (frame.isShowing()) return frame;
        }
        throw new AssertionError("no window is open");
    }

    private static JDialog dialog() {
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing()) return (JDialog) window;
        }
        return null;
    }

    /**
     * The first component of the type within the container; for a button, the one with this
     * label.
     */
    private static <T extends Component> T find(Container container, Class<T> type, String label) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && (label == null || label.equals(((AbstractButton) component).getText()))) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void onEdt(Runnable task) {
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
