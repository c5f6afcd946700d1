/*
 * Drives the EvnoTra_2 applet end to end. StartService publishes a WSCommerceFielStandIn service
 * with one revoked serial and writes a certificate, an encrypted key and two documents to a
 * temporary folder. Each test opens the applet through AppletHost with name=value parameters,
 * fills its private text fields by reflection, and presses buttons on a worker thread while Press
 * collects and dismisses the dialogs. Results are read from the applet's public fields and checked
 * with TCrypto or Bouncy Castle's CMS parser. Frames that Open creates are kept in Frames and
 * disposed after each test.
 */
package EvnoTra;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.AppletHost;
import standin.WSCommerceFielStandIn;

/** The applet's signing modes and refusals as the host stand-in runs it, against the service stand-in. */
class AppletTest {
    /**
     * Serial that the published service reports as revoked; revocado.cer is issued with it, so
     * identifying with that certificate ends in state -3.
     */
    static final BigInteger REVOKED = BigInteger.valueOf(666);
    /**
     * WSDL address returned by Publish; Open passes it as URL unless the test supplies its own
     * URL.
     */
    static String Wsdl;
    /**
     * Written once in StartService and shared by every test. StoreTest also reads Folder and Doc
     * after calling StartService itself, which reassigns all of them.
     */
    static File Folder, Cer, Key, Doc, Other;
    /**
     * Static so that StoreTest's Close, which runs through a new AppletTest instance, disposes the
     * same frames.
     */
    static List<Frame> Frames = new ArrayList<Frame>();

    @BeforeAll
    static void StartService() throws Exception {
        Wsdl = WSCommerceFielStandIn.Publish(Collections.singleton(REVOKED));
        Folder = Files.createTempDirectory("evnotra").toFile();
        // TestPki.Key encrypts the user's private key with PASSWORD, and Identify later types that
        // same password.
        Cer = Write("user.cer", TestPki.CER);
        Key = Write("user.key", TestPki.Key(TestPki.USER_KEY.getPrivate(), TestPki.PASSWORD));
        // The two contents differ, so AssertPkcs7 fails if a signature covers the wrong file.
        Doc = Write("doc.txt", "Contrato de prueba".getBytes());
        Other = Write("otro.txt", "Anexo del contrato".getBytes());
    }

    @AfterEach
    void Close() {
        for (Frame frame : Frames) frame.dispose();
        Frames.clear();
    }

    /**
     * Folder must already be set by StartService; a file with the same name is overwritten.
     */
    static File Write(String name, byte[] data) throws Exception {
        File file = new File(Folder, name);
        Files.write(file.toPath(), data);
        return file;
    }

    static EvnoTra_2 Open(String... parameters) {
        Map<String, String> map = AppletHost.Parameters(parameters);
        // putIfAbsent keeps a URL that a test passes itself, as the unreachable-port case does.
        map.putIfAbsent("URL", Wsdl);
        EvnoTra_2 applet = new EvnoTra_2();
        Frames.add(AppletHost.Open(applet, map));
        return applet;
    }

    static Object Field(EvnoTra_2 applet, String name) throws Exception {
        // Throws NoSuchFieldException if the applet has no declared field with this exact name.
        Field field = EvnoTra_2.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(applet);
    }

    static void Type(EvnoTra_2 applet, String name, String text) throws Exception {
        ((TextComponent) Field(applet, name)).setText(text);
    }

    static void Identify(EvnoTra_2 applet, File cer) throws Exception {
        // Fills the three identification fields with the given certificate path, the shared key
        // file and TestPki.PASSWORD.
        Type(applet, "TCertificate", cer.getPath());
        Type(applet, "TPrivate", Key.getPath());
        Type(applet, "TPassword", TestPki.PASSWORD);
    }

    static Button Find(Container container, String label) {
        for (Component component : container.getComponents()) {
            // Labels are matched exactly, padding spaces included (for example " Identificarse ").
            // The isShowing check skips buttons on screens that are not displayed, so a label that
            // exists on two screens resolves to the visible one.
            if (component instanceof Button && ((Button) component).getLabel().equals(label) && component.isShowing())
                return (Button) component;
            if (component instanceof Container) {
                Button button = Find((Container) component, label);
                if (button != null) return button;
            }
        }
        return null;
    }

    /** Presses the showing button through its own listeners; reads and closes each message it shows. */
    static List<String> Press(EvnoTra_2 applet, String label) throws Exception {
        // The listeners run on their own thread because the applet's dialogs are modal and would
        // block the test. This thread polls every 50 ms for up to 60 seconds.
        Button button = Find(applet, label);
        assertNotNull(button, label);
        Thread action = new Thread(() -> {
            for (ActionListener listener : button.getActionListeners())
                listener.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label));
        });
        action.start();
        List<String> messages = new ArrayList<String>();
        Map<Window, Long> seen = new HashMap<Window, Long>();
        long end = System.currentTimeMillis() + 60000;
        while (action.isAlive() && System.currentTimeMillis() < end) {
            for (Window window : Window.getWindows()) {
                if (!(window instanceof JDialog) || !window.isShowing()) continue;
                // Each dialog is recorded once, at the first poll that sees it. Component 0 of its
                // content pane is cast to JOptionPane to read the message.
                if (!seen.containsKey(window)) {
                    seen.put(window, System.currentTimeMillis());
                    messages.add(String.valueOf(((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage()));
                }
                // Closed once its modal loop has surely begun, and again while it still shows.
                if (System.currentTimeMillis() - seen.get(window) > 300) SwingUtilities.invokeLater(() -> window.setVisible(false));
            }
            Thread.sleep(50);
        }
        // Fails on timeout. Otherwise the list holds every dialog's message in the order first
        // seen, and is empty when none appeared.
        assertFalse(action.isAlive(), "the action did not end");
        return messages;
    }

    /**
     * With Mode=1, ModeChaing 0, 1, 6 and 7 have signed already when this returns. With 2, 4, 5
     * and 8 the test still presses Firmar Digitalmente.
     */
    static EvnoTra_2 Identified(String... parameters) throws Exception {
        EvnoTra_2 applet = Open(parameters);
        Identify(applet, Cer);
        assertEquals(List.of(), Press(applet, " Identificarse "));
        return applet;
    }

    static void AssertPkcs7(String base64, byte[] content) throws Exception {
        // The MIME decoder accepts line breaks in the base64. The content must be attached and
        // equal the expected bytes. The first signer's certificate is looked up inside the PKCS#7
        // by signer id and must verify the signature; this throws if either is absent.
        CMSSignedData signed = new CMSSignedData(Base64.getMimeDecoder().decode(base64));
        assertArrayEquals(content, (byte[]) ((CMSProcessableByteArray) signed.getSignedContent()).getContent());
        SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
        X509CertificateHolder holder = (X509CertificateHolder) signed.getCertificates().getMatches(signer.getSID()).iterator().next();
        assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(holder)));
    }

    static void AssertSigned(EvnoTra_2 applet) {
        // State is checked first with Descript as the failure message, so a failure shows the
        // applet's own reason. TimeStamping and OcspResponse are matched only by prefix.
        assertEquals(0, applet.State, applet.Descript);
        assertEquals("Satisfactorio Bien", applet.Descript);
        assertEquals(0, applet.StateTs);
        assertTrue(applet.TimeStamping.startsWith("sha256="), applet.TimeStamping);
        assertTrue(applet.OcspResponse.startsWith("serie=3e9;estado=good"), applet.OcspResponse);
    }

    static String Text(EvnoTra_2 applet, String name) throws Exception {
        // Reads a TLabel such as TWaiting, the applet's progress text.
        return ((TLabel) Field(applet, name)).GetText();
    }

    @Test
    void SelectScreenLeadsToFilesOrStore() throws Exception {
        // Mode=0 shows the select screen. Continuar with the default option leads to the file
        // fields; Regresar returns; with TOption2 checked, Continuar shows the store list instead.
        EvnoTra_2 applet = Open("Mode=0");
        Press(applet, " Continuar ");
        assertTrue(((Component) Field(applet, "TCertificate")).isShowing());
        Press(applet, " Regresar ");
        ((java.awt.Checkbox) Field(applet, "TOption2")).setState(true);
        Press(applet, " Continuar ");
        assertTrue(((Component) Field(applet, "TContentCertificates")).isShowing());
        assertFalse(((Component) Field(applet, "TCertificate")).isShowing());
    }

    @Test
    void IdentifiesAndSignsTheGivenString() throws Exception {
        // ACS separates accepted issuers with | and only the second matches. The string contains ñ
        // and is verified as UTF-8 bytes, so the applet signs Chaing's UTF-8 encoding. Base64Sign
        // is a raw signature checked with TCrypto.Sha1.
        EvnoTra_2 applet = Identified("Mode=1", "ModeChaing=0", "Chaing=Cadena de prueba ñ", "ACS=Otra AC|AC de Pruebas",
            "RFC=" + TestPki.RFC, "ValRFC=true", "CURP=" + TestPki.CURP, "ValCURP=true");
        AssertSigned(applet);
        byte[] signature = Base64.getMimeDecoder().decode(applet.Base64Sign);
        assertEquals(0, new TCrypto().VerifyBuffer(TestPki.CER, "Cadena de prueba ñ".getBytes("utf-8"), signature, TCrypto.Sha1));
        assertArrayEquals(TestPki.CER, Base64.getMimeDecoder().decode(applet.Base64Certificate));
    }

    @Test
    void SignsTheStringTheUserEdits() throws Exception {
        // ModeChaing=2 copies Chaing into the editable TChaing field, and the signature must match
        // the edited text rather than the parameter.
        EvnoTra_2 applet = Identified("Mode=1", "ModeChaing=2", "Chaing=Cadena inicial");
        assertEquals("Cadena inicial", ((TextComponent) Field(applet, "TChaing")).getText());
        Type(applet, "TChaing", "Cadena editada");
        assertEquals(List.of(), Press(applet, " Firmar Digitalmente "));
        AssertSigned(applet);
        byte[] signature = Base64.getMimeDecoder().decode(applet.Base64Sign);
        assertEquals(0, new TCrypto().VerifyBuffer(TestPki.CER, "Cadena editada".getBytes("utf-8"), signature, TCrypto.Sha1));
    }

    @Test
    void OnlyChecksTheKeysWithoutDoSign() throws Exception {
        // With DoSign=false, identification only checks the keys: Descript is "Satisfactorio"
        // without "Bien", the certificate is still returned and Base64Sign stays empty.
        EvnoTra_2 applet = Open("Mode=0", "DoSign=false");
        Press(applet, " Continuar ");
        Identify(applet, Cer);
        assertEquals(List.of(), Press(applet, " Identificarse "));
        assertEquals(0, applet.State);
        assertEquals("Satisfactorio", applet.Descript);
        assertTrue(Text(applet, "TWaiting").contains("Consistencia Satisfactoria"));
        assertArrayEquals(TestPki.CER, Base64.getMimeDecoder().decode(applet.Base64Certificate));
        assertEquals("", applet.Base64Sign);
    }

    @Test
    void SignsTheGivenFile() throws Exception {
        // ModeChaing=1 takes Chaing as a file path and signs its bytes, so VerifyFile checks the
        // result.
        EvnoTra_2 applet = Identified("Mode=1", "ModeChaing=1", "Chaing=" + Doc.getPath());
        AssertSigned(applet);
        byte[] signature = Base64.getMimeDecoder().decode(applet.Base64Sign);
        assertEquals(0, new TCrypto().VerifyFile(TestPki.CER, Doc.getPath(), signature, TCrypto.Sha1));
        assertTrue(Text(applet, "TWaiting").endsWith("Satisfactorio Bien"));
    }

    @Test
    void SignsALocalFileAsPkcs7() throws Exception {
        // ModeChaing=6 signs the Chaing path as PKCS#7 at identification. ModeChaing=4 with
        // txt:Textos signs, after the button press, the path typed into TFile.
        EvnoTra_2 applet = Identified("Mode=1", "ModeChaing=6", "Chaing=" + Doc.getPath());
        AssertSigned(applet);
        AssertPkcs7(applet.Base64Sign, Files.readAllBytes(Doc.toPath()));
        applet = Identified("Mode=1", "ModeChaing=4", "Chaing=txt:Textos");
        Type(applet, "TFile", Other.getPath());
        Press(applet, " Firmar Digitalmente ");
        AssertSigned(applet);
        AssertPkcs7(applet.Base64Sign, Files.readAllBytes(Other.toPath()));
    }

    @Test
    void SignsAFileFromAUrlAsPkcs7() throws Exception {
        // ModeChaing=7 reads Chaing as a URL and ModeChaing=5 reads the URL typed into TFile. A
        // URL to a missing file ends in state -86 with no signature.
        EvnoTra_2 applet = Identified("Mode=1", "ModeChaing=7", "Chaing=" + Doc.toURI());
        AssertSigned(applet);
        AssertPkcs7(applet.Base64Sign, Files.readAllBytes(Doc.toPath()));
        applet = Identified("Mode=1", "ModeChaing=5");
        Type(applet, "TFile", Other.toURI().toString());
        Press(applet, " Firmar Digitalmente ");
        AssertSigned(applet);
        AssertPkcs7(applet.Base64Sign, Files.readAllBytes(Other.toPath()));
        applet = Identified("Mode=1", "ModeChaing=7", "Chaing=" + new File(Folder, "no.txt").toURI());
        assertEquals(-86, applet.State);
        assertEquals("", applet.Base64Sign);
    }

    @Test
    void SignsSeveralDocuments() throws Exception {
        // ModeChaing=8 reads Chaing as mode|value pairs: 4 with txt:Textos, 6 with Doc's path, and
        // 7 with Other's URI. The mode-4 entry takes its path from the first TFileArray field, and
        // Base64Signs keeps the entries' order.
        EvnoTra_2 applet = Identified("Mode=1", "ModeChaing=8",
            "Chaing=4|txt:Textos|6|" + Doc.getPath() + "|7|" + Other.toURI());
        ((TextComponent[]) Field(applet, "TFileArray"))[0].setText(Other.getPath());
        assertEquals(List.of(), Press(applet, " Firmar Digitalmente "));
        assertEquals(0, applet.State);
        assertEquals(3, applet.Base64Signs.length);
        AssertPkcs7(applet.Base64Signs[0], Files.readAllBytes(Other.toPath()));
        AssertPkcs7(applet.Base64Signs[1], Files.readAllBytes(Doc.toPath()));
        AssertPkcs7(applet.Base64Signs[2], Files.readAllBytes(Other.toPath()));
        String text = Text(applet, "TWaiting");
        // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts every [procesado] marker, even one at the end of the text.
        assertEquals(3, text.split("\\[procesado\\]", -1).length - 1, text);
        assertTrue(text.endsWith("Finalizado"), text);
    }

    /** Identifies through the select screen and returns the refusal's one message. */
    static String Refused(int state, File cer, String... parameters) throws Exception {
        // Always starts at the select screen. The refusal must show exactly one dialog, prefixed
        // by its state, for example "-40: ", and no signature may be produced.
        List<String> all = new ArrayList<String>(List.of("Mode=0"));
        all.addAll(List.of(parameters));
        EvnoTra_2 applet = Open(all.toArray(new String[0]));
        Press(applet, " Continuar ");
        Identify(applet, cer);
        List<String> messages = Press(applet, " Identificarse ");
        assertEquals(state, applet.State, applet.Descript);
        assertEquals(1, messages.size(), messages.toString());
        assertTrue(messages.get(0).startsWith(state + ": "), messages.get(0));
        assertEquals("", applet.Base64Sign);
        return messages.get(0);
    }

    @Test
    void RefusesWhatTheCertificateChecksReject() throws Exception {
        EvnoTra_2 applet = Open("Mode=1");
        // The same applet is filled one field at a time. No certificate gives -10, no key -11, no
        // password -12 and a wrong password -13.
        assertTrue(Press(applet, " Identificarse ").get(0).startsWith("-10: "));
        Type(applet, "TCertificate", Cer.getPath());
        assertTrue(Press(applet, " Identificarse ").get(0).startsWith("-11: "));
        Type(applet, "TPrivate", Key.getPath());
        assertTrue(Press(applet, " Identificarse ").get(0).startsWith("-12: "));
        Type(applet, "TPassword", "mala");
        assertTrue(Press(applet, " Identificarse ").get(0).startsWith("-13: "));
        assertEquals(-13, applet.State);

        // A certificate valid from two days ago until one day ago is expired, giving -32. -40
        // comes from an issuer missing from ACS, and -34 and -35 from an RFC or CURP that does not
        // match while its check is on.
        Refused(-32, Write("vencido.cer", TestPki.User(BigInteger.TEN, -2 * TestPki.DAY, -TestPki.DAY)));
        Refused(-40, Cer, "ACS=Otra AC");
        Refused(-34, Cer, "ValRFC=true", "RFC=XAXX010101000");
        Refused(-35, Cer, "ValCURP=true", "CURP=XEXX010101HNEXXXA4");
        assertTrue(Refused(-3, Write("revocado.cer", TestPki.User(REVOKED, -TestPki.DAY, TestPki.DAY))).contains("revocado"));
        int port;
        // Binding port 0 picks a free port, which closes again so nothing listens there; the
        // service call fails and gives -33.
        try (ServerSocket socket = new ServerSocket(0)) { port = socket.getLocalPort(); }
        Refused(-33, Cer, "URL=http://127.0.0.1:" + port + "/WSCommerceFiel/WSCommerceFielService?wsdl");
    }
}
