/*
 * Client-side JAX-WS service for the WSCommerceFiel port. It binds a fixed WSDL location and
 * service name and hands out typed proxies through getWSCommerceFielPort.
 */
package EvnoTra;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WSCommerceFielService", targetNamespace = "http://WS/", wsdlLocation = "http://203.0.113.10:5580/WSCommerceFiel/WSCommerceFielService?wsdl")
public class WSCommerceFielService
    extends Service
{

    private final static URL WSCOMMERCEFIELSERVICE_WSDL_LOCATION;
    private final static WebServiceException WSCOMMERCEFIELSERVICE_EXCEPTION;
    /**
     * Must match the service name declared in the WSDL at that location.
     */
    private final static QName WSCOMMERCEFIELSERVICE_QNAME = new QName("http://WS/", "WSCommerceFielService");

    static {
        // A malformed URL is kept as an exception instead of being thrown here. The class still
        // loads, and the constructors that take their own URL keep working.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("http://203.0.113.10:5580/WSCommerceFiel/WSCommerceFielService?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        WSCOMMERCEFIELSERVICE_WSDL_LOCATION = url;
        WSCOMMERCEFIELSERVICE_EXCEPTION = e;
    }

    /**
     * Constructors without a URL go through __getWsdlLocation, so they throw the stored exception
     * if the fixed URL failed to parse.
     */
    public WSCommerceFielService() {
        super(__getWsdlLocation(), WSCOMMERCEFIELSERVICE_QNAME);
    }

    public WSCommerceFielService(WebServiceFeature... features) {
        super(__getWsdlLocation(), WSCOMMERCEFIELSERVICE_QNAME, features);
    }

    public WSCommerceFielService(URL wsdlLocation) {
        super(wsdlLocation, WSCOMMERCEFIELSERVICE_QNAME);
    }

    public WSCommerceFielService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, WSCOMMERCEFIELSERVICE_QNAME, features);
    }

    /**
     * Lets the caller replace both the WSDL location and the service QName, for example to point
     * at another server.
     */
    public WSCommerceFielService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WSCommerceFielService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WSCommerceFiel
     */
    @WebEndpoint(name = "WSCommerceFielPort")
    public WSCommerceFiel getWSCommerceFielPort() {
        // The port QName must match the port name in the WSDL, or getPort cannot find it.
        return super.getPort(new QName("http://WS/", "WSCommerceFielPort"), WSCommerceFiel.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WSCommerceFiel
     */
    @WebEndpoint(name = "WSCommerceFielPort")
    public WSCommerceFiel getWSCommerceFielPort(WebServiceFeature... features) {
        // The given features configure only the returned proxy. Features that are not passed keep
        // their default values.
        return super.getPort(new QName("http://WS/", "WSCommerceFielPort"), WSCommerceFiel.class, features);
    }

    private static URL __getWsdlLocation() {
        if (WSCOMMERCEFIELSERVICE_EXCEPTION!= null) {
            throw WSCOMMERCEFIELSERVICE_EXCEPTION;
        }
        return WSCOMMERCEFIELSERVICE_WSDL_LOCATION;
    }

}
