/*
 * Stand-in for the Windows certificate store, which only Windows' own JCA provider serves: a small
 * provider that registers the KeyStore types Windows-MY and Windows-ROOT, each backed by a PKCS#12
 * file named by the settings store.MY and store.ROOT (system properties) with the password
 * store.password. As the Windows store does, load(null, null) opens it, the aliases are its
 * entries' names and getKey(alias, null) needs no password. BouncyCastle does the PKCS#12 and the
 * SHA1withRSA and SHA256withRSA signatures made with those keys.
 */
package standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import org.bouncycastle.jcajce.provider.keystore.pkcs12.PKCS12KeyStoreSpi;

public class StoreProvider extends Provider {
    public StoreProvider() {
        super("StoreStandIn", "1.0", "Sustituto del almacen de certificados de Windows");
        put("KeyStore.Windows-MY", My.class.getName());
        put("KeyStore.Windows-ROOT", Root.class.getName());
        put("Signature.SHA1withRSA", "org.bouncycastle.jcajce.provider.asymmetric.rsa.DigestSignatureSpi$SHA1");
        put("Signature.SHA256withRSA", "org.bouncycastle.jcajce.provider.asymmetric.rsa.DigestSignatureSpi$SHA256");
    }

    public static void Register() {
        if (Security.getProvider("StoreStandIn") == null) Security.addProvider(new StoreProvider());
    }

    static class Store extends PKCS12KeyStoreSpi.BCPKCS12KeyStore {
        private final String Name;

        Store(String name) {
            Name = name;
        }

        private char[] Password() {
            return System.getProperty("store.password", "").toCharArray();
        }

        public void engineLoad(InputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
            String file = System.getProperty("store." + Name);
            if (file == null) super.engineLoad(null, null);
            else try (InputStream input = new FileInputStream(file)) { super.engineLoad(input, Password()); }
        }

        public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
            return super.engineGetKey(alias, Password());
        }
    }

    public static class My extends Store {
        public My() { super("MY"); }
    }

    public static class Root extends Store {
        public Root() { super("ROOT"); }
    }
}
