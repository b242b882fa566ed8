package ecs100;

/**
 * Part of the stand-in for the ecs100 library (see UI): what the canvas tells of the mouse, with
 * the action ("pressed", "released" or "clicked") and the point in canvas coordinates.
 */
@FunctionalInterface
public interface UIMouseListener {
    void mousePerformed(String action, double x, double y);
}
