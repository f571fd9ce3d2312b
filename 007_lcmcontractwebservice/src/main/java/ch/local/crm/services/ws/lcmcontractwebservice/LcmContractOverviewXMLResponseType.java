package ch.local.crm.services.ws.lcmcontractwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LcmContractOverviewXMLResponseType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="LcmContractOverviewXMLResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ErrorInformation" type="{http://ws.services.crm.local.ch/LcmContractWebService/}ErrorInformation"/>
 *         &lt;element name="ContractOverview" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="AdvertisingProducts" type="{http://ws.services.crm.local.ch/LcmContractWebService/}AdvertisingProducts" minOccurs="0"/>
 *                   &lt;element name="ListingProducts" type="{http://ws.services.crm.local.ch/LcmContractWebService/}ListingProducts" minOccurs="0"/>
 *                   &lt;element name="Invoices" type="{http://ws.services.crm.local.ch/LcmContractWebService/}Invoices" minOccurs="0"/>
 *                   &lt;element name="LegacySearchContracts" type="{http://ws.services.crm.local.ch/LcmContractWebService/}LegacySearchChContractsType" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LcmContractOverviewXMLResponseType", propOrder = { "errorInformation", "contractOverview" })
public class LcmContractOverviewXMLResponseType {

	// Required in every response, so clients can read it before checking ContractOverview.
	@XmlElement(name = "ErrorInformation", required = true)
	protected ErrorInformation errorInformation;
	// Null when the element is absent; callers must check it before reading the nested sections.
	@XmlElement(name = "ContractOverview")
	protected LcmContractOverviewXMLResponseType.ContractOverview contractOverview;

	/**
	 * Gets the value of the errorInformation property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ErrorInformation }
	 *
	 */
	public ErrorInformation getErrorInformation() {
		return errorInformation;
	}

	/**
	 * Sets the value of the errorInformation property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link ErrorInformation }
	 *
	 */
	public void setErrorInformation(ErrorInformation value) {
		this.errorInformation = value;
	}

	/**
	 * Gets the value of the contractOverview property.
	 *
	 * @return
	 *     possible object is
	 *     {@link LcmContractOverviewXMLResponseType.ContractOverview }
	 *
	 */
	public LcmContractOverviewXMLResponseType.ContractOverview getContractOverview() {
		return contractOverview;
	}

	/**
	 * Sets the value of the contractOverview property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link LcmContractOverviewXMLResponseType.ContractOverview }
	 *
	 */
	public void setContractOverview(LcmContractOverviewXMLResponseType.ContractOverview value) {
		this.contractOverview = value;
	}

	/**
	 * <p>Java class for anonymous complex type.
	 *
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 *
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="AdvertisingProducts" type="{http://ws.services.crm.local.ch/LcmContractWebService/}AdvertisingProducts" minOccurs="0"/>
	 *         &lt;element name="ListingProducts" type="{http://ws.services.crm.local.ch/LcmContractWebService/}ListingProducts" minOccurs="0"/>
	 *         &lt;element name="Invoices" type="{http://ws.services.crm.local.ch/LcmContractWebService/}Invoices" minOccurs="0"/>
	 *         &lt;element name="LegacySearchContracts" type="{http://ws.services.crm.local.ch/LcmContractWebService/}LegacySearchChContractsType" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "advertisingProducts", "listingProducts", "invoices", "legacySearchContracts" })
	public static class ContractOverview {

		// Each of the four sections is optional and independent, so any subset may be null in a
		// response.
		@XmlElement(name = "AdvertisingProducts")
		protected AdvertisingProducts advertisingProducts;
		@XmlElement(name = "ListingProducts")
		protected ListingProducts listingProducts;
		@XmlElement(name = "Invoices")
		protected Invoices invoices;
		// Its type is the plural container class, which in turn holds the single-contract entries.
		@XmlElement(name = "LegacySearchContracts")
		protected LegacySearchChContractsType legacySearchContracts;

		/**
		 * Gets the value of the advertisingProducts property.
		 *
		 * @return
		 *     possible object is
		 *     {@link AdvertisingProducts }
		 *
		 */
		public AdvertisingProducts getAdvertisingProducts() {
			return advertisingProducts;
		}

		/**
		 * Sets the value of the advertisingProducts property.
		 *
		 * @param value
		 *     allowed object is
		 *     {@link AdvertisingProducts }
		 *
		 */
		public void setAdvertisingProducts(AdvertisingProducts value) {
			this.advertisingProducts = value;
		}

		/**
		 * Gets the value of the listingProducts property.
		 *
		 * @return
		 *     possible object is
		 *     {@link ListingProducts }
		 *
		 */
		public ListingProducts getListingProducts() {
			return listingProducts;
		}

		/**
		 * Sets the value of the listingProducts property.
		 *
		 * @param value
		 *     allowed object is
		 *     {@link ListingProducts }
		 *
		 */
		public void setListingProducts(ListingProducts value) {
			this.listingProducts = value;
		}

		/**
		 * Gets the value of the invoices property.
		 *
		 * @return
		 *     possible object is
		 *     {@link Invoices }
		 *
		 */
		public Invoices getInvoices() {
			return invoices;
		}

		/**
		 * Sets the value of the invoices property.
		 *
		 * @param value
		 *     allowed object is
		 *     {@link Invoices }
		 *
		 */
		public void setInvoices(Invoices value) {
			this.invoices = value;
		}

		/**
		 * Gets the value of the legacySearchContracts property.
		 *
		 * @return
		 *     possible object is
		 *     {@link LegacySearchChContractsType }
		 *
		 */
		public LegacySearchChContractsType getLegacySearchContracts() {
			return legacySearchContracts;
		}

		/**
		 * Sets the value of the legacySearchContracts property.
		 *
		 * @param value
		 *     allowed object is
		 *     {@link LegacySearchChContractsType }
		 *
		 */
		public void setLegacySearchContracts(LegacySearchChContractsType value) {
			this.legacySearchContracts = value;
		}

	}

}
