/*
 * Describes one deletion request: an EndingType plus two integer identifiers, written as
 * EndingType, LcmSambaCallNumber, SambaContractNumber; ObjectFactory supplies the JAXBElement
 * wrapper needed to send it as a document root.
 */
package ch.local.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import zalmerex.ms.EndingType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmSambaDeletionDataContract", propOrder = {
    "endingType",
    "lcmSambaCallNumber",
    "sambaContractNumber"
})
public class LcmSambaDeletionDataContract {

    @XmlElement(name = "EndingType")
    protected EndingType endingType;
    // Same element name and Integer type as the header field in LcmCreateContractHeader, so the
    // value can be copied across unchanged; null when absent.
    @XmlElement(name = "LcmSambaCallNumber")
    protected Integer lcmSambaCallNumber;
    @XmlElement(name = "SambaContractNumber")
    protected Integer sambaContractNumber;

    public EndingType getEndingType() {
        return endingType;
    }

    public void setEndingType(EndingType value) {
        this.endingType = value;
    }

    public Integer getLcmSambaCallNumber() {
        return lcmSambaCallNumber;
    }

    public void setLcmSambaCallNumber(Integer value) {
        this.lcmSambaCallNumber = value;
    }

    public Integer getSambaContractNumber() {
        return sambaContractNumber;
    }

    public void setSambaContractNumber(Integer value) {
        this.sambaContractNumber = value;
    }

}
