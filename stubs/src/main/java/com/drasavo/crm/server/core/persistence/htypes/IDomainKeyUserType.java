// Stand-in for the host platform's IDomainKeyUserType: a Hibernate type for domain keys; names the descriptor of the keys it maps (null if several kinds).
package com.drasavo.crm.server.core.persistence.htypes;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public interface IDomainKeyUserType {

  IDomainKeyDescriptor getKeyDescriptor();
}
