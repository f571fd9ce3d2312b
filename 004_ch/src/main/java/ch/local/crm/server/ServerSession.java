/*
 * Server-side session for a client. It adds null-safe Long views of the partition and language
 * keys, and logs the user's login each time the session is loaded.
 */
package ch.local.crm.server;

import ch.local.crm.server.core.user.ILcmUserBaseService;
import ch.local.crm.shared.common.session.IBsiCrmSession;

import com.drasavo.crm.server.core.AbstractCoreServerSession;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * One server session is created for each client.
 */
public class ServerSession extends AbstractCoreServerSession implements IBsiCrmSession {

  public Long getDefaultPartitionUidUnwrapped() {
    // Returns null when no key is set, instead of calling unwrap on a null key.
    if (getDefaultPartitionUid() == null) {
      return null;
    }
    return getDefaultPartitionUid().unwrap();
  }

  public Long getLanguageUidUnwrapped() {
    if (getLanguageUid() == null) {
      return null;
    }
    return getLanguageUid().unwrap();
  }

  @Override
  protected void execLoadSession() throws ProcessingException {
    // The base load runs first, so that getUserKey holds the loaded user when the login is logged.
    super.execLoadSession();

    SERVICES.getService(ILcmUserBaseService.class).logUserLogin(getUserKey());
  }
}
