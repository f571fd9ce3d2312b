/*
 * Holds the criteria of the complaint search form as Scout form data, with one value field holder
 * per criterion. Each getter finds its holder by nested class through getFieldByClass. Text
 * criteria are strings, and code criteria such as status, category, cause, causer, product type,
 * solution and responsible team are Uids. Person, company, product, contract, invoice and user
 * criteria are typed keys. Issued, due and finished dates each come as a separate From and To
 * field.
 */
package ch.local.crm.shared.complaint;

import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Search fields of the complaint search form.
 */
public class LcmComplaintSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A holder is found only if its nested class is declared below, so a new criterion needs both a
   * nested class and a getter.
   */
  public ComplaintNo getComplaintNo() {
    return getFieldByClass(ComplaintNo.class);
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * The responsible user is a UserKey, but the responsible team is a code Uid, so the two are
   * filled from different sources.
   */
  public ResponsibleUser getResponsibleUser() {
    return getFieldByClass(ResponsibleUser.class);
  }

  public ResponsibleTeam getResponsibleTeam() {
    return getFieldByClass(ResponsibleTeam.class);
  }

  /**
   * IssuedBy is a user key like ResponsibleUser, kept as its own criterion.
   */
  public IssuedBy getIssuedBy() {
    return getFieldByClass(IssuedBy.class);
  }

  /**
   * The issued date range is split into two independent Date fields, and the due and finished
   * ranges below follow the same pattern.
   */
  public IssuedDateFrom getIssuedDateFrom() {
    return getFieldByClass(IssuedDateFrom.class);
  }

  public IssuedDateTo getIssuedDateTo() {
    return getFieldByClass(IssuedDateTo.class);
  }

  public DueDateFrom getDueDateFrom() {
    return getFieldByClass(DueDateFrom.class);
  }

  public DueDateTo getDueDateTo() {
    return getFieldByClass(DueDateTo.class);
  }

  public FinishedOnDateFrom getFinishedOnDateFrom() {
    return getFieldByClass(FinishedOnDateFrom.class);
  }

  public FinishedOnDateTo getFinishedOnDateTo() {
    return getFieldByClass(FinishedOnDateTo.class);
  }

  /**
   * Product, contract and invoice take the keys of those domains, while ProductType takes a code
   * Uid.
   */
  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  public ProductType getProductType() {
    return getFieldByClass(ProductType.class);
  }

  public Contract getContract() {
    return getFieldByClass(Contract.class);
  }

  public Invoice getInvoice() {
    return getFieldByClass(Invoice.class);
  }

  public Cause getCause() {
    return getFieldByClass(Cause.class);
  }

  public Causer getCauser() {
    return getFieldByClass(Causer.class);
  }

  /**
   * Solution is a code Uid and Amount a decimal; both are single values, not ranges.
   */
  public Solution getSolution() {
    return getFieldByClass(Solution.class);
  }

  public Amount getAmount() {
    return getFieldByClass(Amount.class);
  }

  public Category getCategory() {
    return getFieldByClass(Category.class);
  }

  /**
   * Every nested class is a bare typed holder; the value and its set state come from
   * AbstractValueFieldData.
   */
  public static class ComplaintNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The UserKey and Uid types decide what the responsible criteria can hold.
   */
  public static class ResponsibleUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ResponsibleTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class IssuedBy extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Bounds are plain Date values; this class applies no ordering check between From and To.
   */
  public static class IssuedDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class IssuedDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class DueDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class DueDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class FinishedOnDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class FinishedOnDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class Product extends AbstractValueFieldData<LcmProductKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ProductType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Contract extends AbstractValueFieldData<ContractKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Invoice extends AbstractValueFieldData<LcmInvoiceKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Cause extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Causer extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Solution extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * BigDecimal keeps the searched amount exact.
   */
  public static class Amount extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class Category extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
