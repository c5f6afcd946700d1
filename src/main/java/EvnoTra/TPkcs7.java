package EvnoTra;

/**
 * Firma PKCS#7 (RFC 2315): un SignedData version 1 con el contenido adjunto como id-data, el
 * certificado del firmante y un SignerInfo version 1 sin atributos autenticados.
 */
public class TPkcs7 {
    // Identificador de objeto id-data.
    private static byte[] OidData = new byte[]{6, 9, 42,-122,72,-122,-9,13, 1, 7, 1};
    // Identificador de objeto id-signedData.
    private static byte[] OidSignedData = new byte[]{6, 9, 42,-122,72,-122,-9,13, 1, 7, 2};
    // Algoritmo rsaEncryption con parametros NULL.
    private static byte[] RsaEncryption = new byte[]{48,13, 6, 9, 42,-122,72,-122,-9,13, 1, 1, 1, 5, 0};
    // Version 1 codificada como INTEGER.
    private static byte[] Version = new byte[]{2, 1, 1};

    /**
     * Firma el buffer con la llave del PKCS12.
     * @param kind Digestion en la numeracion de StructVerify.KindDigest (1 MD5, 2 SHA-1, 3 SHA-256).
     * @return El PKCS#7 en DER, o null si hay algun error.
    */
    public byte[] CreateSign(byte[] buffer, byte[] pfx, String password, byte kind, String name, String place, int flags) {
        TCrypto crypto = new TCrypto();
        byte[] certificate = crypto.GetX509FromPkcs12(pfx, password);
        byte[] digest = crypto.GetBufferDigest(buffer, kind - 1);
        if((certificate == null) || (digest == null)) return null;
        return CreateSignedData(buffer, certificate, kind, crypto.SignBuffer(pfx, password, digest));
    }

    /**
     * Firma el buffer con la llave del firmante commonName del almacen.
    */
    public byte[] CreateSign(byte[] buffer, String commonName, byte kind, String name, String place, int flags) {
        TCrypto crypto = new TCrypto();
        byte[] certificate = crypto.GetStoreCertificate(commonName);
        if(certificate == null) return null;
        return CreateSignedData(buffer, certificate, kind, crypto.SignBuffer(commonName, buffer, kind - 1));
    }

    private byte[] CreateSignedData(byte[] buffer, byte[] certificate, byte kind, byte[] signature) {
        if(signature == null) return null;
        TCrypto.TCertificateInformation information = new TCrypto().DecodeCertificate(certificate);
        if(information == null) return null;
        byte[] digestAlgorithm = (kind == 1) ? TCrypto.DigMd5 : (kind == 3) ? TCrypto.DigSha2 : TCrypto.DigSha1;
        TDer der = new TDer();
        byte[] issuerAndSerial = der.EncodeUnionBlocks(48, information.IssuerBin, der.EncodeItem(2, 0, information.Serie));
        byte[] signerInfo = der.UnionBlocks(der.UnionBlocks(Version, issuerAndSerial), der.UnionBlocks(digestAlgorithm, RsaEncryption));
        signerInfo = der.EncodeUnionBlocks(48, signerInfo, der.EncodeItem(4, 0, signature));
        byte[] content = der.EncodeUnionBlocks(48, OidData, der.EncodeItem(0xA0, 0, der.EncodeItem(4, 0, buffer)));
        byte[] signedData = der.UnionBlocks(der.UnionBlocks(Version, der.EncodeItem(49, 0, digestAlgorithm)), content);
        signedData = der.UnionBlocks(signedData, der.EncodeItem(0xA0, 0, information.Certificate));
        signedData = der.EncodeUnionBlocks(48, signedData, der.EncodeItem(49, 0, signerInfo));
        return der.EncodeUnionBlocks(48, OidSignedData, der.EncodeItem(0xA0, 0, signedData));
    }
}
