// Stand-in for the host platform's SoftPhoneBaseService: the phone book and the callers of the soft phone; the searches are hooks a project fills (the platform keeps no phone book of its own).
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.shared.core.cti.ISoftPhoneBaseService;
import com.drasavo.crm.shared.core.cti.SoftPhoneFormData;
import com.drasavo.crm.shared.core.cti.SoftPhoneFormData.PhoneBookBox;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class SoftPhoneBaseService extends AbstractService implements ISoftPhoneBaseService {

  @Override
  public List<PhoneBookEntry> getPersonPhoneNumbers(PhoneBookBox fieldData) throws ProcessingException {
    return lookupPersonPhoneNumbers(fieldData);
  }

  @Override
  public List<PhoneBookEntry> getCompanyPhoneNumbers(PhoneBookBox fieldData) throws ProcessingException {
    return lookupCompanyPhoneNumbers(fieldData);
  }

  @Override
  public SoftPhoneFormData loadActiveCall(SoftPhoneFormData formData, boolean incomingCall) throws ProcessingException {
    return loadPersonTable(formData, incomingCall);
  }

  /**
   * The phone numbers of the persons the phone book box searches for.
   */
  protected List<PhoneBookEntry> lookupPersonPhoneNumbers(PhoneBookBox fieldData) throws ProcessingException {
    return new ArrayList<PhoneBookEntry>();
  }

  /**
   * The phone numbers of the companies the phone book box searches for.
   */
  protected List<PhoneBookEntry> lookupCompanyPhoneNumbers(PhoneBookBox fieldData) {
    return new ArrayList<PhoneBookEntry>();
  }

  /**
   * The form data with the persons and companies of the call's number (incoming or outgoing).
   */
  protected SoftPhoneFormData loadPersonTable(SoftPhoneFormData formData, boolean incomingCall) throws ProcessingException {
    return formData;
  }

  /**
   * The number formatted for display, or as it is if it cannot be formatted.
   */
  protected String tryFormatPhoneNo(String phoneNo) {
    if (phoneNo == null) {
      return null;
    }
    try {
      IPhoneNumberService svc = SERVICES.getService(IPhoneNumberService.class);
      String formatted = svc != null ? svc.format(phoneNo) : null;
      return formatted != null ? formatted : phoneNo;
    }
    catch (ProcessingException | RuntimeException e) {
      return phoneNo;
    }
  }
}
