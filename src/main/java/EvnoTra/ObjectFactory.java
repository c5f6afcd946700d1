package EvnoTra;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the EvnoTra package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _WSSolicitaSello_QNAME = new QName("http://WS/", "WSSolicitaSello");
    private static final QName _WSValidaPkcs7CadenaResponse_QNAME = new QName("http://WS/", "WSValidaPkcs7CadenaResponse");
    private static final QName _WSFirmaCadena_QNAME = new QName("http://WS/", "WSFirmaCadena");
    private static final QName _WSConsultaOcspResponse_QNAME = new QName("http://WS/", "WSConsultaOcspResponse");
    private static final QName _WSFirmaPdfArchivoResponse_QNAME = new QName("http://WS/", "WSFirmaPdfArchivoResponse");
    private static final QName _WSValidaFirmaCadenaResponse_QNAME = new QName("http://WS/", "WSValidaFirmaCadenaResponse");
    private static final QName _WSValidaFirmaArchivoResponse_QNAME = new QName("http://WS/", "WSValidaFirmaArchivoResponse");
    private static final QName _WSFirmaArchivoResponse_QNAME = new QName("http://WS/", "WSFirmaArchivoResponse");
    private static final QName _WSObtieneCertificado_QNAME = new QName("http://WS/", "WSObtieneCertificado");
    private static final QName _WSConsultaOcsp_QNAME = new QName("http://WS/", "WSConsultaOcsp");
    private static final QName _WSFirmaCadenaResponse_QNAME = new QName("http://WS/", "WSFirmaCadenaResponse");
    private static final QName _WSObtieneCertificadoResponse_QNAME = new QName("http://WS/", "WSObtieneCertificadoResponse");
    private static final QName _WSValidaFirmaCadena_QNAME = new QName("http://WS/", "WSValidaFirmaCadena");
    private static final QName _WSValidaFirmaArchivo_QNAME = new QName("http://WS/", "WSValidaFirmaArchivo");
    private static final QName _WSFirmaPkcs7Archivo_QNAME = new QName("http://WS/", "WSFirmaPkcs7Archivo");
    private static final QName _WSSolicitaSelloResponse_QNAME = new QName("http://WS/", "WSSolicitaSelloResponse");
    private static final QName _WSFirmaArchivo_QNAME = new QName("http://WS/", "WSFirmaArchivo");
    private static final QName _WSFirmaPkcs7ArchivoResponse_QNAME = new QName("http://WS/", "WSFirmaPkcs7ArchivoResponse");
    private static final QName _WSValidaPkcs7Cadena_QNAME = new QName("http://WS/", "WSValidaPkcs7Cadena");
    /**
     * Twenty constants, one per element. Adding an element takes a constant here, a no-arg factory
     * and an annotated wrapper method.
     */
    private static final QName _WSFirmaPdfArchivo_QNAME = new QName("http://WS/", "WSFirmaPdfArchivo");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: EvnoTra
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link WSObtieneCertificado }
     */
    public WSObtieneCertificado createWSObtieneCertificado() {
        // JAXB calls these no-arg factories while unmarshalling to get an instance to fill. Every
        // call returns a new object, never a shared one.
        return new WSObtieneCertificado();
    }

    /**
     * Create an instance of {@link WSFirmaArchivo }
     */
    public WSFirmaArchivo createWSFirmaArchivo() {
        return new WSFirmaArchivo();
    }

    /**
     * Create an instance of {@link WSFirmaArchivoResponse }
     */
    public WSFirmaArchivoResponse createWSFirmaArchivoResponse() {
        return new WSFirmaArchivoResponse();
    }

    /**
     * Create an instance of {@link WSFirmaCadenaResponse }
     */
    public WSFirmaCadenaResponse createWSFirmaCadenaResponse() {
        return new WSFirmaCadenaResponse();
    }

    /**
     * Create an instance of {@link WSValidaPkcs7Cadena }
     */
    public WSValidaPkcs7Cadena createWSValidaPkcs7Cadena() {
        return new WSValidaPkcs7Cadena();
    }

    /**
     * Create an instance of {@link WSFirmaPdfArchivoResponse }
     */
    public WSFirmaPdfArchivoResponse createWSFirmaPdfArchivoResponse() {
        return new WSFirmaPdfArchivoResponse();
    }

    /**
     * Create an instance of {@link WSSolicitaSello }
     */
    public WSSolicitaSello createWSSolicitaSello() {
        return new WSSolicitaSello();
    }

    /**
     * Create an instance of {@link WSFirmaPkcs7ArchivoResponse }
     */
    public WSFirmaPkcs7ArchivoResponse createWSFirmaPkcs7ArchivoResponse() {
        return new WSFirmaPkcs7ArchivoResponse();
    }

    /**
     * Create an instance of {@link WSValidaFirmaArchivo }
     */
    public WSValidaFirmaArchivo createWSValidaFirmaArchivo() {
        return new WSValidaFirmaArchivo();
    }

    /**
     * Create an instance of {@link WSValidaPkcs7CadenaResponse }
     */
    public WSValidaPkcs7CadenaResponse createWSValidaPkcs7CadenaResponse() {
        return new WSValidaPkcs7CadenaResponse();
    }

    /**
     * Create an instance of {@link WSValidaFirmaCadena }
     */
    public WSValidaFirmaCadena createWSValidaFirmaCadena() {
        return new WSValidaFirmaCadena();
    }

    /**
     * Create an instance of {@link WSConsultaOcsp }
     */
    public WSConsultaOcsp createWSConsultaOcsp() {
        return new WSConsultaOcsp();
    }

    /**
     * Create an instance of {@link WSFirmaCadena }
     */
    public WSFirmaCadena createWSFirmaCadena() {
        return new WSFirmaCadena();
    }

    /**
     * Create an instance of {@link WSSolicitaSelloResponse }
     */
    public WSSolicitaSelloResponse createWSSolicitaSelloResponse() {
        return new WSSolicitaSelloResponse();
    }

    /**
     * Create an instance of {@link WSValidaFirmaArchivoResponse }
     */
    public WSValidaFirmaArchivoResponse createWSValidaFirmaArchivoResponse() {
        return new WSValidaFirmaArchivoResponse();
    }

    /**
     * Create an instance of {@link WSObtieneCertificadoResponse }
     */
    public WSObtieneCertificadoResponse createWSObtieneCertificadoResponse() {
        return new WSObtieneCertificadoResponse();
    }

    /**
     * Create an instance of {@link WSFirmaPdfArchivo }
     */
    public WSFirmaPdfArchivo createWSFirmaPdfArchivo() {
        return new WSFirmaPdfArchivo();
    }

    /**
     * Create an instance of {@link WSFirmaPkcs7Archivo }
     */
    public WSFirmaPkcs7Archivo createWSFirmaPkcs7Archivo() {
        return new WSFirmaPkcs7Archivo();
    }

    /**
     * Create an instance of {@link WSValidaFirmaCadenaResponse }
     */
    public WSValidaFirmaCadenaResponse createWSValidaFirmaCadenaResponse() {
        return new WSValidaFirmaCadenaResponse();
    }

    /**
     * Create an instance of {@link WSConsultaOcspResponse }
     */
    public WSConsultaOcspResponse createWSConsultaOcspResponse() {
        return new WSConsultaOcspResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSSolicitaSello }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSSolicitaSello")
    public JAXBElement<WSSolicitaSello> createWSSolicitaSello(WSSolicitaSello value) {
        // This overloads the no-arg createWSSolicitaSello: that one builds the bean, and this one
        // names it as an element. JAXB finds it through @XmlElementDecl, not by its method name. A
        // null scope makes JAXBElement treat the element as global.
        return new JAXBElement<WSSolicitaSello>(_WSSolicitaSello_QNAME, WSSolicitaSello.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSValidaPkcs7CadenaResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSValidaPkcs7CadenaResponse")
    public JAXBElement<WSValidaPkcs7CadenaResponse> createWSValidaPkcs7CadenaResponse(WSValidaPkcs7CadenaResponse value) {
        // The QName constant, the class literal and the annotation must all name
        // WSValidaPkcs7CadenaResponse. A mismatch maps the XML to the wrong type.
        return new JAXBElement<WSValidaPkcs7CadenaResponse>(_WSValidaPkcs7CadenaResponse_QNAME, WSValidaPkcs7CadenaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSFirmaCadena }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSFirmaCadena")
    public JAXBElement<WSFirmaCadena> createWSFirmaCadena(WSFirmaCadena value) {
        // value goes in as given; nothing here checks it for null.
        return new JAXBElement<WSFirmaCadena>(_WSFirmaCadena_QNAME, WSFirmaCadena.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSConsultaOcspResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSConsultaOcspResponse")
    public JAXBElement<WSConsultaOcspResponse> createWSConsultaOcspResponse(WSConsultaOcspResponse value) {
        // Wrapping supplies WSConsultaOcspResponse as the element name when the bean is marshalled
        // as a document root.
        return new JAXBElement<WSConsultaOcspResponse>(_WSConsultaOcspResponse_QNAME, WSConsultaOcspResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSFirmaPdfArchivoResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSFirmaPdfArchivoResponse")
    public JAXBElement<WSFirmaPdfArchivoResponse> createWSFirmaPdfArchivoResponse(WSFirmaPdfArchivoResponse value) {
        return new JAXBElement<WSFirmaPdfArchivoResponse>(_WSFirmaPdfArchivoResponse_QNAME, WSFirmaPdfArchivoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSValidaFirmaCadenaResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSValidaFirmaCadenaResponse")
    public JAXBElement<WSValidaFirmaCadenaResponse> createWSValidaFirmaCadenaResponse(WSValidaFirmaCadenaResponse value) {
        return new JAXBElement<WSValidaFirmaCadenaResponse>(_WSValidaFirmaCadenaResponse_QNAME, WSValidaFirmaCadenaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSValidaFirmaArchivoResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSValidaFirmaArchivoResponse")
    public JAXBElement<WSValidaFirmaArchivoResponse> createWSValidaFirmaArchivoResponse(WSValidaFirmaArchivoResponse value) {
        return new JAXBElement<WSValidaFirmaArchivoResponse>(_WSValidaFirmaArchivoResponse_QNAME, WSValidaFirmaArchivoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSFirmaArchivoResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSFirmaArchivoResponse")
    public JAXBElement<WSFirmaArchivoResponse> createWSFirmaArchivoResponse(WSFirmaArchivoResponse value) {
        return new JAXBElement<WSFirmaArchivoResponse>(_WSFirmaArchivoResponse_QNAME, WSFirmaArchivoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSObtieneCertificado }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSObtieneCertificado")
    public JAXBElement<WSObtieneCertificado> createWSObtieneCertificado(WSObtieneCertificado value) {
        return new JAXBElement<WSObtieneCertificado>(_WSObtieneCertificado_QNAME, WSObtieneCertificado.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSConsultaOcsp }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSConsultaOcsp")
    public JAXBElement<WSConsultaOcsp> createWSConsultaOcsp(WSConsultaOcsp value) {
        // Each call builds a new JAXBElement, so changing its value or nil flag later affects only
        // that wrapper.
        return new JAXBElement<WSConsultaOcsp>(_WSConsultaOcsp_QNAME, WSConsultaOcsp.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSFirmaCadenaResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSFirmaCadenaResponse")
    public JAXBElement<WSFirmaCadenaResponse> createWSFirmaCadenaResponse(WSFirmaCadenaResponse value) {
        return new JAXBElement<WSFirmaCadenaResponse>(_WSFirmaCadenaResponse_QNAME, WSFirmaCadenaResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSObtieneCertificadoResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSObtieneCertificadoResponse")
    public JAXBElement<WSObtieneCertificadoResponse> createWSObtieneCertificadoResponse(WSObtieneCertificadoResponse value) {
        return new JAXBElement<WSObtieneCertificadoResponse>(_WSObtieneCertificadoResponse_QNAME, WSObtieneCertificadoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSValidaFirmaCadena }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSValidaFirmaCadena")
    public JAXBElement<WSValidaFirmaCadena> createWSValidaFirmaCadena(WSValidaFirmaCadena value) {
        return new JAXBElement<WSValidaFirmaCadena>(_WSValidaFirmaCadena_QNAME, WSValidaFirmaCadena.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSValidaFirmaArchivo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSValidaFirmaArchivo")
    public JAXBElement<WSValidaFirmaArchivo> createWSValidaFirmaArchivo(WSValidaFirmaArchivo value) {
        return new JAXBElement<WSValidaFirmaArchivo>(_WSValidaFirmaArchivo_QNAME, WSValidaFirmaArchivo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSFirmaPkcs7Archivo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSFirmaPkcs7Archivo")
    public JAXBElement<WSFirmaPkcs7Archivo> createWSFirmaPkcs7Archivo(WSFirmaPkcs7Archivo value) {
        return new JAXBElement<WSFirmaPkcs7Archivo>(_WSFirmaPkcs7Archivo_QNAME, WSFirmaPkcs7Archivo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSSolicitaSelloResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSSolicitaSelloResponse")
    public JAXBElement<WSSolicitaSelloResponse> createWSSolicitaSelloResponse(WSSolicitaSelloResponse value) {
        return new JAXBElement<WSSolicitaSelloResponse>(_WSSolicitaSelloResponse_QNAME, WSSolicitaSelloResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSFirmaArchivo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSFirmaArchivo")
    public JAXBElement<WSFirmaArchivo> createWSFirmaArchivo(WSFirmaArchivo value) {
        return new JAXBElement<WSFirmaArchivo>(_WSFirmaArchivo_QNAME, WSFirmaArchivo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSFirmaPkcs7ArchivoResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSFirmaPkcs7ArchivoResponse")
    public JAXBElement<WSFirmaPkcs7ArchivoResponse> createWSFirmaPkcs7ArchivoResponse(WSFirmaPkcs7ArchivoResponse value) {
        return new JAXBElement<WSFirmaPkcs7ArchivoResponse>(_WSFirmaPkcs7ArchivoResponse_QNAME, WSFirmaPkcs7ArchivoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSValidaPkcs7Cadena }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSValidaPkcs7Cadena")
    public JAXBElement<WSValidaPkcs7Cadena> createWSValidaPkcs7Cadena(WSValidaPkcs7Cadena value) {
        return new JAXBElement<WSValidaPkcs7Cadena>(_WSValidaPkcs7Cadena_QNAME, WSValidaPkcs7Cadena.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WSFirmaPdfArchivo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://WS/", name = "WSFirmaPdfArchivo")
    public JAXBElement<WSFirmaPdfArchivo> createWSFirmaPdfArchivo(WSFirmaPdfArchivo value) {
        // The order of these methods carries no meaning for JAXB, which reads the annotations
        // instead.
        return new JAXBElement<WSFirmaPdfArchivo>(_WSFirmaPdfArchivo_QNAME, WSFirmaPdfArchivo.class, null, value);
    }

}
