/*
 * Carries the values of this project's company form between client and server, extending the
 * platform's company form data, which @Replace lets it stand in for. Plain bean properties hold
 * values kept outside form fields: the complex number, source system, external join key and an
 * attached responsibility form. Each field getter looks up its nested field-data holder by class
 * with getFieldByClass. The nested advisor and address types narrow the platform's structures by
 * overriding getters with casts, so callers receive the project's row and box types directly.
 * Those casts hold only while the stored objects are of the project types.
 */
package ch.local.crm.shared.company;

import java.util.Date;

import ch.local.crm.shared.auszahlungen.AbstractAuszahlungenGroupBoxData;
import ch.local.crm.shared.budgeting.AbstractBudgetingGroupBoxData;
import ch.local.crm.shared.correspondence.AbstractLcmCorrespondenceBoxData;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.kubacompany.AbstractLcmKubaCompanyDataBoxData;

import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The company form of this project: its advisor table marks the single point of contact (SPOC);
 * the bank fields hold the account refunds are paid to.
 */
@Replace
public class LcmCompanyFormData extends CompanyFormData {
  private static final long serialVersionUID = 1L;

  private String m_complexNo;
  private Uid m_sourceSystem;
  private ILcmExtJoinKey m_extJoinKey;
  /**
   * Typed as general form data, so any form's data can ride along; null when no responsibility
   * change goes with the company.
   */
  private AbstractFormData m_responsibilityFormData;

  /**
   * The number of the complex the company belongs to (read-only).
   */
  public String getComplexNo() {
    return m_complexNo;
  }

  public void setComplexNo(String complexNo) {
    m_complexNo = complexNo;
  }

  /**
   * The source system of the company's master external customer (read-only).
   */
  public Uid getSourceSystem() {
    return m_sourceSystem;
  }

  public void setSourceSystem(Uid sourceSystem) {
    m_sourceSystem = sourceSystem;
  }

  /**
   * The external customer of the company's directory (DSMP) addresses, if any.
   */
  public ILcmExtJoinKey getExtJoinKey() {
    return m_extJoinKey;
  }

  public void setExtJoinKey(ILcmExtJoinKey extJoinKey) {
    m_extJoinKey = extJoinKey;
  }

  /**
   * The field sales responsibility changed together with the company (stored with it), or null.
   */
  public AbstractFormData getResponsibilityFormData() {
    return m_responsibilityFormData;
  }

  public void setResponsibilityFormData(AbstractFormData responsibilityFormData) {
    m_responsibilityFormData = responsibilityFormData;
  }

  public AdvisoryStatus getAdvisoryStatus() {
    // getFieldByClass returns the holder this form data keeps for the nested class; callers read
    // and write through it, e.g. getLocked().setValue(Boolean.TRUE), and a value is only
    // transferred through that holder.
    return getFieldByClass(AdvisoryStatus.class);
  }

  public CustomerCategory getCustomerCategory() {
    return getFieldByClass(CustomerCategory.class);
  }

  public CustomerQuadrant getCustomerQuadrant() {
    return getFieldByClass(CustomerQuadrant.class);
  }

  public CompanyStatus getCompanyStatus() {
    return getFieldByClass(CompanyStatus.class);
  }

  public Locked getLocked() {
    return getFieldByClass(Locked.class);
  }

  public NogaCode getNogaCode() {
    return getFieldByClass(NogaCode.class);
  }

  public SalesRegion getSalesRegion() {
    return getFieldByClass(SalesRegion.class);
  }

  public StructureSales getStructureSales() {
    return getFieldByClass(StructureSales.class);
  }

  public VatWaiver getVatWaiver() {
    return getFieldByClass(VatWaiver.class);
  }

  public LcmCorrespondenceBox getLcmCorrespondenceBox() {
    return getFieldByClass(LcmCorrespondenceBox.class);
  }

  public LcmCompanyBudgetingBox getLcmCompanyBudgetingBox() {
    return getFieldByClass(LcmCompanyBudgetingBox.class);
  }

  public KuBaCompanyDataBox getKuBaCompanyDataBox() {
    return getFieldByClass(KuBaCompanyDataBox.class);
  }

  public LcmAuszahlungenGroupBox getLcmAuszahlungenGroupBox() {
    return getFieldByClass(LcmAuszahlungenGroupBox.class);
  }

  public LcmAdvisorTable getLcmAdvisorTable() {
    return getFieldByClass(LcmAdvisorTable.class);
  }

  public LcmAddressesBox getLcmAddressesBox() {
    return getFieldByClass(LcmAddressesBox.class);
  }

  /**
   * Code-valued fields store the Uid of the chosen code; Locked and VatWaiver store Booleans
   * instead.
   */
  public static class AdvisoryStatus extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerCategory extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerQuadrant extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyStatus extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Locked extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class NogaCode extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class SalesRegion extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class StructureSales extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class VatWaiver extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The group boxes reuse shared abstract box data, so the fields inside them come from those base
   * classes, not from this file.
   */
  public static class LcmCorrespondenceBox extends AbstractLcmCorrespondenceBoxData {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmCompanyBudgetingBox extends AbstractBudgetingGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  public static class KuBaCompanyDataBox extends AbstractLcmKubaCompanyDataBoxData {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmAuszahlungenGroupBox extends AbstractAuszahlungenGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Bank account field getters work like the ones above: each returns the holder registered for
   * its nested class.
   */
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

  /**
   * LcmValidUntil is the only bank field that holds a Date; all other bank fields hold Strings.
   */
  public LcmValidUntil getLcmValidUntil() {
    return getFieldByClass(LcmValidUntil.class);
  }

  /**
   * Narrows the platform advisor table so its rows can carry the SPOC marker.
   */
  public static class LcmAdvisorTable extends AdvisorTable {
    private static final long serialVersionUID = 1L;

    @Override
    public LcmAdvisorTableRowData[] getRows() {
      // The array cast works only if the table's row array was created with the runtime type
      // LcmAdvisorTableRowData[]; a base-typed array throws ClassCastException even when each
      // element is of the project type.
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
    // Both getAddressesBox and getLcmAddressesBox now reach the same box typed as LcmAddressesBox;
    // the cast throws if the stored box is of the base type.
    return (LcmAddressesBox) super.getAddressesBox();
  }

  public static class LcmAddressesBox extends AddressesBox {
    private static final long serialVersionUID = 1L;

    @Override
    public LcmAddressTable getAddressTable() {
      return (LcmAddressTable) super.getAddressTable();
    }

    public LcmAddressTable getLcmAddressTable() {
      // Alias under the project's name; it returns the same table as getAddressTable.
      return getAddressTable();
    }

    public static class LcmAddressTable extends AddressTable {
      private static final long serialVersionUID = 1L;

      @Override
      public LcmAddressTableRowData[] getRows() {
        // The same array-cast rule as in the advisor table applies: the row array itself must be
        // of type LcmAddressTableRowData[].
        return (LcmAddressTableRowData[]) super.getRows();
      }

      /**
       * Adds no properties over the platform address row.
       */
      public static class LcmAddressTableRowData extends AddressTableRowData {
        private static final long serialVersionUID = 1L;
      }
    }
  }
}
