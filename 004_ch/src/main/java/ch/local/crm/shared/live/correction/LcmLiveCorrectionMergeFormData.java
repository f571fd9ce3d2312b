/*
 * Holds a merge of two customers. The source and target customer keys, the join type, the
 * semaphore tokens and the manual-master flag are plain fields. The companies, the target choice,
 * the master group, the manual master picks, the comment and the lock display are nested field
 * data. Both loadMerge and merge take and return this type, so the plain fields travel with it
 * between the calls.
 */
package ch.local.crm.shared.live.correction;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import com.drasavo.crm.shared.core.common.semaphore.AbstractLockedByBoxData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The merge of two customers (and their external customers) of the live correction: which one is the target and which external customer becomes master.
 */
public class LcmLiveCorrectionMergeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private ILegalEntityKey m_sourceJoinKey;
  private ILegalEntityKey m_targetJoinKey;
  /**
   * A primitive int, so it is 0 until set. Nothing here defines its allowed values.
   */
  private int m_joinTypeEntity;
  /**
   * Tokens of the type that ILcmEntitySemaphoreService.release takes as an array.
   * releaseAllExtCompanies takes a List instead, so callers have to convert.
   */
  private SemaphoreToken[] m_semaphore;
  /**
   * False unless set.
   */
  private boolean m_manualMasterSwitchAllowed;

  public ILegalEntityKey getSourceJoinKey() {
    return m_sourceJoinKey;
  }

  public void setSourceJoinKey(ILegalEntityKey sourceJoinKey) {
    m_sourceJoinKey = sourceJoinKey;
  }

  public ILegalEntityKey getTargetJoinKey() {
    return m_targetJoinKey;
  }

  public void setTargetJoinKey(ILegalEntityKey targetJoinKey) {
    m_targetJoinKey = targetJoinKey;
  }

  public int getJoinTypeEntity() {
    return m_joinTypeEntity;
  }

  public void setJoinTypeEntity(int joinTypeEntity) {
    m_joinTypeEntity = joinTypeEntity;
  }

  public SemaphoreToken[] getSemaphore() {
    return m_semaphore;
  }

  /**
   * Stores the caller's array reference, not a copy, so later changes to that array show here too.
   */
  public void setSemaphore(SemaphoreToken[] semaphore) {
    m_semaphore = semaphore;
  }

  public boolean isManualMasterSwitchAllowed() {
    return m_manualMasterSwitchAllowed;
  }

  public void setManualMasterSwitchAllowed(boolean manualMasterSwitchAllowed) {
    m_manualMasterSwitchAllowed = manualMasterSwitchAllowed;
  }

  public SourceCompany getSourceCompany() {
    return getFieldByClass(SourceCompany.class);
  }

  public TargetCompany getTargetCompany() {
    return getFieldByClass(TargetCompany.class);
  }

  public TargetChoiseGroup getTargetChoiseGroup() {
    return getFieldByClass(TargetChoiseGroup.class);
  }

  public MasterGroup getMasterGroup() {
    return getFieldByClass(MasterGroup.class);
  }

  public ManualCompanyMaster getManualCompanyMaster() {
    return getFieldByClass(ManualCompanyMaster.class);
  }

  public ManualPersonMaster getManualPersonMaster() {
    return getFieldByClass(ManualPersonMaster.class);
  }

  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  public static class SourceCompany extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class TargetCompany extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * TargetChoiseGroup and MasterGroup each hold a Long choice. What each number selects is decided
   * outside this class.
   */
  public static class TargetChoiseGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public static class MasterGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * ManualCompanyMaster and ManualPersonMaster each hold the key of one external customer, one for
   * the company side and one for the person side.
   */
  public static class ManualCompanyMaster extends AbstractValueFieldData<ILcmExtJoinKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ManualPersonMaster extends AbstractValueFieldData<ILcmExtJoinKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Comment extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Lock display data, with its fields taken from AbstractLockedByBoxData.
   */
  public static class LockedByBox extends AbstractLockedByBoxData {
    private static final long serialVersionUID = 1L;
  }
}
