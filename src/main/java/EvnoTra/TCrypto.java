/*
 * Wraps the Java security APIs for RSA work on certificates and keys. It turns a certificate and
 * an encrypted PKCS#8 key into PKCS#12, pulls certificates and keys out of PKCS#12 or PKCS#8,
 * signs and verifies buffers and files, computes hashes, and parses certificates, certificate
 * requests and distinguished names into the public inner classes. Algorithms are chosen by int
 * indexes (Md5, Sha1, Sha2) into the private Digests and SignDigests tables, and stores by MY or
 * CA into the Stores table of Windows key store types. Keys come from a PKCS#12 byte array and
 * password loaded on each call, from a Windows store alias, or from the PrivateKey and KeyStore
 * fields, which SignBufferInit must fill first. Failures mostly come back as null or negative int
 * codes, not exceptions.
 */
package EvnoTra;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.swing.JOptionPane;

import org.apache.commons.ssl.PKCS8Key;

/**
 * Tiene las clases necesarias para todas las
 * operaciones costruidas sobre JCA.
*/
public class TCrypto
{
  ////////////////////////////////////////////////////////////////////////////
  //----- Definiciones
  /** Bandera para manejo de Digestion */
  public static int Md5 = 0;
  /** Bandera para manejo de Digestion */
  public static int Sha1 = 1;
  /** Bandera para manejo de Digestion */
  public static int Sha2 = 2;
  /** Bandera para manejo de Almacenes */
  public static int MY = 0;
  /** Bandera para manejo de Almacenes */
  public static int CA = 1;
  // Tabla de Algoritmos para digestion.
  private static String Digests[] =     {"MD5", "SHA-1", "SHA-256", "SHA-384", "SHA512"};
  // Tabla de Algoritmos para firmado.
  private static String SignDigests[] = {"MD5withRSA", "SHA1withRSA", "SHA256withRSA"};
  // Almacenes de Nicho
  private static String Stores[] =      {"Windows-MY", "Windows-ROOT"};
  // Objeto identificador del algoritmo para firmas MD5.
  static byte[] DigMd5 =      new byte[]{48, 12, 6, 8, 42,-122,72,-122,-9,13, 2, 5, 5, 0};
  // Objeto identificador del algoritmo para firmas SHA1.
  static byte[] DigSha1 =     new byte[]{48, 9, 6, 5, 43, 14, 3, 2, 26, 5, 0};
  /** Objeto identificador del algoritmo para firmas sin parametros NULL */
  private static byte[] DigSha1Short = new byte[]{48, 7, 6, 5, 43, 14, 3, 2, 26};
  // Objeto identificador del algoritmo para firmas SHA2.
  static byte[] DigSha2 =    new byte[]{48,13, 6, 9,96,-122,72, 1,101, 3, 4, 2, 1, 5, 0};

  /**
   * Holds the attributes of one distinguished name as strings, each empty when absent. It is an
   * inner, non-static class because the string constructor calls the enclosing instance's
   * GetSubjectName, so instances are created through a TCrypto object.
   */
  public class TSubject
  {
    public String CommonName = "";
    public String Country = "";
    public String Locality = "";
    public String StatePrivate = "";
    public String Address = "";
    public String Organization = "";
    public String OrganizationUnit = "";
    public String AcademicDegree = "";
    public String PostalCode = "";
    public String FederalRegistry = "";
    public String Email = "";
    public String Curp = "";
    public String Telephone = "";
    public String NoEmploy = "";
    /**
     * Fills the fields from a textual DN by looking up each key with GetSubjectName; only this
     * constructor fills Telephone and NoEmploy.
     */
    public TSubject(String strSubject)
    {
      // The leading space lets every key be searched with a space in front, so the first attribute
      // matches too and a short key cannot match the end of a longer one. For " CN=Ana, C=MX", "
      // C=" is found at index 8 and the value starts at index 11, giving "MX", while " CN=" at
      // index 0 is not taken for " C=".
      strSubject = " " + strSubject;
      CommonName       = TCrypto.this.GetSubjectName(" CN",strSubject);
      Country          = TCrypto.this.GetSubjectName(" C", strSubject);
      Locality         = TCrypto.this.GetSubjectName(" L", strSubject);
      StatePrivate     = TCrypto.this.GetSubjectName(" ST",strSubject);
      Address          = TCrypto.this.GetSubjectName(" STREET",strSubject);
      Organization     = TCrypto.this.GetSubjectName(" O", strSubject);
      OrganizationUnit = TCrypto.this.GetSubjectName(" OU", strSubject);
      AcademicDegree   = TCrypto.this.GetSubjectName(" T",  strSubject);
      PostalCode       = TCrypto.this.GetSubjectName(" OID.2.5.4.17", strSubject);
      FederalRegistry  = TCrypto.this.GetSubjectName(" OID.2.5.4.45",strSubject);
      Email            = TCrypto.this.GetSubjectName(" EMAILADDRESS", strSubject);
      Curp             = TCrypto.this.GetSubjectName(" SERIALNUMBER", strSubject);
      Telephone        = TCrypto.this.GetSubjectName(" OID.2.5.4.20", strSubject);
      NoEmploy         = TCrypto.this.GetSubjectName(" OID.2.5.4.30", strSubject);
    }

    /**
     * Fills the fields from a DER-encoded Name. The outer item is unwrapped, and then each pass
     * takes the first relative name from the remainder, unwraps its set and its sequence, splits
     * the attribute identifier from its value and assigns the value to the field whose fixed
     * identifier bytes match. Only the first attribute in each set is read, and Telephone and
     * NoEmploy keep their empty defaults.
     */
    public TSubject(byte[] subject)
    {
      TDer der=new TDer();
      subject=der.DecodeItem(subject);
      // The walk ends when the remainder is empty, when splitting returns null, or when the first
      // block is empty, so malformed or padded input stops the loop instead of repeating.
      while(subject.length>0)
      {
        TDer.TVar vector=der.Separate2Block(subject);
        if(vector==null)
          break;
        if(vector.block1.length<=0)
          break;
        // The remainder is saved before block1 is unwrapped, because the next lines reuse vector
        // for the inner split.
        subject=vector.block2;
        // The first unwrap removes the set wrapper and the second removes the sequence that holds
        // the identifier and the value.
        vector.block1=der.DecodeItem(vector.block1);
        vector.block1=der.DecodeItem(vector.block1);
        vector=der.Separate2Block(vector.block1);
        vector.block1=der.DecodeItem(vector.block1);
        // The comparisons are independent. An identifier that matches none of these arrays is
        // ignored, and a repeated identifier overwrites the earlier value.
        if(der.CompareArray(vector.block1, new byte[]{85,4, 3}))
          CommonName = GetValue(vector.block2);
        if(der.CompareArray(vector.block1, new byte[]{85,4, 6}))
          Country = GetValue(vector.block2);
        if(der.CompareArray(vector.block1, new byte[]{85,4, 7}))
          Locality = GetValue(vector.block2);
        if(der.CompareArray(vector.block1, new byte[]{85,4, 8}))
          StatePrivate = GetValue(vector.block2);
        if(der.CompareArray(vector.block1, new byte[]{85,4, 9}))
          Address = GetValue(vector.block2);
        if(der.CompareArray(vector.block1, new byte[]{85,4,10}))
          Organization = GetValue(vector.block2);
        if(der.CompareArray(vector.block1, new byte[]{85,4,11}))
          OrganizationUnit = GetValue(vector.block2);
        if(der.CompareArray(vector.block1, new byte[]{85,4,12}))
          AcademicDegree = GetValue(vector.block2);
        if(der.CompareArray(vector.block1, new byte[]{85,4,17}))
          PostalCode = GetValue(vector.block2);
        if(der.CompareArray(vector.block1, new byte[]{85,4,45}))
          FederalRegistry = GetValue(vector.block2);
        if(der.CompareArray(vector.block1, new byte[]{85,4, 5}))
          Curp = GetValue(vector.block2);
        if(der.CompareArray(vector.block1, new byte[]{42,-122,72,-122,-9, 13, 1, 9, 1}))
          Email = GetValue(vector.block2);
      }
    }

    /**
     * Turns one encoded string value into a Java string, choosing the conversion by the tag byte.
     * Null input, empty input or a tag not handled below gives "".
     */
    private String GetValue(byte[] value)
    {
      String str = "";
      if(value==null)
        return str;
      if(value.length<=0)
        return str;
      // The tag has to be read here, because DecodeItem on the next line returns only the contents
      // without the tag.
      byte kind = value[0];
      TDer der=new TDer();
      value = der.DecodeItem(value);
      // For this tag each nonzero byte is appended as one char, so two-byte units whose high byte
      // is zero become single characters.
      if(kind==30)
      {
        for(int n=0;n<value.length;n++)
          if(value[n]!=0)
          {
            String character=""+(char)value[n];
            if(value[n]==225)
              character="·";
            else if(value[n]==233)
              character="È";
            else if(value[n]==237)
              character="Ì";
            else if(value[n]==243)
              character="Û";
            else if(value[n]==250)
              character="˙";
            else if(value[n]==241)
              character="Ò";
            else if(value[n]==209)
                character="—";
            str += character;
          }
      }
      // These two tags use the same byte-to-char loop as the branch above.
      if(kind==19 || kind==22)
      {
        for(int n=0;n<value.length;n++)
          if(value[n]!=0)
          {
            String character=""+(char)value[n];
            if(value[n]==225)
              character="·";
            else if(value[n]==233)
              character="È";
            else if(value[n]==237)
              character="Ì";
            else if(value[n]==243)
              character="Û";
            else if(value[n]==250)
              character="˙";
            else if(value[n]==241)
              character="Ò";
            else if(value[n]==209)
              character="—";
            str += character;
          }
      }
      // This tag uses the same loop with its own set of byte comparisons.
      if(kind==20)
      {
        for(int n=0;n<value.length;n++)
          if(value[n]!=0)
          {
            String character=""+(char)value[n];
            if(value[n]==160)
              character="·";
            else if(value[n]==130)
              character="È";
            else if(value[n]==161)
              character="Ì";
            else if(value[n]==162)
              character="Û";
            else if(value[n]==163)
              character="˙";
            else if(value[n]==164)
              character="Ò";
            else if(value[n]==165)
              character="—";
            str += character;
          }
      }
      // This tag is decoded as UTF-8. If decoding fails, str keeps its initial "", since no other
      // branch runs for this tag.
      if(kind==12)
        try
        { str = new String(value,"utf-8"); }
        catch(Exception ee)
        {}
      return str;
    }
  }

  /**
   * Result of DecodeCertificate; all fields keep these defaults when the object is built directly.
   */
  public class TCertificateInformation
  {
    /**
     * Holds BigInteger.toByteArray output, so a leading zero byte can appear for sign; HexSerie is
     * its dotted hex form from GetSubjectSerie.
     */
    public byte[] Serie=null;
    public String HexSerie="";
    /**
     * DecodeCertificate builds Issuer from IssuerBin through the binary constructor and Subject
     * from the DN string, so the two take different parsing paths.
     */
    public TSubject Issuer=null;
    public TSubject Subject=null;
    public byte[] SubjectBin=null;
    public byte[] IssuerBin=null;
    /**
     * After DecodeCertificate this holds the key contents taken from inside the key info
     * structure, not the full encoding.
     */
    public byte[] PublicKey=null;
    public Date Begin=null;
    /**
     * StrBegin and StrEnd use GetSubjectDate's year-month-day hour:minute:second format in the
     * local time zone.
     */
    public String StrBegin="";
    public Date End=null;
    public String StrEnd="";
    public byte[] Certificate=null;
    /**
     * Base64 text of HashCertificate, which is the SHA-1 hash of the Certificate bytes.
     */
    public String Digest="";
    public byte[] HashCertificate=null;
    public TCertificateInformation()
    {;}
  }

  /**
   * Result of DecodeRequerimient.
   */
  public class TRequerimientInformation
  {
    /**
     * Read from the third byte of the version element, which assumes a one-byte length and value.
     */
    public int Version=0;
    public TSubject Subject=null;
    public byte[] SubjectBin=null;
    /**
     * Holds the whole key info element as split out, with its tag and length.
     */
    public byte[] PublicKey=null;
    /**
     * DecodeRequerimient never assigns this, so it reads 1024 unless a caller sets it.
     */
    public int SizeKey=1024;
    public TRequerimientInformation()
    {;}
  }

  /**
   * Result of VerifyBuffer(byte[],byte[]).
   */
  public class StructVerify
  {
    /**
     * 0 when the signature decrypted; -4 for a null signature, -3 for a certificate that cannot be
     * parsed, and -5 when decryption fails.
     */
    public int State=0;
    public byte[] Digest=null;
    /**
     * Table index plus one (1 MD5, 2 SHA-1, 3 SHA-256), or -1 for an unknown identifier, so 0
     * means not set.
     */
    public int KindDigest=0;
    public StructVerify() {}
    public StructVerify(int state) { State=state; }
    public StructVerify(int state,byte[] digest,int kindDigest)
    { State=state; Digest=digest; KindDigest=kindDigest; }
  }
  //----- Fin de Definiciones
  ////////////////////////////////////////////////////////////////////////////

  // Clave privada y almacen cargados por SignBufferInit.
  private PrivateKey PrivateKey = null;
  /**
   * SignBuffer(byte[],int) and SignFile(String,int) read both fields. They stay null until
   * SignBufferInit succeeds.
   */
  private KeyStore   KeyStore = null;

    /**
   * Convierte a PKCS12 el certificado y su clave privada.
   * @param certificate El certificado X509.
   * @param privateKey La clave privada con este certificado.
   * @param password Clave para abrir la clave privada.
   * @param newPassword Clave con la que se protege el PKCS12.
   * @return Buffer en formato PKCS12 con la infamacion.
  */
  public byte[] Convert2Pkcs12(byte[] certificate,byte[] privateKey, String password, String newPassword)
  {
    // GoOut returns false, so this guard does not stop the method.
    if(GoOut()) return null;
    PrivateKey structPrivateKey = null;
    try
    {
      // The password opens the encrypted PKCS#8 key. Any failure here, including a wrong password,
      // is swallowed and leaves structPrivateKey null, so the method returns null.
      PKCS8Key pkcs8=new PKCS8Key(privateKey, password.toCharArray());
      byte[] binStruct=pkcs8.getDecryptedBytes();
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      // The decrypted bytes are rebuilt as an RSA key, so a key of another type fails at this
      // step.
      structPrivateKey=keyFactory.generatePrivate(new PKCS8EncodedKeySpec(binStruct));
    }
    catch(Exception ee)
    { ; }
    if(structPrivateKey==null)
      return null;
    String displayName = "";
    Certificate[] newCertificates = null;
    Certificate x509Rsa = null;
    try
    {
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      // The same bytes are parsed twice: x509 supplies the subject DN, and x509Rsa becomes the
      // chain entry and the verification key.
      X509Certificate x509 = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(certificate));
      x509Rsa = certificateFactory.generateCertificate(new ByteArrayInputStream(certificate));
      String strSubject = x509.getSubjectDN().getName();
      // The entry alias falls back from CN to OID.2.5.4.45, then O, then OU. These keys are
      // searched without a leading space, so any occurrence of "key=" counts, and an empty result
      // after all four makes the method return null.
      displayName = GetSubjectName("CN", strSubject);
      if(displayName.equalsIgnoreCase(""))
        displayName = GetSubjectName("OID.2.5.4.45", strSubject);
      if(displayName.equalsIgnoreCase(""))
        displayName = GetSubjectName("O", strSubject);
      if(displayName.equalsIgnoreCase(""))
        displayName = GetSubjectName("OU", strSubject);
      newCertificates = new Certificate[1];
      newCertificates[0] = x509Rsa;
    }
    catch(Exception ee)
    { ; }
    if(newCertificates==null)
      return null;
    if(displayName.equalsIgnoreCase(""))
      return null;
    boolean state=false;
    try
    {
      byte[] dataSigned = null;
      // Signs three fixed bytes with SHA1withRSA and checks them against the certificate's key.
      // This proves the private key belongs to the certificate before anything is stored; a
      // mismatch returns null.
      byte[] data={1,2,3};
      Signature signer = Signature.getInstance(SignDigests[Sha1]);
      signer.initSign(structPrivateKey);
      signer.update(data);
      dataSigned = signer.sign();
      signer.initVerify(x509Rsa);
      signer.update(data);
      state = signer.verify(dataSigned);
    }
    catch(Exception ee)
    { ; }
    if(!state)
      return null;
    byte[] pkcs12 = null;
    try
    {
      // load(null,null) creates an empty in-memory store and must come before setKeyEntry. The key
      // and its one-certificate chain go under displayName, and newPassword protects both the
      // entry and the store.
      KeyStore store = KeyStore.getInstance("pkcs12");
      store.load(null,null);
      store.setKeyEntry(displayName, structPrivateKey, newPassword.toCharArray(), newCertificates);
      ByteArrayOutputStream outStream = new ByteArrayOutputStream();
      store.store(outStream, newPassword.toCharArray());
      pkcs12 = outStream.toByteArray();
    }
    catch(Exception ee)
    {;}
    // Null if building or writing the store failed.
    return pkcs12;
  }

  /**
   * Follows the same steps as the four-argument overload, but the input password also protects the
   * output. Each stage's failure is rethrown with a prefix naming the stage (Bloque1, Bloque2,
   * Consistencia, Formando) instead of being swallowed. A mismatched key pair or an empty display
   * name still returns null without an exception.
   */
  public byte[] Convert2Pkcs12(byte[] certificate,byte[] privateKey,String password) throws Exception
  {
    if(GoOut()) return null;
    PrivateKey structPrivateKey = null;
    try
    {
      PKCS8Key pkcs8=new PKCS8Key(privateKey, password.toCharArray());
      byte[] binStruct=pkcs8.getDecryptedBytes();
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      structPrivateKey=keyFactory.generatePrivate(new PKCS8EncodedKeySpec(binStruct));
    }
    catch(Exception ee)
    { throw new Exception("Bloque1: "+ee.toString()); }
    if(structPrivateKey==null)
      return null;
    String displayName = "";
    Certificate[] newCertificates = null;
    Certificate x509Rsa = null;
    try
    {
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      X509Certificate x509 = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(certificate));
      x509Rsa = certificateFactory.generateCertificate(new ByteArrayInputStream(certificate));
      String strSubject = x509.getSubjectDN().getName();
      displayName = GetSubjectName("CN", strSubject);
      if(displayName.equalsIgnoreCase(""))
        displayName = GetSubjectName("OID.2.5.4.45", strSubject);
      if(displayName.equalsIgnoreCase(""))
        displayName = GetSubjectName("O", strSubject);
      if(displayName.equalsIgnoreCase(""))
        displayName = GetSubjectName("OU", strSubject);
      newCertificates = new Certificate[1];
      newCertificates[0] = x509Rsa;
    }
    catch(Exception ee)
    { throw new Exception("Bloque2: "+ee.toString()); }
    if(newCertificates==null)
      return null;
    if(displayName.equalsIgnoreCase(""))
      return null;
    boolean state=false;
    try
    {
      byte[] dataSigned = null;
      byte[] data={1,2,3};
      Signature signer = Signature.getInstance(SignDigests[Sha1]);
      signer.initSign(structPrivateKey);
      signer.update(data);
      dataSigned = signer.sign();
      signer.initVerify(x509Rsa);
      signer.update(data);
      state = signer.verify(dataSigned);
    }
    catch(Exception ee)
    { throw new Exception("Consistencia: "+ee.toString()); }
    if(!state)
      return null;
    byte[] pkcs12 = null;
    try
    {
      KeyStore store = KeyStore.getInstance("pkcs12");
      store.load(null,null);
      store.setKeyEntry(displayName, structPrivateKey, password.toCharArray(), newCertificates);
      ByteArrayOutputStream outStream = new ByteArrayOutputStream();
      store.store(outStream, password.toCharArray());
      pkcs12 = outStream.toByteArray();
    }
    catch(Exception ee)
    { throw new Exception("Formando: "+ee.toString()); }
    return pkcs12;
  }

  /**
   * Le saca el certificado X509 al contenedor PKCS12.
   * @param pkcs12 El binario PKCS12.
   * @param password Clave del PKCS12.
   * @return El certificado X509 si esta todo bien o sino un valor nulo.
  */
  public byte[] GetX509FromPkcs12(byte[] pkcs12,String password)
  {
    // Returns null if the store cannot be loaded, for example because of a wrong password.
    KeyStore keyStore = null;
    byte[] binCertificate;
    try
    {
      InputStream inputStream = new ByteArrayInputStream(pkcs12);
      keyStore = KeyStore.getInstance("pkcs12");
      keyStore.load(inputStream, password.toCharArray());
      binCertificate = null;
    }
    catch(Exception ee)
    { return null; }
    try
    {
      // Every key entry is visited and each one overwrites binCertificate, so with several key
      // entries the first chain certificate of the last one is returned. Entries holding only
      // certificates are skipped, and a store with no key entry gives null.
      Enumeration eAliases = keyStore.aliases();
      while(eAliases.hasMoreElements())
      {
        String strAlias = (String) eAliases.nextElement();
        if(keyStore.isKeyEntry(strAlias))
        {
          keyStore.getKey(strAlias, password.toCharArray());
          Certificate certificates[] = keyStore.getCertificateChain(strAlias);
          binCertificate = certificates[0].getEncoded();
        }
      }
    }
    catch(Exception ee)
    { return null; }
    return binCertificate;
  }

  /**
   * Returns the inner private key structure from a PKCS#12. The key's encoding is unwrapped, its
   * first two elements are skipped, and the third element's contents are decoded. As in
   * GetX509FromPkcs12, the last key entry wins and any failure returns null.
   */
  public byte[] GetPrivateKeyFromPkcs12(byte[] pkcs12,String password)
  {
    KeyStore keyStore = null;
    byte[] binary;
    try
    {
      InputStream inputStream = new ByteArrayInputStream(pkcs12);
      keyStore = KeyStore.getInstance("pkcs12");
      keyStore.load(inputStream, password.toCharArray());
      binary = null;
    }
    catch(Exception ee)
    {return null; }
    try
    {
      Enumeration eAliases = keyStore.aliases();
      while(eAliases.hasMoreElements())
      {
        String strAlias = (String) eAliases.nextElement();
        if(keyStore.isKeyEntry(strAlias))
        {
          Key key = keyStore.getKey(strAlias, password.toCharArray());
          binary = key.getEncoded();
          TDer der = new TDer();
          binary = der.DecodeItem(binary);
          // Splitting the contents separates the first element; splitting block2 again skips the
          // second, which leaves the third element at the front of block2 for DecodeItem.
          TDer.TVar var = der.Separate2Block(binary);
          var = der.Separate2Block(var.block2);
          binary = der.DecodeItem(var.block2);
        }
      }
    }
    catch(Exception ee)
    { return null; }
    return binary;
  }

  /**
   * Applies the same three-step unwrap to the bytes PKCS8Key decrypts with the password. A failure
   * before decryption returns null, while a failure during unwrapping returns decrypted as last
   * assigned.
   */
  public byte[] GetPrivateKeyFromPkcs8(byte[] pkcs8,String password)
  {
    byte[] decrypted=null;
    try
    {
      PKCS8Key pkcs8Instance = new PKCS8Key(pkcs8, password.toCharArray());
      decrypted=pkcs8Instance.getDecryptedBytes();
      TDer der = new TDer();
      decrypted = der.DecodeItem(decrypted);
      TDer.TVar var = der.Separate2Block(decrypted);
      var = der.Separate2Block(var.block2);
      decrypted = der.DecodeItem(var.block2);
    }
    catch(Exception ee)
    {;}
    return decrypted;
  }

  /**
   * Regresa la lista de certificados dentro del almacen que se le indica.
   * @param store El indice del almacen a consultar (MY o CA).
   * @return La lista de certificados encontrados.
  */
public String[] GetCertificates(int store)
  {
    // Lists the aliases of the Windows store chosen by index. It returns null, not an empty array,
    // when the store type is unavailable, the load fails or the index is not 0 or 1.
    String[] nodes=null;
    try
    {
      KeyStore keyStore = KeyStore.getInstance(Stores[store]);
      keyStore.load(null,null);
      ArrayList arrayList = new ArrayList();
      Enumeration eAliases = keyStore.aliases();
      while(eAliases.hasMoreElements())
      {
        String strAlias = (String) eAliases.nextElement();
        arrayList.add(strAlias);
      }
      nodes = new String[arrayList.size()];
      for(int n=0; n<nodes.length; n++)
        nodes[n]=(String)arrayList.get(n);
    }
    catch(Exception ee)
    {;}
    return nodes;
  }

  /**
   * Carga la clave privada del almacen, para firmado. La clave se queda
   * almacenada dentro del modulo para firmar los siguientes lotes.
   * @param cn Cadena con el nombre del firmante.
   * @return <b>true</b> Si todo sale bien. <b>false</b> Si hay algun error.
  */
public boolean SignBufferInit(String cn)
  {
    try
    {
      // The fields are replaced before the key is looked up. If getKey later throws, KeyStore
      // already holds the new store while PrivateKey keeps its earlier value.
      KeyStore = KeyStore.getInstance(Stores[MY]);
      KeyStore.load(null,null);
    }
    catch(Exception ee)
    { return false; }
    try
    {
      // The alias is looked up with a null password; a missing alias gives null and therefore
      // false.
      PrivateKey=(PrivateKey)KeyStore.getKey(cn,null);
    }
    catch(Exception ee)
    { return false; }
    if(PrivateKey==null)
      return false;
    return true;
  }
  
/**
 * Signs with the key and store left by SignBufferInit, using that store's provider so the
 * store-held key can be used. Without a successful SignBufferInit the null fields raise an
 * exception, which is caught, and null is returned; an index above 2 also returns null.
 */
public byte[] SignBuffer(byte[] data,int kindDigest)
  {
    if(GoOut()) return null;
    byte[] dataSigned=null;
    try
    {
      Provider provider = KeyStore.getProvider();
      Signature signature = Signature.getInstance(SignDigests[kindDigest],provider);
      signature.initSign(PrivateKey);
      signature.update(data, 0, data.length);
      dataSigned = signature.sign();
    }
    catch( Exception ee ) {;}
    return dataSigned;
  }
  
  /**
   * Same as SignBuffer(byte[],int), but the file is fed in 9000-byte chunks.
   */
  public byte[] SignFile(String fileName,int kindDigest)
  {
    if(GoOut()) return null;
    byte[] dataSigned=null;
    try
    {
      Provider provider = KeyStore.getProvider();
      Signature signature = Signature.getInstance(SignDigests[kindDigest],provider);
      signature.initSign(PrivateKey);
      byte[] data=new byte[9000];
      FileInputStream fileInput=new FileInputStream(fileName);
      int size;
      // The loop repeats only while a read fills the whole buffer; a shorter read or -1 ends it
      // after that chunk is added. A 20000-byte file read as 9000, 9000 and 2000 stops after the
      // third read.
      do{
      size=fileInput.read(data, 0, data.length);
      if(size>0)
        signature.update(data, 0, size);
      }while(size>=data.length);
      fileInput.close();
      dataSigned = signature.sign();
    }
    catch(Exception ee)
    {;}
    return dataSigned;
  }
  
  /**
   * Returns the encoded certificate stored under cn in the personal store. When the load fails or
   * the alias has no certificate, getCertificate gives null, getEncoded throws, an error dialog is
   * shown, and null is returned. The dialog blocks the caller until it is closed, and in a
   * headless environment the dialog call itself throws.
   */
  public byte[] GetStoreCertificate(String cn)
  {
      KeyStore keyStore = null;
      byte[] binaryCertificate;
      try
      {
        keyStore = KeyStore.getInstance(Stores[MY]);
        keyStore.load(null,null);
        binaryCertificate=null;
      }
      catch(Exception ee)
      {
          JOptionPane.showMessageDialog(null, ee.toString(),"Test", JOptionPane.ERROR_MESSAGE);
          return null;
      }
      try
      {
        Certificate certificate = keyStore.getCertificate(cn);
        binaryCertificate = certificate.getEncoded();
      }
      catch(Exception ee)
      {
          JOptionPane.showMessageDialog(null, ee.toString(),"Test", JOptionPane.ERROR_MESSAGE);
      }
      return binaryCertificate;
      
  }

/**
   * Firma el buffer de la firma cn del almacen my.
   * @param cn Cadena con el nombre del firmante.
   * @param data Datos a firmar.
   * @return El buffer con la firma si esta todo bien o null si hay algun problema.
  */
public byte[] SignBuffer(String cn,byte[] data,int kindDigest)
  {
    // Loads the personal store on every call instead of using the fields, so it does not need
    // SignBufferInit. It writes a progress line to standard output at each step and returns null
    // on any failure.
    if(GoOut()) return null;
    KeyStore keyStore = null;
    PrivateKey privateKey;
    try
    {
      keyStore = KeyStore.getInstance(Stores[MY]);
      System.out.println("Ya paso getInstance");
      keyStore.load(null,null);
      System.out.println("ya se cargo el almacen");
      privateKey = null;
    }
    catch(Exception ee)
    {
        System.out.println("Exception: "+ee.toString());
        return null;
    }
    try
    {
        System.out.println("antes de obtener el firmante");
      privateKey=(PrivateKey)keyStore.getKey(cn,null);
      System.out.println("ya se cargo el firmante");
    }
    catch(Exception ee)
    {
        System.out.println("Exception 2: "+ee.toString());
        return null;
    }
    if(privateKey==null)
      return null;
    byte[] dataSigned=null;
    try
    {
        System.out.println("Antes de sacar proveedor");
      Provider provider = keyStore.getProvider();
      System.out.println("Ya tengo proveedores");

      // The store's own provider is passed so the signature engine can work with the key that
      // store holds.
      Signature signature = Signature.getInstance(SignDigests[kindDigest],provider);

      System.out.println("ya paso Signature.getInstance");
      signature.initSign(privateKey);
      System.out.println("Ya se inicializo");
      signature.update(data);
      System.out.println("Ya se actualizo");
      dataSigned = signature.sign();
      System.out.println("ya se firmo y saco la firma");
    }
    catch(Exception ee)
    { System.out.println("Exception 3: "+ee.toString()); }
    return dataSigned;
  }

/**
 * Verifies against the certificate stored under cn in the store at index CA. It returns 0 on a
 * match, -5 on a mismatch, -1 if the store object cannot be created, and -4 for other failures
 * such as a missing alias or a bad index. A load failure after getInstance leaves keyStore
 * non-null, so it shows up later as -4, not -1.
 */
public int VerifyBuffer(String cn,byte[] data,byte[] dataSigned,int kindDigest)
  {
    if(GoOut()) return -9;
    KeyStore keyStore = null;
    try
    {
      keyStore = KeyStore.getInstance(Stores[CA]);
      keyStore.load(null,null);
    }
    catch(Exception ee)
    { ; }
    if(keyStore==null)
      return -1;

    try
    {
      Certificate certificate = keyStore.getCertificate(cn);
      Signature signer = Signature.getInstance(SignDigests[kindDigest]);
      signer.initVerify(certificate.getPublicKey());
      signer.update(data);
      boolean state = signer.verify(dataSigned);
      return state ? 0 : -5;
    }
    catch(Exception ee)
    { return -4; }
  }
  
  /**
   * Signs data with the last key entry of the PKCS#12 using the default provider. A load failure,
   * wrong password, no key entry or signing error returns null.
   */
  public byte[] SignBuffer(byte[] pkcs12,String password,byte[] data,int kindDigest)
  {
    if(GoOut()) return null;
    KeyStore keyStore = null;
    PrivateKey privateKey;
    try
    {
      InputStream inputStream = new ByteArrayInputStream(pkcs12);
      keyStore = KeyStore.getInstance("pkcs12");
      keyStore.load(inputStream, password.toCharArray());
      privateKey = null;
    }
    catch(Exception ee)
    {return null; }
    try
    {
      Enumeration eAliases = keyStore.aliases();
      while(eAliases.hasMoreElements())
      {
        String strAlias = (String) eAliases.nextElement();
        if(keyStore.isKeyEntry(strAlias))
        {
          keyStore.getKey(strAlias, password.toCharArray());
          privateKey = (PrivateKey)keyStore.getKey(strAlias, password.toCharArray());
        }
      }
    }
    catch(Exception ee)
    { return null; }
    if(privateKey==null)
      return null;
    byte[] dataSigned=null;
    try
    {
      Signature signer = Signature.getInstance(SignDigests[kindDigest]);
      signer.initSign(privateKey);
      signer.update(data);
      dataSigned = signer.sign();
    }
    catch(Exception ee)
    { ; }
    return dataSigned;
  }

  public int VerifyBuffer(byte[] certificate,byte[] data,byte[] dataSigned,int kindDigest)
  {
    if(GoOut()) return -9;
    // These checks come first, so null data gives -1 and a null signature gives -2 before the
    // certificate is parsed. After that, -3 means the certificate cannot be parsed, -4 a bad index
    // or a verify exception, -5 a mismatch and 0 a match.
    if(data==null)       return -1;
    if(dataSigned==null) return -2;
    X509Certificate rsa=null;
    try
    {
      InputStream inputStream = new ByteArrayInputStream(certificate);
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      rsa = (X509Certificate) certificateFactory.generateCertificate(inputStream);
    }
    catch(Exception ee)
    { ; }
    if(rsa==null)
      return -3;
    try
    {
      Signature signer = Signature.getInstance(SignDigests[kindDigest]);
      // initVerify with a certificate can refuse a certificate whose critical key usage does not
      // allow signatures; that InvalidKeyException is reported as -4.
      signer.initVerify(rsa);
      signer.update(data);
      boolean state = signer.verify(dataSigned);
      return state ? 0 : -5;
    }
    catch(Exception ee)
    { return -4; }
  }

  /**
   * File version of the PKCS#12 signer, with the same last-key-entry rule and the same read loop
   * as SignFile(String,int).
   */
  public byte[] SignFile(byte[] pkcs12,String password,String fileName,int kindDigest)
  {
    if(GoOut()) return null;
    KeyStore keyStore = null;
    PrivateKey privateKey;
    try
    {
      InputStream inputStream = new ByteArrayInputStream(pkcs12);
      keyStore = KeyStore.getInstance("pkcs12");
      keyStore.load(inputStream, password.toCharArray());
      privateKey = null;
    }
    catch(Exception ee)
    {return null; }
    try
    {
      Enumeration eAliases = keyStore.aliases();
      while(eAliases.hasMoreElements())
      {
        String strAlias = (String) eAliases.nextElement();
        if(keyStore.isKeyEntry(strAlias))
        {
          keyStore.getKey(strAlias, password.toCharArray());
          privateKey = (PrivateKey)keyStore.getKey(strAlias, password.toCharArray());
        }
      }
    }
    catch(Exception ee)
    { return null; }
    if(privateKey==null)
      return null;
    byte[] dataSigned=null;
    try
    {
      Signature signer = Signature.getInstance(SignDigests[kindDigest]);
      signer.initSign(privateKey);
      byte[] data=new byte[9000];
      FileInputStream fileInput=new FileInputStream(fileName);
      int size;
      do{
      size=fileInput.read(data, 0, data.length);
      if(size>0)
        signer.update(data, 0, size);
      }while(size>=data.length);
      fileInput.close();
      dataSigned = signer.sign();
    }
    catch(Exception ee)
    { ; }
    return dataSigned;
  }
  
  /**
   * Uses the same codes as VerifyBuffer(byte[],byte[],byte[],int) except that no data check
   * applies. A missing or unreadable file raises inside the try and gives -4.
   */
  public int VerifyFile(byte[] certificate,String fileName,byte[] dataSigned,int kindDigest)
  {
    if(GoOut()) return -9;
    if(dataSigned==null)       return -2;
    X509Certificate rsa=null;
    try
    {
      InputStream inputStream = new ByteArrayInputStream(certificate);
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      rsa = (X509Certificate) certificateFactory.generateCertificate(inputStream);
    }
    catch(Exception ee)
    { ; }
    if(rsa==null)
      return -3;
    try
    {
      Signature signer = Signature.getInstance(SignDigests[kindDigest]);
      signer.initVerify(rsa);
      byte[] data=new byte[9000];
      FileInputStream fileInput=new FileInputStream(fileName);
      int size;
      do{
      size=fileInput.read(data, 0, data.length);
      if(size>0)
        signer.update(data, 0, size);
      }while(size>=data.length);
      fileInput.close();
      boolean state = signer.verify(dataSigned);
      return state ? 0 : -5;
    }
    catch(Exception ee)
    { return -4; }
  }

/**
 * Signs a digest computed elsewhere by building the DigestInfo structure by hand and encrypting it
 * with the last key entry of the PKCS#12. Unlike the other signers it has no GoOut guard.
 */
public byte[] SignBuffer(byte[] pkcs12,String password,byte[] dataDigest)
  {
    KeyStore keyStore = null;
    PrivateKey privateKey;
    try
    {
      InputStream inputStream = new ByteArrayInputStream(pkcs12);
      keyStore = KeyStore.getInstance("pkcs12");
      keyStore.load(inputStream, password.toCharArray());
      privateKey = null;
    }
    catch(Exception ee)
    {return null; }
    try
    {
      Enumeration eAliases = keyStore.aliases();
      while(eAliases.hasMoreElements())
      {
        String strAlias = (String) eAliases.nextElement();
        if(keyStore.isKeyEntry(strAlias))
        {
          keyStore.getKey(strAlias, password.toCharArray());
          privateKey = (PrivateKey)keyStore.getKey(strAlias, password.toCharArray());
        }
      }
    }
    catch(Exception ee)
    { return null; }
    if(privateKey==null)
      return null;
      // Arma la estructura DigestInfo segun el tamano de la digestion.
      TDer der=new TDer();
      // The digest is wrapped with tag 4, the identifier chosen by its length (16, 20 or 32 bytes)
      // is placed in front, and tag 48 wraps the pair. Any other length gets no identifier, so the
      // sequence holds only the wrapped digest.
      byte[] digestCoded=der.EncodeItem(4,0,dataDigest);
      if(dataDigest.length==16)
        digestCoded=der.UnionBlocks(DigMd5, digestCoded);
      else if(dataDigest.length==20)
        digestCoded=der.UnionBlocks(DigSha1, digestCoded);
      else if(dataDigest.length==32)
        digestCoded=der.UnionBlocks(DigSha2, digestCoded);
      digestCoded=der.EncodeItem(48,0,digestCoded);
      byte[] signed=null;
      try
      {
        // Encrypting with the private key under the "RSA" transformation gives bytes that
        // VerifyBuffer(byte[],byte[]) turns back into this structure with the certificate. Any
        // cipher failure, such as input too long for the key, returns null.
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE,privateKey);
        signed = cipher.doFinal(digestCoded);
      }
      catch(Exception ee)
      {;}
      return signed;
  }

	public StructVerify VerifyBuffer(byte[] certificate, byte[] dataSigned)
	{
	  // Reverses SignBuffer(byte[],String,byte[]) with the certificate's public key.
	  if(dataSigned==null)       return new StructVerify(-4);
	  X509Certificate rsa=null;
	  try
	  {
	    InputStream inputStream = new ByteArrayInputStream(certificate);
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      rsa = (X509Certificate) certificateFactory.generateCertificate(inputStream);
    }
    catch(Exception ee)
    { ; }
    if(rsa==null)
      return new StructVerify(-3);
    byte[] digestCoded=null;
    try
    {
      Cipher cipher = Cipher.getInstance("RSA");
      cipher.init(Cipher.DECRYPT_MODE,rsa);
      digestCoded = cipher.doFinal(dataSigned);
    }
    catch(Exception ee)
    {;}
    if(digestCoded==null)
      return new StructVerify(-5);
    TDer der=new TDer();
    // The decrypted bytes are unwrapped and split: block1 is compared with the identifier arrays,
    // and block2 is unwrapped into the digest. A 20-byte digest signed above returns with block1
    // equal to DigSha1, so KindDigest is Sha1+1, that is 2. State 0 only means the decryption
    // worked; callers must compare Digest with their own hash.
    digestCoded=der.DecodeItem(digestCoded);
    TDer.TVar var=der.Separate2Block(digestCoded);
    StructVerify structVerify=new StructVerify();
    structVerify.State=0;
    structVerify.Digest=der.DecodeItem(var.block2);
    if(der.CompareArray(var.block1,DigMd5))
      structVerify.KindDigest=Md5+1;
    else if(der.CompareArray(var.block1,DigSha1))
      structVerify.KindDigest=Sha1+1;
    else if(der.CompareArray(var.block1,DigSha2))
      structVerify.KindDigest=Sha2+1;
    else
      structVerify.KindDigest=-1;
    return structVerify;
  }

  ////////////////////////////////////////////////////////////////////////////
  //----- Interpretar un requerimiento.
  /**
   * Decodifica el requerimiento, lo recibe codificado en DER y lo regresa con
   * la informacion importante.
   * @param requerimient El requerimiento codificado en En DER.
   * @return La informacion importante del requerimiento.
  */
  public TRequerimientInformation DecodeRequerimient(byte[] requerimient)
  {
    if(GoOut()) return null;
    TDer der=new TDer();
    // An empty outer item returns a default object with Version 0 and no subject.
    requerimient=der.DecodeItem(requerimient);
    if(requerimient.length<=0)
      return new TRequerimientInformation();
    // The request is split into the signed block (unwrapped as compendio) and the remainder, whose
    // first element is the signature algorithm.
    TDer.TVar vector=der.Separate2Block(requerimient);
    byte[] compendio=der.DecodeItem(vector.block1);
    vector=der.Separate2Block(vector.block2);
    byte[] oidSign=vector.block1;
    // Datos del compendio
    TDer.TVar secCompendio=der.Separate2Block(compendio);
    // For a version element {2,1,0}, index 2 gives 0.
    int version=secCompendio.block1[2];
    // Each split moves one element forward, taking subject, key info and then attributes in order;
    // the info block must have at least four elements.
    secCompendio=der.Separate2Block(secCompendio.block2);
    byte[] subject=secCompendio.block1;
    secCompendio=der.Separate2Block(secCompendio.block2);
    byte[] publicKey=secCompendio.block1;
    secCompendio=der.Separate2Block(secCompendio.block2);
    byte[] extensions=secCompendio.block1;
    TRequerimientInformation requerimientInformation=new TRequerimientInformation();
    requerimientInformation.Version=version;
    // The subject element is passed whole, because the binary TSubject constructor unwraps it
    // itself.
    requerimientInformation.Subject=new TSubject(subject);
    requerimientInformation.PublicKey=publicKey;
    return requerimientInformation;
  }

  ////////////////////////////////////////////////////////////////////////////
  //----- Interpretar un certificado.
  /**
   * Decodifica el certificado y regresa todos, lo importante.
   * @param certificate El certificado a decodificar.
   * @return Los campos importantes del certificado.
  */
  public TCertificateInformation DecodeCertificate(byte[] certificate)
  {
    if(GoOut()) return null;
    X509Certificate rsa=null;
    TCertificateInformation certificateInformation=new TCertificateInformation();
    try
    {
      InputStream inputStream = new ByteArrayInputStream(certificate);
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      rsa = (X509Certificate) certificateFactory.generateCertificate(inputStream);
      certificateInformation.Certificate=rsa.getEncoded();
    }
    catch(Exception ee)
    { ; }
    // Returns null when the bytes do not parse as an X.509 certificate.
    if(rsa==null)
      return null;
    certificateInformation.Serie=rsa.getSerialNumber().toByteArray();
    certificateInformation.HexSerie=GetSubjectSerie(certificateInformation.Serie);
    certificateInformation.SubjectBin=rsa.getSubjectX500Principal().getEncoded();
    certificateInformation.IssuerBin=rsa.getIssuerX500Principal().getEncoded();
    certificateInformation.PublicKey=rsa.getPublicKey().getEncoded();
    // Issuer is parsed from the binary name and Subject from the DN string. Only the string path
    // fills Telephone and NoEmploy and applies GetSubjectName's platform character handling.
    certificateInformation.Issuer=new TSubject(certificateInformation.IssuerBin);
    certificateInformation.Subject=new TSubject(rsa.getSubjectDN().getName());
    certificateInformation.Begin=rsa.getNotBefore();
    certificateInformation.StrBegin=GetSubjectDate(rsa.getNotBefore());
    certificateInformation.End=rsa.getNotAfter();
    certificateInformation.StrEnd=GetSubjectDate(rsa.getNotAfter());
    TDer der=new TDer();
    // The key info encoding is unwrapped, its algorithm element is skipped, and the next element
    // is unwrapped, which replaces the full encoding stored a few lines earlier with the key
    // contents.
    certificateInformation.PublicKey=der.DecodeItem(certificateInformation.PublicKey);
    TDer.TVar vector=der.Separate2Block(certificateInformation.PublicKey);
    certificateInformation.PublicKey=der.DecodeItem(vector.block2);
    // HashCertificate is the SHA-1 hash of the certificate's own encoding, and Digest is its
    // Base64 text from TUtil.
    certificateInformation.HashCertificate=GetBufferDigest(certificateInformation.Certificate,Sha1);
    certificateInformation.Digest=new TUtil().Bin2Base64(certificateInformation.HashCertificate);
    return certificateInformation;
  }

  /**
   * Checks that userCertificate was issued and signed by authorityCertificate and is currently
   * valid. It returns 0 on success, -1 or -2 when either certificate cannot be parsed, -3 for an
   * issuer name mismatch, -4 for a failed signature check, -5 when outside the validity dates, and
   * -6 for any other exception.
   */
  public int CertificateValidity(byte[] userCertificate,byte[] authorityCertificate)
  {
    if(GoOut()) return -9;
    X509Certificate userRsa=null;
    try
    {
      InputStream inputStream = new ByteArrayInputStream(userCertificate);
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      userRsa = (X509Certificate) certificateFactory.generateCertificate(inputStream);
    }
    catch(Exception ee)
    { ; }
    if(userRsa==null)
      return -1;
    X509Certificate authorityRsa=null;
    try
    {
      InputStream inputStream = new ByteArrayInputStream(authorityCertificate);
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      authorityRsa = (X509Certificate) certificateFactory.generateCertificate(inputStream);
    }
    catch(Exception ee)
    { ; }
    if(authorityRsa==null)
      return -2;
    try
    {
      String strSubject=authorityRsa.getSubjectDN().getName();
      PublicKey publicKey=authorityRsa.getPublicKey();
      String strIssuer=userRsa.getIssuerDN().getName();
      // The names are compared as DN strings ignoring case, so the same name written with a
      // different attribute order or spacing fails with -3 before the signature is checked.
      if(!strSubject.equalsIgnoreCase(strIssuer))
        return -3;
      boolean checkCertificate=true;
      try { userRsa.verify(publicKey); }
      catch(Exception ee)
      { checkCertificate=false; }
      if(!checkCertificate)
        return -4;
      try
      {
        // checkValidity uses the current time, so a certificate that has expired or is not yet
        // valid returns -5.
        userRsa.checkValidity();
        return 0;
      }
      catch(Exception ee)
      { }
      return -5;
    }
    catch(Exception ee)
    { return -6; }
  }

  /**
   * Returns null instead of throwing when parsing fails.
   */
  public X509Certificate DecodeDerCertificate(byte[] certificate)
  {
    X509Certificate rsa=null;
    try
    {
      InputStream inputStream = new ByteArrayInputStream(certificate);
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      rsa = (X509Certificate) certificateFactory.generateCertificate(inputStream);
    }
    catch(Exception ee)
    { ; }
    return rsa;
  }

  /**
   * Decrypts with the last key entry of the PKCS#12 under the "RSA" transformation; any load, key
   * or cipher failure returns null.
   */
  public byte[] PrivateDecript(byte[] pkcs12,String password,byte[] encript)
  {
    KeyStore keyStore = null;
    PrivateKey privateKey;
    try
    {
      InputStream inputStream = new ByteArrayInputStream(pkcs12);
      keyStore = KeyStore.getInstance("pkcs12");
      keyStore.load(inputStream, password.toCharArray());
      privateKey = null;
    }
    catch(Exception ee)
    {return null;}
    try
    {
      Enumeration eAliases = keyStore.aliases();
      while(eAliases.hasMoreElements())
      {
        String strAlias = (String) eAliases.nextElement();
        if(keyStore.isKeyEntry(strAlias))
        {
          keyStore.getKey(strAlias, password.toCharArray());
          privateKey = (PrivateKey)keyStore.getKey(strAlias, password.toCharArray());
        }
      }
    }
    catch(Exception ee)
    { return null; }
    if(privateKey==null)
      return null;
    byte[] data=null;
    try
    {
      Cipher cipher = Cipher.getInstance("RSA");
      cipher.init(Cipher.DECRYPT_MODE,privateKey);
      data=cipher.doFinal(encript);
    }
    catch (Exception ee)
    { ; }
    return data;
  }

  /**
   * kindDigest indexes Digests (0 to 4). An index out of range or an unknown algorithm is caught,
   * and null is returned.
   */
  public byte[] GetBufferDigest(byte[] buffer,int kindDigest)
  {
    byte[] digest=null;
    try
    {
      MessageDigest messageDigest = MessageDigest.getInstance(Digests[kindDigest]);
      digest = messageDigest.digest(buffer);
    }
    catch( Exception ee ) {;}
    return digest;
  }
  
  /**
   * Hashes only the first sizeBuffer bytes. The copy runs outside the try, so a sizeBuffer larger
   * than buffer throws IndexOutOfBoundsException and a negative one throws
   * NegativeArraySizeException to the caller instead of returning null.
   */
  public byte[] GetBufferDigest(byte[] buffer,int sizeBuffer,int kindDigest)
  {
    byte[] temp=new byte[sizeBuffer];
    System.arraycopy(buffer, 0, temp, 0, sizeBuffer);
    byte[] digest=null;
    try
    {
      MessageDigest messageDigest = MessageDigest.getInstance(Digests[kindDigest]);
      messageDigest.update(temp,0,sizeBuffer);
      digest = messageDigest.digest();
    }
    catch( Exception ee ) {;}
    return digest;
  }

/**
 * Streams the file through the same 9000-byte loop as SignFile; a missing file or a bad index
 * returns null.
 */
public byte[] GetFileDigest(String fileName,int kindDigest)
  {
    byte[] digest=null;
    try
    {
      byte[] buffer=new byte[9000];
      MessageDigest messageDigest = MessageDigest.getInstance(Digests[kindDigest]);
      FileInputStream fileInput=new FileInputStream(fileName);
      int size;
      do{
      size=fileInput.read(buffer, 0, buffer.length);
      if(size>0)
        messageDigest.update(buffer, 0, size);
      }while(size>=buffer.length);
      fileInput.close();
      digest = messageDigest.digest();
    }
    catch( Exception ee )
    { ; }
    return digest;
  }

  /**
   * Extracts the value that follows the first occurrence of key plus "=" in a DN string, or ""
   * when the key is absent.
   */
  private String GetSubjectName(String oid, String strSubject)
  {
    int pos = strSubject.indexOf(oid + "=", 0);
    if(pos < 0)
      return "";
    String strValue = strSubject.substring(pos + (oid.length() + 1));
    // A quoted value runs to the next quote; if there is no closing quote, the rest of the string
    // is kept with its opening quote. An unquoted value runs to the first comma, or to the end if
    // there is none.
    if(strValue.charAt(0) == '"')
    {
      pos = strValue.indexOf("\"", 1);
      if(pos >= 0)
        strValue = strValue.substring(1, pos);
    }
    else
    {
      pos = strValue.indexOf(",");
      if(pos >= 0)
        strValue = strValue.substring(0, pos);
    }
    // When os.name starts with W, two specific characters are replaced wherever they occur.
    // Elsewhere the value is encoded as UTF-8 and decoded with the platform default charset, which
    // leaves it unchanged only when that default is UTF-8.
    String systemName=System.getProperty("os.name").toUpperCase();
    if(systemName.charAt(0)=='W')
    {
      for(int n = 0; n < strValue.length(); n++)
      {
        int val = strValue.charAt(n);
        if(val == 209)
          strValue = strValue.replace(strValue.charAt(n), '¥');
        if(val == 241)
          strValue = strValue.replace(strValue.charAt(n), '¤');
      }
    }
    else
    {
        try
        {
            byte[] nx=strValue.getBytes("utf-8");
            strValue=new String(nx);
        }
        catch( Exception ee )
        {;}
    }
    return strValue;
  }

  /**
   * Uses the deprecated Date getters, so the result is in the local time zone; the year is offset
   * by 1900 and the zero-based month by 1.
   */
  private String GetSubjectDate(Date date)
  {
    return String.format("%d-%02d-%02d %02d:%02d:%02d",(date.getYear()+1900),(date.getMonth()+1),date.getDate(),date.getHours(),date.getMinutes(),date.getSeconds());
  }

  /**
   * Writes each byte as two lowercase hex digits separated by dots: {0x01, 0xAB} gives "01.ab",
   * and serial 128, stored as {0x00, 0x80}, gives "00.80".
   */
  private String GetSubjectSerie(byte[] serie)
  {
    String strSerie = "";
    for(int n=0;n<serie.length;n++)
    {
        String cadena = Integer.toHexString(serie[n]&0xFF);
        strSerie += ((cadena.length()==1)?"0":"") + cadena + ((n<serie.length-1)?".":"");
    }
    return strSerie;
  }

  /**
   * Always returns false, so every method guarded by it goes on. If it returned true, those
   * methods would return null or -9 at their guard line.
   */
  private boolean GoOut()
  {

    return false;

  }

}
