/*
 * Generates an RSA test authority and user key pair at class load, then builds from them the
 * certificates, encrypted key files and PKCS#12 stores the tests use. Every key file and store
 * holds USER_KEY, so each certificate from User matches them, and Certificate signs with CA_KEY
 * whenever the issuer is CA_NAME.
 */
package EvnoTra;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.EncryptionScheme;
import org.bouncycastle.asn1.pkcs.KeyDerivationFunc;
import org.bouncycastle.asn1.pkcs.PBES2Parameters;
import org.bouncycastle.asn1.pkcs.PBKDF2Params;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/** Certificates and keys made at test time, shaped as the SAT issues them; they expire a day from now. */
class TestPki {
    static final String PASSWORD = "clave123";
    static final String RFC = "PEPJ800101AB1";
    static final String CURP = "PEPJ800101HDFRRN09";
    /**
     * 24 × 60 × 60 × 1000 ms; certificate validity is given as offsets from the current time.
     */
    static final long DAY = 86400000L;
    /**
     * Static fields initialize in textual order, so CA_NAME and the key pairs must stay above CA
     * and CER, which read them through Certificate.
     */
    static final KeyPair CA_KEY = NewKey(), USER_KEY = NewKey();
    static final X500Name CA_NAME = new X500Name("CN=AC de Pruebas,O=Pruebas,C=MX");
    static final byte[] CA = Certificate(CA_NAME, CA_KEY, CA_NAME, BigInteger.ONE, -DAY, DAY);
    static final byte[] CER = User(BigInteger.valueOf(1001), -DAY, DAY);

    static KeyPair NewKey() {
        // Checked exceptions are wrapped unchecked because NewKey runs inside static field
        // initializers.
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static X500Name Subject(String cn, String rfc, String curp) {
        return new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, cn).addRDN(BCStyle.O, cn)
            .addRDN(BCStyle.UNIQUE_IDENTIFIER, rfc).addRDN(BCStyle.SERIALNUMBER, curp).build();
    }

    /** A user certificate signed by the test authority, valid from now+from to now+to. */
    static byte[] User(BigInteger serial, long from, long to) {
        return Certificate(Subject("JUAN PEREZ PEREZ", RFC, CURP), USER_KEY, CA_NAME, serial, from, to);
    }

    static byte[] Certificate(X500Name subject, KeyPair key, X500Name issuer, BigInteger serial, long from, long to) {
        try {
            // An issuer of CA_NAME means the test authority signs; any other issuer makes the
            // certificate self-signed with its own key.
            KeyPair signer = issuer.equals(CA_NAME) ? CA_KEY : key;
            long now = System.currentTimeMillis();
            // Offsets -DAY and DAY give validity from yesterday to tomorrow; a positive from gives
            // a certificate not yet valid.
            return new JcaX509v3CertificateBuilder(issuer, serial, new Date(now + from), new Date(now + to), subject, key.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(signer.getPrivate())).getEncoded();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /** The private key as encrypted PKCS#8 DER, PBES2 (PBKDF2 with HMAC-SHA1, 8-byte salt) with 3DES, as a SAT .key file. */
    static byte[] Key(PrivateKey key, String password) {
        try {
            // The IV has to match the eight-byte 3DES block.
            byte[] salt = new byte[8], iv = new byte[8];
            new SecureRandom().nextBytes(salt);
            new SecureRandom().nextBytes(iv);
            // 192 bits is the 24-byte 3DES key; the 2048 iterations must equal the count written
            // in PBKDF2Params below, or a reader derives another key.
            byte[] secret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 2048, 192)).getEncoded();
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "DESede"), new IvParameterSpec(iv));
            PBES2Parameters parameters = new PBES2Parameters(
                new KeyDerivationFunc(PKCSObjectIdentifiers.id_PBKDF2, new PBKDF2Params(salt, 2048)),
                new EncryptionScheme(PKCSObjectIdentifiers.des_EDE3_CBC, new DEROctetString(iv)));
            // Encrypts the key's PKCS#8 encoding and wraps it with a PBES2 identifier carrying
            // salt, iteration count and IV.
            return new EncryptedPrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.id_PBES2, parameters),
                cipher.doFinal(key.getEncoded())).getEncoded();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static byte[] Pkcs12(byte[] cer, String password) throws Exception {
        // The key file is always USER_KEY under PASSWORD; only the last argument takes the
        // caller's password.
        return new TCrypto().Convert2Pkcs12(cer, Key(USER_KEY.getPrivate(), PASSWORD), PASSWORD, password);
    }

    /** A PKCS#12 file holding the user's key under alias, as the certificate store stand-in reads it. */
    static File Store(File folder, String alias, byte[] cer, String password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12", new org.bouncycastle.jce.provider.BouncyCastleProvider());
        // load(null, null) makes an empty store; setKeyEntry fails on a KeyStore not yet loaded.
        store.load(null, null);
        store.setKeyEntry(alias, USER_KEY.getPrivate(), password.toCharArray(),
            new Certificate[]{new TCrypto().DecodeDerCertificate(cer)});
        File file = new File(folder, alias + ".p12");
        // One password guards both the key entry and the file; an existing file of that name is
        // overwritten.
        try (java.io.OutputStream out = Files.newOutputStream(file.toPath())) { store.store(out, password.toCharArray()); }
        return file;
    }
}
