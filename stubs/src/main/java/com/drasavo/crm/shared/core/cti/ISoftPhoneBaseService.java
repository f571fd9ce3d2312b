// Stand-in for the host platform's ISoftPhoneBaseService: what the soft phone of the client asks the server (the phone book, the callers of a call).
package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.cti.SoftPhoneFormData.PhoneBookBox;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.Serializable;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISoftPhoneBaseService extends IService {

  /**
   * The phone book's persons: the phone numbers of the persons the phone book box searches for.
   */
  List<PhoneBookEntry> getPersonPhoneNumbers(PhoneBookBox fieldData) throws ProcessingException;

  /**
   * The phone book's companies: the phone numbers of the companies the phone book box searches for.
   */
  List<PhoneBookEntry> getCompanyPhoneNumbers(PhoneBookBox fieldData) throws ProcessingException;

  /**
   * The form data with the persons and companies of the call's number (incoming or outgoing).
   */
  SoftPhoneFormData loadActiveCall(SoftPhoneFormData formData, boolean incomingCall) throws ProcessingException;

  /**
   * One number of the phone book: whose it is, its channel, usages and whether it is the default one.
   */
  class PhoneBookEntry implements Serializable {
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

    /**
     * A project's entry (an inner class of its service) travels to the client as a plain entry.
     */
    protected Object writeReplace() {
      if (getClass() == PhoneBookEntry.class) {
        return this;
      }
      PhoneBookEntry e = new PhoneBookEntry();
      e.m_lastName = m_lastName;
      e.m_firstName = m_firstName;
      e.m_companyName = m_companyName;
      e.m_channelUid = m_channelUid;
      e.m_sort = m_sort;
      e.m_usages = m_usages;
      e.m_phone = m_phone;
      e.m_personKey = m_personKey;
      e.m_companyKey = m_companyKey;
      e.m_personCompanyNames = m_personCompanyNames;
      e.m_default = m_default;
      return e;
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
