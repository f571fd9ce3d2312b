/*
 * Extends the base notification service so that each change to a domain item's notification set
 * also pushes a client notification to the users affected. removeNotifications reads the usernames
 * currently linked to the key before delegating the deletion. setNotifications delegates first and
 * then resolves the given user keys to usernames. Both paths end in notifyUser, which sends one
 * count-new-items notification per username.
 */
package ch.local.crm.server.core.notification;

import ch.local.crm.shared.itemsummary.LcmCountNewItemsClientNotification;

import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.notification.NotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.server.services.common.clientnotification.SingleUserFilter;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmNotificationBaseService extends NotificationBaseService {

  @Override
  public void removeNotifications(IDomainRootKey key) throws ProcessingException {
    // Read before the super call, because the inherited removal deletes the rows this query joins
    // from.
    List<String> userIds = selectNotifiedUser(key);
    super.removeNotifications(key);
    notifyUser(key, userIds);
  }

  @Override
  public void setNotifications(IDomainRootKey key, UserKey... userKeys) throws ProcessingException {
    super.setNotifications(key, userKeys);
    notifyUser(key, getUserIds(userKeys));
  }

  /**
   * Posts a separate notification for each username with a SingleUserFilter, so only that user's
   * sessions receive it; the filter is given a 120000 ms (two minute) timeout.
   */
  private void notifyUser(IDomainRootKey key, List<String> userIds) {
    for (String userId : userIds) {
      SERVICES.getService(ICoreClientNotificationService.class).putNotification(new LcmCountNewItemsClientNotification(key.getDescriptor()), new SingleUserFilter(userId, 120000L));
    }
  }

  private List<String> getUserIds(UserKey[] userKeys) {
    // With no keys the method returns an empty list at once and never builds a query with an empty
    // IN list.
    if (userKeys.length == 0) {
      return new ArrayList<>();
    }
    BsiUser_aliased user = new BsiUser_aliased("u");

    CoreBinds binds = new CoreBinds();
    HQuery<String> query = JPA.createSQL92Query(String.class,
                                                QL.select(user.username)
                                                  .from(user.TABLE)
                                                  .where(QL.in(user.key, binds.setList(userKeys)))
                                                );
    return binds.applyQueryParameters(query).list();
  }

  private List<String> selectNotifiedUser(IDomainRootKey key) {
    BsiUserNotify_aliased notification = new BsiUserNotify_aliased("un");
    BsiUser_aliased user = new BsiUser_aliased("u");

    CoreBinds binds = new CoreBinds();
    // Starts from the notification rows whose item key matches the domain key, and left-joins
    // users on the user key to return each username.
    return binds.applyQueryParameters(JPA.createSQL92Query(String.class,
                                                                             QL.select(user.username)
                                                                               .from(notification.TABLE)
                                                                               .leftOuterJoin(user.TABLE, QL.eq(notification.userKey, user.key))
                                                                               .where(QL.eq(notification.itemKey_key0, binds.setDomainKey(key)))
                                                                            )
                                                       ).list();
  }

}
