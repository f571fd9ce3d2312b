/*
 * Extends the platform's person form data and, through @Replace, takes its place. Form fields are
 * nested classes looked up by class through getFieldByClass. The complex number, source system and
 * external join key are plain properties held on this object. The address box, its table and its
 * rows are narrowed to project subclasses by casting what the inherited getters return, so those
 * casts succeed only when the inherited data was built with the project types.
 */
package ch.local.crm.shared.person;

import ch.local.crm.shared.correspondence.AbstractLcmCorrespondenceBoxData;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonFormData;

import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The person form of this project: person number, partner name, mother tongue, advisory status and
 * customer quadrant; the complex number and the source system of the master external customer are
 * shown read-only.
 */
@Replace
public class LcmPersonFormData extends PersonFormData {
  private static final long serialVersionUID = 1L;

  /**
   * These three are plain properties, not form fields: they are read and written directly and are
   * not found through getFieldByClass.
   */
  private String m_complexNo;
  private Uid m_sourceSystem;
  private ILcmExtJoinKey m_extJoinKey;

  /**
   * The external customer of the person's directory (DSMP) addresses, if any.
   */
  public ILcmExtJoinKey getExtJoinKey() {
    return m_extJoinKey;
  }

  public void setExtJoinKey(ILcmExtJoinKey extJoinKey) {
    m_extJoinKey = extJoinKey;
  }

  /**
   * The (last) name of the person: this form's field for the platform's last name.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public LcmCorrespondenceBox getLcmCorrespondenceBox() {
    return getFieldByClass(LcmCorrespondenceBox.class);
  }

  public LcmAddressesBox getLcmAddressesBox() {
    return getFieldByClass(LcmAddressesBox.class);
  }

  /**
   * Subclasses the platform's LastName field without adding members; getName looks the field up by
   * this subclass.
   */
  public static class Name extends LastName {
    private static final long serialVersionUID = 1L;
  }

  /**
   * An empty subclass of the shared correspondence box data, giving this form its own field class
   * to look up.
   */
  public static class LcmCorrespondenceBox extends AbstractLcmCorrespondenceBoxData {
    private static final long serialVersionUID = 1L;
  }

  public String getComplexNo() {
    return m_complexNo;
  }

  public void setComplexNo(String complexNo) {
    m_complexNo = complexNo;
  }

  public Uid getSourceSystem() {
    return m_sourceSystem;
  }

  public void setSourceSystem(Uid sourceSystem) {
    m_sourceSystem = sourceSystem;
  }

  public PersonNo getPersonNo() {
    return getFieldByClass(PersonNo.class);
  }

  public Partnername getPartnername() {
    return getFieldByClass(Partnername.class);
  }

  public MotherTongue getMotherTongue() {
    return getFieldByClass(MotherTongue.class);
  }

  public AdvisoryStatus getAdvisoryStatus() {
    return getFieldByClass(AdvisoryStatus.class);
  }

  public CustomerQuadrant getCustomerQuadrant() {
    return getFieldByClass(CustomerQuadrant.class);
  }

  public static class PersonNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Partnername extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class MotherTongue extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class AdvisoryStatus extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerQuadrant extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Covariant override: callers get LcmAddressesBox without a cast of their own. If the inherited
   * box is not an LcmAddressesBox at runtime, this cast throws ClassCastException.
   */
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

    /**
     * Returns the same object as getAddressTable, under a second name for the narrowed table.
     */
    public LcmAddressTable getLcmAddressTable() {
      return getAddressTable();
    }

    public static class LcmAddressTable extends AddressTable {
      private static final long serialVersionUID = 1L;

      /**
       * An array cast succeeds only when the runtime type of the inherited array is
       * LcmAddressTableRowData[] or a subtype. It is not enough for every element to be one: an
       * AddressTableRowData[] holding only project rows still throws ClassCastException.
       */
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
