package ch.local.crm.shared.company;

import java.util.Date;

import com.drasavo.crm.shared.core.company.CompanyFormData;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The company form of this project: its advisor table marks the single point of contact (SPOC);
 * the bank fields hold the account refunds are paid to.
 */
public class LcmCompanyFormData extends CompanyFormData {
  private static final long serialVersionUID = 1L;

  public LcmAccountOwner getLcmAccountOwner() {
    return getFieldByClass(LcmAccountOwner.class);
  }

  public LcmBankCity getLcmBankCity() {
    return getFieldByClass(LcmBankCity.class);
  }

  public LcmBankZip getLcmBankZip() {
    return getFieldByClass(LcmBankZip.class);
  }

  public LcmIban getLcmIban() {
    return getFieldByClass(LcmIban.class);
  }

  public LcmOldIban getLcmOldIban() {
    return getFieldByClass(LcmOldIban.class);
  }

  public LcmPostAccount getLcmPostAccount() {
    return getFieldByClass(LcmPostAccount.class);
  }

  public LcmValidUntil getLcmValidUntil() {
    return getFieldByClass(LcmValidUntil.class);
  }

  public static class LcmAdvisorTable extends AdvisorTable {
    private static final long serialVersionUID = 1L;

    @Override
    public LcmAdvisorTableRowData[] getRows() {
      return (LcmAdvisorTableRowData[]) super.getRows();
    }

    public static class LcmAdvisorTableRowData extends AdvisorTableRowData {
      private static final long serialVersionUID = 1L;

      private String m_lcmIsSpoc;

      /**
       * "SPOC" if the advisor is the company's single point of contact, else null.
       */
      public String getLcmIsSpoc() {
        return m_lcmIsSpoc;
      }

      public void setLcmIsSpoc(String lcmIsSpoc) {
        m_lcmIsSpoc = lcmIsSpoc;
      }
    }
  }

  public static class LcmAccountOwner extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmBankCity extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmBankZip extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmIban extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmOldIban extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmPostAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmValidUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Override
  public LcmAddressesBox getAddressesBox() {
    return (LcmAddressesBox) super.getAddressesBox();
  }

  public static class LcmAddressesBox extends AddressesBox {
    private static final long serialVersionUID = 1L;

    @Override
    public LcmAddressTable getAddressTable() {
      return (LcmAddressTable) super.getAddressTable();
    }

    public static class LcmAddressTable extends AddressTable {
      private static final long serialVersionUID = 1L;

      @Override
      public LcmAddressTableRowData[] getRows() {
        return (LcmAddressTableRowData[]) super.getRows();
      }

      public static class LcmAddressTableRowData extends AddressTableRowData {
        private static final long serialVersionUID = 1L;
      }
    }
  }
}
