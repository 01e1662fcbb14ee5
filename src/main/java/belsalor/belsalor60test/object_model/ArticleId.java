/*
 * Holds the long key that identifies an Article, with value equality, hashing, and a decimal
 * string form that ArticleId(String) reads back.
 */
package belsalor.belsalor60test.object_model;

import java.io.Serializable;

public class ArticleId implements Serializable {
	public long articleId;

	public ArticleId() {
	}

	public ArticleId(String s) {
		this.fromString(s);
	}

	public String toString() {
		return String.valueOf(this.articleId);
	}

	/**
	 * Folds the high and low 32 bits together: 5 gives 5, and 4294967297 (high 1, low 1) gives 0.
	 */
	public int hashCode() {
		return (int) (this.articleId ^ this.articleId >>> 32);
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Requires an exact class match, so a subclass instance never equals an ArticleId.
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		ArticleId other = (ArticleId) o;
		return this.articleId == other.articleId;
	}

	private void fromString(String s) {
		this.articleId = Long.parseLong(s);
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Loading this class also initializes Article, which runs its registration block.
	 */
	static Class articleClass = classForName("belsalor.belsalor60test.object_model.Article");
}
