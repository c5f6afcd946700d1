/*
 * Stand-in for the SOAP web service WSCommerceFiel, which can't be had here: it publishes the
 * project's own WSCommerceFiel interface on 127.0.0.1 with JAX-WS and does the real work of the
 * operations the applet calls (certificate status against the revocation list it is started with,
 * and signature checks of strings, files and PKCS#7); the others answer with a SOAP fault. Each
 * answer is the list the applet reads: [0] the state, [1] the description, then the values.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;

import EvnoTra.WSCommerceFiel;

@WebService(serviceName = "WSCommerceFielService", portName = "WSCommerceFielPort",
    targetNamespace = "http://WS/", endpointInterface = "EvnoTra.WSCommerceFiel")
public class WSCommerceFielStandIn implements WSCommerceFiel {
    private final Set<BigInteger> Revoked;

    public WSCommerceFielStandIn(Set<BigInteger> revoked) {
        Revoked = revoked;
    }

    /** Publishes the stand-in on a free port of 127.0.0.1 and returns the address of its WSDL. */
    public static String Publish(Set<BigInteger> revoked) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) { port = socket.getLocalPort(); }
        String address = "http://127.0.0.1:" + port + "/WSCommerceFiel/WSCommerceFielService";
        Endpoint.publish(address, new WSCommerceFielStandIn(revoked));
        return address + "?wsdl";
    }

    private static List<String> Answer(String... values) {
        return new ArrayList<String>(Arrays.asList(values));
    }

    private static X509Certificate Certificate(byte[] der) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    /** The answer to a checked signature: with ts 1, the time-stamp state and a stamp of its digest and the time. */
    private static List<String> Signed(boolean valid, byte[] signature, int ts) throws Exception {
        if (!valid) return Answer("-4", "La firma digital no es válida");
        List<String> answer = Answer("0", "Firma válida");
        if (ts == 1) {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature);
            answer.add("0");
            answer.add("sha256=" + new BigInteger(1, digest).toString(16) + ";fecha=" + Instant.now());
        }
        return answer;
    }

    private static List<String> Verify(String certificado, String firma, byte[] data, int ts) {
        try {
            byte[] signature = Base64.getMimeDecoder().decode(firma);
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initVerify(Certificate(Base64.getMimeDecoder().decode(certificado)));
            signer.update(data);
            return Signed(signer.verify(signature), signature, ts);
        } catch (Exception ee) {
            return Answer("-1", "Datos no válidos: " + ee);
        }
    }

    public List<String> wsConsultaOcsp(String entidad, String operacion, String usuario, String clave, String certificado) {
        X509Certificate certificate;
        try {
            certificate = Certificate(Base64.getMimeDecoder().decode(certificado));
        } catch (Exception ee) {
            return Answer("-1", "El certificado no es válido", "");
        }
        String serial = certificate.getSerialNumber().toString(16);
        String[] state = {"0", "Certificado vigente", "good"};
        try {
            certificate.checkValidity();
        } catch (Exception ee) {
            state = new String[]{"-2", "El certificado está fuera de su vigencia", "expired"};
        }
        if (Revoked.contains(certificate.getSerialNumber()))
            state = new String[]{"-3", "El certificado está revocado", "revoked"};
        return Answer(state[0], state[1], "serie=" + serial + ";estado=" + state[2] + ";fecha=" + Instant.now());
    }

    public List<String> wsValidaFirmaCadena(String entidad, String operacion, String usuario, String clave,
            String certificado, String firma, String cadena, int code, int ts) {
        return Verify(certificado, firma, cadena.getBytes(java.nio.charset.StandardCharsets.UTF_8), ts);
    }

    public List<String> wsValidaPkcs7Cadena(String entidad, String operacion, String usuario, String clave, String pkcs7, int ts) {
        try {
            byte[] signature = Base64.getMimeDecoder().decode(pkcs7);
            CMSSignedData signed = new CMSSignedData(signature);
            boolean valid = signed.getSignedContent() != null && !signed.getSignerInfos().getSigners().isEmpty();
            for (SignerInformation signer : signed.getSignerInfos().getSigners()) {
                X509CertificateHolder holder = (X509CertificateHolder) signed.getCertificates().getMatches(signer.getSID()).iterator().next();
                valid &= signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(holder));
            }
            return Signed(valid, signature, ts);
        } catch (Exception ee) {
            return Answer("-1", "El PKCS#7 no es válido: " + ee);
        }
    }

    public List<String> wsValidaFirmaArchivo(String entidad, String operacion, String usuario, String clave,
            String certificado, String firma, String rutaArchivo, int ts) {
        try {
            return Verify(certificado, firma, Files.readAllBytes(Paths.get(rutaArchivo)), ts);
        } catch (Exception ee) {
            return Answer("-1", "No se puede leer el archivo: " + rutaArchivo);
        }
    }

    public List<String> wsObtieneCertificado(String entidad, String operacion, String usuario, String clave, String objeto) {
        throw new UnsupportedOperationException("Operación no disponible");
    }

    public List<String> wsFirmaPkcs7Archivo(String entidad, String operacion, String usuario, String clave,
            String objeto, String rutaArchivo, String rutaDestino) {
        throw new UnsupportedOperationException("Operación no disponible");
    }

    public List<String> wsSolicitaSello(String entidad, String operacion, String usuario, String clave, String digestion) {
        throw new UnsupportedOperationException("Operación no disponible");
    }

    public List<String> wsFirmaPdfArchivo(String entidad, String operacion, String usuario, String clave,
            String objeto, String rutaArchivo, String rutaDestino) {
        throw new UnsupportedOperationException("Operación no disponible");
    }

    public List<String> wsFirmaCadena(String entidad, String operacion, String usuario, String clave,
            String objeto, String cadena, int tipo) {
        throw new UnsupportedOperationException("Operación no disponible");
    }

    /**
     * Starts the stand-in, with the serials (hexadecimal) of -Drevoked=serial,serial as revoked,
     * then opens the applet in the host stand-in with URL pointing at it unless given.
     */
    public static void main(String[] args) throws Exception {
        Set<BigInteger> revoked = new HashSet<BigInteger>();
        for (String serial : System.getProperty("revoked", "").split(","))
            if (!serial.trim().isEmpty()) revoked.add(new BigInteger(serial.trim().replace(":", ""), 16));
        String wsdl = Publish(revoked);
        System.out.println("WSCommerceFiel: " + wsdl);
        List<String> parameters = new ArrayList<String>(Arrays.asList(args));
        if (!AppletHost.Parameters(args).containsKey("URL")) parameters.add("URL=" + wsdl);
        AppletHost.main(parameters.toArray(new String[0]));
    }
}
