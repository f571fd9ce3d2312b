/*
 * Holds the rows of a distribution area code table, each row describing one code with its
 * protection flag, name, order, external key, calculation values, activity flag, directory and
 * sales structure. getRows and addRow narrow the base class results to the nested row type. The
 * outer class is abstract, so only a subclass of it can be instantiated, while the row class
 * itself is concrete.
 */
package ch.local.crm.shared.directory.distributionarea;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the distribution area code table pages.
 */
public abstract class AbstractLcmDistributionAreaCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractLcmDistributionAreaCodeTableRowData[] getRows() {
    // The cast relies on the base class creating its array with this row type; an array of any
    // other type makes it throw ClassCastException.
    return (AbstractLcmDistributionAreaCodeTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmDistributionAreaCodeTableRowData addRow() {
    return (AbstractLcmDistributionAreaCodeTableRowData) super.addRow();
  }

  public static class AbstractLcmDistributionAreaCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_codeUid;
    /**
     * Set through setProtected, whose parameter is named protectedCode because protected is a Java
     * keyword.
     */
    private Boolean m_protected;
    private String m_name;
    private String m_description;
    /**
     * orderBy is a Long sort key and may be null.
     */
    private Long m_orderBy;
    private String m_extKey;
    /**
     * calcValue is a Double and calcSmart a Uid. Both can be null, and nothing here links one to
     * the other.
     */
    private Double m_calcValue;
    private Uid m_calcSmart;
    private Boolean m_active;
    private Uid m_directory;
    private Uid m_structureSales;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }

    public Boolean getProtected() {
      return m_protected;
    }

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

    public Uid getStructureSales() {
      return m_structureSales;
    }

    public void setStructureSales(Uid structureSales) {
      m_structureSales = structureSales;
    }
  }
}
