/*
 * Scout form data for one receipt. Its value fields hold the receipt's current values and dunning
 * state, and three more fields hold the change a user asks for: new due date, new block reason and
 * cancel block. The receipt key, a semaphore token and an Abacus flag travel as plain bean
 * properties. Each field getter fetches its nested class through getFieldByClass, so getters and
 * nested classes pair one to one. Two boxes hold the lock holder and the change history, whose
 * rows add a due date and block Uid to the base change row.
 */
package ch.local.crm.shared.receipt;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import com.drasavo.crm.shared.core.common.semaphore.AbstractLockedByBoxData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * A receipt (open item) with its dunning state, and the new due date or dunning block a user asks for.
 */
public class LcmReceiptFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A plain property rather than field data, so it is not found through getFieldByClass like the
   * fields below.
   */
  private boolean m_abacusReceipt;
  /**
   * Semaphore token kept with the data between calls. Its meaning lies in the semaphore framework
   * that issues it.
   */
  private SemaphoreToken m_semaphore;
  /**
   * Identifies the receipt this data belongs to. LcmReceiptFormParam carries the same key type to
   * pick which receipt to load.
   */
  private LcmReceiptKey m_receiptKey;

  /**
   * getFieldByClass looks up the field instance by its class, so a matching nested class must
   * exist for each getter.
   */
  public NewDueDate getNewDueDate() {
    return getFieldByClass(NewDueDate.class);
  }

  public NewOverdueBlockReason getNewOverdueBlockReason() {
    return getFieldByClass(NewOverdueBlockReason.class);
  }

  public CancelOverdueBlock getCancelOverdueBlock() {
    return getFieldByClass(CancelOverdueBlock.class);
  }

  public OverdueBlockReason getOverdueBlockReason() {
    return getFieldByClass(OverdueBlockReason.class);
  }

  public DueDate getDueDate() {
    return getFieldByClass(DueDate.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public ReceiptNo getReceiptNo() {
    return getFieldByClass(ReceiptNo.class);
  }

  public InvoiceNo getInvoiceNo() {
    return getFieldByClass(InvoiceNo.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public AmountInclVat getAmountInclVat() {
    return getFieldByClass(AmountInclVat.class);
  }

  public ClearingDate getClearingDate() {
    return getFieldByClass(ClearingDate.class);
  }

  public OverdueLevel getOverdueLevel() {
    return getFieldByClass(OverdueLevel.class);
  }

  public OverdueProcedure getOverdueProcedure() {
    return getFieldByClass(OverdueProcedure.class);
  }

  public boolean isAbacusReceipt() {
    return m_abacusReceipt;
  }

  public void setAbacusReceipt(boolean abacusReceipt) {
    m_abacusReceipt = abacusReceipt;
  }

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public LcmReceiptKey getReceiptKey() {
    return m_receiptKey;
  }

  public void setReceiptKey(LcmReceiptKey receiptKey) {
    m_receiptKey = receiptKey;
  }

  /**
   * The requested new due date, kept apart from DueDate, which holds the current one.
   */
  public static class NewDueDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class NewOverdueBlockReason extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean, not boolean, so an unset field holds null rather than false.
   */
  public static class CancelOverdueBlock extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class OverdueBlockReason extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DueDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds an ILcmExtJoinKey, whereas LcmAccountStatementFormData keeps the company as a
   * CompanyKey.
   */
  public static class Company extends AbstractValueFieldData<ILcmExtJoinKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ReceiptNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class InvoiceNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Double here, while the search form's amount bounds are BigDecimal, so values must be converted
   * before they are compared.
   */
  public static class AmountInclVat extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public static class ClearingDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Uid, the type that LcmOverdueLevelCodeType's codes expose as UID.
   */
  public static class OverdueLevel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class OverdueProcedure extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  /**
   * Who holds the lock on the receipt when it could not be taken.
   */
  public static class LockedByBox extends AbstractLockedByBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The change history of the receipt; its rows also show the due date and dunning block set by
   * each change.
   */
  public static class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;

    public LcmChangesTable getChangesTable() {
      return getFieldByClass(LcmChangesTable.class);
    }

    /**
     * Extends the base ChangesTable so that its rows can carry the two extra values of
     * LcmChangesTableRowData.
     */
    public static class LcmChangesTable extends ChangesTable {
      private static final long serialVersionUID = 1L;

      public static class LcmChangesTableRowData extends ChangesTableRowData {
        private static final long serialVersionUID = 1L;

        /**
         * Due date as set by this change; m_overdueBlockUid holds the block set by the same
         * change.
         */
        private Date m_dueDate;
        private Uid m_overdueBlockUid;

        public Date getDueDate() {
          return m_dueDate;
        }

        public void setDueDate(Date dueDate) {
          m_dueDate = dueDate;
        }

        public Uid getOverdueBlockUid() {
          return m_overdueBlockUid;
        }

        public void setOverdueBlockUid(Uid overdueBlockUid) {
          m_overdueBlockUid = overdueBlockUid;
        }
      }
    }
  }

}
