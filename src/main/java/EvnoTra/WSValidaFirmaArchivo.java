package EvnoTra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WSValidaFirmaArchivo complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WSValidaFirmaArchivo", propOrder = {
    "entidad",
    "operacion",
    "usuario",
    "clave",
    "certificado",
    "firma",
    "rutaArchivo",
    "ts"
})
public class WSValidaFirmaArchivo {

    // Element order follows propOrder: the four shared strings first, then certificado, firma,
    // rutaArchivo and finally ts.
    protected String entidad;
    protected String operacion;
    protected String usuario;
    protected String clave;
    protected String certificado;
    protected String firma;
    protected String rutaArchivo;
    // ts is a primitive int, so it defaults to 0 and is always marshalled. An absent element
    // unmarshals as 0, which cannot be told apart from an explicit 0.
    protected int ts;

    /**
     * Obtiene el valor de la propiedad entidad.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntidad() {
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
     * Obtiene el valor de la propiedad certificado.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCertificado() {
        // This is null if the element was absent. Null strings are omitted on output.
        return certificado;
    }

    /**
     * Define el valor de la propiedad certificado.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCertificado(String value) {
        // The value is stored as given, with no parsing or validation of its content.
        this.certificado = value;
    }

    /**
     * Obtiene el valor de la propiedad firma.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirma() {
        return firma;
    }

    /**
     * Define el valor de la propiedad firma.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirma(String value) {
        this.firma = value;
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
     * Obtiene el valor de la propiedad ts.
     * 
     */
    public int getTs() {
        // This is never null and returns 0 when the value was not set.
        return ts;
    }

    /**
     * Define el valor de la propiedad ts.
     * 
     */
    public void setTs(int value) {
        // Any int is accepted, including negatives, since there is no range check.
        this.ts = value;
    }

}
