/*
 * Declares three metric operations for server code, each taking an aspect name and a long value.
 */
package ch.local.crm.server.statsd;

import com.drasavo.crm.server.core.IServerService;

public interface IStatsDService extends IServerService {

  void count(String aspect, long delta);

  void time(String aspect, long timeInMs);

  void gauge(String aspect, long value);
}
