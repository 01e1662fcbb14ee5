package belsalor.belsalor60test.cutenetPlugin;

import javax.swing.event.ChangeEvent;

/**
 * Forwards each change event unchanged to adaptee.minArticleCountSlider_stateChanged and holds no
 * other state.
 */
class DBControllPanel_minArticleCountSlider_changeAdapter implements javax.swing.event.ChangeListener {
  DBControllPanel adaptee;

  DBControllPanel_minArticleCountSlider_changeAdapter(DBControllPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.minArticleCountSlider_stateChanged(e);
  }
}
