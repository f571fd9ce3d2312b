/*
 * Mutable, serializable carrier that a caller fills through setters and passes to
 * createAppointmentCommunication of ILcmCommunicationService. No field is checked or defaulted
 * here, so references never set stay null and the contract flag stays false.
 */
package ch.local.crm.shared.core.communication.service;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.Serializable;
import java.util.Date;

/**
 * A visit (appointment) to record as a communication: customer, contact person, date, origin, visit report and whether
 * a contract came of it.
 */
public class CreateAppointmentCommunicationParameter implements Serializable {
  private static final long serialVersionUID = 1L;

  private CompanyKey m_customerKey;
  private PersonKey m_contactPersonKey;
  /**
   * Held by reference: setVisitDate stores the caller's Date object itself, so changing that Date
   * afterwards also changes the date this parameter carries.
   */
  private Date m_visitDate;
  private Uid m_originUid;
  private String m_visitReportId;
  /**
   * Read through hasContract rather than a get-prefixed getter, and written through setContract.
   */
  private boolean m_contract;

  public CompanyKey getCustomerKey() {
    return m_customerKey;
  }

  public void setCustomerKey(CompanyKey customerKey) {
    m_customerKey = customerKey;
  }

  public PersonKey getContactPersonKey() {
    return m_contactPersonKey;
  }

  public void setContactPersonKey(PersonKey contactPersonKey) {
    m_contactPersonKey = contactPersonKey;
  }

  public Date getVisitDate() {
    return m_visitDate;
  }

  public void setVisitDate(Date visitDate) {
    m_visitDate = visitDate;
  }

  public Uid getOriginUid() {
    return m_originUid;
  }

  public void setOriginUid(Uid originUid) {
    m_originUid = originUid;
  }

  public String getVisitReportId() {
    return m_visitReportId;
  }

  public void setVisitReportId(String visitReportId) {
    m_visitReportId = visitReportId;
  }

  public boolean hasContract() {
    return m_contract;
  }

  public void setContract(boolean contract) {
    m_contract = contract;
  }
}
