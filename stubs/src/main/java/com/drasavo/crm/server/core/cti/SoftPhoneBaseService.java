// Stand-in for the host platform's SoftPhoneBaseService: the phone book and the callers of the soft phone; the searches are hooks a project fills (the platform keeps no phone book of its own).
package com.drasavo.crm.server.core.cti;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.cti.SoftPhoneFormData;
import com.drasavo.crm.shared.core.cti.SoftPhoneFormData.PhoneBookBox;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class SoftPhoneBaseService extends AbstractService {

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

  /**
   * One number of the phone book: whose it is, its channel, usages and whether it is the default one.
   */
  public static class PhoneBookEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    private String m_lastName;
    private String m_firstName;
    private String m_companyName;
    private Uid m_channelUid;
    private int m_sort;
    private String m_usages;
    private String m_phone;
    private PersonKey m_personKey;
    private CompanyKey m_companyKey;
    private String m_personCompanyNames;
    private boolean m_default;

    protected PhoneBookEntry() {
    }

    public String getLastName() {
      return m_lastName;
    }

    public PhoneBookEntry setLastName(String lastName) {
      m_lastName = lastName;
      return this;
    }

    public String getFirstName() {
      return m_firstName;
    }

    public PhoneBookEntry setFirstName(String firstName) {
      m_firstName = firstName;
      return this;
    }

    public String getCompanyName() {
      return m_companyName;
    }

    public PhoneBookEntry setCompanyName(String companyName) {
      m_companyName = companyName;
      return this;
    }

    public Uid getChannelUid() {
      return m_channelUid;
    }

    public PhoneBookEntry setChannelUid(Uid channelUid) {
      m_channelUid = channelUid;
      return this;
    }

    public int getSort() {
      return m_sort;
    }

    public PhoneBookEntry setSort(int sort) {
      m_sort = sort;
      return this;
    }

    public String getUsages() {
      return m_usages;
    }

    public PhoneBookEntry setUsages(String usages) {
      m_usages = usages;
      return this;
    }

    public String getPhone() {
      return m_phone;
    }

    public PhoneBookEntry setPhone(String phone) {
      m_phone = phone;
      return this;
    }

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public PhoneBookEntry setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
      return this;
    }

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public PhoneBookEntry setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
      return this;
    }

    public String getPersonCompanyNames() {
      return m_personCompanyNames;
    }

    public PhoneBookEntry setPersonCompanyNames(String personCompanyNames) {
      m_personCompanyNames = personCompanyNames;
      return this;
    }

    public boolean isDefault() {
      return m_default;
    }

    public PhoneBookEntry setDefault(boolean isDefault) {
      m_default = isDefault;
      return this;
    }
  }
}
