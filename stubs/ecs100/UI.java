package ecs100;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * A stand-in for the ecs100 library, which no package registry here serves: a small Swing window
 * with only the members that the programs call. The buttons and text fields stand in a column on
 * the left; beside them a split pane holds the text pane on the left and the graphics canvas on the
 * right. Each button and text field action runs on a thread of its own, so an action that never
 * returns leaves the window working.
 */
public class UI {
    private static final BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
    private static final Graphics2D graphics = image.createGraphics();
    private static JFrame frame;
    private static JPanel controls;
    private static JTextArea text;
    private static JSplitPane split;
    private static JComponent canvas;
    private static UIMouseListener mouseListener;

    /**
     * Opens the window, with a blank canvas that draws in black.
     */
    public static void initialise() {
        onEdt(() -> {
            frame = new JFrame();
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            controls = new JPanel();
            controls.setLayout(new BoxLayout(controls, BoxLayout.Y_AXIS));
            text = new JTextArea();
            text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
            canvas = new JComponent() {
                protected void paintComponent(Graphics g) {
                    synchronized (image) {
                        g.drawImage(image, 0, 0, null);
                    }
                }
            };
            canvas.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) { mouse("pressed", e); }
                public void mouseReleased(MouseEvent e) { mouse("released", e); }
                public void mouseClicked(MouseEvent e) { mouse("clicked", e); }
            });
            split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(text), canvas);
            frame.add(controls, BorderLayout.WEST);
            frame.add(split, BorderLayout.CENTER);
            frame.pack();
            frame.setVisible(true);
        });
        clearGraphics();
        setColor(Color.BLACK);
    }

    /**
     * Sizes the text pane and canvas together; the controls' column stands beside them.
     */
    public static void setWindowSize(int width, int height) {
        onEdt(() -> {
            split.setPreferredSize(new Dimension(width, height));
            frame.pack();
        });
    }

    /**
     * Gives the text pane this share of the width beside the controls: 0.0 is all canvas, 1.0 all
     * text.
     */
    public static void setDivider(double fraction) {
        onEdt(() -> {
            split.setResizeWeight(fraction);
            split.setDividerLocation(fraction);
        });
    }

    public static void quit() {
        System.exit(0);
    }

    public static void addButton(String name, Runnable action) {
        onEdt(() -> {
            JButton button = new JButton(name);
            button.addActionListener(e -> new Thread(action).start());
            addControl(button);
        });
    }

    /**
     * Adds a text field; pressing Enter in it hands its text to the action.
     */
    public static void addTextField(String name, Consumer<String> action) {
        onEdt(() -> {
            JTextField field = new JTextField(10);
            field.addActionListener(e -> {
                String value = field.getText();
                new Thread(() -> action.accept(value)).start();
            });
            addControl(new JLabel(name));
            addControl(field);
        });
    }

    public static void setMouseListener(UIMouseListener listener) {
        mouseListener = listener;
    }

    public static void clearText() {
        onEdt(() -> text.setText(""));
    }

    public static void print(String s) {
        onEdt(() -> text.append(s));
    }

    public static void println() {
        print("\n");
    }

    public static void println(String s) {
        print(s + "\n");
    }

    public static void printf(String format, Object... args) {
        print(String.format(format, args));
    }

    public static void setColor(Color color) {
        synchronized (image) {
            graphics.setColor(color);
        }
    }

    public static void drawRect(double x, double y, double width, double height) {
        draw(new Rectangle2D.Double(x, y, width, height), false);
    }

    public static void fillRect(double x, double y, double width, double height) {
        draw(new Rectangle2D.Double(x, y, width, height), true);
    }

    public static void eraseRect(double x, double y, double width, double height) {
        erase(new Rectangle2D.Double(x, y, width, height));
    }

    public static void drawOval(double x, double y, double width, double height) {
        draw(new Ellipse2D.Double(x, y, width, height), false);
    }

    public static void fillOval(double x, double y, double width, double height) {
        draw(new Ellipse2D.Double(x, y, width, height), true);
    }

    public static void eraseOval(double x, double y, double width, double height) {
        erase(new Ellipse2D.Double(x, y, width, height));
    }

    public static void drawLine(double x1, double y1, double x2, double y2) {
        draw(new Line2D.Double(x1, y1, x2, y2), false);
    }

    public static void drawString(String s, double x, double y) {
        synchronized (image) {
            graphics.drawString(s, (float) x, (float) y);
        }
        canvas.repaint();
    }

    public static void clearGraphics() {
        erase(new Rectangle2D.Double(0, 0, image.getWidth(), image.getHeight()));
    }

    /**
     * The canvas's Graphics, whose font the drawn strings use.
     */
    public static Graphics getGraphics() {
        return graphics;
    }

    public static void sleep(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Asks in a dialog; a cancelled dialog gives the empty string.
     */
    public static String askString(String prompt) {
        String answer = onEdt(() -> JOptionPane.showInputDialog(frame, prompt));
        return answer == null ? "" : answer;
    }

    /**
     * Asks until a number is given.
     */
    public static double askDouble(String prompt) {
        while (true) {
            try {
                return Double.parseDouble(askString(prompt).trim());
            } catch (NumberFormatException e) {
                prompt = "Not a number. " + prompt;
            }
        }
    }

    /**
     * Asks for numbers separated by spaces; reading stops at the first that is not a number.
     */
    public static ArrayList<Double> askNumbers(String prompt) {
        ArrayList<Double> numbers = new ArrayList<Double>();
        Scanner scanner = new Scanner(askString(prompt));
        while (scanner.hasNextDouble()) {
            numbers.add(scanner.nextDouble());
        }
        return numbers;
    }

    private static void addControl(JComponent control) {
        control.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        control.setMaximumSize(new Dimension(Integer.MAX_VALUE, control.getPreferredSize().height));
        controls.add(control);
        controls.revalidate();
    }

    private static void mouse(String action, MouseEvent e) {
        if (mouseListener != null) mouseListener.mousePerformed(action, e.getX(), e.getY());
    }

    private static void draw(Shape shape, boolean fill) {
        synchronized (image) {
            if (fill) graphics.fill(shape);
            else graphics.draw(shape);
        }
        canvas.repaint();
    }

    /**
     * Paints the shape in the background colour, keeping the drawing colour.
     */
    private static void erase(Shape shape) {
        synchronized (image) {
            Color color = graphics.getColor();
            graphics.setColor(Color.WHITE);
            graphics.fill(shape);
            graphics.setColor(color);
        }
        canvas.repaint();
    }

    private static void onEdt(Runnable task) {
        onEdt(Executors.callable(task));
    }

    /**
     * Runs the task on the Swing event thread and waits for its result.
     */
    private static <T> T onEdt(Callable<T> task) {
        FutureTask<T> future = new FutureTask<T>(task);
        if (SwingUtilities.isEventDispatchThread()) future.run();
        else SwingUtilities.invokeLater(future);
        try {
            return future.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
