package examples;

import belsalor.belsalor60test.commandLine.PMFactory;
import belsalor.belsalor60test.cutenetPlugin.ArticlePanel;
import belsalor.belsalor60test.object_model.Article;
import belsalor.belsalor60test.object_model.ArticleId;

import javax.swing.JFrame;

/**
 * Library example: shows one stored article's date, title and citation in a window.
 * Usage: ShowArticle ARTICLEID
 */
public class ShowArticle {
    public static void main(String[] args) throws Exception {
        Article article = (Article) PMFactory.getPersistenceManager().getObjectById(new ArticleId(args[0]), true);
        JFrame frame = new JFrame("Article " + args[0]);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(new ArticlePanel(article));
        frame.setSize(600, 300);
        frame.setVisible(true);
    }
}
