/*
 * Loads and saves receipt forms on the server, and reads a customer balance. load fills the form
 * from the persisted receipt entity, overlays values from the receipt's last change record if that
 * change was not made by the interface user, sets a flag from the receipt's config mapping, and
 * fills the time machine changes table. store accepts edits only for receipts the utility judges
 * to be from the active billing system. It forwards them to one of two external services chosen by
 * the billing-system parameter, logs a time machine entry and may rewrite the overdue block on the
 * entity.
 */
package ch.local.crm.server.receipt;

import ch.local.crm.server.external.join.LcmConfigMapping;
import ch.local.crm.server.external.join.LcmConfigMapping_aliased;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt;
import ch.local.crm.server.persistence.orm.BsiXReceiptChange;
import ch.local.crm.server.persistence.orm.BsiXReceiptChange_aliased;
import ch.local.crm.shared.common.LcmUtility;
import ch.local.crm.shared.configuration.code.LcmTechnicalUserCodeType;
import ch.local.crm.shared.core.configuration.parameter.LcmBillingSystemCodeType;
import ch.local.crm.shared.core.configuration.parameter.LcmBillingSystemParameter;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.receipt.LcmReceiptFormData;
import ch.local.crm.shared.receipt.LcmReceiptFormParam;
import ch.local.crm.shared.receipt.LcmReceiptKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

import java.math.BigDecimal;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmReceiptBaseService extends AbstractService implements ILcmReceiptBaseService {

  @Override
  public void load(LcmReceiptFormParam param, AbstractFormData formData0) throws ProcessingException {
    // The cast requires the caller to pass a receipt form data; any other form data type fails
    // here with a ClassCastException.
    LcmReceiptFormData formData = (LcmReceiptFormData) formData0;
    // The key must be set before loadIsAbacusReceipt runs, because that method reads the key back
    // from the form data rather than from its parameter.
    formData.setReceiptKey(param.getReceiptKey());
    // loadFlat vetoes when no entity exists, so none of the following steps run for a missing
    // receipt; loadLastUserChange then overwrites only the new due date and new block reason
    // fields.
    loadFlat(param.getReceiptKey(), formData);
    loadLastUserChange(param.getReceiptKey(), formData);
    loadIsAbacusReceipt(param.getReceiptKey(), formData);
    SERVICES.getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), param.getReceiptKey());
  }

  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    final LcmReceiptFormData formData = (LcmReceiptFormData) formData0;
    if (LcmUtility.isReceiptFromActualBillingSystem(formData.isAbacusReceipt())) {

      // When the parameter equals this code's UID the document service stores the edit; for any
      // other value the block-invoice service path below is used.
      if (LcmBillingSystemCodeType.AbacusCode.UID == PARAMETERS.getValue(LcmBillingSystemParameter.class)) {
        // update mahnsperrgrund
        SERVICES.getService(ILcmAbacusDocumentBaseService.class).store(formData);
      }
      else {
        // update mahnsperrgrund und fälligkeitsdatum
        storeWithSapWebService(formData);
      }

      // create bsi_x_receipt_change and create time machine log
      final LcmReceiptFormData readOnlyFormData = (LcmReceiptFormData) formData.clone();
      // The clone with both new values cleared serves as the before state, so the time machine
      // entry records the new due date and new block reason as changed from null to the submitted
      // values.
      readOnlyFormData.getNewDueDate().setValue(null);
      readOnlyFormData.getNewOverdueBlockReason().setValue(null);
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(formData, readOnlyFormData, formData.getReceiptKey());
      // when newOverdueBlockReason is given or cancelOverdueBlock is checked, update the persisted baseData item with overdueBlockReason
      if (formData.getNewOverdueBlockReason().getValue() != null || formData.getCancelOverdueBlock().getValue()) {
        // Cancelling also clears the current block reason on the form; the entity itself gets
        // whatever new block reason is set, so cancelling with no new reason stores null there.
        if (formData.getCancelOverdueBlock().getValue()) {
          formData.getOverdueBlockReason().setValue(null);// Mahnsperre aufheben
        }
        persist(formData);
      }
    }
    else {
      // The veto message is built from the receipt's billing-system flag.
      throw new VetoException(LcmUtility.errorMsgReceiptNotFromActualBillingSystem(formData.isAbacusReceipt()));
    }
  }

  /**
   * Reloads the entity by key and vetoes if it is gone; only the overdue block field is written,
   * and a null new reason removes the block.
   */
  private void persist(LcmReceiptFormData formData) throws VetoException {
    BsiXExtReceipt receipt = JPA.get(BsiXExtReceipt.class, formData.getReceiptKey());
    if (receipt == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Receipt")));
    }
    receipt.setOverdueBlockReceiptUid(formData.getNewOverdueBlockReason().getValue());
    JPA.persist(receipt);
  }

  /**
   * update mahnsperrgrund und fälligkeitsdatum, using the SAP web service
   */
  private void storeWithSapWebService(LcmReceiptFormData formData) throws ProcessingException {
    /*
     * update the overdue block (Mahnhsperrgrund)
     */
    if (formData.getNewOverdueBlockReason().getValue() != null) {
      // Only one call is made: a new block reason wins over a new due date, so with both set only
      // the block reason is sent.
      SERVICES.getService(ILcmSapBlockInvoiceBaseService.class).setOverdueBlockReceipt(formData.getReceiptKey(), formData.getNewOverdueBlockReason().getValue());
    }
    /*
     * update the due date (Fälligkeitsdatum))
     */
    else if (formData.getNewDueDate().getValue() != null) {
      SERVICES.getService(ILcmSapBlockInvoiceBaseService.class).setNewDueDate(formData.getReceiptKey(), formData.getNewDueDate().getValue());
    }
    else {
      // With neither new value given, the current due date is sent back unchanged.
      SERVICES.getService(ILcmSapBlockInvoiceBaseService.class).setNewDueDate(formData.getReceiptKey(), formData.getDueDate().getValue());
    }
  }

  private void loadFlat(LcmReceiptKey receiptKey, LcmReceiptFormData formData) throws ProcessingException {
    BsiXExtReceipt receipt = JPA.get(BsiXExtReceipt.class, receiptKey);
    if (receipt == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Receipt")));
    }
    fromEntityBeanToFormData(receipt, formData);
  }

  /**
   * Copies entity columns one to one into form fields; the company field receives the entity's
   * join key.
   */
  private void fromEntityBeanToFormData(BsiXExtReceipt receipt, LcmReceiptFormData formData) {
    formData.getCompany().setValue(receipt.getJoinKey());
    formData.getReceiptNo().setValue(receipt.getReceiptNo());
    formData.getInvoiceNo().setValue(receipt.getInvoiceNo());
    formData.getType().setValue(receipt.getReceiptTypeUid());
    // The entity's amount must be non-null, since doubleValue is called on it directly.
    formData.getAmountInclVat().setValue(receipt.getAmountInclVat().doubleValue());
    formData.getClearingDate().setValue(receipt.getEvtClearing());// is null when Receipt is not cleared yet
    formData.getOverdueLevel().setValue(receipt.getOverdueLevelUid());
    formData.getDueDate().setValue(receipt.getEvtDue());
    formData.getOverdueBlockReason().setValue(receipt.getOverdueBlockReceiptUid());// is null is the receipt is not blocked anymore
    formData.getOverdueProcedure().setValue(receipt.getAbacusOverdueProcedure());

  }

  private void loadLastUserChange(LcmReceiptKey receiptKey, LcmReceiptFormData formData) {
    LcmBinds b = new LcmBinds();

    BsiXReceiptChange_aliased receiptChange = new BsiXReceiptChange_aliased("rc");
    // The subquery picks the highest change key for this receipt, and the outer query keeps that
    // row only if its change user is not the interface user. If the newest change came from the
    // interface user, no row is returned, rather than an older user change.
    BsiXReceiptChange lastChange = b.applyQueryParameters(
        JPA.createSQL92Query(BsiXReceiptChange.class,
            QL.select(receiptChange.ALIAS)
                .from(receiptChange.TABLE)
                .where(
                    QL.eq(receiptChange.key,
                        QL.select(QL.max("key"))
                            .from("BsiXReceiptChange")
                            .where(QL.eq("itemKey", b.setLcmReceiptKey(receiptKey)))),
                    QL.ne(receiptChange.changeUserKey, b.setUserKey(LcmTechnicalUserCodeType.InterfaceUserCode.USER_KEY))))).uniqueResult();

    // Without a matching change, the new due date and block reason keep their current form values.
    if (lastChange != null) {
      formData.getNewDueDate().setValue(lastChange.getEvtDue());
      formData.getNewOverdueBlockReason().setValue(lastChange.getOverdueBlockReceiptUid());
    }
  }

  private void loadIsAbacusReceipt(LcmReceiptKey receiptKey, LcmReceiptFormData formData) {
    LcmBinds b = new LcmBinds();
    // The mapping is matched on the receipt key's numeric value as join number.
    long joinNr = formData.getReceiptKey().unwrap();
    LcmConfigMapping_aliased cmAlias = new LcmConfigMapping_aliased("cm");
    LcmConfigMapping mapping = b.applyQueryParameters(
        JPA.createSQL92Query(LcmConfigMapping.class,
            QL.select(cmAlias.ALIAS)
                .from(cmAlias.TABLE)
                .where(QL.eq(cmAlias.joinNr, b.setLong(joinNr))))
        ).uniqueResult();

    if (mapping != null) {
      // The flag is true only when the mapping's ssId equals one of these two interface code UIDs;
      // any other ssId, or no mapping, yields false.
      if (LcmInterfaceCodeType.AbacusCode.InvoiceInfosCode.UID == mapping.getSsId() ||
          LcmInterfaceCodeType.AbacusCode.PaymentInfosCode.UID == mapping.getSsId()) {
        formData.setAbacusReceipt(true);
      }
      else {
        formData.setAbacusReceipt(false);
      }
    }
    else {
      formData.setAbacusReceipt(false);
    }
  }

  @Override
  public BigDecimal getCustomerBalance(CompanyKey key) throws ProcessingException {
    // Stays null when the view has no row for the company or no row holds a BigDecimal.
    BigDecimal sumCustomerBalance = null;
    Object[][] result = SQL.select(""
        + "SELECT  customer_balance "
        + "FROM    bsi_receipt_cust_balance_mview "
        + "WHERE   company_nr = :company_nr ",
        new NVPair("company_nr", key.unwrap()));

    if (result != null && result.length > 0) {
      // Each BigDecimal value overwrites the previous one, so the last row wins; rows 5.00 then
      // 7.50 return 7.50, and other value types are skipped.
      for (Object[] elem : result) {
        Object o = elem[0];
        if (o instanceof BigDecimal) {
          sumCustomerBalance = (BigDecimal) o;
        }
      }
      return sumCustomerBalance;
    }
    else {
      return sumCustomerBalance;
    }
  }
}
