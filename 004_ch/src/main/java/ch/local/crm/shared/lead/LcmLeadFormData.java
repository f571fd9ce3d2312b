/*
 * Scout form data for one lead. Nested classes declare its contents: four properties typed by
 * their generic parameter, value fields for the editable lead data, a communication row field, and
 * three boxes that inherit lock, document and change-history data from core bases. Every getter
 * resolves the nested instance by class through getPropertyByClass or getFieldByClass. So the
 * nested class is the lookup key, and the convenience getters and setters of the four properties
 * only delegate to those instances.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.common.semaphore.AbstractLockedByBoxData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.AbstractDocumentsBoxData;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * A lead: customer, source, status, responsible users, dates and notes; its documents, communications and change history, and the lock of the form.
 */
public class LcmLeadFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Resolves the property instance by its class through the Scout base class; this class keeps no
   * field of its own for it.
   */
  public LeadKeyProperty getLeadKeyProperty() {
    return getPropertyByClass(LeadKeyProperty.class);
  }

  /**
   * ILcmLeadObjectFacade.getLeadKey reads the key through this method.
   */
  public LcmLeadKey getLeadKey() {
    return getLeadKeyProperty().getValue();
  }

  public void setLeadKey(LcmLeadKey leadKey) {
    getLeadKeyProperty().setValue(leadKey);
  }

  public EntryCommunicationKeyProperty getEntryCommunicationKeyProperty() {
    return getPropertyByClass(EntryCommunicationKeyProperty.class);
  }

  /**
   * Holds a CommunicationKey as a property, separate from the Communication field data with its
   * rows.
   */
  public CommunicationKey getEntryCommunicationKey() {
    return getEntryCommunicationKeyProperty().getValue();
  }

  public void setEntryCommunicationKey(CommunicationKey entryCommunicationKey) {
    getEntryCommunicationKeyProperty().setValue(entryCommunicationKey);
  }

  public CustomerAddressKeyProperty getCustomerAddressKeyProperty() {
    return getPropertyByClass(CustomerAddressKeyProperty.class);
  }

  public AddressKey getCustomerAddressKey() {
    return getCustomerAddressKeyProperty().getValue();
  }

  /**
   * ILcmLeadObjectFacade.setAddressKey writes here. It is the one facade setter that targets a
   * property and not a field.
   */
  public void setCustomerAddressKey(AddressKey customerAddressKey) {
    getCustomerAddressKeyProperty().setValue(customerAddressKey);
  }

  public SemaphoreProperty getSemaphoreProperty() {
    return getPropertyByClass(SemaphoreProperty.class);
  }

  /**
   * The lock token travels with the form data as a property. It is separate from the LockedByBox
   * field data.
   */
  public SemaphoreToken getSemaphore() {
    return getSemaphoreProperty().getValue();
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    getSemaphoreProperty().setValue(semaphore);
  }

  /**
   * The boxes are looked up through getFieldByClass, like the value fields.
   */
  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  /**
   * Communication is a plain form field with its own row list, not a value field, so it has no
   * getValue or setValue.
   */
  public Communication getCommunication() {
    return getFieldByClass(Communication.class);
  }

  /**
   * The lead number is a String value, not a numeric one.
   */
  public LeadNo getLeadNo() {
    return getFieldByClass(LeadNo.class);
  }

  public Source getSource() {
    return getFieldByClass(Source.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  /**
   * Holds a code Uid, like Source and Status. The facade offers no setter for it.
   */
  public RejectionReason getRejectionReason() {
    return getFieldByClass(RejectionReason.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public ContactPerson getContactPerson() {
    return getFieldByClass(ContactPerson.class);
  }

  /**
   * CreateDate and Creator have no facade setter. The facade only writes the fields listed in its
   * own setters.
   */
  public CreateDate getCreateDate() {
    return getFieldByClass(CreateDate.class);
  }

  public Creator getCreator() {
    return getFieldByClass(Creator.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public RegionDirector getRegionDirector() {
    return getFieldByClass(RegionDirector.class);
  }

  public RegionLeader getRegionLeader() {
    return getFieldByClass(RegionLeader.class);
  }

  public TargetDate getTargetDate() {
    return getFieldByClass(TargetDate.class);
  }

  public FollowUpDate getFollowUpDate() {
    return getFieldByClass(FollowUpDate.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public Action getAction() {
    return getFieldByClass(Action.class);
  }

  public Campaign getCampaign() {
    return getFieldByClass(Campaign.class);
  }

  /**
   * Holds a CaseKey. The facade does not set it.
   */
  public Case getCase() {
    return getFieldByClass(Case.class);
  }

  /**
   * The four contact channels hold AbstractAddressBean values rather than strings; the facade's
   * setPhoneBean, setMobileBean, setFaxBean and setEmailBean fill them.
   */
  public CustomerPhone getCustomerPhone() {
    return getFieldByClass(CustomerPhone.class);
  }

  public CustomerMobile getCustomerMobile() {
    return getFieldByClass(CustomerMobile.class);
  }

  public CustomerFax getCustomerFax() {
    return getFieldByClass(CustomerFax.class);
  }

  public CustomerEmail getCustomerEmail() {
    return getFieldByClass(CustomerEmail.class);
  }

  /**
   * Property data classes: the generic parameter fixes the type that getValue returns and setValue
   * accepts.
   */
  public static class LeadKeyProperty extends AbstractPropertyData<LcmLeadKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class EntryCommunicationKeyProperty extends AbstractPropertyData<CommunicationKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerAddressKeyProperty extends AbstractPropertyData<AddressKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class SemaphoreProperty extends AbstractPropertyData<SemaphoreToken> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Value field data classes: each one's generic parameter fixes the type of its value.
   */
  public static class LeadNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Source extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class RejectionReason extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ContactPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class CreateDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Creator, Responsible, RegionDirector and RegionLeader all hold a UserKey, so only the nested
   * class tells them apart.
   */
  public static class Creator extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class RegionDirector extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class RegionLeader extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class TargetDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class FollowUpDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Action extends AbstractValueFieldData<ActionKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Campaign extends AbstractValueFieldData<CampaignKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Case extends AbstractValueFieldData<CaseKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * All four contact fields share the value type AbstractAddressBean, so only the nested class
   * tells phone, mobile, fax and email apart.
   */
  public static class CustomerPhone extends AbstractValueFieldData<AbstractAddressBean> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerMobile extends AbstractValueFieldData<AbstractAddressBean> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerFax extends AbstractValueFieldData<AbstractAddressBean> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerEmail extends AbstractValueFieldData<AbstractAddressBean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Lock display data, inherited whole from AbstractLockedByBoxData.
   */
  public static class LockedByBox extends AbstractLockedByBoxData {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentsBox extends AbstractDocumentsBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * History box data. The nested LcmChangesTable extends the ChangesTable inherited from
   * AbstractTimemachineTableBoxData.
   */
  public static class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;

    /**
     * The change history with the lead's status and responsible user of each change.
     */
    public static class LcmChangesTable extends ChangesTable {
      private static final long serialVersionUID = 1L;

      /**
       * Row data that adds two values to the inherited change row.
       */
      public static class LcmChangesTableRowData extends ChangesTableRowData {
        private static final long serialVersionUID = 1L;
        /**
         * Both values start null until their setters run.
         */
        private Uid m_status;
        private UserKey m_responsibleUser;

        public Uid getStatus() {
          return m_status;
        }

        public void setStatus(Uid status) {
          m_status = status;
        }

        public UserKey getResponsibleUser() {
          return m_responsibleUser;
        }

        public void setResponsibleUser(UserKey responsibleUser) {
          m_responsibleUser = responsibleUser;
        }
      }
    }
  }

  /**
   * The communications of the lead, one row of cells each.
   */
  public static class Communication extends AbstractFormFieldData {
    /**
     * The field keeps its rows itself instead of holding one value through setValue.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Rows are raw Object arrays, and nothing checks their length or cell types. Each array is
     * stored by reference, so a later change to a passed array also shows up here.
     */
    private final List<Object[]> m_rows = new ArrayList<Object[]>();

    public void addRow(Object[] row) {
      m_rows.add(row);
      // Sets the flag on every add, though it only needs to change once. Nothing shown here
      // removes rows or clears the flag.
      setValueSet(true);
    }
  }
}
