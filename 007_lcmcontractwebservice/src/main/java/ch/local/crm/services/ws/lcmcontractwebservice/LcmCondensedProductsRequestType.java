package ch.local.crm.services.ws.lcmcontractwebservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LcmCondensedProductsRequestType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="LcmCondensedProductsRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CompanyNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Language" type="{http://ws.services.crm.local.ch/LcmContractWebService/}LanguageType" minOccurs="0"/>
 *         &lt;element name="SourceSystem" type="{http://ws.services.crm.local.ch/LcmContractWebService/}sourceSystemType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmCondensedProductsRequestType", propOrder = { "companyNo", "language", "sourceSystem" })
public class LcmCondensedProductsRequestType {

	// Schema requires CompanyNo, so a null value here fails schema validation if the payload is
	// validated and otherwise is simply left out of the XML.
	@XmlElement(name = "CompanyNo", required = true)
	protected String companyNo;
	// Optional in the schema; when null the element is omitted and no default language is chosen
	// on this side.
	@XmlElement(name = "Language")
	protected LanguageType language;
	// Field access means JAXB reads and writes this list directly, so the list may be null until
	// something calls getSourceSystem.
	@XmlElement(name = "SourceSystem")
	protected List<SourceSystemType> sourceSystem;

	/**
	 * Gets the value of the companyNo property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getCompanyNo() {
		return companyNo;
	}

	/**
	 * Sets the value of the companyNo property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setCompanyNo(String value) {
		this.companyNo = value;
	}

	/**
	 * Gets the value of the language property.
	 *
	 * @return
	 *     possible object is
	 *     {@link LanguageType }
	 *
	 */
	public LanguageType getLanguage() {
		return language;
	}

	/**
	 * Sets the value of the language property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link LanguageType }
	 *
	 */
	public void setLanguage(LanguageType value) {
		this.language = value;
	}

	/**
	 * Gets the value of the sourceSystem property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the sourceSystem property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getSourceSystem().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SourceSystemType }
	 *
	 *
	 */
	public List<SourceSystemType> getSourceSystem() {
		// Lazy creation lets callers add without a null check; an empty list marshals to no
		// SourceSystem elements at all.
		if (sourceSystem == null) {
			sourceSystem = new ArrayList<SourceSystemType>();
		}
		return this.sourceSystem;
	}

}
