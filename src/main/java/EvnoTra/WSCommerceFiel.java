/*
 * Declares the remote signing and certificate operations as a JAX-WS service endpoint interface. A
 * proxy from WSCommerceFielService.getWSCommerceFielPort implements it and turns each call into a
 * SOAP request. Each of the nine operations takes entidad, operacion, usuario and clave first,
 * then its own arguments, and returns a List<String>. Every call is wrapped in a request bean
 * named EvnoTra.<operation> and answered by EvnoTra.<operation>Response, which JAXB marshals
 * following their propOrder. The order on the wire is the declared parameter order, not the order
 * of the @param lists in the javadoc.
 */
package EvnoTra;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "WSCommerceFiel", targetNamespace = "http://WS/")
@XmlSeeAlso({
    // Puts ObjectFactory into the JAXB context built for this interface, so the classes it refers
    // to are known when messages are marshalled and unmarshalled.
    ObjectFactory.class
})
public interface WSCommerceFiel {


    /**
     *
     * @param entidad
     * @param operacion
     * @param objeto
     * @param usuario
     * @param clave
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "WSObtieneCertificado")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "WSObtieneCertificado", targetNamespace = "http://WS/", className = "EvnoTra.WSObtieneCertificado")
    @ResponseWrapper(localName = "WSObtieneCertificadoResponse", targetNamespace = "http://WS/", className = "EvnoTra.WSObtieneCertificadoResponse")
    public List<String> wsObtieneCertificado(
        @WebParam(name = "entidad", targetNamespace = "")
        String entidad,
        @WebParam(name = "operacion", targetNamespace = "")
        String operacion,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario,
        @WebParam(name = "clave", targetNamespace = "")
        String clave,
        @WebParam(name = "objeto", targetNamespace = "")
        String objeto);

    /**
     *
     * @param rutaArchivo
     * @param rutaDestino
     * @param operacion
     * @param clave
     * @param usuario
     * @param objeto
     * @param entidad
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "WSFirmaPkcs7Archivo")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "WSFirmaPkcs7Archivo", targetNamespace = "http://WS/", className = "EvnoTra.WSFirmaPkcs7Archivo")
    @ResponseWrapper(localName = "WSFirmaPkcs7ArchivoResponse", targetNamespace = "http://WS/", className = "EvnoTra.WSFirmaPkcs7ArchivoResponse")
    public List<String> wsFirmaPkcs7Archivo(
        @WebParam(name = "entidad", targetNamespace = "")
        String entidad,
        @WebParam(name = "operacion", targetNamespace = "")
        String operacion,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario,
        @WebParam(name = "clave", targetNamespace = "")
        String clave,
        @WebParam(name = "objeto", targetNamespace = "")
        String objeto,
        @WebParam(name = "rutaArchivo", targetNamespace = "")
        String rutaArchivo,
        @WebParam(name = "rutaDestino", targetNamespace = "")
        String rutaDestino);

    /**
     *
     * @param clave
     * @param operacion
     * @param usuario
     * @param entidad
     * @param digestion
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "WSSolicitaSello")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "WSSolicitaSello", targetNamespace = "http://WS/", className = "EvnoTra.WSSolicitaSello")
    @ResponseWrapper(localName = "WSSolicitaSelloResponse", targetNamespace = "http://WS/", className = "EvnoTra.WSSolicitaSelloResponse")
    public List<String> wsSolicitaSello(
        @WebParam(name = "entidad", targetNamespace = "")
        String entidad,
        @WebParam(name = "operacion", targetNamespace = "")
        String operacion,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario,
        @WebParam(name = "clave", targetNamespace = "")
        String clave,
        @WebParam(name = "digestion", targetNamespace = "")
        String digestion);

    /**
     *
     * @param certificado
     * @param cadena
     * @param firma
     * @param operacion
     * @param clave
     * @param ts
     * @param entidad
     * @param usuario
     * @param code
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "WSValidaFirmaCadena")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "WSValidaFirmaCadena", targetNamespace = "http://WS/", className = "EvnoTra.WSValidaFirmaCadena")
    @ResponseWrapper(localName = "WSValidaFirmaCadenaResponse", targetNamespace = "http://WS/", className = "EvnoTra.WSValidaFirmaCadenaResponse")
    public List<String> wsValidaFirmaCadena(
        @WebParam(name = "entidad", targetNamespace = "")
        String entidad,
        @WebParam(name = "operacion", targetNamespace = "")
        String operacion,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario,
        @WebParam(name = "clave", targetNamespace = "")
        String clave,
        @WebParam(name = "certificado", targetNamespace = "")
        String certificado,
        @WebParam(name = "firma", targetNamespace = "")
        String firma,
        @WebParam(name = "cadena", targetNamespace = "")
        String cadena,
        @WebParam(name = "code", targetNamespace = "")
        int code,
        @WebParam(name = "ts", targetNamespace = "")
        int ts);

    /**
     *
     * @param certificado
     * @param operacion
     * @param usuario
     * @param clave
     * @param entidad
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "WSConsultaOcsp")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "WSConsultaOcsp", targetNamespace = "http://WS/", className = "EvnoTra.WSConsultaOcsp")
    @ResponseWrapper(localName = "WSConsultaOcspResponse", targetNamespace = "http://WS/", className = "EvnoTra.WSConsultaOcspResponse")
    public List<String> wsConsultaOcsp(
        @WebParam(name = "entidad", targetNamespace = "")
        String entidad,
        @WebParam(name = "operacion", targetNamespace = "")
        String operacion,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario,
        @WebParam(name = "clave", targetNamespace = "")
        String clave,
        @WebParam(name = "certificado", targetNamespace = "")
        String certificado);

    /**
     *
     * @param certificado
     * @param rutaArchivo
     * @param firma
     * @param operacion
     * @param clave
     * @param ts
     * @param usuario
     * @param entidad
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "WSValidaFirmaArchivo")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "WSValidaFirmaArchivo", targetNamespace = "http://WS/", className = "EvnoTra.WSValidaFirmaArchivo")
    @ResponseWrapper(localName = "WSValidaFirmaArchivoResponse", targetNamespace = "http://WS/", className = "EvnoTra.WSValidaFirmaArchivoResponse")
    public List<String> wsValidaFirmaArchivo(
        @WebParam(name = "entidad", targetNamespace = "")
        String entidad,
        @WebParam(name = "operacion", targetNamespace = "")
        String operacion,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario,
        @WebParam(name = "clave", targetNamespace = "")
        String clave,
        @WebParam(name = "certificado", targetNamespace = "")
        String certificado,
        @WebParam(name = "firma", targetNamespace = "")
        String firma,
        @WebParam(name = "rutaArchivo", targetNamespace = "")
        String rutaArchivo,
        @WebParam(name = "ts", targetNamespace = "")
        int ts);

    /**
     *
     * @param rutaArchivo
     * @param rutaDestino
     * @param operacion
     * @param clave
     * @param usuario
     * @param objeto
     * @param entidad
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "WSFirmaPdfArchivo")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "WSFirmaPdfArchivo", targetNamespace = "http://WS/", className = "EvnoTra.WSFirmaPdfArchivo")
    @ResponseWrapper(localName = "WSFirmaPdfArchivoResponse", targetNamespace = "http://WS/", className = "EvnoTra.WSFirmaPdfArchivoResponse")
    public List<String> wsFirmaPdfArchivo(
        @WebParam(name = "entidad", targetNamespace = "")
        String entidad,
        @WebParam(name = "operacion", targetNamespace = "")
        String operacion,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario,
        @WebParam(name = "clave", targetNamespace = "")
        String clave,
        @WebParam(name = "objeto", targetNamespace = "")
        String objeto,
        @WebParam(name = "rutaArchivo", targetNamespace = "")
        String rutaArchivo,
        @WebParam(name = "rutaDestino", targetNamespace = "")
        String rutaDestino);

    /**
     *
     * @param clave
     * @param operacion
     * @param objeto
     * @param cadena
     * @param tipo
     * @param usuario
     * @param entidad
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "WSFirmaCadena")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "WSFirmaCadena", targetNamespace = "http://WS/", className = "EvnoTra.WSFirmaCadena")
    @ResponseWrapper(localName = "WSFirmaCadenaResponse", targetNamespace = "http://WS/", className = "EvnoTra.WSFirmaCadenaResponse")
    public List<String> wsFirmaCadena(
        @WebParam(name = "entidad", targetNamespace = "")
        String entidad,
        @WebParam(name = "operacion", targetNamespace = "")
        String operacion,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario,
        @WebParam(name = "clave", targetNamespace = "")
        String clave,
        @WebParam(name = "objeto", targetNamespace = "")
        String objeto,
        @WebParam(name = "cadena", targetNamespace = "")
        String cadena,
        @WebParam(name = "tipo", targetNamespace = "")
        int tipo);

    /**
     *
     * @param operacion
     * @param pkcs7
     * @param clave
     * @param ts
     * @param entidad
     * @param usuario
     * @return
     *     returns java.util.List<java.lang.String>
     */
    @WebMethod(operationName = "WSValidaPkcs7Cadena")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "WSValidaPkcs7Cadena", targetNamespace = "http://WS/", className = "EvnoTra.WSValidaPkcs7Cadena")
    @ResponseWrapper(localName = "WSValidaPkcs7CadenaResponse", targetNamespace = "http://WS/", className = "EvnoTra.WSValidaPkcs7CadenaResponse")
    public List<String> wsValidaPkcs7Cadena(
        @WebParam(name = "entidad", targetNamespace = "")
        String entidad,
        @WebParam(name = "operacion", targetNamespace = "")
        String operacion,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario,
        @WebParam(name = "clave", targetNamespace = "")
        String clave,
        @WebParam(name = "pkcs7", targetNamespace = "")
        String pkcs7,
        @WebParam(name = "ts", targetNamespace = "")
        int ts);

}
