package ch.local.crm.services.ws.lcmcustomerwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LcmContactPeopleResponseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmContactPeopleResponseType", propOrder = {
    "errorInformation",
    "contactPeople"
})
public class LcmContactPeopleResponseType {

    // Required in every response, so callers check it before reading contactPeople.
    @XmlElement(name = "ErrorInformation", required = true)
    protected ErrorInformation errorInformation;
    // Optional wrapper; may be null on failure, or present with an empty list.
    @XmlElement(name = "ContactPeople")
    protected ContactPeople contactPeople;

    /**
     * Gets the value of the errorInformation property.
     *
     * @return possible object is
     * {{@link ErrorInformation }
     */
    public ErrorInformation getErrorInformation() {
        return errorInformation;
    }

    /**
     * Sets the value of the errorInformation property.
     *
     * @param value allowed object is
     *              {{@link ErrorInformation }
     */
    public void setErrorInformation(ErrorInformation value) {
        this.errorInformation = value;
    }

    /**
     * Gets the value of the contactPeople property.
     *
     * @return possible object is
     * {{@link ContactPeople }
     */
    public ContactPeople getContactPeople() {
        return contactPeople;
    }

    /**
     * Sets the value of the contactPeople property.
     *
     * @param value allowed object is
     *              {{@link ContactPeople }
     */
    public void setContactPeople(ContactPeople value) {
        this.contactPeople = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "contactPerson"
    })
    public static class ContactPeople {

        // Each ContactPerson child becomes one list entry in document order.
        @XmlElement(name = "ContactPerson")
        protected List<LcmContactPersonType> contactPerson;
        // XML attribute on the ContactPeople element naming the company the people belong to.
        @XmlAttribute(name = "CompanyNo")
        protected String companyNo;

        /**
         * Gets the value of the contactPerson property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the contactPerson property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getContactPerson().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {{@link LcmContactPersonType }
         */
        public List<LcmContactPersonType> getContactPerson() {
            // Lazy creation means the getter never returns null.
            if (contactPerson == null) {
                contactPerson = new ArrayList<LcmContactPersonType>();
            }
            // Live list; there is no setter, so changes go through this reference.
            return this.contactPerson;
        }

        /**
         * Gets the value of the companyNo property.
         *
         * @return possible object is
         * {{@link String }
         */
        public String getCompanyNo() {
            return companyNo;
        }

        /**
         * Sets the value of the companyNo property.
         *
         * @param value allowed object is
         *              {{@link String }
         */
        public void setCompanyNo(String value) {
            this.companyNo = value;
        }

    }

}
