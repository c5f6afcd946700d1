package EvnoTra;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB response wrapper for the WSFirmaCadena operation: the list of strings the service answers, as
 * repeated elements named return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WSFirmaCadenaResponse", propOrder = {
    "_return"
})
public class WSFirmaCadenaResponse {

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
