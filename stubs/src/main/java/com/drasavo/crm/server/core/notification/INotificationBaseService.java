// Stand-in for the host platform's notification service: which users are notified about an item (shown bold in their lists).
package com.drasavo.crm.server.core.notification;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

public interface INotificationBaseService extends IService {

  /**
   * Notifies the users about the item (in addition to those already notified).
   */
  void setNotifications(IDomainRootKey itemKey, UserKey... userKeys) throws ProcessingException;

  /**
   * Removes the notification of the current user about the item.
   */
  void removeNotificationFromUser(IDomainRootKey itemKey) throws ProcessingException;

  /**
   * Removes the notifications of all users about the item.
   */
  void removeNotifications(IDomainRootKey itemKey) throws ProcessingException;
}
