package belsalor.belsalor;

/**
 * Names one article file: journal (magazine), volume, issue and first page, written J_V_I_P.
 */
public class ArticleFileID
{
	public String magazine;
	public String volume;
	public String issue;
	public int page;

	/**
	 * Reads "J_V_I_P" from the right, so only the journal may hold an underscore; a bad text
	 * throws.
	 */
	public static ArticleFileID parseArticle( String text )
	{
		ArticleFileID id = new ArticleFileID();
		int p = text.lastIndexOf( '_' );
		int i = text.lastIndexOf( '_', p - 1 );
		int v = text.lastIndexOf( '_', i - 1 );
		if( v <= 0 )
			throw new IllegalArgumentException( "Not an article file id: " + text );
		id.magazine = text.substring( 0, v );
		id.volume = text.substring( v + 1, i );
		id.issue = text.substring( i + 1, p );
		id.page = Integer.parseInt( text.substring( p + 1 ) );
		return id;
	}

	public String toString()
	{
		return magazine + "_" + volume + "_" + issue + "_" + page;
	}
}
