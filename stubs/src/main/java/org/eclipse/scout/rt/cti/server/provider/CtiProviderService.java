// Stand-in for the CTI provider (the telephone system's connector, a host piece): keeps the agent each user has signed on with, by the user of the session.
package org.eclipse.scout.rt.cti.server.provider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.cti.shared.provider.ICtiProviderService;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.service.AbstractService;

public class CtiProviderService extends AbstractService implements ICtiProviderService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CtiProviderService.class);

  /** user id: agent id and phone */
  private final Map<String, String> m_agents = new ConcurrentHashMap<String, String>();

  @Override
  public void register(String agentId, String phoneNo) throws ProcessingException {
    if (agentId == null || phoneNo == null) {
      throw new VetoException("agent and phone are needed to sign on");
    }
    m_agents.put(userId(), agentId + "@" + phoneNo);
    LOG.info("CTI agent " + agentId + " of user " + userId() + " signed on at phone " + phoneNo);
  }

  @Override
  public void unregister() throws ProcessingException {
    String agent = m_agents.remove(userId());
    if (agent == null) {
      throw new VetoException("the agent of user " + userId() + " is not signed on");
    }
    LOG.info("CTI agent " + agent + " of user " + userId() + " signed off");
  }

  private static String userId() throws ProcessingException {
    IServerSession session = ThreadContext.getServerSession();
    if (session == null) {
      throw new ProcessingException("no session: the CTI provider serves the user of a session");
    }
    return session.getUserId();
  }
}
