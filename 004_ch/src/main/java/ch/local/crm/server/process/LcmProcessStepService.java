/*
 * Overrides the base service's two loaders so that process and step definitions are read from the
 * database into data objects keyed by uid. loadProcessDataMap runs one joined query over processes
 * and their language rows. It fills each LcmProcessData with escalation, overdue and anonymous
 * settings, keywords, a version and two attribute-to-mandatory maps. loadProcessStepDataMap first
 * runs three plain queries for step links, step functions and link names, and groups each result
 * by step uid into a map. It then runs a step query and combines each row with those maps; one
 * CoreBinds serves all its queries and is cleared between them.
 */
package ch.local.crm.server.process;

import static com.drasavo.crm.server.core.persistence.JPA.createSQL92Query;
import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.persistence.orm.BsiXUcProcess;
import ch.local.crm.server.persistence.orm.BsiXUcProcessRejectOrderInfo;
import ch.local.crm.server.persistence.orm.BsiXUcProcess_aliased;
import ch.local.crm.shared.process.LcmProcessData;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.BsiUcProcessInfo;
import com.drasavo.crm.server.core.process.BsiUcProcessLanguage;
import com.drasavo.crm.server.core.process.BsiUcProcessLanguage_aliased;
import com.drasavo.crm.server.core.process.BsiUcStep;
import com.drasavo.crm.server.core.process.BsiUcStepFunction;
import com.drasavo.crm.server.core.process.BsiUcStepLanguage;
import com.drasavo.crm.server.core.process.BsiUcStepLanguage_aliased;
import com.drasavo.crm.server.core.process.BsiUcStepStep;
import com.drasavo.crm.server.core.process.BsiUcStepStepLanguage;
import com.drasavo.crm.server.core.process.BsiUcStep_aliased;
import com.drasavo.crm.server.core.process.ProcessStepService;
import com.drasavo.crm.shared.core.common.text.MultiLanguageText;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.AbstractProcessStepData;
import com.drasavo.crm.shared.core.process.IConfigurableProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessStepConfiguration;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.ProcessStepStepLink;
import com.drasavo.crm.shared.core.process.ProcessUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.service.SERVICES;

/**
 * The priority annotation ranks this service against other registrations of the same service type.
 */
@Priority(2000)
public class LcmProcessStepService extends ProcessStepService {

	/**
	 * Used by the step loader to report steps that are skipped and step configurations that fail
	 * to load.
	 */
	private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmProcessStepService.class);

	/**
	 * Null or empty uids load every process whose key is not "0"; otherwise only the listed
	 * processes are loaded. Each row yields one LcmProcessData, and a later row with the same uid
	 * replaces an earlier one in the map.
	 */
	@Override
	protected Map<Uid, IProcessData> loadProcessDataMap(Uid... processUids) throws ProcessingException {
		final HashMap<Uid, IProcessData> processDataMap = new HashMap<Uid, IProcessData>();
		CoreBinds binds = new CoreBinds();
		BsiXUcProcess_aliased w = new BsiXUcProcess_aliased("w");
		BsiUcProcessLanguage_aliased wl = new BsiUcProcessLanguage_aliased("wl");
		BsiUcProcessLanguage_aliased wld = new BsiUcProcessLanguage_aliased("wld");
		ICondition condition = null;
		if(processUids != null && processUids.length > 0) {
			condition = in(w.key, binds.setList(processUids));
		}
		else {
			condition = ne(w.key, "0");
		}
		// Selects the process row, its language row in the session language, its language row in
		// the default application language and a text column, in that order. The loop below reads
		// these as array positions 0 to 3.
		String sql = select(//
			w.ALIAS + ".*", //
			wl.ALIAS + ".*", //
			wld.ALIAS + ".*", //
			"bsiutl_ucText(" + w.key + "," + binds.setUid(AbstractCoreServerSession.get().getLanguageUid()) + ")" //
		).from(//
			w.TABLE//
		).leftOuterJoinImplicit(//
			w.joinUcProcessLanguages, //
			wl.ALIAS, //
			eq(wl.languageUid,
			binds.setUid(AbstractCoreServerSession.get().getLanguageUid())) //
		).leftOuterJoinImplicit(//
			w.joinUcProcessLanguages, //
			wld.ALIAS, //
			eq(wld.languageUid,
			binds.setUid(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class))) //
		).where(condition).toString();
		List<Object[]> tableData = binds.applyQueryParameters(createSQL92Query(Object[].class, sql)).list();

		for(Object[] row : tableData) {
			final BsiXUcProcess process = (BsiXUcProcess)row[0];
			final BsiUcProcessLanguage processLanguage = (BsiUcProcessLanguage)row[1];
			final BsiUcProcessLanguage processDefaultLanguage = (BsiUcProcessLanguage)row[2];
			String processName = (String)row[3];
			final Uid processUid = process.getKey();

			// The cast requires the process domain to create LcmProcessData instances; any other
			// type fails here with a ClassCastException.
			final LcmProcessData processData = (LcmProcessData)DomainRegistry
				.getDomain(IProcessDomain.class).createProcessData();
			processData.setProcessUidInternal(processUid);
			processData.setProcessNameInternal(processName);
			processData.setEscalationAuthorityInternal(//
				DomainRegistry.getDomain(IProcessDomain.class).createProcessAuthorityDescriptor(
					process.getEscalationResponsibleUid(), //
					null, // advisor is never used for escalation.
					process.getEscalationTeamUid(), //
					process.getEscalationTeamRoleUid() //
				)//
			);
			processData.setEscalationUnitUidInternal(process.getEscalationUnitUid());
			processData.setEscalationSecondsInternal(process.getEscalationSec());
			processData.setOverdueAuthorityInternal(//
				DomainRegistry.getDomain(IProcessDomain.class).createProcessAuthorityDescriptor(
					process.getOverdueResponsibleUid(), //
					null, // advisor is never used for overdue.
					process.getOverdueTeamUid(), //
					process.getOverdueTeamRoleUid() //
				)//
			);
			processData.setOverdueUnitUidInternal(process.getOverdueUnitUid());
			processData.setOverdueSecondsInternal(process.getOverdueSec());

			processData.setPersonRequiredInternal(process.isPersonRequired());
			processData.setCompanyRequiredInternal(process.isCompanyRequired());
			processData.setCompanyOrPersonRequiredInternal(process.isCompanyOrPersonRequired());
			processData.setPrimaryProcessIdInternal(process.getPrimaryProcessId());
			processData.setAnonymmouseUnitUidInternal(process.getAnonymousUnitUid());
			processData.setAnonymousSecondsInternal(process.getAnonymousSec());
			// Synonyms come from the session-language keywords. The default-language keywords are
			// used only when the session-language row is absent or has no keywords, and with
			// neither, no synonyms are parsed.
			if(processLanguage != null && processLanguage.getKeywords() != null) {
				processData.parseSynonymsInternal(processLanguage.getKeywords());
			}
			else {
				if(processDefaultLanguage != null && processDefaultLanguage.getKeywords() != null) {
					processData.parseSynonymsInternal(processDefaultLanguage.getKeywords());
				}
			}

			// The version string comes from the shortcut of the code entry that has the same key
			// as the process.
			processData.parseVersionStringInternal(JPA.get(BsiUc.class, process.getKey())
					.getShortcut());

			// Maps each attribute uid to its mandatory flag, and if an attribute is listed twice
			// the later flag wins. The map is built fresh for each process and handed to the reset
			// method.
			Map<Uid, Boolean> visibleAttributeUid = new HashMap<Uid, Boolean>();
			for(BsiUcProcessInfo processInfo : BsiUcProcessInfo.find(processUid, null)) {
				visibleAttributeUid.put(processInfo.getAttributeUid(), processInfo.isMandatory());
			}
			processData.resetVisibleAttributeUids(visibleAttributeUid);
			
			// Builds the same uid-to-mandatory mapping for the reject order attributes, read from
			// their own table.
			Map<Uid, Boolean> visibleRejectOrderAttributeUid = new HashMap<Uid, Boolean>();
			for(BsiXUcProcessRejectOrderInfo processInfo : BsiXUcProcessRejectOrderInfo.find(processUid, null)) {
				visibleRejectOrderAttributeUid.put(processInfo.getAttributeUid(), processInfo.isMandatory());
			}
			processData.resetVisibleRejectOrderAttributeUids(visibleRejectOrderAttributeUid);

			processDataMap.put(processUid, processData);
		}

		return processDataMap;
	}

/**
 * Loads the data of the given steps.
 */
@SuppressWarnings("unchecked")
	protected Map<Uid, IProcessStepData> loadProcessStepDataMap(Uid... stepUids) throws ProcessingException {
		// Null or empty stepUids means no filter: every link, function and link-name row is read,
		// and every step whose key is not NULL_KEY.
		final Map<Uid, IProcessStepData> stepDataMap = new HashMap<Uid, IProcessStepData>();

		CoreBinds binds = new CoreBinds();

		// ------- Criterias START
		IContribution contrib = select("*").from("BsiUcStepStep").toContribution();
		if(stepUids != null && stepUids.length > 0) {
			contrib.where(in("stepUid", binds.setList(stepUids)));
		}

		List<BsiUcStepStep> ssCriterias = binds.applyQueryParameters(createSQL92Query(BsiUcStepStep.class, contrib
				.toString())).list();
		// Groups the links by owning step uid and keeps query order within each list; the step
		// loop looks these lists up by uid.
		final Map<Uid, List<BsiUcStepStep>> linksMap = new HashMap<Uid, List<BsiUcStepStep>>();
		for(BsiUcStepStep stepStep : ssCriterias) {
			List<BsiUcStepStep> links = linksMap.get(stepStep.getStepUid());
			if(links == null) {
				links = new ArrayList<BsiUcStepStep>();
				linksMap.put(stepStep.getStepUid(), links);
			}
			links.add(stepStep);

		}
		// ------- Criterias END

		// ------- Criterias START
		binds.clear();
		// The binds were cleared just before this, so only this query's parameters are applied.
		contrib = select("*").from("BsiUcStepFunction").toContribution();
		if(stepUids != null && stepUids.length > 0) {
			contrib.where(in("stepUid", binds.setList(stepUids)));
		}

		List<BsiUcStepFunction> sfCriterias = binds.applyQueryParameters(createSQL92Query(BsiUcStepFunction.class, contrib
				.toString())).list();
		final Map<Uid, List<BsiUcStepFunction>> functionMap = new HashMap<Uid, List<BsiUcStepFunction>>();
		for(BsiUcStepFunction function : sfCriterias) {
			List<BsiUcStepFunction> functions = functionMap.get(function.getStepUid());
			if(functions == null) {
				functions = new ArrayList<BsiUcStepFunction>();
				functionMap.put(function.getStepUid(), functions);
			}
			functions.add(function);

		}
		// ------- Criterias END

		// -------- Step Step Languages START
		binds.clear();
		contrib = select("*").from("BsiUcStepStepLanguage").toContribution();
		if(stepUids != null && stepUids.length > 0) {
			contrib.where(in("stepUid", binds.setList(stepUids)));
		}

		List<BsiUcStepStepLanguage> sslCriterias = binds.applyQueryParameters(
			createSQL92Query(BsiUcStepStepLanguage.class, contrib.toString())).list();
		// Groups link names by owning step uid. Each list holds rows for every link of the step in
		// every language and is filtered per link further down.
		Map<Uid, List<BsiUcStepStepLanguage>> stepStepLanguageMap = new HashMap<Uid, List<BsiUcStepStepLanguage>>();

		for(BsiUcStepStepLanguage stepStepLanguage : sslCriterias) {

			List<BsiUcStepStepLanguage> linkNames = stepStepLanguageMap.get(stepStepLanguage.getStepUid());
			if(linkNames == null) {
				linkNames = new ArrayList<BsiUcStepStepLanguage>();
				stepStepLanguageMap.put(stepStepLanguage.getStepUid(), linkNames);
			}

			linkNames.add(stepStepLanguage);
		}
		// ------- Step Step Languages END

		// Step data
		binds.clear();
		// us is the step table and usl its language row in the session language; the select list
		// fixes the row positions 0 to 3 read in the loop.
		BsiUcStep_aliased us = new BsiUcStep_aliased("us");
		BsiUcStepLanguage_aliased usl = new BsiUcStepLanguage_aliased("usl");
		ICondition condition = null;
		if(stepUids != null && stepUids.length > 0) {
			condition = in(us.key, binds.setList(stepUids));
		}
		else {
			condition = ne(us.key, NULL_KEY);
		}
		List<Object[]> tableData = binds.applyQueryParameters(
			createSQL92Query(Object[].class, select(//
				us.ALIAS, //
				usl.ALIAS, //
				bsiutl_.ucText(us.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), //
				CodeBuilderParts.getSelectValueDecimal(us.key) //
			).from(//
				us.TABLE//
			).leftOuterJoinImplicit(//
				us.joinUcStepLanguages, //
				usl.ALIAS, //
				eq(usl.languageUid, binds.setUid(
					AbstractCoreServerSession.get().getLanguageUid())) //
			)//
				.where(//
					condition//
				)//
		)).list();

		for(Object[] row : tableData) {
			final BsiUcStep step = (BsiUcStep)row[0];
			final BsiUcStepLanguage stepLanguage = (BsiUcStepLanguage)row[1];
			String stepName = (String)row[2];
			Number stepDefinitionKeyObj = (Number)row[3];
			// The fourth column becomes the definition key, which decides which concrete step data
			// class is created.
			ProcessStepDefinitionKey processStepDefinitionKey = ProcessStepDefinitionKey.create(stepDefinitionKeyObj);
			final Uid stepUid = step.getKey();

			final AbstractProcessStepData stepData = ProcessUtility.createStepDataCopy(processStepDefinitionKey);
			// An unknown definition key yields no step data. The step is logged and left out of
			// the returned map, so callers can get fewer entries than uids passed.
			if(stepData == null) {
				LOG.error("Unexpected stepDefinitionKey: [" + processStepDefinitionKey
						+ "]. StepData cannot be created. step [" + step.getKey() + "]");
				continue;
			}
			// Without a session-language row the instructions stay unset.
			if(stepLanguage != null) {
				stepData.setInstructionsInternal(stepLanguage.getInstructions());
			}
			stepData.setStepNameInternal(stepName);
			stepData.setStepUidInternal(stepUid);
			stepData.setVisibleInternal(step.isVisibleInStepList());
			stepData.setPlannedUnitUidInternal(step.getPlannedUnitUid());
			stepData.setPlannedSecondsInternal(step.getPlannedSec());

			ProcessAuthorityDescriptor authority = DomainRegistry.getDomain(IProcessDomain.class)
					.createProcessAuthorityDescriptor(step.getResponsibleUid(), step.getResponsibleAdvisorUid(),
						step.getResponsibleTeamUid(), step.getResponsibleTeamRoleUid());
			stepData.setAuthorityInternal(authority);
			// The display text is resolved from the descriptor built just above, so the stored
			// text matches the stored authority.
			String authorityDisplayText = SERVICES.getService(IProcessWizardSupportService.class)
					.resolveAuthorityDisplayText(authority);
			stepData.setAuthorityDisplayTextInternal(authorityDisplayText);

			stepData.setHideBackButtonInternal(step.isHideBackButton());
			stepData.setHideNextButtonInternal(step.isHideNextButton());

			// Step Steps
			List<BsiUcStepStep> stepSteps = linksMap.get(stepUid);
			// A step without link rows keeps its links unset rather than getting an empty array.
			if(stepSteps != null) {
				List<ProcessStepStepLink> stepStepLinks = new ArrayList<ProcessStepStepLink>();
				for(BsiUcStepStep stepStep : stepSteps) {
					ProcessStepStepLink link = new ProcessStepStepLink();
					stepStepLinks.add(link);
					link.setStepUid(stepUid);
					link.setLinkedStepUid(stepStep.getLinkedStepUid());
					link.setButton(stepStep.isButton());
					link.setLink(stepStep.isHyperlink());
					link.setLinkIdentifier(stepStep.getIdentifier());
					link.setRadioButton(stepStep.isRadioButton());
					link.setRadioButtonValue(stepStep.getRadioButtonValueUid());
					link.setSortcode(stepStep.getSortcode());

					// Länderspezifische Namen setzen

					List<BsiUcStepStepLanguage> stepStepLanguages = stepStepLanguageMap.get(stepUid);
					if(stepStepLanguages != null) {
						MultiLanguageText mlt = new MultiLanguageText();
						// collect the names of this link in all languages
						for(BsiUcStepStepLanguage stepStepLanguage : stepStepLanguages) {
							if(CompareUtility.equals(stepStep.getLinkedStepUid(), stepStepLanguage.getLinkedStepUid())) {
								mlt.putText(stepStepLanguage.getLanguageUid(), stepStepLanguage.getDisplayName());
							}
						}

						link.setName(mlt);
					}
				}
				// Sorts links by sortcode, counting null as 0; the sort is stable, so links with
				// equal sortcodes keep query order. Example: sortcodes 5, null, -1 come out as -1,
				// null, 5.
				Collections.sort(stepStepLinks, new Comparator<ProcessStepStepLink>() {

					@Override
					public int compare(ProcessStepStepLink o1, ProcessStepStepLink o2) {
						return CompareUtility.compareTo(NumberUtility.nvl(o1.getSortcode(), 0),
							NumberUtility.nvl(o2.getSortcode(), 0));
					}
				});

				stepData.setProcessStepStepLinksInternal(stepStepLinks
						.toArray(new ProcessStepStepLink[stepStepLinks.size()]));
			}

			// Loading the configuration is best effort. Any Throwable is logged as a warning, and
			// the step is still returned without its configuration.
			if(ProcessUtility.isConfigurableStep(stepData)) {
				// Attempt to load configuration.
				try {
					IConfigurableProcessStepData<IProcessStepConfiguration> configurableStepData = (IConfigurableProcessStepData<IProcessStepConfiguration>)stepData;
					configurableStepData.getConfigurationManager().ensureStepConfigurationLoaded(stepUid, true);
				}
				catch(Throwable t) {
					LOG.warn("Error while loading configuration of step "
							+ stepData.getClass().getName() + " (stepUid=" + stepUid
							+ "). Configuration will not be available.", t);
				}
			}

			// Menu Functions
			List<BsiUcStepFunction> functions = functionMap.get(stepUid);
			// Function uids keep query order, and a step without function rows leaves its menu
			// keys unset.
			if(functions != null) {
				List<Uid> functionList = new ArrayList<Uid>();
				for(BsiUcStepFunction fun : functions) {
					functionList.add(fun.getFunctionUid());
				}
				stepData.setConfiguredMenuKeysInternal(functionList);
			}

			stepDataMap.put(stepUid, stepData);
		}

		return stepDataMap;
	}
}
