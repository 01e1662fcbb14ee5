/*
 * Stand-in for CuteNet's cgc.cutenet.database.plugin.EdgeVisualAttributes (CuteNet cannot be
 * had): how the host should draw an edge. modelParams holds what ModelParameterFactory.create
 * built for modelType.
 */
package cgc.cutenet.database.plugin;

import cgc.cutenet.graphic.Double3;
import cgc.cutenet.graphic.ModelType;

public class EdgeVisualAttributes {
    public Double3 color;
    public ModelType modelType;
    public Object modelParams;
}
