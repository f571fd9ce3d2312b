/*
 * Carries the rows of the LcmBackOfficeAssignmentLcmProduct table page, each a bean of typed cell
 * values next to the custom column values kept by the base row. The page data only narrows getRows
 * and addRow to this row class; a row is filled by calling setters on the object addRow returns.
 * No property is derived from another: keys, numbers and display texts for the same product or
 * party sit side by side and must be set consistently by whoever fills the row. Every property
 * starts null.
 */
package ch.local.crm.shared.product;

import ch.local.crm.shared.listing.LcmListingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The rows of the LcmBackOfficeAssignmentLcmProduct table page: the listing products of one customer.
 */
public class LcmBackOfficeAssignmentLcmProductTablePageData extends AbstractLcmProductTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmBackOfficeAssignmentLcmProductTableRowData[] getRows() {
    // The cast holds only if every row the base stores is of this row class.
    return (LcmBackOfficeAssignmentLcmProductTableRowData[]) super.getRows();
  }

  @Override
  public LcmBackOfficeAssignmentLcmProductTableRowData addRow() {
    // Casts the row the base just created; fill it through the setters below after this call.
    return (LcmBackOfficeAssignmentLcmProductTableRowData) super.addRow();
  }

  public static class LcmBackOfficeAssignmentLcmProductTableRowData extends AbstractLcmProductTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so a row can carry no level at all; nothing here keeps it
     * consistent with the parent key or the leaf flag.
     */
    private Integer m_level;
    /**
     * Boxed flag with three states: null, true and false. Unboxing a null Boolean into a boolean
     * throws NullPointerException, so readers test for null first; the same holds for every
     * Boolean property of this row.
     */
    private Boolean m_isLeaf;
    private Boolean m_isReferenceProduct;
    /**
     * The row's own product key; it is held apart from the initial, parent and reference keys
     * further down, and the class checks no relation between them, not even that they differ.
     */
    private LcmProductKey m_lcmProductKey;
    /**
     * Plain text set by the caller; nothing here builds it from the level or the name.
     */
    private String m_outlineColumn;
    private String m_name;
    /**
     * Stored as a Uid with no check that it belongs to any code type; the same holds for every
     * other Uid property of this row.
     */
    private Uid m_status;
    /**
     * The setters keep the Date reference passed in, so a later change to that Date object shows
     * in the row; no check keeps the start before the end.
     */
    private Date m_evtStart;
    private Date m_evtEnd;
    private String m_content;
    /**
     * List price and price excluding VAT are independent amounts: the row computes neither from
     * the other, so no VAT or discount logic applies here, and scale and rounding are whatever the
     * caller sets.
     */
    private BigDecimal m_priceList;
    private BigDecimal m_priceExcludingVat;
    private String m_listingAddress;
    private Uid m_billingSystem;
    private Boolean m_free;
    private String m_regulaHeading;
    private Uid m_sector;
    private Uid m_productGroup;
    private Uid m_property;
    private Uid m_type;
    private String m_billToJoin;
    /**
     * The bill-to text and its number are separate strings with no link between them in this
     * class.
     */
    private String m_billToJoinNo;
    private String m_customerJoin;
    /**
     * customerJoin and customerJoinNo are texts while customerJoinKey further down is the key; all
     * three are set on their own, so a row can hold a text that does not match its key.
     */
    private String m_customerJoinNo;
    /**
     * Directory, location and section are Uid codes, while directoryNo and the two language texts
     * are strings; none is derived from another here.
     */
    private Uid m_directory;
    private Uid m_directoryLocation;
    private String m_directoryNo;
    private String m_directoryLocationLanguage1;
    private String m_directoryLocationLanguage2;
    private Uid m_directorySection;
    /**
     * Key properties for related products; the matching initialProductNo and referenceProductNo
     * strings further down are set separately, so a key and its number can disagree if only one is
     * filled.
     */
    private LcmProductKey m_initialProductKey;
    private LcmProductKey m_parentProductKey;
    private LcmProductKey m_referenceProductKey;
    private String m_contractNo;
    /**
     * A Long with no range check, so zero, negative or null positions pass unchanged.
     */
    private Long m_contractPosition;
    private Boolean m_confirmedOnline;
    /**
     * A Long with no unit or range enforced here; it is not tied to the periodicity or the
     * delivery count in this class.
     */
    private Long m_duration;
    private Uid m_periodicity;
    private Long m_numberDeliveries;
    private String m_manuscriptNo;
    private Boolean m_linked;
    private String m_referenceProductNo;
    private String m_initialProductNo;
    private Uid m_adStatusDsmp;
    private Date m_evtEffective;
    /**
     * Stored as given; zero or negative quantities are not rejected.
     */
    private Long m_quantity;
    private ILegalEntityKey m_customerJoinKey;
    /**
     * Same key type as the listing filter of the page parameter, but the row never compares the
     * two.
     */
    private LcmListingKey m_listingKey;
    /**
     * An order value carried with the row; nothing in this class sorts by it, so getRows keeps the
     * order in which the base stores the rows.
     */
    private Long m_rowOrder;

    public Integer getLevel() {
      return m_level;
    }

    /**
     * Every setter of this row stores the value as given, with no validation and no copy.
     */
    public void setLevel(Integer level) {
      m_level = level;
    }

    public Boolean getIsLeaf() {
      return m_isLeaf;
    }

    public void setIsLeaf(Boolean isLeaf) {
      m_isLeaf = isLeaf;
    }

    public Boolean getIsReferenceProduct() {
      return m_isReferenceProduct;
    }

    public void setIsReferenceProduct(Boolean isReferenceProduct) {
      m_isReferenceProduct = isReferenceProduct;
    }

    public LcmProductKey getLcmProductKey() {
      return m_lcmProductKey;
    }

    public void setLcmProductKey(LcmProductKey lcmProductKey) {
      m_lcmProductKey = lcmProductKey;
    }

    public String getOutlineColumn() {
      return m_outlineColumn;
    }

    public void setOutlineColumn(String outlineColumn) {
      m_outlineColumn = outlineColumn;
    }

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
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

    public String getContent() {
      return m_content;
    }

    public void setContent(String content) {
      m_content = content;
    }

    public BigDecimal getPriceList() {
      return m_priceList;
    }

    public void setPriceList(BigDecimal priceList) {
      m_priceList = priceList;
    }

    public BigDecimal getPriceExcludingVat() {
      return m_priceExcludingVat;
    }

    public void setPriceExcludingVat(BigDecimal priceExcludingVat) {
      m_priceExcludingVat = priceExcludingVat;
    }

    public String getListingAddress() {
      return m_listingAddress;
    }

    public void setListingAddress(String listingAddress) {
      m_listingAddress = listingAddress;
    }

    public Uid getBillingSystem() {
      return m_billingSystem;
    }

    public void setBillingSystem(Uid billingSystem) {
      m_billingSystem = billingSystem;
    }

    public Boolean getFree() {
      return m_free;
    }

    public void setFree(Boolean free) {
      m_free = free;
    }

    public String getRegulaHeading() {
      return m_regulaHeading;
    }

    public void setRegulaHeading(String regulaHeading) {
      m_regulaHeading = regulaHeading;
    }

    public Uid getSector() {
      return m_sector;
    }

    public void setSector(Uid sector) {
      m_sector = sector;
    }

    public Uid getProductGroup() {
      return m_productGroup;
    }

    public void setProductGroup(Uid productGroup) {
      m_productGroup = productGroup;
    }

    public Uid getProperty() {
      return m_property;
    }

    public void setProperty(Uid property) {
      m_property = property;
    }

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }

    public String getBillToJoin() {
      return m_billToJoin;
    }

    public void setBillToJoin(String billToJoin) {
      m_billToJoin = billToJoin;
    }

    public String getBillToJoinNo() {
      return m_billToJoinNo;
    }

    public void setBillToJoinNo(String billToJoinNo) {
      m_billToJoinNo = billToJoinNo;
    }

    public String getCustomerJoin() {
      return m_customerJoin;
    }

    public void setCustomerJoin(String customerJoin) {
      m_customerJoin = customerJoin;
    }

    public String getCustomerJoinNo() {
      return m_customerJoinNo;
    }

    public void setCustomerJoinNo(String customerJoinNo) {
      m_customerJoinNo = customerJoinNo;
    }

    public Uid getDirectory() {
      return m_directory;
    }

    public void setDirectory(Uid directory) {
      m_directory = directory;
    }

    public Uid getDirectoryLocation() {
      return m_directoryLocation;
    }

    public void setDirectoryLocation(Uid directoryLocation) {
      m_directoryLocation = directoryLocation;
    }

    public String getDirectoryNo() {
      return m_directoryNo;
    }

    public void setDirectoryNo(String directoryNo) {
      m_directoryNo = directoryNo;
    }

    public String getDirectoryLocationLanguage1() {
      return m_directoryLocationLanguage1;
    }

    public void setDirectoryLocationLanguage1(String directoryLocationLanguage1) {
      m_directoryLocationLanguage1 = directoryLocationLanguage1;
    }

    public String getDirectoryLocationLanguage2() {
      return m_directoryLocationLanguage2;
    }

    public void setDirectoryLocationLanguage2(String directoryLocationLanguage2) {
      m_directoryLocationLanguage2 = directoryLocationLanguage2;
    }

    public Uid getDirectorySection() {
      return m_directorySection;
    }

    public void setDirectorySection(Uid directorySection) {
      m_directorySection = directorySection;
    }

    public LcmProductKey getInitialProductKey() {
      return m_initialProductKey;
    }

    public void setInitialProductKey(LcmProductKey initialProductKey) {
      m_initialProductKey = initialProductKey;
    }

    public LcmProductKey getParentProductKey() {
      return m_parentProductKey;
    }

    public void setParentProductKey(LcmProductKey parentProductKey) {
      m_parentProductKey = parentProductKey;
    }

    public LcmProductKey getReferenceProductKey() {
      return m_referenceProductKey;
    }

    public void setReferenceProductKey(LcmProductKey referenceProductKey) {
      m_referenceProductKey = referenceProductKey;
    }

    public String getContractNo() {
      return m_contractNo;
    }

    public void setContractNo(String contractNo) {
      m_contractNo = contractNo;
    }

    public Long getContractPosition() {
      return m_contractPosition;
    }

    public void setContractPosition(Long contractPosition) {
      m_contractPosition = contractPosition;
    }

    public Boolean getConfirmedOnline() {
      return m_confirmedOnline;
    }

    public void setConfirmedOnline(Boolean confirmedOnline) {
      m_confirmedOnline = confirmedOnline;
    }

    public Long getDuration() {
      return m_duration;
    }

    public void setDuration(Long duration) {
      m_duration = duration;
    }

    public Uid getPeriodicity() {
      return m_periodicity;
    }

    public void setPeriodicity(Uid periodicity) {
      m_periodicity = periodicity;
    }

    public Long getNumberDeliveries() {
      return m_numberDeliveries;
    }

    public void setNumberDeliveries(Long numberDeliveries) {
      m_numberDeliveries = numberDeliveries;
    }

    public String getManuscriptNo() {
      return m_manuscriptNo;
    }

    public void setManuscriptNo(String manuscriptNo) {
      m_manuscriptNo = manuscriptNo;
    }

    public Boolean getLinked() {
      return m_linked;
    }

    public void setLinked(Boolean linked) {
      m_linked = linked;
    }

    public String getReferenceProductNo() {
      return m_referenceProductNo;
    }

    public void setReferenceProductNo(String referenceProductNo) {
      m_referenceProductNo = referenceProductNo;
    }

    public String getInitialProductNo() {
      return m_initialProductNo;
    }

    public void setInitialProductNo(String initialProductNo) {
      m_initialProductNo = initialProductNo;
    }

    public Uid getAdStatusDsmp() {
      return m_adStatusDsmp;
    }

    public void setAdStatusDsmp(Uid adStatusDsmp) {
      m_adStatusDsmp = adStatusDsmp;
    }

    public Date getEvtEffective() {
      return m_evtEffective;
    }

    public void setEvtEffective(Date evtEffective) {
      m_evtEffective = evtEffective;
    }

    public Long getQuantity() {
      return m_quantity;
    }

    public void setQuantity(Long quantity) {
      m_quantity = quantity;
    }

    public ILegalEntityKey getCustomerJoinKey() {
      return m_customerJoinKey;
    }

    public void setCustomerJoinKey(ILegalEntityKey customerJoinKey) {
      m_customerJoinKey = customerJoinKey;
    }

    public LcmListingKey getListingKey() {
      return m_listingKey;
    }

    public void setListingKey(LcmListingKey listingKey) {
      m_listingKey = listingKey;
    }

    public Long getRowOrder() {
      return m_rowOrder;
    }

    public void setRowOrder(Long rowOrder) {
      m_rowOrder = rowOrder;
    }
  }
}
