// Stand-in for the host platform's cluster notification: a message one server node sends to the others (serializable marker).
package com.drasavo.crm.server.core.clustersync;

import java.io.Serializable;

public interface IClusterNotification extends Serializable {
}
