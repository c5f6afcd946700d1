package EvnoTra;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB response wrapper for the WSObtieneCertificado operation: the list of strings the service answers, as
 * repeated elements named return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WSObtieneCertificadoResponse", propOrder = {
    "_return"
})
public class WSObtieneCertificadoResponse {

    @XmlElement(name = "return")
    protected List<String> _return;

    /**
     * Gets the value of the return property, never null.
     */
    public List<String> getReturn() {
        if (_return == null) {
            _return = new ArrayList<String>();
        }
        return this._return;
    }

}
