/*
 * Search criteria for offers, each held in its own typed field class and fetched with
 * getFieldByClass. The criteria are an acceptance flag, a company, a person, a creation date
 * range, the main sector, the offer number and the status. Unlike the lead search, the status here
 * takes a single code.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class LcmOfferSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Accepted getAccepted() {
    return getFieldByClass(Accepted.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * From and to are separate fields, so each bound of the creation date range is set and read on
   * its own.
   */
  public EvtCreateFrom getEvtCreateFrom() {
    return getFieldByClass(EvtCreateFrom.class);
  }

  public EvtCreateTo getEvtCreateTo() {
    return getFieldByClass(EvtCreateTo.class);
  }

  public MainSector getMainSector() {
    return getFieldByClass(MainSector.class);
  }

  public OfferNo getOfferNo() {
    return getFieldByClass(OfferNo.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  /**
   * A boxed Boolean, so besides true and false the criterion can stay unset as null.
   */
  public static class Accepted extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtCreateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtCreateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class MainSector extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The offer number is text, matching the String field of the offer form.
   */
  public static class OfferNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Person and company take distinct key types, unlike the offer form's single customer field.
   */
  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
