/*
 * Replaces the permission cache of the core access control service with one whose callbacks
 * lower-case user ids, build each user's permission collection on demand, and push access-changed
 * notifications to affected users. All of them log failures and do not rethrow them, and the cache
 * storage is guarded by a transactional read-write locking strategy.
 */
package ch.local.crm.server.core.common.security;

import ch.local.crm.shared.common.security.LcmCorePermissionCache;

import com.drasavo.crm.server.core.common.cache.TransactionalCacheServerLockingStrategy;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.security.CoreAccessControlService;
import com.drasavo.crm.server.core.common.security.CorePermissionCacheServerImpl;
import com.drasavo.crm.shared.core.common.security.CorePermissionCache;
import com.drasavo.crm.shared.core.common.security.CorePermissionCollection;
import com.drasavo.crm.shared.core.common.security.ICorePermissionCacheCallbackProvider;
import com.drasavo.crm.shared.core.common.security.ICorePermissionCacheImpl;

import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.clientnotification.SingleUserFilter;
import org.eclipse.scout.rt.shared.services.common.security.AccessControlChangedNotification;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmCoreAccessControlService extends CoreAccessControlService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmCoreAccessControlService.class);

  @SuppressWarnings("serial")
  @Override
  protected CorePermissionCache createCache() {
    ICorePermissionCacheCallbackProvider callbackProvider = new ICorePermissionCacheCallbackProvider() {

      @Override
      public String normalize(String userId) {
        // Locale.US keeps lower-casing independent of the server's default locale, so "ADMIN"
        // always becomes "admin" and one user maps to one cache key.
        return (userId != null ? userId.toLowerCase(Locale.US) : null);
      }

      @Override
      public CorePermissionCollection create(String baseKey) {
        try {
          // On failure the error is logged with the user id and null is returned instead of
          // propagating the exception into the cache.
          return execCreateUserPermissionMap(baseKey);
        }
        catch (Throwable t) {
          LOG.error("failed building user permission map: userId=" + baseKey, t);
          return null;
        }
      }

      @Override
      public void notifyUsers(String... users) {
        for (String userId : users) {
          // Each user gets its own try block, so a failure for one user still lets the rest be
          // notified.
          try {
            ICoreClientNotificationService cn = SERVICES.getService(ICoreClientNotificationService.class);
            // The filter limits delivery to this one user and is given 2 * 60000 ms, which is
            // 120000 ms or two minutes.
            cn.putNotification(new AccessControlChangedNotification(null), new SingleUserFilter(userId, 2 * 60000L));
          }
          catch (Throwable t) {
            LOG.error("failed notifying client for permission changes: userId=" + userId, t);
          }
        }
      }

      @Override
      public ICorePermissionCacheImpl createCacheInternal() {
        // Every call builds a new server cache with its own read-write lock, wrapped in a locking
        // strategy tied to transactions.
        return new CorePermissionCacheServerImpl(new TransactionalCacheServerLockingStrategy(new ReentrantReadWriteLock()));
      }

    };
    return new LcmCorePermissionCache(callbackProvider);
  }
}
