// Stand-in for the host platform's ImportTypeCodeType: what a CSV import creates (persons with their companies, ...).
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ImportTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 997400L;

  public static class PersonCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 997401L;
    public static final Uid UID = Uid.create(ID, ImportTypeCodeType.class);
  }
}
