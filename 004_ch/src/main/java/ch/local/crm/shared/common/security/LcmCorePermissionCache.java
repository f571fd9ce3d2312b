/*
 * A subclass of CorePermissionCache that adds no behaviour; its only constructor passes the
 * callback provider unchanged to the parent constructor.
 */
package ch.local.crm.shared.common.security;

import com.drasavo.crm.shared.core.common.security.CorePermissionCache;
import com.drasavo.crm.shared.core.common.security.ICorePermissionCacheCallbackProvider;

/**
 * The permission cache of this server.
 */
public class LcmCorePermissionCache extends CorePermissionCache {
  private static final long serialVersionUID = 1L;

  public LcmCorePermissionCache(ICorePermissionCacheCallbackProvider callbackProvider) {
    super(callbackProvider);
  }
}
