/*
 * Holds one contract as typed field data. Its scalar fields are nested value classes reached
 * through getFieldByClass, while the contract key and the semaphore token are plain properties
 * outside that field set. Two customer boxes share one abstract layout, so the contract partner
 * and the bill-to customer each carry their own company, phone, fax, e-mail and address keys. A
 * lock box and a history box reuse shared base data. Everything is serializable, so the nested
 * types and property types must be serializable too.
 */
package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.common.semaphore.AbstractLockedByBoxData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * A contract: its numbers, dates, state, the people in charge and the two customers (contract partner and bill-to).
 */
public class LcmContractFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Identity of the contract. It is kept as a property rather than as field data, so it is not
   * among the getFieldByClass fields, and it stays null until set.
   */
  private ContractKey m_contractKey;
  /**
   * Token for the semaphore on this contract, carried along with the form data; it is null until
   * set.
   */
  private SemaphoreToken m_semaphore;

  /**
   * Each getter returns the field data of its nested class. The value stays null until set, and
   * isValueSet separates an unset field from one set to null.
   */
  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public TerminationReason getTerminationReason() {
    return getFieldByClass(TerminationReason.class);
  }

  public ContractNo getContractNo() {
    return getFieldByClass(ContractNo.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public EvtConclusion getEvtConclusion() {
    return getFieldByClass(EvtConclusion.class);
  }

  public EvtReceipt getEvtReceipt() {
    return getFieldByClass(EvtReceipt.class);
  }

  public EvtRelease getEvtRelease() {
    return getFieldByClass(EvtRelease.class);
  }

  public Duration getDuration() {
    return getFieldByClass(Duration.class);
  }

  public Subscriber getSubscriber() {
    return getFieldByClass(Subscriber.class);
  }

  public ParentContractNo getParentContractNo() {
    return getFieldByClass(ParentContractNo.class);
  }

  public AdmUserKey getAdmUserKey() {
    return getFieldByClass(AdmUserKey.class);
  }

  public RdUserKey getRdUserKey() {
    return getFieldByClass(RdUserKey.class);
  }

  public VklUserKey getVklUserKey() {
    return getFieldByClass(VklUserKey.class);
  }

  public VklStvUserKey getVklStvUserKey() {
    return getFieldByClass(VklStvUserKey.class);
  }

  public CustomerCategory getCustomerCategory() {
    return getFieldByClass(CustomerCategory.class);
  }

  public ContractKey getContractKey() {
    return m_contractKey;
  }

  public void setContractKey(ContractKey contractKey) {
    m_contractKey = contractKey;
  }

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class TerminationReason extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ContractNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The three event dates are separate Date fields, and each one is null while unset.
   */
  public static class EvtConclusion extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtReceipt extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtRelease extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class Duration extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * ParentContractNo holds a contract number as text rather than a ContractKey, so it refers to
   * the other contract by number only.
   */
  public static class Subscriber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ParentContractNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Four user roles are kept as separate UserKey fields, and each may be null on its own.
   */
  public static class AdmUserKey extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class RdUserKey extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class VklUserKey extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class VklStvUserKey extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerCategory extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns the box of that concrete class; the box's own getters then look up within that box.
   */
  public ContractCustomerGroupBox getContractCustomerGroupBox() {
    return getFieldByClass(ContractCustomerGroupBox.class);
  }

  public BilltoCustomerGroupBox getBilltoCustomerGroupBox() {
    return getFieldByClass(BilltoCustomerGroupBox.class);
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  /**
   * A customer of the contract with the addresses the contract uses: postal and PO box address by
   * key, phone, fax and e-mail as address beans.
   */
  public abstract static class AbstractCustomerGroupBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * The address keys are plain properties of the box, while phone, fax and e-mail are value
     * fields that hold whole address beans. Both kinds are null until set.
     */
    private AddressKey m_postalAddressKey;
    private AddressKey m_poBoxAddressKey;

    /**
     * The lookup runs within this box, so the same call on the contract box and on the bill-to box
     * reaches different field data.
     */
    public Company getCompany() {
      return getFieldByClass(Company.class);
    }

    public Phone getPhone() {
      return getFieldByClass(Phone.class);
    }

    public Fax getFax() {
      return getFieldByClass(Fax.class);
    }

    public Email getEmail() {
      return getFieldByClass(Email.class);
    }

    public AddressKey getPostalAddressKey() {
      return m_postalAddressKey;
    }

    public void setPostalAddressKey(AddressKey postalAddressKey) {
      m_postalAddressKey = postalAddressKey;
    }

    public AddressKey getPoBoxAddressKey() {
      return m_poBoxAddressKey;
    }

    public void setPoBoxAddressKey(AddressKey poBoxAddressKey) {
      m_poBoxAddressKey = poBoxAddressKey;
    }

    public static class Company extends AbstractValueFieldData<CompanyKey> {
      private static final long serialVersionUID = 1L;

      /**
       * Takes a join key as the contract stores it; it must be a company key.
       */
      public void setValue(IDomainRootKey value) {
        // Casting to CompanyKey selects the inherited typed setter. A null value passes the cast
        // and sets null, and any other key type throws ClassCastException.
        setValue((CompanyKey) value);
      }
    }

    public static class Phone extends AbstractValueFieldData<AbstractAddressBean> {
      private static final long serialVersionUID = 1L;
    }

    public static class Fax extends AbstractValueFieldData<AbstractAddressBean> {
      private static final long serialVersionUID = 1L;
    }

    public static class Email extends AbstractValueFieldData<AbstractAddressBean> {
      private static final long serialVersionUID = 1L;
    }
  }

  /**
   * The customer the contract is made with.
   */
  public static class ContractCustomerGroupBox extends AbstractCustomerGroupBox {
    /**
     * Adds nothing to the shared layout; its class alone tells it apart from the bill-to box in
     * getFieldByClass.
     */
    private static final long serialVersionUID = 1L;
  }

  /**
   * The customer the contract is billed to.
   */
  public static class BilltoCustomerGroupBox extends AbstractCustomerGroupBox {
    /**
     * Has the same layout as the contract customer box; this distinct class is what
     * getBilltoCustomerGroupBox looks up.
     */
    private static final long serialVersionUID = 1L;
  }

  /**
   * Who holds the lock on the contract when it could not be taken.
   */
  public static class LockedByBox extends AbstractLockedByBoxData {
    /**
     * The field data comes from AbstractLockedByBoxData; this subclass only gives the box its own
     * lookup class.
     */
    private static final long serialVersionUID = 1L;
  }

  /**
   * The change history of the contract.
   */
  public static class TimemachineBox extends AbstractTimemachineTableBoxData {
    /**
     * Inherits the history table data from AbstractTimemachineTableBoxData; the subclass gives the
     * box its lookup class.
     */
    private static final long serialVersionUID = 1L;
  }

}
