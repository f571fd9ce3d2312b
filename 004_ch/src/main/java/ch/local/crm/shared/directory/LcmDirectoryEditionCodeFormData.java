/*
 * Form data of a directory edition code, extending CodeFormData. It adds the directory, year of
 * issue, issue, edition dates, circulations, placement and a partition box. Each getter looks up
 * its field through getFieldByClass, so each nested class is the field's identity. The value
 * fields are boxed or object types, so null marks an empty field.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.AbstractPartitionGroupBoxData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Form data of a directory edition code: the code and its directory, year, issue, circulation, placement and the dates of the edition.
 */
public class LcmDirectoryEditionCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Edition dates are exposed as separate fields, one getter each, from relevant-for-budget
   * through end of book shipment.
   */
  public Directory getDirectory() {
    return getFieldByClass(Directory.class);
  }

  public YearOfIssue getYearOfIssue() {
    return getFieldByClass(YearOfIssue.class);
  }

  public Issue getIssue() {
    return getFieldByClass(Issue.class);
  }

  public RelevantForBudgetFrom getRelevantForBudgetFrom() {
    return getFieldByClass(RelevantForBudgetFrom.class);
  }

  public ContractDeadline getContractDeadline() {
    return getFieldByClass(ContractDeadline.class);
  }

  public BookClose getBookClose() {
    return getFieldByClass(BookClose.class);
  }

  public EditorialDeadlineFS getEditorialDeadlineFS() {
    return getFieldByClass(EditorialDeadlineFS.class);
  }

  public StartBookShipment getStartBookShipment() {
    return getFieldByClass(StartBookShipment.class);
  }

  public EndBookShipment getEndBookShipment() {
    return getFieldByClass(EndBookShipment.class);
  }

  public MinimumCirculation getMinimumCirculation() {
    return getFieldByClass(MinimumCirculation.class);
  }

  public Circulation getCirculation() {
    return getFieldByClass(Circulation.class);
  }

  public Placement getPlacement() {
    return getFieldByClass(Placement.class);
  }

  /**
   * The partition box is group box data, unlike the value fields around it.
   */
  public PartitionBox getPartitionBox() {
    return getFieldByClass(PartitionBox.class);
  }

  /**
   * The partitions the edition is active in.
   */
  public static class PartitionBox extends AbstractPartitionGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds the uid of the directory the edition belongs to.
   */
  public static class Directory extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Year of issue as an Integer, while Issue below is free text.
   */
  public static class YearOfIssue extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public static class Issue extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * All edition date fields hold java.util.Date values and are independent of one another; no
   * order between them is enforced here.
   */
  public static class RelevantForBudgetFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ContractDeadline extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class BookClose extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EditorialDeadlineFS extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class StartBookShipment extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EndBookShipment extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Minimum circulation and circulation are separate Integers, and neither is checked against the
   * other here.
   */
  public static class MinimumCirculation extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public static class Circulation extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Placement as a code uid.
   */
  public static class Placement extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
