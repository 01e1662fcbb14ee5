/*
 * Makes uniquely named temporary folders, deletes folder trees depth first, and writes text files,
 * creating missing parent folders.
 */
package belsalor.belsalor60test;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Temporary folders and small files for the tests' fixtures.
 */
public class TempDir {

	public static File make(String prefix) throws IOException {
		File dir = File.createTempFile(prefix, "");
		// The unique empty file just made is replaced by a folder of the same name.
		dir.delete();
		dir.mkdir();
		return dir;
	}

	public static void delete(File f) {
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++)
			delete(children[i]);
		f.delete();
	}

	public static void write(File f, String text) throws IOException {
		f.getParentFile().mkdirs();
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
	}
}
