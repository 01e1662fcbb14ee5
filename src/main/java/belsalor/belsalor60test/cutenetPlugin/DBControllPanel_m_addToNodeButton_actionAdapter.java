/*
 * Relays every action event it receives, unchanged, to m_addToNodeButton_actionPerformed on the
 * DBControllPanel given at construction.
 */
package belsalor.belsalor60test.cutenetPlugin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DBControllPanel_m_addToNodeButton_actionAdapter implements ActionListener {
  DBControllPanel adaptee;

  DBControllPanel_m_addToNodeButton_actionAdapter(DBControllPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.m_addToNodeButton_actionPerformed(e);
  }
}
