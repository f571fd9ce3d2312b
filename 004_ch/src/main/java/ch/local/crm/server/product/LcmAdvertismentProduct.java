/*
 * Mutable value holder for one advertisement product. It carries contract and position numbers,
 * manuscript and directory numbers, a billing address, event dates, list and net prices, code UIDs
 * for type, medium, placement, directory location, sector and sector language, contract and
 * product statuses, delivery counts and referenced listing and ad ids. Every field starts as null,
 * and the plain setters store values without checks. Referenced entry ids are kept in a set, so
 * adding one twice leaves it unchanged, and callers read them only through a read-only view.
 */
package ch.local.crm.server.product;

import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.productcondensed.ExtProductCondensedKey;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class LcmAdvertismentProduct {
  /**
   * Key of the product row this object describes; nothing here ties it to the other fields.
   */
  private LcmProductKey m_productKey;
  private String m_directoryNo;
  private AddressKey m_billingAddress;
  private String m_contractNo;
  private String m_contractPosition;
  private String m_manuscriptNo;
  /**
   * Start and end are stored independently; no check keeps end after start, and either may be
   * null.
   */
  private Date m_evtStart;
  private Date m_evtEnd;
  /**
   * List and net price are set separately; neither is derived from the other or from a discount.
   */
  private BigDecimal m_listPrice;
  private BigDecimal m_netPrice;
  /**
   * The type text and the type UID are separate fields, and setting one does not update the other.
   */
  private String m_productType;
  private Uid m_productTypeUid;
  private Uid m_mediumUid;
  private Uid m_placementUid;
  private Uid m_directoryLocationUid;
  private Uid m_sectorUid;
  private Uid m_sectorLanguageUid;
  /**
   * The listing and initial ad references are plain strings, unlike the single-valued entry ids
   * kept in the set below.
   */
  private String m_referencedListing;
  private String m_referencedInitialAdId;
  /**
   * Delivery count and duration use BigInteger, so any size fits, and null means unset.
   */
  private BigInteger m_numberDeliveries;
  private BigInteger m_productDuration;
  /**
   * Links this product to a condensed product. ILcmProductBaseService looks up advertisement
   * products by collections of this key type.
   */
  private ExtProductCondensedKey m_productCondensedKey;
  private Date m_evtConclusion;
  /**
   * Contract status and product status are separate code UIDs and may differ.
   */
  private Uid m_contractStatus;
  private Uid m_productStatus;
  private Uid m_discountUid;
  /**
   * Date of the last print-material event, kept apart from the start, end and conclusion dates.
   */
  private Date m_evtLastPrintMaterials;

  /**
   * The field is final and starts empty, so only its contents change; the capacity of 3 is just a
   * sizing hint and the set grows as needed.
   */
  private final Set<String> m_referencedEntryIds = new HashSet<String>(3);

  public LcmProductKey getProductKey() {
    return m_productKey;
  }

  public void setProductKey(LcmProductKey productKey) {
    m_productKey = productKey;
  }

  public String getDirectoryNo() {
    return m_directoryNo;
  }

  public void setDirectoryNo(String directoryNo) {
    m_directoryNo = directoryNo;
  }

  public AddressKey getBillingAddress() {
    return m_billingAddress;
  }

  /**
   * Stores the key exactly as given, null included.
   */
  public void setBillingAddress(AddressKey billingAdress) {
    m_billingAddress = billingAdress;
  }

  public String getContractNo() {
    return m_contractNo;
  }

  public void setContractNo(String contractNo) {
    m_contractNo = contractNo;
  }

  public String getContractPosition() {
    return m_contractPosition;
  }

  public void setContractPosition(String contractPosition) {
    m_contractPosition = contractPosition;
  }

  public String getManuscriptNo() {
    return m_manuscriptNo;
  }

  public void setManuscriptNo(String manuscriptNo) {
    m_manuscriptNo = manuscriptNo;
  }

  public Date getEvtStart() {
    return m_evtStart;
  }

  public void setEvtStart(Date evtStart) {
    m_evtStart = evtStart;
  }

  public Date getEvtEnd() {
    return m_evtEnd;
  }

  public void setEvtEnd(Date evtEnd) {
    m_evtEnd = evtEnd;
  }

  public BigDecimal getListPrice() {
    return m_listPrice;
  }

  public void setListPrice(BigDecimal listPrice) {
    this.m_listPrice = listPrice;
  }

  public BigDecimal getNetPrice() {
    return m_netPrice;
  }

  public void setNetPrice(BigDecimal netPrice) {
    this.m_netPrice = netPrice;
  }

  public String getProductType() {
    return m_productType;
  }

  public void setProductType(String productType) {
    this.m_productType = productType;
  }

  public Uid getProductTypeUid() {
    return m_productTypeUid;
  }

  public void setProductTypeUid(Uid productTypeUid) {
    this.m_productTypeUid = productTypeUid;
  }

  public Uid getPlacementUid() {
    return m_placementUid;
  }

  public void setPlacementUid(Uid placementUid) {
    m_placementUid = placementUid;
  }

  public Uid getMediumUid() {
    return m_mediumUid;
  }

  public void setMediumUid(Uid mediumUid) {
    m_mediumUid = mediumUid;
  }

  public Uid getDirectoryLocationUid() {
    return m_directoryLocationUid;
  }

  public void setDirectoryLocationUid(Uid directoryLocationUid) {
    m_directoryLocationUid = directoryLocationUid;
  }

  public Uid getSectorUid() {
    return m_sectorUid;
  }

  public void setSectorUid(Uid sectorUid) {
    m_sectorUid = sectorUid;
  }

  public Uid getSectorLanguageUid() {
    return m_sectorLanguageUid;
  }

  public void setSectorLanguageUid(Uid sectorLanguageUid) {
    m_sectorLanguageUid = sectorLanguageUid;
  }

  public String getReferencedListing() {
    return m_referencedListing;
  }

  public void setReferencedListing(String referencedListing) {
    m_referencedListing = referencedListing;
  }

  public String getReferencedInitialAdId() {
    return m_referencedInitialAdId;
  }

  public void setReferencedInitialAdId(String referencedInitialAdId) {
    m_referencedInitialAdId = referencedInitialAdId;
  }

  public BigInteger getNumberDeliveries() {
    return m_numberDeliveries;
  }

  public void setNumberDeliveries(BigInteger numberDeliveries) {
    m_numberDeliveries = numberDeliveries;
  }

  public BigInteger getProductDuration() {
    return m_productDuration;
  }

  public void setProductDuration(BigInteger productDuration) {
    m_productDuration = productDuration;
  }

  public ExtProductCondensedKey getProductCondensedKey() {
    return m_productCondensedKey;
  }

  public void setProductCondensedKey(ExtProductCondensedKey productCondensedKey) {
    m_productCondensedKey = productCondensedKey;
  }

  public Date getEvtConclusion() {
    return m_evtConclusion;
  }

  public void setEvtConclusion(Date evtConclusion) {
    m_evtConclusion = evtConclusion;
  }

  public Uid getContractStatus() {
    return m_contractStatus;
  }

  public void setContractStatus(Uid contractStatus) {
    m_contractStatus = contractStatus;
  }

  public Uid getProductStatus() {
    return m_productStatus;
  }

  public void setProductStatus(Uid productStatus) {
    m_productStatus = productStatus;
  }

  public Uid getDiscountUid() {
    return m_discountUid;
  }

  public void setDiscountUid(Uid discountUid) {
    m_discountUid = discountUid;
  }

  public Date getEvtLastPrintMaterials() {
    return m_evtLastPrintMaterials;
  }

  public void setEvtLastPrintMaterials(Date evtLastPrintMaterials) {
    this.m_evtLastPrintMaterials = evtLastPrintMaterials;
  }

  /**
   * Returns a live read-only view: later adds show through, while add or remove on the view throws
   * UnsupportedOperationException.
   */
  public Set<String> getReferencedEntryIds() {
    return Collections.unmodifiableSet(m_referencedEntryIds);
  }

  /**
   * A duplicate id leaves the set unchanged; HashSet also accepts a null entry.
   */
  public void addReferencedEntryId(String referencedEntryId) {
    m_referencedEntryIds.add(referencedEntryId);
  }

}
