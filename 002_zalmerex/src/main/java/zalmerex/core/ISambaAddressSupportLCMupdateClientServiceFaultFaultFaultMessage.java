/*
 * Exception raised to callers of lcMupdateClient when the service returns a SOAP fault. WebFault
 * maps the ServiceFault element in the Ltv namespace to this class. The parsed detail is returned
 * unchanged by getFaultInfo.
 */
package zalmerex.core;

import javax.xml.ws.WebFault;

@WebFault(name = "ServiceFault", targetNamespace = "http://Ltv.Services.MisaTix/2006/11")
public class ISambaAddressSupportLCMupdateClientServiceFaultFaultFaultMessage extends Exception {
    
    /**
     * Holds the fault detail exactly as given to the constructor, and may be null.
     */
    private misatix.services.ltv._2006._11.ServiceFault faultInfo;

    public ISambaAddressSupportLCMupdateClientServiceFaultFaultFaultMessage(String message, misatix.services.ltv._2006._11.ServiceFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ISambaAddressSupportLCMupdateClientServiceFaultFaultFaultMessage(String message, misatix.services.ltv._2006._11.ServiceFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public misatix.services.ltv._2006._11.ServiceFault getFaultInfo() {
        return this.faultInfo;
    }
}
