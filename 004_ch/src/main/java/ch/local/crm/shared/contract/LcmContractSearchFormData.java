/*
 * Holds the filter values of the contract search as typed field data. There are three from/to date
 * pairs (conclusion, receipt and release), a contract number, a sales user and a status Uid. Each
 * getter finds the field data instance of its nested class through getFieldByClass.
 */
package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of contracts: number, dates, state and sales.
 */
public class LcmContractSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * From and to are independent Date fields: either may be set alone, and each is null while
   * unset.
   */
  public ConclusionDateFrom getConclusionDateFrom() {
    return getFieldByClass(ConclusionDateFrom.class);
  }

  public ConclusionDateTo getConclusionDateTo() {
    return getFieldByClass(ConclusionDateTo.class);
  }

  /**
   * The contract number is text. Each field's isValueSet tells an untouched field from one set to
   * null.
   */
  public ContractNo getContractNo() {
    return getFieldByClass(ContractNo.class);
  }

  public ReceiptDateFrom getReceiptDateFrom() {
    return getFieldByClass(ReceiptDateFrom.class);
  }

  public ReceiptDateTo getReceiptDateTo() {
    return getFieldByClass(ReceiptDateTo.class);
  }

  public ReleaseDateFrom getReleaseDateFrom() {
    return getFieldByClass(ReleaseDateFrom.class);
  }

  public ReleaseDateTo getReleaseDateTo() {
    return getFieldByClass(ReleaseDateTo.class);
  }

  /**
   * Sales is a single UserKey, so the form holds at most one sales user.
   */
  public Sales getSales() {
    return getFieldByClass(Sales.class);
  }

  /**
   * Status holds one Uid rather than an array, so only one status can be chosen.
   */
  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public static class ConclusionDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ConclusionDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ContractNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ReceiptDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ReceiptDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ReleaseDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ReleaseDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class Sales extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
