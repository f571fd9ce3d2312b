package ch.local.crm.shared.core.ldap;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The company (office) the persons and employees of users created from LDAP belong to; none set:
 * the LDAP sync falls back to company 2.
 */
public class LcmLdapDefaultCompanyParameter extends AbstractSqlParameter<CompanyKey> {
}
