// Stand-in for the host platform's AbstractPersonTablePageParam: the parameters common to the person table pages.
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.AbstractPageParam;

public abstract class AbstractPersonTablePageParam extends AbstractPageParam {
  private static final long serialVersionUID = 1L;
}
