// Stand-in for the host platform's CodeDomainSupport: the default shared support of the code domain.
package com.drasavo.crm.shared.core.configuration.code;

public class CodeDomainSupport implements ICodeDomain {
}
