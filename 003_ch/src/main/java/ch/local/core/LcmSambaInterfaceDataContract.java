/*
 * Bundles a creation request into three parts, an LcmCreateContractHeader, an
 * ArrayOfContractsToReplace and a ProductSpecificData, written in that order.
 */
package ch.local.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmSambaInterfaceDataContract", propOrder = {
    "contractHeader",
    "contractsToReplace",
    "product"
})
public class LcmSambaInterfaceDataContract {

    @XmlElement(name = "ContractHeader")
    protected LcmCreateContractHeader contractHeader;
    // Holds the wrapper type, so the XML nests ContractsToReplace entries inside an outer
    // ContractsToReplace element; the inner list comes from the wrapper's getContractsToReplace.
    @XmlElement(name = "ContractsToReplace")
    protected ArrayOfContractsToReplace contractsToReplace;
    @XmlElement(name = "Product")
    protected ProductSpecificData product;

    public LcmCreateContractHeader getContractHeader() {
        return contractHeader;
    }

    public void setContractHeader(LcmCreateContractHeader value) {
        this.contractHeader = value;
    }

    // Unlike the wrapper's own list getter, this returns null until a wrapper is set or
    // unmarshalled.
    public ArrayOfContractsToReplace getContractsToReplace() {
        return contractsToReplace;
    }

    public void setContractsToReplace(ArrayOfContractsToReplace value) {
        this.contractsToReplace = value;
    }

    public ProductSpecificData getProduct() {
        return product;
    }

    public void setProduct(ProductSpecificData value) {
        this.product = value;
    }

}
