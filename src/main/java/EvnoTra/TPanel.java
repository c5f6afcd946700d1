/*
 * A panel whose painting depends on KindPaint: mode 0, from the no-argument constructor, draws a
 * rounded frame filled with BaseColor; mode 1, from the layout constructors, draws a double
 * rounded border; other modes from TPanel(int) add no drawing.
 */
package EvnoTra;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.SystemColor;

public class TPanel extends Panel {
    private String Text = "";
    private int KindPaint = 0;
    Color BaseColor = new Color(201, 208, 213);
    
    public TPanel() {
        // With no layout manager, children must be given explicit bounds.
        setLayout(null);
        KindPaint = 0;
        setBackground(BaseColor);
    }
    
    public TPanel(LayoutManager mng) {
        setLayout(mng);
        KindPaint = 1;
    }
    
    public TPanel(LayoutManager mng, String text) {
        setLayout(mng);
        Text = text;
        KindPaint = 1;
    }
    
    public TPanel(int mode) {
        Text = "";
        KindPaint = mode;
    }
    
    public void SetText(String text) {
        Text = text;
        repaint();
    }
    
    public String GetText() {return Text;}
    
    public void paint(Graphics g) {
        if(KindPaint==0) {
            g.setColor(Color.white);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(new Color(221, 221, 221));
            g.fillRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 11, 11);
            // Refilling the top 50 pixels squares off the upper corners of this light grey layer.
            g.fillRect(1, 1, getWidth() - 2, 50);
            g.setColor(BaseColor);
            g.fillRoundRect(10, 10, getWidth() - 20, getHeight() - 20, 11, 11);
            g.setColor(new Color(227, 228, 229));
            g.drawRoundRect(10, 10, getWidth() - 20, getHeight() - 20, 11, 11);
        }
        if(KindPaint==1) {
            int offset = 5;
            g.setColor(SystemColor.windowBorder);
            // Starting at 5 and shrinking the width by 7 puts the right edge at width minus 2; the
            // highlight ring just inside ends at width minus 3.
            g.drawRoundRect(0+offset, 0+offset, (int)size().getWidth() - 2 - offset, (int)size().getHeight() - 2 - offset, 8, 8);
            g.setColor(SystemColor.controlHighlight);
            g.drawRoundRect(1+offset, 1+offset, (int)size().getWidth() - 4 - offset, (int)size().getHeight() - 4 - offset, 8, 8);
        }
    }
    
    /**
     * Overrides the older AWT insets method, which getInsets delegates to, so layout managers keep
     * children 25 pixels in from every edge.
     */
    public Insets insets() {
        return new Insets(25, 25, 25, 25);
    }
}
