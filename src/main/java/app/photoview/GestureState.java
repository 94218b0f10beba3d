/*
 * Enumerates five gesture states: none, drag, zoom, fling and animated zoom.
 */
package app.photoview;

public enum GestureState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
