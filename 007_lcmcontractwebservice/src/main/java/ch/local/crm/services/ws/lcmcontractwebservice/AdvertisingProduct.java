package ch.local.crm.services.ws.lcmcontractwebservice;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * AdvertisingProduct complex type 的 Java 类.
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType name="AdvertisingProduct">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DirectoryNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BillingAddress" type="Address"/>
 *         &lt;element name="ContractNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ContractPosition" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ManuscriptNo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="EvtStart" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="Duration" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="EvtEnd" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="ListPrice" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Discount" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NetPrice" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ProductType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ProductName" type="StringValWithUid"/>
 *         &lt;element name="ParentProductName" type="StringValWithUid"/>
 *         &lt;element name="Medium" type="StringValWithUid"/>
 *         &lt;element name="Placement" type="StringValWithUid"/>
 *         &lt;element name="DirectoryLocation" type="StringValWithUid"/>
 *         &lt;element name="Sector" type="StringValWithUid"/>
 *         &lt;element name="SectorLanguage" type="StringValWithUid"/>
 *         &lt;element name="ReferencedListing" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ReferencedInitialAdId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NumberOfDeliveries" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="ProductDuration" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="EvtConclusion" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="ContractStatus" type="StringValWithUid"/>
 *         &lt;element name="ProductStatus" type="StringValWithUid"/>
 *         &lt;element name="DiscountCode" type="StringValWithExtKeyAndUid"/>
 *         &lt;element name="EvtLastPrintMaterials" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="Status" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="IsCurrent" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="ReferencedEntryIds" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="ReferencedEntryId" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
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
@XmlType(name = "AdvertisingProduct", propOrder = { "directoryNo",
		"billingAddress", "contractNo", "contractPosition", "manuscriptNo",
		"evtStart", "duration", "evtEnd", "listPrice", "discount", "netPrice",
		"productType", "productName", "parentProductName", "medium",
		"placement", "directoryLocation", "sector", "sectorLanguage",
		"referencedListing", "referencedInitialAdId", "numberOfDeliveries",
		"productDuration", "evtConclusion", "contractStatus",
		"productStatus", "discountCode", "evtLastPrintMaterials", "status",
		"isCurrent", "referencedEntryIds" })
public class AdvertisingProduct {

	// Every element here is marked required, so the schema rejects a document that leaves one out,
	// but the field itself can still be null after a setter call or before unmarshalling.
	// Marshalling writes the elements in the propOrder sequence above, not in field order, so a
	// new field must also be added to propOrder.
	@XmlElement(name = "DirectoryNo", required = true)
	protected String directoryNo;
	@XmlElement(name = "BillingAddress", required = true)
	protected Address billingAddress;
	@XmlElement(name = "ContractNo", required = true)
	protected String contractNo;
	@XmlElement(name = "ContractPosition", required = true)
	protected String contractPosition;
	@XmlElement(name = "ManuscriptNo", required = true)
	protected String manuscriptNo;
	// This is an xs:date, so only the date part is meant to be carried. Any time or time zone set
	// on the calendar is outside that type.
	@XmlElement(name = "EvtStart", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar evtStart;
	// BigInteger matches xs:integer, which has no size limit, so a large duration will not
	// overflow on the way in. Calling intValue on it can still silently truncate.
	@XmlElement(name = "Duration", required = true)
	protected BigInteger duration;
	@XmlElement(name = "EvtEnd", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar evtEnd;
	// The prices and the discount are plain strings, not numbers. Nothing here checks that the net
	// price equals the list price less the discount, or that any of them parses as a number.
	@XmlElement(name = "ListPrice", required = true)
	protected String listPrice;
	@XmlElement(name = "Discount", required = true)
	protected String discount;
	@XmlElement(name = "NetPrice", required = true)
	protected String netPrice;
	@XmlElement(name = "ProductType", required = true)
	protected String productType;
	@XmlElement(name = "ProductName", required = true)
	protected StringValWithUid productName;
	@XmlElement(name = "ParentProductName", required = true)
	protected StringValWithUid parentProductName;
	@XmlElement(name = "Medium", required = true)
	protected StringValWithUid medium;
	@XmlElement(name = "Placement", required = true)
	protected StringValWithUid placement;
	@XmlElement(name = "DirectoryLocation", required = true)
	protected StringValWithUid directoryLocation;
	@XmlElement(name = "Sector", required = true)
	protected StringValWithUid sector;
	@XmlElement(name = "SectorLanguage", required = true)
	protected StringValWithUid sectorLanguage;
	@XmlElement(name = "ReferencedListing", required = true)
	protected String referencedListing;
	@XmlElement(name = "ReferencedInitialAdId", required = true)
	protected String referencedInitialAdId;
	// This is unbounded like every xs:integer here, and the schema allows zero or a negative
	// value.
	@XmlElement(name = "NumberOfDeliveries", required = true)
	protected BigInteger numberOfDeliveries;
	@XmlElement(name = "ProductDuration", required = true)
	protected BigInteger productDuration;
	@XmlElement(name = "EvtConclusion", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar evtConclusion;
	@XmlElement(name = "ContractStatus", required = true)
	protected StringValWithUid contractStatus;
	@XmlElement(name = "ProductStatus", required = true)
	protected StringValWithUid productStatus;
	@XmlElement(name = "DiscountCode", required = true)
	protected StringValWithExtKeyAndUid discountCode;
	// This is an xs:date like the other Evt fields. No ordering between the start, end, conclusion
	// and last print materials dates is enforced here.
	@XmlElement(name = "EvtLastPrintMaterials", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar evtLastPrintMaterials;
	@XmlElement(name = "Status", required = true)
	protected String status;
	// This is a primitive boolean, so a missing IsCurrent element reads as false and cannot be
	// told apart from an explicit false. Unlike the fields above it, it has no required flag.
	@XmlElement(name = "IsCurrent")
	protected boolean isCurrent;
	// This element is optional (minOccurs 0), so it stays null when absent. That is distinct from
	// an element that is present but holds an empty list.
	@XmlElement(name = "ReferencedEntryIds")
	protected AdvertisingProduct.ReferencedEntryIds referencedEntryIds;

	/**
	 * 获取 directoryNo 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDirectoryNo() {
		return directoryNo;
	}

	/**
	 * 设置 directoryNo 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDirectoryNo(String value) {
		this.directoryNo = value;
	}

	/**
	 * 获取 billingAddress 属性的值。
	 * 
	 * @return possible object is {@link Address }
	 * 
	 */
	public Address getBillingAddress() {
		return billingAddress;
	}

	/**
	 * 设置 billingAddress 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link Address }
	 * 
	 */
	public void setBillingAddress(Address value) {
		this.billingAddress = value;
	}

	/**
	 * 获取 contractNo 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContractNo() {
		return contractNo;
	}

	/**
	 * 设置 contractNo 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContractNo(String value) {
		this.contractNo = value;
	}

	/**
	 * 获取 contractPosition 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContractPosition() {
		return contractPosition;
	}

	/**
	 * 设置 contractPosition 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContractPosition(String value) {
		this.contractPosition = value;
	}

	/**
	 * 获取 manuscriptNo 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getManuscriptNo() {
		return manuscriptNo;
	}

	/**
	 * 设置 manuscriptNo 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setManuscriptNo(String value) {
		this.manuscriptNo = value;
	}

	/**
	 * 获取 evtStart 属性的值。
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEvtStart() {
		return evtStart;
	}

	/**
	 * 设置 evtStart 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEvtStart(XMLGregorianCalendar value) {
		this.evtStart = value;
	}

	/**
	 * 获取 duration 属性的值。
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getDuration() {
		return duration;
	}

	/**
	 * 设置 duration 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setDuration(BigInteger value) {
		this.duration = value;
	}

	/**
	 * 获取 evtEnd 属性的值。
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEvtEnd() {
		return evtEnd;
	}

	/**
	 * 设置 evtEnd 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEvtEnd(XMLGregorianCalendar value) {
		this.evtEnd = value;
	}

	/**
	 * 获取 listPrice 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getListPrice() {
		return listPrice;
	}

	/**
	 * 设置 listPrice 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setListPrice(String value) {
		this.listPrice = value;
	}

	/**
	 * 获取 discount 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDiscount() {
		return discount;
	}

	/**
	 * 设置 discount 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDiscount(String value) {
		this.discount = value;
	}

	/**
	 * 获取 netPrice 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNetPrice() {
		return netPrice;
	}

	/**
	 * 设置 netPrice 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNetPrice(String value) {
		this.netPrice = value;
	}

	/**
	 * 获取 productType 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProductType() {
		return productType;
	}

	/**
	 * 设置 productType 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProductType(String value) {
		this.productType = value;
	}

	/**
	 * 获取 productName 属性的值。
	 * 
	 * @return possible object is {@link StringValWithUid }
	 * 
	 */
	public StringValWithUid getProductName() {
		return productName;
	}

	/**
	 * 设置 productName 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link StringValWithUid }
	 * 
	 */
	public void setProductName(StringValWithUid value) {
		this.productName = value;
	}

	/**
	 * 获取 parentProductName 属性的值。
	 * 
	 * @return possible object is {@link StringValWithUid }
	 * 
	 */
	public StringValWithUid getParentProductName() {
		return parentProductName;
	}

	/**
	 * 设置 parentProductName 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link StringValWithUid }
	 * 
	 */
	public void setParentProductName(StringValWithUid value) {
		this.parentProductName = value;
	}

	/**
	 * 获取 medium 属性的值。
	 * 
	 * @return possible object is {@link StringValWithUid }
	 * 
	 */
	public StringValWithUid getMedium() {
		return medium;
	}

	/**
	 * 设置 medium 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link StringValWithUid }
	 * 
	 */
	public void setMedium(StringValWithUid value) {
		this.medium = value;
	}

	/**
	 * 获取 placement 属性的值。
	 * 
	 * @return possible object is {@link StringValWithUid }
	 * 
	 */
	public StringValWithUid getPlacement() {
		return placement;
	}

	/**
	 * 设置 placement 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link StringValWithUid }
	 * 
	 */
	public void setPlacement(StringValWithUid value) {
		this.placement = value;
	}

	/**
	 * 获取 directoryLocation 属性的值。
	 * 
	 * @return possible object is {@link StringValWithUid }
	 * 
	 */
	public StringValWithUid getDirectoryLocation() {
		return directoryLocation;
	}

	/**
	 * 设置 directoryLocation 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link StringValWithUid }
	 * 
	 */
	public void setDirectoryLocation(StringValWithUid value) {
		this.directoryLocation = value;
	}

	/**
	 * 获取 sector 属性的值。
	 * 
	 * @return possible object is {@link StringValWithUid }
	 * 
	 */
	public StringValWithUid getSector() {
		return sector;
	}

	/**
	 * 设置 sector 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link StringValWithUid }
	 * 
	 */
	public void setSector(StringValWithUid value) {
		this.sector = value;
	}

	/**
	 * 获取 sectorLanguage 属性的值。
	 * 
	 * @return possible object is {@link StringValWithUid }
	 * 
	 */
	public StringValWithUid getSectorLanguage() {
		return sectorLanguage;
	}

	/**
	 * 设置 sectorLanguage 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link StringValWithUid }
	 * 
	 */
	public void setSectorLanguage(StringValWithUid value) {
		this.sectorLanguage = value;
	}

	/**
	 * 获取 referencedListing 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReferencedListing() {
		return referencedListing;
	}

	/**
	 * 设置 referencedListing 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReferencedListing(String value) {
		this.referencedListing = value;
	}

	/**
	 * 获取 referencedInitialAdId 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReferencedInitialAdId() {
		return referencedInitialAdId;
	}

	/**
	 * 设置 referencedInitialAdId 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReferencedInitialAdId(String value) {
		this.referencedInitialAdId = value;
	}

	/**
	 * 获取 numberOfDeliveries 属性的值。
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getNumberOfDeliveries() {
		return numberOfDeliveries;
	}

	/**
	 * 设置 numberOfDeliveries 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setNumberOfDeliveries(BigInteger value) {
		this.numberOfDeliveries = value;
	}

	/**
	 * 获取 productDuration 属性的值。
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getProductDuration() {
		return productDuration;
	}

	/**
	 * 设置 productDuration 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setProductDuration(BigInteger value) {
		this.productDuration = value;
	}

	/**
	 * 获取 evtConclusion 属性的值。
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEvtConclusion() {
		return evtConclusion;
	}

	/**
	 * 设置 evtConclusion 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEvtConclusion(XMLGregorianCalendar value) {
		this.evtConclusion = value;
	}

	/**
	 * 获取 contractStatus 属性的值。
	 * 
	 * @return possible object is {@link StringValWithUid }
	 * 
	 */
	public StringValWithUid getContractStatus() {
		return contractStatus;
	}

	/**
	 * 设置 contractStatus 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link StringValWithUid }
	 * 
	 */
	public void setContractStatus(StringValWithUid value) {
		this.contractStatus = value;
	}

	/**
	 * 获取 productStatus 属性的值。
	 * 
	 * @return possible object is {@link StringValWithUid }
	 * 
	 */
	public StringValWithUid getProductStatus() {
		return productStatus;
	}

	/**
	 * 设置 productStatus 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link StringValWithUid }
	 * 
	 */
	public void setProductStatus(StringValWithUid value) {
		this.productStatus = value;
	}

	/**
	 * 获取 discountCode 属性的值。
	 * 
	 * @return possible object is {@link StringValWithExtKeyAndUid }
	 * 
	 */
	public StringValWithExtKeyAndUid getDiscountCode() {
		return discountCode;
	}

	/**
	 * 设置 discountCode 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link StringValWithExtKeyAndUid }
	 * 
	 */
	public void setDiscountCode(StringValWithExtKeyAndUid value) {
		this.discountCode = value;
	}

	/**
	 * 获取 evtLastPrintMaterials 属性的值。
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEvtLastPrintMaterials() {
		return evtLastPrintMaterials;
	}

	/**
	 * 设置 evtLastPrintMaterials 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEvtLastPrintMaterials(XMLGregorianCalendar value) {
		this.evtLastPrintMaterials = value;
	}

	/**
	 * 获取 status 属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 设置 status 属性的值。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * 获取 isCurrent 属性的值。
	 * 
	 */
	public boolean isIsCurrent() {
		// The doubled "Is" comes from the bean rule of prefixing "is" to a boolean property
		// already named isCurrent. Renaming it would break callers that use the accessor.
		return isCurrent;
	}

	/**
	 * 设置 isCurrent 属性的值。
	 * 
	 */
	public void setIsCurrent(boolean value) {
		this.isCurrent = value;
	}

	/**
	 * 获取 referencedEntryIds 属性的值。
	 * 
	 * @return possible object is
	 *         {@link AdvertisingProduct.ReferencedEntryIds }
	 * 
	 */
	public AdvertisingProduct.ReferencedEntryIds getReferencedEntryIds() {
		// This can return null when the optional element was absent. Callers must check for null
		// before calling getReferencedEntryId.
		return referencedEntryIds;
	}

	/**
	 * 设置 referencedEntryIds 属性的值。
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link AdvertisingProduct.ReferencedEntryIds }
	 * 
	 */
	public void setReferencedEntryIds(AdvertisingProduct.ReferencedEntryIds value) {
		this.referencedEntryIds = value;
	}

	/**
	 * <p>
	 * anonymous complex type 的 Java 类.
	 * 
	 * <p>
	 * 以下模式片段指定包含在此类中的预期内容。
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="ReferencedEntryId" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "referencedEntryId" })
	public static class ReferencedEntryIds {

		// The schema requires at least one ReferencedEntryId, but the list may be empty in Java
		// and nothing stops an empty element from being marshalled.
		@XmlElement(name = "ReferencedEntryId", required = true)
		protected List<String> referencedEntryId;

		/**
		 * Gets the value of the referencedEntryId property.
		 * 
		 * <p>
		 * 以下是为什么您在此对象上没有看到 <CODE>set</CODE>
		 * 方法的原因。 这是因为 <CODE>getReferencedEntryId()</CODE>
		 * 方法返回
		 * 实时列表，而不是快照。无论您所做的任何修改都已经在 JAXB 对象中。{@link String }
		 * 
		 * 
		 */
		public List<String> getReferencedEntryId() {
			// The list is created lazily so callers always get a non-null list. The list returned
			// is the live field, and adding to it changes what gets marshalled, which is why there
			// is no setter.
			if (referencedEntryId == null) {
				referencedEntryId = new ArrayList<String>();
			}
			return this.referencedEntryId;
		}

	}

}
