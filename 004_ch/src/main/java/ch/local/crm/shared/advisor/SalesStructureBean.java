/*
 * Immutable, serializable pair of user keys for one sales structure node. Either key may be null,
 * and the no-argument constructor gives a bean with both set to null.
 */
package ch.local.crm.shared.advisor;

import java.io.Serializable;

import com.drasavo.crm.shared.core.user.UserKey;

/**
 * The region director and region leader of a sales structure node.
 */
public class SalesStructureBean implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Final fields, so a bean cannot change after construction, and a new bean is needed for other
   * users.
   */
  private final UserKey m_regionDirector;
  private final UserKey m_regionLeader;

  public SalesStructureBean() {
    this(null, null);
  }

  public SalesStructureBean(UserKey regionDirector, UserKey regionLeader) {
    m_regionDirector = regionDirector;
    m_regionLeader = regionLeader;
  }

  public UserKey getRegionDirector() {
    return m_regionDirector;
  }

  public UserKey getRegionLeader() {
    return m_regionLeader;
  }
}
