/*
 * Exercises TCrypto's key conversion, signing and verification of buffers, files and digests,
 * certificate and request decoding, and validity checks, plus TUtil's PKCS#7 of a buffer. Keys and
 * certificates come from TestPki. Each test uses the shared Crypto instance and protects the
 * PKCS#12 files it builds with P12.
 */
package EvnoTra;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TCryptoTest {
    /**
     * Differs from the key's PASSWORD, so the tests show which password each call needs.
     */
    static final String P12 = "otra.clave";
    TCrypto Crypto = new TCrypto();

    @Test
    void KeyAndCertificateToPkcs12AndBack() throws Exception {
        byte[] key = TestPki.Key(TestPki.USER_KEY.getPrivate(), TestPki.PASSWORD);
        // The four-argument form re-encrypts the output with P12; the three-argument form keeps
        // PASSWORD.
        byte[] pfx = Crypto.Convert2Pkcs12(TestPki.CER, key, TestPki.PASSWORD, P12);
        byte[] same = Crypto.Convert2Pkcs12(TestPki.CER, key, TestPki.PASSWORD);
        assertArrayEquals(TestPki.CER, Crypto.GetX509FromPkcs12(pfx, P12));
        assertArrayEquals(TestPki.CER, Crypto.GetX509FromPkcs12(same, TestPki.PASSWORD));
        // The expected value is TestPki's PKCS#8 key unwrapped to its inner RSA key, which both
        // getters must return.
        byte[] rsaKey = RSAPrivateKey.getInstance(PrivateKeyInfo.getInstance(TestPki.USER_KEY.getPrivate().getEncoded())
            .parsePrivateKey()).getEncoded();
        assertArrayEquals(rsaKey, Crypto.GetPrivateKeyFromPkcs12(pfx, P12));
        assertArrayEquals(rsaKey, Crypto.GetPrivateKeyFromPkcs8(key, TestPki.PASSWORD));
        // Wrong password, and a certificate of another key.
        assertNull(Crypto.Convert2Pkcs12(TestPki.CER, key, "mala", P12));
        // With a wrong key password, the four-argument form returns null and the three-argument
        // form throws. A certificate that does not match the key also gives null.
        assertThrows(Exception.class, () -> Crypto.Convert2Pkcs12(TestPki.CER, key, "mala"));
        assertNull(Crypto.Convert2Pkcs12(TestPki.CA, key, TestPki.PASSWORD, P12));
        assertNull(Crypto.GetX509FromPkcs12(pfx, "mala"));
        assertNull(Crypto.GetPrivateKeyFromPkcs8(key, "mala"));
    }

    @Test
    void SignAndVerifyBufferAndFile(@TempDir File folder) throws Exception {
        byte[] pfx = TestPki.Pkcs12(TestPki.CER, P12);
        byte[] data = "Cadena original ñ".getBytes("utf-8");
        File file = new File(folder, "doc.txt");
        Files.write(file.toPath(), data);
        // For each kind, the buffer and a file with the same bytes produce identical signatures,
        // and both verify with 0.
        for (int kind : new int[]{TCrypto.Sha1, TCrypto.Sha2}) {
            byte[] signed = Crypto.SignBuffer(pfx, P12, data, kind);
            assertEquals(0, Crypto.VerifyBuffer(TestPki.CER, data, signed, kind));
            byte[] fileSigned = Crypto.SignFile(pfx, P12, file.getPath(), kind);
            assertArrayEquals(signed, fileSigned);
            assertEquals(0, Crypto.VerifyFile(TestPki.CER, file.getPath(), fileSigned, kind));
        }
        byte[] signed = Crypto.SignBuffer(pfx, P12, data, TCrypto.Sha1);
        // One altered byte makes buffer and file verification return -5. A wrong password or a
        // missing file makes signing return null, and an unparsable certificate gives -3.
        data[0]++;
        assertEquals(-5, Crypto.VerifyBuffer(TestPki.CER, data, signed, TCrypto.Sha1));
        Files.write(file.toPath(), data);
        assertEquals(-5, Crypto.VerifyFile(TestPki.CER, file.getPath(), signed, TCrypto.Sha1));
        assertNull(Crypto.SignBuffer(pfx, "mala", data, TCrypto.Sha1));
        assertNull(Crypto.SignFile(pfx, P12, new File(folder, "no.txt").getPath(), TCrypto.Sha1));
        assertEquals(-3, Crypto.VerifyBuffer(new byte[]{1, 2}, data, signed, TCrypto.Sha1));
    }

    @Test
    void SignDigestAndRecoverIt() throws Exception {
        byte[] pfx = TestPki.Pkcs12(TestPki.CER, P12);
        byte[] digest = MessageDigest.getInstance("SHA-1").digest("hola".getBytes());
        // Signs a bare SHA-1 digest. The two-argument VerifyBuffer recovers it with state 0, and
        // KindDigest counts from 1, one above TCrypto.Sha1. Checking with the CA's certificate
        // gives -5.
        TCrypto.StructVerify verify = Crypto.VerifyBuffer(TestPki.CER, Crypto.SignBuffer(pfx, P12, digest));
        assertEquals(0, verify.State);
        assertArrayEquals(digest, verify.Digest);
        assertEquals(TCrypto.Sha1 + 1, verify.KindDigest);
        assertEquals(-5, Crypto.VerifyBuffer(TestPki.CA, Crypto.SignBuffer(pfx, P12, digest)).State);
        Cipher cipher = Cipher.getInstance("RSA");
        // Encrypts with the user's public key through the JCA RSA cipher; PrivateDecript with the
        // PKCS#12 must restore the plain bytes.
        cipher.init(Cipher.ENCRYPT_MODE, TestPki.USER_KEY.getPublic());
        assertArrayEquals("secreto".getBytes(), Crypto.PrivateDecript(pfx, P12, cipher.doFinal("secreto".getBytes())));
    }

    @Test
    void DecodesCertificateRequestAndValidity() throws Exception {
        TCrypto.TCertificateInformation info = Crypto.DecodeCertificate(TestPki.CER);
        assertEquals("JUAN PEREZ PEREZ", info.Subject.CommonName);
        assertEquals(TestPki.RFC, info.Subject.FederalRegistry);
        assertEquals(TestPki.CURP, info.Subject.Curp);
        assertEquals("AC de Pruebas", info.Issuer.CommonName);
        // HexSerie writes the serial as dot-separated hex bytes. An empty SEQUENCE, bytes 48 and
        // 0, decodes to null.
        assertEquals("03.e9", info.HexSerie);
        assertTrue(info.Begin.before(new java.util.Date()) && info.End.after(new java.util.Date()));
        assertNull(Crypto.DecodeCertificate(new byte[]{48, 0}));
        // A request signed with the user key for a different subject; DecodeRequerimient must read
        // that subject's fields, not the certificate's.
        byte[] csr = new JcaPKCS10CertificationRequestBuilder(TestPki.Subject("MARIA LOPEZ", TestPki.RFC, TestPki.CURP),
            TestPki.USER_KEY.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(TestPki.USER_KEY.getPrivate())).getEncoded();
        TCrypto.TRequerimientInformation request = Crypto.DecodeRequerimient(csr);
        assertEquals("MARIA LOPEZ", request.Subject.CommonName);
        assertEquals(TestPki.RFC, request.Subject.FederalRegistry);
        assertEquals(TestPki.CURP, request.Subject.Curp);
        // CertificateValidity gives 0 against the issuing CA, -3 when the certificate itself is
        // passed as issuer, and -5 for an expired certificate.
        assertEquals(0, Crypto.CertificateValidity(TestPki.CER, TestPki.CA));
        assertEquals(-3, Crypto.CertificateValidity(TestPki.CER, TestPki.CER));
        byte[] expired = TestPki.User(BigInteger.TEN, -2 * TestPki.DAY, -TestPki.DAY);
        assertEquals(-5, Crypto.CertificateValidity(expired, TestPki.CA));
    }

    @Test
    void Pkcs7OfABufferVerifiesWithItsContentAttached() throws Exception {
        byte[] pfx = TestPki.Pkcs12(TestPki.CER, P12);
        byte[] data = new byte[300];
        // A fixed seed gives the same 300 bytes on every run.
        new java.util.Random(7).nextBytes(data);
        // The PKCS#7 built for kind 1 must carry the data attached, name the asserted digest
        // algorithm, embed the exact certificate and verify. A wrong password yields null.
        CMSSignedData signed = new CMSSignedData(new TUtil().SignPkcsBuffer(1, data, pfx, P12, ""));
        assertArrayEquals(data, (byte[]) ((CMSProcessableByteArray) signed.getSignedContent()).getContent());
        SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
        assertEquals("1.3.14.3.2.26", signer.getDigestAlgOID());
        X509CertificateHolder holder = (X509CertificateHolder) signed.getCertificates().getMatches(signer.getSID()).iterator().next();
        assertArrayEquals(TestPki.CER, holder.getEncoded());
        assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(holder)));
        assertNull(new TUtil().SignPkcsBuffer(1, data, pfx, "mala", ""));
        // An empty document is signed as strict DER too.
        byte[] empty = new TUtil().SignPkcsBuffer(1, new byte[0], pfx, P12, "");
        // Parsing and re-encoding as DER must reproduce the bytes exactly; any non-minimal length
        // or indefinite-length form would differ.
        assertArrayEquals(empty, ASN1Primitive.fromByteArray(empty).getEncoded(ASN1Encoding.DER));
    }
}
