/*
 * Table page data whose rows are typed as the nested row class. getRows and addRow only narrow the
 * superclass results by a cast. The casts work only when the superclass holds and creates rows of
 * that nested type. For getRows, the array itself must be of the row array type, not only its
 * elements; otherwise a ClassCastException follows.
 */
package ch.local.crm.shared.address;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the alternative house number table pages.
 */
public abstract class AbstractLcmHousenumberAlternativeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractLcmHousenumberAlternativeTableRowData[] getRows() {
    return (AbstractLcmHousenumberAlternativeTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmHousenumberAlternativeTableRowData addRow() {
    return (AbstractLcmHousenumberAlternativeTableRowData) super.addRow();
  }

  /**
   * Holds one alternative house number: its key, the alternative name, and the street, house
   * number, zip code and city it belongs to. All fields are plain values that may be null.
   */
  public static class AbstractLcmHousenumberAlternativeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private LcmHousenumberAlternativeKey m_lcmHousenumberAlternativeKey;
    private String m_alternativeName;
    private String m_street;
    private String m_houseNumber;
    /**
     * Plain string holder with no check on its content or length.
     */
    private String m_zipCode6;
    private String m_city;

    public LcmHousenumberAlternativeKey getLcmHousenumberAlternativeKey() {
      return m_lcmHousenumberAlternativeKey;
    }

    public void setLcmHousenumberAlternativeKey(LcmHousenumberAlternativeKey lcmHousenumberAlternativeKey) {
      m_lcmHousenumberAlternativeKey = lcmHousenumberAlternativeKey;
    }

    public String getAlternativeName() {
      return m_alternativeName;
    }

    public void setAlternativeName(String alternativeName) {
      m_alternativeName = alternativeName;
    }

    public String getStreet() {
      return m_street;
    }

    public void setStreet(String street) {
      m_street = street;
    }

    public String getHouseNumber() {
      return m_houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
      m_houseNumber = houseNumber;
    }

    public String getZipCode6() {
      return m_zipCode6;
    }

    public void setZipCode6(String zipCode6) {
      m_zipCode6 = zipCode6;
    }

    public String getCity() {
      return m_city;
    }

    public void setCity(String city) {
      m_city = city;
    }
  }
}
