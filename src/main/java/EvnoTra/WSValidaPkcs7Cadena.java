package EvnoTra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WSValidaPkcs7Cadena complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WSValidaPkcs7Cadena", propOrder = {
    "entidad",
    "operacion",
    "usuario",
    "clave",
    "pkcs7",
    "ts"
})
public class WSValidaPkcs7Cadena {

    // Elements follow propOrder: the four shared strings, then pkcs7, then ts last.
    protected String entidad;
    protected String operacion;
    protected String usuario;
    protected String clave;
    protected String pkcs7;
    // As a primitive int, ts defaults to 0 and is always marshalled, so a missing ts element
    // cannot be distinguished from 0.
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
     * Obtiene el valor de la propiedad pkcs7.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPkcs7() {
        // This is null when the element was absent. A null value is omitted on output.
        return pkcs7;
    }

    /**
     * Define el valor de la propiedad pkcs7.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPkcs7(String value) {
        // No parsing or validation of the pkcs7 content is done here.
        this.pkcs7 = value;
    }

    /**
     * Obtiene el valor de la propiedad ts.
     * 
     */
    public int getTs() {
        // This is never null and is 0 when unset.
        return ts;
    }

    /**
     * Define el valor de la propiedad ts.
     * 
     */
    public void setTs(int value) {
        this.ts = value;
    }

}
