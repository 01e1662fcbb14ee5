package belsalor.util.dag.impl;

import belsalor.util.dag.DAGType;

import java.io.PrintWriter;
import java.util.Map;

/**
 * Writes a DAG type as text, one value a line with its count, each child indented under its
 * parent. A value with several parents is written under each of them.
 */
public class DAGDumper
{
    private static final String INDENT = "    ";

    /**
     * @param counts value name -> Number; values missing from it are written with 0
     */
    public static void dump(PrintWriter out, DAGType dag, Map counts)
    {
        int[] roots = dag.getRootValueIds();
        for(int i = 0; i < roots.length; i++)
            dumpValue(out, dag, counts, roots[i], 0);
        out.flush();
    }

    private static void dumpValue(PrintWriter out, DAGType dag, Map counts, int id, int depth)
    {
        for(int i = 0; i < depth; i++)
            out.print(INDENT);
        String name = dag.getValueName(id);
        out.println(name + "\t" + count(counts, name));
        int[] children = dag.getValueChildren(id);
        for(int i = 0; i < children.length; i++)
            dumpValue(out, dag, counts, children[i], depth + 1);
    }

    static int count(Map counts, String name)
    {
        Number n = counts == null ? null : (Number)counts.get(name);
        return n == null ? 0 : n.intValue();
    }
}
