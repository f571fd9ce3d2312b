package ch.local.crm.shared.legalentity;

import java.util.ArrayList;
import java.util.List;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

/**
 * The data a customer has in outside systems: its customer numbers and names there.
 */
public class LcmCustomerExternalDataFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private ILegalEntityKey m_legalEntityKey;

  public ILegalEntityKey getLegalEntityKey() {
    return m_legalEntityKey;
  }

  public void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
    m_legalEntityKey = legalEntityKey;
  }

  public CustomerTable getCustomerTable() {
    return getFieldByClass(CustomerTable.class);
  }

  /**
   * One row per external customer: join number, name.
   */
  public static class CustomerTable extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    private final List<Object[]> m_rows = new ArrayList<Object[]>();

    public void addRow(Object[] row) {
      m_rows.add(row);
    }
  }
}
