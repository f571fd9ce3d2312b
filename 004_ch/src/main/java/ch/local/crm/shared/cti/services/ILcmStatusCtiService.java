package ch.local.crm.shared.cti.services;

import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * CTI agent status of the server nodes: agent registrations and last-seen times. A change is sent to
 * the other nodes; the *Internal methods act on this node only (they are what a reset notification
 * from another node replays).
 */
public interface ILcmStatusCtiService extends IService {

  void register(UserKey userKey, String agentId, String dn, String agentGroup) throws ProcessingException;

  void updateAgentLastSeenTimestamps(Map<UserKey, Long> lastSeenMap) throws ProcessingException;

  /**
   * Resets on this node and notifies the others, which replay it through resetAgentInternal.
   */
  void resetAgent(UserKey userKey) throws ProcessingException;

  /**
   * Node-local only; the other nodes keep their state unless resetAgent is used.
   */
  void resetAgentInternal(UserKey userKey) throws ProcessingException;

  void resetServerConnection() throws ProcessingException;

  void resetServerConnectionInternal() throws ProcessingException;
}
