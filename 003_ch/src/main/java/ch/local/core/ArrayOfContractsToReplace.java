/*
 * Wraps a repeated ContractsToReplace element in a type whose single list field JAXB binds
 * directly.
 */
package ch.local.core;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfContractsToReplace", propOrder = {
    "contractsToReplace"
})
public class ArrayOfContractsToReplace {

    @XmlElement(name = "ContractsToReplace")
    protected List<ContractsToReplace> contractsToReplace;

    // Creates the list on first call and returns the held list itself, so callers add entries to
    // it directly; there is no setter, and the result is never null.
    public List<ContractsToReplace> getContractsToReplace() {
        if (this.contractsToReplace == null) {
            this.contractsToReplace = new ArrayList<ContractsToReplace>();
        }
        return this.contractsToReplace;
    }

}
