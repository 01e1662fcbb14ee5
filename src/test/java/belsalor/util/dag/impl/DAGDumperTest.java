package belsalor.util.dag.impl;

import belsalor.util.dag.DAGType;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

/**
 * A DAG type written as text: one value a line with its count, children indented under parents.
 */
public class DAGDumperTest extends TestCase {

	// catches wrong indentation, children not under each parent, a missing count not written as 0, or output left unflushed
	public void testDump() {
		DAGType dag = new DAGType();
		int regulate = dag.addValue("regulate");
		int activate = dag.addValue("activate");
		int phosphorylate = dag.addValue("phosphorylate");
		int bind = dag.addValue("bind");
		dag.addChild(regulate, activate);
		dag.addChild(activate, phosphorylate);
		dag.addChild(bind, phosphorylate);
		Map counts = new HashMap();
		counts.put("regulate", new Integer(5));
		counts.put("activate", new Long(3));
		counts.put("phosphorylate", new Integer(1));
		StringWriter out = new StringWriter();
		DAGDumper.dump(new PrintWriter(out), dag, counts);
		String nl = System.getProperty("line.separator");
		assertEquals("regulate\t5" + nl + "    activate\t3" + nl + "        phosphorylate\t1" + nl
			+ "bind\t0" + nl + "    phosphorylate\t1" + nl, out.toString());
	}
}
