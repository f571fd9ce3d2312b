/*
 * Carries one collection case between client and server as Scout form data. The value fields cover
 * who runs the case, its type, status and block reasons, the parties, the dates, the agreement,
 * the notes and the open amount. Nested boxes add an invoice table, documents, lock holder data
 * and the change history. The accessors of the nested field classes look them up by class through
 * getFieldByClass, so adding a field takes both the nested class and its accessor. The key, the
 * block message and the semaphore token are plain properties outside the field data.
 */
package ch.local.crm.shared.collection;

import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import com.drasavo.crm.shared.core.common.semaphore.AbstractLockedByBoxData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.AbstractDocumentsBoxData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import com.drasavo.crm.shared.core.user.UserKey;
import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * A collection case: who runs it, its state, the invoices in it and the amount still open.
 */
public class LcmCollectionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Identifies the case being edited. It is kept as a property rather than a field, so it has no
   * field state of its own.
   */
  private LcmCollectionKey m_collectionKey;
  /**
   * Message text about the overdue block, kept beside the fields rather than in one. Its spelling
   * OverDue differs from the OverdueBlockReason field, so search for both spellings when renaming.
   */
  private String m_overDueBlockMessage;
  /**
   * Semaphore token carried along with the form data as a plain property.
   */
  private SemaphoreToken m_semaphore;

  /**
   * Returns the CollectionCaseNo field data, looked up by its nested class. Each accessor down to
   * getAmountOpen follows the same pattern.
   */
  public CollectionCaseNo getCollectionCaseNo() {
    return getFieldByClass(CollectionCaseNo.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * Company holds an ILegalEntityKey, an interface type, so any key type implementing it fits. The
   * external company is kept apart in ExtCompany.
   */
  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public ExtCompany getExtCompany() {
    return getFieldByClass(ExtCompany.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  /**
   * The current reason and the new reason are separate Uid fields, so both can be sent together in
   * one form data.
   */
  public OverdueBlockReason getOverdueBlockReason() {
    return getFieldByClass(OverdueBlockReason.class);
  }

  public NewOverdueBlockReason getNewOverdueBlockReason() {
    return getFieldByClass(NewOverdueBlockReason.class);
  }

  public ReceiptNo getReceiptNo() {
    return getFieldByClass(ReceiptNo.class);
  }

  public ExternalCaseNo getExternalCaseNo() {
    return getFieldByClass(ExternalCaseNo.class);
  }

  public ContactPerson getContactPerson() {
    return getFieldByClass(ContactPerson.class);
  }

  public HandoverDate getHandoverDate() {
    return getFieldByClass(HandoverDate.class);
  }

  public ConfirmationDate getConfirmationDate() {
    return getFieldByClass(ConfirmationDate.class);
  }

  public Agreement getAgreement() {
    return getFieldByClass(Agreement.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public AmountOpen getAmountOpen() {
    return getFieldByClass(AmountOpen.class);
  }

  public LcmCollectionKey getCollectionKey() {
    return m_collectionKey;
  }

  public void setCollectionKey(LcmCollectionKey collectionKey) {
    m_collectionKey = collectionKey;
  }

  public String getOverDueBlockMessage() {
    return m_overDueBlockMessage;
  }

  public void setOverDueBlockMessage(String overDueBlockMessage) {
    m_overDueBlockMessage = overDueBlockMessage;
  }

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public static class CollectionCaseNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Responsible extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The value type is the interface ILegalEntityKey, not a concrete company key.
   */
  public static class Company extends AbstractValueFieldData<ILegalEntityKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ExtCompany extends AbstractValueFieldData<LcmExtCompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds the existing block reason; NewOverdueBlockReason below holds the replacement as a second
   * Uid.
   */
  public static class OverdueBlockReason extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class NewOverdueBlockReason extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ReceiptNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ExternalCaseNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ContactPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class HandoverDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ConfirmationDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class Agreement extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The open amount of the whole case. Each invoice row also carries its own openCollectionAmount,
   * and no code here derives one from the other.
   */
  public static class AmountOpen extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns the invoice table field data; the next three accessors return the document, lock
   * holder and history boxes in the same way.
   */
  public InvoiceTable getInvoiceTable() {
    return getFieldByClass(InvoiceTable.class);
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  /**
   * The invoices of the collection, with the amount still open in collection.
   */
  public static class InvoiceTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * Narrows the row array to InvoiceTableRowData so callers need no cast. This relies on the
     * base class returning an array of that row type.
     */
    @Override
    public InvoiceTableRowData[] getRows() {
      return (InvoiceTableRowData[]) super.getRows();
    }

    /**
     * Narrows the new row to InvoiceTableRowData; it relies on the same row type as getRows.
     */
    @Override
    public InvoiceTableRowData addRow() {
      return (InvoiceTableRowData) super.addRow();
    }

    /**
     * One invoice in the collection. Every property is an object type with no default, so each one
     * is null until it is set.
     */
    public static class InvoiceTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Key of the invoice; the getter and setter call it the external invoice key.
       */
      private LcmInvoiceKey m_extInvoiceKey;
      private Date m_evtDate;
      private String m_invoiceNo;
      private Uid m_directory;
      private Integer m_edition;
      /**
       * The amounts including VAT, already paid and still open in collection are stored
       * separately. Nothing here computes one from the others, so each must be set on its own.
       */
      private BigDecimal m_amountInclVat;
      private BigDecimal m_paidAmount;
      private BigDecimal m_openCollectionAmount;
      /**
       * Status Uid of the invoice row, separate from the Status field of the case.
       */
      private Uid m_status;

      public LcmInvoiceKey getExtInvoiceKey() {
        return m_extInvoiceKey;
      }

      public void setExtInvoiceKey(LcmInvoiceKey extInvoiceKey) {
        m_extInvoiceKey = extInvoiceKey;
      }

      public Date getEvtDate() {
        return m_evtDate;
      }

      public void setEvtDate(Date evtDate) {
        m_evtDate = evtDate;
      }

      public String getInvoiceNo() {
        return m_invoiceNo;
      }

      public void setInvoiceNo(String invoiceNo) {
        m_invoiceNo = invoiceNo;
      }

      public Uid getDirectory() {
        return m_directory;
      }

      public void setDirectory(Uid directory) {
        m_directory = directory;
      }

      public Integer getEdition() {
        return m_edition;
      }

      public void setEdition(Integer edition) {
        m_edition = edition;
      }

      public BigDecimal getAmountInclVat() {
        return m_amountInclVat;
      }

      public void setAmountInclVat(BigDecimal amountInclVat) {
        m_amountInclVat = amountInclVat;
      }

      public BigDecimal getPaidAmount() {
        return m_paidAmount;
      }

      public void setPaidAmount(BigDecimal paidAmount) {
        m_paidAmount = paidAmount;
      }

      public BigDecimal getOpenCollectionAmount() {
        return m_openCollectionAmount;
      }

      public void setOpenCollectionAmount(BigDecimal openCollectionAmount) {
        m_openCollectionAmount = openCollectionAmount;
      }

      public Uid getStatus() {
        return m_status;
      }

      public void setStatus(Uid status) {
        m_status = status;
      }
    }
  }

  /**
   * The documents of the collection.
   */
  public static class DocumentsBox extends AbstractDocumentsBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Who holds the lock on the collection when it could not be taken.
   */
  public static class LockedByBox extends AbstractLockedByBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The change history of the collection.
   */
  public static class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;

    /**
     * Returns the LcmChangesTable field data, which extends the base ChangesTable of the history
     * box.
     */
    public LcmChangesTable getChangesTable() {
      return getFieldByClass(LcmChangesTable.class);
    }

    /**
     * The changes; each row also shows the state, type and agreement set by the change.
     */
    public static class LcmChangesTable extends ChangesTable {
      private static final long serialVersionUID = 1L;

      /**
       * Change row that adds status, collection type and agreement to the base change row. These
       * carry the same Uid type as the Status, Type and Agreement fields of the form.
       */
      public static class LcmChangesTableRowData extends ChangesTableRowData {
        private static final long serialVersionUID = 1L;

        /**
         * The three values stay null for a change that does not set them.
         */
        private Uid m_status;
        private Uid m_collectionType;
        private Uid m_agreement;

        public Uid getStatus() {
          return m_status;
        }

        public void setStatus(Uid status) {
          m_status = status;
        }

        public Uid getCollectionType() {
          return m_collectionType;
        }

        public void setCollectionType(Uid collectionType) {
          m_collectionType = collectionType;
        }

        public Uid getAgreement() {
          return m_agreement;
        }

        public void setAgreement(Uid agreement) {
          m_agreement = agreement;
        }
      }
    }
  }

}
