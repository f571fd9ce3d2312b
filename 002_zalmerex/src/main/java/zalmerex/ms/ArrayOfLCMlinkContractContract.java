package zalmerex.ms;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfLCMlinkContractContract complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLCMlinkContractContract", propOrder = {
    "lcMlinkContractContract"
})
public class ArrayOfLCMlinkContractContract {

    // nillable means a null entry in the list is written as an xsi:nil element rather than
    // skipped.
    @XmlElement(name = "LCMlinkContractContract", nillable = true)
    protected List<LCMlinkContractContract> lcMlinkContractContract;

    /**
     * Gets the value of the lcMlinkContractContract property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lcMlinkContractContract property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLCMlinkContractContract().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LCMlinkContractContract }
     * 
     * 
     */
    public List<LCMlinkContractContract> getLCMlinkContractContract() {
        // The list is created on first access, so callers never get null. An empty list writes no
        // child elements.
        if (lcMlinkContractContract == null) {
            lcMlinkContractContract = new ArrayList<LCMlinkContractContract>();
        }
        // This returns the live list. Adding to it changes what gets marshalled.
        return this.lcMlinkContractContract;
    }

}
