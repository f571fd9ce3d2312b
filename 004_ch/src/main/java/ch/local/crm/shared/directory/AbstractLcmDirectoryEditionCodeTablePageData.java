/*
 * Abstract table page data shared by the directory edition pages, including the page for all
 * editions and the page for one directory's editions. Its getRows and addRow overrides narrow the
 * base class's results to AbstractLcmDirectoryEditionCodeTableRowData. The nested row bean
 * combines the general code columns with the edition's own values: directory, dates, year of
 * issue, circulations and placement.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the directory edition code table pages.
 */
public abstract class AbstractLcmDirectoryEditionCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Covariant override: it casts the base class's row array to the row type of this page data.
   */
  @Override
  public AbstractLcmDirectoryEditionCodeTableRowData[] getRows() {
    return (AbstractLcmDirectoryEditionCodeTableRowData[]) super.getRows();
  }

  /**
   * Casts the newly added row to the edition row type.
   */
  @Override
  public AbstractLcmDirectoryEditionCodeTableRowData addRow() {
    return (AbstractLcmDirectoryEditionCodeTableRowData) super.addRow();
  }

  /**
   * One edition row. Its fields use boxed types, so every cell can be null until its setter is
   * called.
   */
  public static class AbstractLcmDirectoryEditionCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Uid of the edition code itself, which identifies the row.
     */
    private Uid m_codeUid;
    /**
     * Boolean flag of the code; since protected is a Java keyword, the setter's parameter is named
     * protectedCode.
     */
    private Boolean m_protected;
    private String m_name;
    private String m_description;
    /**
     * Sort position of the code, as a nullable Long.
     */
    private Long m_orderBy;
    private String m_extKey;
    /**
     * Numeric calculation value beside the uid-typed calcSmart below; both are nullable.
     */
    private Double m_calcValue;
    private Uid m_calcSmart;
    /**
     * Active flag of the code; null means the value is unset, which is different from false.
     */
    private Boolean m_active;
    /**
     * Uid of the directory the edition belongs to.
     */
    private Uid m_directory;
    /**
     * Date fields of the edition's events; each stores the Date reference it was given, so a
     * caller that later changes that object also changes the row.
     */
    private Date m_evtBudgetRelevant;
    private Date m_evtContractDeadline;
    private Date m_evtBookClose;
    private Date m_evtEditorialDeadlineFS;
    private Date m_evtStartBookShipment;
    private Date m_evtEndBookShipment;
    /**
     * Year of issue as a nullable Integer; null leaves the year unset.
     */
    private Integer m_yearOfIssue;
    /**
     * Circulation and minimum circulation are separate nullable counts, and no range check between
     * them is made here.
     */
    private Integer m_circulation;
    private Integer m_minimumCirculation;
    /**
     * Placement of the edition as a code uid.
     */
    private Uid m_placement;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }

    public Boolean getProtected() {
      return m_protected;
    }

    /**
     * Parameter renamed because protected is reserved in Java.
     */
    public void setProtected(Boolean protectedCode) {
      m_protected = protectedCode;
    }

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    public String getDescription() {
      return m_description;
    }

    public void setDescription(String description) {
      m_description = description;
    }

    public Long getOrderBy() {
      return m_orderBy;
    }

    public void setOrderBy(Long orderBy) {
      m_orderBy = orderBy;
    }

    public String getExtKey() {
      return m_extKey;
    }

    public void setExtKey(String extKey) {
      m_extKey = extKey;
    }

    public Double getCalcValue() {
      return m_calcValue;
    }

    public void setCalcValue(Double calcValue) {
      m_calcValue = calcValue;
    }

    public Uid getCalcSmart() {
      return m_calcSmart;
    }

    public void setCalcSmart(Uid calcSmart) {
      m_calcSmart = calcSmart;
    }

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }

    public Uid getDirectory() {
      return m_directory;
    }

    public void setDirectory(Uid directory) {
      m_directory = directory;
    }

    public Date getEvtBudgetRelevant() {
      return m_evtBudgetRelevant;
    }

    public void setEvtBudgetRelevant(Date evtBudgetRelevant) {
      m_evtBudgetRelevant = evtBudgetRelevant;
    }

    public Date getEvtContractDeadline() {
      return m_evtContractDeadline;
    }

    public void setEvtContractDeadline(Date evtContractDeadline) {
      m_evtContractDeadline = evtContractDeadline;
    }

    public Date getEvtBookClose() {
      return m_evtBookClose;
    }

    public void setEvtBookClose(Date evtBookClose) {
      m_evtBookClose = evtBookClose;
    }

    public Date getEvtEditorialDeadlineFS() {
      return m_evtEditorialDeadlineFS;
    }

    public void setEvtEditorialDeadlineFS(Date evtEditorialDeadlineFS) {
      m_evtEditorialDeadlineFS = evtEditorialDeadlineFS;
    }

    public Date getEvtStartBookShipment() {
      return m_evtStartBookShipment;
    }

    public void setEvtStartBookShipment(Date evtStartBookShipment) {
      m_evtStartBookShipment = evtStartBookShipment;
    }

    public Date getEvtEndBookShipment() {
      return m_evtEndBookShipment;
    }

    public void setEvtEndBookShipment(Date evtEndBookShipment) {
      m_evtEndBookShipment = evtEndBookShipment;
    }

    public Integer getYearOfIssue() {
      return m_yearOfIssue;
    }

    public void setYearOfIssue(Integer yearOfIssue) {
      m_yearOfIssue = yearOfIssue;
    }

    public Integer getCirculation() {
      return m_circulation;
    }

    public void setCirculation(Integer circulation) {
      m_circulation = circulation;
    }

    public Integer getMinimumCirculation() {
      return m_minimumCirculation;
    }

    public void setMinimumCirculation(Integer minimumCirculation) {
      m_minimumCirculation = minimumCirculation;
    }

    public Uid getPlacement() {
      return m_placement;
    }

    public void setPlacement(Uid placement) {
      m_placement = placement;
    }
  }
}
