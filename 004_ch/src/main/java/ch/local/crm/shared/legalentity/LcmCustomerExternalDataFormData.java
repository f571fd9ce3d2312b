package ch.local.crm.shared.legalentity;

import java.util.ArrayList;
import java.util.List;

import ch.local.crm.shared.correspondence.AbstractLcmCorrespondenceBoxData;

import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

/**
 * The data a customer has in outside systems: its customer numbers and names there, and the
 * channel its letters go by.
 */
public class LcmCustomerExternalDataFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A plain member, not field data; it names the customer this form belongs to.
   */
  private ILegalEntityKey m_legalEntityKey;

  public ILegalEntityKey getLegalEntityKey() {
    return m_legalEntityKey;
  }

  public void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
    m_legalEntityKey = legalEntityKey;
  }

  /**
   * Null until set; the setter stores the given list itself, so later changes to that list show
   * here.
   */
  private List<ElectronicAddressBean> m_electronicAddressBeans;

  /**
   * The e-mail addresses of the customer (and of its companies) the letter channel may use.
   */
  public List<ElectronicAddressBean> getElectronicAddressBeans() {
    return m_electronicAddressBeans;
  }

  public void setElectronicAddressBeans(List<ElectronicAddressBean> electronicAddressBeans) {
    m_electronicAddressBeans = electronicAddressBeans;
  }

  public LetterChannelBox getLetterChannelBox() {
    return getFieldByClass(LetterChannelBox.class);
  }

  public CustomerTable getCustomerTable() {
    return getFieldByClass(CustomerTable.class);
  }

  /**
   * One row per external customer: join number, name.
   */
  public static class CustomerTable extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Each row is an untyped Object[]; addRow keeps the array itself, so changing the array
     * afterwards changes the row.
     */
    private final List<Object[]> m_rows = new ArrayList<Object[]>();

    public void addRow(Object[] row) {
      m_rows.add(row);
    }
  }

  public static class LetterChannelBox extends AbstractLcmCorrespondenceBoxData {
    private static final long serialVersionUID = 1L;
  }
}
