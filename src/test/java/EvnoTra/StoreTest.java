/*
 * Runs the applet and TCrypto against a certificate store that StoreProvider serves from a PKCS#12
 * file. OpenStore starts the same service and files as AppletTest, then builds a store holding the
 * test certificate under the common name CN. It points store.MY and store.ROOT at that store and
 * registers the provider before any test runs. Tests reuse AppletTest's static helpers and frame
 * list, which is why Close delegates to AppletTest.
 */
package EvnoTra;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StoreProvider;

/** Identifying and signing through the certificate store, with the certificate store stand-in over a PKCS#12 file. */
class StoreTest {
    /**
     * The only entry the applet's store list is expected to show.
     */
    static final String CN = "JUAN PEREZ PEREZ";
    static File Store;

    @BeforeAll
    static void OpenStore() throws Exception {
        AppletTest.StartService();
        // The store is protected by "almacen", the same value given to store.password.
        Store = TestPki.Store(AppletTest.Folder, CN, TestPki.CER, "almacen");
        System.setProperty("store.MY", Store.getPath());
        System.setProperty("store.ROOT", Store.getPath());
        System.setProperty("store.password", "almacen");
        StoreProvider.Register();
    }

    @AfterAll
    static void CloseStore() {
        System.clearProperty("store.MY");
        System.clearProperty("store.ROOT");
    }

    @AfterEach
    void Close() {
        new AppletTest().Close();
    }

    /**
     * Opens with the given mode, requires the list to contain exactly CN, selects it and
     * identifies with no dialog.
     */
    static EvnoTra_2 Chosen(String... parameters) throws Exception {
        EvnoTra_2 applet = AppletTest.Open(parameters);
        java.awt.List list = (java.awt.List) AppletTest.Field(applet, "TContentCertificates");
        assertEquals(List.of(CN), Arrays.asList(list.getItems()));
        list.select(0);
        assertEquals(List.of(), AppletTest.Press(applet, " Identificarse "));
        return applet;
    }

    @Test
    void ListsTheStoreAndSignsAString() throws Exception {
        EvnoTra_2 applet = Chosen("Mode=2", "ModeChaing=0", "Chaing=Cadena del almacén");
        AppletTest.AssertSigned(applet);
        byte[] signature = Base64.getMimeDecoder().decode(applet.Base64Sign);
        assertEquals(0, new TCrypto().VerifyBuffer(TestPki.CER, "Cadena del almacén".getBytes("utf-8"), signature, TCrypto.Sha1));

        // Without a selected entry, identification fails with -14 and leaves BOkContext enabled so
        // the user can pick and retry.
        applet = AppletTest.Open("Mode=2", "ModeChaing=0", "Chaing=x");
        List<String> messages = AppletTest.Press(applet, " Identificarse ");
        assertEquals(-14, applet.State);
        assertTrue(messages.get(0).startsWith("-14: "), messages.toString());
        assertTrue(((java.awt.Button) AppletTest.Field(applet, "BOkContext")).isEnabled());
    }

    @Test
    void SignsALocalFileAsPkcs7WithTheStore() throws Exception {
        EvnoTra_2 applet = Chosen("Mode=2", "ModeChaing=6", "Chaing=" + AppletTest.Doc.getPath());
        AppletTest.AssertSigned(applet);
        AppletTest.AssertPkcs7(applet.Base64Sign, Files.readAllBytes(AppletTest.Doc.toPath()));
    }

    @Test
    void SignsTheFileTheUserConfirmsWithTheStore() throws Exception {
        // ModeChaing=3 fills TFile with Chaing and signs that file after Firmar Digitalmente. The
        // raw signature is checked with VerifyFile.
        EvnoTra_2 applet = Chosen("Mode=2", "ModeChaing=3", "Chaing=" + AppletTest.Doc.getPath());
        assertEquals(AppletTest.Doc.getPath(), ((java.awt.TextField) AppletTest.Field(applet, "TFile")).getText());
        assertEquals(List.of(), AppletTest.Press(applet, " Firmar Digitalmente "));
        AppletTest.AssertSigned(applet);
        byte[] signature = Base64.getMimeDecoder().decode(applet.Base64Sign);
        assertEquals(0, new TCrypto().VerifyFile(TestPki.CER, AppletTest.Doc.getPath(), signature, TCrypto.Sha1));
    }

    @Test
    void RefusedCertificateLetsTheUserTryAgain() throws Exception {
        byte[] revoked = TestPki.User(AppletTest.REVOKED, -TestPki.DAY, TestPki.DAY);
        // Replaces the store with one holding only a revoked certificate. The finally block
        // restores the shared store so later tests see CN again.
        System.setProperty("store.MY", TestPki.Store(AppletTest.Folder, "REVOCADO", revoked, "almacen").getPath());
        try {
            EvnoTra_2 applet = AppletTest.Open("Mode=2", "ModeChaing=0", "Chaing=x");
            ((java.awt.List) AppletTest.Field(applet, "TContentCertificates")).select(0);
            List<String> messages = AppletTest.Press(applet, " Identificarse ");
            assertEquals(-3, applet.State);
            assertEquals(List.of("-3: El certificado está revocado"), messages);
            assertTrue(((java.awt.Button) AppletTest.Field(applet, "BOkContext")).isEnabled());
            assertEquals(java.awt.Cursor.DEFAULT_CURSOR, applet.getCursor().getType());
        } finally {
            System.setProperty("store.MY", Store.getPath());
        }
    }

    @Test
    void SignsAndVerifiesThroughTheStore() throws Exception {
        TCrypto crypto = new TCrypto();
        byte[] data = Files.readAllBytes(AppletTest.Doc.toPath());
        // SignBufferInit selects a store key by common name and returns false for an unknown one.
        // The later SignBuffer and SignFile calls without a name use the key selected here.
        assertTrue(crypto.SignBufferInit(CN));
        assertFalse(new TCrypto().SignBufferInit("Nadie"));
        for (int kind : new int[]{TCrypto.Sha1, TCrypto.Sha2}) {
            byte[] signed = crypto.SignBuffer(data, kind);
            assertEquals(0, crypto.VerifyBuffer(TestPki.CER, data, signed, kind));
            // For each kind, signing by selected key, by file and by name give identical bytes, so
            // signing is deterministic for the same key, data and kind.
            assertArrayEquals(signed, crypto.SignFile(AppletTest.Doc.getPath(), kind));
            assertEquals(0, crypto.VerifyBuffer(CN, data, signed, kind));
            assertArrayEquals(signed, crypto.SignBuffer(CN, data, kind));
        }
        byte[] signed = crypto.SignBuffer(data, TCrypto.Sha1);
        // A one-byte change makes verification by name return -5, and an unknown common name
        // returns -4.
        data[0]++;
        assertEquals(-5, crypto.VerifyBuffer(CN, data, signed, TCrypto.Sha1));
        assertEquals(-4, crypto.VerifyBuffer("Nadie", data, signed, TCrypto.Sha1));
        assertArrayEquals(TestPki.CER, crypto.GetStoreCertificate(CN));
    }
}
