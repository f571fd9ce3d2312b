package ch.local.crm.services.ws.lcmcontractwebservice;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ListingProduct complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ListingProduct">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Level" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="DirectoryNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="EntryId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="AdId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="InitialAdId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="EvtStart" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="EvtEnd" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="ProductType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ProductName" type="{http://ws.services.crm.local.ch/LcmContractWebService/}StringValWithUid"/>
 *         &lt;element name="Content" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DirectoryLocation" type="{http://ws.services.crm.local.ch/LcmContractWebService/}StringValWithUid"/>
 *         &lt;element name="Sector" type="{http://ws.services.crm.local.ch/LcmContractWebService/}StringValWithUid"/>
 *         &lt;element name="SectorLanguage" type="{http://ws.services.crm.local.ch/LcmContractWebService/}StringValWithUid"/>
 *         &lt;element name="Price" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListingProduct", propOrder = { "level", "directoryNo", "entryId", "adId", "initialAdId", "evtStart", "evtEnd", "productType", "productName", "content", "directoryLocation", "sector", "sectorLanguage", "price" })
public class ListingProduct {

	// Level is an unbounded xs:integer held as a BigInteger; no range is enforced in this class.
	@XmlElement(name = "Level", required = true)
	protected BigInteger level;
	@XmlElement(name = "DirectoryNo", required = true)
	protected String directoryNo;
	@XmlElement(name = "EntryId", required = true)
	protected String entryId;
	@XmlElement(name = "AdId", required = true)
	protected String adId;
	@XmlElement(name = "InitialAdId", required = true)
	protected String initialAdId;
	// Start and end are date-only values; nothing here checks that EvtEnd is on or after EvtStart.
	@XmlElement(name = "EvtStart", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar evtStart;
	@XmlElement(name = "EvtEnd", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar evtEnd;
	@XmlElement(name = "ProductType", required = true)
	protected String productType;
	// Name, location, sector and sector language all use StringValWithUid, which carries a value
	// together with an identifier.
	@XmlElement(name = "ProductName", required = true)
	protected StringValWithUid productName;
	@XmlElement(name = "Content", required = true)
	protected String content;
	@XmlElement(name = "DirectoryLocation", required = true)
	protected StringValWithUid directoryLocation;
	@XmlElement(name = "Sector", required = true)
	protected StringValWithUid sector;
	@XmlElement(name = "SectorLanguage", required = true)
	protected StringValWithUid sectorLanguage;
	// Price is a plain string in the schema, so no numeric format or currency is enforced; parse
	// it with care.
	@XmlElement(name = "Price", required = true)
	protected String price;

	/**
	 * Gets the value of the level property.
	 *
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *
	 */
	public BigInteger getLevel() {
		return level;
	}

	/**
	 * Sets the value of the level property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *
	 */
	public void setLevel(BigInteger value) {
		this.level = value;
	}

	/**
	 * Gets the value of the directoryNo property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getDirectoryNo() {
		return directoryNo;
	}

	/**
	 * Sets the value of the directoryNo property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setDirectoryNo(String value) {
		this.directoryNo = value;
	}

	/**
	 * Gets the value of the entryId property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getEntryId() {
		return entryId;
	}

	/**
	 * Sets the value of the entryId property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setEntryId(String value) {
		this.entryId = value;
	}

	/**
	 * Gets the value of the adId property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getAdId() {
		return adId;
	}

	/**
	 * Sets the value of the adId property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setAdId(String value) {
		this.adId = value;
	}

	/**
	 * Gets the value of the initialAdId property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getInitialAdId() {
		return initialAdId;
	}

	/**
	 * Sets the value of the initialAdId property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setInitialAdId(String value) {
		this.initialAdId = value;
	}

	/**
	 * Gets the value of the evtStart property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getEvtStart() {
		return evtStart;
	}

	/**
	 * Sets the value of the evtStart property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setEvtStart(XMLGregorianCalendar value) {
		this.evtStart = value;
	}

	/**
	 * Gets the value of the evtEnd property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getEvtEnd() {
		return evtEnd;
	}

	/**
	 * Sets the value of the evtEnd property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setEvtEnd(XMLGregorianCalendar value) {
		this.evtEnd = value;
	}

	/**
	 * Gets the value of the productType property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getProductType() {
		return productType;
	}

	/**
	 * Sets the value of the productType property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setProductType(String value) {
		this.productType = value;
	}

	/**
	 * Gets the value of the productName property.
	 *
	 * @return
	 *     possible object is
	 *     {@link StringValWithUid }
	 *
	 */
	public StringValWithUid getProductName() {
		return productName;
	}

	/**
	 * Sets the value of the productName property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link StringValWithUid }
	 *
	 */
	public void setProductName(StringValWithUid value) {
		this.productName = value;
	}

	/**
	 * Gets the value of the content property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getContent() {
		return content;
	}

	/**
	 * Sets the value of the content property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setContent(String value) {
		this.content = value;
	}

	/**
	 * Gets the value of the directoryLocation property.
	 *
	 * @return
	 *     possible object is
	 *     {@link StringValWithUid }
	 *
	 */
	public StringValWithUid getDirectoryLocation() {
		return directoryLocation;
	}

	/**
	 * Sets the value of the directoryLocation property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link StringValWithUid }
	 *
	 */
	public void setDirectoryLocation(StringValWithUid value) {
		this.directoryLocation = value;
	}

	/**
	 * Gets the value of the sector property.
	 *
	 * @return
	 *     possible object is
	 *     {@link StringValWithUid }
	 *
	 */
	public StringValWithUid getSector() {
		return sector;
	}

	/**
	 * Sets the value of the sector property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link StringValWithUid }
	 *
	 */
	public void setSector(StringValWithUid value) {
		this.sector = value;
	}

	/**
	 * Gets the value of the sectorLanguage property.
	 *
	 * @return
	 *     possible object is
	 *     {@link StringValWithUid }
	 *
	 */
	public StringValWithUid getSectorLanguage() {
		return sectorLanguage;
	}

	/**
	 * Sets the value of the sectorLanguage property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link StringValWithUid }
	 *
	 */
	public void setSectorLanguage(StringValWithUid value) {
		this.sectorLanguage = value;
	}

	/**
	 * Gets the value of the price property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getPrice() {
		return price;
	}

	/**
	 * Sets the value of the price property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setPrice(String value) {
		this.price = value;
	}

}
