package EvnoTra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WSFirmaPdfArchivo complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WSFirmaPdfArchivo", propOrder = {
    "entidad",
    "operacion",
    "usuario",
    "clave",
    "objeto",
    "rutaArchivo",
    "rutaDestino"
})
public class WSFirmaPdfArchivo {

    // Fields are bound directly because of field access, so JAXB reads and writes them without
    // calling the accessors. Each field name must match its entry in propOrder, or JAXB refuses to
    // bind the class.
    protected String entidad;
    protected String operacion;
    protected String usuario;
    protected String clave;
    protected String objeto;
    // Elements are written in propOrder sequence, so rutaArchivo always comes after objeto and
    // before rutaDestino. Moving field declarations around does not change the XML.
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
        // Returns null when the element was absent from the unmarshalled XML. A null value is left
        // out when marshalling.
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
        // Setters store the value as given, with no check or trimming. Passing null removes the
        // element from the output.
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
