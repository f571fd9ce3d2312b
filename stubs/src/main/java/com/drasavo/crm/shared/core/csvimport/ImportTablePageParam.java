// Stand-in for the host platform's ImportTablePageParam: the parameters of the table page of the CSV imports.
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.AbstractPageParam;

public class ImportTablePageParam extends AbstractPageParam {
  private static final long serialVersionUID = 1L;
}
