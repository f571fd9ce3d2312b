// Stand-in for the host platform's AbstractCompanyTablePageParam: the parameters common to the company table pages.
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.AbstractPageParam;

public abstract class AbstractCompanyTablePageParam extends AbstractPageParam {
  private static final long serialVersionUID = 1L;
}
