/*
 * Stand-in for the browser page that hosts the applet (Java 17 has no applet viewer): it puts the
 * applet in a Frame, answers its <param> values from name=value arguments, calls init() and
 * start(), and when the window closes prints the public fields a page reads.
 */
package standin;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import EvnoTra.EvnoTra_2;

public class AppletHost implements AppletStub {
    private final Map<String, String> Parameters;

    public AppletHost(Map<String, String> parameters) {
        Parameters = parameters;
    }

    public boolean isActive() { return true; }

    public URL getDocumentBase() { return getCodeBase(); }

    public URL getCodeBase() {
        try { return new File(".").toURI().toURL(); } catch (Exception ee) { return null; }
    }

    public String getParameter(String name) { return Parameters.get(name); }

    public AppletContext getAppletContext() { return null; }

    public void appletResize(int width, int height) { }

    /** Reads name=value arguments as the page's parameters. */
    public static Map<String, String> Parameters(String[] args) {
        Map<String, String> parameters = new HashMap<String, String>();
        for (String arg : args) {
            int equal = arg.indexOf('=');
            if (equal > 0) parameters.put(arg.substring(0, equal), arg.substring(equal + 1));
        }
        return parameters;
    }

    /** Opens the applet in a visible Frame, as the page does. */
    public static Frame Open(Applet applet, Map<String, String> parameters) {
        StoreProvider.Register();
        Frame frame = new Frame("Firma Digital");
        applet.setStub(new AppletHost(parameters));
        frame.add(applet);
        frame.setSize(760, 560);
        frame.setVisible(true);
        applet.init();
        applet.start();
        frame.validate();
        return frame;
    }

    public static void main(String[] args) {
        final EvnoTra_2 applet = new EvnoTra_2();
        Frame frame = Open(applet, Parameters(args));
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.out.println("State=" + applet.State);
                System.out.println("Descript=" + applet.Descript);
                System.out.println("Base64Certificate=" + applet.Base64Certificate);
                System.out.println("OcspResponse=" + applet.OcspResponse);
                System.out.println("Base64Sign=" + applet.Base64Sign);
                System.out.println("Base64Signs=" + (applet.Base64Signs == null ? "" : String.join(",", applet.Base64Signs)));
                System.out.println("StateTs=" + applet.StateTs);
                System.out.println("TimeStamping=" + applet.TimeStamping);
                System.exit(0);
            }
        });
    }
}
