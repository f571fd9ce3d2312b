/*
 * Holds the filter values of the contract conclusion search as typed field data. Each getter finds
 * the field data instance of its nested class through getFieldByClass, so a getter and its class
 * must stay in step. The dates and the user hold one value each, and grouping holds a single Uid.
 * Each quadrant field holds an array of Uids, so several quadrants can be chosen at once.
 */
package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of contract conclusions: conclusion period, the sales level to group by, the user and the customer quadrants before and after the conclusion.
 */
public class LcmContractConclusionSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public ConclusionDateFrom getConclusionDateFrom() {
    return getFieldByClass(ConclusionDateFrom.class);
  }

  public ConclusionDateTo getConclusionDateTo() {
    return getFieldByClass(ConclusionDateTo.class);
  }

  public Grouping getGrouping() {
    return getFieldByClass(Grouping.class);
  }

  public User getUser() {
    return getFieldByClass(User.class);
  }

  /**
   * This is a Boolean wrapper, so an unset field yields null, and callers must handle null apart
   * from false. isValueSet tells an untouched field from one that was set to null.
   */
  public CustomerQuadrantGroupingEnabled getCustomerQuadrantGroupingEnabled() {
    return getFieldByClass(CustomerQuadrantGroupingEnabled.class);
  }

  public CustomerQuadrantBeforeConclusion getCustomerQuadrantBeforeConclusion() {
    return getFieldByClass(CustomerQuadrantBeforeConclusion.class);
  }

  public CustomerQuadrantAfterConclusion getCustomerQuadrantAfterConclusion() {
    return getFieldByClass(CustomerQuadrantAfterConclusion.class);
  }

  public static class ConclusionDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ConclusionDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class Grouping extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class User extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerQuadrantGroupingEnabled extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is an array, so several quadrant Uids may be selected. The field value itself stays
   * null while unset, just as for the after-conclusion field below.
   */
  public static class CustomerQuadrantBeforeConclusion extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerQuadrantAfterConclusion extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }
}
