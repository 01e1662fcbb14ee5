/*
 * Relays every change event it receives, unchanged, to olderThanSlider_stateChanged on the
 * DBControllPanel given at construction.
 */
package belsalor.belsalor60test.cutenetPlugin;

import javax.swing.event.ChangeEvent;

class DBControllPanel_olderThanSlider_changeAdapter implements javax.swing.event.ChangeListener {
  DBControllPanel adaptee;

  DBControllPanel_olderThanSlider_changeAdapter(DBControllPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.olderThanSlider_stateChanged(e);
  }
}
