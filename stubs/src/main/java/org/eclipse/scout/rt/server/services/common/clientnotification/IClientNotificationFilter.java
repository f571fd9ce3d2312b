// Stand-in for the framework's IClientNotificationFilter: which sessions a client notification goes to, and until when.
package org.eclipse.scout.rt.server.services.common.clientnotification;

public interface IClientNotificationFilter extends java.io.Serializable {

  /**
   * @return false once the notification has timed out
   */
  boolean isActive();

  /**
   * @return whether the session of the current server job gets the notification
   */
  boolean accept();
}
