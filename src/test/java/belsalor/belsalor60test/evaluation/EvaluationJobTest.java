/*
 * Loads the sample data, turns every stored Action into an EvaluationAction through
 * BuildEvaluationData, and has one EvaluationDataBuilder write .evc jar files into the "evc"
 * folder. The test then reads entries back out of those jars with read and checks the graph and
 * sentence XML. The first build uses chunk size -1 and the second uses chunk size 1. Both builds
 * write into the same folder, so the file count taken after the second build includes the file
 * left by the first.
 */
package belsalor.belsalor60test.evaluation;

import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.load.SampleData;
import belsalor.belsalor60test.object_model.Action;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.jar.JarFile;

import javax.jdo.PersistenceManager;

import junit.framework.TestCase;

import examples.BuildEvaluationData;

/**
 * The evaluation job: .evc chunks of the stored actions, built as a library caller does.
 */
public class EvaluationJobTest extends TestCase {

	/**
	 * Copies the entry in 4096-byte blocks until read returns no more bytes. It decodes the whole
	 * buffer as UTF-8 only at the end, so a multibyte character split across two blocks still
	 * decodes correctly.
	 */
	static String read(JarFile jar, String entry) throws Exception {
		InputStream in = jar.getInputStream(jar.getEntry(entry));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; )
			out.write(buf, 0, n);
		in.close();
		return out.toString("UTF-8");
	}

	public void testChunks() throws Exception {
		SampleData.load();
		PersistenceManager pm = PMFactory.getPersistenceManager();
		ArrayList list = new ArrayList();
		for (Iterator it = SampleData.find(pm, Action.class, null, null).iterator(); it.hasNext(); )
			list.add(BuildEvaluationData.toEvaluationAction((Action) it.next()));
		EvaluationAction[] actions = (EvaluationAction[]) list.toArray(new EvaluationAction[list.size()]);
		// This action, with three mentions, is the one the later checks are about; its id names
		// its sentence file and its one-action chunk.
		Action activate = (Action) SampleData.findOne(pm, Action.class, "actionMentionCount", new Integer(3));
		long id = activate.getActionId();

		File dir = new File("evc");
		dir.mkdirs();
		EvaluationDataBuilder builder = PMFactory.getEvaluationDataBuilder();
		// With chunk size -1 the test expects a single chunk holding every action, named from the
		// prefix "all" with index 0.
		builder.setChunkSize(-1);
		builder.build(actions, dir.getPath(), "all");
		JarFile all = new JarFile(new File(dir, "all_0.evc"));
		String graph = read(all, "graph.xml");
		// Splitting on "<action " gives one more piece than there are elements, so subtracting 1
		// counts the action elements: 8, one for each stored action.
		assertEquals(8, graph.split("<action ").length - 1);
		assertTrue(graph, graph.indexOf("name='p53' type='geneorprotein'") >= 0);
		assertTrue(graph, graph.indexOf("<action id='" + id + "' type='activate' upstream='"
				+ activate.getUpstream().getNameId() + "' downstream='" + activate.getDownstream().getNameId() + "' sentenceNumber='3'/>") >= 0);
		// Each action has its own sentences file, holding one sentence element for each of its
		// three mentions.
		String sentences = read(all, "sentences/" + id + "_stmts.xml");
		assertEquals(3, sentences.split("<sentence ").length - 1);
		assertTrue(sentences, sentences.indexOf("<articleInfo>Biochemical and biophysical research communications, v. 310, # 2, pp. 345") >= 0);
		assertTrue(sentences, sentences.indexOf("BIOCHEMBIOPHYSRESCOMMUN_310_2_345.interpreter.xml#snt1</localURL>") >= 0);
		assertTrue(sentences, sentences.indexOf("list_uids=90000345</medlineURL>") >= 0);
		assertTrue(sentences, sentences.indexOf("<pubURL>http://linkinghub.elsevier.com/retrieve/pii/S0006-291X(03)01812-4</pubURL>") >= 0);
		assertTrue(sentences, sentences.indexOf("activates <phr p=\"0.93\" sem=\"gp\" tn=\"2\">mdm2</phr> transcription.</MARKEDUP_TEXT>") >= 0);
		all.close();

		// one chunk an action, named after it
		builder.setChunkSize(1);
		builder.build(actions, dir.getPath(), "one");
		JarFile one = new JarFile(new File(dir, "action_" + id + ".evc"));
		assertEquals(1, read(one, "graph.xml").split("<action ").length - 1);
		one.close();
		// Of the nine entries, one is all_0.evc from the first build; the other eight are one
		// chunk per action.
		assertEquals(8, dir.list().length - 1);

		// a sentence file that can't be written is not counted as written
		try {
			// The folder "missing" does not exist, so writing the file must throw a
			// TransformerException instead of returning a count.
			builder.m_sentenceFileBuilder.buildSentenceFile(BuildEvaluationData.toEvaluationAction(activate).getActionMentionIds(), new File(dir, "missing/x.xml").getPath(), id);
			fail("no sentence file, yet a count");
		} catch (javax.xml.transform.TransformerException expected) {
		}
	}
}
