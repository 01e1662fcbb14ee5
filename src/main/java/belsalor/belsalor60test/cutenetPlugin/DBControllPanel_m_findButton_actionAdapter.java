/*
 * Relays every action event it receives, unchanged, to m_findButton_actionPerformed on the
 * DBControllPanel given at construction.
 */
package belsalor.belsalor60test.cutenetPlugin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DBControllPanel_m_findButton_actionAdapter implements ActionListener {
  DBControllPanel adaptee;

  DBControllPanel_m_findButton_actionAdapter(DBControllPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.m_findButton_actionPerformed(e);
  }
}
