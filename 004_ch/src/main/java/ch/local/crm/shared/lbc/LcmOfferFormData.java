/*
 * Form data for one offer. The offer key rides as a plain property, while the displayed values
 * live in typed field classes fetched with getFieldByClass. The nested TimemachineBox narrows the
 * inherited change-history table so that each change row can carry an offer status code alongside
 * the base change columns.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * An offer: number, customer, creation date, status, price, main sector, the case it belongs to and its change history.
 */
public class LcmOfferFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Identifies which offer the data belongs to; it is not a form field, so getFieldByClass cannot
   * return it.
   */
  private LcmOfferKey m_offerKey;

  public LcmOfferKey getOfferKey() {
    return m_offerKey;
  }

  public void setOfferKey(LcmOfferKey offerKey) {
    m_offerKey = offerKey;
  }

  public OfferNo getOfferNo() {
    return getFieldByClass(OfferNo.class);
  }

  /**
   * Typed to the general legal entity key rather than to a company-specific or person-specific
   * key.
   */
  public Customer getCustomer() {
    return getFieldByClass(Customer.class);
  }

  public CreateDate getCreateDate() {
    return getFieldByClass(CreateDate.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Price getPrice() {
    return getFieldByClass(Price.class);
  }

  public MainSector getMainSector() {
    return getFieldByClass(MainSector.class);
  }

  public Case getCase() {
    return getFieldByClass(Case.class);
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  public static class OfferNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Customer extends AbstractValueFieldData<ILegalEntityKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class CreateDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The price is a BigDecimal, so decimal amounts stay exact where a double would round them.
   */
  public static class Price extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class MainSector extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Case extends AbstractValueFieldData<CaseKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The offer's change history; each change row also shows the offer status at that change.
   */
  public static class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;

    /**
     * Covariant override that returns the status-aware table, looked up by its own class.
     */
    @Override
    public LcmChangesTable getChangesTable() {
      return getFieldByClass(LcmChangesTable.class);
    }

    public static class LcmChangesTable extends ChangesTable {
      private static final long serialVersionUID = 1L;

      @Override
      public LcmChangesTableRowData addRow() {
        return (LcmChangesTableRowData) super.addRow();
      }

      @Override
      public LcmChangesTableRowData[] getRows() {
        // The same rule holds for the whole array: its runtime component type must be the
        // status-aware row type, or the cast throws ClassCastException.
        return (LcmChangesTableRowData[]) super.getRows();
      }

      public static class LcmChangesTableRowData extends ChangesTableRowData {
        private static final long serialVersionUID = 1L;
        /**
         * Status of the offer at this change; it stays null until it is set.
         */
        private Uid m_status;

        public Uid getStatus() {
          return m_status;
        }

        public void setStatus(Uid status) {
          m_status = status;
        }
      }
    }
  }
}
