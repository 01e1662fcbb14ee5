/*
 * Interactive console that reads commands from standard input and prints persisted names, actions
 * and action mentions looked up through JDO. main builds the Shell, whose constructor obtains a
 * PersistenceManager and prepares a parameterised query on Name. initCommands then registers the
 * Command handlers, and run splits each input line into a command word plus parameters and
 * dispatches to the matching handler. initCommands must be called before run, otherwise every
 * command is reported as unknown. The print helpers write one object per line and can optionally
 * follow its relations one level down.
 */
package belsalor.belsalor60test.commandLine;

import belsalor.belsalor60test.object_model.Action;
import belsalor.belsalor60test.object_model.ActionId;
import belsalor.belsalor60test.object_model.ActionMention;
import belsalor.belsalor60test.object_model.ActionMentionId;
import belsalor.belsalor60test.object_model.Name;
import belsalor.belsalor60test.object_model.NamedEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

public class Shell {
	PersistenceManager m_pm;
	Query m_nameQuery;
	/**
	 * Maps a command word, matched case-sensitively, to its handler; it is filled only by
	 * initCommands.
	 */
	HashMap m_commandsMap = new HashMap();
	
	public Shell () {
		m_pm = PMFactory.getPersistenceManager();
		// Name class is resolved lazily and cached in nameClass
		m_nameQuery = m_pm.newQuery(m_pm.getExtent(nameClass == null ? (nameClass = classForName("belsalor.belsalor60test.object_model.Name"))
                : nameClass, false), "name == namep");       
        // Binds the single String parameter that execute(nameSpec) supplies in the name and
        // actions commands; the filter matches names exactly.
        m_nameQuery.declareParameters("String namep");
	}
	
	public void run() throws IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in) );
		String command = null;
		ArrayList params = new ArrayList();
		// With the tokenizer's defaults, letters form words, and '"' and '\'' delimit quoted
		// strings whose text lands in sval, so a name with spaces can be typed as "two words".
		StreamTokenizer tok = new StreamTokenizer(br); 
		tok.eolIsSignificant(true);
		// ids are read as words: as numbers they would have no text
		tok.ordinaryChars('-', '9');
		// ordinaryChars also clears the comment role of '/'. After both calls, "12-34" is one word
		// token rather than the numbers 12 and -34, and a slash stays inside the word.
		tok.wordChars('-', '9');
		
		System.out.print("> ");
		// Tokens accumulate until the end of a line, and only then is the buffered command
		// executed. A blank line leaves command null, so nothing runs and no new prompt is
		// printed.
		while (  tok.nextToken() != StreamTokenizer.TT_EOF  ) {
			int ttype = tok.ttype;
			if (ttype == StreamTokenizer.TT_EOL   ) {
					if ( command != null) {
						System.out.print("Executing the command: |" + command + "| with parameters: " );
						for (Iterator it = params.iterator() ; it.hasNext() ; ) {
							System.out.print("|" + it.next() + "| " );
						}
						System.out.println( );
						Command cmd = (Command)m_commandsMap.get(command) ;
						if (cmd == null) {
							System.out.println("UNKNOWN COMMNAD!!!");
						}
						else {
							try {
								cmd.run(params) ;
							}
							catch (Exception e) {
								System.out.println("The command failed because: ");
								e.printStackTrace(System.out);
							}
						}
						// Reset so that the next line starts with no command and an empty
						// parameter list.
						command = null;
						params = new ArrayList();
						System.out.print("> ");						
					}
			}
			else {
				// The first token of a line becomes the command and every later token a parameter;
				// for example, "name BRCA1 TP53" runs name with two parameters.
				if (command != null) 
					params.add(tok.sval) ;
				else
					command = tok.sval;
			}
		}
	}
	
	/**
	 * Handler for one command word. It receives the line's parameter strings in input order and
	 * may throw; run catches and reports the exception.
	 */
	interface Command {
		void run(ArrayList parameters) throws Exception;
	} 
	
	void initCommands() {
		m_commandsMap.put("exit" , 
				new Command() {
					public void run(ArrayList args) throws Exception {
						System.out.println("Buy!!") ;
						// Ends the JVM directly, so run never returns normally through this path.
						System.exit(0);
					}		
				} 
		);
		
		m_commandsMap.put("name", 
				new Command() {
					public void run(ArrayList args) throws Exception {
						if ( args.size() == 0 ) {
							System.out.println("No names specified!!");
							return;
						}
						
						// Each argument is queried separately, and every Name with exactly that
						// text is printed with its collection counts and named entities.
						for (Iterator ait = args.iterator() ; ait.hasNext() ; ) {
							String nameSpec = (String)ait.next();
							Collection col = (Collection)
								m_nameQuery.execute(nameSpec) ;
							
							for (Iterator nIt = col.iterator() ; nIt.hasNext(); ) {
								Name n = (Name)nIt.next();
								printName(n, true);
							}
							// Releases the resources held by this query result once its iteration
							// is finished.
							m_nameQuery.close(col);
						}
					}		
				} 
		);
        
        // For each matching Name, prints only its id and text, then one tab-indented summary line
        // per action in the to and from collections, without their mentions.
        m_commandsMap.put("actions", 
                new Command() {
                    public void run(ArrayList args) throws Exception {
                        if ( args.size() == 0 ) {
                            System.out.println("No names specified!!");
                            return;
                        }
                        
                        for (Iterator ait = args.iterator() ; ait.hasNext() ; ) {
                            String nameSpec = (String)ait.next();
                            Collection col = (Collection)
                                m_nameQuery.execute(nameSpec) ;
                            
                            for (Iterator nIt = col.iterator() ; nIt.hasNext(); ) {
                                Name n = (Name)nIt.next();
                                printName(n, false);
                                System.out.println("To Actions");
                                System.out.println("++++++++++");
                                for (Iterator aIt = n.getToActions().iterator() ; aIt.hasNext(); ) {
                                    Action a = (Action)aIt.next();
                                    System.out.print("\t"); 
                                    printAction(a, false);
                                }
                                System.out.println("From Actions");
                                System.out.println("++++++++++");
                                for (Iterator aIt = n.getFromActions().iterator() ; aIt.hasNext(); ) {
                                    Action a = (Action)aIt.next();
                                    System.out.print("\t"); 
                                    printAction(a, false);
                                }
                            }
                            m_nameQuery.close(col);
                        }
                    }       
                } 
        );
		
        m_commandsMap.put("action", 
                new Command() {
                    public void run(ArrayList args) throws Exception {
                        if ( args.size() == 0 ) {
                            System.out.println("No actionId specified!!");
                            return;
                        }
                        
                        for (Iterator ait = args.iterator() ; ait.hasNext() ; ) {
                            String actionId = (String)ait.next();
                            // The argument string is wrapped in an ActionId. With validate set to
                            // false, JDO may return the instance without first checking the
                            // datastore.
                            Action a = (Action)m_pm.getObjectById(new ActionId(actionId), false);
                            printAction(a, true);                     
                        }
                    }       
                } 
        );
        
        m_commandsMap.put("actionmention", 
                new Command() {
                    public void run(ArrayList args) throws Exception {
                        if ( args.size() == 0 ) {
                            System.out.println("No actionMentionId specified!!");
                            return;
                        }
                        
                        for (Iterator ait = args.iterator() ; ait.hasNext() ; ) {
                            String actionMentionId = (String)ait.next();
                            // Looked up the same way as in the action command, but through an
                            // ActionMentionId.
                            ActionMention am = (ActionMention)m_pm.getObjectById(new ActionMentionId(actionMentionId), false);
                            printActionMention(am, true);                     
                        }
                    }       
                } 
        );        
	}
	
    /**
     * Prints one summary line with the upstream and downstream names, the type and the two counts.
     * With relations set, it also prints one line per mention, each without its own relations.
     */
    void printAction(Action a, boolean relations) {
        System.out.println("Action (id: " + a.getActionId() + ", upstream: |" + a.getUpstream().getName() + "|" + 
                ", type: |" + a.getActionType() + "|" + 
                ", downstream: |" + a.getDownstream().getName() + "|" +
                ", actionMention count: |" + a.getActionMentionCount() + "|" +
                ", article count: |" + a.getArticleCount() + "|");
        if ( !relations ) {
            return;
        }
        System.out.println("Action Mentions");
        for (Iterator it = a.getActionMentions().iterator() ; it.hasNext(); ) {
            ActionMention am = (ActionMention)it.next();
            printActionMention(am, false);
        }

    }
    
    void printActionMention(ActionMention am, boolean relations) {
        // articleFileId joins the journal id, volume, issue and page with underscores; values 7,
        // 5, 2 and "100" give 7_5_2_100. The sentence number is taken from the mention's upstream.
        System.out.println("ActionMention (id: " + am.getActionMentionId() + ", actionId: " + am.getAction().getActionId() + 
                ", articleId: " + am.getArticle().getArticleId() + 
                ", articleFileId: " + am.getArticle().getJournal().getId() + "_" + am.getArticle().getVolume() + "_" + am.getArticle().getIssue() + "_" + am.getArticle().getPage() +  
                ", sentence number: " + am.getUpstream().getSentenceNumber() ) ;
    }

	/**
	 * With relations set, prints the sizes of the four collections, then each named entity
	 * tab-indented; otherwise it prints only the id and name.
	 */
	void printName(Name n , boolean relations) {
		System.out.println("NAME (id: " +  n.getNameId() + ", name: |" + n.getName() + "|)");
		if  ( !relations ) {
			return;
		}
		System.out.println("TermMentions count: " + n.getTermMentions().size());
		System.out.println("Seeded TermMentions count: " + n.getSeededTermMentions().size());
        System.out.println("toActions count: " + n.getToActions().size());
        System.out.println("fromActions count: " + n.getFromActions().size());
		System.out.println("NamedEntites:" ) ;
		for (Iterator neit= n.getNamedEntities().iterator() ; neit.hasNext() ; ) {
			NamedEntity ne = (NamedEntity)neit.next();
			System.out.print("\t");
			printNamedEntity(ne, false);
		}
	}
	
	void printNamedEntity(NamedEntity ne, boolean relations) {
		// prefName follows the entity's preferred Name object to its text.
		System.out.println("NAMED ENTITY (id: " + ne.getOid() + 
				", dbId: " + ne.getDbId() +
				", an: " + ne.getAccessionNumber() + 
				", prefName: |" + ne.getPreferredName().getName() + "|)" );
		if ( ! relations ) {
			return;
		}
	}
	
	
	public static void main(String[] args) throws IOException {
		// The order matters: the constructor opens the PersistenceManager and query, initCommands
		// fills the map, and run blocks reading stdin.
		Shell shell = new Shell();
		shell.initCommands();
		shell.run();
	}
	
    /**
     * Holds the resolved Name class, filled on the first constructor call and reused after that.
     */
    static Class nameClass;
    /**
     * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError so that it can be
     * called inside the constructor's expression without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }	
}
