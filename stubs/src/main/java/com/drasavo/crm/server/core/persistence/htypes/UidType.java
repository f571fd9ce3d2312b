// Stand-in for the host platform's Uid Hibernate types ("Uid_NNN"): a code uid of code type NNN in one NUMBER column.
package com.drasavo.crm.server.core.persistence.htypes;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class UidType extends AbstractSingleColumnType {

  private final Long m_codeTypeId;

  /**
   * @param codeTypeId
   *          the code type of the uids read (null if the column does not say)
   */
  public UidType(Long codeTypeId) {
    super(Uid.class);
    m_codeTypeId = codeTypeId;
  }

  @Override
  protected Object wrap(long value) {
    return Uid.create(value, m_codeTypeId);
  }

  @Override
  protected Long unwrap(Object value) {
    return value instanceof Uid ? ((Uid) value).unwrap() : ((Number) value).longValue();
  }
}
