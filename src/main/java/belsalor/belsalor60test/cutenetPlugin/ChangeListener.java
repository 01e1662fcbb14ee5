package belsalor.belsalor60test.cutenetPlugin;

import javax.swing.event.ChangeEvent;

/**
 * Despite the generic name, this forwards change events only to
 * minArticleCountSlider_stateChanged.
 */
class ChangeListener implements javax.swing.event.ChangeListener {
  DBControllPanel adaptee;

  ChangeListener(DBControllPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.minArticleCountSlider_stateChanged(e);
  }
}
