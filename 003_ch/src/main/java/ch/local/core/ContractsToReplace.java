/*
 * Holds one replacement entry, an instant-replace flag plus two integer values, bound field by
 * field to child elements written in propOrder sequence.
 */
package ch.local.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContractsToReplace", propOrder = {
    "instantReplace",
    "replaceContract",
    "replacePosition"
})
public class ContractsToReplace {

    // Boxed types leave a field null when its element is missing from the XML, rather than
    // defaulting to false or zero.
    @XmlElement(name = "InstantReplace")
    protected Boolean instantReplace;
    @XmlElement(name = "ReplaceContract")
    protected Integer replaceContract;
    @XmlElement(name = "ReplacePosition")
    protected Integer replacePosition;

    // Returns the Boolean as held, so unboxing it in a condition throws NullPointerException when
    // InstantReplace was absent.
    public Boolean isInstantReplace() {
        return instantReplace;
    }

    public void setInstantReplace(Boolean value) {
        this.instantReplace = value;
    }

    public Integer getReplaceContract() {
        return replaceContract;
    }

    public void setReplaceContract(Integer value) {
        this.replaceContract = value;
    }

    public Integer getReplacePosition() {
        return replacePosition;
    }

    public void setReplacePosition(Integer value) {
        this.replacePosition = value;
    }

}
