/*
 * JAXB binding for one contact person as it travels in web service XML, with the person's scalar
 * details as child elements and its identifying numbers as attributes. JAXB fills and reads the
 * fields directly. Getters and setters give the same fields to Java callers. Five repeated groups
 * (configured data, roles, advisors, physical and electronic addresses) each sit inside their own
 * wrapper element, modelled by a nested static class. Each wrapper holds one lazily created list.
 * To add entries, a caller fetches that list and modifies it, because no list setter exists.
 */
package ch.local.crm.services.ws.lcmcustomerwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * FIELD access makes JAXB read and write the protected fields without calling the accessors, so
 * logic added to a getter or setter is skipped during marshalling. The propOrder list fixes the
 * element order in the XML, so every new element field must also be added to it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmContactPersonType", propOrder = {
    "name",
    "firstname",
    "salutationKey",
    "salutation",
    "language",
    "nativeLanguage",
    "department",
    "function",
    "level",
    "title",
    "birthdate",
    "active",
    "inpersonal",
    "advisoryState",
    "notes",
    "configuredData",
    "roles",
    "advisors",
    "physicalAddresses",
    "electronicAddresses"
})
public class LcmContactPersonType {

    // required = true only marks the element as mandatory in the schema view of this type; nothing
    // here rejects a null value set through the setter.
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "Firstname", required = true)
    protected String firstname;
    // A byte holds -128 to 127 only, so larger keys cannot be represented. Being primitive, an
    // absent SalutationKey element leaves the field at 0, which cannot be told apart from an
    // explicit 0.
    @XmlElement(name = "SalutationKey")
    protected byte salutationKey;
    @XmlElement(name = "Salutation", required = true)
    protected String salutation;
    @XmlElement(name = "Language", required = true)
    protected LanguageType language;
    @XmlElement(name = "NativeLanguage", required = true)
    protected String nativeLanguage;
    @XmlElement(name = "Department", required = true)
    protected String department;
    @XmlElement(name = "Function", required = true)
    protected String function;
    @XmlElement(name = "Level", required = true)
    protected String level;
    @XmlElement(name = "Title", required = true)
    protected String title;
    // Mapped to xs:date, so only the year, month, day and optional timezone of the calendar are
    // meant to be written, without a time of day.
    @XmlElement(name = "Birthdate")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar birthdate;
    // Active and Inpersonal are primitive booleans. A missing element leaves them false on
    // reading, and they are always written on output, because a boolean cannot be null.
    @XmlElement(name = "Active")
    protected boolean active;
    @XmlElement(name = "Inpersonal")
    protected boolean inpersonal;
    @XmlElement(name = "AdvisoryState", required = true)
    protected StringValWithUid advisoryState;
    @XmlElement(name = "Notes", required = true)
    protected String notes;
    // The five wrapper fields below may be null when their element is absent. Callers must
    // null-check the getter result before reaching the inner list, unlike the inner lists, which
    // create themselves.
    @XmlElement(name = "ConfiguredData", required = true)
    protected LcmContactPersonType.ConfiguredData configuredData;
    @XmlElement(name = "Roles", required = true)
    protected LcmContactPersonType.Roles roles;
    @XmlElement(name = "Advisors", required = true)
    protected LcmContactPersonType.Advisors advisors;
    @XmlElement(name = "PhysicalAddresses", required = true)
    protected LcmContactPersonType.PhysicalAddresses physicalAddresses;
    @XmlElement(name = "ElectronicAddresses", required = true)
    protected LcmContactPersonType.ElectronicAddresses electronicAddresses;
    // PersonNo and ComplexNo are XML attributes on the contact person element, not child elements,
    // which is why they are missing from propOrder.
    @XmlAttribute(name = "PersonNo")
    protected String personNo;
    @XmlAttribute(name = "ComplexNo")
    protected String complexNo;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String value) {
        this.firstname = value;
    }

    public byte getSalutationKey() {
        return salutationKey;
    }

    public void setSalutationKey(byte value) {
        this.salutationKey = value;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String value) {
        this.salutation = value;
    }

    public LanguageType getLanguage() {
        return language;
    }

    public void setLanguage(LanguageType value) {
        this.language = value;
    }

    public String getNativeLanguage() {
        return nativeLanguage;
    }

    public void setNativeLanguage(String value) {
        this.nativeLanguage = value;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String value) {
        this.department = value;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String value) {
        this.function = value;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String value) {
        this.level = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public XMLGregorianCalendar getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(XMLGregorianCalendar value) {
        this.birthdate = value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    public boolean isInpersonal() {
        return inpersonal;
    }

    public void setInpersonal(boolean value) {
        this.inpersonal = value;
    }

    public StringValWithUid getAdvisoryState() {
        return advisoryState;
    }

    public void setAdvisoryState(StringValWithUid value) {
        this.advisoryState = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        this.notes = value;
    }

    public LcmContactPersonType.ConfiguredData getConfiguredData() {
        return configuredData;
    }

    public void setConfiguredData(LcmContactPersonType.ConfiguredData value) {
        this.configuredData = value;
    }

    public LcmContactPersonType.Roles getRoles() {
        return roles;
    }

    public void setRoles(LcmContactPersonType.Roles value) {
        this.roles = value;
    }

    public LcmContactPersonType.Advisors getAdvisors() {
        return advisors;
    }

    public void setAdvisors(LcmContactPersonType.Advisors value) {
        this.advisors = value;
    }

    public LcmContactPersonType.PhysicalAddresses getPhysicalAddresses() {
        return physicalAddresses;
    }

    public void setPhysicalAddresses(LcmContactPersonType.PhysicalAddresses value) {
        this.physicalAddresses = value;
    }

    public LcmContactPersonType.ElectronicAddresses getElectronicAddresses() {
        return electronicAddresses;
    }

    public void setElectronicAddresses(LcmContactPersonType.ElectronicAddresses value) {
        this.electronicAddresses = value;
    }

    public String getPersonNo() {
        return personNo;
    }

    public void setPersonNo(String value) {
        this.personNo = value;
    }

    public String getComplexNo() {
        return complexNo;
    }

    public void setComplexNo(String value) {
        this.complexNo = value;
    }

    // Anonymous type (empty name), so it exists only as the content of the Advisors element. An
    // example layout is <Advisors><Advisor/><Advisor/></Advisors>, with one list entry per Advisor
    // child.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "advisor"
    })
    public static class Advisors {

        @XmlElement(name = "Advisor")
        protected List<LcmAdvisorType> advisor;

        // Creates the list on first call when JAXB found no Advisor children or the object was
        // built in code, so this never returns null. The returned list is the live field:
        // getAdvisor().add(a) stores a in this object, and there is no setter to replace it.
        public List<LcmAdvisorType> getAdvisor() {
            if (advisor == null) {
                advisor = new ArrayList<LcmAdvisorType>();
            }
            return this.advisor;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "configuredSingleData"
    })
    public static class ConfiguredData {

        @XmlElement(name = "ConfiguredSingleData")
        protected List<LcmConfiguredFieldType> configuredSingleData;

        // Same lazy pattern: an absent ConfiguredSingleData sequence yields an empty, modifiable
        // live list rather than null.
        public List<LcmConfiguredFieldType> getConfiguredSingleData() {
            if (configuredSingleData == null) {
                configuredSingleData = new ArrayList<LcmConfiguredFieldType>();
            }
            return this.configuredSingleData;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "electronicAddress"
    })
    public static class ElectronicAddresses {

        @XmlElement(name = "ElectronicAddress")
        protected List<LcmElectronicAddressType> electronicAddress;

        // Returns the live list of ElectronicAddress entries, creating an empty one first if the
        // field is still null.
        public List<LcmElectronicAddressType> getElectronicAddress() {
            if (electronicAddress == null) {
                electronicAddress = new ArrayList<LcmElectronicAddressType>();
            }
            return this.electronicAddress;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "physicalAddress"
    })
    public static class PhysicalAddresses {

        @XmlElement(name = "PhysicalAddress")
        protected List<LcmPhysicalAddressType> physicalAddress;

        // Returns the live list of PhysicalAddress entries, creating an empty one first if the
        // field is still null.
        public List<LcmPhysicalAddressType> getPhysicalAddress() {
            if (physicalAddress == null) {
                physicalAddress = new ArrayList<LcmPhysicalAddressType>();
            }
            return this.physicalAddress;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "role"
    })
    public static class Roles {

        @XmlElement(name = "Role")
        protected List<StringValWithUid> role;

        // Roles reuse the value-with-uid type; the list is created empty on first access and
        // changes to it are kept in this object.
        public List<StringValWithUid> getRole() {
            if (role == null) {
                role = new ArrayList<StringValWithUid>();
            }
            return this.role;
        }
    }
}
