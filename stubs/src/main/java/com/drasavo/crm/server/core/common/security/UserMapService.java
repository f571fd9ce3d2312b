// Stand-in for the host platform's UserMapService: builds the map user id -> display name ("first name last name" of the user's person) from BsiUser and BsiPerson.
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class UserMapService extends AbstractService implements IUserMapService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(UserMapService.class);

  private volatile Map<String, String> m_userMap = Collections.emptyMap();

  @Override
  public void publishUserMapInternal(String changedUserId, String changedClusterNodeId) throws ProcessingException {
    BsiUser_aliased u = new BsiUser_aliased("u");
    BsiPerson_aliased p = new BsiPerson_aliased("p");
    CoreBinds binds = new CoreBinds();
    List<Object[]> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(u.username, p.firstName, p.lastName).from(u.TABLE).leftOuterJoin(p.TABLE, QL.eq(p.key, u.key)))).list();
    Map<String, String> map = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    for (Object[] row : rows) {
      String userId = (String) row[0];
      if (userId == null) {
        continue;
      }
      String displayName = ((row[1] != null ? row[1] + " " : "") + (row[2] != null ? row[2] : "")).trim();
      map.put(userId, displayName.isEmpty() ? userId : displayName);
    }
    m_userMap = Collections.unmodifiableMap(map);
    LOG.info("User map published with " + map.size() + " user(s) (changed by " + changedUserId + " on " + changedClusterNodeId + ")");
  }

  @Override
  public Map<String, String> getUserMap() {
    return m_userMap;
  }
}
