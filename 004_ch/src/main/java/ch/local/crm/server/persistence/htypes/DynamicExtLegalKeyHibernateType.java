/*
 * Hibernate user type that keeps a company or person root key in two long values: a type number
 * and the unwrapped key. A CompanyKey is written with 108224 and every other key with 108236. On
 * read, 108224 yields a CompanyKey and any other number a PersonKey.
 */
package ch.local.crm.server.persistence.htypes;

import com.drasavo.crm.server.core.persistence.htypes.AbstractWrappedLongArrayHibernateType;
import com.drasavo.crm.server.core.persistence.htypes.IDomainKeyUserType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;

public class DynamicExtLegalKeyHibernateType extends AbstractWrappedLongArrayHibernateType<IDomainRootKey> implements IDomainKeyUserType {

  public DynamicExtLegalKeyHibernateType() {
    // These two names line up with index 0 (the type number) and index 1 (the key value) in
    // getPropertyValue and in the long arrays below.
    super(IDomainRootKey.class, new String[]{"extTypeId", "joinNr"});
  }

  @Override
  public IDomainKeyDescriptor getKeyDescriptor() {
    return null;
  }

  @Override
  public Object getPropertyValue(Object component, int property) {
    IDomainRootKey domainKey = (IDomainRootKey) component;
    // A null key reports 0. Indices other than 0 and 1 also fall through to 0.
    if (domainKey == null) {
      return 0L;
    }
    switch (property) {
      case 0:
        return (domainKey instanceof CompanyKey) ? 108224L : 108236L;
      case 1:
        return domainKey.unwrap();
    }
    return 0L;
  }

  @Override
  protected IDomainRootKey wrapLongArray(long[] values) {
    // Example: {108224, 42} becomes CompanyKey 42, while {108236, 42} or {0, 42} becomes PersonKey
    // 42.
    if (values[0] == 108224) {
      return CompanyKey.create(values[1]);
    }
    return PersonKey.create(values[1]);
  }

  @Override
  protected long[] unwrapLongArray(IDomainRootKey domainKey) {
    if (domainKey == null) {
      return null;
    }
    return new long[]{(domainKey instanceof CompanyKey) ? 108224 : 108236, domainKey.unwrap()};
  }
}
