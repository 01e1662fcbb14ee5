/*
 * Turns article-set specifications into deferred calls on an ArticleFileSet. Each spec becomes a
 * builder that calls the build overload matching the spec's form. getFileSetBuilder chains several
 * of these so that build applies them in array order to the same fileSet. All specs are parsed
 * when the builders are created, so a malformed spec stops the program before anything is built.
 */
package belsalor.belsalor60test.load;

import belsalor.belsalor.ArticleFileSet;

import java.util.StringTokenizer;
import java.util.Vector;

public abstract class FileSetBuilder
{
	abstract	void build( ArticleFileSet fileSet );

	public static FileSetBuilder getFileSetBuilder( String[] spec )
	{
		final FileSetBuilder[] bldrs = new FileSetBuilder[ spec.length ];

		for( int i=0; i<spec.length; i++ )
			bldrs[i] = getFileSetBuilderOne( spec[i] );

		return new FileSetBuilder()
		{
			public void build( ArticleFileSet fileSet )
			{
				for( int i=0; i<bldrs.length; i++ )
					bldrs[i].build( fileSet );
			}
		};
	}

	public static FileSetBuilder getFileSetBuilderOne( String spec )
	{
		// "*" selects the whole set through build().
		if( "*".equals( spec ) )
			return new FileSetBuilder()
			{
				public void build( ArticleFileSet fileSet )
				{
					fileSet.build();
				}
			};

		// StringTokenizer drops empty tokens, so "J__3" yields two tokens, not three.
		StringTokenizer tok = new StringTokenizer( spec, "_" );
		Vector tokens = new Vector();
		while( tok.hasMoreElements() )
			tokens.add( tok.nextToken() );

		// The token count picks the overload: "J_12_3_45" gives journal J, volume 12, issue 3 and
		// page 45.
		switch( tokens.size() )
		{
			case 1:
			{
				final String journal = (String)tokens.get(0);
				return	new FileSetBuilder()
						{
							public	void build( ArticleFileSet fileSet )
							{
								fileSet.build( journal );
							}
						};
			}
			case 2:
			{
				final String	journal = (String)tokens.get(0);
				final String	volume = (String)tokens.get(1);
				return	new FileSetBuilder()
						{
							public	void build( ArticleFileSet fileSet )
							{
								fileSet.build( journal, volume );
							}
						};
			}
			case 3:
			{
				final String	journal = (String)tokens.get(0);
				final String	volume = (String)tokens.get(1);
				final String	issue = (String)tokens.get(2);
				return	new FileSetBuilder()
						{
							public	void build( ArticleFileSet fileSet )
							{
								fileSet.build( journal, volume, issue );
							}
						};
			}
			case 4:
			{
				final String	journal = (String)tokens.get(0);
				final String	volume = (String)tokens.get(1);
				final String	issue = (String)tokens.get(2);
				// A page that isn't numeric makes parseInt throw NumberFormatException at creation
				// time.
				final int		page = Integer.parseInt( (String)tokens.get(3) );
				return	new FileSetBuilder()
						{
							public	void build( ArticleFileSet fileSet )
							{
								fileSet.build( journal, volume, issue, page );
							}
						};
			}
			default:
				// A spec with no tokens or with more than four ends the process with exit status
				// 1.
				System.out.println( "Wrong files set specification!!!" );
				System.exit(1);
		}
		return null;
	}
}
