/*
 * Lets a holder of lead form data write to it as a lead object. The implementor supplies only
 * getFormData; each default method casts that result to LcmLeadFormData and then reads the lead
 * key or sets one value. If getFormData returns any other type, every default method throws
 * ClassCastException, and a null return makes them throw NullPointerException.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

/**
 * The lead form data seen as a lead object.
 */
public interface ILcmLeadObjectFacade {

  /**
   * Declared as Object, so the compiler does not check the type; it is checked only by the casts
   * in the default methods, at call time.
   */
  Object getFormData();

  default LcmLeadKey getLeadKey() {
    return ((LcmLeadFormData) getFormData()).getLeadKey();
  }

  /**
   * Each setter writes through the setValue of the matching field data. Some fields have no setter
   * here: LeadNo, RejectionReason, CreateDate, Creator, FollowUpDate, Notes and Case.
   */
  default void setActionKey(ActionKey actionKey) {
    ((LcmLeadFormData) getFormData()).getAction().setValue(actionKey);
  }

  default void setCampaignKey(CampaignKey campaignKey) {
    ((LcmLeadFormData) getFormData()).getCampaign().setValue(campaignKey);
  }

  default void setSourceUid(Uid sourceUid) {
    ((LcmLeadFormData) getFormData()).getSource().setValue(sourceUid);
  }

  default void setContactPersonKey(PersonKey contactPersonKey) {
    ((LcmLeadFormData) getFormData()).getContactPerson().setValue(contactPersonKey);
  }

  default void setCompanyKey(CompanyKey companyKey) {
    ((LcmLeadFormData) getFormData()).getCompany().setValue(companyKey);
  }

  default void setLeadStatusUid(Uid leadStatusUid) {
    ((LcmLeadFormData) getFormData()).getStatus().setValue(leadStatusUid);
  }

  default void setTargetDate(Date targetDate) {
    ((LcmLeadFormData) getFormData()).getTargetDate().setValue(targetDate);
  }

  default void setResponsibleUserKey(UserKey responsibleUserKey) {
    ((LcmLeadFormData) getFormData()).getResponsible().setValue(responsibleUserKey);
  }

  default void setRegionDirectorUserKey(UserKey regionDirectorUserKey) {
    ((LcmLeadFormData) getFormData()).getRegionDirector().setValue(regionDirectorUserKey);
  }

  default void setRegionLeaderUserKey(UserKey regionLeaderUserKey) {
    ((LcmLeadFormData) getFormData()).getRegionLeader().setValue(regionLeaderUserKey);
  }

  default void setPhoneBean(AbstractAddressBean phoneBean) {
    ((LcmLeadFormData) getFormData()).getCustomerPhone().setValue(phoneBean);
  }

  default void setFaxBean(AbstractAddressBean faxBean) {
    ((LcmLeadFormData) getFormData()).getCustomerFax().setValue(faxBean);
  }

  default void setEmailBean(AbstractAddressBean emailBean) {
    ((LcmLeadFormData) getFormData()).getCustomerEmail().setValue(emailBean);
  }

  default void setMobileBean(AbstractAddressBean mobileBean) {
    ((LcmLeadFormData) getFormData()).getCustomerMobile().setValue(mobileBean);
  }

  /**
   * The only setter that targets a property rather than a field. It goes through the form data's
   * setCustomerAddressKey.
   */
  default void setAddressKey(AddressKey addressKey) {
    ((LcmLeadFormData) getFormData()).setCustomerAddressKey(addressKey);
  }
}
