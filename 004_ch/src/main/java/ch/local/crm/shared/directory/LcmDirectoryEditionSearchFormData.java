/*
 * Holds the values a user enters to search directory editions, one typed value field per
 * criterion, each reached through the getter of the same name. Each getter asks the Scout form
 * data for the field instance registered under that nested class, so the nested classes act as
 * lookup keys. Renaming or removing one means adjusting its getter. Date criteria come in From and
 * To pairs, and nothing here checks that a From lies before its To or that either is set.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of directory editions: directory, year and issue, only active ones, and the date ranges of budget relevance, deadlines, book close and shipment.
 */
public class LcmDirectoryEditionSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Returns the field holder, not the value: call getValue() on it, which yields null when nothing
   * was entered.
   */
  public Directory getDirectory() {
    return getFieldByClass(Directory.class);
  }

  /**
   * The year is typed Integer while Issue below is a String, so a numeric criterion and a text
   * criterion are held in separate fields.
   */
  public YearOfIssue getYearOfIssue() {
    return getFieldByClass(YearOfIssue.class);
  }

  public Issue getIssue() {
    return getFieldByClass(Issue.class);
  }

  /**
   * Active is a Boolean with three states: true, false, or null when left unset. This holder does
   * not decide how null is read.
   */
  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  /**
   * BudgetRelevantFrom and BudgetRelevantTo bound one range, and each side can stay null on its
   * own, for example a From set with an empty To.
   */
  public BudgetRelevantFrom getBudgetRelevantFrom() {
    return getFieldByClass(BudgetRelevantFrom.class);
  }

  public BudgetRelevantTo getBudgetRelevantTo() {
    return getFieldByClass(BudgetRelevantTo.class);
  }

  public ContractDeadlineFrom getContractDeadlineFrom() {
    return getFieldByClass(ContractDeadlineFrom.class);
  }

  public ContractDeadlineTo getContractDeadlineTo() {
    return getFieldByClass(ContractDeadlineTo.class);
  }

  public BookCloseFrom getBookCloseFrom() {
    return getFieldByClass(BookCloseFrom.class);
  }

  public BookCloseTo getBookCloseTo() {
    return getFieldByClass(BookCloseTo.class);
  }

  public EditorialDeadlineFSFrom getEditorialDeadlineFSFrom() {
    return getFieldByClass(EditorialDeadlineFSFrom.class);
  }

  public EditorialDeadlineFSTo getEditorialDeadlineFSTo() {
    return getFieldByClass(EditorialDeadlineFSTo.class);
  }

  public StartBookShipmentFrom getStartBookShipmentFrom() {
    return getFieldByClass(StartBookShipmentFrom.class);
  }

  public StartBookShipmentTo getStartBookShipmentTo() {
    return getFieldByClass(StartBookShipmentTo.class);
  }

  public EndBookShipmentFrom getEndBookShipmentFrom() {
    return getFieldByClass(EndBookShipmentFrom.class);
  }

  public EndBookShipmentTo getEndBookShipmentTo() {
    return getFieldByClass(EndBookShipmentTo.class);
  }

  /**
   * Each nested class fixes its value type through the generic parameter. Because getFieldByClass
   * finds a field by this exact class, two criteria need two classes even when both hold a Date.
   */
  public static class Directory extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class YearOfIssue extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public static class Issue extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class BudgetRelevantFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class BudgetRelevantTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The contract deadline has a search pair here but no matching field in
   * LcmDirectoryEditionCodeRow; it is held like the other date pairs.
   */
  public static class ContractDeadlineFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ContractDeadlineTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class BookCloseFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class BookCloseTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EditorialDeadlineFSFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EditorialDeadlineFSTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class StartBookShipmentFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class StartBookShipmentTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EndBookShipmentFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EndBookShipmentTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
