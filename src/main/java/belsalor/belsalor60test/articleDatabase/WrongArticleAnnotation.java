package belsalor.belsalor60test.articleDatabase;

/**
 * thrown if there was a problem parsing the article annotation.
 */
public class WrongArticleAnnotation extends Exception 
{
	/**
	 * The message is stored in a separate field rather than passed to super.
	 */
	public WrongArticleAnnotation (final String message)
	{
		m_message = message;
	}
	
	/**
	 * toString reaches this method through getLocalizedMessage, so the message still appears
	 * there.
	 */
	public String getMessage ()
	{
		return m_message;
	}
	
	String m_message;
}
