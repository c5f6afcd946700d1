/*
 * Shows text as a column of AWT labels, one per line. Both SetText forms append the new text to
 * everything set before and rebuild the whole column from that accumulated string, while
 * SetTextExt only rewrites labels created up front by the int constructor.
 */
package EvnoTra;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class TLabel extends Panel {
    private String Text = "";
    private Label Labels[] = null;
    
    public TLabel(String text) {
        setLayout(new BorderLayout());
        // Text is still empty here, so SetText stores text alone and the assignment after it
        // leaves the same value.
        SetText(text);
        Text = text;
    }

    public TLabel(String text, int align) {
        setLayout(new BorderLayout());
        SetText(text, align);
        Text = text;
    }

    /**
     * Keeps the Panel's default layout and pre-creates max labels whose long blank text gives each
     * a wide preferred size for later SetTextExt calls.
     */
    public TLabel(int max) {
        Panel panel = new Panel(new GridLayout(max, 1));
        Labels = new Label[max];
        for(int n=0; n<max; n++) panel.add(Labels[n] = new Label("                                                                                                             "));
        add(panel, "North");
    }
    
    public void SetText(String text) {
        // Dropping the old column first keeps a single line panel in the component.
        removeAll();
        if(Text.equalsIgnoreCase("")) Text = text;
        else Text += "\n" + text;
        String[] lines = Text.split("[\n]");
        Panel panel = new Panel(new GridLayout(lines.length, 1));
        for(int n=0; n<lines.length; n++) panel.add(new Label(lines[n]));
        add(panel, "North");
    }

    public void SetText(String text, int align) {
        removeAll();
        if(Text.equalsIgnoreCase("")) Text = text;
        else Text += "\n" + text;
        String[] lines = Text.split("\n");
        Panel panel = new Panel(new GridLayout(lines.length, 1));
        for(int n=0; n<lines.length; n++) panel.add(new Label(lines[n], align));
        add(panel, "North");
    }
    
    public void SetTextExt(String text) {
        if(Text.equalsIgnoreCase("")) Text = text;
        else Text += "\n" + text;
        String[] lines = Text.split("\n");
        // Lines beyond the labels made by the int constructor are dropped silently, as is every
        // line when Labels is null.
        for(int n=0; n<lines.length; n++) try{Labels[n].setText(lines[n]);}catch(Exception ee) {}
    }
    
    public String GetText() {return Text;}
}
