/*
 * Holds the search criteria for collection cases as a Scout form data object, with one nested
 * value-holder class per criterion. Each getter finds its holder by class through getFieldByClass,
 * so each nested class is both the field's identity and the carrier of its typed value.
 * Confirmation and handover dates each come as a from/to pair. Case numbers are plain strings, and
 * agreement, status and type are Uids.
 */
package ch.local.crm.shared.collection;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of collection cases: numbers, customer, dates, state, type and agreement.
 */
public class LcmCollectionSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Like every getter here, this is a lookup by class on the inherited field map rather than a
   * stored field. Renaming or removing a nested class changes which holder it finds.
   */
  public Agreement getAgreement() {
    return getFieldByClass(Agreement.class);
  }

  public CollectionCaseNo getCollectionCaseNo() {
    return getFieldByClass(CollectionCaseNo.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * The start of the confirmation date range. Together with ConfirmationDateTo it bounds one date,
   * and the pair are independent holders, so nothing here checks that from comes before to.
   */
  public ConfirmationDateFrom getConfirmationDateFrom() {
    return getFieldByClass(ConfirmationDateFrom.class);
  }

  public ConfirmationDateTo getConfirmationDateTo() {
    return getFieldByClass(ConfirmationDateTo.class);
  }

  public CustomerNo getCustomerNo() {
    return getFieldByClass(CustomerNo.class);
  }

  public ExternalCaseNo getExternalCaseNo() {
    return getFieldByClass(ExternalCaseNo.class);
  }

  /**
   * The start of the handover date range, paired with HandoverDateTo in the same way as the
   * confirmation dates.
   */
  public HandoverDateFrom getHandoverDateFrom() {
    return getFieldByClass(HandoverDateFrom.class);
  }

  public HandoverDateTo getHandoverDateTo() {
    return getFieldByClass(HandoverDateTo.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * Typed on Uid, so it holds a code identifier rather than free text.
   */
  public static class Agreement extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A String value, unlike the key-typed criteria, so it carries the case number as entered text.
   */
  public static class CollectionCaseNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a CompanyKey, meaning a selected company rather than a name.
   */
  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ConfirmationDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ConfirmationDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ExternalCaseNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class HandoverDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class HandoverDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a PersonKey, meaning a selected person rather than a name.
   */
  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Status and Type both carry Uids, so they take code identifiers, not labels.
   */
  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
