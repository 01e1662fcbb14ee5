/*
 * Stand-in for CuteNet's cgc.cutenet.graphic.ModelType (CuteNet cannot be had): the shapes an edge
 * can be drawn as; the plug-in uses the cone arrow only.
 */
package cgc.cutenet.graphic;

public class ModelType {
    public static final ModelType conearrow = new ModelType("conearrow");

    private String m_name;

    private ModelType(String name) {
        m_name = name;
    }

    public String toString() {
        return m_name;
    }
}
