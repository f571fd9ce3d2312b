// Stand-in for the host platform's Hibernate type of a domain key descriptor: the descriptor's key id in one NUMBER column.
package com.drasavo.crm.server.core.persistence.htypes;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public class DomainKeyDescriptorType extends AbstractSingleColumnType {

  public DomainKeyDescriptorType() {
    super(IDomainKeyDescriptor.class);
  }

  @Override
  protected Object wrap(long value) {
    return DomainRegistry.getDomainKeyDescriptor(value);
  }

  @Override
  protected Long unwrap(Object value) {
    return value instanceof IDomainKeyDescriptor ? ((IDomainKeyDescriptor) value).getKeyId() : ((Number) value).longValue();
  }
}
