/*
 * A label that paints an image loaded from the Imgs resource folder beside this class, drawn at a
 * 5-pixel inset; errors while loading are ignored.
 */
package EvnoTra;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.net.URL;

public class TImage extends Label {
    private Image LogoPicture = null;
    
    public TImage(String pathImage) {
        setText("                          ");
        try {
            URL url = getClass().getResource("Imgs/"+pathImage);
            LogoPicture = Toolkit.getDefaultToolkit().createImage(url);
        }catch(Exception ee) {
        }
    }

    public void paint(Graphics g) {
        g.drawImage(LogoPicture, 5, 5, this);
    }
}
