package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Tours by key or name, optionally only those of a sales structure node, only those not yet
 * ended, or only those that have companies assigned.
 */
public class LcmTourLookupCall extends LookupCall {
  /**
   * Lookups go to ILcmTourLookupService, and these three filters travel with the call to it.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Null until set, which leaves the sales structure node filter unused. Both flags default to
   * false.
   */
  private Uid m_structureSalesUid;
  private boolean m_activeOnly;
  private boolean m_onlyAssignedTours;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return ILcmTourLookupService.class;
  }

  public Uid getStructureSalesUid() {
    return m_structureSalesUid;
  }

  public void setStructureSalesUid(Uid structureSalesUid) {
    m_structureSalesUid = structureSalesUid;
  }

  public boolean isActiveOnly() {
    return m_activeOnly;
  }

  public void setActiveOnly(boolean activeOnly) {
    m_activeOnly = activeOnly;
  }

  public boolean isOnlyAssignedTours() {
    return m_onlyAssignedTours;
  }

  public void setOnlyAssignedTours(boolean onlyAssignedTours) {
    m_onlyAssignedTours = onlyAssignedTours;
  }
}
