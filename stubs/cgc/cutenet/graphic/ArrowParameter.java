/*
 * Stand-in for CuteNet's cgc.cutenet.graphic.ArrowParameter (CuteNet cannot be had): the drawing
 * parameters of an arrow model.
 */
package cgc.cutenet.graphic;

public class ArrowParameter {
    private float m_bodyRadius;

    public void setBodyRadius(float bodyRadius) {
        m_bodyRadius = bodyRadius;
    }
}
