package EvnoTra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WSSolicitaSello complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WSSolicitaSello", propOrder = {
    "entidad",
    "operacion",
    "usuario",
    "clave",
    "digestion"
})
public class WSSolicitaSello {

    // The first four elements are shared with the other request types. digestion takes the place
    // of objeto as the fifth and last element.
    protected String entidad;
    protected String operacion;
    protected String usuario;
    protected String clave;
    // digestion is carried as a plain string. This class does no encoding or conversion of its
    // content.
    protected String digestion;

    /**
     * Obtiene el valor de la propiedad entidad.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntidad() {
        // This is null when the element was absent on input.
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
        // No check is made here. Setting null omits the element when marshalling.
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
     * Obtiene el valor de la propiedad digestion.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDigestion() {
        return digestion;
    }

    /**
     * Define el valor de la propiedad digestion.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDigestion(String value) {
        // The value is stored as given, without trimming or validation.
        this.digestion = value;
    }

}
