/*
 * Relays every slider change event it receives, unchanged, to minInstanceCountSlider_stateChanged
 * on the DBControllPanel given at construction.
 */
package belsalor.belsalor60test.cutenetPlugin;

import javax.swing.event.ChangeEvent;

class DBControllPanel_minInstanceCountSlider_changeAdapter implements javax.swing.event.ChangeListener {
  DBControllPanel adaptee;

  DBControllPanel_minInstanceCountSlider_changeAdapter(DBControllPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.minInstanceCountSlider_stateChanged(e);
  }
}
