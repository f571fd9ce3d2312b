/*
 * Runs manual corrections of how external records are joined to internal company and person
 * entries in bsi_x_ext_join_join: merging two entries, digging one external record out into a new
 * entry, and making one external record the master. The update operations merge, digOut and
 * changeMaster follow one sequence: check the update permission and enabled parameter, take the
 * shared master-identification semaphore, reset leftover marker columns via cleanup, and move rows
 * to a new join_nr while saving the previous one in old_join_nr. Each then calls
 * calculateMasterInternal, which runs the stored master procedure and commits, or restores the
 * backed-up rows if the procedure fails. loadMerge only prepares the merge form: it checks read
 * access, vetoes forbidden pairs and can lock the external records of both sides. The remaining
 * public methods are read-only lookups used to build the forms.
 */
package ch.local.crm.server.live.correction;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.collection.ILcmCollectionBaseService;
import ch.local.crm.server.core.csvimport.ILcmCsvImportBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.external.master.LcmMasterSwitchLoggingCodeType;
import ch.local.crm.shared.external.person.LcmExtPersonKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.live.correction.ILcmLiveCorrectionProcessService;
import ch.local.crm.shared.live.correction.LcmLiveCorrectionChangeMasterFormData;
import ch.local.crm.shared.live.correction.LcmLiveCorrectionDigOutFormData;
import ch.local.crm.shared.live.correction.LcmLiveCorrectionEnabledParameter;
import ch.local.crm.shared.live.correction.LcmLiveCorrectionMergeFormData;
import ch.local.crm.shared.live.correction.ReadLiveCorrectionPermission;
import ch.local.crm.shared.live.correction.UpdateLiveCorrectionPermission;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.common.semaphore.SemaphoreBaseService;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.ProcessingStatus;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.BooleanHolder;
import org.eclipse.scout.commons.holders.LongArrayHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.holders.StringHolder;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.security.ACCESS;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Stateless apart from the synchronized master calculation, which serializes calls on the same
 * service instance.
 */
public class LcmLiveCorrectionProcessService extends AbstractService implements ILcmLiveCorrectionProcessService {

  /**
   * Matched against the upper-cased company display name, so any capitalization of the prefix
   * counts.
   */
  private static final String KAMBILL_PREFIX = "KAMBILL";

  /**
   * Checks run in a fixed order: read permission, the internal-company veto, the optional initial
   * checks, the optional lock, and finally the manual-master flag. A failed lock does not throw;
   * aquireLock writes a message into the form instead. The same formData instance is returned,
   * modified in place.
   */
  @Override
  public LcmLiveCorrectionMergeFormData loadMerge(LcmLiveCorrectionMergeFormData formData, boolean acquireLock, boolean initalChecks) throws ProcessingException {
    if (!ACCESS.check(new ReadLiveCorrectionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }
    if (internalCompanySelected(formData)) {
      throw new VetoException(TEXTS.get("MergeWithInternalCompanyNotAllowed"));
    }

    if(initalChecks){
      initalMergeChecks(formData);
    }

    if (acquireLock) {
      aquireLock(formData);
    }

    setManualMasterSwitchAllowed(formData);

    return formData;
  }

  /**
   * Only queries when a source company is set. It then asks whether either of the two keys belongs
   * to a company flagged intern. For example, source 10 (not intern) and target 20 (intern) return
   * one row, so the result is true.
   */
  private boolean internalCompanySelected(LcmLiveCorrectionMergeFormData formData) {
    LcmBinds binds = new LcmBinds();

    if (formData.getSourceCompany() != null && formData.getSourceCompany().getValue() != null) {
      CompanyKey[] candidates = new CompanyKey[2];
      candidates[0] = formData.getSourceCompany().getValue();
      candidates[1] = formData.getTargetCompany().getValue();
      List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select("1")
          .from("BsiCompany")
          .where(QL.in("key", binds.setList(candidates, CompanyKey.class)), QL.eq("intern", QL.TRUE)))).list();
      if (data != null && data.size() > 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Locks every external record of both entries, one semaphore token per record. For example, a
   * source with 2 external records and a target with 3 gives 5 tokens stored on the form. On any
   * veto, the tokens taken so far are released and the form gets no semaphore, only a locked
   * message.
   */
  private void aquireLock(LcmLiveCorrectionMergeFormData formData) throws ProcessingException {
    ILcmExtJoinKey[] extSourceJoinKeys = getExtJoinKeys(formData.getSourceJoinKey());
    ILcmExtJoinKey[] extTargetJoinKeys = getExtJoinKeys(formData.getTargetJoinKey());
    List<SemaphoreToken> semaphore = new ArrayList<>();
    try {
      if (extSourceJoinKeys.length == 0 || extTargetJoinKeys.length == 0) {
        // Thrown inside the try, so it ends in the catch below like a semaphore veto: nothing is
        // held yet, and the message goes to the form's info label.
        throw new VetoException(new ProcessingStatus(TEXTS.get("SemaphoreLockFailedTitle"), TEXTS.get("CustomersOfComplexAlreadyMoved"), 4));
      }

      List<ILcmExtJoinKey> extJoinKeys = new ArrayList<>();
      extJoinKeys.addAll(Arrays.asList(extSourceJoinKeys));
      extJoinKeys.addAll(Arrays.asList(extTargetJoinKeys));
      for (ILcmExtJoinKey extJoinKey : extJoinKeys) {
        // Source records are acquired before target records, in the order getExtJoinKeys returned
        // them.
        SemaphoreToken e = SERVICES.getService(ISemaphoreBaseService.class).acquire(extJoinKey);
        semaphore.add(e);
      }
      formData.setSemaphore(semaphore.toArray(new SemaphoreToken[semaphore.size()]));
    }
    catch (VetoException e) {
      releaseAllExtCompanies(semaphore);
      formData.setSemaphore(null);
      formData.getLockedByBox().getInfoLabel().setValue(SemaphoreUtility.createLockedMessage(e));
    }
  }

  @Override
  public void releaseAllExtCompanies(List<SemaphoreToken> semaphore) throws ProcessingException {
    int arrayLength = semaphore.size();
    ILcmExtJoinKey[] joinKeys = new ILcmExtJoinKey[arrayLength];
    int i = 0;
    for (SemaphoreToken entitySemaphore : semaphore) {
      joinKeys[i] = (ILcmExtJoinKey) entitySemaphore.getItemKey();
      i++;
    }
    SERVICES.getService(ISemaphoreBaseService.class).release(joinKeys);
  }

  @Override
  public LcmLiveCorrectionMergeFormData merge(LcmLiveCorrectionMergeFormData formData, boolean cleanup, boolean calculation) throws ProcessingException {
    checkUpdatePermission();
    SemaphoreToken semaphoreToken = null;
    try {
      //group semaphore for datapool and livecorrection
      semaphoreToken = SERVICES.getService(SemaphoreBaseService.class).acquire(ILcmCsvImportBaseService.MASTERIDENTIFICATION_LOCKING_JOIN_KEY);
    }
    catch (VetoException e) {
      // Replaces the semaphore's own veto with a fixed message, so the caller sees why the merge
      // cannot start.
      throw new VetoException(TEXTS.get("MasterIdentificationAlreadyRunning"));
    }
    try {
      // Clears markers left by earlier runs, so that only rows touched by this merge carry
      // old_join_nr and new_is_master.
      if (cleanup) {
        cleanup();
      }

      ILegalEntityKey targetJoinKey = null;
      ILegalEntityKey sourceJoinKey = null;
      // Choice 0 reverses the form's direction. For example, with source A and target B, choice 0
      // moves B's records under A. Choice 1 moves A's records under B.
      switch (formData.getTargetChoiseGroup().getValue().intValue()) {
        case 0:
          targetJoinKey = formData.getSourceJoinKey();
          sourceJoinKey = formData.getTargetJoinKey();
          break;
        case 1:
          targetJoinKey = formData.getTargetJoinKey();
          sourceJoinKey = formData.getSourceJoinKey();
          break;
      }

      // The source's external keys are read before prepareComplexConnection, because that call
      // changes their join_nr and they could no longer be found by the source key.
      ILcmExtJoinKey[] extJoinKeys = getExtJoinKeys(sourceJoinKey);
      prepareComplexConnection(false, sourceJoinKey, extJoinKeys, targetJoinKey, null, formData.getComment().getValue());

      CompanyKey masterCompanyKey = null;
      // 0 leaves the master to the calculation; 1 keeps the target's current master, found through
      // old_join_nr; -1 flags the external record picked manually on the form.
      switch (formData.getMasterGroup().getValue().intValue()) {
        case 0:
          //automatic -> do nothing

          break;
        case 1:
          keepAsMaster(targetJoinKey);
          masterCompanyKey = getMasterCompanyKeyByLegalEntityKey(targetJoinKey);
          break;
        case -1:
          ILcmExtJoinKey masterExtJoinKey = null;
          // For join type 318594 the company master field is used and a company key is derived
          // from it. For 318596 the person master field is used and no company key results.
          switch (formData.getJoinTypeEntity()) {
            case 318594:
              masterExtJoinKey = formData.getManualCompanyMaster().getValue();
              masterCompanyKey = getMasterCompanyKeyByExtJoinKey(masterExtJoinKey);
              break;
            case 318596:
              masterExtJoinKey = formData.getManualPersonMaster().getValue();
              break;
          }
          // A null key is bound as 0 by getUnwrappedKey, so the update then matches rows with
          // ext_join_nr 0.
          setAsMaster(masterExtJoinKey);
          break;
      }

      if (calculation) {
        // When calculation runs, its result replaces any company key chosen above, with the target
        // preferred over the source.
        calculateMasterByLiveCorrection(LcmMasterSwitchLoggingCodeType.AddCode.UID, sourceJoinKey, targetJoinKey);
        masterCompanyKey = getMasterCompanyKey(targetJoinKey, sourceJoinKey);
      }

      // Only company merges produce a key here; a person merge leaves it null and registers
      // nothing.
      if (masterCompanyKey != null) {
        SERVICES.getService(ILcmCollectionBaseService.class).addSambaLockingCandidate(masterCompanyKey);
      }
    }
    finally {
      if (semaphoreToken != null) {
        SERVICES.getService(SemaphoreBaseService.class).release(semaphoreToken);
      }
    }
    return formData;
  }

  /**
   * Prefers the target. The target is returned if it is a company key with an existing BsiCompany
   * row; otherwise the source is returned under the same test; otherwise null. Person keys always
   * yield null.
   */
  private CompanyKey getMasterCompanyKey(ILegalEntityKey targetJoinKey, ILegalEntityKey sourceJoinKey) {
    BsiCompany tarComp = null;
    BsiCompany sourceComp = null;

    CompanyKey targetKey = getMasterCompanyKeyByLegalEntityKey(targetJoinKey);
    CompanyKey sourceKey = getMasterCompanyKeyByLegalEntityKey(sourceJoinKey);
    if (targetKey != null) {
      tarComp = JPA.get(BsiCompany.class, targetKey);
    }
    if (sourceKey != null) {
      sourceComp = JPA.get(BsiCompany.class, sourceKey);
    }
    if (tarComp != null) {
      return targetKey;
    }
    else if (sourceComp != null) {
      return sourceKey;
    }
    return null;
  }

  private CompanyKey getMasterCompanyKeyByLegalEntityKey(ILegalEntityKey entityKey) {
    if (entityKey instanceof CompanyKey) {
      return (CompanyKey) entityKey;
    }
    return null;
  }

  /**
   * The company key is built from the join_nr stored on the external record's row at read time.
   * After prepareComplexConnection that is the entry the record was moved to.
   */
  private CompanyKey getMasterCompanyKeyByExtJoinKey(ILcmExtJoinKey masterExtJoinKey) {
    BsiXExtJoinJoin ejj = JPA.get(BsiXExtJoinJoin.class, masterExtJoinKey);
    if (ejj != null) {
      return CompanyKey.create(ejj.getJoinNr());
    }
    return null;
  }

  /**
   * As master, the entry keeps its key and prepareComplexConnection moves every non-master row to
   * a fresh slave key. Otherwise a new company or person key from bsi_seq becomes the target and
   * only the given external record moves. For example, entry 100 with records X (master) and Y:
   * digging out Y moves Y to a new key, say 500. Digging out X as master keeps X at 100 and moves
   * Y to a new key.
   */
  public LcmLiveCorrectionDigOutFormData digOut(LcmLiveCorrectionDigOutFormData formData) throws ProcessingException {
    checkUpdatePermission();
    SemaphoreToken semaphoreToken = null;
    try {
      //group semaphore for datapool and livecorrection
      semaphoreToken = SERVICES.getService(SemaphoreBaseService.class).acquire(ILcmCsvImportBaseService.MASTERIDENTIFICATION_LOCKING_JOIN_KEY);
    }
    catch (VetoException e) {
      throw new VetoException(TEXTS.get("MasterIdentificationAlreadyRunning"));
    }
    try {
      // Unlike merge, the marker reset here cannot be switched off.
      cleanup();

      ILegalEntityKey targetJoinKey = null;
      if (formData.isMaster()) {
        targetJoinKey = formData.getJoinKey();
      }
      else if (formData.getJoinKey() instanceof CompanyKey) {
        targetJoinKey = CompanyKey.create(SQL.getSequenceNextval("bsi_seq"));
      }
      else if (formData.getJoinKey() instanceof PersonKey) {
        targetJoinKey = PersonKey.create(SQL.getSequenceNextval("bsi_seq"));
      }

      ILegalEntityKey targetSlaveJoinKey = null;
      // Returns the freshly created slave key in the master case and null otherwise.
      targetSlaveJoinKey = prepareComplexConnection(
          formData.isMaster(),
          formData.getJoinKey(),
          new ILcmExtJoinKey[]{formData.getExtJoinKey()},
          targetJoinKey,
          targetSlaveJoinKey,
          formData.getComment().getValue());

      // The logging code tells apart a master dig-out from a normal one. Every affected key,
      // including the new one, is passed to the calculation.
      calculateMasterByLiveCorrection(formData.isMaster() ? LcmMasterSwitchLoggingCodeType.DigOutMasterCode.UID : LcmMasterSwitchLoggingCodeType.DigOutCode.UID, formData.getJoinKey(), targetJoinKey, targetSlaveJoinKey);

      //pass the customer category on to the newly created company
      if (formData.getJoinKey() instanceof CompanyKey) {
        ILegalEntityKey categoryHolder = null;
        ILegalEntityKey newCompany = null;
        if (formData.isMaster()) {
          categoryHolder = targetJoinKey;
          newCompany = targetSlaveJoinKey;
        }
        else {
          categoryHolder = formData.getJoinKey();
          newCompany = targetJoinKey;
        }
        passCustomerCategoryToNewCompany(categoryHolder, newCompany);
      }
    }
    finally {
      if (semaphoreToken != null) {
        SERVICES.getService(SemaphoreBaseService.class).release(semaphoreToken);
      }
    }
    return formData;
  }

  /**
   * Nothing is written when the holder has no row or no category.
   */
  private void passCustomerCategoryToNewCompany(ILegalEntityKey categoryHolder, ILegalEntityKey newCompany) {
    Uid customerCategory = null;
    customerCategory = getCustomerCategory(categoryHolder);
    if (customerCategory != null) {
      storeCustomerCategoryToNewCompany(newCompany, customerCategory);
    }
  }

  /**
   * Expects a BsiXCompany row to exist for the new key, since the loaded object is used without a
   * null check.
   */
  private void storeCustomerCategoryToNewCompany(ILegalEntityKey newCompany, Uid customerCategory) {
    BsiXCompany company = JPA.get(BsiXCompany.class, newCompany);
    company.setCustomerCategoryUid(customerCategory);

    JPA.persistOrOverwrite(company);
  }

  private Uid getCustomerCategory(ILegalEntityKey targetJoinKey) {
    BsiXCompany company = JPA.get(BsiXCompany.class, targetJoinKey);
    return company == null ? null : company.getCustomerCategoryUid();
  }

  /**
   * Passes the same key as both source and target. Only the chosen external record gets
   * old_join_nr set and keeps its join_nr, then it is flagged as the new master. The calculation
   * runs on that single entry.
   */
  public LcmLiveCorrectionChangeMasterFormData changeMaster(LcmLiveCorrectionChangeMasterFormData formData) throws ProcessingException {
    checkUpdatePermission();
    SemaphoreToken semaphoreToken = null;
    try {
      //group semaphore for datapool and livecorrection
      semaphoreToken = SERVICES.getService(SemaphoreBaseService.class).acquire(ILcmCsvImportBaseService.MASTERIDENTIFICATION_LOCKING_JOIN_KEY);
    }
    catch (VetoException e) {
      throw new VetoException(TEXTS.get("MasterIdentificationAlreadyRunning"));
    }
    try {
      cleanup();

      prepareComplexConnection(
          false,
          formData.getJoinKey(),
          new ILcmExtJoinKey[]{formData.getExtJoinKey()},
          formData.getJoinKey(),
          null,
          formData.getComment().getValue());
      setAsMaster(formData.getExtJoinKey());
      calculateMasterByLiveCorrection(LcmMasterSwitchLoggingCodeType.SetAsMasterCode.UID, formData.getJoinKey());
    }
    finally {
      if (semaphoreToken != null) {
        SERVICES.getService(SemaphoreBaseService.class).release(semaphoreToken);
      }
    }
    return formData;
  }

  /**
   * The permission is checked before the feature switch. A missing parameter value is treated as
   * false, so it also vetoes.
   */
  private void checkUpdatePermission() throws VetoException {
    if (!ACCESS.check(new UpdateLiveCorrectionPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }

    if (!BooleanUtility.nvl(PARAMETERS.getValue(LcmLiveCorrectionEnabledParameter.class))) {
      throw new VetoException(TEXTS.get("LiveCorrectionDisabled"));
    }
  }

  /**
   * The first update marks all rows already under the target, saving old_join_nr and clearing
   * ext_join_hash, so the target's own records are part of the following calculation. In the
   * master branch, a new slave key is drawn, the master row stays with the target and every other
   * row of joinKey goes to the slave. Otherwise only the listed external records move to the
   * target. Returns the slave key, or the argument unchanged.
   */
  private ILegalEntityKey prepareComplexConnection(boolean isMaster, ILegalEntityKey joinKey, ILcmExtJoinKey[] extJoinKey, ILegalEntityKey targetJoinKey, ILegalEntityKey targetSlaveJoinKey, String notes) throws ProcessingException {
    SQL.update(""
        + "UPDATE  bsi_x_ext_join_join "
        + "SET     ext_join_hash = NULL, "
        + "        old_join_nr = join_nr, "
        + "        notes = :notes "
        + "WHERE   join_nr = :targetJoinKey ",
        new NVPair("targetJoinKey", getUnwrappedKey(targetJoinKey)),
        new NVPair("notes", notes));

    if (isMaster) {
      if (joinKey instanceof CompanyKey) {
        targetSlaveJoinKey = CompanyKey.create(SQL.getSequenceNextval("bsi_seq"));
      }
      else {
        targetSlaveJoinKey = PersonKey.create(SQL.getSequenceNextval("bsi_seq"));
      }

      SQL.update(""
          + "UPDATE  bsi_x_ext_join_join "
          + "SET     ext_join_hash = NULL, "
          + "        join_nr = DECODE(is_master, 1, NVL(:targetJoinKey,0), NVL(:targetSlaveJoinKey,0)), "
          + "        old_join_nr = join_nr, "
          + "        notes = :notes "
          + "WHERE   join_nr = :joinKey ",
          new NVPair("targetJoinKey", getUnwrappedKey(targetJoinKey)),
          new NVPair("targetSlaveJoinKey", getUnwrappedKey(targetSlaveJoinKey)),
          new NVPair("joinKey", getUnwrappedKey(joinKey)),
          new NVPair("notes", notes));
    }
    else {
      // extJoinKey is bound as an array with one number per non-null key, so several external
      // records can move in one statement.
      SQL.update(""
          + "UPDATE  bsi_x_ext_join_join "
          + "SET     ext_join_hash = NULL, "
          + "        old_join_nr = join_nr,"
          + "        join_nr = :targetJoinKey, "
          + "        notes = :notes "
          + "WHERE   ext_join_nr = :extJoinKey ",
          new NVPair("targetJoinKey", getUnwrappedKey(targetJoinKey)),
          new NVPair("extJoinKey", getUnwrappedKeys(extJoinKey)),
          new NVPair("notes", notes));
    }
    return targetSlaveJoinKey;
  }

  /**
   * Only sets the new_is_master flag; is_master itself is not changed here.
   */
  private void setAsMaster(ILcmExtJoinKey extJoinKey) throws ProcessingException {
    SQL.update(""
        + "UPDATE  bsi_x_ext_join_join "
        + "SET     new_is_master = 1 "
        + "WHERE   ext_join_nr = :extJoinKey ",
        new NVPair("extJoinKey", getUnwrappedKey(extJoinKey)));
  }

  /**
   * Matches on old_join_nr, so it must run after prepareComplexConnection has saved the target's
   * previous join number. Only the row that was master there is flagged.
   */
  private void keepAsMaster(ILegalEntityKey targetJoinKey) throws ProcessingException {
    SQL.update(""
        + "UPDATE  bsi_x_ext_join_join "
        + "SET     new_is_master = 1 "
        + "WHERE   old_join_nr = :joinKey AND "
        + "    is_master = 1 ",
        new NVPair("joinKey", getUnwrappedKey(targetJoinKey)));
  }

  /**
   * Resets the marker columns on every row still flagged by any earlier run, then refreshes the
   * materialized view bsi_x_switch_ext_join_nr through a stored-procedure call.
   */
  private void cleanup() throws ProcessingException {
    SQL.update(""
        + "UPDATE  bsi_x_ext_join_join "
        + "SET     new_is_master = 0, "
        + "        old_join_nr = 0, "
        + "        notes = null "
        + "WHERE   new_is_master > 0 "
        + "OR      old_join_nr > 0");
    SQL.callStoredProcedure("call bsi_index.refresh_mview('bsi_x_switch_ext_join_nr') ");
  }

  /**
   * A null key, or a key whose unwrap is filtered out, gives 0. For example, getUnwrappedKey(null)
   * builds an empty array and returns 0.
   */
  private Long getUnwrappedKey(IDomainRootKey key) {
    Long[] unwrappedKey = getUnwrappedKeys(key);
    return ArrayUtility.isNullOrEmpty(unwrappedKey) ? 0 : unwrappedKey[0];
  }

  /**
   * Null entries are skipped, so the result can be shorter than the input; order is kept.
   */
  private Long[] getUnwrappedKeys(IDomainRootKey... keys) {
    List<Long> unwrappedKeys = new ArrayList<>();
    for (int i = 0; i < keys.length; i++) {
      if (keys[i] != null) {
        unwrappedKeys.add(keys[i].unwrap());
      }
    }

    return unwrappedKeys.toArray(new Long[unwrappedKeys.size()]);
  }

  /**
   * Unwraps the keys and attributes the run to the current session user.
   */
  private void calculateMasterByLiveCorrection(Uid loggingTypeUid, ILegalEntityKey... joinKeys) throws ProcessingException {
    calculateMasterInternal(loggingTypeUid, ServerSession.get().getUserKey(), getUnwrappedKeys(joinKeys));
  }

  @Override
  public void calculateMasterByCSVImporter(Long[] joinNrs) throws ProcessingException {
    calculateMasterInternal(LcmMasterSwitchLoggingCodeType.AddCode.UID, UserKey.create(7L), joinNrs);
  }

  /**
   * runSetMaster commits before calling the procedure, so the prepared row changes are already
   * committed and a rollback cannot undo them. For this reason the affected rows are read into a
   * backup first. On success, the markers on the given join numbers are cleared and committed. On
   * failure, the backup is used to put the rows back.
   */
  private synchronized void calculateMasterInternal(Uid loggingTypeUid, UserKey userKey, Long... joinNrs) throws ProcessingException {

    //prepare livecorrection
    Long historyId = SQL.getSequenceNextval("INTF_HISTORY_SEQ");

    //Backup of live correction prepared object
    LcmBinds lcmBinds = new LcmBinds();
    List<BsiXExtJoinJoin> bsiXExtJoinJoinBackupList = lcmBinds.applyQueryParameters(JPA.createSQL92Query(BsiXExtJoinJoin.class, QL.select("*")
        .from("BsiXExtJoinJoin")
        .where(QL.in("joinNr", lcmBinds.setList(joinNrs, Long.class))))).list();

    try {
      runSetMaster(historyId, false, true, userKey, loggingTypeUid);

      SQL.update(""
          + "UPDATE  bsi_x_ext_join_join "
          + "SET     old_join_nr = 0,"
          + "        new_is_master = 0, "
          + "        notes = null "
          + "WHERE   join_nr = :joinNrs ",
          new NVPair("joinNrs", joinNrs));
      // Commits here, so callers cannot roll back a successful master calculation.
      SQL.commit();
    }
    catch (ProcessingException e) {
      // Only work done after runSetMaster's own commit is undone here; the restore loop below
      // handles the rest.
      SQL.rollback();

      //restore the backed up assignments
      for (BsiXExtJoinJoin bsiXExtJoinJoin : bsiXExtJoinJoinBackupList) {
        // Each row returns to its saved join_nr unless old_join_nr is 0, and gets back its
        // backed-up is_master. For example, join_nr 500 with old_join_nr 100 becomes join_nr 100
        // with old_join_nr 0.
        SQL.update(""
            + "UPDATE  bsi_x_ext_join_join "
            + "SET     join_nr = DECODE(old_join_nr, 0, join_nr, old_join_nr),"
            + "        old_join_nr = 0,"
            + "        is_master = :isMaster,"
            + "        new_is_master = 0, "
            + "        notes = null "
            + "WHERE   ext_join_nr = :extJoinNr ",
            new NVPair("extJoinNr", bsiXExtJoinJoin.getExtJoinKey().unwrap()),
            new NVPair("isMaster", bsiXExtJoinJoin.isMaster()));
      }
      SQL.commit();

      // The failure is rethrown only after the restore is committed, so the caller still sees the
      // original exception.
      throw e;
    }
  }


  /**
   * Commits pending work first so the procedure sees the prepared rows. The booleans are bound as
   * 1 or 0, and a null user or logging key is bound as 0.
   */
  public void runSetMaster(Long historyId, boolean isFullLoadOptimized, boolean isLiveCorrection, UserKey userKey, Uid loggingTypeUid) throws ProcessingException {
    SQL.commit();
    SQL.callStoredProcedure("call bsi_local_ch.run_set_master(" +
        ":historyId, " +
        ":fullLoadOptimized, " +
        ":isLiveCorrection, " +
        ":userKey, " +
        ":loggingTypeUid) ",
        new NVPair("historyId", historyId),
        new NVPair("fullLoadOptimized", isFullLoadOptimized ? 1 : 0),
        new NVPair("isLiveCorrection", isLiveCorrection ? 1 : 0),
        new NVPair("userKey", getUnwrappedKey(userKey)),
        new NVPair("loggingTypeUid", getUnwrappedKey(loggingTypeUid)));
  }

  /**
   * NVL(MAX(1), 0) gives 1 when at least one active link has the key on either side, and 0 when
   * none does.
   */
  public Boolean hasGroupCust(LcmExtCompanyKey extCompanyKey) throws ProcessingException {
    BooleanHolder hasCompanyStructure = new BooleanHolder();
    SQL.select(""
        + "SELECT NVL(MAX(1), 0) "
        + "FROM   bsi_x_ext_company_ext_company "
        + "WHERE  :extCompanyKey IN (ext_company_nr, ext_group_company_nr) "
        + "  AND  active = 1 "
        + "INTO   :hasCompanyStructure ",
        new NVPair("extCompanyKey", getUnwrappedKey(extCompanyKey)),
        new NVPair("hasCompanyStructure", hasCompanyStructure));
    return hasCompanyStructure.getValue();
  }

  /**
   * Same 1-or-0 pattern, true when a bsi_user row has this number as user_nr.
   */
  public Boolean isUser(ILegalEntityKey personKey) throws ProcessingException {
    BooleanHolder isUser = new BooleanHolder();
    SQL.select(""
        + "SELECT NVL(MAX(1), 0) "
        + "FROM   bsi_user "
        + "WHERE  user_nr = :personKey "
        + "INTO   :isUser ",
        new NVPair("personKey", getUnwrappedKey(personKey)),
        new NVPair("isUser", isUser));
    return isUser.getValue();
  }

  /**
   * Builds display name and company number, such as "Name (42)". Returns an empty string when no
   * row matches.
   */
  public String getCompanyName(ILegalEntityKey companyKey) throws ProcessingException {
    StringHolder companyName = new StringHolder();
    SQL.selectInto(""
        + "SELECT c.display_name || ' (' || c.company_no || ')' "
        + "FROM   bsi_company c "
        + "WHERE  c.company_nr = :companyKey "
        + "INTO   :companyName ",
        new NVPair("companyKey", getUnwrappedKey(companyKey)),
        new NVPair("companyName", companyName));
    return StringUtility.nvl(companyName.getValue(), "");
  }

  /**
   * Same format for persons; also returns an empty string when nothing matches.
   */
  public String getPersonName(ILegalEntityKey personKey) throws ProcessingException {
    StringHolder personName = new StringHolder();
    SQL.selectInto(""
        + "SELECT p.display_name || ' (' || p.person_no || ')' "
        + " FROM   bsi_person p "
        + "WHERE  p.person_nr = :personKey "
        + "INTO   :personName ",
        new NVPair("personKey", getUnwrappedKey(personKey)),
        new NVPair("personName", personName));
    return StringUtility.nvl(personName.getValue(), "");
  }

  /**
   * The result has one slot per joined row. Rows of any other type leave a null slot. An entry
   * with no rows gives an empty array, which aquireLock rejects.
   */
  private ILcmExtJoinKey[] getExtJoinKeys(ILegalEntityKey joinKey) throws ProcessingException {
    LongArrayHolder extJoinNrs = new LongArrayHolder();
    LongArrayHolder extJoinTypeUid = new LongArrayHolder();
    SQL.selectInto("SELECT ext_join_nr, "
        + "       ext_join_type_uid "
        + "FROM   bsi_x_ext_join_join "
        + "WHERE  join_nr = :joinKey "
        + "INTO   :extJoinNrs, "
        + "       :extJoinTypeUid ",
        new NVPair("joinKey", getUnwrappedKey(joinKey)),
        new NVPair("extJoinNrs", extJoinNrs),
        new NVPair("extJoinTypeUid", extJoinTypeUid));

    ILcmExtJoinKey[] extJoinKeys = new ILcmExtJoinKey[extJoinNrs.getValue().length];
    for (int i = 0; i < extJoinNrs.getValue().length; i++) {
      // 108224: external company, 108236: external person
      if (extJoinTypeUid.getValue()[i].longValue() == 108224L) {
        extJoinKeys[i] = LcmExtCompanyKey.create(extJoinNrs.getValue()[i]);
      }
      else if (extJoinTypeUid.getValue()[i].longValue() == 108236L) {
        extJoinKeys[i] = LcmExtPersonKey.create(extJoinNrs.getValue()[i]);
      }
    }
    return extJoinKeys;
  }

  /*
   * Inital Fomular Checks
   */
  private void initalMergeChecks(LcmLiveCorrectionMergeFormData formData) throws ProcessingException {
    //check for same company/person
    if (CompareUtility.equals(formData.getSourceJoinKey(), formData.getTargetJoinKey())) {
      // Merging an entry with itself is refused before any other check.
      throw new VetoException(TEXTS.get("SameDataSetEntry"));
    }

    //check for two company structures
    if (CompareUtility.equals(Integer.valueOf(formData.getJoinTypeEntity()), Integer.valueOf(318594))) {
      //check if two companys are involved and if they both have company structures
      if (hasCompanyStructure(formData.getSourceJoinKey())
          && hasCompanyStructure(formData.getTargetJoinKey())) {
        // This check applies only to join type 318594. It vetoes when both entries are linked in
        // company structures, on either side of a link.
        throw new VetoException(TEXTS.get("BothCompaniesHaveCompanyStructures"));
      }
    }

    //check if kambill involved
    if (checkHasKamBillCustomer(formData.getSourceJoinKey(), formData.getTargetJoinKey())) {
      // Runs for every join type, but checkHasKamBillCustomer only answers true for two company
      // keys.
      throw new VetoException(TEXTS.get("NoMergeKambill"));
    }
  }

  /**
   * Both keys must be companies. Then it is enough for either company's display name to carry the
   * prefix.
   */
  private boolean checkHasKamBillCustomer(ILegalEntityKey sourceJoinKey, ILegalEntityKey targetJoinKey) {
    if (sourceJoinKey instanceof CompanyKey && targetJoinKey instanceof CompanyKey) {
      if (isKambill((JPA.get(BsiXCompany.class, sourceJoinKey)))
          || isKambill((JPA.get(BsiXCompany.class, targetJoinKey)))) {
        return true;
      }
    }
    return false;
  }

  /**
   * A missing company gives false. For example, "kambill north" upper-cases to "KAMBILL NORTH" and
   * matches.
   */
  private boolean isKambill(BsiXCompany company) {
    if (company == null) {
      return false;
    }
    else if (company.getDisplayName().toUpperCase().startsWith(KAMBILL_PREFIX)) {
      return true;
    }
    return false;
  }

  /**
   * Counts links where the key is company or group company. DECODE maps a count of 0 to 0 and any
   * other count to 1. A null result is read as false.
   */
  private boolean hasCompanyStructure(ILegalEntityKey companyKey) throws ProcessingException {
    BooleanHolder result = new BooleanHolder();
    SQL.selectInto("SELECT DECODE(count(*), 0, 0, 1) "
        + "FROM   bsi_company_company "
        + "WHERE  (company_nr = :companyKey OR group_company_nr = :companyKey) "
        + "INTO   :result ",
        new NVPair("companyKey", getUnwrappedKey(companyKey)),
        new NVPair("result", result));
    return BooleanUtility.nvl(result.getValue());
  }

  /**
   * Collects the distinct interfaces of all external records joined to either entry. If the listed
   * interface code is among them, the form forbids choosing the master by hand.
   */
  private void setManualMasterSwitchAllowed(LcmLiveCorrectionMergeFormData formData) throws ProcessingException {
    LongArrayHolder interfaceUids = new LongArrayHolder();
    SQL.selectInto(""
        + "SELECT DISTINCT ej.interface_uid "
        + "FROM   bsi_x_ext_join_join ejj "
        + "JOIN   bsi_x_ext_join ej ON (ejj.ext_join_nr = ej.ext_join_nr AND ejj.ext_join_type_uid = ej.ext_join_type_uid) "
        + "WHERE  ejj.join_nr in (:sourceKey, :targetKey) "
        + "INTO   :interfaceUids ",
        new NVPair("sourceKey", getUnwrappedKey(formData.getSourceJoinKey())),
        new NVPair("targetKey", getUnwrappedKey(formData.getTargetJoinKey())),
        new NVPair("interfaceUids", interfaceUids));
    // 108187: Samba interface
    boolean isSambaEntryInvolved = ArrayUtility.in(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.ID, interfaceUids.getValue());
    formData.setManualMasterSwitchAllowed(!isSambaEntryInvolved);
  }
}
