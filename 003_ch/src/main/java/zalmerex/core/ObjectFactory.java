package zalmerex.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import zalmerex.ms.ArrayOfLCMcreateClientContract;
import zalmerex.ms.ArrayOfLCMlinkContractContract;
import zalmerex.ms.LCMcreateClientAddress;
import zalmerex.ms.LCMcreateClientHeader;
import zalmerex.ms.LCMcreateClientReply;
import zalmerex.ms.LCMlinkContractHeader;
import zalmerex.ms.LCMlinkContractReply;
import zalmerex.ms.LCMupdateClientAddress;
import zalmerex.ms.LCMupdateClientHeader;
import zalmerex.ms.LCMupdateClientReply;

/**
 * This registry lets JAXB build the wrapper classes for the urn:zalmerex:core operations.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every QName here uses the namespace declared in package-info, so the elements these factory
     * methods build match the elements the schema binding expects.
     */
    private final static QName _LCMcreateClientResponseLCMcreateClientResult_QNAME = new QName("urn:zalmerex:core",
            "LCMcreateClientResult");
    private final static QName _LCMupdateClientResponseLCMupdateClientResult_QNAME = new QName("urn:zalmerex:core",
            "LCMupdateClientResult");
    private final static QName _LCMcreateClientLcmCreateClientContracts_QNAME = new QName(
            "urn:zalmerex:core", "lcmCreateClientContracts");
    private final static QName _LCMcreateClientLcmCreateClientHeader_QNAME = new QName("urn:zalmerex:core",
            "lcmCreateClientHeader");
    private final static QName _LCMcreateClientLcmCreateClientAddress_QNAME = new QName(
            "urn:zalmerex:core", "lcmCreateClientAddress");
    private final static QName _LCMlinkContractLcmLinkContractContracts_QNAME = new QName("urn:zalmerex:core",
            "lcmLinkContractContracts");
    private final static QName _LCMlinkContractLcmLinkContractHeader_QNAME = new QName("urn:zalmerex:core",
            "lcmLinkContractHeader");
    private final static QName _LCMupdateClientLcmUpdateClientHeader_QNAME = new QName(
            "urn:zalmerex:core", "lcmUpdateClientHeader");
    private final static QName _LCMlinkContractResponseLCMlinkContractResult_QNAME = new QName(
            "urn:zalmerex:core", "LCMlinkContractResult");

    public ObjectFactory() {
    }

    /**
     * Each factory method returns a new, empty instance with its data unset.
     */
    public EndContract createEndContract() {
        return new EndContract();
    }

    public CreateContract createCreateContract() {
        return new CreateContract();
    }

    public EndContractResponse createEndContractResponse() {
        return new EndContractResponse();
    }

    public CreateContractResponse createCreateContractResponse() {
        return new CreateContractResponse();
    }

    /**
     * Create a new LCMupdateClientResponse instance.
     * 
     * @return LCMupdateClientResponse instance
     */
    public LCMupdateClientResponse createLCMupdateClientResponse() {
        // JAXB calls these no-argument factories when it unmarshals the wrapper element of each
        // operation.
        return new LCMupdateClientResponse();
    }

    /**
     * Create a new LCMcreateClientResponse instance.
     * 
     * @return LCMcreateClientResponse instance
     */
    public LCMcreateClientResponse createLCMcreateClientResponse() {
        return new LCMcreateClientResponse();
    }

    /**
     * Create a new LCMlinkContract instance.
     * 
     * @return LCMlinkContract instance
     */
    public LCMlinkContract createLCMlinkContract() {
        return new LCMlinkContract();
    }

    /**
     * Create a new LCMcreateClient instance.
     * 
     * @return LCMcreateClient instance
     */
    public LCMcreateClient createLCMcreateClient() {
        return new LCMcreateClient();
    }

    /**
     * Create a new LCMupdateClient instance.
     * 
     * @return LCMupdateClient instance
     */
    public LCMupdateClient createLCMupdateClient() {
        return new LCMupdateClient();
    }

    /**
     * Create a new LCMlinkContractResponse instance.
     * 
     * @return LCMlinkContractResponse instance
     */
    public LCMlinkContractResponse createLCMlinkContractResponse() {
        return new LCMlinkContractResponse();
    }

    /**
     * Create a new JAXBElement instance.
     * 
     * @param value LCMcreateClientReply value of result
     * @return JAXBElement instance
     */
    @XmlElementDecl(namespace = "urn:zalmerex:core", name = "LCMcreateClientResult", scope = LCMcreateClientResponse.class)
    public JAXBElement<LCMcreateClientReply> createLCMcreateClientResponseLCMcreateClientResult(LCMcreateClientReply value) {
        // The third argument is the scope. It has to match the scope in the annotation above, or
        // JAXB will not pair the element with this declaration.
        return new JAXBElement<LCMcreateClientReply>(_LCMcreateClientResponseLCMcreateClientResult_QNAME, LCMcreateClientReply.class, LCMcreateClientResponse.class, value);
    }

    /**
     * Create a new JAXBElement instance.
     * 
     * @param value LCMupdateClientReply value of result
     * @return JAXBElement instance
     */
    @XmlElementDecl(namespace = "urn:zalmerex:core", name = "LCMupdateClientResult", scope = LCMupdateClientResponse.class)
    public JAXBElement<LCMupdateClientReply> createLCMupdateClientResponseLCMupdateClientResult(LCMupdateClientReply value) {
        return new JAXBElement<LCMupdateClientReply>(_LCMupdateClientResponseLCMupdateClientResult_QNAME, LCMupdateClientReply.class, LCMupdateClientResponse.class, value);
    }

    /**
     * Create a new JAXBElement instance.
     * 
     * @param value ArrayOfLCMcreateClientContract value of lcmCreateClientContracts
     * @return JAXBElement instance
     */
    @XmlElementDecl(namespace = "urn:zalmerex:core", name = "lcmCreateClientContracts", scope = LCMcreateClient.class)
    public JAXBElement<ArrayOfLCMcreateClientContract> createLCMcreateClientLcmCreateClientContracts(ArrayOfLCMcreateClientContract value) {
        // A null value gives an element that marshals as xsi:nil. To leave the element out
        // entirely, the owning field itself must stay null.
        return new JAXBElement<ArrayOfLCMcreateClientContract>(_LCMcreateClientLcmCreateClientContracts_QNAME, ArrayOfLCMcreateClientContract.class, LCMcreateClient.class, value);
    }

    /**
     * Create a new JAXBElement instance.
     * 
     * @param value LCMcreateClientHeader value of lcmCreateClientHeader
     * @return JAXBElement instance
     */
    @XmlElementDecl(namespace = "urn:zalmerex:core", name = "lcmCreateClientHeader", scope = LCMcreateClient.class)
    public JAXBElement<LCMcreateClientHeader> createLCMcreateClientLcmCreateClientHeader(LCMcreateClientHeader value) {
        // Header, contracts and address are separate elements under LCMcreateClient, and each has
        // its own declaration.
        return new JAXBElement<LCMcreateClientHeader>(_LCMcreateClientLcmCreateClientHeader_QNAME, LCMcreateClientHeader.class, LCMcreateClient.class, value);
    }

    /**
     * Create a new JAXBElement instance.
     * 
     * @param value LCMcreateClientAddress value of lcmCreateClientAddress
     * @return JAXBElement instance
     */
    @XmlElementDecl(namespace = "urn:zalmerex:core", name = "lcmCreateClientAddress", scope = LCMcreateClient.class)
    public JAXBElement<LCMcreateClientAddress> createLCMcreateClientLcmCreateClientAddress(LCMcreateClientAddress value) {
        return new JAXBElement<LCMcreateClientAddress>(_LCMcreateClientLcmCreateClientAddress_QNAME, LCMcreateClientAddress.class, LCMcreateClient.class, value);
    }

    /**
     * Create a new JAXBElement instance.
     * 
     * @param value ArrayOfLCMlinkContractContract value of lcmLinkContractContracts
     * @return JAXBElement instance
     */
    @XmlElementDecl(namespace = "urn:zalmerex:core", name = "lcmLinkContractContracts", scope = LCMlinkContract.class)
    public JAXBElement<ArrayOfLCMlinkContractContract> createLCMlinkContractLcmLinkContractContracts(ArrayOfLCMlinkContractContract value) {
        // The link operation carries only contracts and a header and has no address element.
        return new JAXBElement<ArrayOfLCMlinkContractContract>(_LCMlinkContractLcmLinkContractContracts_QNAME, ArrayOfLCMlinkContractContract.class, LCMlinkContract.class, value);
    }

    /**
     * Create a new JAXBElement instance.
     * 
     * @param value LCMlinkContractHeader value of lcmLinkContractHeader
     * @return JAXBElement instance
     */
    @XmlElementDecl(namespace = "urn:zalmerex:core", name = "lcmLinkContractHeader", scope = LCMlinkContract.class)
    public JAXBElement<LCMlinkContractHeader> createLCMlinkContractLcmLinkContractHeader(LCMlinkContractHeader value) {
        return new JAXBElement<LCMlinkContractHeader>(_LCMlinkContractLcmLinkContractHeader_QNAME, LCMlinkContractHeader.class, LCMlinkContract.class, value);
    }

    /**
     * Create a new JAXBElement instance.
     * 
     * @param value LCMupdateClientHeader value of lcmUpdateClientHeader
     * @return JAXBElement instance
     */
    @XmlElementDecl(namespace = "urn:zalmerex:core", name = "lcmUpdateClientHeader", scope = LCMupdateClient.class)
    public JAXBElement<LCMupdateClientHeader> createLCMupdateClientLcmUpdateClientHeader(LCMupdateClientHeader value) {
        // The update operation uses its own header type, LCMupdateClientHeader, but reuses the
        // address element name from the create operation.
        return new JAXBElement<LCMupdateClientHeader>(_LCMupdateClientLcmUpdateClientHeader_QNAME, LCMupdateClientHeader.class, LCMupdateClient.class, value);
    }

    /**
     * Create a new JAXBElement instance.
     * 
     * @param value LCMupdateClientAddress value of lcmCreateClientAddress
     * @return JAXBElement instance
     */
    @XmlElementDecl(namespace = "urn:zalmerex:core", name = "lcmCreateClientAddress", scope = LCMupdateClient.class)
    public JAXBElement<LCMupdateClientAddress> createLCMupdateClientLcmCreateClientAddress(LCMupdateClientAddress value) {
        // This reuses the create-address QName because the local name and namespace are identical.
        // Only the declared type and the scope differ.
        return new JAXBElement<LCMupdateClientAddress>(_LCMcreateClientLcmCreateClientAddress_QNAME, LCMupdateClientAddress.class, LCMupdateClient.class, value);
    }

    /**
     * Create a new JAXBElement instance.
     * 
     * @param value LCMlinkContractReply value of result
     * @return JAXBElement instance
     */
    @XmlElementDecl(namespace = "urn:zalmerex:core", name = "LCMlinkContractResult", scope = LCMlinkContractResponse.class)
    public JAXBElement<LCMlinkContractReply> createLCMlinkContractResponseLCMlinkContractResult(LCMlinkContractReply value) {
        // The result element of the link response is named LCMlinkContractResult and holds an
        // LCMlinkContractReply.
        return new JAXBElement<LCMlinkContractReply>(_LCMlinkContractResponseLCMlinkContractResult_QNAME, LCMlinkContractReply.class, LCMlinkContractResponse.class, value);
    }

}
