/*
 * Communication form data marked with Scout's @Replace so it takes the place of
 * CommunicationFormData. Two plain bean properties, the visit report number and an external join
 * key, are read and written directly; every other local value is a nested field data class fetched
 * by class through getFieldByClass. LcmCompany and LcmPerson subclass the inherited Company and
 * Person field data without adding members.
 */
package ch.local.crm.shared.communication;

import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.contract.ContractKey;

import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;

import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The communication form data with the local fields: complaint, recommendation and payment, visit
 * report number and the external join.
 */
@Replace
public class LcmCommunicationFormData extends CommunicationFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Unlike the nested field data, these two are ordinary bean properties and stay null until their
   * setters run.
   */
  private String m_visitReportNo;
  /**
   * Typed as the general IDomainRootKey, so it can hold the key of any domain root.
   */
  private IDomainRootKey m_extJoinKey;

  public String getVisitReportNo() {
    return m_visitReportNo;
  }

  public void setVisitReportNo(String visitReportNo) {
    m_visitReportNo = visitReportNo;
  }

  public IDomainRootKey getExtJoinKey() {
    return m_extJoinKey;
  }

  public void setExtJoinKey(IDomainRootKey extJoinKey) {
    m_extJoinKey = extJoinKey;
  }

  /**
   * Each getter returns the form data's own instance of the nested class via getFieldByClass, so
   * callers read and set values on that object rather than on this form data.
   */
  public LcmCompany getLcmCompany() {
    return getFieldByClass(LcmCompany.class);
  }

  public LcmPerson getLcmPerson() {
    return getFieldByClass(LcmPerson.class);
  }

  public Complaint getComplaint() {
    return getFieldByClass(Complaint.class);
  }

  public NetPromoterScore getNetPromoterScore() {
    return getFieldByClass(NetPromoterScore.class);
  }

  public RecommendationValue getRecommendationValue() {
    return getFieldByClass(RecommendationValue.class);
  }

  public PaymentDone getPaymentDone() {
    return getFieldByClass(PaymentDone.class);
  }

  public PaymentDate getPaymentDate() {
    return getFieldByClass(PaymentDate.class);
  }

  public SigningOfContract getSigningOfContract() {
    return getFieldByClass(SigningOfContract.class);
  }

  public RecommendedCompany getRecommendedCompany() {
    return getFieldByClass(RecommendedCompany.class);
  }

  public RecommendedPerson getRecommendedPerson() {
    return getFieldByClass(RecommendedPerson.class);
  }

  public ResultingContract getResultingContract() {
    return getFieldByClass(ResultingContract.class);
  }

  /**
   * These add nothing to the inherited Company and Person field data, so their value type is the
   * one those classes declare.
   */
  public static class LcmCompany extends Company {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmPerson extends Person {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The value field classes below fix each value's type: complaint, company, person and contract
   * keys, Uid codes for the two ratings, Boolean flags and a Date.
   */
  public static class Complaint extends AbstractValueFieldData<LcmComplaintKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class NetPromoterScore extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class RecommendationValue extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A Boolean value can also be null, giving a third, unset state; PaymentDone and PaymentDate are
   * separate fields and nothing here ties a date to the flag.
   */
  public static class PaymentDone extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class PaymentDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class SigningOfContract extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class RecommendedCompany extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class RecommendedPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ResultingContract extends AbstractValueFieldData<ContractKey> {
    private static final long serialVersionUID = 1L;
  }
}
