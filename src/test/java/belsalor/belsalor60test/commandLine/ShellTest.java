/*
 * Runs the console over scripted input, with standard input and output swapped for in-memory
 * streams, then checks the printed answers for lookups by name, the actions of a name, an action
 * and its mentions, and the messages for an unknown command, missing arguments and a failing
 * command.
 */
package belsalor.belsalor60test.commandLine;

import belsalor.belsalor60test.load.SampleData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

/**
 * The console job: commands on standard input, answers on standard output.
 */
public class ShellTest extends TestCase {

	static String run(String input) throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
			System.setOut(new PrintStream(buf, true, "UTF-8"));
			Shell shell = new Shell();
			shell.initCommands();
			shell.run();
		} finally {
			// Standard streams are put back even when the console throws, so later tests print
			// normally.
			System.setIn(in);
			System.setOut(out);
		}
		return buf.toString("UTF-8");
	}

	public void testCommands() throws Exception {
		// The sample data must be stored before the console can find p53, mdm2 and action 1.
		SampleData.load();
		String out = run("name p53 \"homo sapiens\"\nactions mdm2\naction 1\nactionmention 1\n"
				+ "foo\nname\naction\nactionmention 999999\n");
		assertTrue(out, out.indexOf("name: |p53|)") >= 0);
		assertTrue(out, out.indexOf("dbId: flybase, an: FBgn0003430, prefName: |p53|") >= 0);
		assertTrue(out, out.indexOf("NAMED ENTITY (id: ") >= 0 && out.indexOf("an: 9606, prefName: |homo sapiens|") >= 0);
		assertTrue(out, out.indexOf("To Actions") >= 0 && out.indexOf("type: |inhibit|, downstream: |p53|") >= 0);
		assertTrue(out, out.indexOf("Action (id: 1, ") >= 0 && out.indexOf("Action Mentions") >= 0);
		// the file id names the journal by its id
		assertTrue(out, out.indexOf("articleFileId: BIOCHEMBIOPHYSRESCOMMUN_310_2_345") >= 0
				|| out.indexOf("articleFileId: PROGNEUROPHYCHBIOLPHYCH_28_2_311") >= 0);
		assertTrue(out, out.indexOf("UNKNOWN COMMNAD!!!") >= 0);
		assertTrue(out, out.indexOf("No names specified!!") >= 0);
		assertTrue(out, out.indexOf("No actionId specified!!") >= 0);
		// a failing command says why and the console goes on to the end
		assertTrue(out, out.indexOf("The command failed because: ") >= 0);
		// The input ends after the last command, so the output finishes with a fresh prompt.
		assertTrue(out, out.endsWith("> "));
	}
}
