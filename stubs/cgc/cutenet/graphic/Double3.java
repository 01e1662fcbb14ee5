/*
 * Stand-in for CuteNet's cgc.cutenet.graphic.Double3 (CuteNet cannot be had): three doubles, here
 * the red, green and blue of an edge colour.
 */
package cgc.cutenet.graphic;

public class Double3 {
    public double x;
    public double y;
    public double z;

    public Double3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
