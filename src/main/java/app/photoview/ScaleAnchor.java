/*
 * Enumerates three scaling anchor points: center, top-left and bottom-right.
 */
package app.photoview;

public enum ScaleAnchor {
    CENTER,
    TOP_LEFT,
    BOTTOM_RIGHT
}
