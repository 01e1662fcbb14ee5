/*
 * Stand-in for CuteNet's cgc.cutenet.graphic.ModelParameterFactory (CuteNet cannot be had): builds
 * the parameter object that belongs to a model type.
 */
package cgc.cutenet.graphic;

public class ModelParameterFactory {
    public static Object create(ModelType type) {
        if (type == ModelType.conearrow) {
            return new ArrowParameter();
        }
        throw new IllegalArgumentException("Unknown model type: " + type);
    }
}
