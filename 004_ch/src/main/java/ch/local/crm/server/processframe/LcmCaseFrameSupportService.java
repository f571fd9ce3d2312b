/*
 * Extends the core case frame service with local rules for filling and storing case frames,
 * keeping the master communication in step with the frame, and logging each change of responsible.
 * Stores first read the responsible from the extension entity, let the superclass store, write the
 * extension entity, then compare the responsible again. When it differs, or when a frame finishes,
 * a history row is written whose start is the latest earlier end (or the frame's creation date)
 * and whose length is counted in seconds against the default service line's weekday and holiday
 * windows. Removal filters keys by delete permission and runs the deletion inside a semaphore.
 */
package ch.local.crm.server.processframe;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.configuration.country.ILcmPublicHolidayCalendarBaseService;
import ch.local.crm.server.core.processframe.BsiXCaseFrame;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.complaint.ILcmComplaintProcessService;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.core.processframe.CaseFrameResponsible;
import ch.local.crm.shared.core.processframe.ILcmCaseFrameSupportService;
import ch.local.crm.shared.core.processframe.LcmCaseFrameData;
import ch.local.crm.shared.core.processframe.LcmCaseFrameParam;
import ch.local.crm.shared.core.processframe.LcmCloseCaseFrameWithoutCasePermission;
import ch.local.crm.shared.process.ILcmProcessWizardSupportService;
import ch.local.crm.shared.processframe.DefaultServiceLineParameter;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.RemoveCaseFrameSemaphoreRunnable;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineWeekday_aliased;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.server.core.processframe.CaseFrameSupportService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.process.DefaultCaseFrameInputChannelParameter;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.seriespattern.WeekdayCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationParticipantsObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameItemBean;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.DeleteCaseFramePermission;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.BasicTransformerAdapter;

@Priority(value = (float) 2000)
public class LcmCaseFrameSupportService extends CaseFrameSupportService implements ILcmCaseFrameSupportService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmCaseFrameSupportService.class);

  /**
   * Both casts assume the local data and param subclasses, so any other type fails with a
   * ClassCastException. The origin uid is copied onto the data built by the superclass.
   */
  @Override
  protected CaseFrameData fillCaseFrameDataFromParam(CaseFrameData cfData, CaseFrameParam param) throws ProcessingException {
    LcmCaseFrameData lcmCfData = (LcmCaseFrameData) super.fillCaseFrameDataFromParam(cfData, param);
    LcmCaseFrameParam lcmParam = (LcmCaseFrameParam) param;
    lcmCfData.setOriginUid(lcmParam.getOriginUid());

    // A team assignment wins: the param's user key becomes the responsible only when no team uid
    // is given.
    if (param.getTeamUid() == null) {
      cfData.setResponsibleUserKey(((LcmCaseFrameParam) param).getUserKey());
    }

    return lcmCfData;
  }

  /**
   * Acts only when the data is the local subclass and its master item is a communication. It loads
   * that communication, applies the frame's person, responsible, company, channel, texts, dates
   * and status, stores it, logs a responsible change, syncs attached documents, and finally
   * assigns a preassigned complaint.
   */
  protected void handleMasterCommunicationOnStore(CaseFrameData data) throws ProcessingException {
    if (data != null && data instanceof LcmCaseFrameData) {
      LcmCaseFrameData cfData = (LcmCaseFrameData) data;

      CaseFrameItemBean<? extends IDomainKey> masterItemBean = cfData.getMasterItemBean();
      if (masterItemBean != null && masterItemBean.getItemKey() instanceof CommunicationKey) {
        CommunicationKey communicationKey = (CommunicationKey) masterItemBean.getItemKey();

        ICommunicationBaseService svc = SERVICES.getService(ICommunicationBaseService.class);

        AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
        CommunicationFormParam formParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
        formParam.setCommunicationKey(communicationKey);
        // Both the flat fields and the participant table are loaded because the facade reads and
        // changes both, and both are written back further down.
        svc.loadFlat(formParam, formData);
        svc.loadParticipantTable(formParam, formData);

        ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
        ICommunicationParticipantsObjectFacade participants = facade.getParticipants();

        // Taken before any change so the history entry below can record the old value.
        UserKey oldResponsibleUserKey = facade.getResponsibleUserKey();
        UserKey responsibleForCommunication = calculateResponsibleForCommunication(cfData);

        if (CompareUtility.notEquals(participants.getPerson(), cfData.getIdentifiedPersonKey())) {
          participants.setPerson(cfData.getIdentifiedPersonKey());
        }
        // The user key is turned into a person key for the comparison, matching the form the
        // participants facade returns.
        if (responsibleForCommunication != null && CompareUtility.notEquals(responsibleForCommunication.toPersonKey(), participants.getResponsibleUser())) {
          participants.setResponsibleUser(responsibleForCommunication);
        }

        // With a current step set and still nobody responsible, the session user takes over the
        // communication.
        if (cfData.getCurrentStepDefinitionUid() != null && participants.getResponsibleUser() == null) {
          participants.setResponsibleUser(AbstractCoreServerSession.get().getUserKey());
        }

        facade.setCompanyKey(cfData.getIdentifiedCompanyKey());
        facade.setChannelUid(cfData.getInputChannelUid());
        // Only a frame with an end date gets a default channel: first the configured parameter,
        // then the phone code if that parameter is empty too.
        if (cfData.getEndDate() != null && facade.getChannelUid() == null) {
          facade.setChannelUid(PARAMETERS.get(DefaultCaseFrameInputChannelParameter.class).getValue());
          if (facade.getChannelUid() == null) {
            facade.setChannelUid(MessageChannelCodeType.PhoneCode.UID);
          }
        }

        facade.setNotes(cfData.getCommunicationNotes());
        facade.setSubject(cfData.getCommunicationSubject());
        // Finished frames with no subject get the translated "Memo" text.
        if (cfData.getEndDate() != null && StringUtility.isNullOrEmpty(facade.getSubject())) {
          facade.setSubject(TEXTS.get("Memo"));
        }

        facade.setCaseFrameKey(cfData.getCaseFrameKey());
        facade.setLocation(cfData.getCommunicationLocation());
        facade.setEndDate(cfData.getEndDate());
        facade.setEmotionUid(cfData.getCommunicationEmotionUid());

        // Any status other than a new entry closes the communication; a new entry leaves the
        // stored status as it was.
        if (CompareUtility.notEquals(cfData.getStatusUid(), ProcessStatusCodeType.NewEntryCode.UID)) {
          facade.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
        }

        svc.storeFlat(formData);
        svc.storeParticipantTable(formData);

        // Compares the responsible after the store with the one captured before, so only a real
        // change creates a history entry.
        if (CompareUtility.notEquals(facade.getResponsibleUserKey(), oldResponsibleUserKey)) {
          SERVICES.getService(ITimemachineBaseService.class).createSingleFieldChangedEntries(CommunicationFormData.class,
              CommunicationFormData.Responsible.class,
              oldResponsibleUserKey,
              new IDomainKey[]{communicationKey});
        }

        IDocumentBaseService docSupportService = SERVICES.getService(IDocumentBaseService.class);
        if (cfData.getCommunicationDocumentData() != null) {
          for (DocumentData doc : cfData.getCommunicationDocumentData()) {
            // A document that has a key but no item key is removed. Every other document is
            // attached to the communication and then created when it has no key yet, or stored
            // when it has content; existing documents without content are left as they are.
            if (doc.getItemKey() == null && doc.getDocumentKey() != null) {
              docSupportService.remove(true, new DocumentKey[]{doc.getDocumentKey()});
            }
            else {
              doc.setItemKey(communicationKey);
              if (doc.getDocumentKey() == null) {
                docSupportService.create(doc, false);
              }
              else if (doc.getContent() != null) {
                docSupportService.store(doc, false);
              }
            }
          }
        }
      }

      //assign preassigned complaint
      if (cfData.getComplaintKey() != null && masterItemBean != null && masterItemBean.getItemKey() instanceof CommunicationKey) {
        // Runs after the communication has been stored, with the same master item check as the
        // block above.
        CommunicationKey communicationKey = (CommunicationKey) masterItemBean.getItemKey();
        ILcmComplaintProcessService service = SERVICES.getService(ILcmComplaintProcessService.class);
        service.assignComplaintsToCommunication(communicationKey, new LcmComplaintKey[]{cfData.getComplaintKey()});
      }

    }
  }

  /**
   * Returns false when the superclass fails or when no extension entity exists for the key.
   * Otherwise it adds the identified company number to the data.
   */
  @Override
  protected boolean fillCaseFrameData(CaseFrameData cfData) throws ProcessingException {
    boolean ret = super.fillCaseFrameData(cfData);
    if (!ret) {
      return ret;
    }

    // If the argument is not the local subclass, a new local instance receives the key lookup
    // instead.
    LcmCaseFrameData lcmCfData = new LcmCaseFrameData();
    if (cfData instanceof LcmCaseFrameData) {
      lcmCfData = (LcmCaseFrameData) cfData;
    }

    BsiXCaseFrame lcmCaseFrame = JPA.get(BsiXCaseFrame.class, lcmCfData.getCaseFrameKey());
    if (lcmCaseFrame == null) {
      // A missing extension row is logged and reported as false rather than thrown.
      LOG.warn(new StringBuilder("No such case frame: ").append(lcmCfData.getCaseFrameKey()).toString());
      return false;
    }

    lcmCfData.setIdentifiedCompanyKey(lcmCaseFrame.getIdentifiedCompanyNr());

    return true;
  }

  /**
   * The responsible is read before the store so a change can be detected afterwards. A frame that
   * has no extension entity yet has no previous responsible, so its first store writes no history.
   */
  @Override
  protected void storeCaseFrameData(CaseFrameData cfData) throws ProcessingException {
    // Get responsible before store
    CaseFrameResponsible previousResponsible = null;
    BsiXCaseFrame lcmCaseFrame = JPA.get(BsiXCaseFrame.class, cfData.getCaseFrameKey());
    if (lcmCaseFrame != null) {
      previousResponsible = CaseFrameResponsible.create(lcmCaseFrame.getResponsibleUid(),
          lcmCaseFrame.getResponsibleUserKey(),
          lcmCaseFrame.getResponsibleTeamUid(),
          lcmCaseFrame.getResponsibleTeamRoleUid());
    }

    super.storeCaseFrameData(cfData);

    LcmCaseFrameData lcmCfData = new LcmCaseFrameData();
    if (cfData instanceof LcmCaseFrameData) {
      lcmCfData = (LcmCaseFrameData) cfData;
    }

    // Loaded again after the superclass store, and created when absent, so the company number
    // always gets persisted.
    lcmCaseFrame = JPA.get(BsiXCaseFrame.class, lcmCfData.getCaseFrameKey());
    if (lcmCaseFrame == null) {
      lcmCaseFrame = ServerDomainRegistry.newJPAEntity(BsiXCaseFrame.class);
    }

    lcmCaseFrame.setIdentifiedCompanyNr(lcmCfData.getIdentifiedCompanyKey());

    // The entity returned here is the one whose responsible fields are compared with the earlier
    // snapshot.
    lcmCaseFrame = JPA.persistOrOverwrite(lcmCaseFrame);

    // Get responsible after store
    CaseFrameResponsible newResponsible = CaseFrameResponsible.create(lcmCaseFrame.getResponsibleUid(),
        lcmCaseFrame.getResponsibleUserKey(),
        lcmCaseFrame.getResponsibleTeamUid(),
        lcmCaseFrame.getResponsibleTeamRoleUid());

    // Check for changes and handle
    if (previousResponsible != null && !previousResponsible.equals(newResponsible)) {
      // The history row records the responsible who held the frame until this store.
      handleCaseFrameResponsibleChanged(cfData.getCaseFrameKey(), previousResponsible);
    }

  }

  /**
   * Returns how many frames the runnable removed, or 0 for empty input. Without force, each key is
   * checked against the delete permission. For example, 3 keys with 2 permitted runs the deletion
   * for those 2 only.
   */
  public int remove(boolean force, CaseFrameKey... caseFrameKeys) throws ProcessingException {
    if (caseFrameKeys == null || caseFrameKeys.length == 0) {
      return 0;
    }

    List<CaseFrameKey> grantedKeys = new ArrayList<>();
    for (CaseFrameKey key : caseFrameKeys) {
      if (force || CoreAccess.check(new DeleteCaseFramePermission(key))) {
        grantedKeys.add(key);
      }
    }
    if (grantedKeys.isEmpty()) {
      // A single denied key raises a veto, while several keys that are all denied just return 0.
      if (caseFrameKeys.length == 1) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
      }
      return 0;
    }

    // The local runnable is created here so its execution counter can be read once the semaphore
    // run is done.
    RemoveCaseFrameSemaphoreRunnable removeRunnable = new LcmRemoveCaseFrameSemaphoreRunnable();
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(removeRunnable, force, grantedKeys.toArray(new CaseFrameKey[grantedKeys.size()]));
    return removeRunnable.getExecutionCounter();
  }

  @Override
  public void handleCaseResumeWithConnectedCases(CaseFrameData caseFrameData, CaseKey caseKey) throws ProcessingException {
    super.handleCaseResumeWithConnectedCases(caseFrameData, caseKey);

    if (caseKey != null) {
      // After the superclass resume, the case notification is set with a null second argument and
      // the session user.
      SERVICES.getService(ILcmProcessWizardSupportService.class).setCaseNotification(caseKey, null, AbstractCoreServerSession.get().getUserKey());
    }
  }

  @Override
  public void handleCaseResume(CaseFrameData caseFrameData, CaseKey caseKey) throws ProcessingException {

    super.handleCaseResume(caseFrameData, caseKey);

    if (caseKey != null) {
      // Same follow-up as the resume with connected cases: the notification is set for the session
      // user.
      SERVICES.getService(ILcmProcessWizardSupportService.class).setCaseNotification(caseKey, null, AbstractCoreServerSession.get().getUserKey());
    }
  }

  /**
   * The frame's current responsible is logged as the closing period before the superclass finishes
   * the frame.
   */
  @Override
  protected void handleFinishOfCaseFrame(CaseFrameData cfData) throws ProcessingException {
    // Store responsible and handle change
    CaseFrameResponsible previousResponsible = CaseFrameResponsible.create(cfData.getResponsibleTypeUid(),
        cfData.getResponsibleUserKey(),
        cfData.getResponsibleTeamUid(),
        cfData.getResponsibleTeamRoleUid());

    handleCaseFrameResponsibleChanged(cfData.getCaseFrameKey(), previousResponsible);
    super.handleFinishOfCaseFrame(cfData);
  }

  /**
   * Writes one history row for the period that just ended. Its start comes from the previous
   * history or the creation date, its end is now, and its duration follows the SLA. Because each
   * start is the latest earlier end, consecutive periods join without gaps.
   */
  @Override
  public void handleCaseFrameResponsibleChanged(CaseFrameKey caseFrameKey, CaseFrameResponsible previousResponsible) throws ProcessingException {

    // Calculate values
    Date start = calculateStartDate(caseFrameKey);
    Date end = new Date();
    // previousResponsible must be non-null, since its fields are read unguarded below.
    long duration = calculateDurationSeconds(start, end);

    // Store Record
    BsiXCaseFrameResponsibleHistory historyEntry = ServerDomainRegistry.newJPAEntity(BsiXCaseFrameResponsibleHistory.class);
    historyEntry.setCaseFrameKey(caseFrameKey);
    historyEntry.setChangeUserKey(ServerSession.get().getUserKey());
    historyEntry.setDurationSeconds(BigInteger.valueOf(duration));
    historyEntry.setEvtEnd(end);
    historyEntry.setEvtStart(start);
    historyEntry.setResponsibleUid(previousResponsible.getResponsibleUid());
    historyEntry.setResponsibleUserKey(previousResponsible.getResponsibleUserKey());
    historyEntry.setResponsibleTeamUid(previousResponsible.getResponsibleTeamUid());
    historyEntry.setResponsibleTeamRoleUid(previousResponsible.getResponsibleTeamRoleUid());

    JPA.persist(historyEntry);
  }

  /**
   * Calculates the duration, in seconds, between start and end date.
   */
  protected long calculateDurationSeconds(Date start, Date end) throws ProcessingException {
    //Get SLA for default service line
    ServiceLineKey serviceLineKey = PARAMETERS.getValue(DefaultServiceLineParameter.class);
    // With a default service line, the code walks whole days from the start date's midnight up to
    // the end. Each day's SLA rule adds its share, and days without a rule add nothing. For
    // example, Monday 16:00 to Wednesday 10:00 visits Monday, Tuesday and Wednesday, and stops at
    // Thursday 00:00 because that is after the end.
    if (serviceLineKey != null) {
      Map<Uid, ISlaDay> slaRules = loadSlaRules(serviceLineKey);

      Calendar startCal = DateUtility.convertDate(start);
      Calendar endCal = DateUtility.convertDate(end);
      // Truncating to midnight makes the loop visit the start day even though the start lies
      // partway through it.
      Calendar currCal = DateUtility.convertDate(DateUtility.truncDate(start));
      long durationSeconds = 0;
      while (!currCal.after(endCal)) {
        Uid dayType = getDayType(currCal);
        ISlaDay slaDay = slaRules.get(dayType);
        if (slaDay != null) {
          durationSeconds += slaDay.calculateContribution(currCal, startCal, endCal, TimeUnit.SECONDS);
        }
        else {
          LOG.info("No SLA for {}. Ignoring Day", CoreUtility.getCodeText(dayType));
        }
        currCal.add(Calendar.DAY_OF_YEAR, 1);
      }

      return durationSeconds;
    }

    //No service line --> Assume 24/7 serviceline
    LOG.info("No value found for parameter {}. Assuming 24/7 SLA.", "default_serviceline");
    // Plain elapsed time, with the conversion dropping the fraction: 90,500 ms gives 90 s. An end
    // before the start gives a negative value.
    long diffInMillies = end.getTime() - start.getTime();
    return TimeUnit.SECONDS.convert(diffInMillies, TimeUnit.MILLISECONDS);
  }

  /**
   * Public holidays for "CH" are checked first, so a holiday on a Monday yields the holiday code
   * rather than Monday. The holiday set is fetched again on every call, which means once per day
   * in the duration loop.
   */
  protected Uid getDayType(Calendar day) throws ProcessingException {
    // Public holiday
    Set<Date> publicHolidays = SERVICES.getService(ILcmPublicHolidayCalendarBaseService.class).getPublicHolidays("CH", null, null);
    // The match needs the exact instant to be in the set; calendars from the duration loop sit at
    // midnight.
    if (publicHolidays.contains(DateUtility.convertCalendar(day))) {
      return WeekdayCodeType.PublicHolidayCode.UID;
    }

    // Normal weekday
    switch (day.get(Calendar.DAY_OF_WEEK)) {
      case Calendar.MONDAY:
        return WeekdayCodeType.MondayCode.UID;
      case Calendar.TUESDAY:
        return WeekdayCodeType.TuesdayCode.UID;
      case Calendar.WEDNESDAY:
        return WeekdayCodeType.WednesdayCode.UID;
      case Calendar.THURSDAY:
        return WeekdayCodeType.ThursdayCode.UID;
      case Calendar.FRIDAY:
        return WeekdayCodeType.FridayCode.UID;
      case Calendar.SATURDAY:
        return WeekdayCodeType.SaturdayCode.UID;
      case Calendar.SUNDAY:
        return WeekdayCodeType.SundayCode.UID;
      // Covers any value outside the seven weekday constants.
      default:
        throw new ProcessingException("Unable to determine type of day");
    }
  }

  /**
   * Loads the service line's weekday rows as SLA rules, keyed by weekday uid. If two rows share a
   * weekday, the later one in the result list replaces the earlier.
   */
  protected Map<Uid, ISlaDay> loadSlaRules(ServiceLineKey slKey) {
    Map<Uid, ISlaDay> result = new HashMap<>();

    LcmBinds binds = new LcmBinds();
    BsiServiceLineWeekday_aliased slWeekday = new BsiServiceLineWeekday_aliased("slwd");

    // Tuple positions follow the select order: weekday uid, start time, end time.
    List<ISlaDay> rules = binds.applyQueryParameters(JPA
        .createSQL92Query(ISlaDay.class,
            QL.select(slWeekday.weekdayUid, slWeekday.evtFrom, slWeekday.evtTo)
                .from(slWeekday.TABLE)
                .where(QL.eq(slWeekday.serviceLineKey, binds.setServiceLineKey(slKey)))))
        .setResultTransformer(new BasicTransformerAdapter() {
          private static final long serialVersionUID = 1L;

          @SuppressWarnings("boxing")
          @Override
          public Object transformTuple(Object[] tuple, String[] aliases) {
            Date from = TypeCastUtility.castValue(tuple[1], Date.class);
            Date to = TypeCastUtility.castValue(tuple[2], Date.class);

            // Only a row with both times empty becomes a no-SLA day; if just one time is missing,
            // the row still goes to the default rule.
            if (from == null && to == null) {
              return new NoSlaDay(TypeCastUtility.castValue(tuple[0], Uid.class));
            }
            else {
              return new DefaultSlaDay(
                  TypeCastUtility.castValue(tuple[0], Uid.class),
                  from,
                  to);
            }
          }

        })
        .list();

    for (ISlaDay rule : rules) {
      result.put(rule.getWeekdayUid(), rule);
    }

    return result;
  }

  /**
   * Calculates the start date of the current responsibility period. If there is a previous history entry, it is the
   * latest end date of the history entries. Otherwise, the creation date of the CaseFrame.
   */
  protected Date calculateStartDate(CaseFrameKey caseFrameKey) {
    LcmBinds binds = new LcmBinds();
    BsiXCaseFrameResponsibleHistory_aliased cfHistory = new BsiXCaseFrameResponsibleHistory_aliased("cfh");

    // The latest end over all history rows of the frame, or null when there are none.
    Date result = binds.applyQueryParameters(JPA.createSQL92Query(Date.class,
        QL.select(QL.max(cfHistory.evtEnd))
            .from(cfHistory.TABLE)
            .where(QL.eq(cfHistory.caseFrameKey, binds.setCaseFrameKey(caseFrameKey)))
    ))
        .uniqueResult();

    // The case frame row must exist here, since its creation date is read without a null check.
    if (result == null) {
      //Takes the creation date of the case frame
      result = JPA.get(BsiCaseFrame.class, caseFrameKey).getEvtCreate();
    }

    return result;
  }

  //=== CaseFrame empty check and closing ========================================

  public boolean finishCaseFrameWithoutCase(CaseFrameKey caseFrameKey) throws ProcessingException {
    // With the close-without-case permission this always returns true. Without it, the frame may
    // be finished only when it is not empty.
    if (!CoreAccess.check(new LcmCloseCaseFrameWithoutCasePermission())) {
      return !isCaseFrameEmpty(caseFrameKey);
    }

    return true;
  }

  /**
   * Treats a frame as empty when it has no items whose item key type id equals the fixed number in
   * the query.
   */
  private boolean isCaseFrameEmpty(CaseFrameKey caseFrameKey) {
    CoreBinds binds = new CoreBinds();
    // The count comes back as a Long and is unboxed into a primitive.
    long totalCount = binds.applyQueryParameters(JPA.createSQL92Query(Long.class,
        QL.select(QL.count("1")).from("BsiCaseFrameItem").where(QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrameKey)), QL.eq("itemKey.typeId", 108596L))
    ))
        .uniqueResult();

    if (totalCount == 0) {
      return true;
    }

    return false;
  }

}
