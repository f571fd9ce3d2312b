package ch.local.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmSambaInterfaceDataContract", propOrder = {
    "contractHeader",
    "contractsToReplace",
    "product"
})
public class LcmSambaInterfaceDataContract {

    // Serialized as element contractHeader; renaming the field changes the XML element name.
    protected LcmCreateContractHeader contractHeader;
    protected ArrayOfContractsToReplace contractsToReplace;
    protected ProductSpecificData product;

    public LcmCreateContractHeader getContractHeader() {
        return contractHeader;
    }

    public void setContractHeader(LcmCreateContractHeader value) {
        this.contractHeader = value;
    }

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
