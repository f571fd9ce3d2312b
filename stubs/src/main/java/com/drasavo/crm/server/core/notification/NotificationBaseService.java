// Stand-in for the host platform's NotificationBaseService: keeps one BsiUserNotify row per user notified about an item.
package com.drasavo.crm.server.core.notification;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUserNotify;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class NotificationBaseService extends AbstractService implements INotificationBaseService {

  @Override
  public void setNotifications(IDomainRootKey key, UserKey... userKeys) throws ProcessingException {
    for (UserKey userKey : userKeys) {
      if (userKey == null) {
        continue;
      }
      BsiUserNotify_aliased n = new BsiUserNotify_aliased("n");
      CoreBinds binds = new CoreBinds();
      boolean exists = !binds.applyQueryParameters(JPA.createSQL92Query(Object.class, QL.select(n.key).from(n.TABLE).where(
          QL.eq(n.userKey, binds.setUserKey(userKey)), QL.eq(n.itemKey_typeId, binds.setLong(key.getDescriptor().getKeyId())),
          QL.eq(n.itemKey_key0, binds.setLong(key.unwrap()))))).list().isEmpty();
      if (!exists) {
        BsiUserNotify notify = ServerDomainRegistry.newJPAEntity(BsiUserNotify.class);
        notify.setUserKey(userKey);
        notify.setItemKey(key);
        JPA.persist(notify);
      }
    }
  }

  @Override
  public void removeNotificationFromUser(IDomainRootKey key) throws ProcessingException {
    AbstractCoreServerSession session = AbstractCoreServerSession.get();
    if (session != null && session.getUserKey() != null) {
      delete(key, session.getUserKey());
    }
  }

  @Override
  public void removeNotifications(IDomainRootKey key) throws ProcessingException {
    delete(key, null);
  }

  /**
   * Deletes the rows of the item (of the user, or of all users for null).
   */
  private void delete(IDomainRootKey key, UserKey userKey) {
    BsiUserNotify_aliased n = new BsiUserNotify_aliased();
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(n.TABLE).where(QL.eq(n.itemKey_typeId, binds.setLong(key.getDescriptor().getKeyId())),
        QL.eq(n.itemKey_key0, binds.setLong(key.unwrap())), userKey != null ? QL.eq(n.userKey, binds.setUserKey(userKey)) : null).toString())).executeUpdate();
  }
}
