// Stand-in for the framework's IServerSession: the server-side state of one client (or of a job's user).
package org.eclipse.scout.rt.server;

import java.util.Locale;

public interface IServerSession {

  String getUserId();

  Locale getLocale();
}
