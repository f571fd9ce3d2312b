/*
 * Turns an AbaConnect SOAP fault into a checked exception, so each DocumentPort operation can
 * report a server fault with its structured AbaConnectFaultType detail as well as a message.
 */
package ch.abacus.abaconnect.debi.document;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.AbaConnectFaultType;

import javax.xml.ws.WebFault;

@WebFault(name = "AbaConnectFault", targetNamespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes")
@SuppressWarnings("serial")
public class AbaConnectFault extends Exception {

    /**
     * Holds the fault detail from the SOAP fault; JAX-WS reads it through getFaultInfo, so that
     * getter name has to stay.
     */
    private AbaConnectFaultType faultInfo;

    public AbaConnectFault(String message, AbaConnectFaultType abaConnectFault) {
        super(message);
        this.faultInfo = abaConnectFault;
    }

    public AbaConnectFault(String message, AbaConnectFaultType abaConnectFault, Throwable cause) {
        super(message, cause);
        this.faultInfo = abaConnectFault;
    }

    public AbaConnectFaultType getFaultInfo() {
        return this.faultInfo;
    }
}
