package EvnoTra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WSFirmaPkcs7Archivo complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WSFirmaPkcs7Archivo", propOrder = {
    "entidad",
    "operacion",
    "usuario",
    "clave",
    "objeto",
    "rutaArchivo",
    "rutaDestino"
})
public class WSFirmaPkcs7Archivo {

    // This class has the same elements and order as WSFirmaPdfArchivo but is bound as a separate
    // XML type. Field access means JAXB uses these fields, not the accessors.
    protected String entidad;
    protected String operacion;
    protected String usuario;
    protected String clave;
    protected String objeto;
    // propOrder puts rutaArchivo and rutaDestino last, after objeto. Renaming either field without
    // updating propOrder makes JAXB reject the class.
    protected String rutaArchivo;
    protected String rutaDestino;

    /**
     * Obtiene el valor de la propiedad entidad.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntidad() {
        // This is null when the element is missing. A null value is omitted on output rather than
        // sent as an empty element.
        return entidad;
    }

    /**
     * Define el valor de la propiedad entidad.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntidad(String value) {
        // No validation is done here, so any string is stored, including an empty string or null.
        this.entidad = value;
    }

    /**
     * Obtiene el valor de la propiedad operacion.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperacion() {
        return operacion;
    }

    /**
     * Define el valor de la propiedad operacion.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperacion(String value) {
        this.operacion = value;
    }

    /**
     * Obtiene el valor de la propiedad usuario.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsuario() {
        return usuario;
    }

    /**
     * Define el valor de la propiedad usuario.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsuario(String value) {
        this.usuario = value;
    }

    /**
     * Obtiene el valor de la propiedad clave.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClave() {
        return clave;
    }

    /**
     * Define el valor de la propiedad clave.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClave(String value) {
        this.clave = value;
    }

    /**
     * Obtiene el valor de la propiedad objeto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjeto() {
        return objeto;
    }

    /**
     * Define el valor de la propiedad objeto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjeto(String value) {
        this.objeto = value;
    }

    /**
     * Obtiene el valor de la propiedad rutaArchivo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRutaArchivo() {
        return rutaArchivo;
    }

    /**
     * Define el valor de la propiedad rutaArchivo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRutaArchivo(String value) {
        this.rutaArchivo = value;
    }

    /**
     * Obtiene el valor de la propiedad rutaDestino.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRutaDestino() {
        return rutaDestino;
    }

    /**
     * Define el valor de la propiedad rutaDestino.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRutaDestino(String value) {
        this.rutaDestino = value;
    }

}
