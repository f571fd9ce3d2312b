/*
 * Manages collection cases and the customer locking that follows from them. For a case it fills a
 * new form, persists it, links the receipts of the chosen invoices, and loads and stores it again,
 * while recording changes and setting overdue block reasons on the linked receipts. Each create,
 * and each store that changes the status, adds a lock candidate row for the company.
 * fetchAndProcessSambaLocking takes a semaphore and then runs processLocking. processLocking works
 * through the candidates still marked New and decides lock, unlock or no change from the company's
 * open collections and its summed customer balance. It passes that decision to the company service
 * and records the outcome on the candidate and in an action status row.
 */
package ch.local.crm.server.collection;

import ch.local.crm.server.company.ILcmCompanyBaseService;
import ch.local.crm.server.core.scheduler.ILcmSchedulerBaseService;
import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.live.correction.ILcmSemaphoreBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCollection;
import ch.local.crm.server.persistence.orm.BsiXCollectionReceipt_aliased;
import ch.local.crm.server.persistence.orm.BsiXCollection_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtInvoice_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtReceipt_aliased;
import ch.local.crm.server.persistence.orm.BsiXInvoiceDetail_aliased;
import ch.local.crm.server.persistence.orm.BsiXNovisLcmActionStatus;
import ch.local.crm.server.persistence.orm.BsiXSambaLockCandidate;
import ch.local.crm.server.persistence.orm.BsiXSambaLockCandidate_aliased;
import ch.local.crm.server.receipt.BsiXReceiptCustomerBalanceView_aliased;
import ch.local.crm.shared.collection.ILcmCollectionProcessService;
import ch.local.crm.shared.collection.LcmCollectionFormData;
import ch.local.crm.shared.collection.LcmCollectionFormData.InvoiceTable;
import ch.local.crm.shared.collection.LcmCollectionFormParam;
import ch.local.crm.shared.collection.LcmCollectionKey;
import ch.local.crm.shared.collection.LcmCollectionReceiptKey;
import ch.local.crm.shared.collection.LcmCollectionStatusCodeType;
import ch.local.crm.shared.collection.LcmCollectionStatusCodeType.CollectionCompletedCode;
import ch.local.crm.shared.collection.LcmCollectionTypeCodeType;
import ch.local.crm.shared.collection.LcmCollectionTypeCodeType.ExternalCode;
import ch.local.crm.shared.collection.LcmCollectionTypeCodeType.InternalCode;
import ch.local.crm.shared.collection.LcmIgnoreStatusForLockingParameter;
import ch.local.crm.shared.collection.LcmLockCandidateKey;
import ch.local.crm.shared.collection.LcmLockStatusCodeType;
import ch.local.crm.shared.collection.LcmLockStatusCodeType.NewCode;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.novis.LcmNovisLcmActionStatusCodeType;
import ch.local.crm.shared.receipt.ILcmReceiptProcessService;
import ch.local.crm.shared.receipt.LcmOverdueBlockCodeType;
import ch.local.crm.shared.receipt.LcmOverdueBlockCodeType.ClosedInternalCollection;
import ch.local.crm.shared.receipt.LcmOverdueBlockCodeType.InternalCollection;
import ch.local.crm.shared.receipt.LcmReceiptFormData;
import ch.local.crm.shared.receipt.LcmReceiptFormParam;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Keeps no per-call state, so it holds only constants and fetches its collaborators from SERVICES
 * on each call.
 */
public class LcmCollectionBaseService extends AbstractService implements ILcmCollectionBaseService {
	private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmCollectionBaseService.class);
	/**
	 * Used only as the semaphore key in fetchAndProcessSambaLocking, so that concurrent runs of
	 * the locking process exclude each other.
	 */
	private static final LcmLockCandidateKey SAMBA_LOCK_CANDIDATE_KEY = LcmLockCandidateKey.create(1L);

	@Override
	public void prepareCreate(LcmCollectionFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		LcmCollectionFormData formData = (LcmCollectionFormData) abstractFormData;
		// The next value of the sequence becomes the case number, turned into a String by
		// concatenating it with an empty string.
		formData.getCollectionCaseNo().setValue(SQL.getSequenceNextval("BSI_X_COLLECTION_NO_SEQ") + "");
		formData.getResponsible().setValue(AbstractCoreServerSession.get().getUserKey());
		formData.getType().setValue(InternalCode.UID);
		loadExtJoinKey(param.getInvoiceKeys(), param.getCompanyKey(), formData);
		// A null collection key selects the invoice mode of loadInvoices, which lists only
		// receipts not yet linked to any collection.
		loadInvoices(null, param.getInvoiceKeys(), formData);
		formData.getCompany().setValue(SERVICES.getService(ILcmExtJoinBaseService.class).getLegalEntityKeyForExtJoinKey(formData.getExtCompany().getValue()));
	}

	@Override
	public String create(AbstractFormData abstractFormData) throws ProcessingException {
		String overdueBlockMessage = null;
		LcmCollectionFormData formData = (LcmCollectionFormData) abstractFormData;
		BsiXCollection collection = ServerDomainRegistry.newJPAEntity(BsiXCollection.class);
		// The entity is persisted before its fields are filled so that its key can be read and
		// used for the receipt mapping and the registered entry below.
		JPA.persist(collection);
		fromFormDataToEntityBean(formData, collection);
		formData.setCollectionKey(collection.getKey());
		// The mapping rows must exist before handleOverdueBlockOnReceipts runs, because that
		// method finds the receipts through them.
		createCollectionReceiptMapping(collection.getKey(), formData.getInvoiceTable());
		if (InternalCode.UID == formData.getType().getValue()) {
			overdueBlockMessage = handleOverdueBlockOnReceipts(collection);
		}

		SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(formData.getCollectionKey());
		SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getCollectionKey());
		// Every created case queues one lock candidate for its company, whatever its type or
		// status.
		addSambaLockingCandidate((CompanyKey) formData.getCompany().getValue());
		return overdueBlockMessage;
	}

	/**
	 * Each invoice row is handled by one insert-select statement, which adds a mapping row for
	 * every receipt of that invoice not yet linked to any collection. For example, if an invoice
	 * has 3 receipts and 1 is already linked, 2 rows are inserted. A second run, or a duplicate
	 * invoice row, inserts nothing more, so a receipt is linked once at most by this path.
	 */
	private void createCollectionReceiptMapping(LcmCollectionKey collectionKey, InvoiceTable invoiceTable) {
		for (InvoiceTable.InvoiceTableRowData row : invoiceTable.getRows()) {
			// The table row carries the external invoice key, and its raw value is rewrapped as an
			// LcmInvoiceKey for the bind.
			LcmInvoiceKey invoiceKey = LcmInvoiceKey.create(row.getExtInvoiceKey().unwrap());
			LcmBinds binds = new LcmBinds();
			BsiXExtReceipt_aliased receipt = new BsiXExtReceipt_aliased("r");
			QL.ISelectStatement query = QL.insertInto("BsiXCollectionReceipt").columns("collectionKey", "receiptKey")
					.select(binds.setLcmCollectionKey(collectionKey), receipt.key)
					.from(receipt.TABLE)
					.where(QL.eq(receipt.invoiceKey, binds.setLcmInvoiceKey(invoiceKey)),
							QL.not(QL.exists(
									QL.select("0")
											.from("BsiXCollectionReceipt")
											.where(QL.eq("receiptKey", receipt.key))
							))
					);

			binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, query)).executeUpdate();
		}
	}

	@Override
	public AbstractFormData loadFlat(LcmCollectionFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
		LcmCollectionFormData formData = (LcmCollectionFormData) abstractFormData;
		if (param.getCollectionKey() == null) {
			throw new VetoException(TEXTS.get("InvalidValue"));
		}
		BsiXCollection collection = JPA.get(BsiXCollection.class, param.getCollectionKey());
		if (collection == null) {
			throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("CollectionCase")));
		}

		// The invoice table must be filled before fromEntityBeanToFormData, which sums the open
		// amount from these rows.
		loadInvoices(collection.getKey(), null, formData);
		fromEntityBeanToFormData(collection, formData);
		// The company is not stored on the entity. It is derived each time from the stored
		// external company key.
		formData.getCompany().setValue(loadCompanyKeyForCollection(collection));
		return formData;
	}

	@Override
	public CompanyKey loadCompanyKeyForCollection(BsiXCollection collection) throws ProcessingException {
		if (collection == null) {
			return null;
		}
		return (CompanyKey) SERVICES.getService(ILcmExtJoinBaseService.class).getLegalEntityKeyForExtJoinKey(collection.getExtCompanyKey());
	}

	/**
	 * Sets the form's external company. It prefers the external join key of the given invoices and
	 * falls back to the master key of the given company.
	 */
	private void loadExtJoinKey(List<LcmInvoiceKey> invoiceKeys, CompanyKey fallbackCompanyKey, LcmCollectionFormData formData) throws ProcessingException {
		BsiXExtReceipt_aliased receipt = new BsiXExtReceipt_aliased("r");
		BsiXExtInvoice_aliased invoice = new BsiXExtInvoice_aliased("i");
		BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
		BsiXCollectionReceipt_aliased collectionReceipt = new BsiXCollectionReceipt_aliased("cr");
		LcmBinds binds = new LcmBinds();
		LcmExtCompanyKey extCompanyKey = null;
		//If we have invoices try to load the external join key
		if (invoiceKeys != null && !invoiceKeys.isEmpty()) {
			// Only receipts not yet assigned to any collection are considered. Ordering by master
			// descending lets the master link come first. The first row of the result is used.
			extCompanyKey = binds.applyQueryParameters(JPA.createSQL92Query(LcmExtCompanyKey.class,
					//select ejj.extJoinKey
					QL.select(ejj.extJoinKey)
							//from Invoice
							.from(invoice.TABLE)
							//join receipt r on r.invoiceKey = i.key
							.join(receipt.TABLE, QL.eq(receipt.invoiceKey, invoice.key))
							//join extjoinJoin ejj on (ejj.extjoinkey = i.customerExtJoinkey and ejj.extJoinKey_typeId = :typeId)
							.join(ejj.TABLE, QL.eq(ejj.extJoinKey, invoice.customerJoinKey), QL.eq(ejj.extJoinKey_typeId, binds.setInteger(108224)))
							//where i.key in (:invoiceKeys)
							.where(QL.in(invoice.key, binds.setList(invoiceKeys)),
									//and not exists
									QL.not(QL.exists(
											//(
											//select 0
											QL.select("0")
													//from collectionReceipt cr
													.from(collectionReceipt.TABLE)
													//where cr.receiptKey = r.key
													.where(QL.eq(collectionReceipt.receiptKey, receipt.key))
									))))
							.orderBy(QL.desc(ejj.master))
			)
					//use the first result
					.setMaxResults(1).uniqueResult();
		}
		// A non-null fallback company always wins. The query result is kept only when no fallback
		// is given and the query found a row. For example, if invoices give key K and the fallback
		// is null, K is used; with fallback C, the master key of C replaces K.
		if (extCompanyKey == null || fallbackCompanyKey != null) {
			extCompanyKey = (LcmExtCompanyKey) SERVICES.getService(ILcmExtJoinBaseService.class).getMasterExtJoinKeyForLegalEntityKey(fallbackCompanyKey);
		}
		formData.getExtCompany().setValue(extCompanyKey);
	}

	/**
	 * Has two modes. With a collection key it lists the invoices linked to that case. With invoice
	 * keys it lists those invoices limited to receipts not yet linked anywhere. With neither it
	 * leaves the table untouched.
	 */
	private void loadInvoices(LcmCollectionKey collectionKey, List<LcmInvoiceKey> invoiceKeys, LcmCollectionFormData formData) {
		if (collectionKey == null && invoiceKeys == null) {
			return;
		}
		BsiXCollectionReceipt_aliased collectionReceipt = new BsiXCollectionReceipt_aliased("cr");
		BsiXExtInvoice_aliased invoice = new BsiXExtInvoice_aliased("i");
		BsiXInvoiceDetail_aliased invoiceDetail = new BsiXInvoiceDetail_aliased("id");
		BsiXExtReceipt_aliased receipt = new BsiXExtReceipt_aliased("r");
		LcmBinds binds = new LcmBinds();
		// The column aliases match the invoice table row properties that the result transformer
		// fills. Directory and edition are the largest values among the invoice's details. The
		// open amount is the largest carry-over among the joined receipts.
		IContribution contrib = QL.select(
				QL.col(invoice.key, "extInvoiceKey"),
				QL.col(invoice.evtDate, "evtDate"),
				QL.col(invoice.invoiceNo, "invoiceNo"),
				QL.col(QL.select(QL.max(invoiceDetail.directoryUid))
								.from(invoiceDetail.TABLE)
								.where(QL.eq(invoiceDetail.invoiceKey, invoice.key)),
						"directory", AggregationType.CONSTANT_VALUE),
				QL.col(QL.select(QL.max(invoiceDetail.edition))
								.from(invoiceDetail.TABLE)
								.where(QL.eq(invoiceDetail.invoiceKey, invoice.key)),
						"edition", AggregationType.CONSTANT_VALUE),
				QL.col(invoice.amountInclVat, "amountInclVat"),
				QL.col(invoice.paidAmount, "paidAmount"),
				QL.col(QL.max(receipt.amountCarryOver), "openCollectionAmount", AggregationType.AGGREGATED),
				QL.col(invoice.statusUid, "status")
		)
				.from(invoice.TABLE)
				.join(receipt.TABLE, QL.eq(receipt.invoiceKey, invoice.key)
				).toContribution();

		if (collectionKey != null) {
			contrib.join(collectionReceipt.TABLE, QL.eq(collectionReceipt.receiptKey, receipt.key));
			contrib.where(QL.eq(collectionReceipt.collectionKey, binds.setLcmCollectionKey(collectionKey)));
		}
		// Excludes already linked receipts, the same rule createCollectionReceiptMapping uses, so
		// the listed invoices match what create will link.
		if (invoiceKeys != null) {
			contrib.where(QL.in(invoice.key, binds.setList(invoiceKeys)));
			contrib.where(QL.not(QL.exists(QL.select("0")
					.from(collectionReceipt.TABLE)
					.where(QL.eq(collectionReceipt.receiptKey, receipt.key))))
			);
		}

		// The returned list is not used, because the transformer writes each result row into the
		// form's invoice table.
		binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, contrib + ""))
				.setResultTransformer(new TableBeanDataResultTransformer(formData.getInvoiceTable()))
				.list();
	}

	@Override
	public AbstractFormData storeFlat(AbstractFormData abstractFormData) throws ProcessingException {
		LcmCollectionFormData formData = (LcmCollectionFormData) abstractFormData;
		LcmCollectionFormParam param = DomainRegistry.newFormParam(LcmCollectionFormParam.class, PartitionUid.get());
		param.setCollectionKey(formData.getCollectionKey());
		param.setAcquireLock(false);
		LcmCollectionFormData oldFormData = (LcmCollectionFormData) SERVICES.getService(ILcmCollectionProcessService.class).load(param);
		BsiXCollection collection = JPA.get(BsiXCollection.class, formData.getCollectionKey());
		Uid oldType = collection.getTypeUid();
		Uid oldStatus = collection.getStatusUid();
		Uid newType = formData.getType().getValue();
		Uid newStatus = formData.getStatus().getValue();
		fromFormDataToEntityBean(formData, collection);
		SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, formData, formData.getCollectionKey());
		// A status change adds a new lock candidate, since the status feeds the open collection
		// check in getNewLockStatus.
		if (oldFormData.getStatus().getValue() != formData.getStatus().getValue()) {
			addSambaLockingCandidate((CompanyKey) formData.getCompany().getValue());
		}
		// Overdue blocks are recomputed when the type changes to or from internal, or when an
		// internal case's status changes to or from completed. For example, internal open becoming
		// internal completed matches the second branch. External becoming internal matches the
		// first.
		if ((oldType != newType && CompareUtility.isOneOf(InternalCode.UID, oldType, newType)) ||
				(newType == InternalCode.UID && (oldStatus != newStatus && CompareUtility.isOneOf(CollectionCompletedCode.UID, oldStatus, newStatus)))
		   ) {
			formData.setOverDueBlockMessage(handleOverdueBlockOnReceipts(collection));

		}
		return formData;
	}

	/**
	 * Brings the overdue block reason of every linked receipt in line with the case and returns a
	 * summary text. It returns null when no receipt is linked or none needed a change.
	 */
	private String handleOverdueBlockOnReceipts(BsiXCollection collection) throws ProcessingException {
		LcmBinds binds = new LcmBinds();
		BsiXCollectionReceipt_aliased collReceipt = new BsiXCollectionReceipt_aliased("cr");
		QL.ISelectStatement query = QL.select(collReceipt.receiptKey)
				.from(collReceipt.TABLE)
				.where(QL.eq(collReceipt.collectionKey, binds.setLcmCollectionKey(collection.getKey())));
		List<LcmCollectionReceiptKey> receiptsKeys = binds.applyQueryParameters(JPA.createSQL92Query(LcmCollectionReceiptKey.class, query)).list();
		//No receipts assigned to this collection
		if (receiptsKeys == null || receiptsKeys.size() == 0) {
			return null;
		}
		//the overdue block reason depends on the collection's type and status
		StringBuilder message = new StringBuilder();
		Uid newOverDueBlockUid = null;
		// Internal and completed maps to ClosedInternalCollection, and internal in any other
		// status maps to InternalCollection. Any other type leaves the target null, so the
		// receipts' reason is set to null.
		if (collection.getTypeUid() == InternalCode.UID) {
			if (collection.getStatusUid() == CollectionCompletedCode.UID) {
				newOverDueBlockUid = ClosedInternalCollection.UID;
			}
			else {
				newOverDueBlockUid = InternalCollection.UID;
			}
		}

		// receiptsToUpdate counts the receipts whose reason differs from the target.
		// updatedReceipts counts those whose store succeeded.
		int receiptsToUpdate = 0;
		int updatedReceipts = 0;
		Map<String, String> receiptNoToErrorMap = new HashMap<>();
		ILcmReceiptProcessService receiptSvc = SERVICES.getService(ILcmReceiptProcessService.class);
		for (LcmCollectionReceiptKey key : receiptsKeys) {
			LcmReceiptFormParam param = DomainRegistry.newFormParam(LcmReceiptFormParam.class, CoreAccess.getPartitionUid(key.toReceiptKey()));
			param.setReceiptKey(key.toReceiptKey());
			LcmReceiptFormData formData = (LcmReceiptFormData) receiptSvc.load(param);
			// Receipts already carrying the target reason are neither stored nor counted.
			if (formData.getOverdueBlockReason().getValue() == newOverDueBlockUid) {
				continue;
			}
			receiptsToUpdate++;
			formData.getNewOverdueBlockReason().setValue(newOverDueBlockUid);
			// Any exception is caught so that one failing receipt does not stop the rest. Its
			// message is kept under the receipt number, and a repeated number keeps only the last
			// message.
			try {
				receiptSvc.store(formData);
				updatedReceipts++;
			}
			catch (Exception e) {
				receiptNoToErrorMap.put(formData.getReceiptNo().getValue(), e.getMessage());
			}

		}
		if (receiptsToUpdate == 0) {
			return null;
		}
		String newline = System.getProperty("line.separator");
		// For example, if 5 receipts needed a change and 4 stored, the text gets 4 and 5, followed
		// by a block listing the one failed receipt with its message.
		message.append(TEXTS.get("SetOverDueBlockMessage", Integer.toString(updatedReceipts), Integer.toString(receiptsToUpdate)));
		if (receiptNoToErrorMap.entrySet().size() > 0) {
			message.append(newline + newline);
			message.append(TEXTS.get("ErrorsCallingWebservice"));
			message.append(newline);
			for (Entry<String, String> entry : receiptNoToErrorMap.entrySet()) {
				message.append(entry.getKey() + ": ");
				message.append(entry.getValue());
				message.append(newline);
			}
		}
		return message.toString();
	}

	/**
	 * Copies every editable field except the key and the legal company, which is kept only as the
	 * external company key.
	 */
	private void fromFormDataToEntityBean(final LcmCollectionFormData formData, final BsiXCollection collection) throws ProcessingException {
		collection.setCollectionCaseNo(formData.getCollectionCaseNo().getValue());
		collection.setExternalCaseNo(formData.getExternalCaseNo().getValue());
		collection.setExtCompanyKey(formData.getExtCompany().getValue());
		collection.setContactPersonKey(formData.getContactPerson().getValue());
		collection.setResponsibleUserKey(formData.getResponsible().getValue());
		collection.setTypeUid(formData.getType().getValue());
		collection.setEvtHandover(formData.getHandoverDate().getValue());
		collection.setStatusUid(formData.getStatus().getValue());
		collection.setEvtConfirmation(formData.getConfirmationDate().getValue());
		collection.setAgreementUid(formData.getAgreement().getValue());
		collection.setNotes(formData.getNotes().getValue());
	}

	/**
	 * Besides copying the fields, it sets the open amount to the sum of the rows' open collection
	 * amounts, skipping nulls. For example, rows of 100, null and 50.25 give 150.25. It relies on
	 * loadInvoices having filled the table first.
	 */
	private void fromEntityBeanToFormData(final BsiXCollection collection, final LcmCollectionFormData formData) throws ProcessingException {
		formData.setCollectionKey(collection.getKey());
		formData.getCollectionCaseNo().setValue(collection.getCollectionCaseNo());
		formData.getExternalCaseNo().setValue(collection.getExternalCaseNo());
		formData.getExtCompany().setValue(collection.getExtCompanyKey());
		formData.getContactPerson().setValue(collection.getContactPersonKey());
		formData.getResponsible().setValue(collection.getResponsibleUserKey());
		formData.getType().setValue(collection.getTypeUid());
		formData.getHandoverDate().setValue(collection.getEvtHandover());
		formData.getStatus().setValue(collection.getStatusUid());
		formData.getConfirmationDate().setValue(collection.getEvtConfirmation());
		formData.getAgreement().setValue(collection.getAgreementUid());
		formData.getNotes().setValue(collection.getNotes());

		BigDecimal amountTotal = BigDecimal.ZERO;
		for (InvoiceTable.InvoiceTableRowData row : formData.getInvoiceTable().getRows()) {
			if (row.getOpenCollectionAmount() != null) {
				amountTotal = amountTotal.add(row.getOpenCollectionAmount());
			}
		}
		formData.getAmountOpen().setValue(amountTotal);
	}

	@Override
	public int remove(boolean force, LcmCollectionKey... collectionKeys) throws ProcessingException {
		if (collectionKeys == null || collectionKeys.length == 0) {
			return 0;
		}
		LcmRemoveCollectionSemaphoreRunnable runnable = new LcmRemoveCollectionSemaphoreRunnable();
		SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(runnable, force, collectionKeys);
		return runnable.getExecutionCounter();
	}

	@Override
	public void addSambaLockingCandidate(CompanyKey company) throws ProcessingException {
		BsiXSambaLockCandidate cand = ServerDomainRegistry.newJPAEntity(BsiXSambaLockCandidate.class);
		cand.setCompanyKey(company);
		cand.setEvtDate(CoreUtility.now());
		cand.setStatusUid(NewCode.UID);
		JPA.persist(cand);
	}

	@Override
	public void processLocking() throws ProcessingException {
		List<BsiXSambaLockCandidate> candidates = getUnprocessedCandidates();
		for (final BsiXSambaLockCandidate candidate : candidates) {
			ServerJob createJob = new ServerJob("Process Samba Locking", AbstractCoreServerSession.get()) {
				@Override
				protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
					processLock(candidate);
					return Status.OK_STATUS;
				}
			};
			createJob.runNow(new NullProgressMonitor());
			createJob.throwOnError();
		}
	}

	/**
	 * A null decision marks the candidate NoProcessing and changes nothing. A decision is applied
	 * through the company service and then recorded as Processed. A ProcessingException records
	 * Failed with its message and marks the candidate Error.
	 */
	private void processLock(BsiXSambaLockCandidate candidate) throws ProcessingException {
		CompanyKey companyKey = candidate.getCompanyKey();
		try {
			Boolean newLockStatus = getNewLockStatus(companyKey);
			if (newLockStatus != null) {
				SERVICES.getService(ILcmCompanyBaseService.class).handleLockChange(companyKey, newLockStatus);
				storeNovisStatus(candidate, null, LcmLockStatusCodeType.ProcessedCode.UID);
				updateCandidate(candidate.getKey(), LcmLockStatusCodeType.ProcessedCode.UID);
			}
			else {
				updateCandidate(candidate.getKey(), LcmLockStatusCodeType.NoProcessingCode.UID);
			}
		}
		catch (ProcessingException e) {
			storeNovisStatus(candidate, e.getMessage(), LcmLockStatusCodeType.ErrorCode.UID);
			updateCandidate(candidate.getKey(), LcmLockStatusCodeType.ErrorCode.UID);
		}
	}

	/**
	 * Sums the customer balance of the receipts that have origin 153102 and are joined to external
	 * join rows whose join number equals the company key. It returns true only when the sum is
	 * strictly above 200. For example, 150 + 75 = 225 gives true, while exactly 200 or no rows
	 * gives false.
	 */
	private boolean checkOpenBalanceBigEnoughToLock(CompanyKey companyKey) {
		LcmBinds binds = new LcmBinds();
		BsiXExtReceipt_aliased receipt = new BsiXExtReceipt_aliased("r");
		BsiXReceiptCustomerBalanceView_aliased customerBalance = new BsiXReceiptCustomerBalanceView_aliased("cb");
		BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");

		QL.ISelectStatement query = QL.select(customerBalance.customerBalance)
				.from(customerBalance.TABLE)
				.join(receipt.TABLE, QL.eq(receipt.key, customerBalance.key))
				.join(ejj.TABLE, QL.eq(ejj.extJoinKey, receipt.joinKey))
				.where(QL.eq(ejj.joinNr, binds.setLong(companyKey.unwrap())), QL.eq(receipt.billingSystemOriginUid, binds.setLong(153102L)));

		List<Object[]> resultList = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, query)).list();

		BigDecimal totalCustomerBalance = BigDecimal.ZERO;
		for (Object[] row : resultList) {
			BigDecimal balanceOfReceipt = (BigDecimal) row[0];
			totalCustomerBalance = totalCustomerBalance.add(balanceOfReceipt);
		}
		if (totalCustomerBalance.compareTo(new BigDecimal("200")) > 0) {
			return true;
		}
		return false;
	}

	/**
	 * The action status is Ok only for Processed, and Failed for any other lock status. It is
	 * keyed by the candidate's action key and written with persistOrOverwrite, so a later write
	 * for the same candidate replaces the earlier one.
	 */
	private void storeNovisStatus(BsiXSambaLockCandidate candidate, String message, Uid lockStatus) throws ProcessingException {
		Uid statusUid = LcmNovisLcmActionStatusCodeType.FailedCode.UID;
		if (lockStatus == LcmLockStatusCodeType.ProcessedCode.UID) {
			statusUid = LcmNovisLcmActionStatusCodeType.OkCode.UID;
		}
		BsiXNovisLcmActionStatus actionStatus = ServerDomainRegistry.newJPAEntity(BsiXNovisLcmActionStatus.class);
		actionStatus.setActionNr(candidate.getKey().toActionKey());
		actionStatus.setMessage(message);
		actionStatus.setNovisType(Long.toString(406L));
		actionStatus.setStatusUid(statusUid);
		JPA.persistOrOverwrite(actionStatus);
	}

	/**
	 * Returns a three-way result: false means unlock, true means lock, and null means leave the
	 * company as it is. Open collections are looked up through every external join key of type
	 * 108224 whose join number is the company.
	 */
	private Boolean getNewLockStatus(CompanyKey companyKey) {
		LcmBinds binds = new LcmBinds();
		BsiXCompany_aliased company = new BsiXCompany_aliased("comp");
		BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
		BsiXCollection_aliased collection = new BsiXCollection_aliased("coll");
		BsiXCollectionReceipt_aliased collectionReceipt = new BsiXCollectionReceipt_aliased("collrec");
		BsiXExtReceipt_aliased receipt = new BsiXExtReceipt_aliased("rec");

		QL.ISelectStatement extCompanySelect = QL.select(ejj.extJoinKey_key0)
				.from(ejj.TABLE)
				.where(QL.eq(ejj.joinNr, binds.setCompanyKey(companyKey)),
						QL.eq(ejj.extJoinKey_typeId, binds.setInteger(108224)));

		// An internal case counts as open whenever it is not completed.
		QL.ISelectStatement hasInternalOpenCollections = QL.select("1")
				.from(collection.TABLE)
				.where(QL.in(collection.extCompanyKey, extCompanySelect),
						QL.ne(collection.statusUid, binds.setUid(CollectionCompletedCode.UID)),
						QL.eq(collection.typeUid, binds.setUid(InternalCode.UID)));
		//External Collections are only open if there is an open receipt inside
		IContribution hasExternalOpenCollections = QL.select("1")
				.from(collection.TABLE)
				.where(QL.in(collection.extCompanyKey, extCompanySelect),
						QL.ne(collection.statusUid, binds.setUid(CollectionCompletedCode.UID)),
						QL.eq(collection.typeUid, binds.setUid(ExternalCode.UID))
						)
				.toContribution();
		//if we have statusuids to ignore, modify the stmt
		Uid[] statusToIgnore = PARAMETERS.getValue(LcmIgnoreStatusForLockingParameter.class);
		// When ignore statuses are configured, an external case counts as open only if at least
		// one linked receipt has a collection status outside that list. Without them, every
		// external case that is not completed counts as open.
		if (statusToIgnore != null && statusToIgnore.length > 0) {
			//exists (select 1 from receipt
			//where
			//	key in (
			//		select r.receiptKey from BsiXCollectionReceipt r where collectionKey = collection.key
			//	)
			//	AND collectionStatus not in (statusToIgnore)
			//)
			//add the exists clause to the query
			hasExternalOpenCollections.where(
					QL.exists(
							QL.select("1")
									.from(receipt.TABLE)
									.where(
											QL.in(
													receipt.key,
													QL.select(collectionReceipt.receiptKey)
															.from(collectionReceipt.TABLE)
															.where(
																	QL.eq(collectionReceipt.collectionKey, collection.key))
											),
											QL.not(
													QL.in(receipt.collectionStatusUid, binds.setList(statusToIgnore))
											)
									)
					)
			);
		}

		// One row gives the company's locked flag and whether an internal or external open case
		// exists. The external clause is a contribution so that the extra condition above could be
		// added before it is rendered to SQL text here.
		Object[] result = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
				QL.select(company.locked,
						QL.caseWhen().when(QL.exists(hasInternalOpenCollections), QL.TRUE).when(QL
								.exists(hasExternalOpenCollections + ""),
								QL.TRUE)
								.otherwise(QL.FALSE)).from(company.TABLE).where(QL.eq(company.key, binds.setCompanyKey(companyKey)))))
				.uniqueResult();
		// No company row gives null, so processLock marks the candidate NoProcessing.
		if (result == null) {
			return null;
		}
		boolean isLocked = (boolean) TypeCastUtility.castValue(result[0], boolean.class);
		boolean hasOpenCollections = (boolean) TypeCastUtility.castValue(result[1], boolean.class);
		boolean openBalanceBigEnough = checkOpenBalanceBigEnoughToLock(companyKey);
		// The balance check runs for every company with a row, even where the decision does not
		// use it. The cases not handled below return null: locked, open and over 200 stays locked,
		// and unlocked without open cases stays unlocked.
		if (isLocked && !hasOpenCollections) {
			//unlock the customer
			return false;
		}
		if (isLocked && hasOpenCollections && !openBalanceBigEnough) {
			//unlock the customer
			return false;
		}
		// there are open collections and the customer is not locked, lock the customer in samba.
		if (!isLocked && hasOpenCollections && openBalanceBigEnough) {
			return true;
		}
		return null;
	}

	private List<BsiXSambaLockCandidate> getUnprocessedCandidates() {
		LcmBinds binds = new LcmBinds();
		BsiXSambaLockCandidate_aliased candidates = new BsiXSambaLockCandidate_aliased("cand");
		QL.ISelectStatement query = QL.select(candidates.ALIAS)
				.from(candidates.TABLE)
				.where(QL.eq(candidates.statusUid, binds.setUid(NewCode.UID)));

		return binds.applyQueryParameters(JPA.createSQL92Query(BsiXSambaLockCandidate.class, query)).list();
	}

	/**
	 * Sets the new status and overwrites evtDate with the processing time, replacing the creation
	 * time set in addSambaLockingCandidate.
	 */
	private void updateCandidate(LcmLockCandidateKey key, Uid status) {
		LcmBinds binds = new LcmBinds();
		BsiXSambaLockCandidate_aliased candidates = new BsiXSambaLockCandidate_aliased("cand");
		QL.IUpdateStatementAfterWhere query = QL.update(candidates.TABLE)
				.set(candidates.statusUid, binds.setUid(status))
				.set(candidates.evtDate, binds.setDate(CoreUtility.now()))
				.where(QL.eq(candidates.key, binds.setLcmLockCandidateKey(key)));
		binds.applyQueryParameters(JPA.createSQL92Query(BsiXSambaLockCandidate.class, query)).executeUpdate();
	}

	@Override
	public void fetchAndProcessSambaLocking() throws ProcessingException {
		SemaphoreToken semaphoreToken = null;
		try {
			ILcmSemaphoreBaseService svc = SERVICES.getService(ILcmSemaphoreBaseService.class);
			semaphoreToken = svc.acquireLockWithRetry(SAMBA_LOCK_CANDIDATE_KEY);
			if (semaphoreToken != null) {
				//Start the processing
				SERVICES.getService(ILcmCollectionBaseService.class).processLocking();
			}
			else {
				if (LOG.isInfoEnabled()) {
					LOG.info("Dropping process. No lock acquired.");
				}
				SERVICES.getService(ILcmSchedulerBaseService.class).logJobWarningMessage("Skipped processing. No Lock could be acquired.");
			}
		}
		finally {
			if (semaphoreToken != null) {
				SERVICES.getService(ISemaphoreBaseService.class).release(semaphoreToken);
			}
		}
	}
}
