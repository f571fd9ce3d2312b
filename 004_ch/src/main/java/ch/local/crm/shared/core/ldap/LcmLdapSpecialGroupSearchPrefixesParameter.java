package ch.local.crm.shared.core.ldap;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Name prefixes (separated by ";") of the LDAP role groups whose members are synchronized as users
 * besides the groups of the organizational units.
 */
public class LcmLdapSpecialGroupSearchPrefixesParameter extends AbstractSqlParameter<String> {
}
