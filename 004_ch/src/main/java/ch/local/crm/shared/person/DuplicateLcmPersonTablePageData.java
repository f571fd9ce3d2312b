/*
 * Holds the duplicate person page's rows, each a bean with one PersonKey; getRows narrows the base
 * array to the nested row type by a cast.
 */
package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the duplicate person page: the source and the target person of a duplicate pair.
 */
public class DuplicateLcmPersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DuplicateLcmPersonTableRowData[] getRows() {
    // Throws ClassCastException if the base array's runtime type is not
    // DuplicateLcmPersonTableRowData[].
    return (DuplicateLcmPersonTableRowData[]) super.getRows();
  }

  public static class DuplicateLcmPersonTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
  }
}
