/*
 * Stand-in for JBuilder's com.borland.jbcl.layout.VerticalFlowLayout (the JBuilder class library
 * is not to be had): stacks the visible components top to bottom, each at its preferred height
 * and stretched to the container's width, with a small gap around and between them.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

public class VerticalFlowLayout implements LayoutManager, Serializable {
    private int m_hgap = 5;
    private int m_vgap = 5;

    public VerticalFlowLayout() {
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container target) {
        return layoutSize(target, true);
    }

    public Dimension minimumLayoutSize(Container target) {
        return layoutSize(target, false);
    }

    private Dimension layoutSize(Container target, boolean preferred) {
        synchronized (target.getTreeLock()) {
            int width = 0;
            int height = 0;
            int visible = 0;
            for (int i = 0; i < target.getComponentCount(); i++) {
                Component c = target.getComponent(i);
                if (!c.isVisible()) {
                    continue;
                }
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                width = Math.max(width, d.width);
                height += d.height;
                visible++;
            }
            Insets in = target.getInsets();
            // a gap above the first, between each two and below the last
            height += (visible + 1) * m_vgap;
            return new Dimension(width + 2 * m_hgap + in.left + in.right,
                                 height + in.top + in.bottom);
        }
    }

    public void layoutContainer(Container target) {
        synchronized (target.getTreeLock()) {
            Insets in = target.getInsets();
            int x = in.left + m_hgap;
            int width = Math.max(0, target.getWidth() - in.left - in.right - 2 * m_hgap);
            int y = in.top + m_vgap;
            for (int i = 0; i < target.getComponentCount(); i++) {
                Component c = target.getComponent(i);
                if (!c.isVisible()) {
                    continue;
                }
                int h = c.getPreferredSize().height;
                c.setBounds(x, y, width, h);
                y += h + m_vgap;
            }
        }
    }
}
