/*
 * Registers the element declarations JAXB uses for this namespace and builds each bound type in
 * the package. The no-argument methods return empty instances; the one-argument overloads wrap a
 * value in a JAXBElement carrying a qualified element name. None of the shown classes carry
 * @XmlRootElement, so marshalling one as a document root needs such a wrapper, and unmarshalling a
 * root element yields one. The QName constants are shared so each wrapper and its @XmlElementDecl
 * name the same element.
 */
package ch.local.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Every name uses urn:local-ch:core, the namespace package-info also sets, so wrapped and
     * nested elements are qualified alike.
     */
    private final static QName _CreateContractResult_QNAME = new QName("urn:local-ch:core", "CreateContractResult");
    private final static QName _DeleteContractResult_QNAME = new QName("urn:local-ch:core", "DeleteContractResult");
    private final static QName _ContractsToReplace_QNAME = new QName("urn:local-ch:core", "ContractsToReplace");
    private final static QName _ProductSpecificData_QNAME = new QName("urn:local-ch:core", "ProductSpecificData");
    private final static QName _ArrayOfContractsToReplace_QNAME = new QName("urn:local-ch:core", "ArrayOfContractsToReplace");
    private final static QName _LcmCreateContractHeader_QNAME = new QName("urn:local-ch:core", "LcmCreateContractHeader");
    private final static QName _LcmSambaDeletionDataContract_QNAME = new QName("urn:local-ch:core", "LcmSambaDeletionDataContract");
    private final static QName _LcmSambaInterfaceDataContract_QNAME = new QName("urn:local-ch:core", "LcmSambaInterfaceDataContract");
    /**
     * Local name Message also appears as a child of other types; this constant is used only by the
     * declaration scoped to DeleteContractResult.
     */
    private final static QName _DeleteContractResultMessage_QNAME = new QName("urn:local-ch:core", "Message");

    public ObjectFactory() {
    }

    /**
     * Returns a new instance with every field null; the caller fills it through setters.
     */
    public DeleteContractResult createDeleteContractResult() {
        return new DeleteContractResult();
    }

    public ProductSpecificData createProductSpecificData() {
        return new ProductSpecificData();
    }

    public ArrayOfContractsToReplace createArrayOfContractsToReplace() {
        return new ArrayOfContractsToReplace();
    }

    public LcmSambaDeletionDataContract createLcmSambaDeletionDataContract() {
        return new LcmSambaDeletionDataContract();
    }

    public ContractsToReplace createContractsToReplace() {
        return new ContractsToReplace();
    }

    public LcmSambaInterfaceDataContract createLcmSambaInterfaceDataContract() {
        return new LcmSambaInterfaceDataContract();
    }

    /**
     * Overloaded by argument: this form gives a bare object, while the form taking a
     * CreateContractResult returns the root-element wrapper.
     */
    public CreateContractResult createCreateContractResult() {
        return new CreateContractResult();
    }

    public LcmCreateContractHeader createLcmCreateContractHeader() {
        return new LcmCreateContractHeader();
    }

    @XmlElementDecl(namespace = "urn:local-ch:core", name = "CreateContractResult")
    public JAXBElement<CreateContractResult> createCreateContractResult(CreateContractResult value) {
        // The null scope argument makes JAXBElement treat the declaration as global, so it can
        // stand as a document root; marshalling createCreateContractResult(r) writes a
        // CreateContractResult element around r's non-null children in Message,
        // SambaContractNumber, Status order.
        return new JAXBElement<CreateContractResult>(_CreateContractResult_QNAME, CreateContractResult.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:local-ch:core", name = "DeleteContractResult")
    public JAXBElement<DeleteContractResult> createDeleteContractResult(DeleteContractResult value) {
        return new JAXBElement<DeleteContractResult>(_DeleteContractResult_QNAME, DeleteContractResult.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:local-ch:core", name = "ContractsToReplace")
    public JAXBElement<ContractsToReplace> createContractsToReplace(ContractsToReplace value) {
        return new JAXBElement<ContractsToReplace>(_ContractsToReplace_QNAME, ContractsToReplace.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:local-ch:core", name = "ProductSpecificData")
    public JAXBElement<ProductSpecificData> createProductSpecificData(ProductSpecificData value) {
        return new JAXBElement<ProductSpecificData>(_ProductSpecificData_QNAME, ProductSpecificData.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:local-ch:core", name = "ArrayOfContractsToReplace")
    public JAXBElement<ArrayOfContractsToReplace> createArrayOfContractsToReplace(ArrayOfContractsToReplace value) {
        return new JAXBElement<ArrayOfContractsToReplace>(_ArrayOfContractsToReplace_QNAME, ArrayOfContractsToReplace.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:local-ch:core", name = "LcmCreateContractHeader")
    public JAXBElement<LcmCreateContractHeader> createLcmCreateContractHeader(LcmCreateContractHeader value) {
        return new JAXBElement<LcmCreateContractHeader>(_LcmCreateContractHeader_QNAME, LcmCreateContractHeader.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:local-ch:core", name = "LcmSambaDeletionDataContract")
    public JAXBElement<LcmSambaDeletionDataContract> createLcmSambaDeletionDataContract(LcmSambaDeletionDataContract value) {
        return new JAXBElement<LcmSambaDeletionDataContract>(_LcmSambaDeletionDataContract_QNAME, LcmSambaDeletionDataContract.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:local-ch:core", name = "LcmSambaInterfaceDataContract")
    public JAXBElement<LcmSambaInterfaceDataContract> createLcmSambaInterfaceDataContract(LcmSambaInterfaceDataContract value) {
        return new JAXBElement<LcmSambaInterfaceDataContract>(_LcmSambaInterfaceDataContract_QNAME, LcmSambaInterfaceDataContract.class, null, value);
    }

    @XmlElementDecl(namespace = "urn:local-ch:core", name = "Message", scope = DeleteContractResult.class)
    public JAXBElement<String> createDeleteContractResultMessage(String value) {
        // Scoped to DeleteContractResult, so this declaration applies only to Message children of
        // that type and backs its @XmlElementRef field; passing a null value gives a wrapper whose
        // isNil() is true.
        return new JAXBElement<String>(_DeleteContractResultMessage_QNAME, String.class, DeleteContractResult.class, value);
    }

}
