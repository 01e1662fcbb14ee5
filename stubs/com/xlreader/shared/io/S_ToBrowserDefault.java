/*
 * Stand-in for com.xlreader.shared.io.S_ToBrowserDefault (the xlreader library is not to be had):
 * shows a URL in the user's default web browser, or prints it when there is no desktop to ask.
 */
package com.xlreader.shared.io;

import java.awt.Desktop;
import java.net.URI;

public class S_ToBrowserDefault {
    public static void s_displayURL(String url) {
        try {
            // isDesktopSupported is false when headless, so no browser is tried there
            if (Desktop.isDesktopSupported()
                && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
                return;
            }
        } catch (Exception e) {
            System.out.println("Can't open a browser because: " + e);
        }
        System.out.println("Open in a browser: " + url);
    }
}
