// Stand-in for the host platform's TemplateTypeCodeType: the kinds of templates (Word document, e-mail, text block).
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TemplateTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 997001L;

  public static class DocumentCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 997002L;
    public static final Uid UID = Uid.create(ID, TemplateTypeCodeType.class);
  }

  public static class EmailCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 997003L;
    public static final Uid UID = Uid.create(ID, TemplateTypeCodeType.class);
  }

  public static class TextblockCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 997004L;
    public static final Uid UID = Uid.create(ID, TemplateTypeCodeType.class);
  }
}
