package ch.local.crm.server.core.user;

import ch.local.crm.shared.cti.LcmCtiProviderServiceCodeType;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.cti.shared.provider.ICtiProviderService;
import org.eclipse.scout.rt.server.services.common.security.LogoutService;
import org.eclipse.scout.service.SERVICES;

/**
 * Logout service that unregisters from the CTI provider before logging out.
 */
@Priority(10f)
public class LcmLogoutService extends LogoutService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmLogoutService.class);

  @Override
  public void logout() {
    Uid ctiServiceUid = AbstractCoreServerSession.get().getCtiServiceUid();
    // This compares by value, so it matches any Uid equal to the provider code.
    if (LcmCtiProviderServiceCodeType.UciAltitudeProviderCode.UID.equals(ctiServiceUid)) {
      try {

        ICtiProviderService ctiProviderService = SERVICES.<ICtiProviderService> getService(ICtiProviderService.class);

        ctiProviderService.unregister();

      }
      catch (VetoException e) {
        //happend if agent not logged in
        LOG.info("happend if agent not logged in");
      }
      catch (ProcessingException e) {
        // A CTI unregister failure is only logged, so the logout still goes ahead.
        LOG.info("unable to logout", e);
      }
    }

    // The value read back here is never used.
    ctiServiceUid = AbstractCoreServerSession.get().getCtiServiceUid();

    //execute super Logout
    super.logout();
  }

}
