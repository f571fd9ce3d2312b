package ch.abacus.abaconnect._2007_10.core.abaconnecttypes;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ch.abacus.abaconnect._2007_10.core.abaconnecttypes package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _IsSessionAliveResponse_QNAME = new QName("http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", "IsSessionAliveResponse");
    private final static QName _IsSessionAlive_QNAME = new QName("http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", "IsSessionAlive");
    /**
     * PingRequest and PingResponse share PingType; which element is written depends only on the
     * factory method called.
     */
    private final static QName _PingRequest_QNAME = new QName("http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", "PingRequest");
    /**
     * Login and Logout both carry LoginType, so only the QName tells the two requests apart.
     */
    private final static QName _Login_QNAME = new QName("http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", "Login");
    /**
     * LogoutResponse and LoginResponse share LoginLogoutResponseType and are told apart only by
     * the element name.
     */
    private final static QName _LogoutResponse_QNAME = new QName("http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", "LogoutResponse");
    private final static QName _Logout_QNAME = new QName("http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", "Logout");
    private final static QName _AbaConnectFault_QNAME = new QName("http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", "AbaConnectFault");
    private final static QName _CheckInteroperabilityResponse_QNAME = new QName("http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", "CheckInteroperabilityResponse");
    private final static QName _CheckInteroperability_QNAME = new QName("http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", "CheckInteroperability");
    private final static QName _PingResponse_QNAME = new QName("http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", "PingResponse");
    private final static QName _LoginResponse_QNAME = new QName("http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", "LoginResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.abacus.abaconnect._2007_10.core.abaconnecttypes
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link IsSessionAliveType }
     * 
     */
    public IsSessionAliveType createIsSessionAliveType() {
        // These plain factory methods just return a new, empty instance; the registry needs one
        // for each type so that JAXB can create it during unmarshalling.
        return new IsSessionAliveType();
    }

    /**
     * Create an instance of {@link CheckInteroperabilityResponseType }
     * 
     */
    public CheckInteroperabilityResponseType createCheckInteroperabilityResponseType() {
        return new CheckInteroperabilityResponseType();
    }

    /**
     * Create an instance of {@link ObjectDataType }
     * 
     */
    public ObjectDataType createObjectDataType() {
        return new ObjectDataType();
    }

    /**
     * Create an instance of {@link MessagesType }
     * 
     */
    public MessagesType createMessagesType() {
        return new MessagesType();
    }

    /**
     * Create an instance of {@link BooleanDataType }
     * 
     */
    public BooleanDataType createBooleanDataType() {
        return new BooleanDataType();
    }

    /**
     * Create an instance of {@link RequestParameterType }
     * 
     */
    public RequestParameterType createRequestParameterType() {
        return new RequestParameterType();
    }

    /**
     * Create an instance of {@link CheckInteroperabilityType }
     * 
     */
    public CheckInteroperabilityType createCheckInteroperabilityType() {
        return new CheckInteroperabilityType();
    }

    /**
     * Create an instance of {@link RequestFinishedType }
     * 
     */
    public RequestFinishedType createRequestFinishedType() {
        return new RequestFinishedType();
    }

    /**
     * Create an instance of {@link DateTimeDataType }
     * 
     */
    public DateTimeDataType createDateTimeDataType() {
        return new DateTimeDataType();
    }

    /**
     * Create an instance of {@link MessageType }
     * 
     */
    public MessageType createMessageType() {
        return new MessageType();
    }

    /**
     * Create an instance of {@link FindType }
     * 
     */
    public FindType createFindType() {
        return new FindType();
    }

    /**
     * Create an instance of {@link AbaConnectFaultType }
     * 
     */
    public AbaConnectFaultType createAbaConnectFaultType() {
        return new AbaConnectFaultType();
    }

    /**
     * Create an instance of {@link FieldMapType }
     * 
     */
    public FieldMapType createFieldMapType() {
        return new FieldMapType();
    }

    /**
     * Create an instance of {@link DecimalDataType }
     * 
     */
    public DecimalDataType createDecimalDataType() {
        return new DecimalDataType();
    }

    /**
     * Create an instance of {@link UserLoginType }
     * 
     */
    public UserLoginType createUserLoginType() {
        return new UserLoginType();
    }

    /**
     * Create an instance of {@link LongDataType }
     * 
     */
    public LongDataType createLongDataType() {
        return new LongDataType();
    }

    /**
     * Create an instance of {@link FieldMapsType }
     * 
     */
    public FieldMapsType createFieldMapsType() {
        return new FieldMapsType();
    }

    /**
     * Create an instance of {@link StringDataType }
     * 
     */
    public StringDataType createStringDataType() {
        return new StringDataType();
    }

    /**
     * Create an instance of {@link DateDataType }
     * 
     */
    public DateDataType createDateDataType() {
        return new DateDataType();
    }

    /**
     * Create an instance of {@link ACResponseType }
     * 
     */
    public ACResponseType createACResponseType() {
        return new ACResponseType();
    }

    /**
     * Create an instance of {@link LoginType }
     * 
     */
    public LoginType createLoginType() {
        return new LoginType();
    }

    /**
     * Create an instance of {@link ApplicationParameterType }
     * 
     */
    public ApplicationParameterType createApplicationParameterType() {
        return new ApplicationParameterType();
    }

    /**
     * Create an instance of {@link IntDataType }
     * 
     */
    public IntDataType createIntDataType() {
        return new IntDataType();
    }

    /**
     * Create an instance of {@link PingType }
     * 
     */
    public PingType createPingType() {
        return new PingType();
    }

    /**
     * Create an instance of {@link IsSessionAliveResponseType }
     * 
     */
    public IsSessionAliveResponseType createIsSessionAliveResponseType() {
        return new IsSessionAliveResponseType();
    }

    /**
     * Create an instance of {@link LoginLogoutResponseType }
     * 
     */
    public LoginLogoutResponseType createLoginLogoutResponseType() {
        return new LoginLogoutResponseType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsSessionAliveResponseType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link IsSessionAliveResponseType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", name = "IsSessionAliveResponse")
    public JAXBElement<IsSessionAliveResponseType> createIsSessionAliveResponse(IsSessionAliveResponseType value) {
        // The scope argument is null, so the element is global. The value is not checked here, and
        // a null value gives an element with no content.
        return new JAXBElement<IsSessionAliveResponseType>(_IsSessionAliveResponse_QNAME, IsSessionAliveResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IsSessionAliveType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link IsSessionAliveType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", name = "IsSessionAlive")
    public JAXBElement<IsSessionAliveType> createIsSessionAlive(IsSessionAliveType value) {
        return new JAXBElement<IsSessionAliveType>(_IsSessionAlive_QNAME, IsSessionAliveType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PingType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link PingType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", name = "PingRequest")
    public JAXBElement<PingType> createPingRequest(PingType value) {
        // This wraps the value as a PingRequest; createPingResponse wraps the same type under a
        // different name.
        return new JAXBElement<PingType>(_PingRequest_QNAME, PingType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LoginType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LoginType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", name = "Login")
    public JAXBElement<LoginType> createLogin(LoginType value) {
        // The wrapper sets the root element name; marshalling a bare LoginType without it has no
        // root element to use.
        return new JAXBElement<LoginType>(_Login_QNAME, LoginType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LoginLogoutResponseType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LoginLogoutResponseType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", name = "LogoutResponse")
    public JAXBElement<LoginLogoutResponseType> createLogoutResponse(LoginLogoutResponseType value) {
        // Shares its type with createLoginResponse; only the QName differs between the two.
        return new JAXBElement<LoginLogoutResponseType>(_LogoutResponse_QNAME, LoginLogoutResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LoginType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LoginType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", name = "Logout")
    public JAXBElement<LoginType> createLogout(LoginType value) {
        // This uses the same type as createLogin, so the method chosen decides whether a Login or
        // a Logout element is sent.
        return new JAXBElement<LoginType>(_Logout_QNAME, LoginType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AbaConnectFaultType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link AbaConnectFaultType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", name = "AbaConnectFault")
    public JAXBElement<AbaConnectFaultType> createAbaConnectFault(AbaConnectFaultType value) {
        return new JAXBElement<AbaConnectFaultType>(_AbaConnectFault_QNAME, AbaConnectFaultType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckInteroperabilityResponseType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link CheckInteroperabilityResponseType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", name = "CheckInteroperabilityResponse")
    public JAXBElement<CheckInteroperabilityResponseType> createCheckInteroperabilityResponse(CheckInteroperabilityResponseType value) {
        return new JAXBElement<CheckInteroperabilityResponseType>(_CheckInteroperabilityResponse_QNAME, CheckInteroperabilityResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckInteroperabilityType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link CheckInteroperabilityType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", name = "CheckInteroperability")
    public JAXBElement<CheckInteroperabilityType> createCheckInteroperability(CheckInteroperabilityType value) {
        return new JAXBElement<CheckInteroperabilityType>(_CheckInteroperability_QNAME, CheckInteroperabilityType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PingType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link PingType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", name = "PingResponse")
    public JAXBElement<PingType> createPingResponse(PingType value) {
        // The same PingType as the request, written under the PingResponse element name.
        return new JAXBElement<PingType>(_PingResponse_QNAME, PingType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LoginLogoutResponseType }{@code >}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LoginLogoutResponseType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.abacus.ch/abaconnect/2007.10/core/AbaConnectTypes", name = "LoginResponse")
    public JAXBElement<LoginLogoutResponseType> createLoginResponse(LoginLogoutResponseType value) {
        // Shares its type with createLogoutResponse; only the QName differs between the two.
        return new JAXBElement<LoginLogoutResponseType>(_LoginResponse_QNAME, LoginLogoutResponseType.class, null, value);
    }

}
