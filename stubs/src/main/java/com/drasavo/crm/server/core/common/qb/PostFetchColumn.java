// Stand-in for the platform's post-fetch column: a column loaded after the main query, one select per row key.
package com.drasavo.crm.server.core.common.qb;

import java.io.Serializable;

public class PostFetchColumn implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String m_keyAttribute;
  private final String m_alias;
  private final String m_select;
  private final boolean m_lob;

  /**
   * @param select
   *          the select of the value; the row key is bound as :postFetchKey_
   */
  public PostFetchColumn(String keyAttribute, String alias, String select, boolean lob) {
    m_keyAttribute = keyAttribute;
    m_alias = alias;
    m_select = select;
    m_lob = lob;
  }

  public String getKeyAttribute() {
    return m_keyAttribute;
  }

  public String getAlias() {
    return m_alias;
  }

  public String getSelect() {
    return m_select;
  }

  public boolean isLob() {
    return m_lob;
  }
}
