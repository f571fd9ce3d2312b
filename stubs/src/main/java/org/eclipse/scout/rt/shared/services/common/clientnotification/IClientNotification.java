// Stand-in for the framework's IClientNotification: a message the server queues for clients.
package org.eclipse.scout.rt.shared.services.common.clientnotification;

import java.io.Serializable;

public interface IClientNotification extends Serializable {
}
