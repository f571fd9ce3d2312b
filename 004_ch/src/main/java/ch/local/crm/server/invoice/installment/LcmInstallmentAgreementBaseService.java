/*
 * Creates and loads installment agreements that split the combined amount of several invoices into
 * monthly installments. prepareCreate fills the form with the chosen invoices' total and proposes
 * a first due date. create then persists the agreement, one link row per invoice and one
 * installment row per calculated amount, and load later rebuilds the form from those rows.
 * hasInstallmentAgreement and getInvoicesOfInstallmentAgreement query the invoice-agreement link
 * table from opposite sides, and loadInvoiceInfo fills the invoice keys, total and numbers for
 * both prepareCreate and load.
 */
package ch.local.crm.server.invoice.installment;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice;
import ch.local.crm.server.persistence.orm.BsiXInstallment;
import ch.local.crm.server.persistence.orm.BsiXInstallmentAgreement;
import ch.local.crm.server.persistence.orm.BsiXInvoiceAgreement;
import ch.local.crm.server.persistence.orm.BsiXInvoiceAgreement_aliased;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementFormData;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementFormParam;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementKey;
import ch.local.crm.shared.invoice.installment.LcmInstallmentKey;
import ch.local.crm.shared.invoice.installment.LcmInstallmentUtility;
import ch.local.crm.shared.lbc.LcmInvoiceAgreementKey;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class LcmInstallmentAgreementBaseService extends AbstractService implements ILcmInstallmentAgreementBaseService {

  @Override
  public void prepareCreate(LcmInstallmentAgreementFormParam param, AbstractFormData abstractFormData)
      throws ProcessingException {
    LcmInstallmentAgreementFormData formData = (LcmInstallmentAgreementFormData) abstractFormData;
    // A null invoice key list is vetoed before anything is loaded.
    if (param.getInvoiceKeys() == null) {
      throw new VetoException("InvalidValue");
    }
    loadInvoiceInfo(param.getInvoiceKeys(), formData);

    Date now = CoreUtility.now();
    // The proposed due date is the last day of the month that falls 21 days from now. For example,
    // from 15 March, adding 21 days gives 5 April, truncating gives 1 April, and the statement
    // below adds one month and subtracts one day to reach 30 April.
    Date firstDayInDueMonth = DateUtility.truncDateToMonth(DateUtility.addDays(now, 21));

    // set the end of due month
    formData.getFirstInstallmentDueDate()
    .setValue(DateUtility.addDays(DateUtility.addMonths(firstDayInDueMonth, 1), -1));
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    LcmInstallmentAgreementFormData formData = (LcmInstallmentAgreementFormData) abstractFormData;
    // A form that already carries an agreement key is vetoed, so create only builds new
    // agreements.
    if (formData.getInstallmentAgreementKey() != null) {
      throw new VetoException("InvalidValue");
    }
    BsiXInstallmentAgreement installmentAgreement =
        ServerDomainRegistry.newJPAEntity(BsiXInstallmentAgreement.class);
    // The total comes from the form value that loadInvoiceInfo filled in; it is not recomputed
    // from the invoices here.
    BigDecimal invoiceAmount = formData.getAmountInclVat().getValue();
    installmentAgreement.setTotalAmountInclVat(invoiceAmount);
    installmentAgreement.setEvtCreate(CoreUtility.now());
    installmentAgreement.setCreatorUserKey(AbstractCoreServerSession.get().getUserKey());

    // The agreement is persisted first because the link rows and the installments take its key
    // into their composite keys.
    JPA.persist(installmentAgreement);

    LcmInstallmentAgreementKey installmentAgreementKey = installmentAgreement.getKey();
    formData.setInstallmentAgreementKey(installmentAgreementKey);

    for (LcmInvoiceKey invoiceKey : formData.getInvoiceKeys()) {
      BsiXInvoiceAgreement invoiceAgreement =
          ServerDomainRegistry.newJPAEntity(BsiXInvoiceAgreement.class);
      invoiceAgreement.setCompositeKey(LcmInvoiceAgreementKey.createEx(installmentAgreementKey, invoiceKey));
      JPA.persist(invoiceAgreement);
    }

    // The count is unboxed to int, so a null value throws NullPointerException.
    int numberOfInstallments = formData.getNumberOfInstallments().getValue();
    List<BigDecimal> installmentList = LcmInstallmentUtility.calcInstallments(invoiceAmount, numberOfInstallments);

    Date nextDueDate = formData.getFirstInstallmentDueDate().getValue();
    for (int i = 0; i < installmentList.size(); i++) {
      BigDecimal nextInstallment = installmentList.get(i);
      BsiXInstallment installment = ServerDomainRegistry.newJPAEntity(BsiXInstallment.class);
      // Installment numbers start at 1, and load relies on number 1 to recover the first due date.
      installment.setCompositeKey(LcmInstallmentKey.createEx(installmentAgreement.getKey(), i + 1));
      installment.setEvtInstallment(nextDueDate);
      installment.setAmountInclVat(nextInstallment);

      JPA.persist(installment);

      // Adding one day, then one month, then subtracting one day keeps end-of-month dates at month
      // end: 30 April becomes 1 May, then 1 June, then 31 May. A mid-month date such as 15 April
      // becomes 15 May.
      nextDueDate = DateUtility.addDays(DateUtility.addMonths(DateUtility.addDays(nextDueDate, 1), 1), -1);
    }
  }

  @Override
  public void load(LcmInstallmentAgreementFormParam param, AbstractFormData abstractFormData)
      throws ProcessingException {
    // The key is required, and it is copied to the form before the lookup. If no agreement exists
    // for it, the method returns with only the key set.
    if (param.getInstallmentAgreementKey() == null) {
      throw new VetoException("InvalidValue");
    }
    LcmInstallmentAgreementFormData formData = (LcmInstallmentAgreementFormData) abstractFormData;
    formData.setInstallmentAgreementKey(param.getInstallmentAgreementKey());

    BsiXInstallmentAgreement installmentAgreement =
        JPA.get(BsiXInstallmentAgreement.class, formData.getInstallmentAgreementKey());
    if (installmentAgreement == null) {
      return;
    }

    loadInvoiceInfo(getInvoicesOfInstallmentAgreement(installmentAgreement), formData);

    List<BsiXInstallment> installments = BsiXInstallment.find(installmentAgreement.getKey(), null);
    // The number of installments is the count of stored rows. The first due date is set only when
    // a row numbered 1 exists.
    formData.getNumberOfInstallments().setValue(installments.size());
    for (BsiXInstallment installment : installments) {
      if (installment.getInstallmentNo() == 1) {
        formData.getFirstInstallmentDueDate().setValue(installment.getEvtInstallment());
      }
    }
  }

  @Override
  public boolean hasInstallmentAgreement(LcmInvoiceKey invoiceKey) {
    LcmBinds binds = new LcmBinds();
    BsiXInvoiceAgreement_aliased invoiceAgreement = new BsiXInvoiceAgreement_aliased("invAgr");

    List<LcmInstallmentAgreementKey> installmentAgreements = binds
        .applyQueryParameters(
            JPA.createSQL92Query(
                LcmInstallmentAgreementKey.class,
                QL
                    .select(invoiceAgreement.installmentAgreementKey)
                    .from(invoiceAgreement.TABLE)
                    .where(QL.eq(invoiceAgreement.invoiceKey, binds.setLcmInvoiceKey(invoiceKey)))))
        .list();

    return !installmentAgreements.isEmpty();
  }

  /**
   * Sums each invoice's amount including VAT and joins their numbers with ", ". For example,
   * amounts 100.00 and 50.50 give a total of 150.50, and two numbers appear as one comma-separated
   * string.
   */
  protected void loadInvoiceInfo(List<LcmInvoiceKey> invoiceKeys, LcmInstallmentAgreementFormData formData) {
    formData.setInvoiceKeys(invoiceKeys);

    BigDecimal totalAmountInclVat = BigDecimal.ZERO;
    List<String> invoiceNos = new ArrayList<>();
    for (LcmInvoiceKey invoiceKey : invoiceKeys) {
      BsiXExtInvoice invoice = JPA.get(BsiXExtInvoice.class, invoiceKey);
      totalAmountInclVat = totalAmountInclVat.add(invoice.getAmountInclVat());
      invoiceNos.add(invoice.getInvoiceNo());
    }

    formData.getAmountInclVat().setValue(totalAmountInclVat);
    formData.getInvoiceNos().setValue(StringUtility.join(", ", invoiceNos.toArray(new String[0])));
  }

  /**
   * Returns the invoice keys linked to the agreement. The query has no ORDER BY, so the order of
   * the keys is not fixed by this code.
   */
  protected List<LcmInvoiceKey> getInvoicesOfInstallmentAgreement(BsiXInstallmentAgreement installmentAgreement) {
    LcmBinds binds = new LcmBinds();
    BsiXInvoiceAgreement_aliased invoiceAgreement = new BsiXInvoiceAgreement_aliased("invAgr");

    return binds
        .applyQueryParameters(
            JPA.createSQL92Query(
                LcmInvoiceKey.class,
                QL
                    .select(invoiceAgreement.invoiceKey)
                    .from(invoiceAgreement.TABLE)
                    .where(QL.eq(
                        invoiceAgreement.installmentAgreementKey,
                        binds.setLcmInstallmentAgreementKey(installmentAgreement.getKey())))))
        .list();
  }

}
