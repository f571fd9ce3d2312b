package ch.local.crm.server.product;

import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

/**
 * Plain mutable holder for one listing product; no setter validates or copies its argument, so
 * nulls are accepted and Date and Uid instances are shared with the caller.
 */
public class LcmListingProduct {

  private LcmProductKey m_productKey;

  /**
   * Kept apart from m_productKey; this class never checks that the two differ or that the parent
   * exists.
   */
  private LcmProductKey m_parentProductKey;

  private String m_directoryNo;
  private String m_entryId;
  private String m_adId;
  /**
   * Stored independently of m_adId; nothing here keeps the two in step.
   */
  private String m_initialAdId;

  /**
   * Start and end are stored as given; this class never checks that start precedes end.
   */
  private java.util.Date m_evtStart;
  private java.util.Date m_evtEnd;

  /**
   * Kept as free text alongside m_productTypeUid; nothing here keeps the two consistent.
   */
  private String m_productType;   //todo: use code type
  private Uid m_productTypeUid;
  private String m_content;
  private Uid m_directoryLocationUid;
  private Uid m_sectorUid;
  private Uid m_sectorLanguageUid;
  /**
   * May be null; no scale or sign is enforced.
   */
  private BigDecimal m_listPrice;
  
  /**
   * @return the productKey
   */
  public LcmProductKey getProductKey() {
    return m_productKey;
  }
  /**
   * @param productKey the productKey to set
   */
  public void setProductKey(LcmProductKey productKey) {
    m_productKey = productKey;
  }
  /**
   * @return the parentProductKey
   */
  public LcmProductKey getParentProductKey() {
    return m_parentProductKey;
  }
  /**
   * @param parentProductKey the parentProductKey to set
   */
  public void setParentProductKey(LcmProductKey parentProductKey) {
    m_parentProductKey = parentProductKey;
  }
  /**
   * @return the directoryNo
   */
  public String getDirectoryNo() {
    return m_directoryNo;
  }
  /**
   * @param directoryNo the directoryNo to set
   */
  public void setDirectoryNo(String directoryNo) {
    m_directoryNo = directoryNo;
  }
  /**
   * @return the entryId
   */
  public String getEntryId() {
    return m_entryId;
  }
  /**
   * @param entryId the entryId to set
   */
  public void setEntryId(String entryId) {
    m_entryId = entryId;
  }
  /**
   * @return the adId
   */
  public String getAdId() {
    return m_adId;
  }
  /**
   * @param adId the adId to set
   */
  public void setAdId(String adId) {
    m_adId = adId;
  }
  /**
   * @return the initialAdId
   */
  public String getInitialAdId() {
    return m_initialAdId;
  }
  /**
   * @param initialAdId the initialAdId to set
   */
  public void setInitialAdId(String initialAdId) {
    m_initialAdId = initialAdId;
  }
  /**
   * @return the evtStart
   */
  public java.util.Date getEvtStart() {
    // Returns the stored Date itself, so a caller mutating it changes this object's state.
    return m_evtStart;
  }
  /**
   * @param evtStart the evtStart to set
   */
  public void setEvtStart(java.util.Date evtStart) {
    // Stores the caller's Date reference without copying it.
    m_evtStart = evtStart;
  }
  /**
   * @return the evtEnd
   */
  public java.util.Date getEvtEnd() {
    return m_evtEnd;
  }
  /**
   * @param evtEnd the evtEnd to set
   */
  public void setEvtEnd(java.util.Date evtEnd) {
    m_evtEnd = evtEnd;
  }
  /**
   * @return the productType
   */
  public String getProductType() {
    return m_productType;
  }
  /**
   * @param productType the productType to set
   */
  public void setProductType(String productType) {
    m_productType = productType;
  }
  /**
   * @return the productTypeUid
   */
  public Uid getProductTypeUid() {
    return m_productTypeUid;
  }
  /**
   * @param productTypeUid the productTypeUid to set
   */
  public void setProductTypeUid(Uid productTypeUid) {
    m_productTypeUid = productTypeUid;
  }
  /**
   * @return the content
   */
  public String getContent() {
    return m_content;
  }
  /**
   * @param content the content to set
   */
  public void setContent(String content) {
    m_content = content;
  }
  /**
   * @return the directoryLocationUid
   */
  public Uid getDirectoryLocationUid() {
    return m_directoryLocationUid;
  }
  /**
   * @param directoryLocationUid the directoryLocationUid to set
   */
  public void setDirectoryLocationUid(Uid directoryLocationUid) {
    m_directoryLocationUid = directoryLocationUid;
  }
  /**
   * @return the sectorUid
   */
  public Uid getSectorUid() {
    return m_sectorUid;
  }
  /**
   * @param sectorUid the sectorUid to set
   */
  public void setSectorUid(Uid sectorUid) {
    m_sectorUid = sectorUid;
  }
  /**
   * @return the sectorLanguageUid
   */
  public Uid getSectorLanguageUid() {
    return m_sectorLanguageUid;
  }
  /**
   * @param sectorLanguageUid the sectorLanguageUid to set
   */
  public void setSectorLanguageUid(Uid sectorLanguageUid) {
    m_sectorLanguageUid = sectorLanguageUid;
  }
  /**
   * @return the listPrice
   */
  public BigDecimal getListPrice() {
    return m_listPrice;
  }
  /**
   * @param listPrice the listPrice to set
   */
  public void setListPrice(BigDecimal listPrice) {
    m_listPrice = listPrice;
  }
  
  

}
