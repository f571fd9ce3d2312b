/*
 * Extends the standard marketing-action execution service so that an action carries a
 * multi-address flag and an optional recurring schedule, and so that executing it creates cases,
 * leads or communications per recipient. store saves the form settings, builds an executor whose
 * creator and processors follow the action's output type, fills the executor's review-status list,
 * and either starts the job at once (manual runs) or leaves it to the saved schedule. The nested
 * executor queries recipients by action and status, creates an output item for each recipient not
 * yet executed, runs post-processors, and commits after every recipient while sending throttled
 * progress notifications. The communication creator links customer-feedback communications to the
 * latest visit report, and the e-mail processor attaches a PDF rendered from a Word template when
 * one is set for the message language.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.server.communication.LcmCommunicationBuilderParts;
import ch.local.crm.server.core.marketing.mailmerge.LcmMailMergeData;
import ch.local.crm.server.lead.ILcmLeadBaseService;
import ch.local.crm.server.marketing.mailmerge.LcmExcelExportActionProcessor;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAction;
import ch.local.crm.server.persistence.orm.BsiXCommunication;
import ch.local.crm.server.persistence.orm.BsiXCommunicationOutput;
import ch.local.crm.server.persistence.orm.BsiXCommunicationOutput_aliased;
import ch.local.crm.server.persistence.orm.BsiXCommunication_aliased;
import ch.local.crm.shared.advisor.ILcmAdvisorProcessService;
import ch.local.crm.shared.advisor.SalesStructureBean;
import ch.local.crm.shared.lead.ILcmLeadObjectFacade;
import ch.local.crm.shared.lead.LcmLeadFormData;
import ch.local.crm.shared.lead.LcmLeadFormParam;
import ch.local.crm.shared.lead.LcmLeadKey;
import ch.local.crm.shared.lead.LcmLeadResponsibleTypeCodeType;
import ch.local.crm.shared.lead.LcmLeadSourceCodeType;
import ch.local.crm.shared.legalentity.ILcmLegalEntityProcessService;
import ch.local.crm.shared.legalentity.codetype.LcmAdvisoryStatusCodeType;
import ch.local.crm.shared.marketing.action.LcmActionTypeCodeType;
import ch.local.crm.shared.marketing.action.LcmExecuteActionFormData;
import ch.local.crm.shared.process.LcmCaseData;
import ch.local.crm.shared.sales.ILcmSalesDomain;

import com.drasavo.aspose.word.converter.WordConverter;
import com.drasavo.aspose.word.converter.WordConverterException;
import com.drasavo.aspose.word.converter.WordToPdfConverter;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.file.ICoreRemoteFileService;
import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.seriespattern.BsiSeriesPattern;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.ActionBuilderParts;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.action.ExecuteActionBaseService;
import com.drasavo.crm.server.core.marketing.action.IExecuteActionBaseService;
import com.drasavo.crm.server.core.marketing.action.MarketingActionJobRunArguments;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign;
import com.drasavo.crm.server.core.marketing.mailmerge.MailMergeData;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;
import com.drasavo.crm.server.core.process.pcase.ICaseBaseService;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.IAddressProcessService;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;
import com.drasavo.crm.shared.core.common.text.TranslatableText;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.ActionExecutionExportType;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionStatusClientNotification;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignStatusCodeType;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.Document;
import com.drasavo.crm.shared.core.report.DocxReportingEngine;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService;
import org.eclipse.scout.service.SERVICES;

/**
 * The Scout service registry uses this priority to choose among several implementations registered
 * for the same service interface.
 */
@Priority(2000)
public class LcmExecuteActionBaseService extends ExecuteActionBaseService implements ILcmExecuteActionBaseService {

	/**
	 * Lets the base class fill the shared fields, then casts to the Lcm form data and copies the
	 * action's multi-address flag into it; a form data object of another class makes the cast
	 * throw.
	 */
	@Override
	public void load(ExecuteActionFormParam param, AbstractFormData formData0) throws ProcessingException {
		super.load(param, formData0);
		LcmExecuteActionFormData formData = LcmExecuteActionFormData.class.cast(formData0);
		ActionKey actionKey = param.getActionKey();

		BsiXAction action = JPA.get(BsiXAction.class, actionKey);

		formData.getMultiAddressAllow().setValue(action.isMultiAddressAllow());

	}

	/**
	 * Saves the form in a fixed order: action flags, schedule, executor with status list and
	 * export processor, then the job definition. For manual runs it also starts the job. A
	 * completed action or campaign makes createActionExecutor veto after the flags and schedule
	 * have already been written.
	 */
	public void store(AbstractFormData formData0) throws ProcessingException {
		LcmExecuteActionFormData formData = LcmExecuteActionFormData.class.cast(formData0);

		BsiXAction action = JPA.get(BsiXAction.class, formData.getActionKey());
		// A multi-address value left empty on the form is stored as false.
		action.setMultiAddressAllow(BooleanUtility.nvl(formData.getMultiAddressAllow().getValue(), false));
		JPA.persist(action);

		formData.getAutomaticAssignement();

		SeriesPattern series = null;
		// Without a default, nvl turns an unset execution type into false, so an empty choice
		// counts as a manual run.
		boolean autoExecution = BooleanUtility.nvl(formData.getExecutionType().getValue());

		// A schedule is built only when auto execution is chosen and the output type allows it. If
		// auto is chosen but not allowed, neither branch runs: series stays null and the action's
		// auto-execute flag keeps its previous value.
		if (autoExecution && formData.getActionOutputType().isAutoExecutionAllowed()) {
			series = formData.getSeriesPattern();
			BsiSeriesPattern seriesPattern = null;
			// No pattern came from the form, so a series entity is persisted to get a key, and a
			// daily pattern with interval 1 starting today is built around it.
			if (series == null) {
				seriesPattern = ServerDomainRegistry.newJPAEntity(BsiSeriesPattern.class);
				JPA.persist(seriesPattern);
				series = new SeriesPattern();
				series.setSeriesPatternKey(seriesPattern.getKey());
				series.setStartTime(3600000L);
				series.setPatternStart(new Date());
				series.setItemInterval(1);
				series.setRecurrenceTypeUid(SeriesPatternRecurrenceCodeType.DailyCode.UID);
			}
			else if (series.getSeriesPatternKey() == null) {
				seriesPattern = ServerDomainRegistry.newJPAEntity(BsiSeriesPattern.class);
				JPA.persist(seriesPattern);
				series.setSeriesPatternKey(seriesPattern.getKey());
			}

			// Set Start Time to 0
			series.setPatternStart(DateUtility.truncDate(series.getPatternStart()));
			// Truncating both ends to the start of their day keeps the pattern bounded by whole
			// days. A null end stays null, as the start does in the check that follows.
			series.setPatternEnd(DateUtility.truncDate(series.getPatternEnd()));

			// Without a start date, no start time is kept either.
			if (series.getPatternStart() == null) {
				series.setStartTime(null);
			}
			//save schedule in database
			seriesPattern = JPA.get(BsiSeriesPattern.class, series.getSeriesPatternKey());

			// If no entity exists for the key, a fresh one is persisted and the key on the series
			// is replaced, so the job definition below always refers to a stored row.
			if (seriesPattern == null) {
				seriesPattern = ServerDomainRegistry.newJPAEntity(BsiSeriesPattern.class);
				JPA.persist(seriesPattern);
				series.setSeriesPatternKey(seriesPattern.getKey());
			}
			// Copies every pattern field onto the entity. Only the day-of-week bits get a default
			// (0 when unset), because the other fields may stay null.
			seriesPattern.setStartTime(series.getStartTime());
			seriesPattern.setEndTime(series.getEndTime());
			seriesPattern.setDuration(series.getDuration());
			seriesPattern.setEvtPatternStart(series.getPatternStart());
			seriesPattern.setEvtPatternEnd(series.getPatternEnd());
			seriesPattern.setOccurrences(series.getOccurrences());
			seriesPattern.setRecurrenceUid(series.getRecurrenceTypeUid());
			seriesPattern.setItemInterval(series.getItemInterval());
			seriesPattern.setInstanceUid(series.getInstanceUid());
			seriesPattern.setDayOfWeekBits(NumberUtility.nvl(series.getDayOfWeekBits(), 0L));
			seriesPattern.setDayOfMonth(series.getDayOfMonth());
			seriesPattern.setMonthUid(series.getMonthOfYearUid());

			// autoExecution is always true inside this branch, so the status is always set to
			// Running here. The execution size is read from the form as the cap on recipients per
			// run.
			action.setAutoExecute(autoExecution);
			action.setExecutionSize(NumberUtility.toLong(formData.getExecutionSize().getValue()));
			action.setStatusUid(autoExecution ? ActionStatusCodeType.RunningCode.UID : action.getStatusUid());
		}
		else if (!autoExecution) {
			action.setAutoExecute(false);
		}
		// This runs for both manual and auto runs; an unset value becomes false.
		action.setAutoAssigned(BooleanUtility.nvl(formData.getAutomaticAssignement().getValue(), false));

		// The output type is derived from the control-group flag, the output item descriptor and
		// the message channel. createActionExecutor uses it to choose the creator and the
		// processors.
		ActionOutputType outputType = DomainRegistry.getDomain(IActionDomain.class).createActionOutputType(action.isControlGroup(), action.getOutputItemKeyDescriptor(), action.getMessageChannelUid());
		LcmCoreActionExecutor executor = createActionExecutor(action, AbstractCoreServerSession.get().getUserKey(), outputType);

		// Manual runs process only the statuses whose Execute box is ticked in the status table.
		// Auto runs always use Preselected and Confirmed, which execute sets again anyway.
		Collection<Uid> statusList = new ArrayList<Uid>();

		if (!autoExecution) {
			LcmExecuteActionFormData.LcmStatusTable.LcmStatusTableRowData[] rows = formData.getLcmStatusTable().getRows();
			for (LcmExecuteActionFormData.LcmStatusTable.LcmStatusTableRowData row : rows) {
				if (row.getExecute()) {
					statusList.add(row.getStatus());
				}
			}
		}
		else {
			statusList.add(ActionReviewStatusCodeType.PreselectedCode.UID);
			statusList.add(ActionReviewStatusCodeType.ConfirmedCode.UID);
		}

		executor.setStatusList(statusList);

		// A document export processor is added only for non-automatic actions whose export type is
		// not NONE and whose output type supports document export.
		if (!action.isAutoExecute() && formData.getExportTypeBox().getValue() != ActionExecutionExportType.NONE && outputType.hasDocumentExport()) contributeDocumentExportProcessor(executor, formData);
		MarketingActionJobRunArguments jobRunArguments = new MarketingActionJobRunArguments(executor);

		// Updates the job definition for the action with the schedule (null for manual runs or
		// when auto execution is not allowed). An unset Job Active value counts as inactive.
		JobKey jobKey = SERVICES.getService(IJobBaseService.class).updateActionJobDefinition(formData.getActionKey(), series, BooleanUtility.nvl(formData.getJobActive().getValue()));
		// Only manual runs are started here. When the scheduler refuses to start the job at once,
		// the save is vetoed with a translated message. Auto runs wait for the schedule.
		if (!autoExecution && !SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(jobKey, jobRunArguments)) {
			//action job is already in execution
			throw new VetoException(TEXTS.get("ActionAlreadyInExecution"));
		}

	}

	/**
	 * Excel exports get the Lcm Excel processor, which groups by the external ids of the
	 * attributes chosen in the document splitting box. Every other export type is handled by the
	 * base implementation.
	 */
	@Override
	protected void contributeDocumentExportProcessor(CoreActionExecutor executor, ExecuteActionFormData formData) throws ProcessingException {

		ActionExecutionExportType exportType = formData.getExportTypeBox().getValue();

		String[] groupingAttributeExternalIds = getAttributeExternalIds(formData.getDocumentSplittingBox().getAttributes());

		if (exportType == ActionExecutionExportType.EXCEL) {
			executor.addAllExecutedItemsProcessor(new LcmExcelExportActionProcessor(executor, groupingAttributeExternalIds));
		}
		else {
			super.contributeDocumentExportProcessor(executor, formData);
		}
	}

	/**
	 * Default implementation of the action executor
	 */
	public static class LcmCoreActionExecutor extends CoreActionExecutor {

		/**
		 * The action this executor runs, kept next to the copy passed to the base class.
		 */
		private final BsiAction m_action;
		/**
		 * Query builder created in the constructor, whose building root is an action-recipient
		 * entity part. execute turns that root into the recipient SQL.
		 */
		private final IQueryBuilder m_builder;
		/**
		 * Review statuses the recipient query selects. setStatusList must be called before
		 * createBaseQuery runs, because that method reads the collection and may add to it.
		 */
		private Collection<Uid> m_statusList;

		/**
		 * userKey may be null, as sendTestMessageForAction passes it.
		 */
		public LcmCoreActionExecutor(BsiAction action, UserKey userKey) {
			super(action, userKey);

			IExecuteActionBaseService actionProcessService = SERVICES.getService(IExecuteActionBaseService.class);

			m_action = action;

			if (userKey == null) {
				if (action.getUserKey() != null) {
					@SuppressWarnings("unused")
					final UserKey actionUserKey = action.getUserKey();
				}
				else {
					@SuppressWarnings("unused")
					final UserKey userKey2 = AbstractCoreServerSession.get().getUserKey();
				}
			}

			if (m_action.getSubjectUid() != null) {
				@SuppressWarnings("unused")
				final Map<Uid, Map<Uid, String>> subjectResolveCacheMap = new HashMap<Uid, Map<Uid, String>>();
			}

			// The builder and its root part must exist before execute asks
			// getBuilder().getBuildingRoot() to create the SQL.
			m_builder = ServerDomainRegistry.newQueryBuilder();

			// create root entity part
			ActionBuilderParts.IActionRecipientEntityPart rootEntityPart = getBuilder().newRootEntityPart(ActionBuilderParts.IActionRecipientEntityPart.class);
			m_builder.setBuildingRoot(rootEntityPart);
			rootEntityPart.getActionRecipient();

		}

		/**
		 * Returns the number of output items actually created in this run. Recipients that were
		 * skipped or already executed are not counted.
		 */
		public int execute() throws ProcessingException {
			BsiXAction bsiAction = (BsiXAction) getAction();
			// Without a configured subject, every item gets one default subject, made of the
			// campaign name and the action name joined by " - ", for example "Spring" and "Mailing
			// 1" give "Spring - Mailing 1". Otherwise the per-language subject cache is prepared
			// for getSubjectText.
			if (getAction().getSubjectUid() == null) {
				setDefaultSubject(StringUtility.join(" - ", getAction().getBsiCampaign().getDisplayName(), getAction().getDisplayName()));
			}
			else {
				prepareSubjectResolveCacheMap();
			}

			// The execution size caps the number of recipient rows loaded. null means
			// Integer.MAX_VALUE, that is, no practical limit.
			Long executionSize = getAction().getExecutionSize();

			// Automatic actions always run with Preselected and Confirmed, whatever list store
			// supplied.
			if (bsiAction.isAutoExecute()) {
				Collection<Uid> statusList = new ArrayList<Uid>();
				statusList.add(ActionReviewStatusCodeType.PreselectedCode.UID);
				statusList.add(ActionReviewStatusCodeType.ConfirmedCode.UID);
				setStatusList(statusList);
			}

			// execute action
			IContribution contribution = createQueryContribution();
			// prepareProcessing returns the view through which each result row is read, for
			// example the recipient key and the language uid selected in createBaseQuery.
			com.drasavo.crm.server.core.marketing.action.ExecuteActionBaseService.DataView view = prepareProcessing(contribution);

			// Get the list of all recipients whose status is in the status list
			String sql = getBuilder().getBuildingRoot().createRoot(contribution).toString();

			List<Object[]> data = getBinds()
					.applyQueryParameters(
							JPA.createSQL92Query(Object[].class, sql)
									.setMaxResults(executionSize == null ? Integer.MAX_VALUE : executionSize.intValue()))
					.list();

			// Rows are sorted in memory after loading, so the cap above selects rows in database
			// order, not in the sorted order.
			applySorting(view, data);

			// i and dataSize are doubles, so the percentage is computed with floating-point
			// division rather than integer division.
			double i = 0d;
			double dataSize = Double.valueOf(data.size());
			ActionRecipientKey actionRecipientKey;
			BsiActionRecipient recipient;

			// Notifications are throttled: one is sent only once the interval has passed since the
			// last one.
			long lastNotificationTime = System.currentTimeMillis();
			long statusNoficationTimeInterval = getStatusNotificationTimeInterval();

			int numberOfCreatedOutputItems = 0;
			for (Object[] row : data) {
				view.setRow(row);

				actionRecipientKey = view.getActionRecipientKey();
				recipient = JPA.get(BsiActionRecipient.class, actionRecipientKey);

				// Only recipients not yet executed get an output item. Executed rows appear only
				// when export processors made createBaseQuery include that status.
				if (recipient.getStatusUid() != ActionReviewStatusCodeType.ExecutedCode.UID) {

					String subject = getSubjectText(view.getLanguageUid());

					// A creator may return null to skip a recipient (the lead creator does). Then
					// no post-processor runs and the counter stays unchanged, but the transaction
					// is still committed.
					IDomainRootKey key = getCreator().createOutputItem(recipient, subject, view);
					if (key != null) {
						for (IActionExecutionPostProcessor processor : getPostProcessors()) {
							processor.postProcessItem(recipient, key, subject, view);
						}
						numberOfCreatedOutputItems++;
					}
					// Flushing and committing after each recipient makes every created item
					// durable on its own, so a failure later in the loop does not roll back the
					// recipients already processed.
					JPA.flush();
					JPA.commitTransaction();
					JPA.beginNewTransaction();
				}

				// The status is read again after creation, so a recipient that became Executed in
				// this iteration reaches the all-executed processors, as does one that was
				// Executed before.
				if (recipient.getStatusUid() == ActionReviewStatusCodeType.ExecutedCode.UID) {
					for (IAllExecutedItemsProcessor processor : getAllExecutedItemsProcessor()) {
						processor.processExecutedItem(recipient, view);
					}
				}

				long currentTimeMillis = System.currentTimeMillis();

				// The percentage uses i before it is incremented, which is the number of rows
				// finished before this one. For example, i = 99 of 200 rows gives round(49.5) =
				// 50.
				if (currentTimeMillis > (lastNotificationTime + statusNoficationTimeInterval)) {
					long percentDone = Math.round(((i / dataSize) * 100));

					// Sending status notification to client
					TranslatableText msg = new TranslatableText("MarketingActionExecutionStatusMsg", getAction().getDisplayName(), percentDone);
					getExecuteActionBaseService().sendStatusClientNotification(new ExecuteActionStatusClientNotification(getAction().getKey(), msg), getUserKey());
					lastNotificationTime = currentTimeMillis;
				}
				i++;
			}

			// afterProcessing runs once for each processor after all rows, which lets export
			// processors finish their output.
			for (IActionExecutionProcessor processor : getProcessors()) {
				processor.afterProcessing();
			}

			return numberOfCreatedOutputItems;
		}

		/**
		 * Builds the recipient query: the recipient key plus a language taken from the person, or
		 * from the company when the person has none. Left joins keep recipients that have only a
		 * person or only a company.
		 */
		protected IContribution createBaseQuery() {

			// Adds Executed to the shared status list in place, which changes the collection given
			// to setStatusList, so exports also see items created in earlier runs.
			if (getAllExecutedItemsProcessor().size() > 0) {
				// if atleast one export is enabled all items must get loaded
				m_statusList.add(ActionReviewStatusCodeType.ExecutedCode.UID);
			}

			return QL.select(QL.col(getActionRecipient().key, "ActionRecipientKeyAlias"), QL.col(QL.coalesce(getPerson().languageUid, getCompany().languageUid), "LanguageUidAlias"))
					.from(getActionRecipient().TABLE)
					.leftOuterJoinImplicit(getActionRecipient().joinPerson, getPerson().ALIAS)
					.leftOuterJoinImplicit(getActionRecipient().joinCompany, getCompany().ALIAS)
					.where(QL.eq(getActionRecipient().actionKey, getBinds().setActionKey(getAction().getKey())), QL.in(getActionRecipient().statusUid, getBinds().setList(m_statusList, Uid.class)))
					.toContribution();
		}

		/**
		 * Keeps the given collection itself, not a copy.
		 */
		public void setStatusList(Collection<Uid> statusList) {
			m_statusList = statusList;
		}
	}

	/**
	 * Vetoes when either the action or its campaign is completed. Otherwise it builds an executor
	 * whose creator is chosen in the order case, lead, business, task, communication, where the
	 * first match wins. The recipient-status post-processor is added for every output type.
	 */
	@Override
	protected LcmCoreActionExecutor createActionExecutor(BsiAction action, UserKey executionUserKey, ActionOutputType outputType) throws ProcessingException {
		BsiCampaign campaign = action.getBsiCampaign();

		if (!(action.getStatusUid() == ActionStatusCodeType.CompletedCode.UID || campaign.getStatusUid() == CampaignStatusCodeType.CompletedCode.UID)) {

			LcmCoreActionExecutor executor = new LcmCoreActionExecutor(action, executionUserKey);

			if (outputType.isCase()) {
				executor.setCreator(new LcmCaseOutputItemCreator(executor));
			}
			else if (isLead(outputType)) {
				executor.setCreator(new LcmLeadOutputItemCreator(executor));
			}
			else if (outputType.isBusiness()) {
				executor.setCreator(new BusinessOutputItemCreator(executor));
			}
			else if (outputType.isTask()) {
				executor.setCreator(new TaskOutputItemCreator(executor));
			}
			else if (outputType.isCommunication()) {
				// Communication output also gets a sending post-processor for the e-mail or SMS
				// channel. Other channels only create communications.
				executor.setCreator(new LcmCommunicationOutputItemCreator(executor, outputType));

				if (MessageChannelCodeType.EmailCode.UID == outputType.getMessageChannelUid()) {
					executor.addPostProcessor(new LcmSendEmailActionProcessor(executor));
				}
				else if (MessageChannelCodeType.SMSCode.UID == outputType.getMessageChannelUid()) {
					executor.addPostProcessor(new SendSmsActionProcessor(executor));
				}
			}

			executor.addPostProcessor(new UpdateActionRecipientStatusPostProcessor(executor));

			return executor;
		}
		else {
			throw new VetoException(TEXTS.get("CampaignOrActionInactive"));
		}
	}

	/**
	 * Sends one test message to the person for each language given. With no languages nothing is
	 * sent. The executor is built with a null user key and no creator, because only the sending
	 * processor is used.
	 */
	public void sendTestMessageForAction(ActionKey actionKey, PersonKey personKey, Uid... languageUids) throws ProcessingException {
		BsiAction action = JPA.get(BsiAction.class, actionKey);

		if (action == null) {
			throw new ProcessingException("No action found for key " + actionKey);
		}

		LcmCoreActionExecutor executor = new LcmCoreActionExecutor(action, null);
		AbstractSendElectronicalMessageActionProcessor o;

		if (MessageChannelCodeType.EmailCode.UID == action.getMessageChannelUid()) {
			o = new LcmSendEmailActionProcessor(executor);
		}
		else if (MessageChannelCodeType.SMSCode.UID == action.getMessageChannelUid()) {
			o = new SendSmsActionProcessor(executor);
		}
		else {
			// Only the e-mail and SMS channels can send test messages.
			throw new ProcessingException("MessageChannelUid not email nor sms ");
		}

		for (Uid languageUid : languageUids) {
			o.sendTestMessage(personKey, languageUid);
		}

	}

	/**
	 * Creates and stores a case for one recipient. Without a person, a default case is created and
	 * the process is assigned to it; with a person, the case is created from the process uid. The
	 * case is linked to the action and its creation user is cleared.
	 */
	@Override
	public CaseData createCaseSilent(Uid processUid, PersonKey personKey, CompanyKey companyKey, BsiAction action, CaseResponsibilityDescriptor responsibility, ProcessAuthorityDescriptor authority)
			throws ProcessingException {

		IProcessWizardSupportService svc = SERVICES.getService(IProcessWizardSupportService.class);

		CaseParam param = DomainRegistry.getDomain(IProcessDomain.class).createCaseParam();
		param.setProcessUid(processUid);
		param.setPersonKey(personKey);

		CaseData caseData;

		if (personKey == null) {
			caseData = svc.createDefaultCase(param);
			caseData = svc.assignProcess(caseData, processUid);
		}
		else {
			caseData = svc.createCaseByProcessUid(param);
		}
		caseData.setActionKey(action.getKey());
		caseData.setCreationUserKey(null);

		// The current step, when there is one, keeps an empty start date. It gets the given
		// responsibility or, when none was given, one computed from the authority, the action's
		// user and the case person.
		CaseStepData<? extends IProcessStepData> currentCaseStepData = caseData.getRealCurrentCaseStepData();

		if (currentCaseStepData != null) {
			// leave the start date of the current step unset
			currentCaseStepData.setStartDate(null);

			if (responsibility == null) {
				responsibility = svc.calculateResponsibility(authority, action.getUserKey(), null, caseData.getPersonKey());
			}
			currentCaseStepData.setResponsibility(responsibility);
			currentCaseStepData.setSaveNeeded(true);
		}

		// The company key can be stored only on the Lcm case data subtype. Other case data ignore
		// it.
		if (caseData instanceof LcmCaseData) {
			((LcmCaseData) caseData).setCompanyKey(companyKey);
		}

		// The stored case is returned and the silent notification uses its key, so the key of the
		// unsaved data is never used.
		caseData = svc.store(caseData);
		SERVICES.getService(ICaseBaseService.class).notifyCaseSilent(caseData.getCaseKey());
		return caseData;
	}

	/**
	 * Inner class: it needs the enclosing service instance. Its constructor resolves once, for all
	 * recipients, either a fixed responsibility or a process authority, and the active process
	 * version.
	 */
	public class LcmCaseOutputItemCreator extends CaseOutputItemCreator {

		private final Uid m_processUid;
		private final CaseResponsibilityDescriptor m_responsibility;
		private final ProcessAuthorityDescriptor m_authority;

		public LcmCaseOutputItemCreator(LcmCoreActionExecutor parent) throws ProcessingException {
			super(parent);
			// A User responsible type gives a fixed user, namely the action's case user or, when
			// that is unset, the executor's user, and no authority. Every other type gives an
			// authority built from the responsible, advisor, team and team-role uids, and no
			// responsibility. So exactly one of the two is non-null.
			if (ProcessResponsibleCodeType.User.UID.equals(getAction().getCaseResponsibleUid())) {
				if (getAction().getCaseUserKey() == null) {
					m_responsibility = CaseResponsibilityDescriptor.user(getUserKey());
				}
				else {
					m_responsibility = CaseResponsibilityDescriptor.user(getAction().getCaseUserKey());
				}
				m_authority = null;
			}
			else {
				m_responsibility = null;
				m_authority = DomainRegistry.getDomain(IProcessDomain.class).createProcessAuthorityDescriptor(
						getAction().getCaseResponsibleUid(),
						getAction().getCaseAdvisorUid(),
						getAction().getCaseTeamUid(),
						getAction().getCaseTeamRoleUid());
			}

			// Uses the currently active version of the action's primary process, looked up once
			// when the creator is built.
			m_processUid = SERVICES.getService(IProcessDefinitionBaseService.class).getActiveVersionByPrimaryProcessId(getAction().getPrimaryProcessId());
		}

		/**
		 * Delegates to the executor's service, which must implement the Lcm service interface for
		 * the cast to succeed. The recipient's person and company keys are passed through.
		 */
		@Override
		public IDomainRootKey createOutputItem(BsiActionRecipient recipient, String subject, DataView view) throws ProcessingException {
			ILcmExecuteActionBaseService service = (ILcmExecuteActionBaseService) getParent().getExecuteActionBaseService();
			CaseData caseData = service.createCaseSilent(m_processUid, recipient.getPersonKey(), recipient.getCompanyKey(), getAction(), m_responsibility, m_authority);
			return caseData.getCaseKey();
		}
	}

	/**
	 * Creates one lead per recipient from the action's lead settings, with responsibility and
	 * region users taken from the sales structure.
	 */
	protected static class LcmLeadOutputItemCreator extends AbstractActionExecutionProcessor implements IOutputItemCreator {

		// Channels of the default addresses to load: Email, Fax, Phone, Mobile, Address
		private final ArrayList<Uid> uidList = new ArrayList<Uid>(5) {
			private static final long serialVersionUID = 1L;
			{
				this.add(AddressChannelCodeType.EmailCode.UID);
				this.add(AddressChannelCodeType.FaxCode.UID);
				this.add(AddressChannelCodeType.PhoneCode.UID);
				this.add(AddressChannelCodeType.MobileCode.UID);
				this.add(AddressChannelCodeType.AddressCode.UID);
			}
		};

		/**
		 * The services are looked up once for each creator instance and reused for every
		 * recipient.
		 */
		private final ILcmActionLeadBaseService m_actionLeadSvc = SERVICES.getService(ILcmActionLeadBaseService.class);
		private final ILcmLeadBaseService m_leadSvc = SERVICES.getService(ILcmLeadBaseService.class);
		private final ILcmLegalEntityProcessService m_legalSvc = SERVICES.getService(ILcmLegalEntityProcessService.class);

		public LcmLeadOutputItemCreator(LcmCoreActionExecutor parent) throws ProcessingException {
			super(parent);
		}

		/**
		 * Returns null, so that no lead is created and the recipient is not counted, when the
		 * recipient has no company, when the advisory status is one of the disabled ones, or when
		 * the action has no lead settings.
		 */
		@Override
		public IDomainRootKey createOutputItem(BsiActionRecipient recipient, String subject, DataView view)
				throws ProcessingException {
			if (recipient.getCompanyKey() == null) {
				return null;
			}

			// The person takes precedence over the company for the advisory-status check, the
			// address lookup and the advisor lookup.
			ILegalEntityKey legalKey = (recipient.getPersonKey() != null ? recipient.getPersonKey() : recipient.getCompanyKey());
			Uid advisoryStatus = m_legalSvc.getAdvisoryStatusUid(legalKey);
			if (CompareUtility.isOneOf(advisoryStatus, LcmAdvisoryStatusCodeType.DISABLED_UIDS)) {
				return null;
			}

			BsiXActionLead actionLead = m_actionLeadSvc.getActionLead(getAction().getKey());

			if (actionLead == null) {
				return null;
			}

			// The lead service prepares the form data for a new lead, and the facade writes the
			// action, campaign, contact and status values into that same object before create
			// persists it. The lead key is read back from the facade after create.
			AbstractFormData formData = DomainRegistry.newFormData(LcmLeadFormData.class);
			m_leadSvc.prepareCreate(DomainRegistry.newFormParam(LcmLeadFormParam.class, PartitionUid.get()), formData);
			ILcmLeadObjectFacade facade = DomainRegistry.newObjectFacade(ILcmLeadObjectFacade.class, formData);
			facade.setActionKey(getAction().getKey());
			facade.setCampaignKey(getAction().getCampaignKey());
			facade.setSourceUid(LcmLeadSourceCodeType.MarketingCode.UID);
			facade.setContactPersonKey(recipient.getPersonKey());
			facade.setCompanyKey(recipient.getCompanyKey());
			facade.setLeadStatusUid(actionLead.getStatusUid());
			facade.setTargetDate(actionLead.getEvtTarget());

			setAddresses(facade, legalKey);

			UserKey responsibleUser = null;
			SalesStructureBean salesStructureBean = null;
			// Fixed responsibility uses the configured user. The other types start from the
			// recipient's field-sales advisor: Adm keeps the advisor; Vkl prefers the region
			// leader, then the region director, then the advisor. Any other type keeps the advisor
			// through the chained assignment below.
			if (actionLead.getResponsibilityTypeUid() == LcmLeadResponsibleTypeCodeType.FixedResponsibilityCode.UID) {
				// fixed user, use it
				responsibleUser = actionLead.getResponsibleUserKey();
				salesStructureBean = DomainRegistry.getDomain(ILcmSalesDomain.class).getSalesStructureBean(responsibleUser);
			}
			else {

				// The chained assignment makes the advisor the default responsible user and also
				// looks up the sales structure from that advisor.
				UserKey fieldsalesAdvisor = responsibleUser = SERVICES.getService(ILcmAdvisorProcessService.class).getFieldsalesAdvisorKeyForLegalEntityKey(legalKey);
				salesStructureBean = DomainRegistry.getDomain(ILcmSalesDomain.class).getSalesStructureBean(fieldsalesAdvisor);

				if (actionLead.getResponsibilityTypeUid() == LcmLeadResponsibleTypeCodeType.AdmUserCode.UID) {
					// get advisor and set him as responsible
					responsibleUser = fieldsalesAdvisor;
				}
				else if (actionLead.getResponsibilityTypeUid() == LcmLeadResponsibleTypeCodeType.VklUserCode.UID) {
					// get region leader/director and set him as responsible
					responsibleUser = salesStructureBean != null ? (salesStructureBean.getRegionLeader() != null ? salesStructureBean.getRegionLeader() : salesStructureBean.getRegionDirector()) : fieldsalesAdvisor;
					// When the sales structure has neither a leader nor a director, the advisor
					// stays responsible.
					responsibleUser = responsibleUser == null ? fieldsalesAdvisor : responsibleUser;
				}
			}

			facade.setResponsibleUserKey(responsibleUser);

			// The region users are copied only when a sales structure was found, whichever
			// responsibility type was chosen.
			if (salesStructureBean != null) {
				facade.setRegionDirectorUserKey(salesStructureBean.getRegionDirector());
				facade.setRegionLeaderUserKey(salesStructureBean.getRegionLeader());
			}

			m_leadSvc.create(formData);
			return facade.getLeadKey();
		}

		/**
		 * Maps the default addresses of the legal entity onto the lead by channel. Phone, fax,
		 * e-mail and mobile are set as beans, while the postal address is set only by its key. A
		 * null key leaves all of them unset.
		 */
		private void setAddresses(ILcmLeadObjectFacade facade, IDomainRootKey rootKey) throws ProcessingException {
			if (rootKey == null) {
				return;
			}

			IAddressProcessService addressService = SERVICES.getService(IAddressProcessService.class);
			for (AbstractAddressBean addressBean : addressService.loadDefaultAddressBeans(rootKey, uidList.toArray(new Uid[uidList.size()]))) {
				Uid uid = addressBean.getChannelUid();

				if (uid == AddressChannelCodeType.PhoneCode.UID) {
					facade.setPhoneBean(addressBean);
				}

				if (uid == AddressChannelCodeType.FaxCode.UID) {
					facade.setFaxBean(addressBean);
				}

				if (uid == AddressChannelCodeType.EmailCode.UID) {
					facade.setEmailBean(addressBean);
				}

				if (uid == AddressChannelCodeType.MobileCode.UID) {
					facade.setMobileBean(addressBean);
				}

				if (uid == AddressChannelCodeType.AddressCode.UID) {
					facade.setAddressKey(addressBean.getAddressKey());
				}
			}

		}
	}

	/**
	 * Output is a lead when the domain key descriptor is the lead key descriptor itself.
	 */
	private boolean isLead(ActionOutputType outputType) {
		if (outputType.getDomainKeyDescriptor() == LcmLeadKey.DESCRIPTOR) {
			return true;
		}
		return false;

	}

	public class LcmSendEmailActionProcessor extends SendEmailActionProcessor {
		/**
		 * Name of the font folder below the remote file service's root path, handed to the Word
		 * converter before each conversion.
		 */
		private static final String ASPONSE_WORDS_FONT_FOLDER_PATH = "aspose_fonts";

		public LcmSendEmailActionProcessor(CoreActionExecutor parent) throws ProcessingException {
			super(parent);
		}

		/**
		 * Looks up the personalized attachment template for the action and the message language.
		 * Without a template the merge data are returned unchanged. The PDF is attached only to
		 * Lcm merge data, and a failed conversion attaches null.
		 */
		private MailMergeData addPersonalizedAttachment(MailMergeData mmd, ILegalEntityKey legalEntityKey) throws ProcessingException {

			Uid languageUid = mmd.getLanguageUid();
			BindData bindData = createMarketingBindDataForDescriptors(getAction(), languageUid);
			bindData.setDomainKey(legalEntityKey);

			LcmBinds binds = new LcmBinds();
			Uid personalizedAttachmentTemplateUid =
					binds
							.applyQueryParameters(
									JPA.createSQL92Query(Uid.class,
											QL.select("personalizedAttachmentTemplateUid")
													.from("BsiXActionLanguage")
													.where(
															QL.eq("actionKey", binds.setActionKey(getAction().getKey())),
															QL.eq("languageUid", binds.setUid(languageUid))))
							)
							.uniqueResult();

			if (personalizedAttachmentTemplateUid == null) {
				return mmd;
			}

			if (mmd instanceof LcmMailMergeData) {
				((LcmMailMergeData) mmd).setPersonalizedAttachment(createPdf(personalizedAttachmentTemplateUid, bindData));
			}
			return mmd;
		}

		/**
		 * Builds the bind data for rendering outside a runtime send: no web page, empty sender and
		 * recipient, the partition and channel of the action, and a person descriptor for person
		 * target groups, otherwise a company descriptor.
		 */
		public BindData createMarketingBindDataForDescriptors(BsiAction action, Uid languageUid) {
			BindData bd = new BindData();

			bd.setRuntime(false);
			bd.setPartitionUid(PartitionUid.get());
			bd.setActionKey(action.getKey());
			bd.setWebPage(false);
			bd.setMessageChannelUid(action.getMessageChannelUid());
			bd.setActionTargetGroupTypeUid(action.getTargetGroupTypeUid());
			bd.setSender(new RecipientAddressBean(null, null));
			bd.setRecipient(new RecipientAddressBean(null, null));
			if (ActionTargetGroupTypeCodeType.isPerson(action.getTargetGroupTypeUid())) {
				bd.setDomainKeyDescriptor(PersonKey.DESCRIPTOR);
			}
			else {
				bd.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR);
			}
			bd.setLanguageUid(languageUid);

			return bd;
		}

		/**
		 * A failure while building the attachment is passed to the exception handler and the
		 * message is still sent, possibly without the attachment.
		 */
		@Override
		protected void sendMessage(String email, AddressKey addressKey, MailMergeData mmd, ILegalEntityKey legalEntityKey, CommunicationKey communicationKey, DataView view) {
			try {
				mmd = addPersonalizedAttachment(mmd, legalEntityKey);
			}
			catch (ProcessingException e) {
				SERVICES.getService(IExceptionHandlerService.class).handleException(e);
			}

			super.sendMessage(email, addressKey, mmd, legalEntityKey, communicationKey, view);
		}

		/**
		 * Renders the template to a .docx, then converts it into a PDF named after that file with
		 * its last extension replaced, so "offer.docx" becomes "offer.pdf". The name has no parent
		 * folder, so Java resolves it against the working directory. Any file or conversion error
		 * returns null and keeps the .docx; on success the .docx is deleted.
		 */
		private File createPdf(Uid personalizedAttachmentTemplateUid, BindData bindData) throws ProcessingException {

			Document document = new DocxReportingEngine().loadDocument(personalizedAttachmentTemplateUid, bindData, null);

			File docx = document.getFile();
			File pdf = new File(docx.getName().replaceFirst("[.][^.]+$", "")
					+ ".pdf");
			File fontFolder = new File(SERVICES.getService(ICoreRemoteFileService.class)
					.getRootPath(), ASPONSE_WORDS_FONT_FOLDER_PATH);
			WordToPdfConverter converter;
			try {
				WordConverter.initialize(fontFolder);

				// Try-with-resources closes both streams before the .docx is deleted below.
				try (FileOutputStream out = new FileOutputStream(pdf); FileInputStream in = new FileInputStream(docx)) {
					converter = new WordToPdfConverter(out);
					WordConverter.convert(in, converter);
				}
			}
			catch (FileNotFoundException e) {
				return null;
			}
			catch (IOException e) {
				return null;
			}
			catch (WordConverterException e) {
				return null;
			}
			docx.delete();

			return pdf;

		}

	}

	/**
	 * Adds visit-report linking to the standard communication creator.
	 */
	public static class LcmCommunicationOutputItemCreator extends ExecuteActionBaseService.CommunicationOutputItemCreator {

		public LcmCommunicationOutputItemCreator(CoreActionExecutor parent, ActionOutputType outputType) throws ProcessingException {
			super(parent, outputType);
		}

		/**
		 * The base creator creates the communication first; its entity is then loaded so that the
		 * visit-report link can be made.
		 */
		@Override
		public CommunicationKey createOutputItem(BsiActionRecipient recipient, String subject, DataView view) throws ProcessingException {
			CommunicationKey communicationKey = super.createOutputItem(recipient, subject, view);

			BsiXCommunication bsiXCommunication = JPA.get(BsiXCommunication.class, communicationKey);
			matchVisitReportNo(bsiXCommunication);

			return communicationKey;
		}

		/**
		 * Acts only for customer-feedback actions. It looks up the latest visit report for the
		 * person or company of the communication; a key that is absent is passed as null to the
		 * condition.
		 */
		private void matchVisitReportNo(BsiXCommunication communicationBean) {

			BsiXAction action = JPA.get(BsiXAction.class, communicationBean.getActionKey());

			if (action.getActionTypeUid() != LcmActionTypeCodeType.CustomerFeedbackCode.UID) return;

			BsiXCommunication_aliased communication = new BsiXCommunication_aliased("c");
			LcmBinds binds = new LcmBinds();
			CharSequence companyKey = (communicationBean.getCompanyKey() != null ? binds.setCompanyKey(communicationBean.getCompanyKey()) : null);
			CharSequence personKey = (communicationBean.getPersonKey() != null ? binds.setPersonKey(communicationBean.getPersonKey()) : null);

			// uniqueResult expects at most one row, that of the latest visit report chosen by the
			// shared condition.
			Object[] result = binds
					.applyQueryParameters(
							JPA.createSQL92Query(Object[].class,
									QL.select(communication.key, communication.visitReportNo)
											.from(communication.TABLE)
											.where(
													LcmCommunicationBuilderParts.latestVisitReportCondition(
															communication,
															new BsiXCommunication_aliased("ic"),
															new BsiXCommunicationOutput_aliased("co"),
															personKey,
															companyKey,
															binds))
									)
					)
					.uniqueResult();

			// With a match, it persists an output row keyed by the visit-report communication that
			// points to the new communication, and copies the visit report number onto the new
			// communication.
			if (result != null && result.length == 2 && result[0] != null) {
				CommunicationKey templateCommunicationKey = TypeCastUtility.castValue(result[0], CommunicationKey.class);
				String visitReportNo = TypeCastUtility.castValue(result[1], String.class);

				BsiXCommunicationOutput communicationOutput = ServerDomainRegistry.newJPAEntity(BsiXCommunicationOutput.class);
				communicationOutput.setKey(templateCommunicationKey);
				communicationOutput.setOutputItemKey(communicationBean.getKey());
				JPA.persist(communicationOutput);

				communicationBean.setVisitReportNo(visitReportNo);
			}
		}
	}
}
