/*
 * Sends counters, timings and gauges through a non-blocking StatsD client that initializeService
 * builds once from the configured CRM hostname, StatsD host and port. Those three setters only
 * reach the client if they run before initialization, because the client is never rebuilt
 * afterwards. Each metric call forwards to the client only while the enabled flag is set;
 * otherwise the value is dropped.
 */
package ch.local.crm.server.statsd;

import com.timgroup.statsd.NonBlockingStatsDClient;
import com.timgroup.statsd.StatsDClient;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.service.AbstractService;
import org.osgi.framework.ServiceRegistration;

public class StatsDService extends AbstractService implements IStatsDService {

  /**
   * Read on every metric call, so switching it takes effect at once without rebuilding the client.
   */
  private boolean m_enabled;
  private String m_crmHostname;
  private String m_statsDHostname;
  private int m_statsDPort;
  private StatsDClient m_client;

  public boolean isEnabled() {
    return m_enabled;
  }

  public void setEnabled(boolean enabled) {
    m_enabled = enabled;
  }

  public String getCrmHostname() {
    return m_crmHostname;
  }

  public void setCrmHostname(String crmHostname) {
    m_crmHostname = crmHostname;
  }

  public String getStatsDHostname() {
    return m_statsDHostname;
  }

  public void setStatsDHostname(String statsDHostname) {
    m_statsDHostname = statsDHostname;
  }

  public int getStatsDPort() {
    return m_statsDPort;
  }

  public void setStatsDPort(int statsDPort) {
    m_statsDPort = statsDPort;
  }

  @Override
  public void initializeService(ServiceRegistration serviceRegistration) {
    super.initializeService(serviceRegistration);
    // The metric prefix is "lcm." followed by the CRM hostname; for example, hostname web1 gives
    // prefix lcm.web1, since joining with an empty delimiter just concatenates the parts.
    m_client = new NonBlockingStatsDClient(StringUtility.join("", "lcm.", m_crmHostname), m_statsDHostname, m_statsDPort);
  }

  @Override
  public void count(String aspect, long delta) {
    if (isEnabled()) {
      m_client.count(aspect, delta);
    }
  }

  @Override
  public void time(String aspect, long timeInMs) {
    if (isEnabled()) {
      m_client.time(aspect, timeInMs);
    }
  }

  @Override
  public void gauge(String aspect, long value) {
    if (isEnabled()) {
      m_client.gauge(aspect, value);
    }
  }
}
