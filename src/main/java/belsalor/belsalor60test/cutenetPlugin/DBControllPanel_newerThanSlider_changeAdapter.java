/*
 * Relays every change event it receives, unchanged, to newerThanSlider_stateChanged on the
 * DBControllPanel given at construction.
 */
package belsalor.belsalor60test.cutenetPlugin;

import javax.swing.event.ChangeEvent;

class DBControllPanel_newerThanSlider_changeAdapter implements javax.swing.event.ChangeListener {
  DBControllPanel adaptee;

  DBControllPanel_newerThanSlider_changeAdapter(DBControllPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.newerThanSlider_stateChanged(e);
  }
}
