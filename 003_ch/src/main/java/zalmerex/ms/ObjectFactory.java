/*
 * Registers with JAXB how to build each urn:zalmerex:ms type and element. The no-argument methods
 * return fresh, empty beans. The one-argument methods wrap a value in a JAXBElement that carries
 * the element's QName, declared type and scope. A null scope marks a global element, while a scope
 * class limits the declaration to children of that type, which lets one QName serve several
 * parents. The service interface's @XmlSeeAlso list pulls this registry into the client's binding
 * context.
 */
package zalmerex.ms;

import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfint;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _StatusIdType_QNAME = new QName("urn:zalmerex:ms", "StatusIdType");
    private static final QName _EndingType_QNAME = new QName("urn:zalmerex:ms", "EndingType");
    private final static QName _AddressStateType_QNAME = new QName("urn:zalmerex:ms", "AddressStateType");
    private final static QName _LCMlinkContractContract_QNAME = new QName("urn:zalmerex:ms", "LCMlinkContractContract");
    private final static QName _CustomerCategoryCodeType_QNAME = new QName("urn:zalmerex:ms", "CustomerCategoryCodeType");
    private final static QName _LCMcreateClientReply_QNAME = new QName("urn:zalmerex:ms", "LCMcreateClientReply");
    private final static QName _LCMupdateClientHeader_QNAME = new QName("urn:zalmerex:ms", "LCMupdateClientHeader");
    private final static QName _LCMcreateClientHeader_QNAME = new QName("urn:zalmerex:ms", "LCMcreateClientHeader");
    private final static QName _ArrayOfLCMcreateClientContract_QNAME = new QName("urn:zalmerex:ms", "ArrayOfLCMcreateClientContract");
    private final static QName _SambaAddressTypeIdType_QNAME = new QName("urn:zalmerex:ms", "SambaAddressTypeIdType");
    private final static QName _LCMlinkContractReply_QNAME = new QName("urn:zalmerex:ms", "LCMlinkContractReply");
    private final static QName _LCMcreateClientAddress_QNAME = new QName("urn:zalmerex:ms", "LCMcreateClientAddress");
    private final static QName _LCMlinkContractHeader_QNAME = new QName("urn:zalmerex:ms", "LCMlinkContractHeader");
    private final static QName _LCMupdateClientAddress_QNAME = new QName("urn:zalmerex:ms", "LCMupdateClientAddress");
    private final static QName _LCMupdateClientReply_QNAME = new QName("urn:zalmerex:ms", "LCMupdateClientReply");
    private final static QName _ArrayOfLCMlinkContractContract_QNAME = new QName("urn:zalmerex:ms", "ArrayOfLCMlinkContractContract");
    private final static QName _LCMcreateClientContract_QNAME = new QName("urn:zalmerex:ms", "LCMcreateClientContract");
    /**
     * Constants from here on name child elements; each is named after one owner type, but several
     * are reused by the other scopes declared further down.
     */
    private final static QName _LCMupdateClientHeaderRelatedSambaCustomerNumbers_QNAME = new QName("urn:zalmerex:ms", "RelatedSambaCustomerNumbers");
    /**
     * Used by the update, link and create header scopes alike.
     */
    private final static QName _LCMupdateClientHeaderLastChangeUserID_QNAME = new QName("urn:zalmerex:ms", "LastChangeUserID");
    /**
     * Used by both the create-client and the link-contract contract scopes.
     */
    private final static QName _LCMcreateClientContractEmailAddress_QNAME = new QName("urn:zalmerex:ms", "EmailAddress");
    /**
     * This constant and the address-field constants through Street serve both
     * LCMcreateClientAddress and LCMupdateClientAddress children.
     */
    private final static QName _LCMcreateClientAddressZIPCode_QNAME = new QName("urn:zalmerex:ms", "ZIPCode");
    private final static QName _LCMcreateClientAddressLcmPOBoxCityName_QNAME = new QName("urn:zalmerex:ms", "LcmPOBoxCityName");
    private final static QName _LCMcreateClientAddressVATCode_QNAME = new QName("urn:zalmerex:ms", "VATCode");
    private final static QName _LCMcreateClientAddressHouseNumber_QNAME = new QName("urn:zalmerex:ms", "HouseNumber");
    private final static QName _LCMcreateClientAddressLcmMobile_QNAME = new QName("urn:zalmerex:ms", "LcmMobile");
    private final static QName _LCMcreateClientAddressLcmCountryCode_QNAME = new QName("urn:zalmerex:ms", "LcmCountryCode");
    private final static QName _LCMcreateClientAddressLcmPhone_QNAME = new QName("urn:zalmerex:ms", "LcmPhone");
    private final static QName _LCMcreateClientAddressLastName_QNAME = new QName("urn:zalmerex:ms", "LastName");
    private final static QName _LCMcreateClientAddressLcmPOBoxZIPCode_QNAME = new QName("urn:zalmerex:ms", "LcmPOBoxZIPCode");
    private final static QName _LCMcreateClientAddressLcmEmail_QNAME = new QName("urn:zalmerex:ms", "LcmEmail");
    private final static QName _LCMcreateClientAddressLcmFax_QNAME = new QName("urn:zalmerex:ms", "LcmFax");
    private final static QName _LCMcreateClientAddressLcmWebsite_QNAME = new QName("urn:zalmerex:ms", "LcmWebsite");
    private final static QName _LCMcreateClientAddressPOBoxNumber_QNAME = new QName("urn:zalmerex:ms", "POBoxNumber");
    private final static QName _LCMcreateClientAddressCityName_QNAME = new QName("urn:zalmerex:ms", "CityName");
    private final static QName _LCMcreateClientAddressLine2_QNAME = new QName("urn:zalmerex:ms", "Line2");
    private final static QName _LCMcreateClientAddressStreet_QNAME = new QName("urn:zalmerex:ms", "Street");
    /**
     * Used by the link, create and update reply scopes.
     */
    private final static QName _LCMlinkContractReplyMessage_QNAME = new QName("urn:zalmerex:ms", "Message");

    /**
     * Holds no state, so any instance builds the same objects.
     */
    public ObjectFactory() {
    }

    /**
     * Each no-argument creator returns a new empty bean with every property unset, for the caller
     * or JAXB to fill afterwards; the same method name is overloaded below with a one-argument
     * form that wraps an existing bean instead.
     */
    public LCMupdateClientHeader createLCMupdateClientHeader() {
        return new LCMupdateClientHeader();
    }

    public LCMcreateClientContract createLCMcreateClientContract() {
        return new LCMcreateClientContract();
    }

    public ArrayOfLCMlinkContractContract createArrayOfLCMlinkContractContract() {
        return new ArrayOfLCMlinkContractContract();
    }

    /**
     * Creates a bare link contract bean; to send it as a top-level element, pass it to the
     * one-argument overload of the same name.
     */
    public LCMlinkContractContract createLCMlinkContractContract() {
        return new LCMlinkContractContract();
    }

    public LCMcreateClientAddress createLCMcreateClientAddress() {
        return new LCMcreateClientAddress();
    }

    public LCMlinkContractHeader createLCMlinkContractHeader() {
        return new LCMlinkContractHeader();
    }

    public LCMcreateClientHeader createLCMcreateClientHeader() {
        return new LCMcreateClientHeader();
    }

    /**
     * Creates an empty link reply bean; its Message child is built by the scoped creator declared
     * further down.
     */
    public LCMlinkContractReply createLCMlinkContractReply() {
        return new LCMlinkContractReply();
    }

    public LCMupdateClientAddress createLCMupdateClientAddress() {
        return new LCMupdateClientAddress();
    }

    public LCMcreateClientReply createLCMcreateClientReply() {
        return new LCMcreateClientReply();
    }

    /**
     * Creates an empty array container; the matching global element wrapper is
     * createArrayOfLCMcreateClientContract(value) below.
     */
    public ArrayOfLCMcreateClientContract createArrayOfLCMcreateClientContract() {
        return new ArrayOfLCMcreateClientContract();
    }

    public LCMupdateClientReply createLCMupdateClientReply() {
        return new LCMupdateClientReply();
    }

    /**
     * Global declarations start here: the null scope passed to JAXBElement marks an element that
     * may appear as a document root or wherever the schema refers to it by name.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "AddressStateType")
    public JAXBElement<AddressStateType> createAddressStateType(AddressStateType value) {
        // For example createAddressStateType(v) yields an element
        // {urn:zalmerex:ms}AddressStateType with declared type AddressStateType; if v is null, the
        // resulting JAXBElement reports isNil() as true.
        return new JAXBElement<AddressStateType>(_AddressStateType_QNAME, AddressStateType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LCMlinkContractContract")
    public JAXBElement<LCMlinkContractContract> createLCMlinkContractContract(LCMlinkContractContract value) {
        // Wraps a contract bean as a top-level element, whereas the no-argument method of the same
        // name only creates the bean.
        return new JAXBElement<LCMlinkContractContract>(_LCMlinkContractContract_QNAME, LCMlinkContractContract.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "CustomerCategoryCodeType")
    public JAXBElement<CustomerCategoryCodeType> createCustomerCategoryCodeType(CustomerCategoryCodeType value) {
        return new JAXBElement<CustomerCategoryCodeType>(_CustomerCategoryCodeType_QNAME, CustomerCategoryCodeType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LCMcreateClientReply")
    public JAXBElement<LCMcreateClientReply> createLCMcreateClientReply(LCMcreateClientReply value) {
        return new JAXBElement<LCMcreateClientReply>(_LCMcreateClientReply_QNAME, LCMcreateClientReply.class, null, value);
    }


    /**
     * Overload of the no-argument createLCMupdateClientHeader: that one returns a new bean, this
     * one wraps a given bean under the global LCMupdateClientHeader name.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LCMupdateClientHeader")
    public JAXBElement<LCMupdateClientHeader> createLCMupdateClientHeader(LCMupdateClientHeader value) {
        return new JAXBElement<LCMupdateClientHeader>(_LCMupdateClientHeader_QNAME, LCMupdateClientHeader.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LCMcreateClientHeader")
    public JAXBElement<LCMcreateClientHeader> createLCMcreateClientHeader(LCMcreateClientHeader value) {
        return new JAXBElement<LCMcreateClientHeader>(_LCMcreateClientHeader_QNAME, LCMcreateClientHeader.class, null, value);
    }

    /**
     * The array container is itself a global element, so it can be marshalled on its own as
     * {urn:zalmerex:ms}ArrayOfLCMcreateClientContract.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "ArrayOfLCMcreateClientContract")
    public JAXBElement<ArrayOfLCMcreateClientContract> createArrayOfLCMcreateClientContract(ArrayOfLCMcreateClientContract value) {
        // The declared type fixes how JAXB writes the value; an instance of a subclass would be
        // written with an xsi:type marker.
        return new JAXBElement<ArrayOfLCMcreateClientContract>(_ArrayOfLCMcreateClientContract_QNAME, ArrayOfLCMcreateClientContract.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "SambaAddressTypeIdType")
    public JAXBElement<SambaAddressTypeIdType> createSambaAddressTypeIdType(SambaAddressTypeIdType value) {
        return new JAXBElement<SambaAddressTypeIdType>(_SambaAddressTypeIdType_QNAME, SambaAddressTypeIdType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LCMlinkContractReply")
    public JAXBElement<LCMlinkContractReply> createLCMlinkContractReply(LCMlinkContractReply value) {
        // Global reply element; the scoped Message declaration further down applies to children of
        // this type.
        return new JAXBElement<LCMlinkContractReply>(_LCMlinkContractReply_QNAME, LCMlinkContractReply.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LCMcreateClientAddress")
    public JAXBElement<LCMcreateClientAddress> createLCMcreateClientAddress(LCMcreateClientAddress value) {
        // Paired with the no-argument createLCMcreateClientAddress above; the address's String
        // children have their own scoped creators further down.
        return new JAXBElement<LCMcreateClientAddress>(_LCMcreateClientAddress_QNAME, LCMcreateClientAddress.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LCMlinkContractHeader")
    public JAXBElement<LCMlinkContractHeader> createLCMlinkContractHeader(LCMlinkContractHeader value) {
        // The link header has a global element of its own and a scoped LastChangeUserID child
        // declared further down.
        return new JAXBElement<LCMlinkContractHeader>(_LCMlinkContractHeader_QNAME, LCMlinkContractHeader.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LCMupdateClientAddress")
    public JAXBElement<LCMupdateClientAddress> createLCMupdateClientAddress(LCMupdateClientAddress value) {
        // Update-address beans have their own global element name, distinct from the
        // create-address one, even though their child elements share QNames with it.
        return new JAXBElement<LCMupdateClientAddress>(_LCMupdateClientAddress_QNAME, LCMupdateClientAddress.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LCMupdateClientReply")
    public JAXBElement<LCMupdateClientReply> createLCMupdateClientReply(LCMupdateClientReply value) {
        // Global wrapper for the update reply; no other declaration here uses the
        // LCMupdateClientReply name.
        return new JAXBElement<LCMupdateClientReply>(_LCMupdateClientReply_QNAME, LCMupdateClientReply.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "ArrayOfLCMlinkContractContract")
    public JAXBElement<ArrayOfLCMlinkContractContract> createArrayOfLCMlinkContractContract(ArrayOfLCMlinkContractContract value) {
        // Container for link contracts; a single item has the separate global
        // LCMlinkContractContract element declared above.
        return new JAXBElement<ArrayOfLCMlinkContractContract>(_ArrayOfLCMlinkContractContract_QNAME, ArrayOfLCMlinkContractContract.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LCMcreateClientContract")
    public JAXBElement<LCMcreateClientContract> createLCMcreateClientContract(LCMcreateClientContract value) {
        // Wraps one create-client contract; its EmailAddress child is declared separately, with
        // this class as scope.
        return new JAXBElement<LCMcreateClientContract>(_LCMcreateClientContract_QNAME, LCMcreateClientContract.class, null, value);
    }

    /**
     * Scoped declarations start here: JAXB applies each only to a child of the scope class, so a
     * RelatedSambaCustomerNumbers element inside an LCMcreateClientHeader goes to the
     * create-header method further down.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "RelatedSambaCustomerNumbers", scope = LCMupdateClientHeader.class)
    public JAXBElement<ArrayOfint> createLCMupdateClientHeaderRelatedSambaCustomerNumbers(ArrayOfint value) {
        // The scope argument, LCMupdateClientHeader.class, is what separates this element from the
        // create-header one built from the same QName.
        return new JAXBElement<ArrayOfint>(_LCMupdateClientHeaderRelatedSambaCustomerNumbers_QNAME, ArrayOfint.class, LCMupdateClientHeader.class, value);
    }

    /**
     * Wrapping the String in a JAXBElement keeps the element name and scope with the value, and
     * lets a null value stand for a nil element.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LastChangeUserID", scope = LCMupdateClientHeader.class)
    public JAXBElement<String> createLCMupdateClientHeaderLastChangeUserID(String value) {
        // A null value still gives an element, one that JAXBElement reports as nil.
        return new JAXBElement<String>(_LCMupdateClientHeaderLastChangeUserID_QNAME, String.class, LCMupdateClientHeader.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "EmailAddress", scope = LCMcreateClientContract.class)
    public JAXBElement<String> createLCMcreateClientContractEmailAddress(String value) {
        // Both contract scopes reuse this EmailAddress QName, and both pass String.class, so only
        // the scope class passed here tells them apart.
        return new JAXBElement<String>(_LCMcreateClientContractEmailAddress_QNAME, String.class, LCMcreateClientContract.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "EmailAddress", scope = LCMlinkContractContract.class)
    public JAXBElement<String> createLCMlinkContractContractEmailAddress(String value) {
        // For example, createLCMlinkContractContractEmailAddress("x") and the create-contract
        // variant called with the same string give elements with equal names and values that
        // differ only in getScope().
        return new JAXBElement<String>(_LCMcreateClientContractEmailAddress_QNAME, String.class, LCMlinkContractContract.class, value);
    }

    /**
     * From here through Street, each method wraps one String child of LCMcreateClientAddress; the
     * update-address block further down mirrors this set with the same QNames.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "ZIPCode", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressZIPCode(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressZIPCode_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmPOBoxCityName", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressLcmPOBoxCityName(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmPOBoxCityName_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    /**
     * VATCode is carried as a String, so leading zeros or letters in the code pass through
     * unchanged.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "VATCode", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressVATCode(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressVATCode_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "HouseNumber", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressHouseNumber(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressHouseNumber_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmMobile", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressLcmMobile(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmMobile_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    /**
     * Every method in this block passes String.class as the declared type, so values are written
     * as plain text.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmCountryCode", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressLcmCountryCode(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmCountryCode_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmPhone", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressLcmPhone(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmPhone_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LastName", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressLastName(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLastName_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmPOBoxZIPCode", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressLcmPOBoxZIPCode(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmPOBoxZIPCode_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmEmail", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressLcmEmail(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmEmail_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmFax", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressLcmFax(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmFax_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmWebsite", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressLcmWebsite(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmWebsite_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "POBoxNumber", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressPOBoxNumber(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressPOBoxNumber_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "CityName", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressCityName(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressCityName_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "Line2", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressLine2(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLine2_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "Street", scope = LCMcreateClientAddress.class)
    public JAXBElement<String> createLCMcreateClientAddressStreet(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressStreet_QNAME, String.class, LCMcreateClientAddress.class, value);
    }

    /**
     * The link header reuses the update header's LastChangeUserID QName, so the headers write this
     * child under the same name.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LastChangeUserID", scope = LCMlinkContractHeader.class)
    public JAXBElement<String> createLCMlinkContractHeaderLastChangeUserID(String value) {
        return new JAXBElement<String>(_LCMupdateClientHeaderLastChangeUserID_QNAME, String.class, LCMlinkContractHeader.class, value);
    }

    /**
     * Shares its QName with the update-header variant. The ArrayOfint value comes from the
     * Microsoft serialization-arrays namespace, but the wrapping element stays in urn:zalmerex:ms.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "RelatedSambaCustomerNumbers", scope = LCMcreateClientHeader.class)
    public JAXBElement<ArrayOfint> createLCMcreateClientHeaderRelatedSambaCustomerNumbers(ArrayOfint value) {
        return new JAXBElement<ArrayOfint>(_LCMupdateClientHeaderRelatedSambaCustomerNumbers_QNAME, ArrayOfint.class, LCMcreateClientHeader.class, value);
    }

    /**
     * The create header is the third scope that uses the LastChangeUserID QName.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LastChangeUserID", scope = LCMcreateClientHeader.class)
    public JAXBElement<String> createLCMcreateClientHeaderLastChangeUserID(String value) {
        // The scope passed here, LCMcreateClientHeader.class, matches the annotation's scope; the
        // QName alone does not identify which header the element belongs to.
        return new JAXBElement<String>(_LCMupdateClientHeaderLastChangeUserID_QNAME, String.class, LCMcreateClientHeader.class, value);
    }

    /**
     * First of three Message declarations that share one QName; while reading, the enclosing reply
     * type decides which declaration applies.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "Message", scope = LCMlinkContractReply.class)
    public JAXBElement<String> createLCMlinkContractReplyMessage(String value) {
        return new JAXBElement<String>(_LCMlinkContractReplyMessage_QNAME, String.class, LCMlinkContractReply.class, value);
    }

    /**
     * The update-address block reuses each create-address QName:
     * createLCMupdateClientAddressZIPCode("8000") gives {urn:zalmerex:ms}ZIPCode, the same name as
     * the create form, with LCMupdateClientAddress as its scope.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "ZIPCode", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressZIPCode(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressZIPCode_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmPOBoxCityName", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressLcmPOBoxCityName(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmPOBoxCityName_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "VATCode", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressVATCode(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressVATCode_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "HouseNumber", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressHouseNumber(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressHouseNumber_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmMobile", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressLcmMobile(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmMobile_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    /**
     * The country code stays a String, so its format is whatever the caller supplies; no check
     * happens here.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmCountryCode", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressLcmCountryCode(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmCountryCode_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmPhone", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressLcmPhone(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmPhone_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    /**
     * Changing one of the shared constants above renames the child for both address types at once.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LastName", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressLastName(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLastName_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmPOBoxZIPCode", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressLcmPOBoxZIPCode(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmPOBoxZIPCode_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmEmail", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressLcmEmail(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmEmail_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmFax", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressLcmFax(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmFax_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "LcmWebsite", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressLcmWebsite(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLcmWebsite_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "POBoxNumber", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressPOBoxNumber(String value) {
        // POBoxNumber is a String here too, so a box number such as 0042 keeps its zeros.
        return new JAXBElement<String>(_LCMcreateClientAddressPOBoxNumber_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "CityName", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressCityName(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressCityName_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "Line2", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressLine2(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressLine2_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "Street", scope = LCMupdateClientAddress.class)
    public JAXBElement<String> createLCMupdateClientAddressStreet(String value) {
        return new JAXBElement<String>(_LCMcreateClientAddressStreet_QNAME, String.class, LCMupdateClientAddress.class, value);
    }

    /**
     * Message under the create reply, built with the link-reply constant.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "Message", scope = LCMcreateClientReply.class)
    public JAXBElement<String> createLCMcreateClientReplyMessage(String value) {
        return new JAXBElement<String>(_LCMlinkContractReplyMessage_QNAME, String.class, LCMcreateClientReply.class, value);
    }

    /**
     * Message under the update reply; it uses the same constant again, so renaming it affects all
     * three replies.
     */
    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "Message", scope = LCMupdateClientReply.class)
    public JAXBElement<String> createLCMupdateClientReplyMessage(String value) {
        return new JAXBElement<String>(_LCMlinkContractReplyMessage_QNAME, String.class, LCMupdateClientReply.class, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "StatusIdType")
    public JAXBElement<StatusIdType> createStatusIdType(StatusIdType value) {
        return new JAXBElement<StatusIdType>(_StatusIdType_QNAME, StatusIdType.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:zalmerex:ms", name = "EndingType")
    public JAXBElement<EndingType> createEndingType(EndingType value) {
        return new JAXBElement<EndingType>(_EndingType_QNAME, EndingType.class, null, value);
    }

}
