/**
 * Sets the default XML namespace that JAXB uses for this package's types.
 */
@XmlSchema(namespace = "http://WS/")
package EvnoTra;

import javax.xml.bind.annotation.XmlSchema;
