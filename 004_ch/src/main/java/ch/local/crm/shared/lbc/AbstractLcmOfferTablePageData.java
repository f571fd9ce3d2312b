/*
 * Defines the row bean of the offer table pages and narrows the inherited getRows and addRow to it
 * by casting what AbstractTablePageData returns. Each row holds twelve properties with plain
 * getters and setters and no checks, so null values are stored as given. AllLcmOfferTablePageData
 * and CompanyLcmOfferTablePageData extend this class without adding members.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the offer table pages: one row per offer with its customer name.
 */
public abstract class AbstractLcmOfferTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmOfferTableRowData[] getRows() {
    // Throws ClassCastException unless the base returns an LcmOfferTableRowData array; a plain
    // AbstractTableRowData[] would fail the cast.
    return (LcmOfferTableRowData[]) super.getRows();
  }

  @Override
  public LcmOfferTableRowData addRow() {
    // The same condition applies here: the row the base creates must be an LcmOfferTableRowData.
    return (LcmOfferTableRowData) super.addRow();
  }

  public static class LcmOfferTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private LcmOfferKey m_lcmOfferKey;
    private String m_offerNo;
    private String m_customerJoin;
    private Date m_evtCreate;
    private Uid m_status;
    private BigDecimal m_price;
    /**
     * A Boolean, so a row can hold true, false or null.
     */
    private Boolean m_isOfferAccepted;
    private String m_product;
    /**
     * These credit point values are BigInteger, so they have no upper bound and no fractional
     * part, unlike the BigDecimal price.
     */
    private BigInteger m_creditPointsSector;
    private BigInteger m_creditPointsDirectoryLocation;
    /**
     * The main sector is a single Uid, while the other sectors are held in one String.
     */
    private Uid m_mainSector;
    private String m_otherSectors;

    /**
     * Null until setLcmOfferKey is called.
     */
    public LcmOfferKey getLcmOfferKey() {
      return m_lcmOfferKey;
    }

    public void setLcmOfferKey(LcmOfferKey lcmOfferKey) {
      m_lcmOfferKey = lcmOfferKey;
    }

    public String getOfferNo() {
      return m_offerNo;
    }

    public void setOfferNo(String offerNo) {
      m_offerNo = offerNo;
    }

    public String getCustomerJoin() {
      return m_customerJoin;
    }

    public void setCustomerJoin(String customerJoin) {
      m_customerJoin = customerJoin;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it changes the row.
     */
    public Date getEvtCreate() {
      return m_evtCreate;
    }

    public void setEvtCreate(Date evtCreate) {
      m_evtCreate = evtCreate;
    }

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }

    public BigDecimal getPrice() {
      return m_price;
    }

    public void setPrice(BigDecimal price) {
      m_price = price;
    }

    public Boolean getIsOfferAccepted() {
      return m_isOfferAccepted;
    }

    public void setIsOfferAccepted(Boolean isOfferAccepted) {
      m_isOfferAccepted = isOfferAccepted;
    }

    public String getProduct() {
      return m_product;
    }

    public void setProduct(String product) {
      m_product = product;
    }

    public BigInteger getCreditPointsSector() {
      return m_creditPointsSector;
    }

    public void setCreditPointsSector(BigInteger creditPointsSector) {
      m_creditPointsSector = creditPointsSector;
    }

    public BigInteger getCreditPointsDirectoryLocation() {
      return m_creditPointsDirectoryLocation;
    }

    public void setCreditPointsDirectoryLocation(BigInteger creditPointsDirectoryLocation) {
      m_creditPointsDirectoryLocation = creditPointsDirectoryLocation;
    }

    public Uid getMainSector() {
      return m_mainSector;
    }

    public void setMainSector(Uid mainSector) {
      m_mainSector = mainSector;
    }

    public String getOtherSectors() {
      return m_otherSectors;
    }

    public void setOtherSectors(String otherSectors) {
      m_otherSectors = otherSectors;
    }
  }
}
