// Stand-in for the host platform's code lookup call factory: a lookup call over the codes of a code type.
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;

public class CoreCodeLookupCallFactoryService {

  public CodeLookupCall newInstance(Class<?> codeTypeClass) {
    return new CodeLookupCall(codeTypeClass);
  }
}
