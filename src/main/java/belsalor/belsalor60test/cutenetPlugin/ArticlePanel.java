/*
 * Swing panel that shows one article's id, publication date, title and journal citation as
 * read-only HTML in a scroll pane, with two buttons stacked on its east side. jbInit lays out the
 * components and must run before setData, because it puts placeholder text in the editor pane that
 * setData then replaces with the HTML from toHtml. setData also builds full-text and PubMed URLs
 * through PMFactory and keeps them in fields, but toHtml does not use them.
 */
package belsalor.belsalor60test.cutenetPlugin;

import com.borland.jbcl.layout.VerticalFlowLayout;

import belsalor.belsalor60test.articleDatabase.ArticleURLBuilder;
import belsalor.belsalor60test.articleDatabase.JournalFactory;
import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.object_model.Article;
import belsalor.belsalor60test.object_model.Journal;

import java.awt.BorderLayout;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ArticlePanel extends JPanel {
  BorderLayout  borderLayout1  = new BorderLayout();
  JPanel        jPanel1        = new JPanel();
  JButton       jButton1       = new JButton();
  JButton       jButton2       = new JButton();
  VerticalFlowLayout  verticalFlowLayout1 =
      new VerticalFlowLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JEditorPane m_articleInfoTextPane = new JEditorPane();
  Article m_article;
  String m_fullTextURL;
  String m_medlineURL;
  ArticleURLBuilder m_urlBuilder;
  JournalFactory m_journalFactory;
  Journal m_journal;

  /**
   * Publication dates print as month/day/four-digit year, so March 5, 2004 shows as 03/05/2004.
   */
  DateFormat m_dateFormat = new SimpleDateFormat("MM/dd/yyyy");
  /**
   * Builds only the layout and sets no article, so toHtml must not run until setData has been
   * called; a failure in jbInit is printed and swallowed here.
   */
  public ArticlePanel() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * A failure in jbInit or setData is printed and passed on, so no half-built panel is shown.
   */
  public ArticlePanel(Article article) throws Exception {
    try {
      jbInit();
      setData(article);
    }
    catch(Exception ex) {
      ex.printStackTrace();
      throw ex;
    }
  }

    /**
     * m_journal has to be assigned before setText, since toHtml reads it; the content type is set
     * first so the string is parsed as HTML instead of being shown as raw tags.
     */
    void setData(Article article) throws Exception {
      m_article = article;
      m_urlBuilder = PMFactory.getArticleURLBuilder();
      m_journalFactory = PMFactory.getJournalFactory();
      m_journal = m_article.getJournal();
      m_fullTextURL = m_urlBuilder.getFullTextURL( PMFactory.articleToArticleFileID(m_article) );
      m_medlineURL = m_urlBuilder.getPubMedUserURL( m_article.getPmid() );
      m_articleInfoTextPane.setContentType("text/html");
      m_articleInfoTextPane.setText( toHtml() );
      m_articleInfoTextPane.setEditable(false);
      jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    }

    /**
     * Field values are concatenated as they come, with no escaping; volume 12, issue 3 and page
     * "45-50" give the citation "<journal title>, v.12 # 3, pp. 45-50".
     */
    String toHtml() {
      StringBuffer buff = new StringBuffer();
      buff.append("<html>");
      buff.append("<small>(Id: " + m_article.getArticleId() + ")</small> Date: <big><b>" + m_dateFormat.format(m_article.getPubDate()) + "</b></big><br/>");
      buff.append("<b>Title:</b>");
      buff.append( m_article.getTitle() + "<br/>" );
      buff.append("<b>Citation:</b>");
      buff.append( m_journal.getTitle() + ", v." + m_article.getVolume() + " # " + m_article.getIssue() + ", pp. " + m_article.getPage() );
      buff.append("</html>");
      return buff.toString();
    }
  /**
   * jButton2 is added before jButton1, so the vertical flow shows it on top; the editor pane sits
   * in the scroll pane's viewport, which takes the centre.
   */
  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jButton1.setText("jButton1");
    jButton2.setText("jButton2");
    jPanel1.setLayout(verticalFlowLayout1);
    m_articleInfoTextPane.setText("jTextPane1");
    this.add(jPanel1, BorderLayout.EAST);
    jPanel1.add(jButton2, null);
    jPanel1.add(jButton1, null);
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(m_articleInfoTextPane, null);
  }
}
