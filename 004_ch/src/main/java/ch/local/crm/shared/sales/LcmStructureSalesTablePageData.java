/*
 * Typed page data for the sales structure table, built on Eclipse Scout's AbstractTablePageData.
 * The base class stores rows of an untyped row type, and each override narrows the return type to
 * LcmStructureSalesTableRowData by casting. These casts hold because createRow is the only place
 * rows are built and getRowType names the same class. The nested row class holds one node's
 * columns as plain get/set pairs with no validation.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the sales structure code table page: the nodes below a parent with their user and substitutes.
 */
public class LcmStructureSalesTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmStructureSalesTableRowData addRow() {
    // The cast holds because the base addRow obtains its new row from createRow below, which
    // always returns this row type.
    return (LcmStructureSalesTableRowData) super.addRow();
  }

  @Override
  public LcmStructureSalesTableRowData addRow(int rowState) {
    // The rowState is passed through unchanged; the new row comes from createRow, as in the
    // no-argument addRow.
    return (LcmStructureSalesTableRowData) super.addRow(rowState);
  }

  @Override
  public LcmStructureSalesTableRowData createRow() {
    // Each new row starts with every field null, including the Boolean and Long wrappers, so an
    // unset column is null rather than false or 0.
    return new LcmStructureSalesTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // The base class builds the array returned by getRows from this type, so the array cast in
    // getRows only succeeds while this matches the class created in createRow.
    return LcmStructureSalesTableRowData.class;
  }

  @Override
  public LcmStructureSalesTableRowData[] getRows() {
    // Returns an array, not a list; changing getRowType to a different class would make this cast
    // throw ClassCastException.
    return (LcmStructureSalesTableRowData[]) super.getRows();
  }

  @Override
  public LcmStructureSalesTableRowData rowAt(int index) {
    return (LcmStructureSalesTableRowData) super.rowAt(index);
  }

  /**
   * One row per node: the code columns (Uid, name, order, external key, calculated values, active
   * flag) plus the responsible user and the two substitute texts. Values are stored as set,
   * without copying.
   */
  public static class LcmStructureSalesTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private Uid m_codeUid;
    /**
     * Wrapper type, so null is a third state besides true and false; callers that unbox it must
     * handle null.
     */
    private Boolean m_protected;
    private String m_name;
    private String m_description;
    /**
     * Long rather than long, so a row without an order value holds null instead of 0.
     */
    private Long m_orderBy;
    private String m_extKey;
    private BigDecimal m_calcValue;
    private BigDecimal m_valueNumberSmart;
    private Uid m_calcSmart;
    private Boolean m_active;
    /**
     * The responsible user is a UserKey, while the two substitute columns below are plain Strings,
     * so they cannot be compared with this key directly.
     */
    private UserKey m_responsible;
    private String m_substitutedBy;
    private String m_substituteOf;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }

    public Boolean getProtected() {
      return m_protected;
    }

    public void setProtected(Boolean value) {
      m_protected = value;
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

    public BigDecimal getCalcValue() {
      return m_calcValue;
    }

    public void setCalcValue(BigDecimal calcValue) {
      m_calcValue = calcValue;
    }

    public BigDecimal getValueNumberSmart() {
      return m_valueNumberSmart;
    }

    public void setValueNumberSmart(BigDecimal valueNumberSmart) {
      m_valueNumberSmart = valueNumberSmart;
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

    public UserKey getResponsible() {
      return m_responsible;
    }

    public void setResponsible(UserKey responsible) {
      m_responsible = responsible;
    }

    public String getSubstitutedBy() {
      return m_substitutedBy;
    }

    public void setSubstitutedBy(String substitutedBy) {
      m_substitutedBy = substitutedBy;
    }

    public String getSubstituteOf() {
      return m_substituteOf;
    }

    public void setSubstituteOf(String substituteOf) {
      m_substituteOf = substituteOf;
    }
  }
}
