package ch.local.crm.services.ws.lcmcontractwebservice;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LcmContractOverviewXMLRequestType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="LcmContractOverviewXMLRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CompanyNo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ComplexNo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Language" type="{http://ws.services.crm.local.ch/LcmContractWebService/}LanguageType" minOccurs="0"/>
 *         &lt;element name="AdvertisingProductsBackInHistory" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="ListingProductsBackInHistory" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="SambaInvoicesBackInHistory" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="DsmpInvoicesBackInHistory" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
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
@XmlType(name = "LcmContractOverviewXMLRequestType", propOrder = { "companyNo", "complexNo", "language", "advertisingProductsBackInHistory", "listingProductsBackInHistory", "sambaInvoicesBackInHistory", "dsmpInvoicesBackInHistory", "sourceSystem" })
public class LcmContractOverviewXMLRequestType {

	// Both CompanyNo and ComplexNo are optional here, unlike the condensed request; nothing in
	// this class enforces that either one is set.
	@XmlElement(name = "CompanyNo")
	protected String companyNo;
	@XmlElement(name = "ComplexNo")
	protected String complexNo;
	@XmlElement(name = "Language")
	protected LanguageType language;
	// The BackInHistory fields are xs:integer, mapped to BigInteger with no range limit; null
	// leaves the element out of the request.
	@XmlElement(name = "AdvertisingProductsBackInHistory")
	protected BigInteger advertisingProductsBackInHistory;
	@XmlElement(name = "ListingProductsBackInHistory")
	protected BigInteger listingProductsBackInHistory;
	@XmlElement(name = "SambaInvoicesBackInHistory")
	protected BigInteger sambaInvoicesBackInHistory;
	@XmlElement(name = "DsmpInvoicesBackInHistory")
	protected BigInteger dsmpInvoicesBackInHistory;
	// Same lazy live-list pattern as the other request; the order of entries is kept on the wire.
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
	 * Gets the value of the complexNo property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getComplexNo() {
		return complexNo;
	}

	/**
	 * Sets the value of the complexNo property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setComplexNo(String value) {
		this.complexNo = value;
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
	 * Gets the value of the advertisingProductsBackInHistory property.
	 *
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *
	 */
	public BigInteger getAdvertisingProductsBackInHistory() {
		return advertisingProductsBackInHistory;
	}

	/**
	 * Sets the value of the advertisingProductsBackInHistory property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *
	 */
	public void setAdvertisingProductsBackInHistory(BigInteger value) {
		this.advertisingProductsBackInHistory = value;
	}

	/**
	 * Gets the value of the listingProductsBackInHistory property.
	 *
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *
	 */
	public BigInteger getListingProductsBackInHistory() {
		return listingProductsBackInHistory;
	}

	/**
	 * Sets the value of the listingProductsBackInHistory property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *
	 */
	public void setListingProductsBackInHistory(BigInteger value) {
		this.listingProductsBackInHistory = value;
	}

	/**
	 * Gets the value of the sambaInvoicesBackInHistory property.
	 *
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *
	 */
	public BigInteger getSambaInvoicesBackInHistory() {
		return sambaInvoicesBackInHistory;
	}

	/**
	 * Sets the value of the sambaInvoicesBackInHistory property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *
	 */
	public void setSambaInvoicesBackInHistory(BigInteger value) {
		this.sambaInvoicesBackInHistory = value;
	}

	/**
	 * Gets the value of the dsmpInvoicesBackInHistory property.
	 *
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *
	 */
	public BigInteger getDsmpInvoicesBackInHistory() {
		return dsmpInvoicesBackInHistory;
	}

	/**
	 * Sets the value of the dsmpInvoicesBackInHistory property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *
	 */
	public void setDsmpInvoicesBackInHistory(BigInteger value) {
		this.dsmpInvoicesBackInHistory = value;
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
		// First access replaces null with a new empty list, which is then the same object the
		// marshaller reads.
		if (sourceSystem == null) {
			sourceSystem = new ArrayList<SourceSystemType>();
		}
		return this.sourceSystem;
	}

}
